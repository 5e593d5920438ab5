/*
 * Shows the sortable chat rows and keeps their order in the list it was given, reordering that
 * list in place as rows are dragged. Each row shows a title, up to three logo images loaded by
 * Picasso, a drag handle that starts a drag on touch down through DragNDropListener, and click
 * targets that report the item to ChatItemClickListener. onRowMoved, from the touch helper
 * contract, bubbles the moved row through the list, tells the listener and notifies the
 * RecyclerView; onRowSelected and onRowClear tint the dragged row and restore it. getChatList
 * hands the current order back to the activity when it saves.
 */
package ru.zenmerex.sianie.ui.sorting_chats;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.ChatItemForSortingChatActivity;
import ru.zenmerex.sianie.databinding.ItemSortingChatsBinding;
import ru.zenmerex.sianie.utils.ViewUtils;

public class SortingChatsActivityRecyclerAdapter extends RecyclerView.Adapter<SortingChatsActivityRecyclerAdapter.SortingChatsHolder>
        implements SortingChatsTouchHelper.ItemTouchHelperContract {

    private final DragNDropListener dragNDropListener;
    /**
     * Kept by reference and not copied; its order is the order that gets saved.
     */
    private ArrayList<ChatItemForSortingChatActivity> chatList;
    /**
     * Background shown while a row is dragged; defaultBackgroundColor puts the normal one back.
     */
    private final int translucentColor;
    private final int defaultBackgroundColor;
    private int chatLogoHeight;
    private int chatLogoWidth;
    private LayoutInflater inflater;
    private ChatItemClickListener chatItemClickListener;

    SortingChatsActivityRecyclerAdapter(Context context,
                                        DragNDropListener dragNDropListener,
                                        ArrayList<ChatItemForSortingChatActivity> chatList) {

        this.chatList = chatList;
        Log.d("myLog", " SortingChatsActivityRecyclerAdapter chatList " + chatList.toString());

        // Logo target size, 36 by 24 dp, converted to pixels once and used for every Picasso
        // resize.
        chatLogoHeight = (int) ViewUtils.dpToPx(context, 24);
        chatLogoWidth = (int) ViewUtils.dpToPx(context, 36);
        translucentColor = ContextCompat.getColor(context, R.color.color_green_translucent_sorting_chat);
        defaultBackgroundColor = ContextCompat.getColor(context, R.color.color_background_fragment);
        inflater = LayoutInflater.from(context);
        this.dragNDropListener = dragNDropListener;
    }

    @NonNull
    @Override
    public SortingChatsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding's root is inflated without a parent, so it has no RecyclerView layout
        // params. A second inflation against the parent supplies them, and only those params are
        // kept.
        ItemSortingChatsBinding itemSortingChatsBinding = ItemSortingChatsBinding.inflate(inflater);

        View fMainLayout = inflater.inflate(R.layout.item_sorting_chats, parent, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) fMainLayout.getLayoutParams();

        View view = itemSortingChatsBinding.getRoot();
        view.setLayoutParams(layoutParams);
        return new SortingChatsHolder(view, itemSortingChatsBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull SortingChatsActivityRecyclerAdapter.SortingChatsHolder holder,
                                 int position) {

        ChatItemForSortingChatActivity item = chatList.get(position);

        // Holders are recycled, so old logos are cleared before the new ones load.
        ViewUtils.clearImages(holder.binding.imageChat1, holder.binding.imageChat2, holder.binding.imageChat3);

        // Path count decides how many logo views are filled: one, two or three. For any other
        // count the image views are left empty.
        if (item.getChatImagePathList() != null) {
            switch (item.getChatImagePathList().size()) {
                case 0:
                    break;
                case 1:
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);

                    // Empty paths are skipped, and the view is left empty.
                    if (!item.getChatImagePathList().get(0).equals("")) {
                        // Picasso scales each image to the logo size and center-crops it, so any
                        // image that does not match the frame's aspect is trimmed to fill it.
                        Picasso.get().load(item.getChatImagePathList().get(0))
                                .resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat1);
                    }

                    holder.binding.imageChat2.setVisibility(View.GONE);
                    holder.binding.imageChat3.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);

                    if (!item.getChatImagePathList().get(0).equals("")) {
                        Picasso.get().load(item.getChatImagePathList().get(0))
                                .resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat1);
                    }
                    if (!item.getChatImagePathList().get(1).equals("")) {
                        Picasso.get().load(item.getChatImagePathList().get(1))
                                .resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat2);
                    }

                    holder.binding.imageChat3.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    holder.binding.imageChat3.setVisibility(View.VISIBLE);

                    if (!item.getChatImagePathList().get(0).equals("")) {
                        Picasso.get().load(item.getChatImagePathList().get(0))
                                .resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat1);
                    }
                    if (!item.getChatImagePathList().get(1).equals("")) {
                        Picasso.get().load(item.getChatImagePathList().get(1))
                                .resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat2);
                    }
                    if (!item.getChatImagePathList().get(2).equals("")) {
                        Picasso.get().load(item.getChatImagePathList().get(2))
                                .resize(chatLogoWidth, chatLogoHeight).centerCrop().into(holder.binding.imageChat3);
                    }
                    break;
            }
        }
        holder.binding.chatTitle.setText(item.getTitle());

        // Only ACTION_DOWN starts a drag. Returning false leaves the event to the view's own
        // handling, so the click listener on this area can still fire.
        holder.binding.sortTouchableArea.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dragNDropListener.startDragNDrop(holder);
                Log.d("myLog", " sortTouchableArea OnTouchListener ");
                return false;
            }
            return false;
        });

        // The same item is reported from the whole row, the clickable area and the handle; with no
        // listener set, these clicks only log.
        holder.binding.rootLayout.setOnClickListener(v -> {
            if (chatItemClickListener != null) {
                chatItemClickListener.itemClick(item);
                Log.d("myLog", " chatItemClickListener.itemClick(item); ");
            }
            Log.d("myLog", " rootLayout OnClickListener ");
        });

        holder.binding.clickableArea.setOnClickListener(v -> {
            if (chatItemClickListener != null) {
                chatItemClickListener.itemClick(item);
                Log.d("myLog", " chatItemClickListener.itemClick(item); ");
            }
            Log.d("myLog", " clickableArea OnClickListener ");
        });

        holder.binding.sortTouchableArea.setOnClickListener(v -> {
            if (chatItemClickListener != null) {
                chatItemClickListener.itemClick(item);
                Log.d("myLog", " chatItemClickListener.itemClick(item); ");
            }
            Log.d("myLog", " sortTouchableArea OnClickListener ");
        });
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Swapping one step at a time moves the row and shifts the rows between by one. For
        // example, moving from 0 to 2 on [A,B,C] swaps 0-1, then 1-2, giving [B,C,A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(chatList, i, i + 1);
            }
        } else {
            // Moving up bubbles the row the other way. For example, moving from 2 to 0 on [A,B,C]
            // gives [C,A,B].
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(chatList, i, i - 1);
            }
        }
        // Reported on every call, which lets the activity enable saving.
        dragNDropListener.rowMoved();
        // notifyItemMoved moves the existing views, and their listeners hold the item rather than
        // a position, so clicks still report the right chat.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(SortingChatsHolder holder) {
        holder.binding.getRoot().setBackgroundColor(translucentColor);
    }

    @Override
    public void onRowClear(SortingChatsHolder holder) {
        holder.binding.getRoot().setBackgroundColor(defaultBackgroundColor);
    }

    /**
     * Returns the live list rather than a copy, so its order reflects every drag so far.
     */
    public ArrayList<ChatItemForSortingChatActivity> getChatList() {
        return chatList;
    }

    /**
     * Optional; item clicks are ignored while it is unset.
     */
    void setChatItemClickListener(ChatItemClickListener chatItemClickListener) {
        this.chatItemClickListener = chatItemClickListener;
    }

    /**
     * Keeps the row binding so onBindViewHolder and the drag callbacks can reach the row's views.
     */
    class SortingChatsHolder extends RecyclerView.ViewHolder {

        ItemSortingChatsBinding binding;

        SortingChatsHolder(View itemView, ItemSortingChatsBinding binding) {
            super(itemView);

            this.binding = binding;
        }
    }

    /**
     * Implemented by the host: startDragNDrop begins a drag for the touched holder, and rowMoved
     * reports each reorder.
     */
    public interface DragNDropListener {
        void startDragNDrop(SortingChatsActivityRecyclerAdapter.SortingChatsHolder holder);
        void rowMoved();
    }

    public interface ChatItemClickListener {
        void itemClick(ChatItemForSortingChatActivity chatItem);
    }
}
