/*
 * Carries the recovery method, phone, email and code to SetNewPasswordActivity as intent extras
 * under four fixed keys. getIntent builds the launch intent, and start and startWithFlags both
 * launch through it. fill copies the extras back into the activity's fields. save writes the
 * current fields into the activity's own intent, so a later fill reads those values again.
 */
package ru.zenmerex.sianie.ui.restore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class SetNewPasswordActivityStarter {
  private static final String HOW_TO_RESTORED_KEY = "ru.zenmerex.sianie.ui.restore.howToRestoredStarterKey";

  private static final String PHONE_KEY = "ru.zenmerex.sianie.ui.restore.phoneStarterKey";

  private static final String EMAIL_KEY = "ru.zenmerex.sianie.ui.restore.emailStarterKey";

  private static final String CODE_KEY = "ru.zenmerex.sianie.ui.restore.codeStarterKey";

  /**
   * Each field is assigned only when its key is present, so an absent extra leaves the field at
   * whatever value it already holds.
   */
  public static void fill(SetNewPasswordActivity target) {
    Intent intent = target.getIntent();
    if (intent.hasExtra(HOW_TO_RESTORED_KEY))  target.howToRestored = (SetNewPasswordActivity.HowToRestored) intent.getSerializableExtra(HOW_TO_RESTORED_KEY);
    if (intent.hasExtra(PHONE_KEY))  target.phone = intent.getStringExtra(PHONE_KEY);
    if (intent.hasExtra(EMAIL_KEY))  target.email = intent.getStringExtra(EMAIL_KEY);
    if (intent.hasExtra(CODE_KEY))  target.code = intent.getStringExtra(CODE_KEY);
  }

  /**
   * All four fields go in, nulls included; putExtras merges into the existing intent and
   * overwrites the same keys, so fill afterwards restores exactly these values.
   */
  public static void save(SetNewPasswordActivity target) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(HOW_TO_RESTORED_KEY, target.howToRestored);
    bundle.putString(PHONE_KEY, target.phone);
    bundle.putString(EMAIL_KEY, target.email);
    bundle.putString(CODE_KEY, target.code);

    Intent t = target.getIntent();
    t.putExtras(bundle);
  }

  public static Intent getIntent(Context packageContext, SetNewPasswordActivity.HowToRestored howToRestored,
      String phone, String email, String code) {
    Intent intent = new Intent(packageContext, SetNewPasswordActivity.class);
    intent.putExtra(HOW_TO_RESTORED_KEY, howToRestored);
    intent.putExtra(PHONE_KEY, phone);
    intent.putExtra(EMAIL_KEY, email);
    intent.putExtra(CODE_KEY, code);
    return intent;
  }

  public static void start(Context packageContext, SetNewPasswordActivity.HowToRestored howToRestored,
      String phone, String email, String code) {
    packageContext.startActivity(getIntent(packageContext, howToRestored, phone, email, code));
  }

  /**
   * addFlags ORs the given flags onto the intent; getIntent sets none, so the result carries only
   * addFlags.
   */
  public static void startWithFlags(Context packageContext, SetNewPasswordActivity.HowToRestored howToRestored,
      String phone, String email, String code, int addFlags) {
    Intent intent = getIntent(packageContext, howToRestored, phone, email, code);
    intent.addFlags(addFlags);
    packageContext.startActivity(intent);
  }
}
