/*
 * Passes the two AuthActivity arguments through intent extras under fixed keys. getIntent, start
 * and startWithFlags build the intent, and fill copies the extras back into the activity's fields,
 * leaving a field unchanged when its key is absent. save writes the current field values back into
 * the activity's own intent.
 */
package ru.zenmerex.sianie.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class AuthActivityStarter {
    private static final String NEED_PASTE_LOGIN_KEY = "ru.zenmerex.sianie.ui.auth.needPasteLoginStarterKey";
    private static final String AFTER_LOGOUT_KEY = "ru.zenmerex.sianie.ui.auth.afterLogoutStarterKey";
    
    
    /**
     * Each field is set only when its key exists, so an intent without extras keeps the fields'
     * defaults.
     */
    public static void fill(AuthActivity activity) {
        Intent intent = activity.getIntent();
        if (intent.hasExtra(NEED_PASTE_LOGIN_KEY))
            activity.needPasteLogin = intent.getBooleanExtra(NEED_PASTE_LOGIN_KEY, false);
        if (intent.hasExtra(AFTER_LOGOUT_KEY))
            activity.afterLogout = intent.getBooleanExtra(AFTER_LOGOUT_KEY, false);
    }
    
    /**
     * Putting the values into the activity's own intent lets a later fill on the same intent read
     * them again.
     */
    public static void save(AuthActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(NEED_PASTE_LOGIN_KEY, activity.needPasteLogin);
        bundle.putBoolean(AFTER_LOGOUT_KEY, activity.afterLogout);
        activity.getIntent().putExtras(bundle);
    }

    public static Intent getIntent(Context context, boolean needPasteLogin, boolean afterLogout) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra(NEED_PASTE_LOGIN_KEY, needPasteLogin);
        intent.putExtra(AFTER_LOGOUT_KEY, afterLogout);
        return intent;
    }

    public static void start(Context context, boolean needPasteLogin, boolean afterLogout) {
        context.startActivity(getIntent(context, needPasteLogin, afterLogout));
    }

    /**
     * The given flags are added on top of the two extras, for example to clear the task.
     */
    public static void startWithFlags(Context context, boolean needPasteLogin, boolean afterLogout, int flags) {
        Intent intent = getIntent(context,needPasteLogin,afterLogout);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
