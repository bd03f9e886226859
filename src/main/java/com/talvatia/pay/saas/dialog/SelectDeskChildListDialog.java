/*
 * Shows child desks in a three-column grid and reports the tapped desk to an OnSelectDeskListener,
 * then closes itself. Views are created in onCreate, so setList must be called after show(). The
 * same list drives the adapter's rows and the tap lookup, which keeps positions in step.
 * ClickUtils filters fast double taps.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeskInfoAdapter;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;

import java.util.List;

public class SelectDeskChildListDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = SelectDeskChildListDialog.class.getSimpleName();
    List<DeskInfoModel> list;
    TextView titleTv;
    RecyclerView recyclerView;
    DeskInfoAdapter deskInfoAdapter;

    private OnSelectDeskListener onSelectDeskListener;

    public SelectDeskChildListDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_desk_child_list_layout);
        init();
    }

    private void init() {
        titleTv = findViewById(R.id.titleTv);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.closeIv).setOnClickListener(this);

        // Three columns; e.g. seven desks fill three rows, the last holding one.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridItemDecoration(getContext(), ContextCompat.getDrawable(getContext(), R.drawable.product_driver_line)));
        deskInfoAdapter = new DeskInfoAdapter();
        recyclerView.setAdapter(deskInfoAdapter);
        deskInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                // A tap that ClickUtils reports as a fast double click is ignored, so one desk is
                // not reported twice.
                if (ClickUtils.isFastDoubleClick()) return;
                // The position indexes this dialog's own list, which is the same list passed to
                // the adapter in setList.
                DeskInfoModel model = list.get(position);
                if (onSelectDeskListener != null) {
                    onSelectDeskListener.onSelectDesk(model);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void setList(List<DeskInfoModel> list) {
        this.list = list;
        // The list must be non-null; the title states its size, and the adapter gets the same
        // list.
        titleTv.setText("共" + list.size() + "个子桌台");
        deskInfoAdapter.setDataList(list);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeIv) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnSelectDeskListener(OnSelectDeskListener onSelectDeskListener) {
        this.onSelectDeskListener = onSelectDeskListener;
    }

    public interface OnSelectDeskListener {
        void onSelectDesk(DeskInfoModel infoModel);
    }
}
