/*
 * Lays out desk areas as tab cells, each holding a top and a bottom checkbox, in one of three
 * arrangements chosen by layerType. Layer 0 is a single row; layer 1 has two rows, where a cell's
 * bottom shows the area rowCount places later; layer 2 puts consecutive pairs of areas in each
 * cell. selectIndex is an index into dataList, not an adapter position; showText compares it with
 * each area's index to check the box, enlarge its text and show the underline view. A click reads
 * the area index back from the checkbox tag, stores it as selectIndex, redraws every cell and then
 * reports that index to the listener.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.model.DeskAreaModel;

import java.util.List;

/**
 * 类功能描述:选桌列表展示控制器
 */
public class DeskTypeAdapter extends RecyclerView.Adapter<DeskTypeAdapter.MyViewHolder> {


    /**
     * Read directly by the holders. The cell count in count is only refreshed when this list is
     * replaced through setDataList.
     */
    List<DeskAreaModel> dataList;

    //当前选中的tab
    private int selectIndex = -1;
    //列数量
    private int rowCount = 8;
    //tab类型
    private int layerType;

    /**
     * The cell count is worked out only here, so setLayerType and setRowCount must be called
     * before this. For layer 2 the size is rounded up and halved: 5 areas give 3 cells. Layer 1
     * gives rowCount cells, or one per area when there are fewer. Layer 0 gives one cell per area.
     */
    public void setDataList(List<DeskAreaModel> list) {
        dataList = list;
        count = (dataList == null ? 0 : dataList.size());
        switch (layerType) {
            case 2:
                if (this.count % 2 != 0) {
                    this.count = count + 1;
                }
                count /= 2;
                break;
            case 1:
                // Example: rowCount 8 and 20 areas give 8 cells showing areas 0 to 15 across both
                // rows, and areas 16 to 19 get no cell.
                this.count = Math.min(rowCount, count);
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * 设置每行应该展示多少个区域tab
     *
     * @param rowCount
     */
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /**
     * 设置分层类型
     *
     * @param layerType
     */
    public void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    /**
     * Cell count used by getItemCount. It is 0 until setDataList runs and is not recomputed when
     * layerType or rowCount change later.
     */
    int count;

    /**
     * 设置选中的tab下标
     *
     * @param index
     */
    public void setSelectIndex(int index) {
        // Re-selecting the current index skips the redraw.
        if (this.selectIndex == index) {
            return;
        }
        this.selectIndex = index;
        notifyDataSetChanged();
    }

    private OnPositionClickListener onPositionClickListener;

    /**
     * 设置tab切换监听
     *
     * @param onPositionClickListener
     */
    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_type, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // index must be reset from position on every bind, because update() overwrites it with an
        // area index in layers 1 and 2.
        holder.index = position;
        holder.update();

    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        int index;
        CheckBox topBtn, bottomBtn;
        TextView topCountTv, bottomCountTv, bottomBgTv;

        View.OnClickListener onPositionClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CheckBox) v).setChecked(true);
                // The tag holds the area index written by showText, so selectIndex and the
                // reported value are area indexes in every layer.
                selectIndex = (int) v.getTag();
                notifyDataSetChanged();
                if (onPositionClickListener != null) {
                    onPositionClickListener.onPositionClick((int) v.getTag());
                }
            }
        };

        public MyViewHolder(View view) {
            super(view);
            topBtn = view.findViewById(R.id.topBtn);
            bottomBtn = view.findViewById(R.id.bottomBtn);
            topBtn.setOnClickListener(onPositionClick);
            bottomBtn.setOnClickListener(onPositionClick);

            topCountTv = view.findViewById(R.id.topCountTv);
            bottomCountTv = view.findViewById(R.id.bottomCountTv);
            bottomBgTv = view.findViewById(R.id.bottomBgTv);
        }


        void update() {
            switch (layerType) {
                case 0://单排
                    hiddeBottom();
                    showText(index, topBtn, topCountTv, bottomBgTv);
                    break;
                case 1:
                    showText(index, topBtn, topCountTv, bottomBgTv);
                    // Example: with rowCount 8, cell 3 shows area 3 on top and area 11 below if
                    // the list has it; otherwise the bottom is hidden.
                    index += rowCount;
                    if (index < dataList.size()) {
                        showText(index, bottomBtn, bottomCountTv, bottomBgTv);
                    } else {
                        hiddeBottom();
                    }
                    break;
                case 2:
                    // Example: cell 2 shows areas 4 and 5. With 5 areas, area 5 does not exist, so
                    // that cell's bottom is hidden.
                    index = index * 2;
                    showText(index, topBtn, topCountTv, bottomBgTv);
                    index++;
                    if (index < dataList.size()) {
                        showText(index, bottomBtn, bottomCountTv, bottomBgTv);
                    } else {
                        hiddeBottom();
                    }

                    break;
            }
        }

        /**
         * 配置桌台区域导航数据
         *
         * @param index     数据源角标
         * @param textView
         */
        private void showText(int index, CheckBox textView, TextView countTv, TextView bottomBgTv) {
            DeskAreaModel model = dataList.get(index);
            textView.setText(model.getAreaName());
            textView.setTag(index);
            textView.setChecked(selectIndex == index);
            textView.setVisibility(View.VISIBLE);
            checkShowCount(model, countTv);
            //当前选中
            if (selectIndex == index) {
                bottomBgTv.setVisibility(View.VISIBLE);
                // A selected area gets 16-size text and a visible underline view; the others get
                // 14 and a hidden one.
                textView.setTextSize(16);
            } else {
                bottomBgTv.setVisibility(View.GONE);
                textView.setTextSize(14);
            }
        }

        /**
         * 检测并显示当前区域下的桌台数量
         */
        public void checkShowCount(DeskAreaModel model, TextView countTv) {
            long count = model.getDeskCount();
            // The count badge appears only for a positive desk count, and only when the table
            // config's show state is on.
            if (count > 0 && SSAppConfig.getTableConfig().getShowState()) {
                countTv.setText(count + "");
                countTv.setVisibility(View.VISIBLE);
            } else {
                countTv.setVisibility(View.GONE);
            }
        }

        /**
         * INVISIBLE keeps the bottom button's space in the layout, while the count badge is
         * removed entirely. showText makes the button visible again when the cell is rebound with
         * a bottom area.
         */
        private void hiddeBottom() {
            bottomCountTv.setVisibility(View.GONE);
            bottomBtn.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * tab切换监听
     */
    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }

}
