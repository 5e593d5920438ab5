/*
 * Saves app-wide settings and identity values in the SharedPreferences instance each caller passes
 * in, with a getter and setter per key, and builds the socket handshake from them. Every write
 * goes through an Editor and apply(), so the next read on that instance sees the value at once
 * while the disk write happens in the background. The current user is also cached in a static
 * field, so after the first load or set, reads come from memory. The handshake and signature
 * helpers read the device id and private key through App.getSharedPreferences() instead of a
 * passed-in instance, so they depend on those values having been saved there by setDeviceID and
 * setPrivateKey.
 */
package ru.zenmerex.sianie;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.UUID;

import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.utils.Utils;

public class Storage {

    /**
     * These key strings are stored on the device, so renaming one leaves values saved under the
     * old name unreachable; the same holds for the literal keys used further down.
     */
    private static final String KEY_VISIT_TIME = "visitTime";
    private static final String KEY_CARD_DIALOG = "isCardDialogShowed";
    private static final String KEY_UPDATE_VERSION_DIALOG = "isNeedToShowUpdateVersionDialog";
    private static final String KEY_APP_VERSION = "appVersion";
    private static final String KEY_USER = "CurrentUser";


    /**
     * Returns the id stored under device_id when it is non-empty; otherwise it creates a random
     * UUID string, saves it with apply() and returns that, so the result is never null.
     */
    public static String generateDeviceID(SharedPreferences mSharedPreferences){
        String mDeviceID = mSharedPreferences.getString("device_id", null);
        if(mDeviceID == null || mDeviceID.isEmpty()){
            mDeviceID = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("deviceID", mDeviceID);
            editor.apply();
        }
        return mDeviceID;
    }

    public static String getDeviceID(SharedPreferences mSharedPreferences){
        return mSharedPreferences.getString("device_id", null);
    }

    /**
     * Stores the id and appends it to deviceIDHistory in the same editor, so both land in one
     * apply(); e.g. history "a" and new id "b" give "a ///////// b". The history only grows, and
     * setting the same id twice appends it twice.
     */
    public static void setDeviceID(String mDeviceID, SharedPreferences mSharedPreferences){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("device_id", mDeviceID);
        String deviceIDHistory = mSharedPreferences.getString("deviceIDHistory", null);
        if(deviceIDHistory != null){
            editor.putString("deviceIDHistory", deviceIDHistory +" ///////// "+ mDeviceID);
        } else {
            editor.putString("deviceIDHistory", mDeviceID);
        }
        editor.apply();
    }

    public static String getPrivateKey(SharedPreferences mSharedPreferences){
        return mSharedPreferences.getString("private_key", null);
    }

    public static void setPrivateKey(String mPrivateKey, SharedPreferences mSharedPreferences){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("private_key", mPrivateKey);
        editor.apply();
    }

    /**
     * Process-wide cache that is null until getCurrentUser finds stored JSON or setCurrentUser
     * runs; after that, getCurrentUser no longer reads the SharedPreferences argument.
     */
    private static User mUser = null;
    /**
     * Returns the cached user if present; otherwise it parses the JSON under CurrentUser with Gson
     * and caches the result. With nothing stored it returns null, and the next call checks storage
     * again.
     */
    public static User getCurrentUser(SharedPreferences mSharedPreferences){
        if (mUser != null) return mUser;
        String userJson = mSharedPreferences.getString(KEY_USER,null);
        if (userJson != null) mUser = new Gson().fromJson(userJson, User.class);
        return mUser;
    }

    /**
     * Updates the cache before saving so that readers in this process see the new user at once,
     * then stores it as Gson JSON so it can be loaded again later.
     */
    public static void setCurrentUser(User user, SharedPreferences mSharedPreferences){
        mUser = user;
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(KEY_USER, new Gson().toJson(user));
        editor.apply();
    }

    public static String getPassword(SharedPreferences mSharedPreferences){
        return mSharedPreferences.getString("password", null);
    }

    public static void setPassword(String password, SharedPreferences mSharedPreferences){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("password", password);
        editor.apply();
    }

    public static String getAppVersion(SharedPreferences mSharedPreferences){
        return mSharedPreferences.getString(KEY_APP_VERSION, "");
    }

    public static void setAppVersion(String appVersion, SharedPreferences mSharedPreferences){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(KEY_APP_VERSION, appVersion);
        editor.apply();
    }

    /**
     * Increments through a read and then a write; because the default is 0, the first call stores
     * 1.
     */
    public static void setCountCityChanged(SharedPreferences mSharedPreferences){
        int changedCount = mSharedPreferences.getInt("count_city_changed", 0);
        changedCount++;
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("count_city_changed", changedCount);
        editor.apply();
    }

    public static int getCountCityChanged(SharedPreferences mSharedPreferences){
        return mSharedPreferences.getInt("count_city_changed", 0);
    }

    // Creates handshake
    public static String getHeandshake(String sign){
        // Builds the JSON text by string concatenation, with the device id from App's preferences
        // and the given sign placed between quotes as they are; the key order and spacing come
        // from the literals.
        return "{\"type\":\"heandshake\", " +
                        "\"deviceID\":\"" + Storage.getDeviceID(App.getSharedPreferences()) + "\", " +
                        "\"sign\":\"" + sign + "\"}";
    }

    public static String createSignWebSocket(String handShakeString){
        // Passes device id, then handshake text, then private key, joined without separators, to
        // Utils.md5; changing that order or adding separators changes the signature.
        return Utils.md5(Storage.getDeviceID(App.getSharedPreferences()) + handShakeString + Storage.getPrivateKey(App.getSharedPreferences()));
    }

    public static String getPushToken(SharedPreferences mSharedPreferences){
        return mSharedPreferences.getString("token", null);
    }

    /**
     * Keeps the same history scheme as setDeviceID: the token and the extended tokenHistory are
     * written in one apply(), joined with " ///////// ".
     */
    public static void setPushToken(String token, SharedPreferences mSharedPreferences){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("token", token);
        String tokenHistory = mSharedPreferences.getString("tokenHistory", null);
        if(tokenHistory != null){
            editor.putString("tokenHistory", tokenHistory +" ///////// "+ token);
        } else {
            editor.putString("tokenHistory", token);
        }
        editor.apply();
    }


    public static String getTokenHistory(SharedPreferences mSharedPreferences){
        return mSharedPreferences.getString("tokenHistory", null);
    }

    /**
     * Defaults to true, so a fresh install counts as a first visit until false is stored.
     */
    public static boolean isFirstVisit(SharedPreferences mSharedPreferences){
        return mSharedPreferences.getBoolean("isFirstVisit", true);
    }

    public static void setFirstVisit(boolean isFirstVisit, SharedPreferences mSharedPreferences){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("isFirstVisit", isFirstVisit);
        editor.apply();
    }

    public static boolean isFirstVisitForCardDialog(SharedPreferences mSharedPreferences){
        return mSharedPreferences.getBoolean("isFirstVisitForCardDialog", true);
    }

    public static void setFirstVisitForCardDialog(boolean isFirstVisitForCardDialog, SharedPreferences mSharedPreferences){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("isFirstVisitForCardDialog", isFirstVisitForCardDialog);
        editor.apply();
    }

    /**
     * Only ever writes true, and nothing in this class clears the flag;
     * isUpdateVersionDialogShowed reads false until this runs.
     */
    public static void setUpdateVersionDialogShowed(SharedPreferences mSharedPreferences){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(KEY_UPDATE_VERSION_DIALOG, true);
        editor.apply();
    }

    public static boolean isUpdateVersionDialogShowed(SharedPreferences mSharedPreferences){
        return mSharedPreferences.getBoolean(KEY_UPDATE_VERSION_DIALOG, false);
    }

    //Время входа в приложение
    public static void setVisitTime(SharedPreferences mSharedPreferences) {
        // Stores wall-clock milliseconds since the epoch.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(KEY_VISIT_TIME, System.currentTimeMillis());
        editor.apply();
    }

    public static long getVisitTime(SharedPreferences mSharedPreferences) {
        // When no time is stored, this returns the current time, so an elapsed time computed from
        // it comes out near zero rather than huge.
        return mSharedPreferences.getLong(KEY_VISIT_TIME, System.currentTimeMillis());
    }

    /**
     * Like setUpdateVersionDialogShowed, this only sets true; the flag is separate from the
     * isFirstVisitForCardDialog key.
     */
    public static void setCardDialogShowed(SharedPreferences mSharedPreferences){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(KEY_CARD_DIALOG, true);
        editor.apply();
    }

    public static boolean isCardDialogShowed(SharedPreferences mSharedPreferences){
        return mSharedPreferences.getBoolean(KEY_CARD_DIALOG, false);
    }
}
