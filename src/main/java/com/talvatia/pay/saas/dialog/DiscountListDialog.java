/*
 * Dialog listing discount items, where quantities are entered through DiscountListDialogAdapter.
 * The constructor copies the models. onCreate sizes the window from ViewHelps screen dimensions
 * and builds the views. show() either hands the models to the adapter, posted to the list view's
 * queue, or shows the empty view. On confirm, each item's tempCount is copied into selectCount,
 * and items with a positive count go to onDiscountList with isClickAdd false before the dialog
 * closes. When no item has a count, a toast is shown and the dialog stays open.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DiscountListDialogAdapter;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class DiscountListDialog extends Dialog {
    private DiscountListDialogAdapter adapter;
    private ListView discountListListView;
    private List<DiscountItemModel> models = new ArrayList<>();
    private NoDataView discountListNoDataView;
    private TextView discountListCancelBtn;
    private TextView discountListConfirmBtn;
    private TextView discountListTitleTv;
    private Context context;
    private DialogInterface.OnClickListener onClickListener;
    private OnDiscountListener onDiscountListener;
    public interface OnDiscountListener{
        /**
         * 输入数量回调
         * @param list 当前输入的list
         * @param model 当前输入的项
         * @param position 当前输入的项的位置
         * @param value 当前输入的数量
         */
        boolean onDiscountWillList(List<DiscountItemModel> list, DiscountItemModel model, int position, int value);

        /**
         * 点击项回调
         * @param model 点击的项
         * @param position 项的位置
         * @param count 数量
         */
        boolean onDiscountWillClick(DiscountItemModel model, int position, int count);

        /**
         * 确认
         * @param list 需要的结果列表
         * @param isClickAdd 是否是点击轻触添加
         */
        void onDiscountList(List<DiscountItemModel> list, boolean isClickAdd);
    }


    public DiscountListDialog(Context context, List<DiscountItemModel> models) {
        super(context);
        this.context = context;
        // A null models argument leaves an empty list, which makes show() display the no-data
        // view.
        this.models.clear();
        if(models != null){
            this.models.addAll(models);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_discount_list);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is 80% of the screen height and 90% of its width; for example, 1920 x 1080
        // gives 1536 x 972.
        lp.height = (int) (0.8* ViewHelps.heightPs);
        lp.width = (int) (0.9*ViewHelps.widthPs);
        getWindow().setAttributes(lp);

        initView();
        initData();
        setListener();
    }

    private void setListener() {
        discountListCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        discountListConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    // The plain click listener is called with button 1 before the quantity check,
                    // so it fires even when the toast then keeps the dialog open.
                    onClickListener.onClick(DiscountListDialog.this, 1);
                }

                if(onDiscountListener != null){
                    List<DiscountItemModel> list = new ArrayList<>(models.size());
                    for (DiscountItemModel discountItemModel : models) {
                        // 将输入的数量放到真实的数量中去
                        discountItemModel.setSelectCount(discountItemModel.getTempCount());

                        if(discountItemModel.getSelectCount() > 0){
                            list.add(discountItemModel);
                        }
                    }
                    if(list.isEmpty()){
                        // The toast asks the user to choose a group-buy coupon quantity; returning
                        // here skips dismiss.
                        AppInfoUtils.toast("请选择团购券数量");
                        return;
                    }
                    onDiscountListener.onDiscountList(list, false);
                }
                dismiss();
            }
        });

    }

    private void initView() {
        discountListListView = (ListView) findViewById(R.id.discountListListView);
        discountListCancelBtn = (TextView) findViewById(R.id.discountListCancelBtn);
        discountListConfirmBtn = (TextView) findViewById(R.id.discountListConfirmBtn);
        discountListTitleTv = (TextView) findViewById(R.id.discountListTitleTv);
        discountListNoDataView = (NoDataView) findViewById(R.id.discountListNoDataView);
        discountListNoDataView.setNoDataTv("暂无数据");

        adapter = new DiscountListDialogAdapter(context);
        discountListListView.setAdapter(adapter);
    }

    /**
     * Before onCreate the adapter is still null; show() passes the stored listener to the adapter
     * again, so an early call is not lost.
     */
    public void setOnDiscountListener(OnDiscountListener onDiscountListener) {
        this.onDiscountListener = onDiscountListener;
        if(adapter != null){
            adapter.setOnDiscountListener(onDiscountListener);
        }
    }


    @Override
    public void show() {
        // The first super.show() runs onCreate, so the views used below exist by the time they are
        // read.
        super.show();

        if(models.size()>0){
            discountListListView.setVisibility(View.VISIBLE);
            discountListNoDataView.setVisibility(View.GONE);

            discountListListView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setDataList(models);
                    adapter.setOnDiscountListener(onDiscountListener);
                }
            });
        }else{
            discountListListView.setVisibility(View.GONE);
            discountListNoDataView.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {

    }
}
