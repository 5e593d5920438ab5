/*
 * Entry screen that, on creation, may ask once for the launcher shortcut permission, loads the
 * saved user and password from Storage and starts the view model's progress. When errorLiveData
 * emits true it watches progressLiveData, and at exactly 100 it picks a Navigation value from how
 * far the saved user got, then opens that screen and finishes itself. A false emission calls
 * onDisableInternet instead. onUpdate restarts the progress so the same observers can fire again.
 */
package ru.zenmerex.sianie.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tbruyelle.rxpermissions2.RxPermissions;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.databinding.ActivitySplashBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.CheckPhoneActivityStarter;
import ru.zenmerex.sianie.ui.QuestioningActivity;
import ru.zenmerex.sianie.ui.QuestioningActivityStarter;
import ru.zenmerex.sianie.ui.auth.AuthPhoneActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivityStarter;
import ru.zenmerex.sianie.viewmodel.SplashViewModel;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_splash;
  }
  private final RxPermissions rxPermissions = new RxPermissions(this);
  private SharedPreferences sharedPreferences;
  /**
   * Key in this activity's own preferences (getPreferences) that records that the shortcut
   * broadcast was already sent.
   */
  private final String SHORTCUT_EXIST_KEY = "shortcutExist";
  private boolean shortcutExist = false;
  
  private SplashViewModel viewModel;
  
  @Override
  public void onUpdate() {
    super.onUpdate();
    // Restarting progress lets progressLiveData reach 100 again, which is what triggers navigation
    // in the observer set up in onCreate.
    viewModel.startProgress();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    createShortCut();
    // Both are read once here and used later by startActivity and navigateTo; a null savedUser
    // sends the user to registration.
    savedUser = Storage.getCurrentUser(getSharedPreferences());
    password = Storage.getPassword(getSharedPreferences());
    viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
    binding.setViewModel(viewModel);
    viewModel.startProgress();
    // Navigation happens only on a true emission and only once progress equals 100; progress
    // values below 100 are ignored.
    viewModel.errorLiveData.observe(this, error -> {
      if (error)
        viewModel.progressLiveData.observe(this, progress -> {
          if (progress == 100)
            startActivity();
        });
      else onDisableInternet();
    });
  }
  
  public void createShortCut () {
    sharedPreferences = getPreferences(MODE_PRIVATE);
    shortcutExist = sharedPreferences.getBoolean(SHORTCUT_EXIST_KEY, false);
    Log.d("myLog", " shortcutExist " + shortcutExist);
    // The permission is requested only while the flag is unset; if it is denied nothing is stored,
    // so the request repeats on the next launch.
    if (!shortcutExist) {
      rxPermissions
              .request("com.android.launcher.permission.INSTALL_SHORTCUT")
              .subscribe(b -> {
                if (b) {
                  final Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                  // The extras ask the launcher not to add a second copy, and make the shortcut
                  // open this splash screen with the app name and launcher icon.
                  shortcutIntent.putExtra("duplicate", false);
                  shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
                  shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.ic_launcher));
                  shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(getApplicationContext(), SplashActivity.class));
                  sendBroadcast(shortcutIntent);
                  shortcutExist = true;
                  // Storing true after sending the broadcast makes later launches skip the request
                  // entirely.
                  sharedPreferences = getPreferences(MODE_PRIVATE);
                  SharedPreferences.Editor editor = sharedPreferences.edit();
                  editor.putBoolean(SHORTCUT_EXIST_KEY, shortcutExist);
                  editor.apply();
                  Log.d("myLog", " shortcutExist granted " + shortcutExist);
                }
              });
    }
  }

  private void startApp(Class<?> classActivity) {
    // Finishing removes the splash from the back stack, so Back from the next screen does not
    // return here.
    startActivity(new Intent(this, classActivity));
    finish();
  }
  
  private User savedUser;
  private String password;
  
  private enum Navigation {
    Registration,
    PhoneAuthorization,
    PasswordsRegistrations,
    CheckPhone,
    Questions,
    Default
  }
  
  /**
   * The checks form a chain, and the first one that fails picks the screen. For example, a user
   * with a phone, authSms null and no saved password gets PasswordsRegistrations. With authSms "N"
   * the password check passes but the SMS check fails, giving CheckPhone. With everything set but
   * location stored as the text "null", the result is Questions.
   */
  private void startActivity() {
    final boolean hasSavedUser = savedUser != null;
    final boolean hasPhoneSavedUser = hasSavedUser && !savedUser.getPhone().equals("");
    // A non-null authSms counts as a saved password even when password itself is null.
    final boolean hasSavedPassword = hasSavedUser && (savedUser.getAuthSms() != null || password != null);
    final boolean isAuthSmsContains = hasSavedUser && savedUser.getAuthSms() != null && !savedUser.getAuthSms().equals("N");
    // The literal string "null" for location is treated the same as a missing location.
    final boolean hasFilledSavedUser = hasSavedUser && savedUser.getLocation() != null && savedUser.getGardenId() != null
                   && !savedUser.getLocation().equals("null");
    
    final Navigation navCode = !hasSavedUser ? Navigation.Registration :
            !hasPhoneSavedUser ? Navigation.PhoneAuthorization :
                    !hasSavedPassword ? Navigation.PasswordsRegistrations :
                            !isAuthSmsContains ? Navigation.CheckPhone :
                                    !hasFilledSavedUser ? Navigation.Questions :
                                            Navigation.Default;
    
    navigateTo(navCode);
  }
  
  /**
   * Every branch finishes this activity: startApp finishes itself, and the starter branches call
   * finish right after starting.
   */
  private void navigateTo(Navigation navCode) {
    switch (navCode) {
      case Registration:
        startApp(RegistrationActivity.class);
        break;
      case PhoneAuthorization:
        startApp(AuthPhoneActivity.class);
        break;
      case PasswordsRegistrations:
        RegistrationPasswordActivityStarter.start(binding.getRoot().getContext()
                , null, null, null, null, null, RegistrationPasswordActivity.From.REG_ABORT, savedUser.getPhone().startsWith("+7"));
        finish();
        break;
      case CheckPhone:
        CheckPhoneActivityStarter.start(binding.getRoot().getContext(), savedUser.getEmail(), password,
                savedUser.getPhone(), savedUser.getFirstName(), null, null, CheckPhoneActivity.FromWhichActivity.SPLASH);
        finish();
        break;
      case Questions:
        QuestioningActivityStarter.start(binding.getRoot().getContext(), QuestioningActivity.BackPressedType.SPLASH_AUTH);
        finish();
        break;
      default:
        startApp(MainActivity.class);
    }
  }
}
