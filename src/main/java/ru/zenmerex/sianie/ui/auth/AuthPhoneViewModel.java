/*
 * Loads country codes and submits a phone change through the shared UserService, and reports each
 * outcome through LiveData fields. Both requests run on the io scheduler and deliver on the main
 * thread, which is why the callbacks can use setValue directly. A code list fills codesLiveData. A
 * phone result fills validPhoneLiveData. Connection failures go to errorLiveData instead.
 */
package ru.zenmerex.sianie.ui.auth;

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
import java.util.ArrayList;

import ru.zenmerex.sianie.beans.CountryCode;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

public class AuthPhoneViewModel extends AndroidViewModel {

    /**
     * Holds the list exactly as returned by getData of the codes response; it stays unset until
     * the first successful load.
     */
    public final MutableLiveData<ArrayList<CountryCode>> codesLiveData = new MutableLiveData<>();

    /**
     * Receives false on any failure to load the codes, and on connection failures (unknown host,
     * timeout, NetworkErrorException) of the phone change.
     */
    public final MutableLiveData<Boolean> errorLiveData = new SingleLiveEvent<>();

    /**
     * Set to true only when the response status equals "success". Any other status, and any
     * failure that is not a connection failure, sets false.
     */
    public final MutableLiveData<Boolean> validPhoneLiveData = new MutableLiveData<>();

    /**
     * The service is taken from RetrofitProvider once, when the view model is created, and is
     * reused for every request.
     */
    private UserService userService = RetrofitProvider.getUserService();

    public AuthPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call starts a new request; nothing here stops an earlier request from also delivering
     * its result.
     */
    public void getCountryCodes() {
        userService
                .getCodes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<CountryCode>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<CountryCode>> codesCommonResponse) {
                        codesLiveData.setValue(codesCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure is reported, HTTP error responses included.
                        errorLiveData.setValue(false);
                    }
                });
    }

    public void changePhone(String phone) {
        userService
                .changePhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userCommonResponse) {
                        // A status such as "error" or "fail" posts false, so observers get a value
                        // for every completed request.
                        validPhoneLiveData.setValue(userCommonResponse.getStatus().equals("success"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only these three exception types count as a lost connection. Any other
                        // throwable, for example an HTTP error response, is reported as an invalid
                        // phone.
                        if (e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException
                                || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        } else {
                            validPhoneLiveData.setValue(false);
                        }
                    }
                });
    }

}
