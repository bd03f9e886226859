/*
 * Lets a RecyclerView reorder items by long-press drag. ItemTouchHelper asks getMovementFlags
 * which directions are allowed, then calls onMove each time the dragged row passes another one.
 * onMove hands the two adapter positions to an OnChangePositionCallback when one is set; otherwise
 * it swaps the entries in its list itself and tells the adapter. Swiping is off because the swipe
 * flags are zero.
 */
package com.talvatia.pay.saas.views.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * 长按拖动排序：有位置回调时交给回调处理，否则直接交换列表项
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {

    private RecyclerView.Adapter adapter;
    /**
     * Raw list whose entries onMove swaps when no position callback is set; its size also bounds
     * the positions onMove accepts.
     */
    private List list;
    private OnChangePositionCallback positionCallback;

    public ItemDragCallback(RecyclerView.Adapter adapter, List list) {
        this.adapter = adapter;
        this.list = list;
    }

    public void setPositionCallback(OnChangePositionCallback positionCallback) {
        this.positionCallback = positionCallback;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // A vertical list moves only up and down; a grid also allows sideways moves, since its
        // neighbours sit to the left and right.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // getAdapterPosition gives -1 (NO_POSITION) while a holder is being rebound or removed;
        // rejecting that, and any index past the list end, keeps Collections.swap from throwing.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= list.size() || toPosition >= list.size()) {
            return false;
        }
        if (positionCallback != null) {
            positionCallback.changePosition(fromPosition, toPosition);
        } else {
            Collections.swap(list, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    public interface OnChangePositionCallback {
        void changePosition(int fromPosition, int toPosition);
    }
}
