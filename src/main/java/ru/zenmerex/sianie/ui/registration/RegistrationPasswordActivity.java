/*
 * Screen where the user enters a password twice before registration continues. ClickHandler is
 * bound into the layout: onPasswordChanged recomputes two flags that gate onNextClick and restyle
 * the finish button, and onNextClick stores the password and asks the view model either to send an
 * SMS or to register. Observers set up in onCreate react to the view model's results: a sent SMS
 * saves the user and opens phone checking, a registration opens questioning, and an error shows
 * the no-internet state. The from value decides where back goes.
 */
package ru.zenmerex.sianie.ui.registration;

import activitystarter.Arg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.databinding.ActivityRegPasswordBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivityStarter;
import ru.zenmerex.sianie.ui.QuestioningActivity;
import ru.zenmerex.sianie.ui.QuestioningActivityStarter;

public class RegistrationPasswordActivity extends BaseActivity<ActivityRegPasswordBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_password;
    }

    @Arg
    String email;
    @Arg
    String phone;
    @Arg
    String name;
    @Arg
    String lastName;
    @Arg
    String middleName;
    @Arg
    boolean needCheckPhone;
    String password;
    String confirmPassword;
    @Arg
    From from;
    private RegistrationPasswordViewModel viewModel;
    /**
     * Both flags are updated only by onPasswordChanged and start as false, so Next is rejected
     * until the fields have been edited.
     */
    boolean comparisonResult;
    boolean passwordLength;

    public class ClickHandler {

        public void onAuthClick() {

            RegistrationActivityStarter.startWithFlags(binding.getRoot().getContext(), "", "", "",
                    "", "", RegistrationActivity.RegistrationFrom.AUTH,
                    RegistrationActivity.ScreenState.AUTHORIZATION, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
        }
        public void onPrivacyPoliticClick() {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.reg_privacy_policy)));
            startActivity(intent);
        }
        public void onBackClick() {
            onBackPressed();
        }

        public void onNextClick() {
            if ( (comparisonResult) && (passwordLength) ) {

                // For REG_ABORT the contact fields are taken from the stored current user instead
                // of the arguments; lastName and middleName still come from the arguments.
                if (from==From.REG_ABORT) {
                    final User currentUser = Storage.getCurrentUser(getSharedPreferences());
                    email = currentUser.getEmail();
                    phone = currentUser.getPhone();
                    name = currentUser.getFirstName();
                }
                // password must be set before sendSms, because the sendLiveData observer passes
                // this field on to the phone-check screen.
                password = binding.passwordField.getText().toString();
                Storage.setPassword(password, getSharedPreferences());
                confirmPassword = binding.passwordField1.getText().toString();
                // With phone checking, only the SMS is sent here; otherwise postRegister is called
                // at once, with an empty last argument.
                if(needCheckPhone) {
                    viewModel.sendSms(phone);
                } else {
                    viewModel.postRegister(email, password, phone, name, lastName, middleName, "");
                }
            } else {
                // Exactly one message is shown: when both checks fail, the length and mismatch
                // texts are combined; otherwise only the failing check is reported.
                if ( (!comparisonResult) && (!passwordLength) ) {
                    // User has put too short passwords (shorter than 6 symbols) and passwords don't match
                    final String message = getString(R.string.reg_invalid_password_length)
                            + getString(R.string.invalid_password);
                    Snackbar.make(binding.getRoot(),
                            message,
                            Snackbar.LENGTH_LONG).show();
                }
                else {
                    if (!passwordLength) {
                        // User has put too short passwords (shorter than 6 symbols)
                        Snackbar.make(binding.getRoot(),
                                getString(R.string.reg_invalid_password_length),
                                Snackbar.LENGTH_LONG).show();
                    }
                    else {
                        // passwords don't match
                        Snackbar.make(binding.getRoot(),
                                getString(R.string.invalid_password),
                                Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        }

        public void onPasswordChanged() {
            final Button regButtonFinish = binding.regButtonFinish;
            final String pass1 = binding.passwordField.getText().toString();
            final String pass2 = binding.passwordField1.getText().toString();
            // Empty fields never count as matching. Example: "abc12" in both fields matches but
            // has length 5, so passwordLength is false; "abc123" in both fields passes both
            // checks.
            comparisonResult = pass1.equals(pass2) && !pass1.isEmpty();
            passwordLength = ((pass2.length()>5) && (pass1.length()>5));
            if (comparisonResult && passwordLength) {
                // Only the button's look changes; it stays clickable, and onNextClick checks both
                // flags again.
                regButtonFinish.setBackground(getResources().getDrawable(R.drawable.btn_shape));
            }
            else {
                regButtonFinish.setBackground(getResources().getDrawable(R.drawable.btn_inactive_shape));
            }
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ClickHandler clickHandler = new ClickHandler();
        binding.setHandler(clickHandler);

        // Colors each string in the accent color from the given index to its end.
        changeString(binding.regFinishPrivacyPolicy, getString(R.string.reg_text_next), 46);
        changeString(binding.textFinishAuth, getString(R.string.reg_text_auth), 14);
        viewModel = ViewModelProviders.of(this).get(RegistrationPasswordViewModel.class);
        // Only a false result has an effect; true is ignored.
        viewModel.errorLiveData.observe(this, isSuccessfull -> {
            if (!isSuccessfull) {
                onDisableInternet();
            }
        });
        viewModel.sendLiveData.observe(this, isSend -> {
            // Saves the entered user before leaving, so that a later return with REG_ABORT can
            // read it back from storage.
            Storage.setCurrentUser(new User(name, lastName, email, phone), getSharedPreferences());
            CheckPhoneActivityStarter.start(binding.getRoot().getContext(), email, password,
                    phone, name, lastName, middleName, CheckPhoneActivity.FromWhichActivity.REG);
        });

        // Any emitted user, including null, opens questioning; the value itself is not used.
        viewModel.registerLiveData.observe(this, user -> {
            QuestioningActivityStarter.start(binding.getRoot().getContext(),QuestioningActivity.BackPressedType.REG_FILLED);
        });
    }

    @Override
    public void onBackPressed() {
        // REG_ABORT restarts registration with the current fields and a null screen state, then
        // closes this screen. REG uses normal back handling, and any other from value, including
        // null, ignores the back press.
        if (from==From.REG_ABORT) {
            RegistrationActivityStarter.start(binding.getRoot().getContext(), email, phone, name, lastName, middleName,
                    RegistrationActivity.RegistrationFrom.REG_ABORTED, null);
            finish();
        } else {
            if (from==From.REG) {
                super.onBackPressed();
            }
        }
    }

    public enum From {
        REG,
        REG_ABORT
    }

    /**
     * start must not exceed the string length, otherwise setSpan throws. EXCLUSIVE_EXCLUSIVE keeps
     * text inserted at the span's edges uncolored.
     */
    private void changeString(final TextView textView, final String string, final int start) {
        final SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                start, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
