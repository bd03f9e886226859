/*
 * Lists the items of one settings group and shows a sync button for the product, shop and desk
 * groups. The owner can pass data through updata and listeners through the setters either before
 * or after the view exists. Values are kept in fields, and showData applies them once initView has
 * created the adapter. A sync tap passes the group's TitleItem to OnSyncBtnListener, while item
 * taps go straight from the adapter to the item listener.
 */
package com.talvatia.pay.saas.fragment.config;

import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CfgFirstItemAdapter;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.databinding.FragmentFirstLevelConfigBinding;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.utils.ClickUtils;

import java.util.List;

/**
 * 一级设置列表：显示一个设置分组的设置项；商品、门店、桌台分组带同步按钮
 */
public class FirstLevelConfigFragment extends BaseFragment {

    private FragmentFirstLevelConfigBinding binding;
    private CfgFirstItemAdapter adapter;
    private CfgFirstItemAdapter.OnItemClickListener onItemClickListener;
    private OnSyncBtnListener onSyncBtnListener;
    private List<BaseItem> dataList;
    private TitleItem titleItem;

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_first_level_config;
    }

    @Override
    protected void initView() {
        binding = FragmentFirstLevelConfigBinding.bind(mRootView);
        adapter = new CfgFirstItemAdapter(requireContext());
        // Applies an item listener that was set before the view existed.
        adapter.setOnItemClickListener(onItemClickListener);
        binding.firstLevelLvList.setAdapter(adapter);
        // All three buttons start hidden, and showData shows only the sync button again.
        binding.checkSecondScreenBtn.setVisibility(View.GONE);
        binding.syncPrintTemplateBtn.setVisibility(View.GONE);
        binding.syncBtn.setVisibility(View.GONE);
        binding.syncBtn.setOnClickListener(this);
        // Displays data that updata stored before initView ran.
        showData();
    }

    public void setOnItemClickListener(CfgFirstItemAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // The adapter is null until initView, so a listener set early waits in the field.
        if (adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setOnSyncBtnListener(OnSyncBtnListener onSyncBtnListener) {
        this.onSyncBtnListener = onSyncBtnListener;
    }

    /**
     * 刷新设置项，视图未创建时在创建后显示
     */
    public void updata(List<BaseItem> dataList, TitleItem titleItem) {
        this.dataList = dataList;
        this.titleItem = titleItem;
        showData();
    }

    private void showData() {
        // Waits until both the adapter exists and updata has supplied a title, so whichever of
        // initView and updata comes last displays the data.
        if (adapter == null || titleItem == null) {
            return;
        }
        adapter.setDataList(dataList, titleItem);
        String syncText = null;
        // Only the product, shop and desk keys get a sync label. Any other key leaves syncText
        // null, which hides the button. Example: itemKey SHOP labels the button for syncing shop
        // data.
        switch (titleItem.itemKey) {
            case SettingConst.SystemConfigType.PRODUCT:
                syncText = "同步商品数据";
                break;
            case SettingConst.SystemConfigType.SHOP:
                syncText = "同步门店数据";
                break;
            case SettingConst.SystemConfigType.DESK:
                syncText = "同步桌台数据";
                break;
        }
        if (syncText != null) {
            binding.syncBtn.setText(syncText);
            binding.syncBtn.setVisibility(View.VISIBLE);
        } else {
            binding.syncBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.syncBtn.getId()) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // The fast-click check runs first, and the listener is called only when both a
            // listener and a title are present.
            if (onSyncBtnListener != null && titleItem != null) {
                onSyncBtnListener.onSyncClick(titleItem);
            }
        }
    }

    /**
     * Implemented by the owner to run the sync for the given group.
     */
    public interface OnSyncBtnListener {
        void onSyncClick(TitleItem item);
    }
}
