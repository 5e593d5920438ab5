/*
 * Screen that asks for a phone number or an email and requests a password-restore code for it. The
 * view model's smsChecked flag decides which input is shown and read. getCode takes the text from
 * the active field, shows the progress bar and passes it to the view model. Two LiveData observers
 * then hide the progress bar and either show an error or open CheckPhoneActivity in the matching
 * restore mode. onUpdate repeats the same request through getCode.
 */
package ru.zenmerex.sianie.ui.restore;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.databinding.ActivityRestorePasswordBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivityStarter;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivityStarter;

/**
 *  Для смены пароля
 */
public class RestorePasswordActivity extends BaseActivity<ActivityRestorePasswordBinding> {

    private RestorePasswordViewModel viewModel;
    /**
     * Last value sent by getCode; the user-found observer passes it on to the next screen, so
     * getCode must set it before a result can arrive.
     */
    private String phoneOrEmail;

    @Override
    public void onUpdate() {
        getCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClickHandler handler = new ClickHandler();
        binding.setHandler(handler);

        viewModel = ViewModelProviders.of(this).get(RestorePasswordViewModel.class);
        binding.setViewmodel(viewModel);

        // Обработка ошибок
        viewModel.errorRestoreLiveData.observe(this, message -> {
            // Empty messages are skipped, so the progress bar stays up and no empty message is
            // shown for them.
            if (!message.isEmpty()) {
                binding.progressbar.setVisibility(View.GONE);
                showMessage(message);
            }
        });

        // И успешное получение ссмс по нужному методу
        viewModel.userFoundLiveData.observe(this, found -> {
            if (found) {
                binding.progressbar.setVisibility(View.GONE);
                // The phone goes in the third starter argument and the email in the first, each
                // with its own FromWhichActivity value, so the next screen knows which identifier
                // it received.
                if (viewModel.smsChecked.get()){
                    CheckPhoneActivityStarter.start(binding.getRoot().getContext(), null, null, phoneOrEmail, null, null, null, CheckPhoneActivity.FromWhichActivity.RESTORE_PASSWORD_PHONE);
                } else {
                    CheckPhoneActivityStarter.start(binding.getRoot().getContext(), phoneOrEmail, null, null, null, null, null, CheckPhoneActivity.FromWhichActivity.RESTORE_PASSWORD_EMAIL);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same visibility rule as onSwitchClick; running it on resume brings the layout back in
        // line with smsChecked, which the view model keeps across recreation.
        if (viewModel.smsChecked.get()){
            binding.phoneFrameField.setVisibility(View.VISIBLE);
            binding.emailField.setVisibility(View.GONE);
        }else{
            binding.phoneFrameField.setVisibility(View.GONE);
            binding.emailField.setVisibility(View.VISIBLE);
        }

    }

    private void getCode() {
        if (viewModel.smsChecked.get()) {
            // A plus sign is put in front of the typed digits, so 79001234567 is sent as
            // +79001234567.
            phoneOrEmail = "+" + binding.phoneField.getText().toString();
        } else {
            phoneOrEmail = binding.emailField.getText().toString();
        }
        // Shown before the request; only the error and user-found observers hide it again.
        binding.progressbar.setVisibility(View.VISIBLE);
        viewModel.getCode(phoneOrEmail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_restore_password;
    }

    public class ClickHandler {

        public void onAuthClick(){
            onBackPressed();
        }

        public void onRegClick(){
            // Opens registration with all optional arguments null and CLEAR_TOP, so any existing
            // registration screen above it in the stack is reused.
            RegistrationActivityStarter.startWithFlags(binding.getRoot().getContext(), null, null, null, null, null, RegistrationActivity.RegistrationFrom.AUTH, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }


        public void onButtonClick(){
            getCode();
        }

        /**
         * Reads smsChecked as it stands when the click reaches this handler and swaps the two
         * input fields to match.
         */
        public void onSwitchClick(){
            Log.d("myLog", "viewModel.smsChecked.get() " + viewModel.smsChecked.get() );
            if (viewModel.smsChecked.get()){
                binding.phoneFrameField.setVisibility(View.VISIBLE);
                binding.emailField.setVisibility(View.GONE);
            }else{
                binding.phoneFrameField.setVisibility(View.GONE);
                binding.emailField.setVisibility(View.VISIBLE);
            }
            Log.d("myLog", "onSwitchClick");
        }

        public void onTextChanged(){
            // Checks only the field for the current mode, so text left in the hidden field does
            // not count.
            String emailOrPhoneField = viewModel.smsChecked.get() ? binding.phoneField.getText().toString() : binding.emailField.getText().toString();
            Button button = binding.buttonEnter;
            if (emailOrPhoneField.isEmpty()){
                button.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.btn_inactive_shape));
                return;
            }
            // Only the background changes to show the button is ready; the button stays clickable
            // while empty, and the view model's empty check covers that case.
            button.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.btn_shape));
        }
    }
}
