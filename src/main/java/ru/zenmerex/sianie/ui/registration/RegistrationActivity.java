/*
 * Runs a two-mode screen: registration (last, first and middle name plus phone) and login (phone
 * plus password). It switches between them by toggling view visibility, and currentScreenState
 * decides which fields getValues reads and which phone field a picked country code applies to.
 * Country codes arrive through the view model's codesLiveData into one adapter shared by both
 * pickers, and picking a code swaps the phone input mask. Registration validates, prefixes the
 * chosen dial code and asks the view model to check the data; its LiveData results lead to the
 * password screen. Login calls the user service directly through RxJava and routes by the returned
 * user's phone, SMS flag and location.
 */
package ru.zenmerex.sianie.ui.registration;

import activitystarter.Arg;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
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
import ru.zenmerex.sianie.databinding.ActivityRegistrationBinding;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivityStarter;
import ru.zenmerex.sianie.ui.QuestioningActivity;
import ru.zenmerex.sianie.ui.QuestioningActivityStarter;
import ru.zenmerex.sianie.ui.auth.AuthPhoneActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.restore.RestorePasswordCallAdminActivityStarter;
import ru.zenmerex.sianie.utils.KeyboardUtils;
import ru.zenmerex.sianie.utils.ValidationUtils;

/**
 * Receives country selections from the shared adapter through onCheckedCountryCode, which routes
 * them to whichever mode is currently shown.
 */
public class RegistrationActivity extends BaseActivity<ActivityRegistrationBinding> implements CountryCodeAdapter.CountryCodeAdapterListener {

    /**
     * One adapter instance backs both the registration and the login picker lists, so both show
     * the same codes and report to the same listener.
     */
    private CountryCodeAdapter adapter = new CountryCodeAdapter();

    @Arg
    String email;
    @Arg
    String phone;
    @Arg
    String name;
    @Arg
    String middleName;
    @Arg
    String lastName;
    /**
     * Validation flags recomputed by getValues on every check; they reflect only the last read of
     * the fields, not live state.
     */
    boolean isPhoneCorrect;
    boolean isNameCorrect;
    boolean isMiddleNameCorrect;
    boolean isLastNameCorrect;

    /**
     * Reloads the country code list whenever the base class triggers an update; the result comes
     * back through the codesLiveData observer, which resets the default selection.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        viewModel.getCountryCodes();
    }

    /**
     * REG_ABORTED makes onCreate prefill the name and phone from the stored user; AUTH gets no
     * special handling in this class.
     */
    public enum RegistrationFrom {
        REG_ABORTED, AUTH;
    }

    /**
     * Selects which half of the layout is visible and which inputs getValues, the picker callback
     * and the text handlers work on.
     */
    public enum ScreenState {
        REGISTRATION, AUTHORIZATION;
    }

    @Arg
    RegistrationFrom registrationFrom;

    @Arg
    ScreenState registrationState;

    /**
     * Direct references to the registration inputs, used by onNextClick to attach per-field error
     * messages.
     */
    private EditText famField;
    private EditText nameField;
    private EditText otchField;
    private EditText phoneField;
    /**
     * Starts true and getValues resets it to true in registration mode; no email is entered on
     * this screen and onNextClick sends null.
     */
    boolean isEmailCorrect = true;
    /**
     * Hint written into the phone field each time a country is picked, replacing whatever hint the
     * mask or layout had.
     */
    String commonHint="(XXX)-XXX-XXXX";
    /**
     * Dial code last read from one of the custom country views; it is prepended to the digits-only
     * phone before a request.
     */
    private String code = "";
    /**
     * Changed only by setRegistrationScreen and setEntranceScreen; the picker callback and
     * ClickHandler read it to decide which fields to touch.
     */
    private ScreenState currentScreenState = ScreenState.REGISTRATION;
    private RegistrationViewModel viewModel;

    /**
     * At most one mask listener per phone field is attached at a time; the two default ones are
     * built in onCreate, while the Kazakhstan and Belarus ones are rebuilt on every selection of
     * those countries.
     */
    private MaskedTextChangedListener listenerReg;
    private MaskedTextChangedListener listenerAuth;
    private MaskedTextChangedListener listenerKazReg;
    private MaskedTextChangedListener listenerBelReg;
    private MaskedTextChangedListener listenerKazAuth;
    private MaskedTextChangedListener listenerBelAuth;
    /**
     * Shared by both modes; when true, afterTextChanged clears a phone that starts with 7 or 8.
     */
    boolean isRussianCode = true;
    /**
     * Set only in the login branch of getValues, so they hold stale values while the registration
     * screen is shown.
     */
    boolean phoneEmpty;
    boolean passwordEmpty;
    boolean needOpenBrace = true;

    /**
     * Matched exactly against CountryCode.getTitle() to choose a phone mask; any other title gets
     * no mask and a plain numeric keyboard.
     */
    public static final String COUNTRY_CODE_WITH_MASK_RUSSIA = "Россия";
    public static final String COUNTRY_CODE_WITH_MASK_BELARUS = "Беларусь";
    public static final String COUNTRY_CODE_WITH_MASK_KAZ = "Казахстан";

    /**
     * The view model must exist before binding.setViewModel, and the field aliases must be taken
     * from the binding before any handler can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ClickHandler handler = new ClickHandler();
        viewModel = ViewModelProviders.of(this).get(RegistrationViewModel.class);
        binding.setHandler(handler);
        binding.setViewModel(viewModel);

        famField = binding.regLastNameField;
        nameField = binding.regNameField;
        otchField = binding.regMiddleNameField;
        phoneField = binding.regPhoneField;


        // A missing state argument falls back to the registration screen, so the screen always
        // starts in one defined mode.
        if (registrationState != null) {
            switch (registrationState) {
                case REGISTRATION:
                    setRegistrationScreen();
                    break;
                case AUTHORIZATION:
                    setEntranceScreen();
                    break;
            }
        } else {
            setRegistrationScreen();
        }

        // Prefill expects a stored user whose phone has at least two characters; substring(2)
        // drops the first two, so a stored "+79001234567" shows as "9001234567" before the mask
        // reformats it.
        if (registrationFrom == RegistrationFrom.REG_ABORTED) {
            User user = Storage.getCurrentUser(getSharedPreferences());
            binding.regNameField.setText(user.getFirstName());
            binding.regPhoneField.setText(user.getPhone().substring(2));
        }
        customTextView(binding.textRegInfo);

        // Colors the text from character index 46 to its end with the accent color; the string
        // must be at least 46 characters long or setSpan throws.
        changeString(binding.textPrivacyPolitic, getString(R.string.reg_text_next), 46);

        setObservers();
        viewModel.getCountryCodes();
        // Both pickers use the same adapter and layout settings; the adapter listener is set once
        // below and serves both lists.
        RecyclerView countryCodePicker = binding.countryCodePicker;
        countryCodePicker.setAdapter(adapter);
        countryCodePicker.setLayoutManager(new LinearLayoutManager(RegistrationActivity.this));
        countryCodePicker.setHasFixedSize(true);
        RecyclerView authCountryCodePicker = binding.authCountryCodePicker;
        authCountryCodePicker.setAdapter(adapter);
        authCountryCodePicker.setLayoutManager(new LinearLayoutManager(RegistrationActivity.this));
        authCountryCodePicker.setHasFixedSize(true);
        adapter.setListener(this);
        // Default masks for the Russian layout, three-digit area code then groups of 3, 2 and 2
        // digits; the same instances are re-attached by setMaskReg and setMaskAuth.
        listenerReg = new MaskedTextChangedListener("([000]) [000]-[00]-[00]]", binding.regPhoneField, null);
        listenerAuth = new MaskedTextChangedListener("([000]) [000]-[00]-[00]]", binding.authPhoneField, null);
        binding.regPhoneField.addTextChangedListener(listenerReg);
        binding.authPhoneField.addTextChangedListener(listenerAuth);

    }

    /**
     * Binds every view model output to the UI; all observers are tied to this activity's
     * lifecycle, so they stop when it is destroyed.
     */
    private void setObservers() {
        viewModel.progressLiveData.observe(this, isLoading -> {
            setLoaderState(isLoading);
        });

        // A null list is ignored and an empty list only clears the adapter. With three or more
        // codes the third entry becomes the default for both mode views, otherwise the first; for
        // example a list of five codes preselects index 2.
        viewModel.codesLiveData.observe(this, countryCodes -> {
            if (countryCodes == null) return;
            adapter.setCodes(countryCodes);
            if (countryCodes.size() > 0) {
                if (countryCodes.size() > 2) {
                    binding.customCountryCodeView.setCountryCode(countryCodes.get(2));
                    binding.regCustomView.setCountryCode(countryCodes.get(2));
                } else {
                    binding.customCountryCodeView.setCountryCode(countryCodes.get(0));
                    binding.regCustomView.setCountryCode(countryCodes.get(0));
                }
            }
        });
        viewModel.errorLiveData.observe(this, aVoid -> {
            onDisableInternet();
        });
        // An empty message means the user data check passed and the flow moves on to asking
        // whether SMS is enabled; any non-empty message is shown as the error.
        viewModel.checkLiveData.observe(this, s -> {
            if (s.length() > 0) {
                Snackbar.make(binding.getRoot(), s, Snackbar.LENGTH_LONG).show();
            } else {
                viewModel.enabledSmsOnRegistration();
            }

        });
        // Saves the entered user, with email null, before opening the password screen; middleName
        // is passed to the next screen but is not part of the stored User.
        viewModel.checkEnabledSmsLiveData.observe(this, enableSms -> {
            Log.d("myLog sms", " checkEnabledSmsLiveData enableSms "+enableSms);
            Storage.setCurrentUser(new User(name, lastName, email, phone), getSharedPreferences());
            RegistrationPasswordActivityStarter.start(binding.getRoot().getContext(), email, phone, name, lastName, middleName, RegistrationPasswordActivity.From.REG, enableSms);
        });
        // Hides the loader started by onForgotClick and shows only the first message; an empty
        // list just hides the loader.
        viewModel.errorAdminPhoneLiveData.observe(this, messages -> {
            setLoaderState(false);
            if (!messages.isEmpty()) {
                String m = messages.get(0);

                    String b = getResources().getString(R.string.dialog_ok_button);
                    AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
                    builder.setMessage(m);
                    builder.setPositiveButton(b, (DialogInterface dialog, int id) -> {
                        dialog.dismiss();
                    });
                    builder.setCancelable(true);
                    AlertDialog alert2 = builder.create();
                    alert2.show();
                    // The title view is looked up after show() because the dialog's views exist
                    // only then; no title is set, so the lookup can return null and is guarded.
                    TextView textView = alert2.findViewById(R.id.alertTitle);
                    Typeface typeface = ResourcesCompat.getFont(this, R.font.roboto_bold);
                    if (textView != null) {
                        textView.setTypeface(typeface);
                    }
            }
        });

        // A received admin phone ends the forgot-password request and opens the call-admin screen
        // with that number.
        viewModel.adminPhoneLiveData.observe(this, s -> {
            Log.d("logPhone","adminPhoneLiveData adminPhone "+ s);
            setLoaderState(false);
            RestorePasswordCallAdminActivityStarter.start(binding.getRoot().getContext(), s);
        });
    }

    /**
     * Builds the info text piece by piece; onSpannableClick must run right after the piece it
     * marks is appended, because it spans the last string.length() characters of the builder.
     */
    private void customTextView(TextView view) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(getString(R.string.reg_info));
        spanTxt.append(getString(R.string.re_info_part1));
        onSpannableClick(spanTxt, getString(R.string.re_info_part1), getString(R.string.sianie_url));
        spanTxt.append(getString(R.string.reg_info_part2));
        spanTxt.append(getString(R.string.reg_info_part3));
        // "auth" is a marker rather than a URL: its click switches to the login screen instead of
        // opening a browser.
        onSpannableClick(spanTxt, getString(R.string.reg_info_part3), "auth");
        spanTxt.append(getString(R.string.reg_info_part4));
        spanTxt.append(getString(R.string.reg_info_part5));
        onSpannableClick(spanTxt, getString(R.string.reg_info_part5), getString(R.string.forgot_password_url));
        spanTxt.append(getString(R.string.reg_info_part6));
        // LinkMovementMethod is what makes the ClickableSpans respond to taps in a plain TextView.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    /**
     * Spans the tail of the builder; for example, with 40 characters after appending a
     * 12-character piece the span covers indices 28 to 40. Links keep the theme link color but
     * drop the underline.
     */
    private void onSpannableClick(SpannableStringBuilder spanTxt, String string, String url) {
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (url.equals("auth")) {
                    setEntranceScreen();
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
            }
        }, spanTxt.length() - string.length(), spanTxt.length(), 0);
    }

    /**
     * Here the parameter name is the whole text, not the user name field; characters from
     * startIndex to the end get the accent color.
     */
    private void changeString(TextView textView, String name, int startIndex) {
        Spannable spannable = new SpannableString(name);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(RegistrationActivity.this, R.color.colorAccent)), startIndex, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    @Override
    public void onCheckedCountryCode(CountryCode countryCode) {
        switch (currentScreenState){
            case REGISTRATION:
                onCheckedCountryCodeReg(countryCode);
                break;
            case AUTHORIZATION:
                onCheckedCountryCodeAuth(countryCode);
                break;
        }
    }

    /**
     * All three registration listeners are removed first so that only the mask chosen below stays
     * attached; removing one that was never created or attached does not fail.
     */
    private void onCheckedCountryCodeReg(CountryCode countryCode){
        binding.regPhoneField.removeTextChangedListener(listenerReg);
        binding.regPhoneField.removeTextChangedListener(listenerKazReg);
        binding.regPhoneField.removeTextChangedListener(listenerBelReg);

        ConstraintLayout codeLayout = findViewById(R.id.regCodePicker);
        ImageView imageCountry = findViewById(R.id.arrow_image);

        // Closes the picker and rotates the arrow from 180 to 360 degrees, the same collapse
        // animation as onCountryCodeClick.
        codeLayout.setVisibility(View.GONE);

        ObjectAnimator animation = ObjectAnimator.ofFloat(imageCountry, "rotation", 180f, 360f);
        animation.setDuration(1000);
        animation.start();

        binding.regPhoneField.setHint(commonHint);
        // The field is cleared before the new mask is attached, so text formatted for the previous
        // country is not reinterpreted by the new one.
        binding.regPhoneField.setText("");

        binding.regCustomView.setCountryCode(countryCode);
        // Belarus gets a two-digit first group and Kazakhstan the same shape as Russia, both with
        // a phone keyboard; every other country gets no mask and a numeric keyboard.
        if (!countryCode.getTitle().equals(COUNTRY_CODE_WITH_MASK_RUSSIA)) {
            isRussianCode = false;
            if (countryCode.getTitle().equals(COUNTRY_CODE_WITH_MASK_BELARUS)) {
                needOpenBrace=true;
                binding.regPhoneField.setInputType(InputType.TYPE_CLASS_PHONE);
                listenerBelReg = new MaskedTextChangedListener("([00]) [000]-[00]-[00]]", binding.regPhoneField, null);
                binding.regPhoneField.addTextChangedListener(listenerBelReg);
            } else if (countryCode.getTitle().equals(COUNTRY_CODE_WITH_MASK_KAZ)) {
                needOpenBrace=true;
                binding.regPhoneField.setInputType(InputType.TYPE_CLASS_PHONE);
                listenerKazReg = new MaskedTextChangedListener("([000]) [000]-[00]-[00]]", binding.regPhoneField, null);
                binding.regPhoneField.addTextChangedListener(listenerKazReg);
            }else{
                needOpenBrace=false;
                binding.regPhoneField.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        } else {
            // Russia reuses the listener built in onCreate rather than creating a new one.
            isRussianCode = true;
            setMaskReg();
        }
    }

    /**
     * Mirror of the registration handler for the login field and its custom view; it shares
     * isRussianCode with registration, so the last pick in either mode sets it.
     */
    private void onCheckedCountryCodeAuth(CountryCode countryCode){
        binding.authPhoneField.removeTextChangedListener(listenerAuth);
        binding.authPhoneField.removeTextChangedListener(listenerKazAuth);
        binding.authPhoneField.removeTextChangedListener(listenerBelAuth);

        ConstraintLayout codeLayout = findViewById(R.id.authCodePicker);
        // Both handlers and both ClickHandler toggles rotate the view found by the same
        // arrow_image id, i.e. the first match in the hierarchy.
        ImageView imageCountry = findViewById(R.id.arrow_image);

        codeLayout.setVisibility(View.GONE);

        ObjectAnimator animation = ObjectAnimator.ofFloat(imageCountry, "rotation", 180f, 360f);
        animation.setDuration(1000);
        animation.start();

        binding.authPhoneField.setHint(commonHint);
        binding.authPhoneField.setText("");

        binding.customCountryCodeView.setCountryCode(countryCode);
        if (!countryCode.getTitle().equals(COUNTRY_CODE_WITH_MASK_RUSSIA)) {
            isRussianCode = false;
            if (countryCode.getTitle().equals(COUNTRY_CODE_WITH_MASK_BELARUS)) {
                needOpenBrace=true;
                binding.authPhoneField.setInputType(InputType.TYPE_CLASS_PHONE);
                listenerBelAuth = new MaskedTextChangedListener("([00]) [000]-[00]-[00]]", binding.authPhoneField, null);
                binding.authPhoneField.addTextChangedListener(listenerBelAuth);
            } else if (countryCode.getTitle().equals(COUNTRY_CODE_WITH_MASK_KAZ)) {
                needOpenBrace=true;
                binding.authPhoneField.setInputType(InputType.TYPE_CLASS_PHONE);
                listenerKazAuth = new MaskedTextChangedListener("([000]) [000]-[00]-[00]]", binding.authPhoneField, null);
                binding.authPhoneField.addTextChangedListener(listenerKazAuth);
            }else{
                needOpenBrace=false;
                binding.authPhoneField.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        } else {
            isRussianCode = true;
            setMaskAuth();
        }
    }

    private void setMaskReg(){
        needOpenBrace=true;
        binding.regPhoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.regPhoneField.addTextChangedListener(listenerReg);
    }

    private void setMaskAuth(){
        needOpenBrace=true;
        binding.authPhoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.authPhoneField.addTextChangedListener(listenerAuth);
    }

    /**
     * Disabling and restyling go together so a request in flight cannot be sent twice from the
     * login button.
     */
    private void setEnterButtonActive(boolean enabled) {
        binding.buttonEnter.setEnabled(enabled);
        binding.buttonEnter.setBackground(ContextCompat.getDrawable(RegistrationActivity.this, enabled ? R.drawable.btn_shape : R.drawable.btn_shape_disabled));
    }

    /**
     * Starts the target with an empty intent; with isFinishing false this activity stays on the
     * back stack.
     */
    private void intentActivity(Class<?> cls, boolean isFinishing) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        if (isFinishing) {
            finish();
        }
    }

    /**
     * The login id is the dial code plus only the digits of the field; for example a code "+7" and
     * text "(900) 123-45-67" give "+79001234567". The password is trimmed before sending.
     */
    protected void getAuth() {
        setEnterButtonActive(false);
        setLoaderState(true);
        KeyboardUtils.hideSoftKeyboard(this);

        RetrofitProvider.getUserService()
                .getAuth(binding.customCountryCodeView.getCode() + binding.authPhoneField.getText().toString().trim().replaceAll("[^0-9]", ""), binding.passwordField.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the base class's composite lets the request
                        // be disposed together with the other subscriptions of this activity.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<User> response) {
                        setEnterButtonActive(true);
                        setLoaderState(false);
                        // Success requires both a null error list and a user; anything else falls
                        // through to the error branch.
                        if (response.getErrorList() == null && response.getData() != null) {
                            User user = response.getData();
                            Storage.setCurrentUser(user, getSharedPreferences());

                            // Checks run in a fixed order: no phone goes to phone entry, an SMS
                            // flag other than "Y" goes to phone confirmation, then a location or
                            // garden id decides between the main screen and the questionnaire.
                            boolean isPhoneAvailable = user.getPhone() != null;
                            boolean isCodeMatched = user.getAuthSms().equals("Y");
                            boolean isLocationSet = (user.getLocation() != null || user.getGardenId() != null);


                            if (!isPhoneAvailable) {
                                intentActivity(AuthPhoneActivity.class, false);
                                return;
                            }

                            if (!isCodeMatched) {
                                CheckPhoneActivityStarter.start(binding.getRoot().getContext(), "", "", "", "", "", "", CheckPhoneActivity.FromWhichActivity.AUTH);
                                return;
                            }

                            if (isLocationSet) {
                                Intent intent = new Intent(RegistrationActivity.this, MainActivity.class);
                                // NEW_TASK with CLEAR_TASK empties the back stack, so this screen
                                // is removed without calling finish().
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                QuestioningActivityStarter.start(binding.getRoot().getContext(), QuestioningActivity.BackPressedType.AUTH_FILLED);
                                finish();
                            }
                        } else {
                            // A null or empty error list gets the generic invalid-login message;
                            // otherwise only the first server error is shown.
                            if (response.getErrorList() == null || response.getErrorList().isEmpty()) {
                                Snackbar.make(binding.getRoot(), getString(R.string.invalid_auth), Snackbar.LENGTH_LONG).show();
                                return;
                            }
                            Log.d("logReg", "auth error " + response.getErrorList().get(0));
                            Snackbar.make(binding.getRoot(), response.getErrorList().get(0), Snackbar.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        setEnterButtonActive(true);
                        setLoaderState(false);
                        onDisableInternet();
                    }
                });
    }

    /**
     * Shows the registration group and hides the login group; the green dividers use INVISIBLE
     * rather than GONE so they keep their space and the header row does not shift.
     */
    public void setRegistrationScreen() {
        currentScreenState = ScreenState.REGISTRATION;
        binding.registrationTitle.setTypeface(null, Typeface.BOLD);
        binding.entranceTitle.setTypeface(null, Typeface.NORMAL);
        binding.authEnterHints.setVisibility(View.GONE);
        binding.authPhoneLayout.setVisibility(View.GONE);
        binding. authCodePicker.setVisibility(View.GONE);
        binding.passwordBorder.setVisibility(View.GONE);
        binding. passwordInputLayout.setVisibility(View.GONE);
        binding.dividerPasswordEnter.setVisibility(View.GONE);
        binding.buttonEnter.setVisibility(View.GONE);
        binding.dividerEnterForget.setVisibility(View.GONE);
        binding. buttonForgotPassword.setVisibility(View.GONE);
        binding.entranceGreenDivider.setVisibility(View.INVISIBLE);
        binding.textRegStep.setVisibility(View.VISIBLE);
        binding.regLastNameLayout.setVisibility(View.VISIBLE);
        binding.regNameLayout.setVisibility(View.VISIBLE);
        binding.regMiddleNameLayout.setVisibility(View.VISIBLE);
        binding.regEnterHints.setVisibility(View.VISIBLE);
        binding.regPhoneLayout.setVisibility(View.VISIBLE);
        binding.regButtonEnter.setVisibility(View.VISIBLE);
        binding.textPrivacyPolitic.setVisibility(View.VISIBLE);
        binding.registrationGreenDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the login group and hides the registration group, including an open registration code
     * picker; the login picker's own visibility is left unchanged here.
     */
    public void setEntranceScreen() {
        currentScreenState = ScreenState.AUTHORIZATION;
        binding.registrationTitle.setTypeface(null, Typeface.NORMAL);
        binding.entranceTitle.setTypeface(null, Typeface.BOLD);
        binding.textRegStep.setVisibility(View.GONE);
        binding.regLastNameLayout.setVisibility(View.GONE);
        binding.regNameLayout.setVisibility(View.GONE);
        binding.regMiddleNameLayout.setVisibility(View.GONE);
        binding.regEnterHints.setVisibility(View.GONE);
        binding.regPhoneLayout.setVisibility(View.GONE);
        binding.regCodePicker.setVisibility(View.GONE);
        binding.regButtonEnter.setVisibility(View.GONE);
        binding.textPrivacyPolitic.setVisibility(View.GONE);
        binding.registrationGreenDivider.setVisibility(View.INVISIBLE);
        binding.authEnterHints.setVisibility(View.VISIBLE);
        binding.authPhoneLayout.setVisibility(View.VISIBLE);
        binding.passwordBorder.setVisibility(View.VISIBLE);
        binding.passwordInputLayout.setVisibility(View.VISIBLE);
        binding.dividerPasswordEnter.setVisibility(View.VISIBLE);
        binding.buttonEnter.setVisibility(View.VISIBLE);
        binding.dividerEnterForget.setVisibility(View.VISIBLE);
        binding.buttonForgotPassword.setVisibility(View.VISIBLE);
        binding.entranceGreenDivider.setVisibility(View.VISIBLE);

    }

    /**
     * Reads only the inputs of the current mode. The phone field is reduced to digits before
     * validation, so "(900) 123-45-67" becomes "9001234567"; an empty field leaves the previous
     * phone value in place and only marks it invalid.
     */
    private void getValues() {
        switch (currentScreenState) {
            case REGISTRATION:
                isNameCorrect = ValidationUtils.isNameCorrect(binding.regNameField.getText().toString());
                isLastNameCorrect = ValidationUtils.isNameCorrect(binding.regLastNameField.getText().toString());
                isMiddleNameCorrect = ValidationUtils.isNameCorrect(binding.regMiddleNameField.getText().toString());

                if (binding.regPhoneField.getText() != null && binding.regPhoneField.getText().length() > 0) {
                    phone = binding.regPhoneField.getText().toString().trim().replaceAll("[^0-9]", "");
                    isPhoneCorrect = ValidationUtils.isMobilePhoneCorrect(phone, 0);
                } else {
                    isPhoneCorrect = false;
                }
                isEmailCorrect = true;
                break;
            case AUTHORIZATION:
                // Emptiness is tested on the raw text, so mask characters alone already count as
                // non-empty.
                phoneEmpty = binding.authPhoneField.getText().toString().isEmpty();
                passwordEmpty =  binding.passwordField.getText().toString().isEmpty();
                if (binding.authPhoneField.getText() != null && binding.authPhoneField.getText().length() > 0) {
                    phone = binding.authPhoneField.getText().toString().trim().replaceAll("[^0-9]", "");
                    isPhoneCorrect = ValidationUtils.isMobilePhoneCorrect(phone, 0);
                } else {
                    isPhoneCorrect = false;
                }
                break;
        }
    }

    /**
     * Shows the spinner and dims the content to half opacity; it does not block input by itself.
     */
    private void setLoaderState(boolean loaderState) {
        binding.progress.setVisibility(loaderState ? View.VISIBLE : View.GONE);
        binding.content.setAlpha(loaderState ? 0.5f : 1f);
    }

    /**
     * Bound to the layout through binding.setHandler; its methods act on the outer activity's
     * fields and views.
     */
    public class ClickHandler {

        /**
         * Toggles the registration picker: opening rotates the arrow from 0 to 180 degrees,
         * closing from 180 to 360, each over one second.
         */
        public void onCountryCodeClick(){
            ConstraintLayout codeLayout = findViewById(R.id.regCodePicker);
            ImageView imageCountry = findViewById(R.id.arrow_image);

            if(codeLayout.getVisibility() == View.GONE){
                codeLayout.setVisibility(View.VISIBLE);
                ObjectAnimator animation = ObjectAnimator.ofFloat(imageCountry, "rotation", 0f, 180f);
                animation.setDuration(1000);
                animation.start();
            }else{
                codeLayout.setVisibility(View.GONE);
                ObjectAnimator animation = ObjectAnimator.ofFloat(imageCountry, "rotation", 180f, 360f);
                animation.setDuration(1000);
                animation.start();
            }
        }

        public void onAuthCountryCodeClick(){
            ConstraintLayout codeLayout = findViewById(R.id.authCodePicker);
            ImageView imageCountry = findViewById(R.id.arrow_image);

            if(codeLayout.getVisibility() == View.GONE){
                codeLayout.setVisibility(View.VISIBLE);
                ObjectAnimator animation = ObjectAnimator.ofFloat(imageCountry, "rotation", 0f, 180f);
                animation.setDuration(1000);
                animation.start();
            }else{
                codeLayout.setVisibility(View.GONE);
                ObjectAnimator animation = ObjectAnimator.ofFloat(imageCountry, "rotation", 180f, 360f);
                animation.setDuration(1000);
                animation.start();
            }
        }

        public void onAuthClick(){
            setEntranceScreen();
        }

        public void onPrivacyPoliticClick(){
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.reg_privacy_policy)));
            startActivity(myIntent);
        }

        public void onNextClick(){
            getValues();
            if (isEmailCorrect && isPhoneCorrect && isNameCorrect && isLastNameCorrect && isMiddleNameCorrect) {
                email = null;
                code = binding.regCustomView.getCode();
                phone = code + phone;
                name = binding.regNameField.getText().toString().trim();
                lastName = binding.regLastNameField.getText().toString().trim();
                middleName = binding.regMiddleNameField.getText().toString().trim();
                viewModel.checkUserData(email, phone);
            } else {
                // Otherwise a general message is shown and each invalid input gets its own error
                // text.
                if (!isPhoneCorrect && !isEmailCorrect) {
                    showMessage(R.string.invalid_phone);
                } else {
                    if (!isEmailCorrect) {
                        showMessage(R.string.invalid_phone);
                    }
                    if (!isPhoneCorrect || !isNameCorrect || !isLastNameCorrect || !isMiddleNameCorrect) {
                        showMessage(R.string.not_all_field_valid);
                    }
                    if (!isPhoneCorrect) {
                        phoneField.setError(getResources().getString(R.string.invalid_phone));
                    }
                    if (!isNameCorrect) {
                        nameField.setError(getResources().getString(R.string.invalid_name));
                    }
                    if (!isLastNameCorrect) {
                        famField.setError(getResources().getString(R.string.invalid_last_name));
                    }
                    if (!isMiddleNameCorrect) {
                        otchField.setError(getResources().getString(R.string.invalid_middle_name));
                    }
                }
            }
        }

        /**
         * For a Russian code, a phone whose digits start with 7 or 8 is cleared, since the dial
         * code is already added separately; for example typed "89" is wiped. The clear is posted
         * 100 ms later, outside the current text-change pass. The registration button look depends
         * on the three names only, not the phone.
         */
        public void afterTextChanged(Editable editable) {
            getValues();
            switch (currentScreenState) {
                case REGISTRATION:
                    if(isRussianCode) {
                        if(editable != null && editable.length() > 1 && (phone.startsWith("7") || phone.startsWith("8"))){
                            binding.getRoot().postDelayed(editable::clear,100);}
                    }
                    Button btn = binding.regButtonEnter;
                    if (isNameCorrect && isLastNameCorrect && isMiddleNameCorrect) {
                        btn.setBackground(getResources().getDrawable(R.drawable.btn_shape));
                    } else {
                        btn.setBackground(getResources().getDrawable(R.drawable.btn_inactive_shape));
                    }
                    break;
                case AUTHORIZATION:
                    if(isRussianCode) {
                        if(editable != null && editable.length() > 1 && (phone.startsWith("7") || phone.startsWith("8"))){
                            binding.getRoot().postDelayed(editable::clear,100);}
                    }
                    break;
            }
        }

        /**
         * Updates only button backgrounds: registration follows the three name checks, login goes
         * inactive while the phone or password is empty; neither changes whether the button is
         * enabled.
         */
        public void onTextChanged(){
            getValues();
            switch (currentScreenState) {
                case REGISTRATION:
                    Button btn = binding.regButtonEnter;
                    if (isNameCorrect && isLastNameCorrect && isMiddleNameCorrect) {
                        btn.setBackground(getResources().getDrawable(R.drawable.btn_shape));
                    } else {
                        btn.setBackground(getResources().getDrawable(R.drawable.btn_inactive_shape));
                    }
                    break;
                case AUTHORIZATION:
                    Button authBtn = binding.buttonEnter;
                    if (phoneEmpty||passwordEmpty) {
                        authBtn.setBackground(getResources().getDrawable(R.drawable.btn_inactive_shape));
                    } else {
                        authBtn.setBackground(getResources().getDrawable(R.drawable.btn_shape));
                    }
                    break;
            }
        }

        public void registrationTitleClick(){
            setRegistrationScreen();
        }

        public void entranceTitleClick(){
            setEntranceScreen();
        }

        /**
         * Requires only a non-empty login phone, not a valid one. The loader stays on until
         * adminPhoneLiveData or errorAdminPhoneLiveData answers.
         */
        public void onForgotClick(){
            setLoaderState(true);
            getValues();
            if(phoneEmpty){
                Snackbar.make(binding.getRoot(), getString(R.string.restore_phone), Snackbar.LENGTH_LONG).show();
                setLoaderState(false);
            }else{
                code = binding.customCountryCodeView.getCode();
                phone = code + phone;
                Log.d("logPhone","onForgotClick phone "+phone);
                viewModel.requestAdminPhoneNumber(phone);
            }
        }

        /**
         * Only the password is checked for emptiness; the phone is sent as typed and judged by the
         * server in getAuth, which keeps the loader on until the response.
         */
        public void onEnterClick(){
            setLoaderState(true);
            getValues();
            if (passwordEmpty) {
                setLoaderState(false);
                Snackbar.make(binding.getRoot(), getString(R.string.invalid_auth), Snackbar.LENGTH_LONG)
                        .show();
            } else {
                getAuth();
            }
        }
    }
    /**
     * Supplies the layout resource for the base class's binding of type
     * ActivityRegistrationBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration;
    }
}
