/*
 * Shows a bottom sheet of three chat actions, each a row with an icon and a label, and reports the
 * tapped row's position (0, 1 or 2) to the listener set through setOnActionTypeClickListener.
 * onViewCreated treats the inflated root as the list, adds margins and attaches an adapter sized
 * by ACTIONS_NUMBER. Each bind picks the icon and text by position and installs a click handler
 * that calls the listener and dismisses the sheet.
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

public class ActionTypeDialogFragment extends BottomSheetDialogFragment {
    private OnAcionTypeClickListener mListener;

    /**
     * Must match the branches in ViewHolder.bind: positions 0 to 2 are handled, and any larger
     * position throws.
     */
    public static final int ACTIONS_NUMBER = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_actiontype, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Casting the root assumes dialog_actiontype has a RecyclerView as its root view.
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MarginItemDecoration((int) getResources().getDimension(R.dimen.margin_8),
                (int) getResources().getDimension(R.dimen.margin_8),
                (int) getResources().getDimension(R.dimen.margin_8)));

        recyclerView.setAdapter(new MessagerTypeAdapter(ACTIONS_NUMBER));
    }

    public void setOnActionTypeClickListener(OnAcionTypeClickListener listener) {
        mListener = listener;
    }

    public interface OnAcionTypeClickListener {
        /**
         * Receives the adapter position of the tapped row: 0 for the phone-call icon row, 1 for
         * the write icon row, 2 for the copy icon row.
         */
        void onActionClicked(int position);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView name;

        ViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
            super(inflater.inflate(R.layout.dialog_actiontype_cell, parent, false));
        }

        /**
         * Looks up the row views on every bind and fills them from fixed resources chosen by
         * position, so a recycled holder that is bound again gets its icon, text and click handler
         * replaced.
         */
        public void bind(final int position) {
            icon = itemView.findViewById(R.id.img_action_icon);
            name = itemView.findViewById(R.id.txt_action_name);

            if (position == 0) {
                icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_phone_call));
                name.setText(getString(R.string.chat_action_1));
            } else if (position == 1) {
                icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_write));
                name.setText(getString(R.string.chat_action_2));
            } else if (position == 2) {
                icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_copy_1));
                name.setText(getString(R.string.chat_action_3));
            } else {
                throw new UnsupportedOperationException("Wrong messenger number");
            }

            // The captured position is the one passed to this bind; a tap with no listener neither
            // reports nor dismisses.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onActionClicked(position);
                    dismiss();
                }
            });
        }
    }

    /**
     * Only supplies a fixed count and leaves all row content to ViewHolder.bind; it holds no data
     * list.
     */
    private class MessagerTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final int mItemCount;

        MessagerTypeAdapter(final int itemCount) {
            super();
            mItemCount = itemCount;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            return mItemCount;
        }
    }
}
