package ru.zenmerex.sianie.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Helper class to start Activity ru.zenmerex.sianie.ui.QuestioningActivity with args from Intent and save them back.
 */
public final class QuestioningActivityStarter {

    /**
     * The BackPressedType enum travels under this key as a Serializable extra.
     */
    private static final String BACK_PRESSED_TYPE_KEY = "ru.zenmerex.sianie.ui.backPressedTypeStarterKey";

    /**
     * Fills ru.zenmerex.sianie.ui.QuestioningActivity's fields with arguments passed to it via startIntent.
     * Values may be null if no such argument was passed.
     *
     * @param activity activity to fill fields with extras
     */
    public static void fill(ru.zenmerex.sianie.ui.QuestioningActivity activity) {
        Intent intent = activity.getIntent();

        // The field is written only when the extra is present; otherwise it keeps its current
        // value, which is null by default.
        if (intent.hasExtra(BACK_PRESSED_TYPE_KEY)) {
          activity.backPressedType = (ru.zenmerex.sianie.ui.QuestioningActivity.BackPressedType) intent.getSerializableExtra(BACK_PRESSED_TYPE_KEY);
        } 
    }

    /**
     * Saves ru.zenmerex.sianie.ui.QuestioningActivity's field values back to startIntent as extras, so next time when you call {@link #fill(ru.zenmerex.sianie.ui.QuestioningActivity)}
     * with same Intent you will get same field values. This method might be handy when sharing Intents.
     *
     * @param activity activity to save fields values from as extras.
     */
    public static void save(ru.zenmerex.sianie.ui.QuestioningActivity activity) {
        Bundle extras = new Bundle();

        // The value is stored even when null, so a later fill sets the field to null rather than
        // leaving it unchanged.
        extras.putSerializable(BACK_PRESSED_TYPE_KEY, activity.backPressedType);

        // putExtras merges into the existing extras, replacing only an entry with the same key.
        activity.getIntent().putExtras(extras);
    }

    /**
     * Creates {@link Intent} to start ru.zenmerex.sianie.ui.QuestioningActivity.
     *
     * @param context Context for Intent
     * @param backPressedType Argument backPressedType, see field for details
     * @return new Intent, you may start Activity by passing this intent to startActivity()
     */
    public static Intent getIntent(Context context, ru.zenmerex.sianie.ui.QuestioningActivity.BackPressedType backPressedType) {
        Intent intent = new Intent(context, ru.zenmerex.sianie.ui.QuestioningActivity.class);

        // A null backPressedType is stored as well, and QuestioningActivity's back handling then
        // fails on it.
        intent.putExtra(BACK_PRESSED_TYPE_KEY, backPressedType);

        return intent;
    }

    /**
     * Starts ru.zenmerex.sianie.ui.QuestioningActivity.
     *
     * @param context Context (most Activity) which will be used to start new Activity (as there is no startActivityForResult())
     * @param backPressedType Argument backPressedType, see field for details
     */
    public static void start(Context context, ru.zenmerex.sianie.ui.QuestioningActivity.BackPressedType backPressedType) {
        Intent intent = getIntent(context, backPressedType);
        context.startActivity(intent);
    }

    /**
     * Starts ru.zenmerex.sianie.ui.QuestioningActivity.
     *
     * @param context Context (most Activity) which will be used to start new Activity (as there is no startActivityForResult())
     * @param backPressedType Argument backPressedType, see field for details
     * @param flags flags to add to the Intent
     */
    public static void startWithFlags(Context context, ru.zenmerex.sianie.ui.QuestioningActivity.BackPressedType backPressedType, int flags) {
        Intent intent = getIntent(context, backPressedType);
        // addFlags ORs these flags into the intent rather than replacing its flags.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
