/*
 * Carries adminPhoneNumber to RestorePasswordCallAdminActivity in an intent extra. getIntent and
 * the start methods write the value, and fill reads it back into the activity field.
 */
package ru.zenmerex.sianie.ui.restore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class RestorePasswordCallAdminActivityStarter {
  private static final String ADMIN_PHONE_NUMBER_KEY = "ru.zenmerex.sianie.ui.restore.adminPhoneNumberStarterKey";

  /**
   * When the extra is missing, the field keeps its current value, which is null unless something
   * set it earlier.
   */
  public static void fill(RestorePasswordCallAdminActivity target) {
    Intent intent = target.getIntent();
    if (intent.hasExtra(ADMIN_PHONE_NUMBER_KEY)) {
      target.adminPhoneNumber = intent.getStringExtra(ADMIN_PHONE_NUMBER_KEY);
    }
  }

  /**
   * Writes the current field back into the activity's own intent, so a later fill reads the same
   * value again.
   */
  public static void save(RestorePasswordCallAdminActivity source) {
    Bundle bundle = new Bundle();
    bundle.putString(ADMIN_PHONE_NUMBER_KEY, source.adminPhoneNumber);
    source.getIntent().putExtras(bundle);
  }

  public static Intent getIntent(Context context, String adminPhoneNumber) {
    Intent intent = new Intent(context, RestorePasswordCallAdminActivity.class);
    intent.putExtra(ADMIN_PHONE_NUMBER_KEY, adminPhoneNumber);
    return intent;
  }

  public static void start(Context context, String adminPhoneNumber) {
    Intent intent = getIntent(context, adminPhoneNumber);
    context.startActivity(intent);
  }

  /**
   * The flags are added to those the intent already has, not used in their place.
   */
  public static void startWithFlags(Context context, String adminPhoneNumber, int flags) {
    Intent intent = getIntent(context, adminPhoneNumber);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
