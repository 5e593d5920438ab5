/*
 * Shows guides in a RecyclerView using the ItemGuideBinding row layout and passes a tap on a guide
 * to the listener. setGuides replaces the whole list and redraws it, and each bind gives the row a
 * fresh click handler and its guide.
 */
package ru.zenmerex.sianie.ui.chats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.zenmerex.sianie.beans.Guide;
import ru.zenmerex.sianie.databinding.ItemGuideBinding;

public class GuidesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list: setGuides copies the elements in, so later changes to the caller's
     * list are not seen.
     */
    private ArrayList<Guide> guidesList = new ArrayList<>();

    public GuidesAdapterListener listener;

    interface GuidesAdapterListener {
        void onClickGuide(final Guide guide);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGuideBinding itemBinding = ItemGuideBinding.inflate(LayoutInflater.from(parent.getContext()));
        // Rows are inflated without a parent, so their layout parameters are set here to wrap
        // content.
        itemBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new GuidesViewHolder(itemBinding.getRoot(), itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GuidesViewHolder viewHolder = (GuidesViewHolder) holder;
        GuidesAdapter.GuideClickHandler handler = new GuidesAdapter.GuideClickHandler();
        viewHolder.binding.setOnItemClick(handler);
        viewHolder.binding.setItem(guidesList.get(position));
        // Applies the new guide now rather than on the next frame, so a recycled row never shows
        // its old item.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return guidesList.size();
    }

    public void setGuides(ArrayList<Guide> list) {
        guidesList.clear();
        guidesList.addAll(list);
        notifyDataSetChanged();
    }

    class GuidesViewHolder extends RecyclerView.ViewHolder {

        ItemGuideBinding binding;

        GuidesViewHolder(View itemView, ItemGuideBinding itemBinding) {
            super(itemView);
            binding = itemBinding;
        }
    }

    public class GuideClickHandler {
        public void onClickGuide(Guide guide) {
            // A tap made before a listener is set is ignored.
            if (listener != null) {
                listener.onClickGuide(guide);
            }
        }
    }

}
