/*
 * Binds one row per WineInfoModel in a list of stored wine, showing its kept, taken and
 * still-takeable counts and letting the user pick how much to take now. The pick is held on each
 * item as its temporary take number and is changed in place by the plus and minus buttons or by a
 * decimal keypad dialog opened from the count field. After every change the whole list is rebound
 * and the optional SelectProductListener is told, so the owner can recompute. setModel must be
 * called before any row is bound, since each bind reads the record's expiry.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.model.WineInfoModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class WineDetailAdapter extends BaseAdapter<WineInfoModel> {

    /**
     * Record that every row belongs to; its expiry alone makes all rows read-only at once.
     */
    private WineStoreRecordModel model;
    public SelectProductListener listener;

    public WineDetailAdapter(List<WineInfoModel> data, int layoutResId) {
        super(data, layoutResId);
    }

    public void setModel(WineStoreRecordModel model) {
        this.model = model;
    }

    public void setListener(SelectProductListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the row's counts fresh on each call and creates new listeners, each capturing this
     * row's item, so a click always edits the item the row was bound with.
     */
    @Override
    protected void bindItemView(int postion, BaseHolder<WineInfoModel> holder, final WineInfoModel wineInfoModel) {
        holder.getView(R.id.itemRootView);
        TextView numTv = (TextView) holder.getView(R.id.numTv);
        TextView productNameTv = (TextView) holder.getView(R.id.productNameTv);
        TextView unitTv = (TextView) holder.getView(R.id.unitTv);
        TextView keepNumTv = (TextView) holder.getView(R.id.keepNumTv);
        TextView alreadyGetTv = (TextView) holder.getView(R.id.alreadyGetTv);
        TextView canGetCountTv = (TextView) holder.getView(R.id.canGetCountTv);
        EditText selectCountTv = (EditText) holder.getView(R.id.selectCountTv);
        TextView statusTv = (TextView) holder.getView(R.id.statusTv);
        View countLy = holder.getView(R.id.countLy);
        View decFl = holder.getView(R.id.decFl);
        View addFl = holder.getView(R.id.addFl);
        // Rows are numbered from 1.
        numTv.setText((postion + 1) + "");
        productNameTv.setText(wineInfoModel.getGoodsName());
        unitTv.setText(wineInfoModel.getGoodsUnitSb());

        keepNumTv.setText(StringHelp.formatDoubleCount(Double.valueOf(wineInfoModel.getKeepNumber())));
        canGetCountTv.setText(StringHelp.formatDoubleCount(Double.valueOf(wineInfoModel.getCanTakeWineCount())));
        alreadyGetTv.setText(wineInfoModel.getAlreadyTakeWineCountStr());

        // A row is read-only when the record has expired or nothing remains; expiry is checked
        // first, so an expired record with stock left still shows the expired status.
        if (model.isExpired() || wineInfoModel.getRemainNumber() <= 0) {
            countLy.setVisibility(View.INVISIBLE);
            statusTv.setVisibility(View.VISIBLE);
            if (model.isExpired()) {
                statusTv.setText("已过期");
                // Expired records show a takeable count of 0 whatever the item still reports.
                canGetCountTv.setText(StringHelp.formatDoubleCount(Double.valueOf(0.0)));
            } else {
                statusTv.setText("已取完");
            }
        } else {
            statusTv.setVisibility(View.GONE);
            countLy.setVisibility(View.VISIBLE);
            canGetCountTv.setText(StringHelp.formatDoubleCount(Double.valueOf(wineInfoModel.getCanTakeWineCount())));
            // With nothing picked yet only the plus button shows; the count field and minus button
            // appear once the pick is above 0.
            if (wineInfoModel.getTmpTakeNumber() == 0) {
                selectCountTv.setVisibility(View.GONE);
                decFl.setVisibility(View.GONE);
            } else {
                selectCountTv.setVisibility(View.VISIBLE);
                decFl.setVisibility(View.VISIBLE);
                selectCountTv.setText(StringHelp.formatDoubleCount(Double.valueOf(wineInfoModel.getTmpTakeNumber())));
            }


            addFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing when nothing is takeable or the pick already equals the
                    // takeable count.
                    if (wineInfoModel.getCanTakeWineCount() <= 0 ||
                            wineInfoModel.getCanTakeWineCount() <= wineInfoModel.getTmpTakeNumber()) {

                    } else {
                        double balance =  wineInfoModel.getCanTakeWineCount() - wineInfoModel.getTmpTakeNumber();
                        double current = wineInfoModel.getTmpTakeNumber();
                        // Steps by 1 while more than 1 remains, else adds just the remainder, so
                        // the pick stops exactly at the takeable count: takeable 2.5 with pick 2
                        // leaves a balance of 0.5 and the pick becomes 2.5.
                        if (balance > 1) {
                            wineInfoModel.setTmpTakeNumber(current + 1);
                        } else {
                            wineInfoModel.setTmpTakeNumber(current + balance);
                        }
                        notifyDataSetChanged();
                        if (listener != null){
                            listener.notifyChangle();
                        }
                    }
                }
            });
            decFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wineInfoModel.getCanTakeWineCount() <= 0 || wineInfoModel.getTmpTakeNumber() <= 0) {

                    } else {
                        double current = wineInfoModel.getTmpTakeNumber();
                        // Whole steps down while the pick is at least 1; a fractional remainder
                        // drops straight to 0, so 2.5 goes to 1.5, 0.5, then 0.
                        if (current >= 1) {
                            wineInfoModel.setTmpTakeNumber(current - 1);
                        } else if (current > 0 && current < 1) {
                            wineInfoModel.setTmpTakeNumber(0);
                        }
                        notifyDataSetChanged();
                        if (listener != null){
                            listener.notifyChangle();
                        }
                    }
                }
            });

            selectCountTv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.hashCode() == selectCountTv.hashCode()) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // Opens on the press only, bound to this row's field, accepting
                            // decimals and given the takeable count as its maximum.
                            new KeyBoardDialog((Activity) v.getContext(), selectCountTv, SceneType.NORMAL)
                                    .creat(KeyBoardDialogType.POP_BUBBLE)
                                    .setEtFirstSelected(true)
                                    .setGravity(Gravity.BOTTOM)
                                    .setMaxNumber(StringHelp.formatDoubleCount(wineInfoModel.getCanTakeWineCount()))
                                    .setBubbleOffset(0.0f)
                                    .setIsDecimalInput(true)
                                    .setStockInput(true)
                                    .show()
                                    .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                        @Override
                                        public void onClick(KeyBoardDialog view) {
                                            String input = view.getEtCurrentShow().getText().toString().trim();
                                            // An empty entry puts the current pick back into the
                                            // field and leaves the item unchanged.
                                            if (input.length() < 1) {
                                                view.getEtCurrentShow().setText(StringHelp.formatDoubleCount(Double.valueOf(wineInfoModel.getTmpTakeNumber())));
                                                return;
                                            }
                                           // Parsed through AmtHelps, so a lone "." counts as 0,
                                           // while text that is not a number makes BigDecimal
                                           // throw NumberFormatException.
                                           double selectValue = AmtHelps.strToBigDecimal(input).doubleValue();
                                            wineInfoModel.setTmpTakeNumber(selectValue);
                                            notifyDataSetChanged();
                                            if (listener != null){
                                                listener.notifyChangle();
                                            }

                                        }
                                    });
                        }
                    }
                    // Returning false leaves the touch unconsumed, so the field still gets its
                    // normal handling of the event.
                    return false;
                }
            });

        }
    }

    /**
     * Implemented by the owner; called after every change to a row's pick, once the list has been
     * rebound.
     */
    public interface SelectProductListener {
        public void notifyChangle();
    }
}
