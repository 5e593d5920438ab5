/*
 * Keeps process-wide state in static fields set up once in onCreate: the application context, a
 * Room database, an RxBus, two city-change events and the ids of the current chat, group and admin
 * group. Static getters hand these out to the rest of the app, so each returns null until onCreate
 * has run. The same object also receives every activity's lifecycle callbacks and records in two
 * instance flags whether a ChatActivity or a MainActivity is between resume and pause.
 */
package ru.zenmerex.sianie;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import ru.zenmerex.sianie.database.AppDatabase;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.utils.RxBus;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

public class App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    public static final String PREFERENCE_FILE = "SianiePreferences";
    /**
     * Assigned from getApplicationContext() in onCreate and read by getSharedPreferences; calling
     * that getter before onCreate throws a NullPointerException.
     */
    private static Context context;
    private static RxBus rxBus;
    private static final SingleLiveEvent<Void> isCityChangesFirstLiveData = new SingleLiveEvent<>();
    private static final SingleLiveEvent<Void> isCityChangesSecondLiveData = new SingleLiveEvent<>();
    private static AppDatabase database;
    /**
     * The three current ids are public and also have static getters and setters; both routes read
     * and write the same field without locking, and each stays null until something sets it.
     */
    public static String currentChatID;
    public static String currentGroupID;
    public static String currentAdminGroupID;
    /**
     * These are instance flags, not static, so callers need the App object itself. They follow
     * resume and pause, not start and stop, so a ChatActivity that is visible but paused reads
     * false.
     */
    public boolean isChatActivityStarted = false;
    public boolean isMainActivityStarted = false;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        context = getApplicationContext();
        // Registers this object for its own callbacks below; without this call both flags would
        // stay false.
        registerActivityLifecycleCallbacks(this);
        // fallbackToDestructiveMigration makes Room drop and rebuild the tables, losing stored
        // rows, when the schema version changes without a matching migration.
        database = Room.databaseBuilder(this,
                AppDatabase.class, "database").fallbackToDestructiveMigration().build();
        rxBus = new RxBus();
    }

    public static void initCardDialogTimer(){
        Handler hand = new Handler();
        hand.postDelayed(() -> {
        }, 10000);
    }

    public static RxBus getRxBus() {
        return rxBus;
    }

    public static SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    public static String getCurrentChatID() {
        return currentChatID;
    }

    public static void setCurrentChatID(String currentChatID) {
        App.currentChatID = currentChatID;
    }

    public static String getCurrentGroupID() {
        return currentGroupID;
    }

    public static void setCurrentGroupID(String currentGroupID) {
        App.currentGroupID = currentGroupID;
    }

    public static String getCurrentAdminGroupID() {
        return currentAdminGroupID;
    }

    public static void setCurrentAdminGroupID(String currentAdminGroupID) {
        App.currentAdminGroupID = currentAdminGroupID;
    }

    public static SingleLiveEvent<Void> getFirstCityChangesLiveData() {
        return isCityChangesFirstLiveData;
    }

    public static SingleLiveEvent<Void> getSecondCityChangesLiveData() {
        return isCityChangesSecondLiveData;
    }

    /**
     * Triggers both events, first then second, so observers of either getter are notified.
     */
    public static void setCityChanged() {
        isCityChangesFirstLiveData.call();
        isCityChangesSecondLiveData.call();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * Only ChatActivity and MainActivity instances set a flag; every other activity is ignored.
     * Pausing clears the flag that resuming set.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof ChatActivity) {
            isChatActivityStarted = true;
        }
        if (activity instanceof MainActivity) {
            isMainActivityStarted = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof ChatActivity) {
            isChatActivityStarted = false;
        }
        if (activity instanceof MainActivity) {
            isMainActivityStarted = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public static AppDatabase getDatabase() {
        return database;
    }
}
