/*
 * Shows a bottom sheet listing one email action as a tappable row with an icon and a label, and
 * reports the tapped row's position to a listener the caller sets. onViewCreated sets up the list
 * and gives it an adapter sized by ACTIONS_NUMBER. The adapter creates holders whose bind fills
 * the row for its position and wires the click. A tap calls the listener and then dismisses the
 * sheet, so the listener must be set before the user taps.
 */
package ru.zenmerex.sianie.ui.chats.chat.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.decorators.MarginItemDecoration;

public class ActionEmailDialogFragment extends BottomSheetDialogFragment {
    private OnActionClickListener mListener;

    /**
     * Row count for the adapter; bind only handles position 0, so any value above 1 makes binding
     * throw.
     */
    public static int ACTIONS_NUMBER = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_chat_email, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The inflated layout's root must be a RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // All three decoration values come from the same margin_8 dimension, truncated from float
        // to int.
        recyclerView.addItemDecoration(new MarginItemDecoration((int) getResources().getDimension(R.dimen.margin_8),
                (int) getResources().getDimension(R.dimen.margin_8),
                (int) getResources().getDimension(R.dimen.margin_8)));

        recyclerView.setAdapter(new ActionEmailDialogFragment.MessagerTypeAdapter(ACTIONS_NUMBER));
    }

    public void setOnActionTypeClickListener(OnActionClickListener listener) {
        mListener = listener;
    }

    public interface OnActionClickListener {
        void onActionClicked(int i);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView name;

        ViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
            super(inflater.inflate(R.layout.dialog_actiontype_cell, parent, false));
        }

        /**
         * Views are looked up on each bind, because the holder's constructor only inflates the
         * row.
         */
        public void bind(final int position) {
            icon = itemView.findViewById(R.id.img_action_icon);
            name = itemView.findViewById(R.id.txt_action_name);

            if (position == 0) {
                icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_copy_1));
                name.setText(getString(R.string.chat_email_1));
            } else {
                throw new UnsupportedOperationException("Wrong messenger number");
            }

            // With no listener set, a tap does nothing and the sheet stays open; otherwise the
            // listener runs before dismiss().
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onActionClicked(position);
                    dismiss();
                }
            });
        }
    }

    private class MessagerTypeAdapter extends RecyclerView.Adapter<ActionEmailDialogFragment.ViewHolder> {
        private final int mItemCount;

        MessagerTypeAdapter(final int itemCount) {
            super();
            mItemCount = itemCount;
        }

        @Override
        public ActionEmailDialogFragment.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new ActionEmailDialogFragment.ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(final ActionEmailDialogFragment.ViewHolder holder, final int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            return mItemCount;
        }
    }
}
