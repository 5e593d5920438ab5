/*
 * Shows paged search hits in a RecyclerView and colours the first match of the query in each
 * message. Items are diffed by message id, so a page update rebinds or moves rows instead of
 * redrawing all of them. Each bind attaches a click handler that forwards the tapped item to
 * listener; SearchActivity sets both the listener and the query string.
 */
package ru.zenmerex.sianie.ui.chats.search;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.MessageSelected;
import ru.zenmerex.sianie.databinding.ItemSearchBinding;

public class SearchMessageAdapter extends PagedListAdapter<MessageSelected, RecyclerView.ViewHolder> {
    /**
     * Receives item clicks; clicks are ignored while it is null.
     */
    public SearchMessageAdapterListener listener;
    /**
     * Starts empty, which turns highlighting off in onBindViewHolder.
     */
    private String searchString = "";

    protected SearchMessageAdapter() {
        super(new DiffUtil.ItemCallback<MessageSelected>() {
            @Override
            public boolean areItemsTheSame(MessageSelected oldItem, MessageSelected newItem) {
                // Rows count as the same item when their message ids match; equals then decides
                // whether a row needs a rebind.
                return oldItem.getMessage().getMessageId().equals(newItem.getMessage().getMessageId());
            }

            @Override
            public boolean areContentsTheSame(MessageSelected oldItem, MessageSelected newItem) {
                return oldItem.equals(newItem);
            }
        });

    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    /**
     * Submitting null empties the list; the check skips the call when no list has been submitted.
     */
    public void clear() {
        if (getCurrentList() != null)
            submitList(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root gets explicit full-width, wrap-content layout
        // params here.
        ItemSearchBinding binding = ItemSearchBinding.inflate(LayoutInflater.from(parent.getContext()));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(params);
        return new SearchMessageViewHolder(binding.getRoot(), binding);
    }

    class SearchMessageViewHolder extends RecyclerView.ViewHolder {

        ItemSearchBinding binding;

        public SearchMessageViewHolder(View itemView, ItemSearchBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    public class SearchMessageClickHandler {
        public void onClickMessage(MessageSelected chat) {
            if (listener != null) {
                listener.onClickMessage(chat);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchMessageViewHolder itemHolder = (SearchMessageViewHolder) holder;
        SearchMessageClickHandler clickHandler = new SearchMessageClickHandler();
        itemHolder.binding.setOnItemClick(clickHandler);
        itemHolder.binding.setItem(getItem(position));
        itemHolder.binding.executePendingBindings();

        // highlight the first occurrence of the search string in the message text
        if (!searchString.equals("")) {
            // The match is found case-insensitively. The query "lo" in "Hello" gives begin 2 and
            // end 4, so characters 2 and 3 turn orange. With no match, begin is -1, no span is set
            // and the plain text is shown.
            int beginSearch = getItem(position).getMessage().getText().toLowerCase().indexOf(searchString.toLowerCase());
            int endSearch = beginSearch + searchString.length();
            Spannable spannable = new SpannableString(getItem(position).getMessage().getText());
            int beginSpannable;
            if (beginSearch == -1) {
                beginSpannable = 0;
            } else {
                beginSpannable = beginSearch;
            }
            if (beginSearch != -1 && endSearch != beginSpannable) {
                if (searchString.length() != 0) {
                    spannable.setSpan(new ForegroundColorSpan(itemHolder.binding.getRoot().getResources().getColor(R.color.color_orange)),
                            beginSpannable, endSearch, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Replaces the text set by data binding, so this must come after
            // executePendingBindings.
            itemHolder.binding.messageChat.setText(spannable);
        }
    }

    /**
     * Implemented by SearchActivity to open the chat of a clicked result.
     */
    interface SearchMessageAdapterListener {
        void onClickMessage(final MessageSelected messageSelected);
    }
}
