/*
 * Last restore step: the user types a new password twice and sends it with the verification code.
 * onPasswordChanged recomputes two validity flags and the button style on each edit. onNextClick
 * shows a Snackbar when either flag fails; otherwise it saves the password and sends it with the
 * phone or the email, picked by howToRestored. When the view model returns a user, the user is
 * stored and MainActivity starts as the root of a new task. onUpdate repeats onNextClick, and a
 * false errorLiveData calls onDisableInternet.
 */
package ru.zenmerex.sianie.ui.restore;

import activitystarter.Arg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.databinding.ActivitySetNewPasswordBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivityStarter;

/*
** Тут отправляем новый пароль на проверку
 */
public class SetNewPasswordActivity extends BaseActivity<ActivitySetNewPasswordBinding> {

    @Arg
    HowToRestored howToRestored;

    @Arg
    String phone;

    @Arg
    String email;

    @Arg
    String code;

    String password;
    String confirmPassword;
    /**
     * Both flags start false and change only in onPasswordChanged, so Next shows an error until
     * the fields are edited.
     */
    boolean comparisonResult;
    boolean passwordLength;
    SetNewPasswordViewModel viewModel;
    ClickHandler handler;

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Uses the handler created in onCreate, so the submit goes through the same checks as a
        // button click.
        handler.onNextClick();
    }

    public enum HowToRestored{
        PHONE,
        EMAIL
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        handler = new ClickHandler();
        binding.setHandler(handler);

        viewModel = ViewModelProviders.of(this).get(SetNewPasswordViewModel.class);
        viewModel.errorLiveData.observe(this, aBoolean -> {
            if (!aBoolean) onDisableInternet();
        });

        // тут и сохраняется пользователь
        viewModel.userFoundLiveData.observe(this, user -> {
            // A null user is ignored; a non-null one is saved as the current user before the
            // screen changes.
            if (user != null) {
                Storage.setCurrentUser(user, getSharedPreferences());
                Intent intent = new Intent(SetNewPasswordActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK makes MainActivity the only screen in the stack, so
                // Back cannot return to the restore flow.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_new_password;
    }

    public class ClickHandler {
        public void onAuthClick() {
            // Opens the registration screen in sign-in state with empty optional fields and
            // CLEAR_TOP.
            RegistrationActivityStarter.startWithFlags(binding.getRoot().getContext(), "", "", "", "", "", RegistrationActivity.RegistrationFrom.AUTH, RegistrationActivity.ScreenState.AUTHORIZATION, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        public void onRegClick() {
            RegistrationActivityStarter.startWithFlags(binding.getRoot().getContext(), null, null, null, null, null, RegistrationActivity.RegistrationFrom.AUTH, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }


        public void onNextClick() {
            if (!comparisonResult || !passwordLength) {
                if (!comparisonResult && !passwordLength) {
                    // Both problems found: the length message and the mismatch message are joined
                    // into one Snackbar.
                    Snackbar.make(binding.getRoot(), getString(R.string.reg_invalid_password_length) + getString(R.string.invalid_password),
                            Snackbar.LENGTH_LONG).show();
                } else if (!passwordLength) {
                    Snackbar.make(binding.getRoot(), getString(R.string.reg_invalid_password_length),
                            Snackbar.LENGTH_LONG).show();
                } else {
                    Snackbar.make(binding.getRoot(), getString(R.string.invalid_password),
                            Snackbar.LENGTH_LONG).show();
                }
                return;
            }

            password = binding.passwordField.getText().toString();
            // Stored locally before the request is sent, whatever answer the server later gives.
            Storage.setPassword(password, getSharedPreferences());
            confirmPassword = binding.passwordField1.getText().toString();
            if (howToRestored == HowToRestored.PHONE){
                // Sends the confirmation field; it equals the first field here because
                // comparisonResult has already passed.
                viewModel.setNewPasswordPhone(phone, code, confirmPassword);
            }else if (howToRestored == HowToRestored.EMAIL){
                viewModel.setNewPasswordEmail(email, code, confirmPassword);
            }
        }

        public void onPasswordChanged() {
            Button button = binding.regButtonFinish;
            String pass = binding.passwordField.getText().toString();
            String pass1 = binding.passwordField1.getText().toString();
            // Two empty fields are equal but still fail, because the first field must not be
            // empty.
            comparisonResult = pass.equals(pass1) && !pass.isEmpty();
            // More than five characters in each field, so abcdef passes and abcde fails.
            passwordLength = pass1.length() > 5 && pass.length() > 5;
            if (!comparisonResult || !passwordLength) {
                // Only the background changes; the button stays clickable, which is why
                // onNextClick checks the same flags again.
                button.setBackground(getResources().getDrawable(R.drawable.btn_inactive_shape));
                return;
            }
            button.setBackground(getResources().getDrawable(R.drawable.btn_shape));
        }
    }
}
