/*
 * Signs a user in with a password and either an email or a phone number with a country code, then
 * opens the next screen based on the returned user. onCreate binds a ClickHandler into the layout,
 * loads country codes through AuthViewModel and attaches a phone mask. Picking a code in the list
 * calls onCheckedCountryCode, which swaps the mask and input rules and sets the isRussianCode and
 * needOpenBrace flags that afterTextChanged reads. The enter tap checks for empty fields and calls
 * getAuth, which sends the login off the main thread, stores the returned user and starts one of
 * several activities.
 */
package ru.zenmerex.sianie.ui.auth;

import activitystarter.Arg;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.CountryCode;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.databinding.ActivityAuthBinding;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivityStarter;
import ru.zenmerex.sianie.ui.QuestioningActivity;
import ru.zenmerex.sianie.ui.QuestioningActivityStarter;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.registration.CountryCodeAdapter;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivityStarter;
import ru.zenmerex.sianie.ui.restore.RestorePasswordActivity;
import ru.zenmerex.sianie.utils.KeyboardUtils;

public class AuthActivity extends BaseActivity<ActivityAuthBinding> implements CountryCodeAdapter.CountryCodeAdapterListener {
    /**
     * Set from the intent extras by AuthActivityStarter.fill; when true, the register tap opens
     * registration instead of going back.
     */
    @Arg
    boolean afterLogout;
    /**
     * When true, onCreate fills the email field from the user kept in shared preferences.
     */
    @Arg
    boolean needPasteLogin;

    /**
     * Digits-only copy of the phone field, refreshed on each afterTextChanged call; for example
     * "(912) 345" gives "912345".
     */
    private String phone = "";

    /**
     * Whether the visible login field (email or phone, whichever layout is shown) is empty,
     * recomputed by getValues.
     */
    boolean emailEmpty;
    boolean passwordEmpty;

    /**
     * True while the selected code is Россия; it turns on the check that clears input starting
     * with 7 or 8.
     */
    boolean isRussianCode = true;
    /**
     * When true, afterTextChanged puts "(" into an empty phone field; it is false only for codes
     * without a mask.
     */
    boolean needOpenBrace = true;

    private AuthViewModel viewModel;
    private CountryCodeAdapter adapter = new CountryCodeAdapter();

    /**
     * Watcher for the default three-digit-area mask; listenerKaz and listenerBel stay null until
     * their country is first picked.
     */
    private MaskedTextChangedListener listener;
    private MaskedTextChangedListener listenerKaz;
    private MaskedTextChangedListener listenerBel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a user already stored; the email is only prefilled, and the password is still
        // typed.
        if (needPasteLogin) {
            User user = Storage.getCurrentUser(getSharedPreferences());
            binding.authEmailField.setText(user.getEmail());
        }

        ClickHandler onClickListener = new ClickHandler();
        binding.setHandler(onClickListener);

        viewModel = ViewModelProviders.of(this).get(AuthViewModel.class);
        // Starts loading codes; the list arrives later through codesLiveData, observed in
        // setObservers.
        viewModel.getCountryCodes();

        // The mask is built here but only added to the field after the picker is set up.
        listener = new MaskedTextChangedListener("([000]) [000]-[00]-[00]]", binding.authPhoneField, null);

        setObservers();

        RecyclerView recyclerView = binding.authCountryCodePicker;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter.setListener(this);
        binding.authPhoneField.addTextChangedListener(listener);

        setSwitchTextListener();
    }

    @Override
    public void onUpdate() {
        // Reloads the codes and repeats the login with whatever the fields hold now.
        super.onUpdate();
        viewModel.getCountryCodes();
        getAuth();
    }

    private void setObservers() {
        viewModel.codesLiveData.observe(this, it -> {
            if(it == null) return;
            adapter.setCodes(it);
            // With more than two codes the third entry is shown by default, otherwise the first;
            // an empty list leaves the shown code unchanged.
            if(it.size() > 0) {
                if(it.size() > 2) binding.customCountryCodeView.setCountryCode(it.get(2));
                else binding.customCountryCodeView.setCountryCode(it.get(0));
            }
        });
        // Any emission on errorLiveData, whatever its value, shows the offline state.
        viewModel.errorLiveData.observe(this, it -> onDisableInternet());
    }

    protected void getAuth() {
        // The button is disabled and the content dimmed until onSuccess or onError turns them
        // back.
        setEnterButtonActive(false);
        setProgressState(true);
        KeyboardUtils.hideSoftKeyboard(AuthActivity.this);
        // The login is the trimmed email when the email layout is visible, otherwise getCode()
        // followed by the phone digits only; for example "(912) 345-67-89" sends the code plus
        // "9123456789".
        RetrofitProvider.getUserService()
                .getAuth(binding.authMailLayout.getVisibility() == View.VISIBLE ?
                                binding.authEmailField.getText().toString().trim() :
                                binding.customCountryCodeView.getCode() + binding.authPhoneField.getText().toString().trim().replaceAll("[^0-9]", ""),
                        binding.passwordField.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in compositeDisposable so the base activity can drop the
                        // subscription along with its other ones.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userCommonResponse) {
                        setEnterButtonActive(true);
                        setProgressState(false);
                        // Success needs both an empty error list and user data. Otherwise the
                        // first server error is shown, or invalid_auth when there is none.
                        if (userCommonResponse.getErrorList() == null && userCommonResponse.getData() != null) {
                            User user = userCommonResponse.getData();
                            // The user is stored before any routing, so the next screens can read
                            // it from preferences.
                            Storage.setCurrentUser(user, getSharedPreferences());
                            boolean hasPhone = user.getPhone() != null;
                            boolean hasSms = user.getAuthSms().equals("Y");
                            boolean hasProfile = user.getLocation() != null || user.getGardenId() != null;

                            // Users without a phone go to AuthPhoneActivity, and this screen stays
                            // on the back stack.
                            if(!hasPhone) intentActivity(AuthPhoneActivity.class, false);
                            else {
                                if(hasSms) {
                                    if(hasProfile) {
                                        Intent intent = new Intent(AuthActivity.this, MainActivity.class);
                                        // NEW_TASK with CLEAR_TASK empties the back stack, so
                                        // going back from MainActivity does not return here.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    } else {
                                        QuestioningActivityStarter.start(binding.getRoot().getContext(), QuestioningActivity.BackPressedType.AUTH_FILLED);
                                        finish();
                                    }
                                } else CheckPhoneActivityStarter.start(binding.getRoot().getContext(), "", "", "", "", "", "", CheckPhoneActivity.FromWhichActivity.AUTH);
                            }

                        } else if (userCommonResponse.getErrorList() != null && !userCommonResponse.getErrorList().isEmpty())
                            Snackbar.make(binding.getRoot(), userCommonResponse.getErrorList().get(0), Snackbar.LENGTH_LONG).show();
                        else
                            Snackbar.make(binding.getRoot(), getString(R.string.invalid_auth), Snackbar.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        setEnterButtonActive(true);
                        setProgressState(false);
                        // Network or parse failures show the offline state, not a login error.
                        onDisableInternet();
                    }
                });
    }

    private void intentActivity(Class<?> cls, boolean isFinish) {
        startActivity(new Intent(this, cls));
        if (isFinish)
            finish();
    }

    /**
     * Bound into the layout through binding.setHandler, so the layout's click and text events call
     * these methods.
     */
    public class ClickHandler {
        public void onRegClick() {
            if (afterLogout) {
                RegistrationActivityStarter.start(AuthActivity.this, "", "", "", "", "", RegistrationActivity.RegistrationFrom.AUTH, null);
            } else {
                // Without afterLogout the screen was opened from elsewhere, so register just goes
                // back.
                AuthActivity.this.onBackPressed();
            }
        }

        public void onForgotClick() {
            Intent intent = new Intent(AuthActivity.this, RestorePasswordActivity.class);
            startActivity(intent);
        }

        public void onEnterClick() {
            // Empty checks run again at tap time, because the button is only restyled by
            // onTextChanged and is never disabled by it.
            getValues();
            if (emailEmpty || passwordEmpty)
                Snackbar.make(binding.getRoot(), getString(R.string.invalid_auth), Snackbar.LENGTH_LONG).show();
            else
                AuthActivity.this.getAuth();
        }

        private void getValues() {
            // Only the field that is shown counts, so a hidden filled email does not pass when the
            // phone field is empty.
            if (binding.authMailLayout.getVisibility() == View.VISIBLE) emailEmpty = binding.authEmailField.getText().toString().isEmpty();
            else emailEmpty = binding.authPhoneField.getText().toString().isEmpty();

            if (binding.authEmailField == null || binding.authEmailField.getText() == null)
                passwordEmpty = true;
            else
                passwordEmpty = binding.passwordField.getText().toString().isEmpty();
            passwordEmpty = binding.passwordField.getText().toString().isEmpty();
        }

        /**
         * Only the button background changes, between btn_inactive_shape and btn_shape;
         * setEnterButtonActive alone enables or disables it.
         */
        public void onTextChanged() {
            getValues();
            Button registerButton = binding.buttonEnter;
            if (emailEmpty || passwordEmpty)
                registerButton.setBackground(getResources().getDrawable(R.drawable.btn_inactive_shape));
            else
                registerButton.setBackground(getResources().getDrawable(R.drawable.btn_shape));
        }

        public void onCountryCodeClick() {
            ConstraintLayout pickerLayout = findViewById(R.id.authCodePicker);
            ImageView arrow = findViewById(R.id.arrow_image);

            // Opening turns the arrow 0 to 180 degrees and closing 180 to 360, each over 1000 ms,
            // so it ends the same way up after a full cycle.
            if (pickerLayout.getVisibility() == View.GONE) {
                pickerLayout.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", 0, 180);
                animator.setDuration(1000);
                animator.start();

            } else {
                pickerLayout.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", 180, 360);
                animator.setDuration(1000);
                animator.start();
            }
        }

        public void afterTextChanged(Editable s) {
            getValues();
            // An empty field gets "(" back, so the mask always starts with the opening brace when
            // needOpenBrace is true.
            if (needOpenBrace && s.toString().equals("")) {
                s.insert(0, "(");
            }
            phone = s.toString().replaceAll("[^0-9]", "");
            // For the Russian code a number starting with the country prefix is rejected; typing
            // "8" makes "(8", length 2 and digits "8", so the field is cleared. The clear is
            // posted 100 ms later rather than done inside this callback.
            if (isRussianCode && s != null && s.length() > 1 && (phone.startsWith("7") || phone.startsWith("8"))) {
                binding.getRoot().postDelayed(s::clear, 100);
            }
            onTextChanged();
        }
    }

    @Override
    public void onCheckedCountryCode(CountryCode item) {
        ConstraintLayout pickerLayout = findViewById(R.id.authCodePicker);
        ImageView arrow = findViewById(R.id.arrow_image);
        pickerLayout.setVisibility(View.GONE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", 180, 360);
        animator.setDuration(1000);
        animator.start();

        binding.customCountryCodeView.setCountryCode(item);
        // Every branch removes all three watchers before adding one, so only one mask ever formats
        // the field.
        if (!item.getTitle().equals("Россия") ){
            isRussianCode = false;
            if(item.getTitle().equals("Беларусь")) {
                binding.authPhoneField.setHint("(__) ___-__-__");
                needOpenBrace = true;
                binding.authPhoneField.setInputType(InputType.TYPE_CLASS_PHONE);
                binding.authPhoneField.removeTextChangedListener(listener);
                binding.authPhoneField.removeTextChangedListener(listenerKaz);
                binding.authPhoneField.removeTextChangedListener(listenerBel);
                // A two-digit area mask; the watcher is rebuilt on each pick of this country.
                listenerBel = new MaskedTextChangedListener("([00]) [000]-[00]-[00]]", binding.authPhoneField, null);
                binding.authPhoneField.addTextChangedListener(listenerBel);
            } else if (item.getTitle().equals("Казахстан")) {
                binding.authPhoneField.setHint("(___) ___-__-__");
                needOpenBrace = true;
                binding.authPhoneField.setInputType(InputType.TYPE_CLASS_PHONE);
                binding.authPhoneField.removeTextChangedListener(listenerBel);
                binding.authPhoneField.removeTextChangedListener(listener);
                binding.authPhoneField.removeTextChangedListener(listenerKaz);
                listenerKaz = new MaskedTextChangedListener("([000]) [000]-[00]-[00]]", binding.authPhoneField, null);
                binding.authPhoneField.addTextChangedListener(listenerKaz);
            } else {
                // Other countries get no mask and digits-only input, and no opening brace is
                // added.
                binding.authPhoneField.removeTextChangedListener(listener);
                binding.authPhoneField.removeTextChangedListener(listenerBel);
                binding.authPhoneField.removeTextChangedListener(listenerKaz);
                binding.authPhoneField.setHint(getString(R.string.reg_phone));
                needOpenBrace = false;
                binding.authPhoneField.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

        } else {
            isRussianCode = true;
            setMask();
        }
        // Clearing the field at the end stops digits typed under the old mask from staying under
        // the new one.
        binding.authPhoneField.setText("");
    }

    /**
     * Restores the default three-digit mask, first removing all three so that only one formats
     * the field.
     */
    private void setMask() {
        binding.authPhoneField.setHint("(___) ___-__-__");
        needOpenBrace = true;
        binding.authPhoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.authPhoneField.removeTextChangedListener(listenerBel);
        binding.authPhoneField.removeTextChangedListener(listenerKaz);
        binding.authPhoneField.removeTextChangedListener(listener);
        binding.authPhoneField.addTextChangedListener(listener);
    }

    private void setEnterButtonActive(boolean active) {
        // Sets both the enabled state and the btn_shape or btn_shape_disabled background, so the
        // look matches whether taps work.
        binding.buttonEnter.setEnabled(active);
        binding.buttonEnter.setBackground(ContextCompat.getDrawable(this, active ? R.drawable.btn_shape : R.drawable.btn_shape_disabled));
    }

    private void setProgressState(boolean loading) {
        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Content is dimmed to half opacity while the progress is shown.
        binding.content.setAlpha(loading ? (float) 0.5: 1);
    }

    /**
     * A tap on the switch label shows the email field in place of the phone field, and back. The
     * label then offers the other way, and getAuth reads the field shown.
     */
    private void setSwitchTextListener()  {
        binding.switchLabel.setOnClickListener(v -> {
            boolean toEmail = binding.authMailLayout.getVisibility() != View.VISIBLE;
            binding.authMailLayout.setVisibility(toEmail ? View.VISIBLE : View.GONE);
            binding.authPhoneLayout.setVisibility(toEmail ? View.GONE : View.VISIBLE);
            // The code picker is closed on each switch, so it never stays open over the email
            // field.
            binding.authCodePicker.setVisibility(View.GONE);
            binding.authPhoneType.setText(toEmail ? R.string.restore_email_type : R.string.auth_phone_type);
            binding.switchLabel.setText(toEmail ? R.string.auth_switch_phone : R.string.auth_switch);
            // The enter button's look is recomputed for the field now shown.
            binding.getHandler().onTextChanged();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }
}
