/*
 * Supplies day headers for a message list: items whose creation timestamps fall on the same
 * calendar day share a header id, and a header view binds the message at the given position. It
 * keeps its own copy of the messages, which must be replaced through setMessages whenever the
 * shown list changes so that positions line up.
 */
package ru.zenmerex.sianie.ui.chats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.zenmerex.sianie.beans.Message;
import ru.zenmerex.sianie.databinding.ViewMessageListHeaderBinding;

public class MessagesListDecoration implements StickyHeaderAdapter<MessagesListDecoration.HeaderViewHolder> {
    private List<Message> messages = new ArrayList<>();

    public void setMessages(List<Message> newMessages) {
        // Copies the contents, so later changes to the caller's list are not seen here.
        messages.clear();
        messages.addAll(newMessages);
    }

    @Override
    public long getHeaderId(int position) {
        // created is expected in the form "yyyy-MM-dd HH:mm:ss".
        String d = messages.get(position).getCreated();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dataFormat = new SimpleDateFormat("ddMMyy", Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The parsed date is rewritten as day, month and two-digit year digits and read as a
        // number, so equal ids mean the same day. A day below 10 loses its leading zero in the
        // number.
        return Long.parseLong(dataFormat.format(date));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ViewMessageListHeaderBinding binding = ViewMessageListHeaderBinding.inflate(LayoutInflater.from(parent.getContext()));
        // Inflated without a parent, so the root has no layout params until these wrap-content
        // ones are set.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new HeaderViewHolder(binding.getRoot(),binding);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        // The header is bound with the whole message at this position, not with a precomputed
        // date.
        viewholder.binding.setItem(messages.get(position));
        viewholder.binding.executePendingBindings();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ViewMessageListHeaderBinding binding;
        public HeaderViewHolder(View itemView,ViewMessageListHeaderBinding binding) {
            super(itemView);
            this.binding=binding;
        }
    }
}
