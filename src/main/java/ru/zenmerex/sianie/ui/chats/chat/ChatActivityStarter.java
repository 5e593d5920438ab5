/*
 * Pairs each ChatActivity argument with its own extra key. getIntent writes all ten extras, start
 * and startWithFlags launch that intent, and fill copies the extras back into a ChatActivity's
 * fields. getIntent writes every key, null values included, so for such an intent each hasExtra
 * check in fill passes and a null value overwrites its field with null. Keys missing from an
 * intent built some other way leave their fields untouched.
 */
package ru.zenmerex.sianie.ui.chats.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.FavouriteMessage;

/**
 * Builds intents for ChatActivity and copies their extras back into its fields.
 */
public final class ChatActivityStarter {
  /**
   * getIntent and fill must use the same constant for a field; a key that differs between them
   * makes the value vanish without an error.
   */
  private static final String ADMIN_CHAT_KEY = "ru.zenmerex.sianie.ui.chats.chat.adminChatStarterKey";

  private static final String FAVOURITE_MESSAGE_KEY = "ru.zenmerex.sianie.ui.chats.chat.favouriteMessageStarterKey";

  private static final String UNREAD_MESSAGES_KEY = "ru.zenmerex.sianie.ui.chats.chat.unreadMessagesStarterKey";

  private static final String FROM_GARDEN_KEY = "ru.zenmerex.sianie.ui.chats.chat.fromGardenStarterKey";

  private static final String CHAT_ID_KEY = "ru.zenmerex.sianie.ui.chats.chat.chatIDStarterKey";

  private static final String RECEIVED_IMAGE_URI_KEY = "ru.zenmerex.sianie.ui.chats.chat.receivedImageUriStarterKey";

  private static final String RECEIVED_IMAGE_URI_LIST_KEY = "ru.zenmerex.sianie.ui.chats.chat.receivedImageUriListStarterKey";

  private static final String RECEIVED_VIDEO_URI_KEY = "ru.zenmerex.sianie.ui.chats.chat.receivedVideoUriStarterKey";

  private static final String RECEIVED_VIDEO_URI_LIST_KEY = "ru.zenmerex.sianie.ui.chats.chat.receivedVideoUriListStarterKey";

  private static final String START_FROM_GALLERY_KEY = "ru.zenmerex.sianie.ui.chats.chat.startFromGalleryStarterKey";

  /**
   * A field is overwritten only when its extra is present.
   */
  public static void fill(final ChatActivity target) {
    // This is the activity's current intent: the launch intent unless setIntent has replaced it.
    Intent intent = target.getIntent();
    if (intent.hasExtra(ADMIN_CHAT_KEY)) {
      // The cast must match the type getIntent stored under this key, or a ClassCastException
      // follows; a stored null casts to null.
      target.adminChat = (AdminChat) intent.getSerializableExtra(ADMIN_CHAT_KEY);
    }
    if (intent.hasExtra(FAVOURITE_MESSAGE_KEY)) {
      target.favouriteMessage = (FavouriteMessage) intent.getSerializableExtra(FAVOURITE_MESSAGE_KEY);
    }
    if (intent.hasExtra(UNREAD_MESSAGES_KEY)) {
      // The default 0 only applies when the key maps to something other than an int, since only
      // present keys are read.
      target.unreadMessages = intent.getIntExtra(UNREAD_MESSAGES_KEY, 0);
    }
    if (intent.hasExtra(FROM_GARDEN_KEY)) {
      target.fromGarden = intent.getBooleanExtra(FROM_GARDEN_KEY, false);
    }
    if (intent.hasExtra(CHAT_ID_KEY)) {
      target.chatID = intent.getStringExtra(CHAT_ID_KEY);
    }
    if (intent.hasExtra(RECEIVED_IMAGE_URI_KEY)) {
      target.receivedImageUri = intent.getParcelableExtra(RECEIVED_IMAGE_URI_KEY);
    }
    if (intent.hasExtra(RECEIVED_IMAGE_URI_LIST_KEY)) {
      // Yields the list stored under the key, or null when null was stored, matching
      // putParcelableArrayListExtra in getIntent.
      target.receivedImageUriList = intent.getParcelableArrayListExtra(RECEIVED_IMAGE_URI_LIST_KEY);
    }
    if (intent.hasExtra(RECEIVED_VIDEO_URI_KEY)) {
      target.receivedVideoUri = intent.getParcelableExtra(RECEIVED_VIDEO_URI_KEY);
    }
    if (intent.hasExtra(RECEIVED_VIDEO_URI_LIST_KEY)) {
      target.receivedVideoUriList = intent.getParcelableArrayListExtra(RECEIVED_VIDEO_URI_LIST_KEY);
    }
    if (intent.hasExtra(START_FROM_GALLERY_KEY)) {
      // Read as a Serializable rather than with getBooleanExtra, so a stored null stays null
      // instead of turning into false.
      target.startFromGallery = (Boolean) intent.getSerializableExtra(START_FROM_GALLERY_KEY);
    }
  }

  /**
   * Only context must be non-null; unreadMessages and fromGarden are primitives and are always
   * written.
   */
  public static Intent getIntent(final Context context, final AdminChat adminChat,
      final FavouriteMessage favouriteMessage, final int unreadMessages, final boolean fromGarden,
      final String chatID, final Uri receivedImageUri, final ArrayList<Uri> receivedImageUriList,
      final Uri receivedVideoUri, final ArrayList<Uri> receivedVideoUriList,
      final Boolean startFromGallery) {
    Intent intent = new Intent(context, ChatActivity.class);
    intent.putExtra(ADMIN_CHAT_KEY, adminChat);
    intent.putExtra(FAVOURITE_MESSAGE_KEY, favouriteMessage);
    intent.putExtra(UNREAD_MESSAGES_KEY, unreadMessages);
    intent.putExtra(FROM_GARDEN_KEY, fromGarden);
    intent.putExtra(CHAT_ID_KEY, chatID);
    intent.putExtra(RECEIVED_IMAGE_URI_KEY, receivedImageUri);
    intent.putParcelableArrayListExtra(RECEIVED_IMAGE_URI_LIST_KEY, receivedImageUriList);
    intent.putExtra(RECEIVED_VIDEO_URI_KEY, receivedVideoUri);
    intent.putParcelableArrayListExtra(RECEIVED_VIDEO_URI_LIST_KEY, receivedVideoUriList);
    // A Boolean goes in as a Serializable extra, so null survives.
    intent.putExtra(START_FROM_GALLERY_KEY, startFromGallery);
    return intent;
  }

  public static void start(final Context context, final AdminChat adminChat,
      final FavouriteMessage favouriteMessage, final int unreadMessages, final boolean fromGarden,
      final String chatID, final Uri receivedImageUri, final ArrayList<Uri> receivedImageUriList,
      final Uri receivedVideoUri, final ArrayList<Uri> receivedVideoUriList,
      final Boolean startFromGallery) {
    // From a context that is not an activity, Android requires FLAG_ACTIVITY_NEW_TASK, which only
    // startWithFlags can add.
    context.startActivity(getIntent(context, adminChat, favouriteMessage, unreadMessages, fromGarden,
        chatID, receivedImageUri, receivedImageUriList, receivedVideoUri, receivedVideoUriList,
        startFromGallery));
  }

  /**
   * The flags are added to the intent's existing flags rather than replacing them.
   */
  public static void startWithFlags(final Context context, final AdminChat adminChat,
      final FavouriteMessage favouriteMessage, final int unreadMessages, final boolean fromGarden,
      final String chatID, final Uri receivedImageUri, final ArrayList<Uri> receivedImageUriList,
      final Uri receivedVideoUri, final ArrayList<Uri> receivedVideoUriList,
      final Boolean startFromGallery, final int flags) {
    Intent intent = getIntent(context, adminChat, favouriteMessage, unreadMessages, fromGarden,
        chatID, receivedImageUri, receivedImageUriList, receivedVideoUri, receivedVideoUriList,
        startFromGallery);
    // getIntent sets no flags, so after this call the intent's flags equal the flags argument.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
