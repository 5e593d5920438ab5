/*
 * Shows a dialog telling the user that a new version exists, using a custom layout with two
 * buttons. The positive button reports the choice to a NewVersionFragmentCallback and then closes
 * the dialog. The negative button only closes it.
 */
package ru.zenmerex.sianie.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.callbacks.dialogs.NewVersionFragmentCallback;

public class DialogNewVersion  extends DialogFragment {
    /**
     * Set by the caller after construction. If it is null when the button is pressed, the host
     * activity must implement the callback or the cast fails.
     */
    private NewVersionFragmentCallback listener;

    public void setListener(NewVersionFragmentCallback listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog takes the view through setView and gives
        // it its own container.
        View viewDialog = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_new_version, null);
        Button buttonPositive = (Button) viewDialog.findViewById(R.id.btn_positive);
        Button buttonNegative = (Button) viewDialog.findViewById(R.id.btn_negative);
        buttonPositive.setOnClickListener(v ->{
            // The listener is not kept across recreation; then the host activity, which set it, answers.
            NewVersionFragmentCallback callback = listener != null ? listener : (NewVersionFragmentCallback) getActivity();
            callback.onNeedUpgradeVersionButtonClick();
            dismiss();
        });
        buttonNegative.setOnClickListener(v -> {dismiss();});
        // The view is wrapped in an AlertDialog without builder buttons, so only the layout's own
        // buttons close the dialog.
        return new AlertDialog.Builder(getActivity(), R.style.DefaultAlertDialog)
                .setView(viewDialog)
                .create();
    }
}
