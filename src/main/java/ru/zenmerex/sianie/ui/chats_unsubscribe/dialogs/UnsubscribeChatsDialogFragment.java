/*
 * Shows a confirmation dialog for a single chat, with its round image, title and member count.
 * getInstance puts the chat into the arguments as a Serializable under "unsubscribedChat", and
 * onCreateDialog reads it back under the same key. The confirm button passes the chat to the
 * listener set through setListener and then closes the dialog. The dismiss button only closes it.
 */
package ru.zenmerex.sianie.ui.chats_unsubscribe.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.NewChat;
import ru.zenmerex.sianie.databinding.DialogSubscribeNewBinding;

public class UnsubscribeChatsDialogFragment extends DialogFragment {
    private OnUnsubscribeChatClickListener listener;

    public void setListener(OnUnsubscribeChatClickListener listener) {
        this.listener = listener;
    }

    public static UnsubscribeChatsDialogFragment getInstance (NewChat chat) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("unsubscribedChat", chat);

        UnsubscribeChatsDialogFragment fragment = new UnsubscribeChatsDialogFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The key must match the one that getInstance writes.
        NewChat chat = (NewChat) getArguments().getSerializable("unsubscribedChat");

        // Passes a null parent because the AlertDialog supplies the container through setView.
        DialogSubscribeNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_subscribe_new, null, false);

        Glide.with(binding.getRoot().getContext())
                .load(chat.getChatImage())
                .apply(RequestOptions.circleCropTransform())
                .into(binding.newChatImage);

        binding.txtChatName.setText(chat.getTitle());
        // For a count of 12 this shows "12 участников".
        binding.txtMembersNumber.setText(chat.getCountUsers() + " участников");

        binding.txtConfirm.setOnClickListener(view -> {
            // The listener is called before dismiss, while the fragment is still attached.
            listener.onUnsubscribeChatClicked(chat);

            dismiss();
        });

        binding.txtDismiss.setOnClickListener(view -> {
            dismiss();
        });

        return new AlertDialog.Builder(getActivity(), R.style.DefaultAlertDialog)
                .setView(binding.getRoot())
                .create();
    }
}
