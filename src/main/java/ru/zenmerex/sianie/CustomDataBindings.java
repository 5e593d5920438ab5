/*
 * Static adapters that the data binding library calls when a layout sets one of the named
 * attributes, each turning a bound value into view state. Text adapters read server timestamps as
 * Moscow-time "yyyy-MM-dd HH:mm:ss" strings and print a relative age, a clock time or a date in
 * the device zone. Image adapters pass a URL or file to Glide with an optional crop, rounding or
 * spinner placeholder. The rest set visibility, color or counts from a Message or
 * FavouriteMessage, treating a message with a null image or video list and messageId "sending" as
 * still uploading.
 */
package ru.zenmerex.sianie;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.ChatSocket;
import ru.zenmerex.sianie.beans.FavouriteMessage;
import ru.zenmerex.sianie.beans.LastMessage;
import ru.zenmerex.sianie.beans.Message;
import ru.zenmerex.sianie.beans.ReplyMessage;
import ru.zenmerex.sianie.customView.MaskTransformation;
import ru.zenmerex.sianie.utils.PojoUtils;

public class CustomDataBindings {

    /**
     * Circle-crops the image and shows the white color resource while Glide loads it.
     */
    @BindingAdapter(value = {"loadImage"}, requireAll = true)
    public static void loadImage(ImageView view, String image) {
        Glide.with(view)
                .load(image)
                .apply(RequestOptions.circleCropTransform().placeholder(R.color.color_white))
                .into(view);
    }

    /**
     * Only the exact string "Y" picks the medium font; any other value, including "y", picks the
     * thin one, and null throws on equals.
     */
    @BindingAdapter(value = {"setBold"}, requireAll = true)
    public static void setBold(TextView view, String bold) {
        if (bold.equals("Y")) {
            Typeface typeface = ResourcesCompat.getFont(view.getContext(), R.font.roboto_medium);
            view.setTypeface(typeface);
        } else {
            Typeface typeface = ResourcesCompat.getFont(view.getContext(), R.font.roboto_thin);
            view.setTypeface(typeface);
        }
    }

    /**
     * A null URL is skipped, so the view keeps whatever it showed before. Any exception is logged
     * and swallowed rather than reaching the binding.
     */
    @BindingAdapter(value = {"loadImageRounded"}, requireAll = true)
    public static void loadImageRounded(ImageView view, String image) {
        try {
            Log.d("myLogError", " loadImageRounded ");
            if (image != null) {
                //todo validate this method
                RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8));
                // CenterCrop runs before the 8-pixel RoundedCorners, so the rounding is cut into
                // the already cropped bitmap.
                Glide.with(view)
                        .load(image)
                        .apply(requestOptions)
                        .into(view);
            }
        } catch (Exception e) {
            Log.d("myLogError", " loadImageRounded ex " + e);
        }
    }

    @BindingAdapter(value = {"setDate"}, requireAll = true)
    public static void setDate(TextView view, String date) {
        // Null and empty strings leave the text untouched, as does a parse failure, which only
        // prints a stack trace.
        if (date != null && !PojoUtils.isStringEmpty(date)) {
            try {
                SimpleDateFormat formatDataRu = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // The server string carries no zone, so it is read as Moscow time. The resulting
                // epoch millis make the age below independent of the device zone, while the
                // dd.MM.yy text is printed in the device's default zone.
                formatDataRu.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
                Date dateData = formatDataRu.parse(date);
                SimpleDateFormat formatTimeRu = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());
                Date nowDate = new Date(System.currentTimeMillis());

                String formatedDate = formatTimeRu.format(dateData);
                // Integer division truncates: 59 seconds give 0 minutes and "Только что", while
                // 119 seconds give 1. A timestamp in the future gives a negative difference, which
                // also falls under 1.
                long diffMinutes = (nowDate.getTime() - dateData.getTime()) / (1000 * 60);
                long diffHours = diffMinutes / 60;
                // Thresholds: under 1 min "Только что", under 60 min "N мин." (30 min gives "30
                // мин."), under 23 h "N ч." (5 h gives "5 ч."), under 47 h "Вчера" (30 h), and
                // anything older the date as dd.MM.yy.
                if (diffMinutes < 1) {
                    view.setText("Только что");
                } else if (diffMinutes < 60) {
                    view.setText(String.valueOf(diffMinutes) + " мин.");
                } else if (diffHours < 23) {
                    view.setText(String.valueOf(diffHours) + " ч.");
                } else if (diffHours < 47) {
                    // Chosen by elapsed hours, 23 through 46, not by calendar day, so a message
                    // from the previous evening can still show a count of hours.
                    view.setText("Вчера");
                } else {
                    view.setText(formatedDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @BindingAdapter(value = {"setTime"}, requireAll = true)
    public static void setTime(TextView view, String date) {
        if (date != null && !PojoUtils.isStringEmpty(date)) {
            try {
                SimpleDateFormat formatDataRu = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                formatDataRu.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
                Date dateData = formatDataRu.parse(date);
                // HH:mm is printed in the device's default zone, so a Moscow 12:00 reads 11:00 on
                // a device set one hour behind Moscow.
                SimpleDateFormat formatTimeRu = new SimpleDateFormat("HH:mm", Locale.getDefault());
                String formatedTime = formatTimeRu.format(dateData);
                view.setText(formatedTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @BindingAdapter(value = {"isVisible"}, requireAll = true)
    public static void isVisible(View view, AdminChat adminChat) {
        // adminChat and its allow-write value must be non-null. A value of "1" shows the view, but
        // a chat with the admin hides it afterwards whatever that value is.
        if (adminChat.getAllowWrite().equals("1")) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        if (adminChat.isChatWithAdmin()) {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"loadAttachmentRounded"}, requireAll = true)
    public static void loadAttachmentRounded(ImageView view, String image) {
        Log.d("myLogError", " loadAttachmentRounded ");
        // The spinner is started before Glide gets it so that it animates during loading; the
        // stroke of 10 and radius of 56 are in pixels, and it is tinted with color_green.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(view.getContext());
        circularProgressDrawable.setStrokeWidth(10f);
        circularProgressDrawable.setCenterRadius(56f);
        circularProgressDrawable.setColorFilter(view.getResources().getColor(R.color.color_green), PorterDuff.Mode.SRC_IN);
        circularProgressDrawable.start();
        //todo validate this method
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8));
        // There is no null check or catch here, unlike loadImageRounded.
        Glide.with(view)
                .load(image)
                .placeholder(circularProgressDrawable)
                .apply(requestOptions)
                .into(view);
    }

    /**
     * Bound through its own attribute; loads the local file as is, with no placeholder or
     * transform.
     */
    @BindingAdapter(value = {"loadAttachmentRounded_1"}, requireAll = true)
    public static void loadAttachmentRounded(ImageView view, File file) {
        Glide.with(view)
                .load(file)
                .into(view);
    }

    private static int getWidthOfView(View view) {
        // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0 on both axes, so the result is the
        // width the view asks for with no limit from a parent.
        view.measure(0, 0);
        return view.getMeasuredWidth();
    }

    @BindingAdapter(value = {"loadImageForm"}, requireAll = true)
    public static void loadImageForm(ImageView view, Message message) {
        try {
            Log.d("myLogError", " loadImageForm ");
            if (message != null) {
                // A null image or video list is the pending case. Only a "sending" messageId gets
                // an orange spinner, set as the background rather than the image, and nothing is
                // loaded.
                if (message.getImages() == null || message.getVideos() == null) {
                    if (message.getMessageId() != null && message.getMessageId().equals("sending")) {
                        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(view.getContext());
                        circularProgressDrawable.setStrokeWidth(10f);
                        circularProgressDrawable.setCenterRadius(56f);
                        circularProgressDrawable.setColorFilter(view.getResources().getColor(R.color.color_orange), PorterDuff.Mode.SRC_IN);
                        circularProgressDrawable.start();
                        view.setBackground(circularProgressDrawable);
                    }
                } else {
                    String image = "";
                    // The first image's small URL wins over the first video's thumbnail; with both
                    // lists empty, image stays empty and Glide is not called.
                    if (message.getImages() != null && message.getImages().size() > 0) {
                        image = message.getImages().get(0).getSmall();
                    } else if (message.getVideos().size() > 0) {
                        image = message.getVideos().get(0).getThumbnail();
                    }
                    if (!image.equals("")) {
                        // Surrounding whitespace is removed before the URL reaches Glide.
                        image = image.trim();
                        Glide.with(view)
                                .load(image)
                                .into(view);
                    }
                }
            }
        } catch (Exception e) {
            Log.d("myLogError", " loadImageForm ex " + e);
        }
    }

    @BindingAdapter(value = {"loadImageFormReply"}, requireAll = true)
    public static void loadImageFormReply(ImageView view, Message message) {
        try {
            Log.d("myLogError", " loadImageFormReply ");
            // A message with no reply leaves the view as it was; any exception, such as a null URL
            // on trim, is logged and swallowed.
            if (message != null && message.getReplyMessage() != null) {
                // emptyImages and emptyVideos are set true when the matching reply list is
                // non-null and has at least one entry.
                boolean emptyImages = false;
                boolean emptyVideos = false;
                ReplyMessage replyMessage = message.getReplyMessage();
                if (replyMessage.getImages() != null && !replyMessage.getImages().isEmpty()) {
                    emptyImages = true;
                }
                if (replyMessage.getVideos() != null && !replyMessage.getVideos().isEmpty()) {
                    emptyVideos = true;
                }
                // Images take priority over videos. Each loading branch sets VISIBLE again, since
                // the last branch may have hidden this view on an earlier binding.
                if (emptyImages) {
                    String image = message.getReplyMessage().getImages().get(0).getSmall();
                    image = image.trim();
                    view.setVisibility(View.VISIBLE);
                    Glide.with(view)
                            .load(image)
                            .into(view);
                } else if (emptyVideos) {
                        String image = message.getReplyMessage().getVideos().get(0).getThumbnail();
                        image = image.trim();
                        view.setVisibility(View.VISIBLE);
                        Glide.with(view)
                                .load(image)
                                .into(view);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.d("myLogError", " loadImageFormReply ex " + e);
        }
    }

    @BindingAdapter(value = {"chatSetDate"}, requireAll = true)
    public static void chatSetDate(TextView view, String date) {
        if (date != null) {
            try {
                // The two literal labels are shown as they are; anything else must parse as
                // "yyyy-MM-dd HH:mm:ss" or the text is left unchanged.
                if (!date.equals("Только что") && !date.equals("Сейчас")) {
                    SimpleDateFormat formatDateRu = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("ru"));
                    formatDateRu.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
                    Date dateData = formatDateRu.parse(date);
                    // d.MM.yyyy prints a single-digit day without a leading zero, while the month
                    // keeps its own.
                    SimpleDateFormat formatTimeRu = new SimpleDateFormat("d.MM.yyyy", new Locale("ru"));
                    String formatedDate = formatTimeRu.format(dateData);
                    view.setText(formatedDate);
                } else {
                    view.setText(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @BindingAdapter(value = {"setColorTime"}, requireAll = true)
    public static void setColorTime(TextView view, Message message) {
        if (message != null) {
            // Only ever sets white, for a pending "sending" message or for one with any image or
            // video; in every other case the color already on the view is kept.
            if (message.getImages() == null || message.getVideos() == null) {
                if (message.getMessageId() != null && message.getMessageId().equals("sending")) {
                    view.setTextColor(Color.WHITE);
                }
            } else {
                if (message.getVideos().size() != 0 || message.getImages().size() != 0) {
                    view.setTextColor(Color.WHITE);
                }
            }
        }
    }

    @BindingAdapter(value = {"setVisibilityView"}, requireAll = true)
    public static void setVisibilityView(View view, Message message) {
        // With both lists present, the view shows only if at least one attachment exists.
        // Otherwise only a pending "sending" message shows it, and a null message hides it.
        if (message != null && message.getVideos() != null && message.getImages() != null) {
            if (message.getVideos().size() == 0 && message.getImages().size() == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (message != null && message.getMessageId() != null && message.getMessageId().equals("sending")) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @BindingAdapter(value = {"setVisibilityQuote"}, requireAll = true)
    public static void setVisibilityQuote(View view, Message message) {
        // A null message leaves the visibility as it was.
        if (message != null) {
            if (message.getReplyMessage() == null) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

        }
    }

    @BindingAdapter(value = {"setDurationVideo"}, requireAll = true)
    public static void setDurationVideo(TextView view, Message message) {
        // Shows the first video's duration text; with no videos, a null list or a null message,
        // the view is not touched.
        if (message != null && message.getVideos() != null && message.getVideos().size() != 0) {
            if (message.getVideos().size() == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(message.getVideos().get(0).getDuration());
            }
        }
    }

    @BindingAdapter(value = {"setCountAttchment"}, requireAll = true)
    public static void setCountAttchment(TextView view, Message message) {
        if (message != null) {
            if (message.getImages() == null || message.getVideos() == null) {
                view.setVisibility(View.GONE);
            } else {
                // The count leaves out the first attachment, which the thumbnail already shows: 2
                // images and 1 video give 2 and "+2", while a single attachment gives 0 and hides
                // the view.
                int count = (message.getImages().size() + message.getVideos().size()) - 1;
                if (count <= 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.setText("+" + String.valueOf(count));
                }
            }
        }
    }

    @BindingAdapter(value = {"setVideoView"}, requireAll = true)
    public static void setVideoView(View view, Message message) {
        if (message != null) {
            // Visible only when the image list exists and is empty while the video list has
            // entries; a null image list hides the view.
            if (message.getImages() != null && message.getImages().size() == 0) {
                if (message.getVideos() != null && message.getVideos().size() != 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }

        }
    }

    @BindingAdapter(value = {"setVisibilityOfQuote"}, requireAll = true)
    public static void setVisibilityOfQuote(View view, FavouriteMessage message) {
        // No null guard: the message must be non-null here. In the FavouriteMessage adapters
        // below, its image and video lists must also be non-null.
        if (message.getReplyMessage() == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"setVisibilityShadow"}, requireAll = true)
    public static void setVisibilityShadow(View view, FavouriteMessage message) {
        // Any image or video shows the view; with none it is hidden.
        if (message.getVideos().size() == 0 && message.getImages().size() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"loadAttachmentForm"}, requireAll = true)
    public static void loadAttachmentForm(ImageView view, FavouriteMessage message) {
        Log.d("myLogError", " loadAttachmentForm ");
        String image = "";
        // Same pick as loadImageForm: the first image's small URL, else the first video's
        // thumbnail, else nothing is loaded.
        if (message.getImages().size() > 0) {
            image = message.getImages().get(0).getSmall();
        } else if (message.getVideos().size() > 0) {
            image = message.getVideos().get(0).getThumbnail();
        }
        if (!image.equals("")) {
            image = image.trim();
            // MaskTransformation with 36, 0 and CornerType.BOTTOM runs after CenterCrop, on the
            // cropped bitmap.
            RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new MaskTransformation(36, 0, MaskTransformation.CornerType.BOTTOM));
            Glide.with(view)
                    .load(image)
                    .apply(requestOptions)
                    .into(view);
        }
    }

    @BindingAdapter(value = {"setColorText"}, requireAll = true)
    public static void setColorText(TextView view, FavouriteMessage message) {
        // With no attachments the text keeps the normal color_text; any image or video switches it
        // to white.
        if (message.getVideos().size() == 0 && message.getImages().size() == 0) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.color_text));
        } else {
            view.setTextColor(Color.WHITE);
        }
    }

    @BindingAdapter(value = {"setCountAttchmentFav"}, requireAll = true)
    public static void setCountAttchmentFav(TextView view, FavouriteMessage message) {
        // Counts attachments beyond the first: 3 give "+2", and exactly one gives 0 and hides the
        // view.
        int count = (message.getImages().size() + message.getVideos().size()) - 1;
        if (count == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setText("+" + String.valueOf(count));
        }
    }

    @BindingAdapter(value = {"loadImageRoundedGuide"}, requireAll = true)
    public static void loadImageRoundedGuide(ImageView view, String image) {
        // Same steps as loadImageRounded, with its own log tag.
        try {
            Log.d("myLogError", " loadImageRoundedGuide ");
            if (image != null) {
                //todo validate this method
                RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8));
                Glide.with(view)
                        .load(image)
                        .apply(requestOptions)
                        .into(view);
            }
        } catch (Exception e) {
            Log.d("myLogError", " loadImageRoundedGuide ex " + e);
        }
    }

    @BindingAdapter(value = {"setTextWithSocket"}, requireAll = true)
    public static void setTextWithSocket(TextView textView, ChatSocket socket) {
        // Only the newest entry, at index 0, is read. A missing or empty list shows the "no messages" label.
        ArrayList<LastMessage> lastMessages = socket.getAdminChat() == null ? null : socket.getAdminChat().getMessage();
        String text = "";

        if (lastMessages == null || lastMessages.size() == 0) {
            text = "В чате пока нет сообщений";
        } else {
            // The labels below overwrite one another, so the last one that applies wins. With a
            // socket name set and an image in the newest message, the typing notice is replaced by
            // the user's name and "Изображение". With no socket name, a non-empty text replaces
            // the image or video label.
            if (socket.getSocketMessage() != null) {
                text += socket.getSocketMessage() + ": Печатает...";
            }

            // The socket and the newest message's image list, video list and text must all be
            // non-null.
            if (lastMessages.get(0).getImages().size() != 0) {
                text = lastMessages.get(0).getUserName() + ": Изображение";
            }

            if (lastMessages.get(0).getVideos().size() != 0) {
                text = lastMessages.get(0).getUserName() + ": Видео";
            }

            if (socket.getSocketMessage() == null) {
                if (!lastMessages.get(0).getText().equals("")) {
                    text = lastMessages.get(0).getUserName() + ": " + lastMessages.get(0).getText();
                }
            }
        }

        textView.setText(text);
    }

    @BindingAdapter(value = {"setUserLocation"}, requireAll = true)
    public static void setUserLocation(TextView textView, Message message) {
        if (message != null) {
            String country = message.getUserCountry();
            String city = message.getUserCity();

            // A null or empty city leaves the country alone; otherwise both are joined as
            // "country, city".
            if (city == null || city.isEmpty()) {
                textView.setText(country);
            } else {
                textView.setText(country + ", " + city);
            }
        }
    }
}
