/*
 * Runs the start-up sequence behind the splash screen. startProgress feeds a count to the progress
 * bar and, as its subscription starts, reads the stored private key and device ID, refreshes the
 * stored user through checkAuth, and then picks a path. With both values present, it may report
 * the app version and posts the connectivity state after a short delay; otherwise it registers the
 * device. All preferences come from the same private file, SianiePreferences, so what registration
 * writes is what the next launch reads.
 */
package ru.zenmerex.sianie.viewmodel;

import android.accounts.NetworkErrorException;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.Device;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;

/**
 * Drives the splash screen with a progress count from 0 to 100 and a single outcome in
 * errorLiveData. The outcome is true after a successful registration or when a network is
 * connected, and false on a failed registration or with no connection.
 */
public class SplashViewModel extends AndroidViewModel {

    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    public void startProgress() {
        Observable.create(
                new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> e)
                            throws Exception {

                        // Emits 101 values, 0 to 100, with a 10 ms sleep after each, so the count
                        // takes at least about a second; the sleeping happens on the IO thread
                        // chosen by subscribeOn, not on the main thread.
                        for (int i = 0; i <= 100; i++) {
                            e.onNext(i);
                            Thread.sleep(10);
                        }

                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs once when the pipeline is set up, before any progress
                        // value, so the path below is chosen at the start of the count rather than
                        // at its end.
                        final SharedPreferences sharedPreferences = getApplication().getSharedPreferences("SianiePreferences", Context.MODE_PRIVATE);

                        String privateKey = Storage.getPrivateKey(sharedPreferences);
                        String deviceId = Storage.getDeviceID(sharedPreferences);

                        // Started on both paths and not awaited; its outcome never affects
                        // errorLiveData.
                        checkAuth();

                        if (privateKey != null && deviceId != null) {
                            // A missing stored version also counts as different, so the version is
                            // sent on each launch until a server response stores it.
                            if(!"1.4.1".equals(Storage.getAppVersion(sharedPreferences))) {
                                putApplicationVersion();
                            }
                            // new Handler() uses the looper of the current thread; the
                            // connectivity result is posted 500 ms later, whether or not the auth
                            // and version requests have finished.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    errorLiveData.setValue(isInternetAvailable());
                                }
                            },500);
                        } else {
                            // Without a stored key or ID, the outcome comes only from
                            // registrationDevice, which sets true or false when its request
                            // finishes.
                            registrationDevice();
                        }
                    }

                    @Override
                    public void onNext(Integer integer) {
                        progressLiveData.setValue(integer);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * No active network gives null and so false; a network that exists but is not connected also
     * gives false.
     */
    private boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void registrationDevice() {
        final SharedPreferences preferences = getApplication().getSharedPreferences("SianiePreferences", Context.MODE_PRIVATE);

        // The new ID is generated and saved before the request is sent, so even a failed
        // registration leaves an ID stored; without a private key, the next launch takes this path
        // again and replaces it.
        String deviceUid = Storage.generateDeviceID(preferences);
        Storage.setDeviceID(deviceUid, preferences);

        RetrofitProvider.getCoreService().postDeviceId("android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Device>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Device> deviceCommonResponse) {
                        Device device = deviceCommonResponse != null ? deviceCommonResponse.getData() : null;
                        // The key is saved only when present, yet errorLiveData is still set to
                        // true, so a reply without a key counts as success and the next launch
                        // registers again.
                        if (device != null && device.getPrivateKey() != null) {
                            Storage.setPrivateKey(device.getPrivateKey(), preferences);
                        }

                        errorLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both branches post false; the else branch only adds a log line for
                        // failures outside the four connectivity types.
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        } else {
                            Log.d("myLog", "registrationDevice error " + e);
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    private void checkAuth() {
        RetrofitProvider.getUserService().isAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userCommonResponse) {
                        // != compares references, so a user with the same contents as the stored
                        // one is still written back unless getCurrentUser returns that very
                        // instance.
                        if (userCommonResponse.getData() != null && userCommonResponse.getData() != Storage.getCurrentUser(App.getSharedPreferences())) {
                            Storage.setCurrentUser(userCommonResponse.getData(), App.getSharedPreferences());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("dsd", "dsa");
                    }
                });
    }

    private void putApplicationVersion() {
        final SharedPreferences preferences = getApplication().getSharedPreferences("SianiePreferences", Context.MODE_PRIVATE);
        RetrofitProvider.getCoreService().putMobileApplicationInfo("1.4.1").enqueue(new Callback<CommonResponse<Void>>() {
            @Override
            public void onResponse(Call<CommonResponse<Void>> call, Response<CommonResponse<Void>> response) {
                // onResponse runs for any HTTP reply, error statuses included, so the version is
                // marked as sent once the server answers at all; onFailure stores nothing, so a
                // network failure leads to another attempt on the next launch.
                Storage.setAppVersion("1.4.1", preferences);
                Log.d("myLog", "putMobileApplicationInfo response " + response);
            }

            @Override
            public void onFailure(Call<CommonResponse<Void>> call, Throwable t) {

            }
        });
    }
}
