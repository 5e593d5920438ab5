/*
 * Loads the country-code list through UserService and publishes it to codesLiveData. The request
 * runs on the io scheduler and delivers on the main thread, so both outcomes use main-thread
 * LiveData calls.
 */
package ru.zenmerex.sianie.ui.auth;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import ru.zenmerex.sianie.beans.CountryCode;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

/**
 * Same country-code loading as the phone screen, except that errors are signalled through a
 * SingleLiveEvent.
 */
public class AuthViewModel extends AndroidViewModel {

    /**
     * Receives getData of the response on success and is left untouched on failure.
     */
    public final MutableLiveData<ArrayList<CountryCode>> codesLiveData = new MutableLiveData<>();

    /**
     * Raised with call() rather than with a Boolean set in this class, so observers here react to
     * the event itself.
     */
    public final SingleLiveEvent<Boolean> errorLiveData = new SingleLiveEvent<>();

    /**
     * The service is obtained once per view model from RetrofitProvider.
     */
    private UserService userService = RetrofitProvider.getUserService();

    public AuthViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Nothing here guards against overlapping requests, so calling this again sends a second
     * request whose result also reaches codesLiveData.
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
                        // Every failure triggers the error event, network or not.
                        errorLiveData.call();
                    }
                });
    }
}
