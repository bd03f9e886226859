/*
 * Table-operation dialog: the area list on the left filters the desk grid, and selection lives on
 * each DeskInfoModel's select flag. Because showList only holds references from params.deskList,
 * getSelectList scans the full list and finds picks in any area. MEGER_ODER mode allows multiple
 * picks, while every other mode keeps a single pick. In DISH_CHANGE_TABLE mode a quantity stepper
 * is bounded by params.count. Confirm validates the input and calls the listener with the first
 * selected desk and the print flags, but never dismisses.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeskNameAdapter;
import com.talvatia.pay.saas.adapter.DeskTypeSimpleAdapter;
import com.talvatia.pay.saas.databinding.DialogChangeDeskNewBinding;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.InitDiglogParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌台操作弹框：换桌、合单并台、单菜转台共用。左侧按区域筛选，右侧选目标桌台（合单可多选），
 * 单菜转台时还可调整转台数量。
 */
public class OperateTableDialog extends BaseDialog {
    /**
     * Supplies the desk and area lists, the dialog type, the original quantity, the product name
     * and whether the quantity may be split.
     */
    private final InitDiglogParams params;
    private DialogChangeDeskNewBinding binding;
    private DeskNameAdapter deskNameAdapter;
    private DeskTypeSimpleAdapter deskTypeAdapter;
    /**
     * filterDesk clears and refills this same list and then notifies the adapter, instead of
     * passing the adapter a new list.
     */
    private final List<DeskInfoModel> showList = new ArrayList<>();
    private OnConfrimListener onConfrimListener;
    /**
     * Starts at params.count; outside dish-change mode it is never changed and is passed as-is on
     * confirm.
     */
    private double count;

    public interface OnConfrimListener {
        void onConfirm(DeskInfoModel model, double count, boolean isChecked, boolean lessPrint, boolean type);
    }

    public OperateTableDialog(Context context, InitDiglogParams params) {
        super(context);
        this.params = params;
        this.count = params.count;
    }

    public void setOnConfrimListener(OnConfrimListener onConfrimListener) {
        this.onConfrimListener = onConfrimListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_desk_new);
        // The layout is set by id, so the binding attaches to the first child of the content
        // frame.
        binding = DialogChangeDeskNewBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.cancelTv.setOnClickListener(this);
        binding.confrimTv.setOnClickListener(this);
        binding.addCountTv.setOnClickListener(this);
        binding.removeCountTv.setOnClickListener(this);

        // 选中状态只在本次弹框内有效
        if (params.deskList != null) {
            for (DeskInfoModel model : params.deskList) {
                model.setSelect(false);
            }
        }
        boolean isDishChange = params.dialogType == InitDiglogParams.DiglogType.DISH_CHANGE_TABLE;
        binding.addLy.setVisibility(isDishChange ? View.VISIBLE : View.GONE);
        // The print checkbox shows only for CHANGE_TABLE, but confirm reads its checked state in
        // every mode.
        binding.printCheckLl.setVisibility(params.dialogType == InitDiglogParams.DiglogType.CHANGE_TABLE ? View.VISIBLE : View.GONE);
        if (isDishChange) {
            binding.goodsNameTv.setText(params.str);
            binding.countEt.setText(StringHelp.formatDoubleCount(count));
            // 不能拆分数量的（如套餐）整体转台
            binding.countEt.setEnabled(params.isPartCount);
            binding.addCountTv.setEnabled(params.isPartCount);
            binding.removeCountTv.setEnabled(params.isPartCount);
        }

        binding.deskTypeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        deskTypeAdapter = new DeskTypeSimpleAdapter(getContext());
        deskTypeAdapter.setDataList(params.deskTypelList);
        deskTypeAdapter.setOnPositionClickListener(new DeskTypeSimpleAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(int position) {
                // The position indexes params.deskTypelList directly, so the adapter must be
                // showing that same list.
                deskTypeAdapter.setSelectIndex(position);
                filterDesk(params.deskTypelList.get(position));
            }
        });
        binding.deskTypeListView.setAdapter(deskTypeAdapter);

        binding.deskGridView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // MEGER_ODER is the only type that allows several desks.
        final boolean isSingleSelect = params.dialogType != InitDiglogParams.DiglogType.MEGER_ODER;
        deskNameAdapter = new DeskNameAdapter(getContext(), showList, isSingleSelect);
        deskNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                // The position refers to the filtered showList, not to params.deskList.
                DeskInfoModel model = showList.get(position);
                if (isSingleSelect) {
                    // 其他区域里之前选的桌台也要取消
                    for (DeskInfoModel desk : params.deskList) {
                        desk.setSelect(false);
                    }
                }
                // Single-select always sets true, so tapping the chosen desk again keeps it
                // selected; multi-select toggles the flag.
                model.setSelect(isSingleSelect || !model.isSelect());
                deskNameAdapter.notifyDataSetChanged();
            }
        });
        binding.deskGridView.setAdapter(deskNameAdapter);
        // A null area shows every desk at first, and no area is highlighted yet.
        filterDesk(null);
    }

    /**
     * 按区域筛选桌台，area 为空或区域号为 0（全部桌台）时显示全部
     */
    private void filterDesk(DeskAreaModel area) {
        showList.clear();
        if (params.deskList != null) {
            for (DeskInfoModel model : params.deskList) {
                // With area id 3, only desks whose areaId is 3 are kept; with area id 0, all desks
                // are kept.
                if (area == null || area.getAreaId() == 0 || area.getAreaId() == model.getAreaId()) {
                    showList.add(model);
                }
            }
        }
        // An empty result, including a null deskList, shows the no-data view instead of an empty
        // grid.
        binding.noDataView.setVisibility(showList.isEmpty() ? View.VISIBLE : View.GONE);
        deskNameAdapter.notifyDataSetChanged();
    }

    /**
     * 选中的桌台（合单时为多个）
     */
    public List<DeskInfoModel> getSelectList() {
        // Order follows params.deskList, not the order of taps.
        List<DeskInfoModel> list = new ArrayList<>();
        if (params.deskList != null) {
            for (DeskInfoModel model : params.deskList) {
                if (model.isSelect()) {
                    list.add(model);
                }
            }
        }
        return list;
    }

    /**
     * An empty or unparsable field reads as 0 instead of throwing.
     */
    private double inputCount() {
        String str = binding.countEt.getText().toString().trim();
        try {
            return TextUtils.isEmpty(str) ? 0 : Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelTv) {
            dismiss();
        } else if (id == R.id.addCountTv) {
            // With params.count 3: a field of "2.5" gives min(3.5, 3) = 3, and "abc" gives min(1,
            // 3) = 1.
            count = Math.min(inputCount() + 1, params.count);
            binding.countEt.setText(StringHelp.formatDoubleCount(count));
        } else if (id == R.id.removeCountTv) {
            // Floors at 1 and caps the displayed value at params.count; with params.count 5, a
            // field of "3" gives 2.
            count = Math.max(inputCount() - 1, 1);
            binding.countEt.setText(StringHelp.formatDoubleCount(Math.min(count, params.count)));
        } else if (id == R.id.confrimTv) {
            // A rapid second tap is ignored, so the listener is not called twice.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            List<DeskInfoModel> selectList = getSelectList();
            if (selectList.isEmpty()) {
                AppInfoUtils.toast("请选择桌台");
                return;
            }
            if (params.dialogType == InitDiglogParams.DiglogType.DISH_CHANGE_TABLE) {
                // Reread from the text field because the user may have typed directly; the value
                // must lie in (0, params.count].
                count = inputCount();
                if (count <= 0 || count > params.count) {
                    AppInfoUtils.toast("转台数量有误");
                    return;
                }
            }
            boolean print = binding.printCb.isChecked();
            if (onConfrimListener != null) {
                // Only the first selected desk is passed, even in merge mode, where the public
                // getSelectList gives the full set; isChecked and type both carry the checkbox
                // state, and lessPrint carries its negation.
                onConfrimListener.onConfirm(selectList.get(0), count, print, !print, print);
            }
        }
    }
}
