/*
 * Adapter for the share-target chat list. Each row shows a chat title and up to three small chat
 * images loaded with Picasso, and a tap on the row goes to the ChatItemClickListener set by the
 * activity. The list is the same object the activity fills, so getItemCount and onBindViewHolder
 * read the activity's current rows. Image sizes are computed once in the constructor and reused
 * for every bind.
 */
package ru.zenmerex.sianie.ui.image_receiver;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.ChatItemForImageReceiverActivity;
import ru.zenmerex.sianie.databinding.ItemChatInImageReceiverBinding;
import ru.zenmerex.sianie.utils.ViewUtils;

public class ImageReceiverActivityRecyclerAdapter extends RecyclerView.Adapter<ImageReceiverActivityRecyclerAdapter.ChatListHolder> {

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; changes the owner makes to this list show up in getItemCount
     * and in binding.
     */
    private ArrayList<ChatItemForImageReceiverActivity> chatList;

    /**
     * Target size in pixels for the Picasso resize, 24 dp high and 36 dp wide, converted once with
     * ViewUtils.dpToPx.
     */
    private int chatLogoHeight;
    private int chatLogoWidth;


    /**
     * Null until setChatItemClickListener is called; until then a tap only logs.
     */
    private ChatItemClickListener chatItemClickListener;

    /**
     * Implemented by ImageReceiverActivity to receive the chat item of a tapped row.
     */
    public interface ChatItemClickListener {
        void itemClick(ChatItemForImageReceiverActivity chatItem);
    }

    ImageReceiverActivityRecyclerAdapter(Context context, ArrayList<ChatItemForImageReceiverActivity> chatList) {
        this.chatList = chatList;
        // chatList must not be null: it is logged here and sized in getItemCount.
        Log.d("myLog", " SortingChatsActivityRecyclerAdapter chatList " + chatList.toString());//проверяем принесли ли мы данные
        //определяем размер, до которого будем резать изображение
        chatLogoHeight = (int) ViewUtils.dpToPx(context, 24);
        chatLogoWidth = (int) ViewUtils.dpToPx(context, 36);

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ChatListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A binding inflated without a parent has no RecyclerView.LayoutParams. A second inflation
        // against parent supplies those params, they are copied onto the binding root, and only
        // the binding root becomes the row.
        ItemChatInImageReceiverBinding binding = ItemChatInImageReceiverBinding.inflate(inflater);

        View view = inflater.inflate(R.layout.item_chat_in_image_receiver, parent, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        binding.getRoot().setLayoutParams(layoutParams);

        return new ChatListHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(ChatListHolder holder, int position) {
        ChatItemForImageReceiverActivity chatItem = chatList.get(position);

        //рендеринг изображений
        ViewUtils.clearImages(holder.binding.imageChat1, holder.binding.imageChat2, holder.binding.imageChat3);
        // The image views are reset just before this because holders are reused across rows; a
        // slot whose path is empty stays as reset. When the path list is null, only that reset
        // happens, and slot visibility stays as the holder last had it.
        if (chatItem.getChatImagePathList() != null) {

            // The list size decides how many of imageChat1..3 are shown. Sizes above 3 show
            // the first three images; size 0 hides imageChat2 and imageChat3.
            switch (Math.min(chatItem.getChatImagePathList().size(), 3)) {
                case 0: {
                    holder.binding.imageChat2.setVisibility(View.GONE);
                    holder.binding.imageChat3.setVisibility(View.GONE);
                    break;
                }
                case 1: {
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    // An empty path is skipped because Picasso does not accept an empty path
                    // string. The slot is then left empty.
                    if (!chatItem.getChatImagePathList().get(0).equals("")) {
                        Picasso.get().load(chatItem.getChatImagePathList().get(0)).resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat1);

                    }
                    holder.binding.imageChat2.setVisibility(View.GONE);
                    holder.binding.imageChat3.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    if (!chatItem.getChatImagePathList().get(0).equals("")) {
                        Picasso.get().load(chatItem.getChatImagePathList().get(0)).resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat1);

                    }
                    if (!chatItem.getChatImagePathList().get(1).equals("")) {
                        Picasso.get().load(chatItem.getChatImagePathList().get(1)).resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat2);

                    }
                    holder.binding.imageChat3.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    holder.binding.imageChat3.setVisibility(View.VISIBLE);
                    if (!chatItem.getChatImagePathList().get(0).equals("")) {
                        Picasso.get().load(chatItem.getChatImagePathList().get(0)).resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat1);

                    }
                    if (!chatItem.getChatImagePathList().get(1).equals("")) {
                        Picasso.get().load(chatItem.getChatImagePathList().get(1)).resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat2);

                    }
                    if (!chatItem.getChatImagePathList().get(2).equals("")) {
                        Picasso.get().load(chatItem.getChatImagePathList().get(2)).resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat3);

                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }

        //текст
        holder.binding.chatTitle.setText(chatItem.getTitle());

        // Returning false leaves the touch unconsumed, so normal handling of the event goes on.
        holder.binding.sortTouchableArea.setOnTouchListener((view, motionEvent) -> {
            return false;
        });

        // Set again on every bind, so a tap reports the item currently bound to this holder.
        holder.binding.rootLayout.setOnClickListener(view -> {
            if (chatItemClickListener != null) {
                chatItemClickListener.itemClick(chatItem);
                Log.d("myLog", " chatItemClickListener.itemClick(item); ");
            }
            Log.d("myLog", " rootLayout OnClickListener ");
        });


    }

    // возвращаем количество элементов массива
    @Override
    public int getItemCount() {
        return chatList.size();
    }


    //getter чатов
    public ArrayList<ChatItemForImageReceiverActivity> getChatList() {
        // Returns the same list object the adapter reads, not a copy.
        return chatList;
    }

    /**
     * The field is read at click time, so a listener set after rows were bound still receives
     * their taps.
     */
    void setChatItemClickListener(ChatItemClickListener chatItemClickListener) {
        this.chatItemClickListener = chatItemClickListener;
    }

    /**
     * Keeps the row's binding so onBindViewHolder reaches its views directly.
     */
    class ChatListHolder extends RecyclerView.ViewHolder {

        ItemChatInImageReceiverBinding binding;

        ChatListHolder(View rootView, ItemChatInImageReceiverBinding binding) {
            super(rootView);
            this.binding = binding;
        }
    }
}
