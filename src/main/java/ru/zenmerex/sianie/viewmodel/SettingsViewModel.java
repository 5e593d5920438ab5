/*
 * Sends the sound setting, the push setting and the app version to the server and hands the
 * replies to the screen through LiveData. Each call runs on the IO scheduler and delivers its
 * callbacks on the main thread, where setValue is allowed. The two settings calls also save the
 * returned user through Storage, so the stored current user matches what the server sent back; the
 * version call only publishes its result. Three kinds of connectivity failure surface as false on
 * errorLiveData.
 */
package ru.zenmerex.sianie.viewmodel;

import android.accounts.NetworkErrorException;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.beans.VersionApp;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

public class SettingsViewModel extends AndroidViewModel {

    /**
     * Declared as MutableLiveData but built as a SingleLiveEvent; all three requests share it and
     * the code here only sets it to false.
     */
    public final MutableLiveData<Boolean> errorLiveData = new SingleLiveEvent<>();
    /**
     * Each settings call has its own field, so a sound update and a push update can be told apart
     * even though both carry a User.
     */
    public final MutableLiveData<User> settingsSoundLiveData = new MutableLiveData<>();
    public final MutableLiveData<User> settingsPushLiveData = new MutableLiveData<>();
    public final MutableLiveData<VersionApp> versionLiveData = new MutableLiveData<>();

    private UserService userService = RetrofitProvider.getUserService();
    private String deviceId = Storage.getDeviceID(App.getSharedPreferences());

    public SettingsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the sound setting string as given; on success the returned user is both published and
     * saved as the current user.
     */
    public void postSound(String settings) {
        userService.postSettingsSound(settings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userCommonResponse) {
                        settingsSoundLiveData.setValue(userCommonResponse.getData());
                        // Stores the same object that was just published; a null data value is
                        // passed to setCurrentUser as it is.
                        Storage.setCurrentUser(userCommonResponse.getData(), App.getSharedPreferences());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only UnknownHostException, SocketTimeoutException and
                        // NetworkErrorException are reported; an HTTP error or any other failure
                        // leaves every field unchanged.
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Mirror of postSound for the push setting, writing to settingsPushLiveData and the stored
     * current user.
     */
    public void postPush(String settings) {
        userService.postSettingsPush(settings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userCommonResponse) {
                        settingsPushLiveData.setValue(userCommonResponse.getData());
                        Storage.setCurrentUser(userCommonResponse.getData(), App.getSharedPreferences());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Sends the given version string through postVersion; the VersionApp in the reply goes to
     * versionLiveData and nothing is stored locally.
     */
    public void getUpdate(String version) {
        userService.postVersion(version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<VersionApp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<VersionApp> versionAppCommonResponse) {
                        versionLiveData.setValue(versionAppCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }
}
