/*
 * Settings screen that toggles the sound and push preferences and checks for an app update.
 * onCreate binds ClickHandler and SettingsViewModel, asks for an update check with a fixed version
 * string, subscribes to the view model's results and seeds the icons from the user cached in
 * Storage. A tap flips its icon at once and posts the new value. The matching observer then either
 * stores the returned user as the confirmed state or redraws the icon from the previous user and
 * shows an error. versionLiveData fills needUpdate, which picks the update icon and which dialog
 * the update button opens.
 */
package ru.zenmerex.sianie.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProviders;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.databinding.ActivitySettingsBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.viewmodel.SettingsViewModel;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding> {

  String versionName;
  /**
   * Last confirmed user: the source for the current toggle state and the value an icon reverts to
   * after a failed post. Null when Storage has no cached user.
   */
  User user;
  SettingsViewModel viewModel;


  /**
   * Bound to the layout through binding.setHandler, so its methods are the layout's click targets.
   */
  public class ClickHandler {

    public void onBackClick() {
      onBackPressed();
    }

    /**
     * The icon flips before the server answers. On failure settingsSoundLiveData delivers null and
     * the icon reverts to the last confirmed user. Anything but "Y", null included, counts as off,
     * so a tap turns it on. Does nothing while no user is cached.
     */
    public void onSoundClick() {
      if (user == null) {
        return;
      }
      if (user.getSoundSettings() != null && user.getSoundSettings().equals("Y")) {
        setSoundIcon("N");
        viewModel.postSound("N");
      } else {
        setSoundIcon("Y");
        viewModel.postSound("Y");
      }
    }

    /**
     * Same optimistic flip as onSoundClick, applied to the push switch; only "Y" counts as on.
     */
    public void onPushClick() {
      if (user == null) {
        return;
      }
      if (user.getPushSettings() != null && user.getPushSettings().equals("Y")) {
        setPushIcon("N");
        viewModel.postPush("N");
      } else {
        setPushIcon("Y");
        viewModel.postPush("Y");
      }
    }

    /**
     * Only "1" counts as an update; needUpdate stays null until versionLiveData answers, so a tap
     * before then opens the not-available dialog.
     */
    public void updateAppClick() {
      if (needUpdate != null && needUpdate.equals("1")) {
        needUpdate();
      } else {
        updateNotAvailable();
      }
    }
  }

  /**
   * Raw flag from the update check; null until the first non-null versionLiveData value arrives.
   */
  String needUpdate;

  @Override
  public void onUpdate() {
    super.onUpdate();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_settings;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ClickHandler handler = new ClickHandler();
    binding.setHandler(handler);

    // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives
    // configuration changes and its LiveData values are redelivered to the new observers.
    viewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);
    binding.setViewModel(viewModel);

    // The hard-coded string, not the installed package version, is what getUpdate receives.
    versionName = "1.4.1";
    viewModel.getUpdate(versionName);

    // Only false triggers onDisableInternet; true is ignored.
    viewModel.errorLiveData.observe(this, aBoolean -> {
      if (aBoolean == false) {
        onDisableInternet();
      }
    });

    // Non-null replaces the confirmed user. Null means the post failed: this.user still holds the
    // old value, so redrawing from it undoes the optimistic flip, e.g. tap turns icon on, failure
    // redraws from "N" and it shows off again.
    viewModel.settingsSoundLiveData.observe(this, user -> {
      if (user != null) {
        this.user = user;
      } else {
        setSoundIcon(this.user.getSoundSettings());
        showMessage(R.string.settings_error);
      }
    });

    viewModel.settingsPushLiveData.observe(this, user -> {
      if (user != null) {
        this.user = user;
      } else {
        setPushIcon(this.user.getPushSettings());
        showMessage(R.string.settings_error);
      }
    });

    // A null app is ignored, so needUpdate and the icon keep their previous state.
    viewModel.versionLiveData.observe(this, app -> {
      if (app != null) {
        needUpdate = app.getNeedUpdate();
        setUpdateIcon();
      }
    });

    // Without a cached user the icons keep their layout defaults and both toggle taps return
    // early.
    user = Storage.getCurrentUser(App.getSharedPreferences());
    if (user != null) {
      setSoundIcon(user.getSoundSettings());
      setPushIcon(user.getPushSettings());
    }
  }

  /**
   * With finish true this screen closes after starting the next, so back does not return here.
   */
  private void intentActivity(Class<?> activityClass, boolean finish) {
    Intent intent = new Intent(this, activityClass);
    startActivity(intent);
    if (finish) {
      finish();
    }
  }

  /**
   * Only "Y" shows the on drawable; null or any other value, such as "N", shows off.
   */
  private void setSoundIcon(String sound) {
    if (sound != null && sound.equals("Y")) {
      binding.settingsSoundButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_sound_on));
    } else {
      binding.settingsSoundButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_sound_off));
    }
  }

  private void setPushIcon(String push) {
    if (push != null && push.equals("Y")) {
      binding.settingsPushSwitch.setChecked(true);
    } else {
      binding.settingsPushSwitch.setChecked(false);
    }
  }

  private void setUpdateIcon(){
    if (needUpdate != null && needUpdate.equals("1")) {
      binding.settingsUpdateButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_download));
    } else {
      binding.settingsUpdateButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_download_off));
    }
  }

  /**
   * The positive button opens the link_for_update string in a browser via ACTION_VIEW; the
   * negative one just cancels.
   */
  private void needUpdate() {
    String title = getResources().getString(R.string.settings_update_dialog);
    String message = getResources().getString(R.string.settings_update_dialog_message);
    String buttonPo = getResources().getString(R.string.settings_update_dialog_button_positive);
    String buttonNe = getResources().getString(R.string.settings_update_dialog_button_negative);

    final AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setPositiveButton(buttonPo, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsActivity.this.getString(R.string.link_for_update)));
        startActivity(browserIntent);
      }
    });
    builder.setNegativeButton(buttonNe, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    });
    builder.setCancelable(true);
    final AlertDialog alert = builder.create();
    alert.show();
    // Runs after show() because the dialog's title and message views are created when it is shown;
    // before that the lookups would find nothing.
    setTypeface(alert);
  }

  /**
   * A single button that only cancels; nothing is launched.
   */
  private void updateNotAvailable() {
    String title = getResources().getString(R.string.settings_update_dialog);
    String message = getResources().getString(R.string.settings_update_not_available_dialog_message);
    String buttonPositive = getResources().getString(R.string.settings_update_not_available_dialog_button_positive);

    AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setPositiveButton(buttonPositive, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    });
    builder.setCancelable(true);
    AlertDialog alert = builder.create();
    alert.show();
    setTypeface(alert);
  }


  /**
   * Title gets roboto_bold and message roboto_thin, located through the appcompat alertTitle id
   * and the platform message id.
   */
  private void setTypeface(AlertDialog alert) {
    TextView title = (TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle);
    title.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));

    TextView messageTextView = (TextView) alert.findViewById(android.R.id.message);
    messageTextView.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_thin));
  }

}
