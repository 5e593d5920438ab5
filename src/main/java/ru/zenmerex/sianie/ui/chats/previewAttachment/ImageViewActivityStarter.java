/*
 * Moves ImageViewActivity's url, isLocal and isFromAvatar arguments through an Intent under
 * package-qualified keys. getIntent and the start methods pack the arguments. fill copies them
 * from the activity's intent into its fields, and save writes the current field values back into
 * that intent.
 */
package ru.zenmerex.sianie.ui.chats.previewAttachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ImageViewActivityStarter  {
  private static final String URL_KEY = "ru.zenmerex.sianie.ui.chats.previewAttachment.urlStarterKey";

  private static final String IS_LOCAL_KEY = "ru.zenmerex.sianie.ui.chats.previewAttachment.isLocalStarterKey";

  private static final String IS_FROM_AVATAR_KEY = "ru.zenmerex.sianie.ui.chats.previewAttachment.isFromAvatarStarterKey";

  /**
   * Only keys present in the intent are copied, so a missing key leaves the field at its current
   * value, which is false or null by default.
   */
  public static void fill(final ImageViewActivity target) {
    Intent intent = target.getIntent();
    if (intent.hasExtra(URL_KEY)) {
      target.url = intent.getStringExtra(URL_KEY);
    }

    if (intent.hasExtra(IS_LOCAL_KEY)) {
      target.isLocal = intent.getBooleanExtra(IS_LOCAL_KEY, false);
    }

    if (intent.hasExtra(IS_FROM_AVATAR_KEY)) {
      target.isFromAvatar = intent.getBooleanExtra(IS_FROM_AVATAR_KEY, false);
    }
  }

  /**
   * Writing the fields back into the activity's own intent lets a later fill restore the same
   * values.
   */
  public static void save(final ImageViewActivity target) {
    Bundle extras = new Bundle();
    extras.putString(URL_KEY, target.url);
    extras.putBoolean(IS_LOCAL_KEY, target.isLocal);
    extras.putBoolean(IS_FROM_AVATAR_KEY, target.isFromAvatar);
    target.getIntent().putExtras(extras);
  }

  public static Intent getIntent(final Context context, final String url, final boolean isLocal,
      final boolean isFromAvatar) {
    Intent intent = new Intent(context, ImageViewActivity.class);
    intent.putExtra(URL_KEY, url);
    intent.putExtra(IS_LOCAL_KEY, isLocal);
    intent.putExtra(IS_FROM_AVATAR_KEY, isFromAvatar);
    return intent;
  }

  public static void start(final Context context, final String url, final boolean isLocal,
      final boolean isFromAvatar) {
    context.startActivity(getIntent(context, url, isLocal, isFromAvatar));
  }

  public static void startWithFlags(final Context context, final String url,
      final boolean isLocal, final boolean isFromAvatar, final int flags) {
    Intent intent = getIntent(context, url, isLocal, isFromAvatar);
    // addFlags keeps any flags already on the intent and ORs in the given ones.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
