/*
 * Contract for sticky list headers: a header id for each item position, plus creating and binding
 * the header's view holder.
 */
package ru.zenmerex.sianie.ui.chats;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
