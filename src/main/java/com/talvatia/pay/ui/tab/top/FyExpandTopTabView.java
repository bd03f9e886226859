/*
 * A top tab bar that can be expanded into a grid showing the same items. setData fills both the
 * grid's list and the FyTabTopLayout, and the layout holds the current selection. A grid tap is
 * passed to tabTopLayout.defaultSelected. The layout's change callback then stores the index,
 * rebinds the grid so the matching cell is highlighted, and forwards the item or a cancel to the
 * outer listener. The down and up buttons swap between the collapsed tab row and the expanded
 * grid, and hiding the whole view returns it to the collapsed state.
 */
package com.talvatia.pay.ui.tab.top;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.ui.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.ui.tab.common.IFyTabLayout;
import com.talvatia.pay.ui.utils.RecyclerViewUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 自定义二级滑动顶部标签
 */


public class FyExpandTopTabView extends FrameLayout implements View.OnClickListener {

    View viewUp, viewDown;
    TextView tvTitle;
    RecyclerView recyclerView;
    FyTabTopLayout tabTopLayout;

    View rootView;
    OnTabSelectListener listener;

    /**
     * The adapter was given this exact list instance, so setData clears and refills it in place
     * instead of reassigning the field.
     */
    List<FyTabTopInfo<?>> mList = new ArrayList<>();
    QuickAdapter<FyTabTopInfo<?>> adapter;
    String titleName = "";
    /**
     * Read from the defaultSelect attribute; it defaults to true when the attribute is absent.
     */
    boolean defaultSelect;//设置数据后 是否默认选择第一个
    /**
     * Follows the current selection. Tapping the same position again clears the selection.
     */
    int selectIndex = -1;//选中第几个,为-1是 取消选择

    public FyExpandTopTabView(Context context) {
        this(context, null);
    }

    public FyExpandTopTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FyExpandTopTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read before inflating, and the TypedArray is recycled once the two
        // values are copied out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FyExpandTopTabView);
        titleName = typedArray.getString(R.styleable.FyExpandTopTabView_titleName);
        defaultSelect = typedArray.getBoolean(R.styleable.FyExpandTopTabView_defaultSelect, true);
        typedArray.recycle();


        // Inflating with this as the root attaches the layout as children, so initView's
        // findViewById calls must come after this line.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_expand_top_tab, this);
        initView();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initView() {
        tabTopLayout = findViewById(R.id.tab_layout);
        viewDown = findViewById(R.id.rl_tab);
        viewUp = findViewById(R.id.rl_all_type);
        recyclerView = findViewById(R.id.rw_type);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(titleName);
        RecyclerViewUitl.setGrid(recyclerView, 3);

        adapter = new QuickAdapter<FyTabTopInfo<?>>(mList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_veiw;
            }

            @Override
            public void convert(VH holder, FyTabTopInfo<?> data, int position) {
                TextView textView = holder.getView(R.id.tv_name);
                textView.setText(data.name);

                // The highlight compares each cell with the layout's current selection using
                // FyTabTopInfo.equals, which checks only the name, so every cell sharing the
                // selected name is highlighted.
                FyTabTopInfo<?> selectedInfo = tabTopLayout.getSelectedInfo();

                if (selectedInfo != null && data.equals(selectedInfo)) {
                    textView.setBackgroundResource(R.drawable.bg_tab_select);
                    textView.setTextColor(getTextColor(data.tintColor));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_tab_normal);
                    textView.setTextColor(getTextColor(data.defaultColor));
                }

                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured when the cell is bound, and
                        // notifyDataSetChanged rebinds every cell, so it stays current. For
                        // example, tapping cell 2 sets 2 and selects item 2, and tapping cell 2
                        // again sets -1 and clears the layout's selection.
                        if (selectIndex == position) {
                            selectIndex = -1;
                            tabTopLayout.defaultSelected(null);
                        } else {
                            selectIndex = position;
                            tabTopLayout.defaultSelected(data);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        tabTopLayout.addTabSelectedChangeListener(tabSelectedListener);
        findViewById(R.id.fy_expanded_up).setOnClickListener(this);//收起
        findViewById(R.id.fy_expanded_down).setOnClickListener(this);//展开

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any non-visible state (INVISIBLE or GONE) resets the view to collapsed: the grid is
        // hidden and the tab row is shown, so the next time it appears it starts collapsed.
        if (visibility != VISIBLE) {
            viewUp.setVisibility(GONE);
            viewDown.setVisibility(VISIBLE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<FyTabTopInfo<?>> list) {
        // A null list is ignored and the previous items stay. An empty list clears the grid and
        // skips the default selection.
        if (list == null) return;
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
        // The index is reset before the tabs are rebuilt, so a stale position cannot point into
        // the new list.
        selectIndex = -1;
        tabTopLayout.inflateInfo(list);
        if (defaultSelect && !mList.isEmpty()) {
            tabTopLayout.defaultSelected(list.get(0));
        }
    }

    IFyTabLayout.OnTabSelectedListener<FyTabTopInfo<?>> tabSelectedListener = new IFyTabLayout.OnTabSelectedListener<FyTabTopInfo<?>>() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onTabSelectedChange(int index, @Nullable FyTabTopInfo<?> prevInfo, @Nullable FyTabTopInfo<?> nextInfo) {
            // The guard protects mList.get if the layout reports an index past the grid's list.
            // Any index below zero, including -1, falls through to cancelSelect.
            if (index >= mList.size()) return;
            selectIndex = index;
            adapter.notifyDataSetChanged();
            if (listener != null) {
                if (index > -1) {
                    listener.tabSelect(mList.get(index));
                } else {
                    listener.cancelSelect();
                }
            }
        }
    };


    /**
     * A String is parsed as a colour, for example "#666666" becomes an opaque grey int. Any other
     * value is cast to Integer and unboxed, so a null or non-Integer colour throws.
     */
    private int getTextColor(Object colorStr) {
        if (colorStr instanceof String) {
            return Color.parseColor((String) colorStr);
        }
        return (int) colorStr;
    }


    /**
     * Until a listener is set, selection changes still update the grid but are not reported.
     */
    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fy_expanded_down) {//展开
            viewUp.setVisibility(VISIBLE);
            viewDown.setVisibility(GONE);
        } else if (id == R.id.fy_expanded_up) {//收起
            viewUp.setVisibility(GONE);
            viewDown.setVisibility(VISIBLE);
        }
    }

    /**
     * tabSelect receives the grid item at the index the layout reported. cancelSelect is called
     * when that index is negative.
     */
    public interface OnTabSelectListener {
        void tabSelect(FyTabTopInfo<?> info);

        void cancelSelect();//取消选取
    }
}
