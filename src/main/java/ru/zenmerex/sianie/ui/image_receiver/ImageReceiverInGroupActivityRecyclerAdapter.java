/*
 * Binds a list of chat items to rows that show a title and up to three small logos, loading each
 * logo with Picasso into a fixed-size, center-cropped box. The constructor converts the logo size
 * from dp to pixels once, onCreateViewHolder builds a row whose binding is kept in ChatsHolder,
 * and onBindViewHolder fills that binding for one position. The adapter keeps the list reference
 * it is given, so changes made to that list through getChatList show up in getItemCount and in
 * binding. Row clicks go to the listener set by setChatItemClickListener, if there is one.
 */
package ru.zenmerex.sianie.ui.image_receiver;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.ChatItemForImageReceiverActivity;
import ru.zenmerex.sianie.databinding.ItemChatInImageReceiverBinding;
import ru.zenmerex.sianie.utils.ViewUtils;

import timber.log.Timber;

public class ImageReceiverInGroupActivityRecyclerAdapter extends RecyclerView.Adapter<ImageReceiverInGroupActivityRecyclerAdapter.ChatsHolder> {

    /**
     * Held by reference, not copied, so the caller's list and this adapter see the same items.
     */
    private ArrayList<ChatItemForImageReceiverActivity> chatList;
    /**
     * Null until setChatItemClickListener is called; until then a click is only logged.
     */
    private ChatItemClickListener chatItemClickListener = null;
    /**
     * Target size in pixels for every logo, computed once in the constructor from 24 dp tall by 36
     * dp wide, so Picasso resizes each image to the same box.
     */
    private int chatLogoHeight;
    private int chatLogoWidth;

    LayoutInflater inflater;

    public interface ChatItemClickListener {

        void itemClick(ChatItemForImageReceiverActivity item);
    }

    ImageReceiverInGroupActivityRecyclerAdapter(Context context, ArrayList<ChatItemForImageReceiverActivity> chatList) {
        this.chatList = chatList;
        this.chatLogoHeight = (int)ViewUtils.dpToPx(context, 24);
        this.chatLogoWidth = (int)ViewUtils.dpToPx(context, 36);
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ChatsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated without a parent, so its root has no layout params of its own.
        // The layout is inflated a second time against the parent only to get
        // RecyclerView.LayoutParams, which are copied onto the binding's root, and that second
        // view is then dropped.
        final ItemChatInImageReceiverBinding binding = ItemChatInImageReceiverBinding.inflate(inflater);

        final View root = inflater.inflate(R.layout.item_chat_in_image_receiver, parent, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)root.getLayoutParams();
        binding.getRoot().setLayoutParams(params);

        return new ChatsHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(ChatsHolder holder, int position) {
        ChatItemForImageReceiverActivity chatItem = chatList.get(position);
        Timber.e("ITEM: " + chatItem.getTitle());

        // Rows are recycled, so the logos of the item last shown in this holder are cleared first;
        // otherwise a row with fewer or empty paths would keep the old pictures.
        ViewUtils.clearImages(holder.binding.imageChat1, holder.binding.imageChat2, holder.binding.imageChat3);
        // A null path list skips all logo work and leaves the row with only its title. The count
        // picks how many of the three slots get an image: with two paths, slots 1 and 2 are loaded
        // and slot 3 is hidden. A count of 0 or above 3 falls to default and loads nothing.
        if (chatItem.getChatImagePathList() != null) {
            int chatCount = chatItem.getChatImagePathList().size();
            switch (chatCount) {
                case 1:
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    // An empty path means no logo for this slot, so the slot stays cleared instead
                    // of Picasso being asked to load an empty string.
                    if (!chatItem.getChatImagePathList().get(0).equals("")) {
                        Picasso.get().load(chatItem.getChatImagePathList().get(0)).resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat1);
                    }
                    holder.binding.imageChat2.setVisibility(View.GONE);
                    holder.binding.imageChat3.setVisibility(View.GONE);
                    break;

                case 2:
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

                case 3:
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    holder.binding.imageChat3.setVisibility(View.VISIBLE);
                    if (!(chatItem.getChatImagePathList().get(0).equals(""))) {
                        Picasso.get().load(chatItem.getChatImagePathList().get(0)).resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat1);
                    }
                    if (!(chatItem.getChatImagePathList().get(1).equals(""))) {
                        Picasso.get().load(chatItem.getChatImagePathList().get(1)).resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat2);
                    }
                    if (!(chatItem.getChatImagePathList().get(2).equals(""))) {
                        Picasso.get().load(chatItem.getChatImagePathList().get(2)).resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat3);
                    }
                    break;

                default:
                    break;
            }
        }

        holder.binding.chatTitle.setText(chatItem.getTitle());

        // The lambda captures the item from this bind, so a click reports that item. The listener
        // field is read at click time, so a listener set after binding still receives clicks.
        holder.binding.rootLayout.setOnClickListener(v -> {
            Log.d("myLog", " ImageReceiverInGroupActivityRecyclerAdapter OnClickListener ");
            if (chatItemClickListener != null) {
                chatItemClickListener.itemClick(chatItem);
                Log.d("myLog", " chatItemClickListener.itemClick(item); ");
            } else {
                Log.d("myLog", " ImageReceiverInGroupActivityRecyclerAdapter chatItemClickListener == null ");
            }
        });
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    class ChatsHolder extends RecyclerView.ViewHolder {
        ItemChatInImageReceiverBinding binding;
        ChatsHolder(View view, ItemChatInImageReceiverBinding binding) {
            super(view);
            this.binding = binding;
        }
    }

    /**
     * Returns the same list the adapter binds from, not a copy.
     */
    public ArrayList<ChatItemForImageReceiverActivity> getChatList() {
        return chatList;
    }

    void setChatItemClickListener(final ChatItemClickListener chatItemClickListener) {
        this.chatItemClickListener = chatItemClickListener;
    }
}
