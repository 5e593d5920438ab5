/*
 * Carries the fields of a RegistrationActivity through its Intent extras under fixed string keys.
 * getIntent packs the seven values, and start and startWithFlags launch that intent. fill copies
 * the extras that are present back into the activity's fields, and save writes the fields into the
 * activity's own intent so that a later fill on that intent restores them. The keys used in
 * getIntent, save and fill must match one to one.
 */
package ru.zenmerex.sianie.ui.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class RegistrationActivityStarter {

    /**
     * Each key is prefixed with the package path so it does not collide with other extras on the
     * same intent.
     */
    private static final String EMAIL_KEY = "ru.zenmerex.sianie.ui.registration.emailStarterKey";
    private static final String PHONE_KEY = "ru.zenmerex.sianie.ui.registration.phoneStarterKey";
    private static final String NAME_KEY = "ru.zenmerex.sianie.ui.registration.nameStarterKey";
    private static final String LAST_NAME_KEY = "ru.zenmerex.sianie.ui.registration.lastNameStarterKey";
    private static final String MIDDLE_NAME_KEY = "ru.zenmerex.sianie.ui.registration.middleNameStarterKey";
    private static final String REGISTRATION_FROM_KEY = "ru.zenmerex.sianie.ui.registration.registrationFromStarterKey";
    private static final String REGISTRATION_STATE_KEY = "ru.zenmerex.sianie.ui.registration.registrationStateStarterKey";

    public static void fill(RegistrationActivity activity) {
        Intent intent = activity.getIntent();

        // Only keys that are present overwrite a field, so a field with no extra keeps its current
        // value. A key stored with a null value still counts as present and sets the field to
        // null.
        if (intent.hasExtra(EMAIL_KEY)) {
            activity.email = intent.getStringExtra(EMAIL_KEY);
        }

        if (intent.hasExtra(PHONE_KEY)) {
            activity.phone = intent.getStringExtra(PHONE_KEY);
        }

        if (intent.hasExtra(NAME_KEY)) {
            activity.name = intent.getStringExtra(NAME_KEY);
        }

        if (intent.hasExtra(LAST_NAME_KEY)) {
            activity.lastName = intent.getStringExtra(LAST_NAME_KEY);
        }

        if (intent.hasExtra(MIDDLE_NAME_KEY)) {
            activity.middleName = intent.getStringExtra(MIDDLE_NAME_KEY);
        }

        if (intent.hasExtra(REGISTRATION_FROM_KEY)) {
            // The enums travel as Serializable extras and are cast back to their exact types; an
            // extra of another type under this key would throw ClassCastException.
            activity.registrationFrom = (RegistrationActivity.RegistrationFrom)intent.getSerializableExtra(REGISTRATION_FROM_KEY);
        }

        if (intent.hasExtra(REGISTRATION_STATE_KEY)) {
            activity.registrationState = (RegistrationActivity.ScreenState)intent.getSerializableExtra(REGISTRATION_STATE_KEY);
        }
    }

    public static void save(RegistrationActivity activity) {
        // Writes every field, null ones included, so a later fill replaces all seven fields with
        // their values at save time.
        final Bundle bundle = new Bundle();

        bundle.putString(EMAIL_KEY, activity.email);
        bundle.putString(PHONE_KEY, activity.phone);
        bundle.putString(NAME_KEY, activity.name);
        bundle.putString(LAST_NAME_KEY, activity.lastName);
        bundle.putString(MIDDLE_NAME_KEY, activity.middleName);
        bundle.putSerializable(REGISTRATION_FROM_KEY, activity.registrationFrom);
        bundle.putSerializable(REGISTRATION_STATE_KEY, activity.registrationState);

        // putExtras merges into the existing extras, replacing values under the same keys and
        // keeping any others.
        activity.getIntent().putExtras(bundle);
    }

    public static Intent getIntent(final Context context, final String email, final String phone, final String name,
                                   final String lastName, final String middleName, final RegistrationActivity.RegistrationFrom registrationFrom,
                                   final RegistrationActivity.ScreenState registrationState) {
        // Every argument is put in, even null or empty ones, so fill on the started activity sets
        // each field; passing "" sets a field to an empty string, not to null.
        final Intent intent = new Intent(context, RegistrationActivity.class);
        intent.putExtra(EMAIL_KEY, email);
        intent.putExtra(PHONE_KEY, phone);
        intent.putExtra(NAME_KEY, name);
        intent.putExtra(LAST_NAME_KEY, lastName);
        intent.putExtra(MIDDLE_NAME_KEY, middleName);
        intent.putExtra(REGISTRATION_FROM_KEY, registrationFrom);
        intent.putExtra(REGISTRATION_STATE_KEY, registrationState);
        return intent;
    }

    public static void start(final Context context, final String email, final String phone, final String name,
                             final String lastName, final String middleName, final RegistrationActivity.RegistrationFrom registrationFrom,
                             final RegistrationActivity.ScreenState registrationState) {
        final Intent intent = getIntent(context, email, phone, name, lastName, middleName, registrationFrom, registrationState);
        context.startActivity(intent);
    }

    public static void startWithFlags(final Context context, final String email, final String phone, final String name,
                                      final String lastName, final String middleName, final RegistrationActivity.RegistrationFrom registrationFrom,
                                      final RegistrationActivity.ScreenState registrationState, int flags) {
        final Intent intent = getIntent(context, email, phone, name, lastName, middleName, registrationFrom, registrationState);
        // Flags are added to those the intent already has rather than replacing them. For example,
        // Intent.FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
        // RegistrationActivity in the task instead of stacking a new copy.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
