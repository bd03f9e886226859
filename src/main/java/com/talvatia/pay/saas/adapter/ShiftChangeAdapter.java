/*
 * Renders a shift-handover summary as a RecyclerView of mixed rows, where each element of the
 * shared list carries an integer type that selects both the row layout and the model subclass it
 * is cast to. getItemViewType hands that type to onCreateViewHolder, which inflates one of seven
 * holders or the empty holder, and onBindViewHolder then picks the binding branch by the holder's
 * class. An empty or null list still yields one row, the empty placeholder. Amounts go to the
 * StringHelp fen formatters, and the cashier id, shop name and desk-business flag are read from
 * the logged-in user at bind time.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.OilAmtModel;
import com.talvatia.pay.saas.model.OilRechargeModel;
import com.talvatia.pay.saas.model.OilTopModel;
import com.talvatia.pay.saas.model.OilYPModel;
import com.talvatia.pay.saas.model.ShiftChangeBaseItemModel;
import com.talvatia.pay.saas.model.ShiftChangeItemModel;
import com.talvatia.pay.saas.model.ShiftChangeStaticModel;
import com.talvatia.pay.saas.model.ShiftChangeTitleModel;
import com.talvatia.pay.saas.model.ShiftNewModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ListViewForScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShiftChangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type reported for the placeholder row; 0 matches none of the cases 1 to 7 in
     * onCreateViewHolder, so it reaches the empty layout at the end.
     */
    private int EMPTY_ITEM = 0;
    private Context context;
    /**
     * Holds the caller's list by reference, not a copy, so later changes to it show only after
     * setData or another notify call; it is never null because the constructor and setData both
     * keep or substitute an empty list.
     */
    private List<ShiftChangeBaseItemModel> mList = new ArrayList<>();

    /**
     * A null list keeps the empty field initializer, so the adapter starts with the single
     * placeholder row.
     */
    public ShiftChangeAdapter(List<ShiftChangeBaseItemModel> list, Context context) {
        if (list != null) {
            this.mList = list;
        }
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row with notifyDataSetChanged, as no per-item
     * change events are sent; passing null shows the placeholder row.
     */
    public void setData(List<ShiftChangeBaseItemModel> list) {
        this.mList = list == null ? new ArrayList<ShiftChangeBaseItemModel>() : list;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * For a non-empty list the row type is the model's own type field, which must be 1 to 7 and
     * agree with the model class cast in onBindViewHolder; with an empty list getItemCount reports
     * one row, position 0, which gets EMPTY_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList.size() == 0) {
            return EMPTY_ITEM;
        } else if (mList.size() > 0) {
            return mList.get(position).type;
        }
        return super.getItemViewType(position);
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each model type to its layout and holder: 1 totals, 2 title, 3 statistics bar, 4
        // oil header, 5 oil gun or variety table, 6 payment table, 7 recharge; any other value
        // falls through to the empty layout.
        switch (viewType) {
            case 1:
                View static_view = LayoutInflater.from(context).inflate(R.layout.item_shift_change_static, parent, false);
                return new StaticHolder(static_view);
            case 2:
                View title_view = LayoutInflater.from(context).inflate(R.layout.item_shift_change_title, parent, false);
                return new TitleHolder(title_view);
            case 3:
                View item_view = LayoutInflater.from(context).inflate(R.layout.item_layout_statistics, parent, false);
                return new ItemHolder(item_view);
            case 4:
                View oilTop_view = LayoutInflater.from(context).inflate(R.layout.item_shift_change_oil_top, parent, false);
                return new OilTopHolder(oilTop_view);
            case 5:
                View oilYp_view = LayoutInflater.from(context).inflate(R.layout.item_shift_change_oil_yp, parent, false);
                return new OilYpHolder(oilYp_view);
            case 6:
                // Type 6 inflates the same layout as type 5, which is why OilAmtHolder looks up
                // the same view ids as OilYpHolder.
                View oilAmt_view = LayoutInflater.from(context).inflate(R.layout.item_shift_change_oil_yp, parent, false);
                return new OilAmtHolder(oilAmt_view);
            case 7:
                View oilRecharge_view = LayoutInflater.from(context).inflate(R.layout.item_shift_oil_recharge, parent, false);
                return new OilRechargeHolder(oilRecharge_view);
        }
        View empty_view = LayoutInflater.from(context).inflate(R.layout.item_shift_change_empty, parent, false);
        return new EmptyHolder(empty_view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts mList.get(position) to the model class paired with that holder, so a
        // model whose type field names another row kind throws ClassCastException here.
        if (holder instanceof EmptyHolder) {
            // 空布局无需绑定数据
        } else if (holder instanceof StaticHolder) {
            StaticHolder sh = (StaticHolder) holder;
            ShiftChangeStaticModel model = (ShiftChangeStaticModel) mList.get(position);
            sh.priceTv.setText(StringHelp.formatSymbolMoneyFen(model.model.totalOrderDisAmt));
            sh.amtTv.setText(StringHelp.formatSymbolMoneyFen(model.model.totalAmt));
            sh.refundNumTv.setText(model.model.refundCount + "");
            sh.refundAmtTv.setText(StringHelp.formatMoneyFen(model.model.refundAmt));
            // The cashier label comes from the logged-in user, not from the model, so every totals
            // row shows the current user.
            sh.userTv.setText(LoginCtrl.getInstance().getUserModel().getCashierId());
            // Non-desk shops show order count and average per order, computed here; desk-business
            // shops show guest count and the guest average already supplied in the model.
            if (!LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                sh.peopleTitleTv.setText("单数");
                sh.peopleAmtTitleTv.setText("单均价");
                sh.peopleTv.setText(String.valueOf(model.model.totalCount));
                String value = "";
                // Guards the division below: a zero order count would throw ArithmeticException,
                // so the average is shown as zero instead.
                if (model.model.totalCount == 0) {
                    value = StringHelp.formatSymbolMoneyFen(0L);
                } else {
                    // Integer division truncates toward zero, e.g. totalAmt 1000 over totalCount 3
                    // gives 333.
                    long amt = model.model.totalAmt / model.model.totalCount;
                    value = StringHelp.formatSymbolMoneyFen(amt);
                }

                sh.peopleAmtTv.setText(value);//单均价
            } else {
                sh.peopleTitleTv.setText("人数");
                sh.peopleAmtTitleTv.setText("人均价");
                sh.peopleTv.setText(String.valueOf(model.model.totalGuestsCount));
                sh.peopleAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.model.avgGuestsAmt));//人均价
            }
        } else if (holder instanceof OilTopHolder) {
            OilTopHolder holder1 = (OilTopHolder) holder;
            OilTopModel model = (OilTopModel) mList.get(position);
            holder1.priceTv.setText(StringHelp.formatSymbolMoneyFen(model.model.totalOrderDisAmt));
            holder1.amtTv.setText(StringHelp.formatSymbolMoneyFen(model.model.totalAmt));

            holder1.shopNameTv.setText("" + LoginCtrl.getInstance().getUserModel().getShopName());
            holder1.refundAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.model.refundAmt));
            // Discount is derived as original order amount minus amount received, e.g. 5000 - 4500
            // = 500; it comes out negative if the received total is the larger.
            long discountAmt = model.model.totalOrderDisAmt - model.model.totalAmt;
            holder1.discountAmtTv.setText(StringHelp.formatSymbolMoneyFen(discountAmt));

        } else if (holder instanceof OilYpHolder) {
            OilYpHolder holder1 = (OilYpHolder) holder;
            OilYPModel model = (OilYPModel) mList.get(position);

            // A new OilAdapter is built on every bind, so the nested list always reflects the
            // current model; it also receives the same oilType used below.
            OilAdapter adapter = new OilAdapter(context, model.oilType);
            // oilType 1 lists per-gun rows from tableDataList with gun totals; any other value
            // lists oil varieties from oilVarietyList with variety totals.
            if (model.oilType == 1) {
                holder1.titleTv.setText("油枪统计");
                holder1.title1Tv.setText("油枪号");
                holder1.title2Tv.setText("数量");
                holder1.title3Tv.setText("金额");
                holder1.totalOilSTV.setText("" + model.model.totalOilGunVolume);
                holder1.totalOilAmtTV.setText(StringHelp.formatSymbolMoneyFen(model.model.totalOilGunAmount));
                adapter.setList(model.model.tableDataList);
            } else {
                holder1.titleTv.setText("油品统计");
                holder1.title1Tv.setText("油品");
                holder1.title2Tv.setText("数量");
                holder1.title3Tv.setText("原单金额/实收金额");
                holder1.totalOilSTV.setText("" + model.model.totalOilVarietyVolume);
                holder1.totalOilAmtTV.setText(StringHelp.formatSymbolMoneyFen(model.model.totalOilVarietyAmount));
                adapter.setList(model.model.oilVarietyList);
            }
            holder1.oilListView.setAdapter(adapter);
        } else if (holder instanceof OilAmtHolder) {
            OilAmtHolder holder1 = (OilAmtHolder) holder;
            OilAmtModel model = (OilAmtModel) mList.get(position);
            // Reuses OilAmtAdapter for the payment-method rows; the count and amount totals come
            // from the model, and the rows from getNewShiftData.
            OilAmtAdapter adapter = new OilAmtAdapter(context);

            holder1.titleTv.setText("收款详情");
            holder1.title1Tv.setText("支付方式");
            holder1.title2Tv.setText("笔数");
            holder1.title3Tv.setText("实收");

            holder1.totalOilSTV.setText("" + model.model.totalCount);
            holder1.totalOilAmtTV.setText(StringHelp.formatSymbolMoneyFen(model.model.totalAmt));

            adapter.setList(model.model.getNewShiftData());
            holder1.oilListView.setAdapter(adapter);
        } else if (holder instanceof OilRechargeHolder) {
            OilRechargeHolder holder1 = (OilRechargeHolder) holder;
            OilRechargeModel model = (OilRechargeModel) mList.get(position);
            OilAmtAdapter adapter = new OilAmtAdapter(context);

            // getNewRechargeOneData supplies the single summary entry whose count, amt and name
            // fill the three header fields; the detail rows come from getNewRechargeDetailData and
            // use the same OilAmtAdapter as the payment table.
            ShiftNewModel data = model.model.getNewRechargeOneData();

            holder1.rechargeTotCountTv.setText("" + data.count);
            holder1.rechargeGiftAmtTv.setText(StringHelp.formatSymbolMoneyFen(data.amt));
            holder1.rechargeTotAmtTv.setText(data.name);

            adapter.setList(model.model.getNewRechargeDetailData());
            holder1.oilListView.setAdapter(adapter);
        } else if (holder instanceof TitleHolder) {
            TitleHolder title = (TitleHolder) holder;
            ShiftChangeTitleModel model = (ShiftChangeTitleModel) mList.get(position);
            title.typeNameTv.setText(model.name);
            title.typeValueTv.setText(model.value);
        } else if (holder instanceof ItemHolder) {
            ItemHolder item = (ItemHolder) holder;
            ShiftChangeItemModel model = (ShiftChangeItemModel) mList.get(position);
            item.name.setText(model.name);

            // 1: 笔数, 2: 金额(分), 3: 百分比
            int type = model.modelType;
            // Any modelType other than 1, 2 or 3 leaves num and progress untouched, so a recycled
            // holder keeps the previous row's values.
            switch (type) {
                case 1:
                    item.num.setText(model.num + "");
                    // num and total must be boxed Long here or the cast throws; intValue keeps
                    // only the low 32 bits, so values above Integer.MAX_VALUE wrap.
                    item.progress.setMax(((Long) model.total).intValue());//总数
                    item.progress.setProgress(((Long) model.num).intValue());
                    break;
                case 2:
                    // Same bar as type 1, but the text is the fen value formatted as money.
                    item.num.setText(StringHelp.formatMoneyFen(((Long) model.num).longValue()));
                    item.progress.setMax(((Long) model.total).intValue());
                    item.progress.setProgress(((Long) model.num).intValue());
                    break;
                case 3:
                    item.num.setText(model.num + "%");
                    // Rounds percentages to whole numbers for the bar with DecimalFormat's default
                    // HALF_EVEN mode, e.g. 12.6 becomes 13 and 12.5 becomes 12, and parseInt reads
                    // the digits back; total and num must be Numbers or format throws
                    // IllegalArgumentException.
                    DecimalFormat decimalFormat0 = new DecimalFormat("0");//格式化设置
                    item.progress.setMax(Integer.parseInt(decimalFormat0.format(model.total)));//总数
                    item.progress.setProgress(Integer.parseInt(decimalFormat0.format(model.num)));
                    break;
            }

        }
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the placeholder is drawn; getItemViewType returns
        // EMPTY_ITEM for that row.
        return mList.size() > 0 ? mList.size() : 1;
    }

    /**
     * Holds the placeholder view only; onBindViewHolder binds nothing for it.
     */
    public class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View view) {
            super(view);
        }
    }

    /**
     * Totals card holder; its two title fields are rewritten on every bind because their text
     * depends on whether the shop is desk business.
     */
    public class StaticHolder extends RecyclerView.ViewHolder {
        private TextView peopleTitleTv;
        private TextView peopleAmtTitleTv;
        private TextView priceTv;
        private TextView amtTv;
        private TextView peopleTv;
        private TextView peopleAmtTv;
        private TextView refundNumTv;
        private TextView refundAmtTv;
        private TextView userTv;

        public StaticHolder(View view) {
            super(view);
            peopleTitleTv = view.findViewById(R.id.peopleTitleTv);
            peopleAmtTitleTv = view.findViewById(R.id.peopleAmtTitleTv);
            priceTv = view.findViewById(R.id.priceTv);
            amtTv = view.findViewById(R.id.amtTv);
            peopleTv = view.findViewById(R.id.peopleTv);
            peopleAmtTv = view.findViewById(R.id.peopleAmtTv);
            refundNumTv = view.findViewById(R.id.refundNumTv);
            refundAmtTv = view.findViewById(R.id.refundAmtTv);
            userTv = view.findViewById(R.id.userTv);
        }
    }

    public class OilTopHolder extends RecyclerView.ViewHolder {
        private TextView shopNameTv;
        private TextView oidAmtTv;
        private TextView priceTv;
        private TextView amtTv;
        private TextView discountAmtTv;
        private TextView refundAmtTv;

        public OilTopHolder(View view) {
            super(view);
            shopNameTv = view.findViewById(R.id.shopNameTv);//油站名称
            oidAmtTv = view.findViewById(R.id.oidAmtTv);//油品交易金额
            priceTv = view.findViewById(R.id.priceTv);//原单金额
            amtTv = view.findViewById(R.id.amtTv);//实收
            discountAmtTv = view.findViewById(R.id.discountAmtTv);//优惠
            refundAmtTv = view.findViewById(R.id.refundAmtTv);//退款
        }
    }

    /**
     * Shared by the gun and variety tables; titles and totals are set on each bind from oilType.
     */
    public class OilYpHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView title1Tv;
        private TextView title2Tv;
        private TextView title3Tv;
        private ListViewForScrollView oilListView;
        private TextView totalOilAmtTV;
        private TextView totalOilSTV;

        public OilYpHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.titleTv);
            title1Tv = view.findViewById(R.id.title1Tv);
            title2Tv = view.findViewById(R.id.title2Tv);
            title3Tv = view.findViewById(R.id.title3Tv);
            oilListView = view.findViewById(R.id.oilListView);
            totalOilAmtTV = view.findViewById(R.id.totalOilAmtTV);
            totalOilSTV = view.findViewById(R.id.totalOilSTV);
        }
    }

    public class OilAmtHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView title1Tv;
        private TextView title2Tv;
        private TextView title3Tv;
        private ListViewForScrollView oilListView;
        private TextView totalOilAmtTV;
        private TextView totalOilSTV;

        public OilAmtHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.titleTv);
            title1Tv = view.findViewById(R.id.title1Tv);
            title2Tv = view.findViewById(R.id.title2Tv);
            title3Tv = view.findViewById(R.id.title3Tv);
            oilListView = view.findViewById(R.id.oilListView);
            totalOilAmtTV = view.findViewById(R.id.totalOilAmtTV);
            totalOilSTV = view.findViewById(R.id.totalOilSTV);
        }
    }

    /**
     * Recharge holder, bound from the summary entry and the recharge detail list.
     */
    public class OilRechargeHolder extends RecyclerView.ViewHolder {
        private TextView rechargeTotAmtTv;
        private TextView rechargeTotCountTv;
        private TextView rechargeGiftAmtTv;
        private ListViewForScrollView oilListView;

        public OilRechargeHolder(View view) {
            super(view);
            rechargeTotAmtTv = view.findViewById(R.id.rechargeTotAmtTv);
            rechargeTotCountTv = view.findViewById(R.id.rechargeTotCountTv);
            rechargeGiftAmtTv = view.findViewById(R.id.rechargeGiftAmtTv);
            oilListView = view.findViewById(R.id.oilListView);
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        private TextView typeNameTv;
        private TextView typeValueTv;

        public TitleHolder(View view) {
            super(view);
            typeNameTv = view.findViewById(R.id.typeNameTv);
            typeValueTv = view.findViewById(R.id.typeValueTv);
        }
    }

    /**
     * Statistics bar row: a label, its displayed value and a ProgressBar whose max and progress
     * are set per modelType.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView num;
        private ProgressBar progress;

        public ItemHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            num = view.findViewById(R.id.num);
            progress = view.findViewById(R.id.progress);
        }
    }
}
