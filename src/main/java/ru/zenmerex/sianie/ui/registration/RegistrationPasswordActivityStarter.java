/*
 * Builds the Intent that opens RegistrationPasswordActivity, and moves its values back and forth
 * between that Intent and the activity's fields, using one shared set of keys. A caller uses
 * getIntent, start or startWithFlags to pack the email, phone, name parts, the From value and the
 * phone-check flag as extras. The activity then calls fill to copy those extras into its fields,
 * and save to write its current field values back into the Intent it was started with.
 */
package ru.zenmerex.sianie.ui.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class RegistrationPasswordActivityStarter {

    /**
     * Each key is prefixed with the package path, so these extras are unlikely to clash with other
     * extras carried in the same Intent.
     */
    private static final String EMAIL_KEY = "ru.zenmerex.sianie.ui.registration.emailStarterKey";
    private static final String PHONE_KEY = "ru.zenmerex.sianie.ui.registration.phoneStarterKey";
    private static final String NAME_KEY = "ru.zenmerex.sianie.ui.registration.nameStarterKey";
    private static final String LAST_NAME_KEY = "ru.zenmerex.sianie.ui.registration.lastNameStarterKey";
    private static final String MIDDLE_NAME_KEY = "ru.zenmerex.sianie.ui.registration.middleNameStarterKey";
    private static final String FROM_KEY = "ru.zenmerex.sianie.ui.registration.fromStarterKey";
    private static final String NEED_CHECK_PHONE_KEY = "ru.zenmerex.sianie.ui.registration.needCheckPhoneStarterKey";

    /**
     * Copies each extra found in the activity's Intent into the matching field. A missing key
     * leaves that field unchanged. getIntent and save put every key, null strings included, so
     * hasExtra is true for them and a null extra overwrites the field with null.
     */
    public static void fill(@NonNull final RegistrationPasswordActivity value) {
        Intent intentThatStartedThisActivity = value.getIntent();

        if (intentThatStartedThisActivity.hasExtra(EMAIL_KEY)) {
            value.email = (java.lang.String) intentThatStartedThisActivity.getStringExtra(EMAIL_KEY);
        }

        if (intentThatStartedThisActivity.hasExtra(PHONE_KEY)) {
            value.phone = (java.lang.String) intentThatStartedThisActivity.getStringExtra(PHONE_KEY);
        }

        if (intentThatStartedThisActivity.hasExtra(NAME_KEY)) {
            value.name = (java.lang.String) intentThatStartedThisActivity.getStringExtra(NAME_KEY);
        }

        if (intentThatStartedThisActivity.hasExtra(LAST_NAME_KEY)) {
            value.lastName = (java.lang.String) intentThatStartedThisActivity.getStringExtra(LAST_NAME_KEY);
        }

        if (intentThatStartedThisActivity.hasExtra(MIDDLE_NAME_KEY)) {
            value.middleName = (java.lang.String) intentThatStartedThisActivity.getStringExtra(MIDDLE_NAME_KEY);
        }

        if (intentThatStartedThisActivity.hasExtra(FROM_KEY)) {
            // The value is read back as a Serializable and cast to From, so it must be the value
            // put under this key by getIntent or save.
            value.from = (ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.From) intentThatStartedThisActivity.getSerializableExtra(FROM_KEY);
        }

        if (intentThatStartedThisActivity.hasExtra(NEED_CHECK_PHONE_KEY)) {
            // The false default is never used here, because hasExtra has already confirmed that
            // the key exists.
            value.needCheckPhone = (boolean) intentThatStartedThisActivity.getBooleanExtra(NEED_CHECK_PHONE_KEY, false);
        }
    }

    /**
     * Writes every field, null ones included, into the activity's own Intent with putExtras. This
     * replaces earlier values under the same keys, so a later fill on that Intent sees the current
     * state.
     */
    public static void save(@NonNull final RegistrationPasswordActivity value) {
        Bundle bundle = new Bundle();
        bundle.putString(EMAIL_KEY, value.email);
        bundle.putString(PHONE_KEY, value.phone);
        bundle.putString(NAME_KEY, value.name);
        bundle.putString(LAST_NAME_KEY, value.lastName);
        bundle.putString(MIDDLE_NAME_KEY, value.middleName);
        bundle.putSerializable(FROM_KEY, value.from);
        bundle.putBoolean(NEED_CHECK_PHONE_KEY, value.needCheckPhone);
        value.getIntent().putExtras(bundle);
    }

    public static Intent getIntent(@NonNull final Context context, final String email,
            final String phone, final String name, final String lastName, final String middleName,
            final ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.From from,
            final boolean needCheckPhone) {
        Intent intent = new Intent(context, RegistrationPasswordActivity.class);

        intent.putExtra(EMAIL_KEY, email);
        intent.putExtra(PHONE_KEY, phone);
        intent.putExtra(NAME_KEY, name);
        intent.putExtra(LAST_NAME_KEY, lastName);
        intent.putExtra(MIDDLE_NAME_KEY, middleName);
        intent.putExtra(FROM_KEY, from);
        intent.putExtra(NEED_CHECK_PHONE_KEY, needCheckPhone);

        return intent;
    }

    public static void start(@NonNull final Context context, final String email, final String phone,
            final String name, final String lastName, final String middleName,
            final ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.From from,
            final boolean needCheckPhone) {
        context.startActivity(getIntent(context, email, phone, name, lastName, middleName, from, needCheckPhone));
    }

    /**
     * Works like start, but first ORs the given flags into the Intent, for example a new-task flag
     * when the context is not an Activity.
     */
    public static void startWithFlags(@NonNull final Context context, final String email,
            final String phone, final String name, final String lastName, final String middleName,
            final ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity.From from,
            final boolean needCheckPhone, final int flags) {
        Intent intent = getIntent(context, email, phone, name, lastName, middleName, from, needCheckPhone);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
