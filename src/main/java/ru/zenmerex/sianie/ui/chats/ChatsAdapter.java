/*
 * Lists ChatSocket items in a RecyclerView, using a plain-chat row or a group row chosen by the
 * chat type of each item's AdminChat. The adapter also keeps one typing marker. setTyping records
 * a row index and a name, and every bind copies that name into the socket message of the marked
 * item. clearTyping sets that message back to null. setChats and clear replace or empty the list
 * and drop the marker, because the stored index only makes sense for the current list. Row clicks
 * reach the listener through a ChatClickHandler given to each row binding.
 */
package ru.zenmerex.sianie.ui.chats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.ChatSocket;
import ru.zenmerex.sianie.databinding.ItemChatBinding;
import ru.zenmerex.sianie.databinding.ItemGroupChatBinding;

public class ChatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index value meaning that no row carries the typing marker.
     */
    private final int NULL_INDEX_SOCKET = -1;


    /**
     * May be null, and clicks are then ignored.
     */
    public GardenChatsAdapterListener listener;
    private ArrayList<ChatSocket> chatSockets = new ArrayList<>();
    /**
     * Position in chatSockets of the chat that is typing, or -1 when no chat is typing.
     */
    private int index = -1;
    /**
     * Name written into the marked item's socket message on each bind.
     */
    private String name;

    private final int TYPE_CHAT = 1;
    private final int TYPE_GROUP = 2;

    /**
     * An item with a null AdminChat or a null type gets a plain row. "Chat" maps to 1 and "Group"
     * maps to 2. Any other type string throws, which stops the list from being laid out.
     */
    @Override
    public int getItemViewType(int position) {
        AdminChat adminChat = chatSockets.get(position).getAdminChat();

        if (adminChat == null || adminChat.getChatType() == null) {
            return TYPE_CHAT;
        }

        if (adminChat.getChatType().equals("Chat")) {
            return TYPE_CHAT;
        } else if (adminChat.getChatType().equals("Group")) {
            return TYPE_GROUP;
        }

        throw new UnsupportedOperationException("Unknown chat type");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without a parent, so the match_parent width is set on them explicitly.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (viewType == TYPE_CHAT) {
            ItemChatBinding itemChatBinding = ItemChatBinding.inflate(inflater);
            View itemView = itemChatBinding.getRoot();
            itemView.setLayoutParams(layoutParams);
            return new GardenChatsViewHolder(itemView, itemChatBinding);
        } else if (viewType == TYPE_GROUP) {
            ItemGroupChatBinding itemGroupChatBinding = ItemGroupChatBinding.inflate(inflater);
            View itemView = itemGroupChatBinding.getRoot();
            itemView.setLayoutParams(layoutParams);
            return new GardenGroupViewHolder(itemView, itemGroupChatBinding);
        }

        throw new UnsupportedOperationException("Unknown chat type");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GardenChatsViewHolder) {
            GardenChatsViewHolder chatsViewHolder = (GardenChatsViewHolder) holder;

            ChatClickHandler buttonClickHandler = new ChatClickHandler();
            chatsViewHolder.binding.setOnItemClick(buttonClickHandler);
            chatsViewHolder.binding.setItem(chatSockets.get(position));
            // The typing name is written into the marked item every time any row is bound, not
            // only when the marked row is bound.
            if (index != NULL_INDEX_SOCKET)
                chatSockets.get(index).setSocketMessage(name);
            // Plain rows keep the time visible when the AdminChat or message is null. Only an empty
            // message hides the time.
            if (chatSockets.get(position).getAdminChat() != null && chatSockets.get(position).getAdminChat().getMessage() != null && chatSockets.get(position).getAdminChat().getMessage().isEmpty()) {
                ((GardenChatsViewHolder) holder).binding.timeChat.setVisibility(View.GONE);
            } else ((GardenChatsViewHolder) holder).binding.timeChat.setVisibility(View.VISIBLE);
            chatsViewHolder.binding.executePendingBindings();
        } else if (holder instanceof GardenGroupViewHolder) {
            GardenGroupViewHolder gardenGroupViewHolder = (GardenGroupViewHolder) holder;

            ChatClickHandler buttonClickHandler = new ChatClickHandler();

            AdminChat adminChat = chatSockets.get(position).getAdminChat();
            gardenGroupViewHolder.binding.setOnItemClick(buttonClickHandler);
            gardenGroupViewHolder.binding.setItem(chatSockets.get(position));
            if (index != NULL_INDEX_SOCKET)
                chatSockets.get(index).setSocketMessage(name);
            // Uses the same rule as plain rows: the time is hidden only when the message is
            // present and empty.
            if (adminChat == null || adminChat.getMessage() == null || !adminChat.getMessage().isEmpty()) {
                gardenGroupViewHolder.binding.timeChat.setVisibility(View.VISIBLE);
            } else {
                gardenGroupViewHolder.binding.timeChat.setVisibility(View.GONE);
            }

            Context context = holder.itemView.getContext();
            // A group row always has a non-null AdminChat, because getItemViewType returns
            // TYPE_GROUP only when the AdminChat and its type are present.
            ArrayList<String> groupImages = adminChat.getGroupImages();
            // Recycled holders may still show a previous group's extra avatars, so all three views
            // are reset before loading.
            restoreAvatarsToDefault(gardenGroupViewHolder.binding.imageChat1
                    , gardenGroupViewHolder.binding.imageChat2
                    , gardenGroupViewHolder.binding.imageChat3);

            // With 1 image only the first avatar is shown, with 2 images the first two, and with 3
            // images all three. Lists of 4 or more images, for example 4, show only the first
            // avatar, because only sizes 2 and 3 reveal the other views.
            if (groupImages != null && !groupImages.isEmpty()) {
                Glide.with(context).load(groupImages.get(0)).into(gardenGroupViewHolder.binding.imageChat1);

                if (groupImages.size() == 3) {
                    gardenGroupViewHolder.binding.imageChat2.setVisibility(View.VISIBLE);
                    gardenGroupViewHolder.binding.imageChat3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(groupImages.get(1)).into(gardenGroupViewHolder.binding.imageChat2);
                    Glide.with(context).load(groupImages.get(2)).into(gardenGroupViewHolder.binding.imageChat3);
                }
                if (groupImages.size() == 2) {
                    gardenGroupViewHolder.binding.imageChat2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(groupImages.get(1)).into(gardenGroupViewHolder.binding.imageChat2);
                }
            }
            gardenGroupViewHolder.binding.executePendingBindings();
        }
    }

    public void restoreAvatarsToDefault(CircularImageView imageView1, CircularImageView imageView2, CircularImageView imageView3) {
        imageView1.setVisibility(View.VISIBLE);
        imageView2.setVisibility(View.GONE);
        imageView3.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return chatSockets.size();
    }

    /**
     * The given items are copied into the adapter's own list, so later changes to the caller's
     * list do not affect the rows.
     */
    public void setChats(@NonNull ArrayList<ChatSocket> adminChats) {
        chatSockets.clear();
        index = NULL_INDEX_SOCKET;
        chatSockets.addAll(adminChats);
        notifyDataSetChanged();
    }

    /**
     * Marks the first row whose AdminChat has this chat id. If nothing matches, the previous index
     * and name stay as they were, but the list is still refreshed. Moving the marker does not
     * reset the message already written on the previously marked item.
     */
    public void setTyping(String idChat, String name) {
        for (int i = 0; i < chatSockets.size(); i++) {
            if (chatSockets.get(i).getAdminChat() != null && chatSockets.get(i).getAdminChat().getChatId().equals(idChat)) {
                index = i;
                this.name = name;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        chatSockets.clear();
        index = NULL_INDEX_SOCKET;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no row is marked. Otherwise it clears the marked item's socket message,
     * drops the marker and refreshes the list.
     */
    public void clearTyping() {
        if (index == NULL_INDEX_SOCKET) {
            return;
        }
        chatSockets.get(index).setSocketMessage(null);
        index = NULL_INDEX_SOCKET;
        notifyDataSetChanged();
    }


    class GardenChatsViewHolder extends RecyclerView.ViewHolder {
        ItemChatBinding binding;

        public GardenChatsViewHolder(View itemView, ItemChatBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    class GardenGroupViewHolder extends RecyclerView.ViewHolder {
        ItemGroupChatBinding binding;

        public GardenGroupViewHolder(View itemView, ItemGroupChatBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /**
     * A new handler is given to every row binding. buttonChat passes the whole item on, while
     * buttonGroup passes only the chat id of its AdminChat.
     */
    public class ChatClickHandler {
        public void buttonChat(ChatSocket object) {
            if (listener != null) {
                listener.onClickChat(object);
            }
        }

        public void buttonGroup(ChatSocket object) {
            if (listener != null) {
                listener.onClickGroupChat(object.getAdminChat().getChatId());
            }
        }
    }

    /**
     * Package-private, so only classes in this package can implement it and receive clicks.
     */
    interface GardenChatsAdapterListener {
        void onClickChat(@NonNull ChatSocket object);

        void onClickGroupChat(@NonNull String chatId);
    }
}
