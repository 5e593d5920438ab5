package ru.zenmerex.sianie.ui.chats.previewAttachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The Starter class for {@link ru.zenmerex.sianie.ui.chats.previewAttachment.VideoViewActivity}
 */
public final class VideoViewActivityStarter {
    /**
     * The keys carry the package prefix so they cannot clash with other extras on the same intent.
     */
    private static final String URL_KEY = "ru.zenmerex.sianie.ui.chats.previewAttachment.urlStarterKey";
    private static final String IS_LOCAL_KEY = "ru.zenmerex.sianie.ui.chats.previewAttachment.isLocalStarterKey";

    /**
     * The method of filling a field in the activity {@link ru.zenmerex.sianie.ui.chats.previewAttachment.VideoViewActivity}
     * marked with the {@link activitystarter.Arg @Arg} annotation. The values of given fields
     * are taken from the {@link android.content.Intent} which starts the activity.
     *
     * @param target instance of activity
     */
    public static void fill(VideoViewActivity target) {
        final Intent intent = target.getIntent();
        
        // A field is written only when its key is present, so a missing extra leaves url null and
        // isLocal false.
        if (intent.hasExtra(URL_KEY)) {
            // An extra put as null still passes hasExtra, so url can be null here.
            target.url = intent.getStringExtra(URL_KEY);
        }
        
        if (intent.hasExtra(IS_LOCAL_KEY)) {
            target.isLocal = intent.getBooleanExtra(IS_LOCAL_KEY, false);
        }
    }

    /**
     * Injects fields marked with the {@link activitystarter.Arg @Arg} annotation into the {@link android.os.Bundle}
     * object instance of which is then placed into the {@link android.content.Intent} of an activity.
     *
     * @param target the target of injection
     */
    public static void save(VideoViewActivity target) {
        // Writes the current field values back into the activity's own intent, overwriting any
        // extras under the same keys.
        final Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, target.url);
        bundle.putBoolean(IS_LOCAL_KEY, target.isLocal);

        target.getIntent().putExtras(bundle);
    }

    /**
     * Builds an intent to start {@link ru.zenmerex.sianie.ui.chats.previewAttachment.VideoViewActivity}
     * using provided arguments.
     *
     * @param context the context to start with
     * @return the prepared {@link android.content.Intent}
     */
    public static Intent getIntent(Context context, String url, boolean isLocal) {
        final Intent intent = new Intent(context, VideoViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(IS_LOCAL_KEY, isLocal);
        return intent;
    }

    /**
     * Starts {@link ru.zenmerex.sianie.ui.chats.previewAttachment.VideoViewActivity}
     * using provided arguments.
     *
     * @param context the context to start with
     */
    public static void start(Context context, String url, boolean isLocal) {
        final Intent intent = getIntent(context, url, isLocal);
        context.startActivity(intent);
    }

    /**
     * Prepares an intent with provided {@code flags} and starts
     * {@link ru.zenmerex.sianie.ui.chats.previewAttachment.VideoViewActivity}
     * using provided {@code context}.
     *
     * @param context the context to start with
     */
    public static void startWithFlags(Context context, String url, boolean isLocal, int flags) {
        final Intent intent = getIntent(context, url, isLocal);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

}
