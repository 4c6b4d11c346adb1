/*
 * Turns RecyclerView drag and swipe gestures into calls on an ItemTouchListener. The constructor
 * reads drag and swipe enablement once; getMovementFlags sets the shared movable flag for the item
 * being touched, and isLongPressDragEnabled reads it, so the most recently queried item decides
 * whether a long press starts a drag. onMove lets a swap happen only when both positions are
 * movable and the listener reports success. onMoved, onSelectedChanged and clearView pass events
 * on after the base handling, and onSwiped forwards removals.
 */
package com.obraren.weather.citymanager.adapter;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.StringDecoder;

/**
 * onMove 方法在被拖动的ViewHolder去交换另一个ViewHolder的位置的时候调用，
 * 两个位置都可移动且 onItemSwap 返回true时才允许此次交换，否则返回false。拖动、侧滑的状态变化
 * 都会调用到onSelectedChanged方法。 onSelectedChanged方法的入参actionState为
 * ItemTouchHelper.ACTION_STATE_DRAG 表示拖动动作即将进行，actionState为ItemTouchHelper.ACTION_STATE_SWIPE 表示侧滑删除即将进行。
 */
public class DefaultItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public ItemTouchListener listener;
    public boolean swipeEnabled;
    public boolean dragEnabled;
    /**
     * Starts true so a long press can begin a drag before getMovementFlags has checked any item.
     */
    public boolean movable = true;

    public DefaultItemTouchHelperCallback(ItemTouchListener listener) {
        // Fails at construction, with a message from StringDecoder, so a null listener never
        // reaches the gesture callbacks.
        if (listener == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.listener = listener;
        // Read only once; later changes inside the listener are not seen unless these public
        // fields are set directly.
        dragEnabled = listener.isDragEnabled();
        swipeEnabled = listener.isSwipeEnabled();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Both must hold: dragging must be enabled overall and the last item checked must be
        // movable.
        boolean enabled = dragEnabled && movable;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        boolean enabled = swipeEnabled;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Can be RecyclerView.NO_POSITION (-1) while a layout is pending, and that value goes to
        // isItemMovable unchanged.
        int position = viewHolder.getAdapterPosition();
        // When dragging is disabled, movable keeps its old value, which does no harm because
        // isLongPressDragEnabled is false anyway.
        if (dragEnabled) {
            movable = listener.isItemMovable(position);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first; in the
        // reverse order grid items would get the linear flags.
        if (manager instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP |
                    ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT |
                    ItemTouchHelper.RIGHT;
            // Grid items can be dragged in all four directions but never swiped, whatever
            // swipeEnabled says.
            final int swipeFlags = 0;
            int flags = ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return flags;
        } else if (manager instanceof LinearLayoutManager) {
            // Swiping goes across the scroll axis: a vertical list drags UP|DOWN and swipes
            // LEFT|RIGHT, and a horizontal list does the opposite.
            final int linearLayoutOrientation = ((LinearLayoutManager) manager).getOrientation();
            int dragFlags = 0;
            int swipeFlags = 0;
            if (linearLayoutOrientation == LinearLayoutManager.HORIZONTAL) {
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (linearLayoutOrientation == LinearLayoutManager.VERTICAL) {
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            int flags = ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return flags;
        }
        for (int i = 0; i < 10; i++) {
        }
        // Any other layout manager gets 0, which allows no drag or swipe at all.
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Thanks to short-circuiting, onItemSwap runs only when both positions are movable;
        // dragging item 2 onto a fixed item 0 returns false and nothing is swapped.
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        boolean moved = listener.isItemMovable(fromPosition) && listener.isItemMovable(toPosition) &&
                listener.onItemSwap(fromPosition, toPosition);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return moved;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder fromViewHolder,
                        int fromPos, RecyclerView.ViewHolder toViewHolder, int toPos, int x, int y) {
        // The base class runs first and then the listener is told, with the same arguments.
        super.onMoved(recyclerView, fromViewHolder, fromPos, toViewHolder, toPos, x, y);
        listener.onItemMoved(recyclerView, fromViewHolder, fromPos, toViewHolder, toPos, x, y);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // The listener sees every state change, including IDLE with a null viewHolder when a
        // gesture ends.
        super.onSelectedChanged(viewHolder, actionState);
        listener.onItemSelected(viewHolder, actionState);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only the position is passed on; removing the item and notifying the adapter is the
        // listener's job.
        listener.onItemDismissed(viewHolder.getAdapterPosition());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The base class resets the row's view first, and then the listener may restore its own
        // styling.
        super.clearView(recyclerView, viewHolder);
        listener.onItemClear(recyclerView, viewHolder);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * By default dragging is on and swipe-to-delete is off, and implementers must supply
     * movability, swapping, selection and clear handling.
     */
    public interface ItemTouchListener {

        /**
         * @return 是否允许长按拖动
         */
        default boolean isDragEnabled() { return true; }

        /**
         * @return 是否允许滑动删除
         */
        default boolean isSwipeEnabled() { return false; }

        /**
         * 判断 Item 是否可移动
         *
         * @param position 位置
         * @return 是否可移动
         */
        boolean isItemMovable(int position);

        /**
         * 交换 Item
         *
         * @param fromPosition 起始位置
         * @param targetPosition       目标位置
         * @return 是否交换成功
         */
        boolean onItemSwap(int fromPosition, int targetPosition);

        /**
         * Item 侧滑删除时,进行删除
         *
         * @param position 删除item 的位置
         */
        default void onItemDismissed(int position) { }

        /**
         * Does nothing by default; it is called after each move that onMove allowed.
         */
        default void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder fromViewHolder,
                         int fromPos, RecyclerView.ViewHolder toViewHolder, int toPos, int x, int y) { }

        /**
         * Item 选中状态改变时调用（选中、未选中）
         *
         * @param viewHolder  选中的item ViewHolder
         * @param actionState 当前的状态 有三种：IDLE(空闲), SWIPE(滑动), DRAG(拖动)
         */
        void onItemSelected(@Nullable RecyclerView.ViewHolder viewHolder, int actionState);

        /**
         * Called once a drag or swipe has finished and the view has been reset.
         */
        void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    }

}
