/*
 * Shows a full-screen dialog that cannot be cancelled. Its single button notifies the hosting
 * activity through UpdateDialogCallBack, if the activity implements it, and then closes the
 * dialog.
 */
package ru.zenmerex.sianie.customView;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.callbacks.dialogs.UpdateDialogCallBack;
import ru.zenmerex.sianie.databinding.DialogInternetBinding;

public class InternetDialog extends DialogFragment {

    public static String TAG = "FullScreenDialog";
    protected DialogInternetBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with no parent drops the layout's own size parameters, so onStart sets the
        // window size instead.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_internet, null, false);

        // Back press and outside touch are ignored, so the button is the only way to close the
        // dialog.
        setCancelable(false);


        binding.buttonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An activity that does not implement UpdateDialogCallBack is not notified, but
                // the dialog is still dismissed.
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity instanceof UpdateDialogCallBack) {
                    ((UpdateDialogCallBack) fragmentActivity).onUpdate();
                }
                dismiss();
            }
        });


        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is created, so sizing it to fill the screen is
        // done here rather than in onCreateView.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

}
