/*
 * Renders the goods lines of a logistics order in a RecyclerView and lets some order states edit a
 * confirmed count for each line. setOrderModel must be called before setData and before any
 * binding. setData seeds each line's tmpCfmOrderGoodsCount from orderModel, and bindItemView
 * switches on its orderType and orderState. bindItemView copies the row's views into fields and
 * maps orderType to one of four helpers. Each helper sets the price, then uses orderState (and
 * sometimes the store-house and transfer-shop flags) to show the count either as text or as an
 * editable NumberCountInputLayout whose changes are written to tmpCfmOrderGoodsCount.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NumberCountInputLayout;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.math.BigDecimal;
import java.util.List;

public class LogisticsManageGoodsAdapter extends BaseAdapter<LogistiscManageGoodsModel> {

    /**
     * Must be set before setData or any bind, because both dereference it without a null check.
     */
    private LogisticsManageOrderModel orderModel;

    /**
     * These view fields hold only the row currently being bound. bindItemView fills them before
     * calling a helper, and the helpers read them, so each bind must finish before the next one
     * starts.
     */
    private TextView nameTv;
    private TextView priceTv;
    private TextView priceTitleTv;
    private TextView numTv;
    private View priceLl;
    private TextView unitTv;
    private TextView incomeCountTitleTv;
    private View secondLy;
    private TextView cfgTitleTv;
    private TextView incomeCountTv;
    private NumberCountInputLayout ncl;

    /**
     * Evaluated once when the adapter is created, so a later permission change does not affect an
     * existing adapter's price column.
     */
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    //是否是总仓
     private boolean isStoreHouse;

    public LogisticsManageGoodsAdapter(List<LogistiscManageGoodsModel> mList, int layoutId) {
        super(mList, layoutId);
        // Also read once at construction from the logged-in user.
        isStoreHouse = LoginCtrl.getInstance().getUserModel().isStoreHouse();
    }

    public void setOrderModel(LogisticsManageOrderModel orderModel) {
        this.orderModel = orderModel;
    }

    /**
     * Seeds the editable count of every line in orderModel.detailList, then hands the list to the
     * base adapter. A save-button reload starts every count at 0. Otherwise state "15" starts from
     * issueGoodsCount and any other state from cfmOrderGoodsCount. For example, with isSaveBtn
     * false, state "15" and issueGoodsCount 4, a line starts at 4. The loop runs over
     * orderModel.detailList, not over list.
     */
    public void setData(List<LogistiscManageGoodsModel> list, boolean isSaveBtn) {
        for (LogistiscManageGoodsModel bean : orderModel.detailList) {
            if (isSaveBtn) {
                bean.tmpCfmOrderGoodsCount = 0;
            } else {
                if ("15".equals(orderModel.orderState)) {
                    bean.tmpCfmOrderGoodsCount = bean.issueGoodsCount;
                } else {
                    bean.tmpCfmOrderGoodsCount = bean.cfmOrderGoodsCount;
                }
            }
        }

        super.setData(list);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<LogistiscManageGoodsModel> holder, LogistiscManageGoodsModel item) {
        nameTv = (TextView) holder.getView(R.id.nameTv);
        priceTv = (TextView) holder.getView(R.id.priceTv);
        priceTitleTv = (TextView) holder.getView(R.id.priceTitleTv);
        numTv = (TextView) holder.getView(R.id.numTv);
        priceLl = holder.getView(R.id.priceLl);
        unitTv = (TextView) holder.getView(R.id.unitTv);
        incomeCountTitleTv = (TextView) holder.getView(R.id.incomeCountTitleTv);
        secondLy = holder.getView(R.id.secondLy);
        cfgTitleTv = (TextView) holder.getView(R.id.cfgTitleTv);
        incomeCountTv = (TextView) holder.getView(R.id.incomeCountTv);
        ncl = (NumberCountInputLayout) holder.getView(R.id.ncl);

        // Type codes are first mapped to 0–3. An unmatched code leaves -1, so no helper runs and
        // the title and count views keep what the row's previous bind left in them. Price
        // visibility, unit and name below are still set.
        int orderType = -1;
        switch (orderModel.orderType) {
            case "05":
                orderType = 0;
                break;
            case "01":
                orderType = 1;
                break;
            case "02":
                orderType = 2;
                break;
            case "03":
                orderType = 3;
                break;
        }

        switch (orderType) {
            case 0:
                incomeCountTitleTv.setText("订货数量");
                bookProductUI(item);
                break;
            case 1:
                incomeCountTitleTv.setText("进货数量");
                inStockUI(item);
                break;
            case 2:
                incomeCountTitleTv.setText("退货数量");
                returnProductUI(item);
                break;
            case 3:
                incomeCountTitleTv.setText("调货数量");
                shiftProductUI(item);
                break;
        }

        // These three run after the helper for every row, so showPrice can hide a price the helper
        // has just formatted.
        priceLl.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        unitTv.setText(StringHelp.getUnitName(item.stockUnit));
        nameTv.setText(item.goodsName);
    }

    /**
     * @desc 进货单
     */
    private void inStockUI(LogistiscManageGoodsModel item) {
        // For purchase type "02", incomePrice is passed with goodsConvertScale through
        // AmtHelps.getConverNumByMultiply before formatting; other types format incomePrice as is.
        // The transfer and booking helpers repeat this rule, but the return helper does not.
        if ("02".equals(item.goodPurchaseType)) {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(AmtHelps.getConverNumByMultiply(
                BigDecimal.valueOf(item.incomePrice), item.goodsConvertScale).doubleValue()));
        } else {
            //单价
            priceTv.setText(StringHelp.formatSymbolMoneyFen(item.incomePrice));
        }

        // States "01" and the default show incomeCount as text, and "02" is the only editable
        // state here. "04" shows the stored cfmOrderGoodsCount rather than the temporary edited
        // count.
        switch (orderModel.orderState) {
            case "01":
                // Every branch in these helpers makes exactly one of ncl and numTv visible, so the
                // count appears either as an input or as text.
                ncl.setVisibility(View.GONE);
                secondLy.setVisibility(View.GONE);
                cfgTitleTv.setText("订货数量");
                numTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                numTv.setVisibility(View.VISIBLE);
                break;
            case "02":
                incomeCountTv.setVisibility(View.VISIBLE);
                incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                ncl.setVisibility(View.VISIBLE);
                numTv.setVisibility(View.GONE);
                cfgTitleTv.setText("实收数量");
                // The listener is replaced on every bind, so a recycled row writes only into the
                // item it now shows.
                ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                    @Override
                    public void numberChange(double number) {
                        item.tmpCfmOrderGoodsCount = number;
                    }
                });

                // The input starts from tmpCfmOrderGoodsCount. Values typed in are kept only in
                // tmpCfmOrderGoodsCount.
                ncl.setCount(item.tmpCfmOrderGoodsCount);
                break;
            case "04":
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.VISIBLE);
                cfgTitleTv.setText("实收数量");

                incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                numTv.setText(StringHelp.formatDoubleCount(item.cfmOrderGoodsCount));
                break;
            default:
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                cfgTitleTv.setText("订货数量");
                numTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                incomeCountTv.setVisibility(View.VISIBLE);
                // Shows the temporary count seeded by setData next to the ordered incomeCount.
                incomeCountTv.setText(StringHelp.formatDoubleCount(item.tmpCfmOrderGoodsCount));
                break;
        }
    }

    /**
     * @desc 调货单
     */
    private void shiftProductUI(LogistiscManageGoodsModel item) {
        if ("02".equals(item.goodPurchaseType)) {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(AmtHelps.getConverNumByMultiply(
                BigDecimal.valueOf(item.incomePrice), item.goodsConvertScale).doubleValue()));
        } else {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(item.incomePrice));
        }

        // In state "07" the count is editable only when isTransShopId is true, and in "11" only
        // when it is false. "08" and any other state show it as text.
        switch (orderModel.orderState) {
            case "07":
                if (orderModel.isTransShopId()) {
                    ncl.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    secondLy.setVisibility(View.GONE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                    ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                        @Override
                        public void numberChange(double number) {
                            item.tmpCfmOrderGoodsCount = number;
                        }
                    });

                    incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                    ncl.setCount(item.tmpCfmOrderGoodsCount);
                } else {
                    ncl.setVisibility(View.GONE);
                    secondLy.setVisibility(View.GONE);
                    numTv.setVisibility(View.VISIBLE);
                    // INVISIBLE hides the text but keeps its space in the layout, unlike GONE.
                    incomeCountTv.setVisibility(View.INVISIBLE);
                    numTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                }
                break;
            case "08":
                incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                // Text states show tmpCfmOrderGoodsCount, so the value is whatever setData seeded
                // or the user last typed.
                numTv.setText(StringHelp.formatDoubleCount(item.tmpCfmOrderGoodsCount));
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.VISIBLE);
                break;
            case "11":
                if (orderModel.isTransShopId()) {
                    ncl.setVisibility(View.GONE);
                    numTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);

                    incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                    numTv.setText(StringHelp.formatDoubleCount(item.tmpCfmOrderGoodsCount));
                } else {
                    ncl.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                    ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                        @Override
                        public void numberChange(double number) {
                            item.tmpCfmOrderGoodsCount = number;
                        }
                    });
                    incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                    ncl.setCount(item.tmpCfmOrderGoodsCount);
                }
                break;
            default:
                ncl.setVisibility(View.GONE);
                secondLy.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.INVISIBLE);
                numTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                break;
        }
    }

    /**
     * @desc 订货单
     */
    private void bookProductUI(LogistiscManageGoodsModel item) {
        if ("02".equals(item.goodPurchaseType)) {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(AmtHelps.getConverNumByMultiply(
                BigDecimal.valueOf(item.incomePrice), item.goodsConvertScale).doubleValue()));
        } else {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(item.incomePrice));
        }

        // Editing depends on isStoreHouse and isTransShopId together. In "12" and "19" only a
        // store house on the transfer shop edits, in "15" every other case edits, and "13" and
        // unknown states are text only. For example, with isStoreHouse true and isTransShopId
        // false, state "12" shows text while "15" shows the input.
        switch (orderModel.orderState) {
            case "12":
            {
                // 是总仓
                if (isStoreHouse && orderModel.isTransShopId()) {
                    ncl.setVisibility(View.VISIBLE);
                    secondLy.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    cfgTitleTv.setText("实收数量");
                    ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                        @Override
                        public void numberChange(double number) {
                            item.tmpCfmOrderGoodsCount = number;
                        }
                    });

                    incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                    ncl.setCount(item.tmpCfmOrderGoodsCount);
                } else {
                    incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                    numTv.setText(StringHelp.formatDoubleCount(item.tmpCfmOrderGoodsCount));
                    ncl.setVisibility(View.GONE);
                    secondLy.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                }
            }
            break;
            case "13":
                incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                numTv.setText(StringHelp.formatDoubleCount(item.tmpCfmOrderGoodsCount));
                ncl.setVisibility(View.GONE);
                cfgTitleTv.setText("实收数量");
                numTv.setVisibility(View.VISIBLE);
                secondLy.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.VISIBLE);
                break;
            case "15":
                if (isStoreHouse && orderModel.isTransShopId()) {
                    incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                    numTv.setText(StringHelp.formatDoubleCount(item.tmpCfmOrderGoodsCount));
                    cfgTitleTv.setText("实收数量");
                    ncl.setVisibility(View.GONE);
                    numTv.setVisibility(View.VISIBLE);
                    secondLy.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                } else {
                    ncl.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    secondLy.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                    cfgTitleTv.setText("实收数量");
                    ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                        @Override
                        public void numberChange(double number) {
                            item.tmpCfmOrderGoodsCount = number;
                        }
                    });

                    incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                    ncl.setCount(item.tmpCfmOrderGoodsCount);
                }
                break;
            case "19":
                if (isStoreHouse && orderModel.isTransShopId()) {
                    ncl.setVisibility(View.VISIBLE);
                    secondLy.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    // Unlike "12", this branch gives cfgTitleTv the ordered-quantity title, and
                    // its text branch below leaves secondLy and cfgTitleTv as they were.
                    cfgTitleTv.setText("订货数量");
                    ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                        @Override
                        public void numberChange(double number) {
                            item.tmpCfmOrderGoodsCount = number;
                        }
                    });

                    incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                    ncl.setCount(item.tmpCfmOrderGoodsCount);
                } else {
                    incomeCountTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                    numTv.setText(StringHelp.formatDoubleCount(item.tmpCfmOrderGoodsCount));

                    ncl.setVisibility(View.GONE);
                    numTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                }
                break;
            default:
                ncl.setVisibility(View.GONE);
                secondLy.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.INVISIBLE);
                numTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                break;
        }
    }

    /**
     * @desc 退货单
     */
    private void returnProductUI(LogistiscManageGoodsModel item) {
        // Return orders always format incomePrice without conversion and start from a text layout
        // showing incomeCount. The listed states add hiding secondLy and the return title. Other
        // states keep the base layout and leave secondLy and cfgTitleTv untouched.
        priceTv.setText(StringHelp.formatSymbolMoneyFen(item.incomePrice));
        ncl.setVisibility(View.GONE);
        numTv.setVisibility(View.VISIBLE);
        incomeCountTv.setVisibility(View.INVISIBLE);
        numTv.setText(StringHelp.formatDoubleCount(item.incomeCount));

        switch (orderModel.orderState) {
            case "17":
            case "20":
            case "18":
            case "06":
                ncl.setVisibility(View.GONE);
                secondLy.setVisibility(View.GONE);
                cfgTitleTv.setText("退货数量");
                numTv.setText(StringHelp.formatDoubleCount(item.incomeCount));
                numTv.setVisibility(View.VISIBLE);
                break;
        }
    }
}
