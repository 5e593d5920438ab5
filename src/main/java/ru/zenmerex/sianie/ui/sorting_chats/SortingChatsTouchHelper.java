/*
 * Lets rows be dragged only up and down, never swiped, and reports each step of a drag through
 * three package-private hooks. ItemTouchHelper calls onMove each time the dragged row crosses
 * another, onSelectedChanged when a drag starts or ends, and clearView once the released row
 * settles; these become rowMoved, rowSelected and rowCleared. By default the hooks tell this
 * class's contract, and a subclass can override them to tell another one. Long-press drag is off,
 * so a drag begins only when code calls ItemTouchHelper.startDrag.
 */
package ru.zenmerex.sianie.ui.sorting_chats;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags rows of the chat list up and down. A drag starts from the row's handle (startDrag), not by a
 * long press; there is no swipe.
 */
public class SortingChatsTouchHelper extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract adapter;

    public SortingChatsTouchHelper(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags UP|DOWN with swipe flags 0, so a row moves only vertically and no swipe
        // direction is ever offered.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Both positions are adapter positions taken at the moment of the move. Returning true
        // tells ItemTouchHelper the row now sits at the target's position.
        rowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Never called, because the swipe flags are 0.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On release the state is ACTION_STATE_IDLE and the holder is null, so only the start of a
        // drag reaches rowSelected.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            rowSelected(viewHolder);
        }
        // The super call runs after the hook in every state.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Super restores the row's default drawing first; the hook then runs on the settled row.
        super.clearView(recyclerView, viewHolder);
        rowCleared(viewHolder);
    }

    /** What the adapter is told; SortingChatsInGroupTouchHelper tells the group screen's adapter instead. */
    void rowMoved(int fromPosition, int toPosition) {
        adapter.onRowMoved(fromPosition, toPosition);
    }

    void rowSelected(RecyclerView.ViewHolder viewHolder) {
        // The instanceof check also filters out a null holder.
        if (viewHolder instanceof SortingChatsActivityRecyclerAdapter.SortingChatsHolder) {
            adapter.onRowSelected((SortingChatsActivityRecyclerAdapter.SortingChatsHolder) viewHolder);
        }
    }

    void rowCleared(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof SortingChatsActivityRecyclerAdapter.SortingChatsHolder) {
            adapter.onRowClear((SortingChatsActivityRecyclerAdapter.SortingChatsHolder) viewHolder);
        }
    }

    /**
     * Implemented by the adapter whose rows are dragged; move positions are adapter positions.
     */
    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(SortingChatsActivityRecyclerAdapter.SortingChatsHolder holder);

        void onRowClear(SortingChatsActivityRecyclerAdapter.SortingChatsHolder holder);
    }
}
