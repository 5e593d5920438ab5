/*
 * Runs the network calls behind the registration password screen: sending an SMS to a phone number
 * and posting the full registration. Each request runs on the io scheduler, and its result is
 * handled on the main thread. Results are published through LiveData fields that the screen
 * observes: sendLiveData for the SMS outcome, registerLiveData for the new user and errorLiveData
 * for any failure. A successful registration also stores the returned user as the current user.
 */
package ru.zenmerex.sianie.ui.registration;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

public class RegistrationPasswordViewModel extends AndroidViewModel {

    /**
     * Single-event channel for request failures. Both methods set it to false on every error, so
     * its value carries no detail.
     */
    public final MutableLiveData<Boolean> errorLiveData = new SingleLiveEvent<>();

    public final MutableLiveData<Boolean> sendLiveData = new MutableLiveData<>();

    public final MutableLiveData<User> registerLiveData = new MutableLiveData<>();

    private UserService userService = RetrofitProvider.getUserService();
    private String deviceId = Storage.getDeviceID(App.getSharedPreferences());

    public RegistrationPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Asks the server to send an SMS to the given phone. The outcome is published on sendLiveData,
     * or on errorLiveData if the request fails.
     */
    public void sendSms(final String phone) {
        // setValue must be called on the main thread, and observeOn(mainThread) ensures these
        // callbacks run there.
        userService.sendSms(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> response) {
                        // True only when the response status string is exactly "success". Any
                        // other status gives false instead of an error.
                        sendLiveData.setValue(response.getStatus().equals("success"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, a network one or an HTTP error, reaches errorLiveData.
                        errorLiveData.setValue(false);
                    }
                });
    }

    /**
     * Package-private, so only classes in this package can start a registration.
     */
    void postRegister(String email, final String password, final String phone,
            final String name, final String lastName, final String middleName,
            final String code) {
        userService.postRegister(email, password, phone, name, lastName, middleName, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<User> response) {
                        // setValue notifies active observers synchronously, so an observer of
                        // registerLiveData runs before setCurrentUser below and would not yet find
                        // this user in storage.
                        registerLiveData.setValue(response.getData());
                        Storage.setCurrentUser(response.getData(), App.getSharedPreferences());
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(false);
                    }
                });
    }

}
