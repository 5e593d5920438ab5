/*
 * Forwards drags of the group screen's chat rows to a contract of its own. It reuses the parent's
 * vertical, handle-started drag rules and overrides all three hooks the parent calls, so the
 * parent's contract is never used.
 */
package ru.zenmerex.sianie.ui.sorting_chats;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags rows of the chat list of a group up and down, as SortingChatsTouchHelper does, telling the group
 * screen's adapter.
 */
public class SortingChatsInGroupTouchHelper extends SortingChatsTouchHelper {

    private final ItemTouchHelperContract adapter;

    public SortingChatsInGroupTouchHelper(ItemTouchHelperContract adapter) {
        // The parent's contract is left null. Each parent method that reads it (rowMoved,
        // rowSelected, rowCleared) is overridden below, so the null is never dereferenced.
        super(null);
        this.adapter = adapter;
    }

    @Override
    void rowMoved(int fromPosition, int toPosition) {
        adapter.onRowMoved(fromPosition, toPosition);
    }

    @Override
    void rowSelected(RecyclerView.ViewHolder viewHolder) {
        // Only the group adapter's holder type is passed on; any other holder, or null, is
        // ignored.
        if (viewHolder instanceof SortingChatsInGroupActivityRecyclerAdapter.SortingChatsHolder) {
            adapter.onRowSelected((SortingChatsInGroupActivityRecyclerAdapter.SortingChatsHolder) viewHolder);
        }
    }

    @Override
    void rowCleared(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof SortingChatsInGroupActivityRecyclerAdapter.SortingChatsHolder) {
            adapter.onRowClear((SortingChatsInGroupActivityRecyclerAdapter.SortingChatsHolder) viewHolder);
        }
    }

    /**
     * The same three callbacks as the parent's contract, typed to the group adapter's holder.
     */
    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(SortingChatsInGroupActivityRecyclerAdapter.SortingChatsHolder holder);

        void onRowClear(SortingChatsInGroupActivityRecyclerAdapter.SortingChatsHolder holder);
    }
}
