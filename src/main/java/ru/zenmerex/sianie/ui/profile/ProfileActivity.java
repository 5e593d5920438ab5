/*
 * Shows the stored user's profile in an editable form and sends the edited values to the server
 * through ProfileViewModel. onCreate loads the user from Storage, fills the fields, records their
 * starting values and wires every field, switch and the avatar cropper to checkIsDataChanged,
 * which colours the save button. Saving runs checkIsDataChanged, then validate, then checkRegInfo,
 * which passes only the changed email and phone to the view model. sendData builds multipart parts
 * for the update. The userLiveData response either closes the screen or opens the phone check
 * screen. The picked CountryCode decides both the phone input mask and the number of digits the
 * phone must have.
 */
package ru.zenmerex.sianie.ui.profile;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.CountryCode;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.contracts.ProfileActivityContract;
import ru.zenmerex.sianie.databinding.ActivityProfileBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivityStarter;
import ru.zenmerex.sianie.ui.registration.CountryCodeAdapter;
import ru.zenmerex.sianie.utils.FileUtils;
import ru.zenmerex.sianie.utils.KeyboardUtils;
import ru.zenmerex.sianie.utils.PojoUtils;
import ru.zenmerex.sianie.utils.ValidationUtils;
import ru.zenmerex.sianie.viewmodel.ProfileViewModel;

import timber.log.Timber;

public class ProfileActivity extends BaseActivity<ActivityProfileBinding>
        implements CountryCodeAdapter.CountryCodeAdapterListener, ProfileActivityContract {
    /**
     * The two values of the user's showNameSettings: the first matches switchProfile1 and the
     * second switchProfile2, and one of them is always sent as the name type.
     */
    private static final String TYPE_NAME_DISPLAY_1 = "FS";
    private static final String TYPE_NAME_DISPLAY_2 = "FP";
    /**
     * Compared with CountryCode titles to choose the phone mask; a title that matches none of the
     * three leaves the phone field without a mask.
     */
    private static final String COUNTRY_CODE_WITH_MASK_RUSSIA = "Россия";
    private final String COUNTRY_CODE_WITH_MASK_BELARUS = "Беларусь";
    private final String COUNTRY_CODE_WITH_MASK_KAZ = "Казахстан";
    /**
     * Phone masks, one per known country; at most one of them is attached to the phone field at a
     * time.
     */
    private MaskedTextChangedListener listener;
    private MaskedTextChangedListener listenerBel;
    private MaskedTextChangedListener listenerKaz;
    private User user;
    private CountryCodeAdapter adapter = new CountryCodeAdapter();
    private ProfileViewModel viewModel;
    /**
     * Stays null until the code list arrives, and is read by validate, checkRegInfo and sendData
     * to build the full phone number.
     */
    private CountryCode currentCode;
    /**
     * Set only after a successful crop, and never reset on this screen, so one new avatar keeps
     * the form counted as changed.
     */
    private boolean isAvatarChanged;
    /**
     * Holds the cropped image file; it stays null until a crop succeeds.
     */
    private File additionalAvatarFile;

    /**
     * Baseline for checkIsDataChanged, taken once after the fields are filled from the stored
     * user.
     */
    private int oldNameDisplayType;
    private String oldName;
    private String oldLastName;
    private String oldMiddleName;
    private String oldPhone;
    private String oldEmail;
    private String oldPassword;

    boolean isRussianCode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // The file path is resolved from the content URI because sendData uploads a File,
                // not a URI.
                additionalAvatarFile = new File(FileUtils.getRealPathFromURI(this, resultUri));
                binding.imgAdditionalAvatar.setVisibility(View.VISIBLE);
                binding.imgAdditionalAvatar.setImageURI(resultUri);
                binding.imgAdditionalAvatarStub.setVisibility(View.GONE);
                isAvatarChanged = true;
                checkIsDataChanged();
            } else if (result != null && resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Timber.e(result.getError());
            }
        }
    }

    @Override
    public void setLoaderState(boolean isLoading) {
        // The content stays visible at 20% opacity while the loader is shown over it.
        binding.wrapperLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.wrapperContent.setAlpha(isLoading ? 0.2f : 1f);
    }

    /**
     * The retry of the connection dialog. The codes are loaded again only if they never arrived,
     * since a reload resets the picked country.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        if (currentCode == null) viewModel.getCountryCodes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizing the window for the keyboard lets the keyboard listener in
        // initNewMessageTouchListener scroll the lower fields into view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initNewMessageTouchListener();
        user = Storage.getCurrentUser(getSharedPreferences());

        viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // The view is attached before the first request so that the view model can reach this
        // screen's callbacks.
        viewModel.setView(this);
        viewModel.getCountryCodes();
        viewModel.codesLiveData.observe(this, countryCodes -> {
            if (countryCodes == null) {
                return;
            }
            // The entry at index 2 becomes the initial pick, so the list must hold at least three
            // codes. Each new emission resets the picked code without re-attaching a mask.
            adapter.setCodes(countryCodes);
            binding.customCountyCode.setCountryCode(countryCodes.get(2));
            currentCode = countryCodes.get(2);
        });
        // Every error emission is handled the same way, whatever it holds.
        viewModel.errorLiveData.observe(this, it -> onDisableInternet());
        // The stored user is replaced by the server response and flagged as changed before leaving
        // the screen. When the server asks for confirmation, the field texts go to the phone
        // check screen, the phone with its country code as it was sent.
        viewModel.userLiveData.observe(this, response -> {
            response.setProfileChanged(true);
            Storage.setCurrentUser(response, getSharedPreferences());
            // The confirmation flag is compared with the exact string "Y"; any other value
            // finishes the screen.
            if (response.getIsNeedConfirm().equals("Y")) {

                String name = binding.profileNameField.getText().toString();
                String lastName = binding.profileLastNameField.getText().toString();
                String middleName = binding.profileMiddleNameField.getText().toString();
                String phone = ValidationUtils.fixPhone(currentCode.getCode() + binding.profilePhoneField.getText().toString());
                String email = binding.profileEmailField.getText().toString();
                String password = binding.profilePasswordField.getText().toString();

                CheckPhoneActivityStarter.start(binding.getRoot().getContext(),
                        email,
                        password,
                        phone,
                        name,
                        lastName,
                        middleName,
                        CheckPhoneActivity.FromWhichActivity.PROFILE);
            } else {
                finish();
            }
        });

        binding.btnProfileBack.setOnClickListener(v -> {
            finish();
        });

        binding.btnProfileSave.setOnClickListener(v -> {
            // Nothing is validated or sent while the form matches its starting values; the user
            // gets a message instead.
            if (checkIsDataChanged()) {
                checkRegInfo();
            } else {
                showMessage(R.string.profile_change_data);
            }
        });

        // The country picker is a list inside the reg_code_picker layout, opened and closed by
        // onCountryCodeClick; a tap on a row calls onCheckedCountryCode through the adapter
        // listener.
        binding.countryCodePicker.setLayoutManager(new LinearLayoutManager(this));
        binding.countryCodePicker.setHasFixedSize(true);
        binding.countryCodePicker.setAdapter(adapter);
        adapter.setListener(this);
        ImageView arrowImage = findViewById(R.id.arrow_image);
        arrowImage.setOnClickListener(v -> {
            onCountryCodeClick();
        });

        binding.wrapperEditProfile.setOnClickListener(v -> {
            // Crops to an oval with a fixed aspect ratio; the result comes back in
            // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity()
                    .setFixAspectRatio(true)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropMenuCropButtonTitle("Обрезать")
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .start(ProfileActivity.this);
        });

        // The masks must exist before the Russian one is attached below, and the fields must be
        // filled before saveOldValues so the baseline holds the loaded values and not empty text.
        initCodeListeners();
        setUiByCurrentUser();
        saveOldValues();
        binding.profilePhoneField.addTextChangedListener(listener);
        isRussianCode = true;

        // Keeps exactly one of the two name display switches on: turning one on turns the other
        // off, and turning one off turns the other back on. The setChecked call fires the other
        // switch's listener, but that nested call changes nothing because this switch already has
        // the matching state.
        binding.switchProfile1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                binding.txtProfile1.setTextColor(getResources().getColor(R.color.color_green));
            else
                binding.txtProfile1.setTextColor(getResources().getColor(R.color.color_grey));

            if (binding.switchProfile2.isChecked() && isChecked) {
                binding.switchProfile2.setChecked(false);
                binding.txtProfile2.setTextColor(getResources().getColor(R.color.color_grey));
            }
            if (!binding.switchProfile2.isChecked() && !isChecked) {
                binding.switchProfile2.setChecked(true);
                binding.txtProfile2.setTextColor(getResources().getColor(R.color.color_green));
            }
            checkIsDataChanged();
        });
        binding.switchProfile2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                binding.txtProfile2.setTextColor(getResources().getColor(R.color.color_green));
            else
                binding.txtProfile2.setTextColor(getResources().getColor(R.color.color_grey));
            if (binding.switchProfile1.isChecked() && isChecked) {
                binding.switchProfile1.setChecked(false);
                binding.txtProfile1.setTextColor(getResources().getColor(R.color.color_grey));
            }
            if (!binding.switchProfile1.isChecked() && !isChecked) {
                binding.switchProfile1.setChecked(true);
                binding.txtProfile1.setTextColor(getResources().getColor(R.color.color_green));
            }
            checkIsDataChanged();

        });
        // afterTextChangeEvents emits the current text once on subscription; skip(1) drops that
        // event, so only real edits recheck the form.
        RxTextView.afterTextChangeEvents(binding.profileNameField)
                .skip(1).subscribe(event -> {
            checkIsDataChanged();
        });
        RxTextView.afterTextChangeEvents(binding.profileLastNameField)
                .skip(1).subscribe(event -> {
            checkIsDataChanged();
        });
        RxTextView.afterTextChangeEvents(binding.profileMiddleNameField)
                .skip(1).subscribe(event -> {
            checkIsDataChanged();
        });
        RxTextView.afterTextChangeEvents(binding.profileEmailField)
                .skip(1).subscribe(event -> {
            checkIsDataChanged();
        });
        RxTextView.afterTextChangeEvents(binding.profilePhoneField)
                .skip(1).subscribe(event -> {
            checkIsDataChanged();
        });
        RxTextView.afterTextChangeEvents(binding.profilePasswordField)
                .skip(1).subscribe(event -> {
            checkIsDataChanged();
        });
        RxTextView.afterTextChangeEvents(binding.profilePasswordRepeatField)
                .skip(1).subscribe(event -> {
            checkIsDataChanged();
        });
    }

    @Override
    public void onCheckedCountryCode(CountryCode item) {
        KeyboardUtils.hideSoftKeyboard(ProfileActivity.this);
        ConstraintLayout bottomSheetLayout = findViewById(R.id.reg_code_picker);
        final ImageView arrowImage = findViewById(R.id.arrow_image);
        bottomSheetLayout.setVisibility(View.GONE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(arrowImage, "rotation", 180, 360);
        objectAnimator.setDuration(1000);
        objectAnimator.start();

        binding.customCountyCode.setCountryCode(item);
        binding.profilePhoneField.getText().clear();
        currentCode = item;
        if (!item.getTitle().equals(COUNTRY_CODE_WITH_MASK_RUSSIA)) {
            isRussianCode = false;
            if (currentCode.getTitle().equals(COUNTRY_CODE_WITH_MASK_BELARUS)) {
                removeAllCodeListeners();
                binding.profilePhoneField.addTextChangedListener(listenerBel);
            } else if (currentCode.getTitle().equals(COUNTRY_CODE_WITH_MASK_KAZ)) {
                removeAllCodeListeners();
                binding.profilePhoneField.addTextChangedListener(listenerKaz);
            } else {
                removeAllCodeListeners();
            }
        } else {
            isRussianCode = true;
            removeAllCodeListeners();
            binding.profilePhoneField.addTextChangedListener(listener);
        }
    }

    /**
     * Builds the three masks for the phone field with no value callback. The Russian and Kazakh
     * patterns are the same; the Belarusian one opens with a two-digit group.
     */
    private void initCodeListeners() {
        listener = new MaskedTextChangedListener(
                "([000]) [000]-[00]-[00]]",
                binding.profilePhoneField,
                null);
        listenerBel = new MaskedTextChangedListener(
                "([00]) [000]-[00]-[00]]",
                binding.profilePhoneField,
                null);
        listenerKaz = new MaskedTextChangedListener(
                "([000]) [000]-[00]-[00]]",
                binding.profilePhoneField,
                null);
    }

    private void removeAllCodeListeners() {
        binding.profilePhoneField.removeTextChangedListener(listener);
        binding.profilePhoneField.removeTextChangedListener(listenerBel);
        binding.profilePhoneField.removeTextChangedListener(listenerKaz);
    }

    /**
     * Toggles the country picker. Opening turns the arrow from 0 to 180 degrees and closing from
     * 180 to 360, so after a full cycle the arrow looks as it did at the start; each turn lasts
     * one second.
     */
    public void onCountryCodeClick() {
        final ConstraintLayout bottomSheetLayout = findViewById(R.id.reg_code_picker);

        final ImageView arrowImage = findViewById(R.id.arrow_image);

        if (bottomSheetLayout.getVisibility() == View.GONE) {
            bottomSheetLayout.setVisibility(View.VISIBLE);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(arrowImage, "rotation", 0, 180);
            objectAnimator.setDuration(1000);
            objectAnimator.start();
        } else {
            bottomSheetLayout.setVisibility(View.GONE);

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(arrowImage, "rotation", 180, 360);
            objectAnimator.setDuration(1000);
            objectAnimator.start();
        }
    }

    /**
     * Fills the form from the stored user; a null user leaves every field empty. The phone and
     * password fields are never filled, so they start empty and any text in them later counts as a
     * change.
     */
    private void setUiByCurrentUser() {
        if (user != null) {
            // An empty setting leaves both switches as the layout sets them, while any value other
            // than the two known ones throws.
            if (!PojoUtils.isStringEmpty(user.getShowNameSettings())) {
                switch (user.getShowNameSettings()) {
                    case TYPE_NAME_DISPLAY_1:
                        binding.switchProfile1.setChecked(true);
                        binding.txtProfile1.setTextColor(getResources().getColor(R.color.color_green));
                        binding.txtProfile2.setTextColor(getResources().getColor(R.color.color_grey));
                        break;
                    case TYPE_NAME_DISPLAY_2:
                        binding.switchProfile2.setChecked(true);
                        binding.txtProfile2.setTextColor(getResources().getColor(R.color.color_green));
                        binding.txtProfile1.setTextColor(getResources().getColor(R.color.color_grey));
                        break;
                    default:
                        throw new UnsupportedOperationException("Unknown showNameSettings value");

                }
            }

            if (!PojoUtils.isStringEmpty(user.getLastName())) {
                binding.profileLastNameField.setText(user.getLastName());
            }
            if (!PojoUtils.isStringEmpty(user.getFirstName())) {
                binding.profileNameField.setText(user.getFirstName());
            }
            if (!PojoUtils.isStringEmpty(user.getMiddleName())) {
                binding.profileMiddleNameField.setText(user.getMiddleName());
            }
            if (!PojoUtils.isStringEmpty(user.getEmail())) {
                binding.profileEmailField.setText(user.getEmail());
            }
            if (!PojoUtils.isStringEmpty(user.getUserImageFullUrl())) {
                binding.imgAdditionalAvatar.setVisibility(View.VISIBLE);
                binding.imgAdditionalAvatarStub.setVisibility(View.GONE);
                Glide.with(this)
                        .load(user.getUserImageFullUrl())
                        .into(binding.imgAdditionalAvatar);
            } else {
                binding.imgAdditionalAvatar.setVisibility(View.GONE);
                binding.imgAdditionalAvatarStub.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checks the form, marks each bad field's wrapper with the error shape and shows all messages
     * together. Name, last name and middle name are required. Phone, email and passwords are
     * checked only when they hold text, so an empty field means no change and passes.
     */
    private boolean validate() {
        boolean isValid = true;
        StringBuilder builder = new StringBuilder();
        boolean isNameValid = !PojoUtils.isStringEmpty(binding.profileNameField.getText().toString());
        boolean isLastNameValid = !PojoUtils.isStringEmpty(binding.profileLastNameField.getText().toString());
        boolean isMiddleNameValid = !PojoUtils.isStringEmpty(binding.profileMiddleNameField.getText().toString());
        String email = binding.profileEmailField.getText().toString();
        String phone = binding.profilePhoneField.getText().toString();
        String password = binding.profilePasswordField.getText().toString();
        String repeat = binding.profilePasswordRepeatField.getText().toString();
        boolean isPhoneValid = true;
        if (!PojoUtils.isStringEmpty(phone)) {
            phone = ValidationUtils.fixPhone(phone);
            // The digit count passed depends on the picked code: 10 for "+7", 9 for "+375" and 0
            // for any other code.
            if (currentCode.getCode().equals("+7")) {
                isPhoneValid = ValidationUtils.isMobilePhoneCorrect(phone, 10);
            } else if (currentCode.getCode().equals("+375")) {
                isPhoneValid = ValidationUtils.isMobilePhoneCorrect(phone, 9);
            } else {
                isPhoneValid = ValidationUtils.isMobilePhoneCorrect(phone, 0);
            }
        }
        boolean isEmailValid = !PojoUtils.isStringEmpty(email)
                ? ValidationUtils.isValidEmail(binding.profileEmailField.getText().toString())
                : true;
        boolean isPasswordValid = true;
        boolean isRepeatValid = true;
        boolean isPasswordsEqual = true;
        // Typing in either password field makes both of them required: each must pass
        // isValidPassword and the two must be equal.
        if (!PojoUtils.isStringEmpty(password) || !PojoUtils.isStringEmpty(repeat)) {
            isPasswordValid = ValidationUtils.isValidPassword(binding.profilePasswordField.getText().toString());
            isRepeatValid = ValidationUtils.isValidPassword(binding.profilePasswordRepeatField.getText().toString());
            isPasswordsEqual = binding.profilePasswordField.getText().toString()
                    .equals(binding.profilePasswordRepeatField.getText().toString());
        }

        // Every wrapper is reset first so that errors from an earlier attempt disappear once the
        // field is fixed.
        binding.wrapperEditProfileName
                .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape));
        binding.wrapperEditProfileLastName
                .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape));
        binding.wrapperEditProfileMiddleName
                .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape));
        binding.wrapperEditProfilePhone
                .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape));
        binding.wrapperEditProfileEmail
                .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape));
        binding.wrapperEditProfilePassword
                .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape));
        binding.wrapperEditProfilePasswordRepeat
                .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape));

        if (!isNameValid) {
            binding.wrapperEditProfileName
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape_error));
            builder.append(getString(R.string.invalid_name)).append('\n');
            isValid = false;
        }

        if (!isLastNameValid) {
            binding.wrapperEditProfileLastName
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape_error));
            builder.append(getString(R.string.invalid_last_name)).append('\n');
            isValid = false;
        }

        if (!isMiddleNameValid) {
            binding.wrapperEditProfileMiddleName
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape_error));
            builder.append(getString(R.string.invalid_middle_name)).append('\n');
            isValid = false;
        }
        if (!isPhoneValid) {
            binding.wrapperEditProfilePhone
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape_error));
            builder.append(getString(R.string.invalid_phone)).append('\n');
            isValid = false;
        }
        if (!isEmailValid) {
            binding.wrapperEditProfileEmail
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape_error));
            builder.append(getString(R.string.invalid_email)).append('\n');
            isValid = false;
        }
        // A failure in either password field marks both wrappers, since they are checked as a
        // pair.
        if (!isPasswordValid || !isRepeatValid) {
            binding.wrapperEditProfilePassword
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape_error));
            binding.wrapperEditProfilePasswordRepeat
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape_error));
            builder.append(getString(R.string.invalid_password_length)).append('\n');
            isValid = false;
        }
        if (!isPasswordsEqual) {
            binding.wrapperEditProfilePasswordRepeat
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape_error));
            binding.wrapperEditProfilePassword
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape_error));
            builder.append(getString(R.string.invalid_password_repeat)).append('\n');
            isValid = false;
        }
        if (!isValid) {
            // Each message ends with a newline; the last one is cut off. The builder is never
            // empty here because each failed check appends a message.
            builder.delete(builder.length() - 1, builder.length());
            showProfileMessage(builder.toString());
        }
        return isValid;
    }

    private void saveOldValues() {
        // 0 means switchProfile1 is on and 1 means switchProfile2; checkIsDataChanged uses the
        // same encoding.
        oldNameDisplayType = binding.switchProfile1.isChecked() ? 0 : 1;
        oldName = binding.profileNameField.getText().toString();
        oldLastName = binding.profileLastNameField.getText().toString();
        oldMiddleName = binding.profileMiddleNameField.getText().toString();
        // Phone and password start empty, so their baselines are empty too.
        oldPhone = "";
        oldEmail = binding.profileEmailField.getText().toString();
        oldPassword = "";
    }

    /**
     * Compares the form with the saved baseline, sets the save button to its active or inactive
     * shape and returns whether anything changed. Any text in the phone, password or repeat field
     * counts as a change, and so does a new avatar. For example, turning switchProfile2 on gives
     * type 1 against a baseline of 0, which counts as changed.
     */
    private boolean checkIsDataChanged() {
        boolean isChanged = false;
        int nameDisplayType = binding.switchProfile1.isChecked() ? 0 : 1;
        String name = binding.profileNameField.getText().toString();
        String lastName = binding.profileLastNameField.getText().toString();
        String middleName = binding.profileMiddleNameField.getText().toString();
        String email = binding.profileEmailField.getText().toString();
        String phone = binding.profilePhoneField.getText().toString();
        String password = binding.profilePasswordField.getText().toString();
        String repeat = binding.profilePasswordRepeatField.getText().toString();
        boolean nameTypeEquals = nameDisplayType == oldNameDisplayType;
        boolean nameEquals = name.equals(oldName);
        boolean lastNameEquals = lastName.equals(oldLastName);
        boolean middleNameEquals = middleName.equals(oldMiddleName);
        boolean emailEquals = email.equals(oldEmail);
        boolean phoneEqualsToOld = phone.length() == 0;
        boolean passwordEqualsToOld = password.length() == 0;
        boolean repeatEqualsToOld = repeat.length() == 0;

        if (!nameTypeEquals
                || !nameEquals
                || !lastNameEquals
                || !middleNameEquals
                || !emailEquals
                || !phoneEqualsToOld
                || !passwordEqualsToOld
                || !repeatEqualsToOld
                || isAvatarChanged) {
            isChanged = true;
        }
        if (isChanged) {
            binding.btnProfileSave
                    .setBackground(getResources().getDrawable(R.drawable.btn_shape));
        } else {
            binding.btnProfileSave
                    .setBackground(getResources().getDrawable(R.drawable.btn_inactive_shape));
        }

        return isChanged;
    }

    /**
     * Builds the full number from the picked code and the field text, then asks the view model to
     * check only the values that differ from the stored user. A value becomes null when it is
     * empty or unchanged.
     */
    private void checkRegInfo() {
        if (validate()) {
            String phone = currentCode.getCode() + binding.profilePhoneField.getText().toString();
            phone = ValidationUtils.fixPhone(phone);
            String email = binding.profileEmailField.getText().toString();
            // A result equal to just the code, or to the stored phone, is not sent.
            phone = phone.equals(currentCode.getCode())
                    ? null
                    : phone.equals(user.getPhone()) ? null : phone;
            email = PojoUtils.isStringEmpty(email)
                    ? null
                    : email.equals(user.getEmail()) ? null : email;
            viewModel.checkRegData(email, phone);
        }
    }

    @Override
    public void sendData() {
        MultipartBody.Part avatarPartBody = FileUtils.createMultipartBody(additionalAvatarFile);
        String nameDisplayType = binding.switchProfile1.isChecked() ? TYPE_NAME_DISPLAY_1 : TYPE_NAME_DISPLAY_2;
        String name = binding.profileNameField.getText().toString();
        String lastName = binding.profileLastNameField.getText().toString();
        String middleName = binding.profileMiddleNameField.getText().toString();
        String phone = binding.profilePhoneField.getText().toString();
        String email = binding.profileEmailField.getText().toString();
        String password = binding.profilePasswordField.getText().toString();

        RequestBody nameTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), nameDisplayType);
        RequestBody nameBody = null;
        if (!PojoUtils.isStringEmpty(name)) {
            nameBody = RequestBody.create(MediaType.parse("multipart/form-data"), name);
        }
        RequestBody lastNameBody = null;
        if (!PojoUtils.isStringEmpty(lastName)) {
            lastNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), lastName);
        }
        RequestBody middleNameBody = null;
        if (!PojoUtils.isStringEmpty(middleName)) {
            middleNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), middleName);
        }
        RequestBody phoneBody = null;
        if (!PojoUtils.isStringEmpty(phone)) {
            // The phone is compared and sent in the same full form that checkRegInfo uses: the
            // code joined with the field text and passed through fixPhone.
            if (!ValidationUtils.fixPhone(currentCode.getCode() + phone).equals(user.getPhone())) {
                phoneBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                        ValidationUtils.fixPhone(currentCode.getCode() + phone));
            }
        }
        RequestBody emailBody = null;
        if (!PojoUtils.isStringEmpty(email) && !email.equals(user.getEmail())) {
            emailBody = RequestBody.create(MediaType.parse("multipart/form-data"), email);
        }
        RequestBody passwordBody = null;
        if (!PojoUtils.isStringEmpty(password)) {
            passwordBody = RequestBody.create(MediaType.parse("multipart/form-data"), password);
        }
        viewModel.setUserAdditionalInfo(avatarPartBody,
                nameBody,
                lastNameBody,
                middleNameBody,
                phoneBody,
                emailBody,
                passwordBody,
                nameTypeBody,
                null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    private void initNewMessageTouchListener() {
        // Tapping the content while any field has focus moves the focus to wrapperContent and
        // hides the keyboard.
        binding.wrapperContent.setOnTouchListener((v, event) -> {
            if (binding.profileNameField.isFocused()
                    || binding.profileLastNameField.isFocused()
                    || binding.profileMiddleNameField.isFocused()
                    || binding.profilePhoneField.isFocused()
                    || binding.profileEmailField.isFocused()
                    || binding.profilePasswordField.isFocused()
                    || binding.profilePasswordRepeatField.isFocused()) {
                binding.wrapperContent.requestFocus();
                KeyboardUtils.hideSoftKeyboard(this);
            }
            // Returning false leaves the touch unconsumed, so the view still handles it normally.
            return false;
        });

        // Scrolls to the bottom so that the lower fields stay visible above the keyboard
        KeyboardVisibilityEvent.setEventListener(this, isKeyboardVisible -> {
            if (isKeyboardVisible
                    && (binding.profilePhoneField.isFocused()
                    || binding.profileEmailField.isFocused()
                    || binding.profilePasswordField.isFocused()
                    || binding.profilePasswordRepeatField.isFocused())) {
                // This is the distance still left to scroll: the last child's bottom plus the
                // bottom padding, minus the visible bottom edge. For example, a bottom of 1500,
                // padding of 20, scroll of 400 and height of 900 give 1500 + 20 - 1300 = 220.
                int scrollY = binding.rootProfile.getChildAt(binding.rootProfile.getChildCount() - 1).getBottom()
                        + binding.rootProfile.getPaddingBottom() - (binding.rootProfile.getScrollY()
                        + binding.rootProfile.getHeight());
                binding.rootProfile.smoothScrollBy(0, scrollY);
            }
        });
    }
}
