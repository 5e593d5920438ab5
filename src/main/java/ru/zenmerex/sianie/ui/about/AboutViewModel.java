/*
 * Fetches the about-app content from the core service on an IO thread and publishes it to
 * aboutLiveData on the main thread. Four kinds of connection failure set errorLiveData to false,
 * and other errors are dropped. Each subscription goes into a CompositeDisposable that onCleared
 * disposes, so a response arriving after the owner is gone is not delivered.
 */
package ru.zenmerex.sianie.ui.about;

import android.accounts.NetworkErrorException;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.AboutApp;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.CoreService;

public class AboutViewModel extends AndroidViewModel {

    /**
     * Only ever set to false, and only for connection-type failures; it is never set to true here.
     */
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<AboutApp> aboutLiveData = new MutableLiveData<>();

    private CoreService coreService = RetrofitProvider.getCoreService();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String deviceId = Storage.getDeviceID(App.getSharedPreferences());

    public AboutViewModel(Application application){
        super(application);
    }

    /**
     * Each call starts a new request; setValue is allowed in the callbacks because observeOn moves
     * them to the main thread.
     */
    void loadAbout() {
        coreService.getAboutApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<AboutApp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<AboutApp> aboutAppCommonResponse) {
                        // getData() is stored as returned, possibly null; the activity's observer
                        // skips null.
                        aboutLiveData.setValue(aboutAppCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only unknown-host, timeout, network and connect failures are reported;
                        // any other error leaves both LiveData fields unchanged.
                        if (e instanceof UnknownHostException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof NetworkErrorException ||
                                e instanceof ConnectException){
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        // Disposing stops in-flight requests from delivering results once the owner is gone.
        disposables.dispose();
        super.onCleared();
    }
}
