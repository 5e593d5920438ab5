/*
 * Adapter for the chats list, with one row per NewChat in its own list. The view type comes from
 * each chat's type string: "base" gives TYPE_CHAT and "group" gives TYPE_GROUP. Each type inflates
 * its own item binding and holder. UnsubscribeChatsViewHolder shows the chat image and title. Its
 * subscribe button hands the chat to the listener, which the activity supplies through
 * setListener.
 */
package ru.zenmerex.sianie.ui.chats_unsubscribe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import ru.zenmerex.sianie.beans.NewChat;
import ru.zenmerex.sianie.databinding.ItemChatUnsubscribeBinding;
import ru.zenmerex.sianie.databinding.ItemGroupChatBinding;

public class UnsubscribeChatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<NewChat> unsubscribeChats = new ArrayList<>();
    private UnsubscribeChatsAdapterListener listener;

    public void setListener(UnsubscribeChatsAdapterListener listener) {
        this.listener = listener;
    }

    private final int TYPE_CHAT = 1;
    private final int TYPE_GROUP = 2;

    /**
     * A "group" chat gives 2. A "base" chat, a null element or any other type string all fall back
     * to 1, TYPE_CHAT.
     */
    @Override
    public int getItemViewType(int position) {
        NewChat chat = unsubscribeChats.get(position);

        if (chat != null) {
            boolean isBaseChat = chat.getType().equals("base");
            boolean isGroupChat = chat.getType().equals("group");

            if (isBaseChat) {
                return TYPE_CHAT;
            } else if (isGroupChat) {
                return TYPE_GROUP;
            }
        }

        return TYPE_CHAT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Explicit params are needed because inflate(inflater) has no parent to supply them;
        // without them the row would not stretch to the list's full width.
        final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

        if (viewType == TYPE_CHAT) {
            ItemChatUnsubscribeBinding binding = ItemChatUnsubscribeBinding.inflate(inflater);
            binding.getRoot().setLayoutParams(layoutParams);

            return new UnsubscribeChatsViewHolder(binding.getRoot(), binding);
        }

        else if (viewType == TYPE_GROUP) {
            ItemGroupChatBinding binding = ItemGroupChatBinding.inflate(inflater);
            binding.getRoot().setLayoutParams(layoutParams);

            return new GardenGroupViewHolder(binding.getRoot(), binding);
        }

        else {
            // getItemViewType returns only 1 or 2, so this branch is not reached with view types
            // produced by this adapter.
            throw new UnsupportedOperationException("Unknown chat type");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UnsubscribeChatsViewHolder) {
            ((UnsubscribeChatsViewHolder)holder).bind(unsubscribeChats.get(position));
        }

        else if (holder instanceof GardenGroupViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        return unsubscribeChats.size();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not alter the rows. notifyDataSetChanged then rebinds every visible row.
     */
    public void setChats (ArrayList<NewChat> chats) {
        unsubscribeChats.clear();

        unsubscribeChats.addAll(chats);

        notifyDataSetChanged();
    }

    class UnsubscribeChatsViewHolder extends RecyclerView.ViewHolder {
        ItemChatUnsubscribeBinding binding;

        UnsubscribeChatsViewHolder(View itemView, ItemChatUnsubscribeBinding binding) {
            super(itemView);

            this.binding = binding;
        }

        /**
         * Called for each position as holders are recycled, so the image, title and click lambda
         * are all replaced to match the current chat.
         */
        void bind (NewChat chat) {
            Glide.with(binding.getRoot().getContext())
                    .load(chat.getChatImage())
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imageChat);

            binding.titleChat.setText(chat.getTitle());

            binding.btnSubscribe.setOnClickListener(view -> {
                listener.onSubscribeClick(chat);
            });
        }
    }

    class GardenGroupViewHolder extends RecyclerView.ViewHolder {
        ItemGroupChatBinding binding;

        GardenGroupViewHolder(View itemView, ItemGroupChatBinding binding) {
            super(itemView);

            this.binding = binding;
        }
    }

    /**
     * Implemented by the activity, which opens the confirmation dialog.
     */
    interface UnsubscribeChatsAdapterListener {
        void onSubscribeClick (NewChat unsubscribeChat);
    }
}
