/*
 * Shows the administrator's phone number in a readable form and lets the user call it or go back
 * to the registration or sign-in screen. adminPhoneNumber comes in as a starter argument; it is
 * formatted only for display, while the raw value is what gets dialled. makeCall checks the
 * CALL_PHONE permission first. If it is denied, the call waits for onRequestPermissionsResult,
 * which calls makeCall again once permission is granted.
 */
package ru.zenmerex.sianie.ui.restore;

import activitystarter.Arg;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.databinding.ActivityRestorePasswordCallAdminBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivityStarter;

/*
** Экран звонка администратору для восстановления пароля
 */
public class RestorePasswordCallAdminActivity extends BaseActivity<ActivityRestorePasswordCallAdminBinding> {
    /**
     * Ties the permission request in makeCall to its answer in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSION_CALL = 123;
    /**
     * Raw number; RestorePasswordCallAdminActivityStarter.fill sets it from the intent extra.
     */
    @Arg
    String adminPhoneNumber;

    private static final String TEL = "tel:";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClickHandler handler = new ClickHandler();
        binding.setHandler(handler);

        // Display copy only; callAdminClick dials the unformatted adminPhoneNumber.
        String phoneNumber = getFormattedPhoneNumber(adminPhoneNumber);
        binding.restorePasswordPhone.setText(phoneNumber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_restore_password_call_admin;
    }

    public class ClickHandler {
        public void callAdminClick() {
            Log.d("logPhone", "callAdminClick adminPhoneNumber " + adminPhoneNumber);
            makeCall(adminPhoneNumber);
        }
        public void backToRegistrationClick() {
            // Empty strings for the optional fields and ScreenState.REGISTRATION open the
            // registration form; finish removes this screen so Back does not come back to it.
            RegistrationActivityStarter.startWithFlags(binding.getRoot().getContext(), "", "", "", "", "", RegistrationActivity.RegistrationFrom.AUTH, RegistrationActivity.ScreenState.REGISTRATION, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
        }

        public void backToEntranceClick() {
            // Same as backToRegistrationClick but opens the sign-in state.
            RegistrationActivityStarter.startWithFlags(binding.getRoot().getContext(), "", "", "", "", "", RegistrationActivity.RegistrationFrom.AUTH, RegistrationActivity.ScreenState.AUTHORIZATION, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
        }

    }

    /**
     * Inserts separators before fixed character positions and copies every other character
     * unchanged. A number whose second character is 7 gets breaks at 2, 5, 8 and 10: +79001234567
     * becomes +7 900 123-45-67. Any other number gets breaks at 4, 6, 9 and 11: +380501234567
     * becomes +380 50 123-45-67. Shorter input just gets the breaks that fall inside its length.
     */
    private String getFormattedPhoneNumber(String basePhone) {
        // вставляем пробелы и тире для читаемости номера
        StringBuilder phone = new StringBuilder("");
        // Used only for charAt, which returns the same characters as basePhone.
        SpannableString spn = new SpannableString(basePhone);
        int length = basePhone.length();

        // The length test comes first so charAt(1) is never read on a one-character string;
        // strings of two characters or fewer use the second pattern.
        boolean isPhoneStartsWith7 = basePhone.length() <= 2 || spn.charAt(1) != '7' ? false : true;
        if (isPhoneStartsWith7) {
            for (int i = 0; i < length; i++) {
                switch (i) {
                    case 2:
                        phone.append(" ").append(spn.charAt(i));
                        break;
                    case 5:
                        phone.append(" ").append(spn.charAt(i));
                        break;
                    case 8:
                        phone.append("-").append(spn.charAt(i));
                        break;
                    case 10:
                        phone.append("-").append(spn.charAt(i));
                        break;
                    default:
                        phone.append(spn.charAt(i));
                }
            }

        } else {
            for (int i = 0; i < length; i++) {
                switch (i) {
                    case 4:
                        phone.append(" ").append(spn.charAt(i));
                        break;
                    case 6:
                        phone.append(" ").append(spn.charAt(i));
                        break;
                    case 9:
                        phone.append("-").append(spn.charAt(i));
                        break;
                    case 11:
                        phone.append("-").append(spn.charAt(i));
                        break;
                    default:
                        phone.append(spn.charAt(i));
                }
            }
        }
        return phone.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only one permission is requested, so the first grant result is the whole answer; a
        // denial does nothing and leaves the user on this screen.
        if (requestCode == REQUEST_CODE_PERMISSION_CALL && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            makeCall(adminPhoneNumber);
        }
    }

    private void makeCall(String phone) {
        // The raw number becomes a tel: URI, for example tel:+79001234567.
        String stringBuilder = TEL +
                phone;
        Log.d("logPhone", "makeCall toDial " + stringBuilder);
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE);
        // When denied, the permission is requested and the call continues only through
        // onRequestPermissionsResult; other results fall through and do nothing.
        if (permissionCheck == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    REQUEST_CODE_PERMISSION_CALL);
        } else if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // ACTION_CALL starts the call directly, which is why CALL_PHONE must be granted first.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(stringBuilder));
            startActivity(intent);
        }
    }
}
