/*
 * Shows favourite messages in a paged RecyclerView with a sticky header for each calendar day,
 * highlights the first match of the current search text in each message, and forwards taps to a
 * MessageAdapterListener. Each row binds its FavouriteMessageSelected item and a fresh
 * FavouriteClickHandler through data binding. The handler reads the adapter's listener and
 * setOnClick flag only when a click arrives, so changing them takes effect without rebinding.
 * Selection lives in each item's selected flag, which setSelected toggles before redrawing every
 * row, and the sticky header adapter groups rows by getHeaderId.
 */
package ru.zenmerex.sianie.ui.favourite;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.FavouriteMessage;
import ru.zenmerex.sianie.beans.FavouriteMessageSelected;
import ru.zenmerex.sianie.databinding.ItemFavouriteBinding;
import ru.zenmerex.sianie.databinding.ViewMessageListHeaderGreenBinding;
import ru.zenmerex.sianie.ui.chats.StickyHeaderAdapter;

public class FavouritesPagedListAdapter extends PagedListAdapter<FavouriteMessageSelected, RecyclerView.ViewHolder> implements StickyHeaderAdapter<FavouritesPagedListAdapter.HeaderViewHolder> {

    /**
     * The click handler checks this for null before its attachment, long-click and show-origin
     * calls.
     */
    public MessageAdapterListener listener;
    /**
     * When true, a plain tap is handled like a long press; see FavouriteClickHandler.onClick.
     */
    private boolean setOnClick = false;
    /**
     * Empty means no highlighting. Rows pick up a new value through setSearchString only the next
     * time they are bound.
     */
    private String searchString = "";

    protected FavouritesPagedListAdapter() {
        // Rows are matched by favourite message id, so a reloaded page keeps rows in place when
        // their ids are unchanged; content equality is left to the item's equals.
        super(new DiffUtil.ItemCallback<FavouriteMessageSelected>() {
            @Override
            public boolean areItemsTheSame(@NonNull FavouriteMessageSelected oldItem, @NonNull FavouriteMessageSelected newItem) {
                return oldItem.getMessage().getFavouriteMessageId().equals(newItem.getMessage().getFavouriteMessageId());            }

            @Override
            public boolean areContentsTheSame(@NonNull FavouriteMessageSelected oldItem, @NonNull FavouriteMessageSelected newItem) {
                return oldItem.equals(newItem);
            }
        });

    }

    public void setSearchString(String s) {
        this.searchString = s;
    }

    public void setSetOnClick(boolean b) {
        this.setOnClick = b;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so the layout params of the XML root are not applied; the
        // explicit MATCH_PARENT width below makes each row span the list.
        ItemFavouriteBinding binding = ItemFavouriteBinding.inflate(layoutInflater);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(lp);
        return new ChatMessageViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavouriteClickHandler handler = new FavouriteClickHandler();
        FavouritesPagedListAdapter.ChatMessageViewHolder viewHolder =(FavouritesPagedListAdapter.ChatMessageViewHolder) holder;
        FavouriteMessage favouriteMessage = getItem(position).getMessage();

        int indexOfSearchMessage;
        ItemFavouriteBinding binding = viewHolder.binding;

        // Reflects the item's own selected flag, which setSelected toggles.
        if (getItem(position).isSelected()){
            binding.myMessageBackround.setVisibility(View.VISIBLE);
        } else {
            binding.myMessageBackround.setVisibility(View.GONE);
        }

        // A row whose text is empty hides the text view entirely.
        if (getItem(position).getMessage().getText().isEmpty()) {
            binding.message.setVisibility(View.GONE);
        } else {
            binding.message.setVisibility(View.VISIBLE);
        }

        // Matching ignores case: for the text "Hello World" and the search "wor", indexOf on the
        // lowercased text gives 6, and setHighlight colours characters 6 to 8 of the original
        // text.
        if (!searchString.equals("")) {
            indexOfSearchMessage = favouriteMessage.getText().toLowerCase().indexOf(searchString.toLowerCase());
            Spannable spannable = setHighlight(binding.getRoot().getContext(), favouriteMessage.getText(), indexOfSearchMessage);
            binding.message.setText(spannable);
        } else {
            binding.message.setText(favouriteMessage.getText());
        }
        binding.setOnItemClick(handler);
        binding.setItem(getItem(position));
        binding.executePendingBindings();
    }

    /**
     * search holds the message text, not the search string; the span starts at the match index and
     * runs for searchString.length() characters. An index of -1 (no match) returns the text
     * unstyled.
     */
    private Spannable setHighlight(Context context, String search, int indexOfSearchMessage) {
        int start = indexOfSearchMessage;
        int end = indexOfSearchMessage + searchString.length();
        if (start == -1) {
            return new SpannableString(search);
        }
        Spannable spannableString = new SpannableString(search);
        spannableString.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_orange)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    class ChatMessageViewHolder extends RecyclerView.ViewHolder {

        ItemFavouriteBinding binding;

        public ChatMessageViewHolder(View view, ItemFavouriteBinding binding) {
            super(view);
            this.binding = binding;
        }
    }

    /**
     * Toggles the item's flag in place. The diff callback never sees this change, so
     * notifyDataSetChanged is what redraws the selection background.
     */
    public void setSelected(ru.zenmerex.sianie.beans.FavouriteMessageSelected messageSelected) {
        if (!messageSelected.isSelected()) {
            messageSelected.setSelected(true);
        } else {
            messageSelected.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Reads the favourite's creation time as "yyyy-MM-dd HH:mm:ss", writes it back as day, month
     * and two-digit year digits, and parses those as a number, so all favourites from the same
     * calendar day share one header id. Long.parseLong drops a leading zero of the day, which does
     * not change the grouping.
     */
    @Override
    public long getHeaderId(int position) {
        String msgCreated = getItem(position).getMessage().getFavouriteCreated();
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat writeFormat = new SimpleDateFormat("ddMMyy", Locale.getDefault());
        Date date = null;
        try {
            date = readFormat.parse(msgCreated);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Long.parseLong(writeFormat.format(date));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewMessageListHeaderGreenBinding headerBinding = ViewMessageListHeaderGreenBinding.inflate(layoutInflater);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        headerBinding.getRoot().setLayoutParams(lp);
        return new HeaderViewHolder(headerBinding.getRoot(), headerBinding);
    }

    /**
     * The header binds the message at the given position, so it shows that message's data.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int position) {
        viewHolder.binding.setItem(getItem(position).getMessage());
        viewHolder.binding.executePendingBindings();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        ViewMessageListHeaderGreenBinding binding;

        public HeaderViewHolder(View view, ViewMessageListHeaderGreenBinding headerBinding) {
            super(view);
            binding = headerBinding;
        }
    }


    /**
     * Created anew for each bound row; it holds no state of its own and reads listener and
     * setOnClick from the adapter at click time.
     */
    public class FavouriteClickHandler {

        public FavouriteClickHandler() {

        }


        public void onAttachClick(FavouriteMessageSelected message) {
            if (listener != null) {
                listener.onClickAttachment(message);
            }
        }

        public boolean onLongMessageClick(FavouriteMessageSelected message) {
            if (listener != null) {
                listener.onLongClickMessage(message);
            }
            // Returns false whatever the listener does.
            return false;
        }

        /**
         * Only when setOnClick is true is the tap passed to onLongClickMessage, so the listener
         * cannot tell it apart from a long press.
         */
        public void onClick(FavouriteMessageSelected favouriteMessage) {
            if (setOnClick) {
                listener.onLongClickMessage(favouriteMessage);
            }
        }

        public void showOrigin(FavouriteMessageSelected message) {
            if (listener != null) {
                listener.onShowOriginClick(message);
            }
        }
    }

    /**
     * Assigned to listener; each method receives the whole item, selection flag included.
     */
    interface MessageAdapterListener {

        void onLongClickMessage(final FavouriteMessageSelected message);

        void onClickAttachment(final FavouriteMessageSelected message);

        void onShowOriginClick(final FavouriteMessageSelected message);
    }
}
