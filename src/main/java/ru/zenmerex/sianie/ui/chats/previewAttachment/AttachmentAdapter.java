/*
 * Backs a list of attachment previews held as FileModel objects and drawn through data-bound rows.
 * setAttachments replaces the whole list, while setSelected, removeAttachment and
 * setVisibilityToProgressBar change items in place on the same model objects the caller passed in.
 * Each bound row gets a click handler that forwards item clicks and remove taps to the public
 * listener, if one is set.
 */
package ru.zenmerex.sianie.ui.chats.previewAttachment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.FileModel;
import ru.zenmerex.sianie.databinding.ItemAttacmentBinding;

public class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<FileModel> uriList = new ArrayList<>();

    private ArrayList<Boolean> progressBarVisibilityList = new ArrayList<>();
    public AttachmentsAdapterListener listener;
    /**
     * Read only when a row is created, so changing it later affects only rows created afterwards.
     */
    private boolean needShowRemoveAttachment = true;

    public void setNeedShowRemoveAttachment(boolean needShowRemoveAttachment) {
        this.needShowRemoveAttachment = needShowRemoveAttachment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAttacmentBinding binding = ItemAttacmentBinding.inflate(LayoutInflater.from(parent.getContext()));
        if (!needShowRemoveAttachment) {
            binding.attachmentRemove.setVisibility(View.GONE);
        }
        // The binding was inflated without a parent, so the row gets WRAP_CONTENT layout params
        // here.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new AttachmentViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AttachmentViewHolder viewHolder = (AttachmentViewHolder) holder;
        viewHolder.binding.attachmentImage.setBackground(
                ContextCompat.getDrawable(viewHolder.binding.getRoot().getContext(), R.drawable.rounded_attachment_background)
        );
        AttachmentClickHandler clickHandler = new AttachmentClickHandler();
        viewHolder.binding.setOnItemClick(clickHandler);
        viewHolder.binding.setItem(uriList.get(position));
        // Applies the item and handler now rather than on the next frame, so a recycled row does
        // not briefly show its previous item.
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Пробрасываем список вложений
     * @param uriList список вложений
     */
    public void setAttachments(ArrayList<FileModel> uriList){
        // Copies into the adapter's own list, so later adds or removes on the caller's list do not
        // affect it; the FileModel objects themselves are shared.
        this.uriList.clear();
        this.uriList.addAll(uriList);
        notifyDataSetChanged();
    }

    public void setVisibilityToProgressBar(int pos, boolean visibility) {
        // Sets the loading flag on the model at pos; pos must be within the current list.
        uriList.get(pos).setLoading(visibility);
    }

    public void setSelected(FileModel uri) {
        // Clears other selections only when this item is not yet selected; for example, with A
        // selected, setSelected(B) leaves only B selected, while setSelected(A) changes nothing
        // but still redraws.
        if (!uri.isSelected()) {
            for (FileModel f : uriList) {
                f.setSelected(false);
            }
            uri.setSelected(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return uriList.size();
    }

    public int removeAttachment(FileModel file){
        // The index is taken before removal and is -1 when the file is absent, in which case
        // nothing is removed; with duplicates the first match is both reported and removed.
        int pos = uriList.indexOf(file);
        uriList.remove(file);
        notifyDataSetChanged();
        return pos;
    }

    class AttachmentViewHolder extends RecyclerView.ViewHolder{
        ItemAttacmentBinding binding;

        AttachmentViewHolder(@NonNull View itemView, ItemAttacmentBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    public class AttachmentClickHandler {
        public void onClickAttachment(FileModel file){
            if (listener != null)
                listener.onClickAttachment(file);
        }
        public void clickRemoveAttachment(FileModel file){
            if (listener != null)
                listener.onRemoveAttachment(file);
        }
    }

    public interface AttachmentsAdapterListener{
        void onClickAttachment(FileModel uri);
        void onRemoveAttachment(FileModel uri);
    }
}
