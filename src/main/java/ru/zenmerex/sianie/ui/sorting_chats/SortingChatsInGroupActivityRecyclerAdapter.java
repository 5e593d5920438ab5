/*
 * Binds sortable chat rows to a RecyclerView and keeps their order in the list it was given. Each
 * row shows a title and up to three images loaded with Picasso. Touching a row's handle asks the
 * DragNDropListener to start a drag. The touch helper's contract callbacks then move rows in that
 * same list and tint the row while it is held. getChatList returns that list, so the owner reads
 * the new order from it after dragging.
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

import timber.log.Timber;

public class SortingChatsInGroupActivityRecyclerAdapter extends RecyclerView.Adapter<SortingChatsInGroupActivityRecyclerAdapter.SortingChatsHolder> implements SortingChatsInGroupTouchHelper.ItemTouchHelperContract {

    /**
     * Holds the caller's list without copying it, so onRowMoved's swaps change the caller's list
     * too.
     */
    private ArrayList<ChatItemForSortingChatActivity> chatList;
    /**
     * Target size for image loads: 24dp high and 36dp wide, converted to pixels once in the
     * constructor.
     */
    private int chatLogoHeight;
    private int chatLogoWidth;
    /**
     * Background of the row while it is being dragged.
     */
    private final int translucentColor;
    /**
     * Background put back on a row when the drag ends.
     */
    private final int defaultBackgroundColor;

    private final DragNDropListener dragNDropListener;

    LayoutInflater inflater;

    /**
     * Keeps the item binding so onBindViewHolder and the row callbacks can reach the row's views.
     */
    class SortingChatsHolder extends RecyclerView.ViewHolder {
        ItemSortingChatsBinding binding;

        SortingChatsHolder(View itemView, ItemSortingChatsBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /**
     * Implemented by the owning activity. It starts a drag for a touched holder and hears about
     * each completed move.
     */
    public interface DragNDropListener {
        void startDragNDrop(SortingChatsHolder sortingChatsHolder);

        void rowMoved();
    }

    SortingChatsInGroupActivityRecyclerAdapter(Context context, DragNDropListener dragNDropListener, ArrayList<ChatItemForSortingChatActivity> list) {
        this.chatList = list;
        this.chatLogoHeight = (int) ViewUtils.dpToPx(context, 24);
        this.chatLogoWidth = (int) ViewUtils.dpToPx(context, 36);
        translucentColor = ContextCompat.getColor(context, R.color.color_green_translucent_sorting_chat);
        defaultBackgroundColor = ContextCompat.getColor(context, R.color.color_background_fragment);
        this.inflater = LayoutInflater.from(context);
        this.dragNDropListener = dragNDropListener;
    }

    @NonNull
    @Override
    public SortingChatsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The binding is inflated without a parent. Layout params come from a second view inflated
        // into parent with attachToRoot false, which gives it RecyclerView.LayoutParams. Those
        // params are then set on the binding root, so the row keeps the item layout's sizes.
        ItemSortingChatsBinding binding = ItemSortingChatsBinding.inflate(inflater);
        View view = inflater.inflate(R.layout.item_sorting_chats, parent, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        binding.getRoot().setLayoutParams(params);
        return new SortingChatsHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SortingChatsHolder holder, int position) {

        ChatItemForSortingChatActivity item = chatList.get(position);
        Timber.e("ITEM: " + item.getTitle());
        // Holders are recycled, so old images are cleared first. Otherwise a row with fewer images
        // could show pictures from the row bound there before.
        ViewUtils.clearImages(holder.binding.imageChat1, holder.binding.imageChat2, holder.binding.imageChat3);
        if (item.getChatImagePathList() != null) {
            // Only sizes 1 to 3 are handled. With any other size the image views stay empty.
            switch (item.getChatImagePathList().size()) {
                case 1:
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    // An empty path skips the load and leaves imageChat1 empty.
                    if (!item.getChatImagePathList().get(0).equals("")) {
                        // Each load is resized to the logo size and center-cropped to fill it.
                        Picasso.get()
                                .load(item.getChatImagePathList().get(0))
                                .resize(chatLogoWidth, chatLogoHeight)
                                .centerCrop()
                                .into(holder.binding.imageChat1);
                    }
                    holder.binding.imageChat2.setVisibility(View.GONE);
                    holder.binding.imageChat3.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    if (!item.getChatImagePathList().get(0).equals("")) {
                        Picasso.get()
                                .load(item.getChatImagePathList().get(0))
                                .resize(chatLogoWidth, chatLogoHeight)
                                .centerCrop()
                                .into(holder.binding.imageChat1);
                    }
                    if (!item.getChatImagePathList().get(1).equals("")) {
                        Picasso.get()
                                .load(item.getChatImagePathList().get(1))
                                .resize(chatLogoWidth, chatLogoHeight)
                                .centerCrop()
                                .into(holder.binding.imageChat2);
                    }
                    holder.binding.imageChat3.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    holder.binding.imageChat2.setVisibility(View.VISIBLE);
                    holder.binding.imageChat3.setVisibility(View.VISIBLE);
                    if (!item.getChatImagePathList().get(0).equals("")) {
                        Picasso.get()
                                .load(item.getChatImagePathList().get(0))
                                .resize(chatLogoWidth, chatLogoHeight)
                                .centerCrop()
                                .into(holder.binding.imageChat1);
                    }
                    if (!item.getChatImagePathList().get(1).equals("")) {
                        Picasso.get()
                                .load(item.getChatImagePathList().get(1))
                                .resize(chatLogoWidth, chatLogoHeight)
                                .centerCrop()
                                .into(holder.binding.imageChat2);
                    }
                    if (!item.getChatImagePathList().get(2).equals("")) {
                        Picasso.get()
                                .load(item.getChatImagePathList().get(2))
                                .resize(chatLogoWidth, chatLogoHeight)
                                .centerCrop()
                                .into(holder.binding.imageChat3);
                    }
                    break;
            }
        }
        holder.binding.chatTitle.setText(item.getTitle());
        // ACTION_DOWN on the handle starts the drag at once, without waiting for a long press.
        // Returning false leaves the event unconsumed, so it keeps going to other handlers.
        holder.binding.sortTouchableArea.setOnTouchListener((v, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                dragNDropListener.startDragNDrop(holder);
                Log.d("myLog", " sortTouchableArea OnTouchListener ");
            }
            return false;
        });
        // The root and clickable-area listeners only log; tapping a row does nothing else.
        holder.binding.rootLayout.setOnClickListener(v -> {
            Log.d("myLog", " rootLayout OnClickListener ");
        });
        holder.binding.clickableArea.setOnClickListener(v -> {
            Log.d("myLog", " clickableArea OnClickListener ");
        });
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Swapping neighbours step by step shifts every row in between by one. For example, moving
        // 0 to 2 in [A, B, C] gives swap(0,1) [B, A, C], then swap(1,2) [B, C, A]. A ends at 2 and
        // B and C move up, the same result as remove and insert.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(chatList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(chatList, i, i - 1);
            }
        }
        // The listener hears of the move before the view is notified.
        dragNDropListener.rowMoved();
        // Moves the row in the view and animates it without rebinding it.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(SortingChatsHolder myViewHolder) {
        // Tints the row that was just picked up.
        myViewHolder.binding.getRoot().setBackgroundColor(translucentColor);
    }

    @Override
    public void onRowClear(SortingChatsHolder myViewHolder) {
        myViewHolder.binding.getRoot().setBackgroundColor(defaultBackgroundColor);
    }

    /**
     * Returns the live backing list, not a copy, in its current dragged order.
     */
    public ArrayList<ChatItemForSortingChatActivity> getChatList() {
        return chatList;
    }
}
