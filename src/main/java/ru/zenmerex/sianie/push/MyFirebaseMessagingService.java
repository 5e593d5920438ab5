/*
 * Receives Firebase Cloud Messaging data messages, turns them into in-app broadcasts and system
 * notifications, and forwards refreshed push tokens to the server. onMessageReceived first
 * registers the two notification channels and then dispatches on the payload's Type. New chats,
 * edits and deletes are only rebroadcast to this app's receivers. Admin and chat messages also
 * post a group summary through createGroup and a per-chat notification through
 * sendSimpleNotification, which finishes on the main thread after Glide loads a round large icon
 * and hands it to publish. onNewToken stores the token and sends it with Retrofit when a device ID
 * exists.
 */
package ru.zenmerex.sianie.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivityStarter;
import ru.zenmerex.sianie.ui.main.MainActivity;

/**
 * Reads state from App: isMainActivityStarted and isChatActivityStarted decide which broadcasts go
 * out, and App.getCurrentChatID() identifies the chat that is open on screen.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * The sound flag picks one of these channel IDs. On Android 8.0 and later the channel, not the
     * builder, decides whether a notification makes a sound, so these two IDs carry the sound
     * setting.
     */
    private static final String CHANNEL_SOUND_DISABLED = "sianie_sound_disabled";
    private static final String CHANNEL_SOUND_ENABLED = "sianie_sound_enabled";

    public static final String NEW_CHAT_ACTION = "newChat";
    /**
     * The NewChat, NewAdminMessage and NewMessage broadcasts all use this action, and receivers
     * tell them apart by the Type extra.
     */
    public static final String BROADCAST_ACTION = "ru.zenmerex.sianie.MyFirebaseMsgService";
    /**
     * Deletions and edits use their own actions instead of BROADCAST_ACTION, and their intents
     * carry no Type extra.
     */
    public static final String DELETE_MESSAGE_ACTION = "deleteMessage";
    public static final String EDIT_MESSAGE_ACTION = "editMessage";

    /**
     * Chat notifications and the summary from createGroup share GROUP_TAG. Replies to the device
     * user go under REPLY_GROUP_TAG, and no summary is posted for that group here.
     */
    public static final String GROUP_TAG = "Sianie";
    public static final String REPLY_GROUP_TAG = "SianieTest";

    /**
     * Every createGroup call passes this notification ID, so a new summary replaces the old one
     * instead of stacking.
     */
    private static final int NEW_MESSAGE_GROUP_ID = 8765;

    /**
     * Runs for each incoming message. Channels are registered first, so both channel IDs exist
     * before any notification refers to them. A message with an empty data map only produces the
     * log line.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        createChannels();

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // Switching on a String throws NullPointerException when the value is null, so a
            // payload without a Type key fails here before any case runs.
            switch (remoteMessage.getData().get("Type")) {
                case "NewChat":
                    // NewChat only informs running screens and shows no notification. setPackage
                    // limits delivery to receivers inside this app.
                    Intent intent = new Intent(BROADCAST_ACTION);
                    intent.setPackage(getPackageName());
                    intent.putExtra("Type", remoteMessage.getData().get("Type"));
                    intent.putExtra("Title", remoteMessage.getData().get("Title"));
                    intent.putExtra("CountUsers", remoteMessage.getData().get("CountUsers"));
                    intent.putExtra("ChatID", remoteMessage.getData().get("ChatID"));
                    intent.putExtra("ChatImage", remoteMessage.getData().get("ChatImage"));

                    sendBroadcast(intent);
                    break;
                case "NewAdminMessage":
                    // The refresh broadcast goes out only when the main or chat screen is running,
                    // but the notification below is shown either way.
                    if (((App) getApplicationContext()).isMainActivityStarted || ((App) getApplicationContext()).isChatActivityStarted) {
                        Intent intent2 = new Intent(BROADCAST_ACTION);
                        intent2.setPackage(getPackageName());
                        intent2.putExtra("Type", remoteMessage.getData().get("Type"));

                        sendBroadcast(intent2);
                    }

                    boolean sound = false;
                    try {
                        // Admin notifications always open MainActivity. FLAG_ONE_SHOT lets the
                        // PendingIntent be used once, and FLAG_IMMUTABLE stops the sender from
                        // filling in its intent.
                        Intent startIntent = new Intent(this, MainActivity.class);
                        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, startIntent, PendingIntent.FLAG_ONE_SHOT
                                | PendingIntent.FLAG_IMMUTABLE);

                        // The title is chosen in this order. A positive UnreadChatReplyMessage
                        // replaces the chat title with the reply text, so Text "Привет" gives "Вам
                        // ответили: Привет". Otherwise, more than one unread chat message appends
                        // a count. A count of exactly 1, or missing counts, leave ChatTitle
                        // unchanged.
                        String title = remoteMessage.getData().get("ChatTitle");

                        if (remoteMessage.getData().get("UnreadChatReplyMessage") != null &&
                                !remoteMessage.getData().get("UnreadChatReplyMessage").isEmpty() &&
                                Integer.parseInt(remoteMessage.getData().get("UnreadChatReplyMessage")) > 0) {

                            title = "Вам ответили: " + remoteMessage.getData().get("Text");

                        } else if (remoteMessage.getData().get("UnreadChatMessage") != null &&
                                !remoteMessage.getData().get("UnreadChatMessage").isEmpty() &&
                                Integer.parseInt(remoteMessage.getData().get("UnreadChatMessage")) > 1) {

                            int countUnreadMessage = Integer.parseInt(remoteMessage.getData().get("UnreadChatMessage"));

                            // Russian plural of "message". Counts ending in 1 (not 11) take the
                            // singular, e.g. 21 gives "(21 сообщениe)". Counts ending in 2-4
                            // (not 12-14) take "сообщения", e.g. 3. Everything else takes
                            // "сообщений", e.g. 12 or 5.
                            if ((countUnreadMessage % 10) == 1 && (countUnreadMessage % 100) != 11) {
                                title += " (" + countUnreadMessage + " сообщениe)";
                            } else {
                                if (((countUnreadMessage % 10) == 2 && (countUnreadMessage % 100) != 12) ||
                                        ((countUnreadMessage % 10) == 3 && (countUnreadMessage % 100) != 13) ||
                                        ((countUnreadMessage % 10) == 4 && (countUnreadMessage % 100) != 14)) {

                                    title += " (" + countUnreadMessage + " сообщения)";
                                } else {
                                    title += " (" + countUnreadMessage + " сообщений)";
                                }
                            }
                        }

                        // Created is read as wall-clock time in the device's default time zone. A
                        // string that does not match yyyy-MM-dd HH:mm:ss throws ParseException,
                        // which is caught at the end of this case, and then neither the summary
                        // nor the notification is posted.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        java.util.Date date;
                        // Without a Created key, the notification time falls back to the current
                        // time.
                        Long created = Calendar.getInstance().getTimeInMillis();

                        if (remoteMessage.getData().get("Created") != null) {
                            date = simpleDateFormat.parse(remoteMessage.getData().get("Created"));

                            // 10800000 ms is three hours. The shift is the device's offset at that
                            // time minus three hours, so on a device at UTC+3 the parsed time is kept
                            // as is. At UTC+0, "2020-01-01 12:00:00" ends up three hours earlier.
                            // The offset includes daylight saving.
                            created = (date.getTime() + (TimeZone.getDefault().getOffset(date.getTime()) - 10800000));
                        }

                        // Sound is on only for the exact string "Y". It selects the channel and,
                        // before Android 8.0, the builder's sound.
                        if (remoteMessage.getData().get("Sound") != null &&
                                remoteMessage.getData().get("Sound").equals("Y")) {

                            sound = true;
                        }

                        String subText;
                        // UnreadMessage is required. A missing or non-numeric value makes parseInt
                        // throw NumberFormatException, and the catch below handles only
                        // ParseException.
                        int countUnreadMessage = Integer.parseInt(remoteMessage.getData().get("UnreadMessage"));

                        // Only two forms are used here. Counts ending in 1 (but not 11) get "новое
                        // сообщениe", and everything else gets "новых сообщений", so 1 gives "1
                        // новое сообщениe" and 12 gives "12 новых сообщений".
                        if ((countUnreadMessage % 10) == 1 && (countUnreadMessage % 100) != 11) {
                            subText = countUnreadMessage + " новое сообщениe";
                        } else {
                            subText = countUnreadMessage + " новых сообщений";
                        }

                        // When UnreadChats is positive, the chat count is appended. Counts ending
                        // in 1 (but not 11) get "чате" and every other count gets "чатах", so
                        // UnreadMessage 5 with UnreadChats 2 gives "5 новых сообщений в 2 чатах)".
                        if (Integer.parseInt(remoteMessage.getData().get("UnreadChats")) > 0) {
                            int countUnreadChat = Integer.parseInt(remoteMessage.getData().get("UnreadChats"));

                            if ((countUnreadChat % 10) == 1 && (countUnreadChat % 100) != 11) {
                                subText += " в " + countUnreadChat + " чате)";
                            } else {
                                if (((countUnreadChat % 10) == 2 && countUnreadChat != 12) ||
                                        ((countUnreadChat % 10) == 3 && countUnreadChat != 13) ||
                                        ((countUnreadChat % 10) == 4 && countUnreadChat != 14)) {

                                    subText += " в " + countUnreadChat + " чатах)";
                                } else {
                                    subText += " в " + countUnreadChat + " чатах)";
                                }
                            }
                        }

                        // The summary uses the chat title as its content title and the total
                        // counts as its subtext.
                        String groupBody = remoteMessage.getData().get("ChatTitle");

                        // The summary is posted synchronously here, before the child notification,
                        // which is posted only after Glide delivers the icon.
                        createGroup(groupBody, subText, created, NEW_MESSAGE_GROUP_ID, sound);

                        String strID = remoteMessage.getData().get("ChatID");
                        // Without a ChatID the notification ID is -1, so admin messages without an
                        // ID keep replacing one another.
                        int chatID = -1;

                        if (strID != null) {
                            chatID = Integer.parseInt(strID);
                        }

                        // UserName becomes the content title, Text the body, and the composed
                        // title the subtext. "logo_android" makes the large icon the bundled logo
                        // instead of a downloaded image.
                        sendSimpleNotification(remoteMessage.getData().get("UserName"), remoteMessage.getData().get("Text"), title, created, sound,
                                pendingIntent, "logo_android", chatID, false);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    break;
                case "NewMessage":
                    // The broadcast is sent before any other check, so a running screen receives
                    // it even when no notification follows. Title is filled from ChatTitle and
                    // ChatImage from Image.
                    Intent intentNewChatMessage = new Intent(BROADCAST_ACTION);
                    intentNewChatMessage.setPackage(getPackageName());
                    intentNewChatMessage.putExtra("Type", remoteMessage.getData().get("Type"));
                    intentNewChatMessage.putExtra("UnreadMessage", remoteMessage.getData().get("UnreadMessage"));
                    intentNewChatMessage.putExtra("UnreadChatMessage", remoteMessage.getData().get("UnreadChatMessage"));
                    intentNewChatMessage.putExtra("ChatID", remoteMessage.getData().get("ChatID"));
                    intentNewChatMessage.putExtra("Title", remoteMessage.getData().get("ChatTitle"));
                    intentNewChatMessage.putExtra("ChatImage", remoteMessage.getData().get("Image"));
                    intentNewChatMessage.putExtra("AllowWrite", remoteMessage.getData().get("AllowWrite"));
                    intentNewChatMessage.putExtra("MessageID", remoteMessage.getData().get("MessageID"));
                    intentNewChatMessage.putExtra("Text", remoteMessage.getData().get("Text"));
                    intentNewChatMessage.putExtra("Readed", remoteMessage.getData().get("Readed"));
                    intentNewChatMessage.putExtra("Created", remoteMessage.getData().get("Created"));
                    intentNewChatMessage.putExtra("UserID", remoteMessage.getData().get("UserID"));
                    intentNewChatMessage.putExtra("UserName", remoteMessage.getData().get("UserName"));
                    intentNewChatMessage.putExtra("UserCity", remoteMessage.getData().get("UserCity"));
                    intentNewChatMessage.putExtra("UserCountry", remoteMessage.getData().get("UserCountry"));
                    intentNewChatMessage.putExtra("CountUsers", remoteMessage.getData().get("CountUsers"));
                    intentNewChatMessage.putExtra("Images", remoteMessage.getData().get("Images"));
                    intentNewChatMessage.putExtra("Videos", remoteMessage.getData().get("Videos"));
                    intentNewChatMessage.putExtra("ReplyMessage", remoteMessage.getData().get("ReplyMessage"));
                    intentNewChatMessage.putExtra("UnreadChatReplyMessage", remoteMessage.getData().get("UnreadChatReplyMessage"));
                    intentNewChatMessage.putExtra("GroupChatID", remoteMessage.getData().get("GroupChatID"));
                    intentNewChatMessage.putExtra("UnreadGroupChatMessage", remoteMessage.getData().get("UnreadGroupChatMessage"));

                    sendBroadcast(intentNewChatMessage);

                    // When this message's chat is open, handling stops here: the broadcast above
                    // updates that screen and no notification is shown.
                    if (((App) getApplicationContext()).isChatActivityStarted && App.getCurrentChatID().equals(remoteMessage.getData().get("ChatID"))) {
                        return;
                    }

                    // Only the value "Y" leads to a notification. Any other value ends handling
                    // after the broadcast.
                    if (remoteMessage.getData().get("Notification").equals("Y")) {
                        try {
                            boolean group = false;
                            // The chat handed to ChatActivityStarter is rebuilt from the payload,
                            // with AllowWrite "Y" becoming "1" and anything else "0".
                            // UnreadChatMessage, UnreadChatReplyMessage and UnreadChatTypeMessage
                            // must all parse as integers.
                            AdminChat adminChat = new AdminChat(remoteMessage.getData().get("ChatID"), remoteMessage.getData().get("ChatTitle"),
                                    remoteMessage.getData().get("Image"), (remoteMessage.getData().get("AllowWrite").equals("Y") ? "1" : "0"),
                                    remoteMessage.getData().get("ChatCountUser"), Integer.parseInt(remoteMessage.getData().get("UnreadChatMessage")),
                                    Integer.parseInt(remoteMessage.getData().get("UnreadChatReplyMessage")), null);

                            Intent startIntent = ChatActivityStarter.getIntent(getApplicationContext(), adminChat, null, Integer.parseInt(remoteMessage.getData().get("UnreadChatTypeMessage")),
                                    group, null, null, null, null, null, false);
                            int chatID = Integer.parseInt(remoteMessage.getData().get("ChatID"));

                            // Using the chat ID as the request code gives each chat its own
                            // PendingIntent. With a shared code, getActivity could return the one
                            // made for another chat, because intents that differ only in extras
                            // count as equal.
                            PendingIntent pendingIntent = PendingIntent.getActivity(this, chatID, startIntent, PendingIntent.FLAG_ONE_SHOT
                                    | PendingIntent.FLAG_IMMUTABLE);

                            String title = remoteMessage.getData().get("ChatTitle");

                            // Uses the same title rule as admin messages, without the reply case.
                            // The count is appended only above 1, so "Работа" with 3 unread gives
                            // "Работа (3 сообщения)".
                            if (Integer.parseInt(remoteMessage.getData().get("UnreadChatMessage")) > 1) {

                                int countUnreadMessage = Integer.parseInt(remoteMessage.getData().get("UnreadChatMessage"));

                                if ((countUnreadMessage % 10) == 1 && (countUnreadMessage % 100) != 11) {
                                    title += " (" + countUnreadMessage + " сообщениe)";
                                } else {
                                    if (((countUnreadMessage % 10) == 2 && (countUnreadMessage % 100) != 12) ||
                                            ((countUnreadMessage % 10) == 3 && (countUnreadMessage % 100) != 13) ||
                                            ((countUnreadMessage % 10) == 4 && (countUnreadMessage % 100) != 14)) {

                                        title += " (" + countUnreadMessage + " сообщения)";
                                    } else {
                                        title += " (" + countUnreadMessage + " сообщений)";
                                    }
                                }
                            }

                            // Created is shifted by the same three-hour rule as in the admin
                            // branch.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            java.util.Date date;
                            Long created = Calendar.getInstance().getTimeInMillis();

                            if (remoteMessage.getData().get("Created") != null) {
                                date = simpleDateFormat.parse(remoteMessage.getData().get("Created"));

                                created = (date.getTime() + (TimeZone.getDefault().getOffset(date.getTime()) - 10800000));
                            }

                            // sound is declared in the NewAdminMessage case. All switch cases
                            // share one scope, so it is reset here rather than declared again.
                            sound = false;
                            if (remoteMessage.getData().get("Sound") != null &&
                                    remoteMessage.getData().get("Sound").equals("Y")) {

                                sound = true;
                            }

                            // The subtext is built with the same two-form message rule and
                            // chat-count suffix as in the admin branch.
                            String subText;
                            int countUnreadMessage = Integer.parseInt(remoteMessage.getData().get("UnreadMessage"));

                            if ((countUnreadMessage % 10) == 1 && (countUnreadMessage % 100) != 11) {
                                subText = countUnreadMessage + " новое сообщениe";
                            } else {
                                subText = countUnreadMessage + " новых сообщений";
                            }

                            if (Integer.parseInt(remoteMessage.getData().get("UnreadChats")) > 0) {
                                int countUnreadChat = Integer.parseInt(remoteMessage.getData().get("UnreadChats"));

                                if ((countUnreadChat % 10) == 1 && (countUnreadChat % 100) != 11) {
                                    subText += " в " + countUnreadChat + " чате)";
                                } else {
                                    if (((countUnreadChat % 10) == 2 && countUnreadChat != 12) ||
                                            ((countUnreadChat % 10) == 3 && countUnreadChat != 13) ||
                                            ((countUnreadChat % 10) == 4 && countUnreadChat != 14)) {

                                        subText += " в " + countUnreadChat + " чатах)";
                                    } else {
                                        subText += " в " + countUnreadChat + " чатах)";
                                    }
                                }
                            }

                            try {
                                // The device user's ID is compared with the author of the quoted
                                // message to find replies to this user.
                                String deviceUserID = Storage.getCurrentUser(getApplication().getSharedPreferences("SianiePreferences", MODE_PRIVATE)).getUserID();
                                String replyUserID = null;

                                // optString returns an empty string when the JSON has no UserID,
                                // so replyUserID is null only when ReplyMessage is absent.
                                // Malformed JSON throws JSONException, which is caught below, and
                                // then no notification is shown.
                                if (remoteMessage.getData().get("ReplyMessage") != null) {
                                    JSONObject obj = new JSONObject(remoteMessage.getData().get("ReplyMessage"));
                                    replyUserID = obj.optString("UserID");
                                }

                                // A reply to this user skips the group summary, prefixes the body
                                // with "Вам ответили: ", uses the plain chat title as subtext and
                                // goes under REPLY_GROUP_TAG.
                                if (replyUserID != null && replyUserID.equals(deviceUserID)) {
                                    sendSimpleNotification(remoteMessage.getData().get("UserName"), "Вам ответили: " + remoteMessage.getData().get("Text"), remoteMessage.getData().get("ChatTitle"), created, sound,
                                            pendingIntent, remoteMessage.getData().get("Image"), Integer.parseInt(remoteMessage.getData().get("ChatID")), true);
                                } else {
                                    String groupBody = remoteMessage.getData().get("ChatTitle");

                                    NotificationManager  notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                                    // An ordinary message refreshes the summary and then posts the
                                    // chat notification under GROUP_TAG with the ChatID as its ID,
                                    // replacing that chat's previous notification.
                                    createGroup(groupBody, subText, created, NEW_MESSAGE_GROUP_ID, sound);

                                    sendSimpleNotification(remoteMessage.getData().get("UserName"), remoteMessage.getData().get("Text"), title, created, sound,
                                            pendingIntent, remoteMessage.getData().get("Image"), Integer.parseInt(remoteMessage.getData().get("ChatID")), false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case "EditMessage":
                    // The edit goes to the open chat when it is this message's chat, and also goes
                    // out when the main screen is running. Each sendBroadcast reaches every
                    // receiver registered for the action, whichever screen its condition checked.
                    Intent intentEditMessage = new Intent(EDIT_MESSAGE_ACTION);
                    intentEditMessage.setPackage(getPackageName());
                    intentEditMessage.putExtra("Text", remoteMessage.getData().get("Text"));
                    intentEditMessage.putExtra("MessageID", remoteMessage.getData().get("MessageID"));

                    if (((App) getApplicationContext()).isChatActivityStarted && App.getCurrentChatID().equals(remoteMessage.getData().get("ChatID"))) {
                        sendBroadcast(intentEditMessage);
                    }

                    if (((App) getApplicationContext()).isMainActivityStarted) {
                        sendBroadcast(intentEditMessage);
                    }

                    break;
                case "DeleteMessage":
                    // A delete for the open chat is broadcast and handling returns, so the second
                    // broadcast is sent only when that chat is not open.
                    Intent intentDelMessage = new Intent(DELETE_MESSAGE_ACTION);
                    intentDelMessage.setPackage(getPackageName());
                    intentDelMessage.putExtra("MessageID", remoteMessage.getData().get("MessageID"));

                    if (((App) getApplicationContext()).isChatActivityStarted && App.getCurrentChatID().equals(remoteMessage.getData().get("ChatID"))) {
                        sendBroadcast(intentDelMessage);
                        return;
                    }

                    if (((App) getApplicationContext()).isMainActivityStarted) {
                        sendBroadcast(intentDelMessage);
                    }

                    break;
                // Unknown types are only logged.
                default:
                    Log.d(TAG, "Wrong type");
                    break;
            }

        }

    }

    /**
     * Called with a new registration token, which is stored and sent to the server right away.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");


        sendRegistrationToServer(token);
    }

    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer(String token) {
        // The token is saved before any network call, so it stays in preferences when there is no
        // device ID or the request fails.
        SharedPreferences preferences = getApplication().getSharedPreferences("SianiePreferences", MODE_PRIVATE);

        Storage.setPushToken(token, preferences);

        final String deviceID = Storage.getDeviceID(preferences);

        // Nothing is sent without a stored device ID. The request carries only the token, and the
        // device ID is just logged.
        if (deviceID != null) {
            Log.d(TAG, "SendPushToken: DeviceID: " + deviceID);
            RetrofitProvider.getCoreService()
                    .putToken(token)
                    .enqueue(new Callback<CommonResponse<Void>>() {
                        @Override
                        public void onResponse(Call<CommonResponse<Void>> call, Response<CommonResponse<Void>> response) {
                            Log.d(TAG, "SendedPushToken");
                            // onResponse runs for any HTTP response, including error statuses, so
                            // the stored token is cleared only on a successful status. onFailure keeps it.
                            if (response.isSuccessful()) {
                                Storage.setPushToken("", preferences);
                            }
                        }

                        @Override
                        public void onFailure(Call<CommonResponse<Void>> call, Throwable t) {
                            Log.d(TAG, "Error SendPushToken");
                        }
                    });
        }
    }

    /**
     * Builds a chat notification and posts it later on the main thread, once the large icon is
     * settled. title becomes the content title, text the body and big text, sub the subtext and id
     * the notification ID, while isReply picks the group key. Only publish, called from a Glide
     * callback, actually posts it.
     */
    private void sendSimpleNotification(String title, final String text, String sub, Long created, final boolean sound, final PendingIntent pendingIntent,
                                        final String image, final Integer id, final boolean isReply) {
        Log.d(TAG, "Send notification");

        // Both the channel ID and the builder's sound follow the flag: the channel applies on
        // Android 8.0 and later, and setSound applies before that.
        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, sound ? CHANNEL_SOUND_ENABLED : CHANNEL_SOUND_DISABLED)
                        .setSmallIcon(R.drawable.logo_android)
                        .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .setContentTitle(title)
                        .setContentText(text)
                        .setSubText(sub)
                        .setAutoCancel(true)
                        .setWhen(created)
                        .setSound(sound ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : null)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                        .setContentIntent(pendingIntent);

        if (!isReply) {
            notificationBuilder.setGroup(GROUP_TAG);
        } else {
            notificationBuilder.setGroup(REPLY_GROUP_TAG);
        }

        // The large icon is loaded by Glide on the main thread, the notification is published once it is ready
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // This is 64 dp in pixels, so density 2.0 gives 128 and density 2.75 gives 176.
                // getSize reports this square to Glide, which decodes and circle-crops the bitmap
                // to that size.
                final int mLargeIconSize = Math.round(64 * getResources().getDisplayMetrics().density);

                // "logo_android" is resolved to a drawable resource ID. Any other value is handed
                // to Glide as a string model. A null image is handed to Glide as a failed load.
                if ("logo_android".equals(image)) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(getResources().getIdentifier(image, "drawable", getPackageName()))
                            .apply(RequestOptions.circleCropTransform())
                            .into(new BaseTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    notificationBuilder.setLargeIcon(resource);

                                    publish(notificationBuilder, id, sound);
                                }

                                @Override
                                public void getSize(@NonNull SizeReadyCallback cb) {
                                    cb.onSizeReady(mLargeIconSize, mLargeIconSize);
                                }

                                @Override
                                public void removeCallback(@NonNull SizeReadyCallback cb) {
                                    cb.onSizeReady(mLargeIconSize, mLargeIconSize);
                                }
                            });
                } else {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(image)
                            .apply(RequestOptions.circleCropTransform())
                            .into(new BaseTarget<Bitmap>() {
                                // For an image loaded by Glide from the string, a failed load
                                // still publishes the notification, just without a large icon.
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    publish(notificationBuilder, id, sound);
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    notificationBuilder.setLargeIcon(resource);

                                    publish(notificationBuilder, id, sound);
                                }

                                @Override
                                public void getSize(@NonNull SizeReadyCallback cb) {
                                    cb.onSizeReady(mLargeIconSize, mLargeIconSize);
                                }

                                @Override
                                public void removeCallback(@NonNull SizeReadyCallback cb) {
                                    cb.onSizeReady(mLargeIconSize, mLargeIconSize);
                                }
                            });
                }
            }
        };

        // onMessageReceived runs off the main thread, while Glide's into() with a target has to be
        // called on the main thread, so the load is posted there.
        mainHandler.post(myRunnable);
    }

    /**
     * Posts the built notification under id, replacing any earlier one with the same ID. Creating
     * a channel whose ID already exists does not change its sound, so the sound settings from
     * createChannels stay in force.
     */
    public void publish(NotificationCompat.Builder notificationBuilder, int id, boolean sound) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = notificationBuilder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(sound ?
                    new NotificationChannel(CHANNEL_SOUND_ENABLED, "Notification channel with sound", NotificationManager.IMPORTANCE_DEFAULT) :
                    new NotificationChannel(CHANNEL_SOUND_DISABLED, "Notification channel without sound", NotificationManager.IMPORTANCE_LOW));
        }
        mNotificationManager.notify(id, notification);
    }

    /**
     * Posts the group summary: body becomes the content title and title the subtext, under
     * GROUP_TAG with setGroupSummary, and tapping it opens MainActivity. Callers pass
     * NEW_MESSAGE_GROUP_ID, so each call replaces the previous summary.
     */
    private void createGroup(String body, String title, Long created, int id, boolean sound) {
        Intent startIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, startIntent, PendingIntent.FLAG_ONE_SHOT
                | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, sound ? CHANNEL_SOUND_ENABLED : CHANNEL_SOUND_DISABLED)
                        .setSmallIcon(R.drawable.logo_android)
                        .setColor(getResources().getColor(R.color.colorAccent))
                        .setSubText(title)
                        .setContentTitle(body)
                        .setWhen(created)
                        .setGroup(GROUP_TAG)
                        .setGroupSummary(true)
                        .setContentIntent(pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(sound ?
                    new NotificationChannel(CHANNEL_SOUND_ENABLED, "Notification channel with sound", NotificationManager.IMPORTANCE_DEFAULT) :
                    new NotificationChannel(CHANNEL_SOUND_DISABLED, "Notification channel without sound", NotificationManager.IMPORTANCE_LOW));
        }
        mNotificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Registers both channels only on Android 8.0 and later, since earlier versions have no
     * channels. The silent channel clears its sound with setSound(null, null), and the other uses
     * the default notification sound.
     */
    private void createChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // create android channel
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel silentChannel = new NotificationChannel(CHANNEL_SOUND_DISABLED,
                    "Notification channel without sound", NotificationManager.IMPORTANCE_LOW);
            silentChannel.setSound(null, null);

            mNotificationManager.createNotificationChannel(silentChannel);

            NotificationChannel soundChannel = new NotificationChannel(CHANNEL_SOUND_ENABLED,
                    "Notification channel with sound", NotificationManager.IMPORTANCE_DEFAULT);
            soundChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);
            mNotificationManager.createNotificationChannel(soundChannel);
        }
    }
}
