/*
 * Asks a signed-in user who has no phone for a phone number with a country code and sends it for
 * checking. onCreate binds the ClickHandler and the view model, loads country codes into the
 * picker, and observes three LiveData streams. The next tap joins the code and the typed number,
 * stores it in phone and calls changePhone. validPhoneLiveData then either shows an error or opens
 * CheckPhoneActivity with that phone. Text changes only restyle the button through ValidationUtils
 * and never block the tap.
 */
package ru.zenmerex.sianie.ui.auth;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.CountryCode;
import ru.zenmerex.sianie.databinding.ActivityAuthPhoneBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivityStarter;
import ru.zenmerex.sianie.ui.registration.CountryCodeAdapter;
import ru.zenmerex.sianie.utils.ValidationUtils;

public class AuthPhoneActivity extends BaseActivity<ActivityAuthPhoneBinding> implements CountryCodeAdapter.CountryCodeAdapterListener {

    AuthPhoneViewModel viewModel;

    /**
     * Result of the last ValidationUtils check, used only to pick the button background.
     */
    boolean phoneValid;

    /**
     * Set on each next tap and null before the first, so a valid result before any tap opens
     * nothing.
     */
    private String phone;

    private CountryCodeAdapter adapter = new CountryCodeAdapter();

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Reloads the country codes.
        viewModel.getCountryCodes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthPhoneActivity.ClickHandler clickHandler = new AuthPhoneActivity.ClickHandler();
        binding.setHandler(clickHandler);

        // Colors the text from character 46 to its end; setSpan throws if reg_text_next is shorter
        // than 46 characters.
        changeString(binding.textForgotPassword, getString(R.string.reg_text_next), 46);
        viewModel = ViewModelProviders.of(this).get(AuthPhoneViewModel.class);
        // The view model is also bound into the layout, so the layout can read it directly.
        binding.setViewModel(viewModel);
        viewModel.getCountryCodes();
        viewModel.codesLiveData.observe(this, it -> {
            if(it == null) return;
            adapter.setCodes(it);
            binding.authCustomView.setCountryCode(it.get(2));
        });
        RecyclerView recyclerView = binding.authCountryCodePicker;
        binding.authCountryCodePicker.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only a false value shows the offline state; a true value does nothing here.
        viewModel.errorLiveData.observe(this, it -> { if(!it) onDisableInternet();});

        // Fires after changePhone. False shows an error; true opens CheckPhoneActivity for AUTH
        // with the phone.
        viewModel.validPhoneLiveData.observe(this, it -> {
            if(!it) showMessage(R.string.invalid_reg_data);
            else if (phone != null) {
                CheckPhoneActivityStarter.start(AuthPhoneActivity.this, "", "", phone, "", "", "", CheckPhoneActivity.FromWhichActivity.AUTH);

            }
        });
    }

    private void changeString(TextView string, String value, int position) {
        SpannableString accentString = new SpannableString(value);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the accent color; for
        // a 60-character string with position 46, characters 46 to 59 are colored.
        accentString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), position, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setText(accentString);
    }

    public class ClickHandler {

        /**
         * Opening turns the arrow 0 to 180 degrees and closing 180 to 360, each over 1000 ms.
         */
        public void onCountryCodeClick() {
            ConstraintLayout pickerLayout = findViewById(R.id.code_picker_layout);
            ImageView arrow = findViewById(R.id.arrow_image);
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

        public void onNextClick() {
            // The raw field text is appended as typed, with no trimming or removal of non-digits,
            // unlike the login in AuthActivity.
            phone = binding.authCustomView.getCode() + binding.authPhoneField.getText().toString();
            viewModel.changePhone(phone);
        }

        public void onPrivacyPoliticClick() {
            // Opens the policy address from resources in whatever app handles ACTION_VIEW.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.reg_privacy_policy)));
            startActivity(intent);
        }

        public void onBackClick() {
            onBackPressed();
        }

        public void onTextChanged() {
            // The trimmed field is checked without the country code.
            phoneValid = ValidationUtils.isMobilePhoneCorrect(binding.authPhoneField.getText().toString().trim(), 0);
            Button registerButton = binding.authButtonEnter;
            if(!phoneValid) registerButton.setBackground(getResources().getDrawable(R.drawable.btn_inactive_shape));
            else registerButton.setBackground(getResources().getDrawable(R.drawable.btn_shape));
        }
    }

    @Override
    public void onCheckedCountryCode(CountryCode item) {
        ConstraintLayout pickerLayout = findViewById(R.id.code_picker_layout);
        ImageView arrow = findViewById(R.id.arrow_image);
        pickerLayout.setVisibility(View.GONE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", 180, 360);
        animator.setDuration(1000);
        animator.start();

        binding.authCustomView.setCountryCode(item);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_phone;
    }
}
