/*
 * Backs the first registration screen with four independent server calls. They load country codes,
 * check whether an email and phone can be registered, ask whether SMS confirmation is enabled, and
 * look up an administrator phone number for a user phone. Each call runs on the io scheduler and
 * publishes its result on the main thread into its own LiveData field. All calls share
 * errorLiveData for failures. getCountryCodes fires it with call() on any error, while the other
 * three signal it only for connectivity exceptions.
 */
package ru.zenmerex.sianie.ui.registration;

import android.accounts.NetworkErrorException;
import android.app.Application;
import android.util.Log;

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

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.CountryCode;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

public class RegistrationViewModel extends AndroidViewModel {

    /**
     * Country codes as returned in the response data, passed through unchanged.
     */
    public final MutableLiveData<ArrayList<CountryCode>> codesLiveData = new MutableLiveData<>();

    public final SingleLiveEvent<Boolean> errorLiveData = new SingleLiveEvent<>();

    /**
     * Result of checkUserData: the server's error messages joined into one string, or an empty
     * string when there are none.
     */
    public final MutableLiveData<String> checkLiveData = new MutableLiveData<>();

    /**
     * Server flag saying whether registration uses SMS confirmation, taken straight from the
     * response data.
     */
    public final MutableLiveData<Boolean> checkEnabledSmsLiveData = new MutableLiveData<>();

    /**
     * Success and failure outputs of requestAdminPhoneNumber. Each successful response sets
     * exactly one of the two, unless it carries a message list.
     */
    public final MutableLiveData<String> adminPhoneLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<String>> errorAdminPhoneLiveData = new MutableLiveData<>();

    private UserService userService = RetrofitProvider.getUserService();
    private String deviceId = Storage.getDeviceID(App.getSharedPreferences());
    /**
     * True while checkUserData waits for a reply. Both of its callbacks reset it to false, and no
     * other call changes it.
     */
    public final MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();

    public RegistrationViewModel(@NonNull Application application) {
        super(application);
    }

    public void getCountryCodes() {
        userService.getCodes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<CountryCode>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<CountryCode>> response) {
                        codesLiveData.setValue(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.call();
                    }
                });
    }

    public void checkUserData(String email, String phone) {
        // Set before subscribing, on the calling thread, which must be the main thread for
        // setValue to work.
        progressLiveData.setValue(true);
        userService.checkDataForReg(email, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> response) {
                        progressLiveData.setValue(false);
                        // Each error is appended after a space, so ["a", "b"] gives " a b" with a
                        // leading space. A non-null empty list gives "", the same as a null list.
                        String test = "";
                        if (response.getErrorList() != null) {
                            for (String error : response.getErrorList()) {
                                test = test + " " + error;
                            }
                            checkLiveData.setValue(test);
                        } else checkLiveData.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressLiveData.setValue(false);
                        // Only connectivity failures (unknown host, timeout,
                        // NetworkErrorException) raise errorLiveData. Other errors, such as HTTP
                        // error responses, only clear the progress flag and leave checkLiveData
                        // unchanged.
                        if (e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException
                                || e instanceof NetworkErrorException) {
                            errorLiveData.call();
                        }
                    }
                });
    }

    /**
     * Asks whether SMS confirmation is enabled for registration. The answer goes to
     * checkEnabledSmsLiveData.
     */
    public void enabledSmsOnRegistration() {
        userService.enabledSmsOnRegistration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> response) {
                        checkEnabledSmsLiveData.setValue(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same connectivity-only filter as checkUserData, but sets
                        // errorLiveData to false instead of firing it with call().
                        if (e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException
                                || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Looks up the administrator phone number linked to userPhone. The response is checked in a
     * fixed order: first the server error list, then the message list, then missing data, then the
     * data string "false". Only if none of these apply is the data published as the phone number.
     */
    public void requestAdminPhoneNumber(String userPhone) {

        userService.getAdminPhoneNumber(userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<String>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        Log.d("logPhone","getAdminPhoneNumber onSubscribe ");
                    }

                    @Override
                    public void onSuccess(final CommonResponse<String> stringCommonResponse) {
                        Log.d("logPhone","getAdminPhoneNumber onSuccess ");
                        // The server's error list is forwarded as is. It takes priority over any
                        // data in the same response.
                        if (stringCommonResponse.getErrorList() != null) {
                            errorAdminPhoneLiveData
                                    .setValue(stringCommonResponse.getErrorList());
                        } else {
                            if (stringCommonResponse.getMessageList() != null) {
                                // A response carrying messages needs no action here.
                            } else {
                                if (stringCommonResponse.getData() == null) {
                                    // Missing data becomes a one-item list holding a localized
                                    // message, so observers of errorAdminPhoneLiveData always
                                    // receive a list of strings.
                                    ArrayList<String> error = new ArrayList<>();
                                    error.add(getApplication().getString(
                                            R.string.no_data_admin_phone));
                                    errorAdminPhoneLiveData.setValue(error);
                                } else {
                                    // A data string equal to "false" is treated as not found and
                                    // replaced with the no_phone_in_base message. Any other
                                    // string, empty included, is published as the phone number.
                                    if (stringCommonResponse.getData().equals("false")) {
                                        ArrayList<String> error = new ArrayList<>();
                                        error.add(getApplication().getString(
                                                R.string.no_phone_in_base));
                                        errorAdminPhoneLiveData.setValue(error);
                                    } else {
                                        adminPhoneLiveData
                                                .setValue(stringCommonResponse.getData());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Log.d("logPhone","getAdminPhoneNumber onError ");
                        // Only connectivity failures reach errorLiveData. Other errors leave both
                        // admin-phone fields unchanged, so the screen gets no signal for them.
                        if (e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException
                                || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }
}
