/*
 * Bottom sheet listing two messenger choices, each with an icon and a name, that reports which row
 * the user tapped. onViewCreated fills the sheet's RecyclerView with an inner adapter whose item
 * count is MESSENGER_NUMBER. Each ViewHolder picks its icon and text by position and, on a tap,
 * passes the position to the registered listener and closes the sheet. A listener has to be set
 * through setOnMessengerClickListener for taps to have any effect.
 */
package ru.zenmerex.sianie.ui.chats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.decorators.MarginItemDecoration;

public class MessagerTypeListDialogFragment extends BottomSheetDialogFragment {

    /**
     * Row count, which must not exceed the cases in ViewHolder.bind: any position past 1 throws
     * UnsupportedOperationException when bound.
     */
    public static final int MESSENGER_NUMBER = 2;

    public interface OnMessengerClickListener {
        /**
         * position is 0 for the first messenger and 1 for the second, matching the cases in
         * ViewHolder.bind.
         */
        void onMessagerClicked(int position);
    }


    private OnMessengerClickListener mListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messagertype_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout's root view must be a RecyclerView, because it is cast directly.
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The same 8 margin dimension is passed for all three arguments of MarginItemDecoration.
        recyclerView.addItemDecoration(new MarginItemDecoration(
                (int) getResources().getDimension(R.dimen.margin_8),
                (int) getResources().getDimension(R.dimen.margin_8),
                (int) getResources().getDimension(R.dimen.margin_8)));
        recyclerView.setAdapter(new MessagerTypeAdapter(MESSENGER_NUMBER));
    }

    public void setOnMessengerClickListener(OnMessengerClickListener listener) {
        mListener = listener;
    }

    /**
     * An inner, non-static class, so it can call the fragment's getString and dismiss and read
     * mListener.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView name;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) { super(inflater.inflate(R.layout.fragment_messagertype_list_dialog_item, parent, false)); }

        public void bind(final int position) {
            // The views are looked up again on every bind rather than once in the constructor.
            icon = itemView.findViewById(R.id.img_messenger_icon);
            name = itemView.findViewById(R.id.txt_messenger_name);
            switch (position) {
                case 0:
                    icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_whatsapp));
                    name.setText(getString(R.string.chat_messenger_1));
                    break;
                case 1:
                    icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_viber));
                    name.setText(getString(R.string.chat_messenger_2));
                    break;
                default: throw new UnsupportedOperationException("Wrong messenger number");
            }
            // Without a listener a tap does nothing and the sheet stays open; with one, the
            // callback runs first and then the sheet is dismissed.
            itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onMessagerClicked(position);
                    dismiss();
                }
            });
        }
    }

    private class MessagerTypeAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final int mItemCount;

        MessagerTypeAdapter(int itemCount) { mItemCount = itemCount; }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            return mItemCount;
        }
    }
}
