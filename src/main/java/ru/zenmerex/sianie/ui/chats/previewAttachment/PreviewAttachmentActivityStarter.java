/*
 * Moves PreviewAttachmentActivity's six arguments through an Intent under package-qualified keys:
 * the fromWhich value, a message, a list of file models, an initial file string, text and an admin
 * chat. getIntent and the start methods pack them, and fill reads each key that is present back
 * into the activity's fields. save writes the current fields into the activity's intent so that a
 * later fill gets them again.
 */
package ru.zenmerex.sianie.ui.chats.previewAttachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.FileModel;
import ru.zenmerex.sianie.beans.Message;

public final class PreviewAttachmentActivityStarter  {
  private static final String FROM_WHICH_KEY = "ru.zenmerex.sianie.ui.chats.previewAttachment.fromWhichStarterKey";

  private static final String MESSAGE_KEY = "ru.zenmerex.sianie.ui.chats.previewAttachment.messageStarterKey";

  private static final String FILE_MODELS_KEY = "ru.zenmerex.sianie.ui.chats.previewAttachment.fileModelsStarterKey";

  private static final String INITIAL_FILE_KEY = "ru.zenmerex.sianie.ui.chats.previewAttachment.initialFileStarterKey";

  private static final String TEXT_KEY = "ru.zenmerex.sianie.ui.chats.previewAttachment.textStarterKey";

  private static final String ADMIN_CHAT_KEY = "ru.zenmerex.sianie.ui.chats.previewAttachment.adminChatStarterKey";

  public static void fill(final PreviewAttachmentActivity target) {
    Intent intent = target.getIntent();
    // Each field is assigned only when its key exists; a null passed to getIntent is still stored
    // under its key, so fill copies that null back rather than keeping the field's old value.
    if (intent.hasExtra(FROM_WHICH_KEY)) {
      target.fromWhich = (PreviewAttachmentActivity.FromWhich) intent.getSerializableExtra(FROM_WHICH_KEY);
    }

    if (intent.hasExtra(MESSAGE_KEY)) {
      target.message = (Message) intent.getSerializableExtra(MESSAGE_KEY);
    }

    if (intent.hasExtra(FILE_MODELS_KEY)) {
      // The cast to ArrayList<FileModel> is unchecked, so the element type is not verified when
      // reading.
      target.fileModels = (ArrayList<FileModel>) intent.getSerializableExtra(FILE_MODELS_KEY);
    }

    if (intent.hasExtra(INITIAL_FILE_KEY)) {
      target.initialFile = intent.getStringExtra(INITIAL_FILE_KEY);
    }

    if (intent.hasExtra(TEXT_KEY)) {
      target.text = intent.getStringExtra(TEXT_KEY);
    }

    if (intent.hasExtra(ADMIN_CHAT_KEY)) {
      target.adminChat = (AdminChat) intent.getSerializableExtra(ADMIN_CHAT_KEY);
    }
  }

  public static void save(final PreviewAttachmentActivity target) {
    Bundle extras = new Bundle();
    // putSerializable requires FromWhich, Message and AdminChat to be Serializable types, and the
    // FileModel elements must be serializable for the bundle to be written.
    extras.putSerializable(FROM_WHICH_KEY, target.fromWhich);
    extras.putSerializable(MESSAGE_KEY, target.message);
    extras.putSerializable(FILE_MODELS_KEY, target.fileModels);
    extras.putString(INITIAL_FILE_KEY, target.initialFile);
    extras.putString(TEXT_KEY, target.text);
    extras.putSerializable(ADMIN_CHAT_KEY, target.adminChat);
    // putExtras merges into the existing extras, replacing the values under these six keys and
    // leaving other extras in place.
    target.getIntent().putExtras(extras);
  }

  public static Intent getIntent(final Context context, final PreviewAttachmentActivity.FromWhich fromWhich,
      final Message message, final ArrayList<FileModel> fileModels, final String initialFile,
      final String text, final AdminChat adminChat) {
    Intent intent = new Intent(context, PreviewAttachmentActivity.class);
    intent.putExtra(FROM_WHICH_KEY, fromWhich);
    intent.putExtra(MESSAGE_KEY, message);
    intent.putExtra(FILE_MODELS_KEY, fileModels);
    intent.putExtra(INITIAL_FILE_KEY, initialFile);
    intent.putExtra(TEXT_KEY, text);
    intent.putExtra(ADMIN_CHAT_KEY, adminChat);
    return intent;
  }

  public static void start(final Context context, final PreviewAttachmentActivity.FromWhich fromWhich,
      final Message message, final ArrayList<FileModel> fileModels, final String initialFile,
      final String text, final AdminChat adminChat) {
    context.startActivity(getIntent(context, fromWhich, message, fileModels, initialFile, text, adminChat));
  }

  public static void startWithFlags(final Context context,
      final PreviewAttachmentActivity.FromWhich fromWhich, final Message message,
      final ArrayList<FileModel> fileModels, final String initialFile, final String text,
      final AdminChat adminChat, final int flags) {
    Intent intent = getIntent(context, fromWhich, message, fileModels, initialFile, text, adminChat);
    // Flags are ORed onto the intent built by getIntent before the activity is started.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
