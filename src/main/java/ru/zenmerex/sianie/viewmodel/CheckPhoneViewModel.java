/*
 * Drives the phone and email verification steps of sign-up and password recovery through the
 * remote user service and reports each outcome through public LiveData fields that a screen
 * observes. Each method starts one request on the io scheduler and handles its single result on
 * the main thread, so every LiveData write uses setValue. A successful registration or phone check
 * also saves the returned user in Storage through the app's shared preferences. Connection
 * failures share errorLiveData, while server error text from any call except sendSms shares
 * errorRegLiveData, so an observer of that field cannot tell which request produced the message.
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
import java.util.ArrayList;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

public class CheckPhoneViewModel extends AndroidViewModel {

    /**
     * Only ever set to false, and only when a request fails with UnknownHostException,
     * SocketTimeoutException or NetworkErrorException; built as a SingleLiveEvent rather than a
     * plain MutableLiveData.
     */
    public final MutableLiveData<Boolean> errorLiveData = new SingleLiveEvent<>();
    /**
     * Receives the response data of postRegister, which may be null when the server returns no
     * user.
     */
    public final MutableLiveData<User> registerLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> authLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sendSmsLiveData = new MutableLiveData<>();
    /**
     * Shared text channel for the last server error entry or the message of a non-network
     * throwable, written by postRegister, checkPhone, checkCode and checkCodeEmail.
     */
    public final MutableLiveData<String> errorRegLiveData = new MutableLiveData<>();
    /**
     * True only when a restore-password code check returns the status "success"; written by both
     * checkCode and checkCodeEmail.
     */
    public final MutableLiveData<Boolean> codeIsMatchedLiveData = new MutableLiveData<>();

    /**
     * Both fields are resolved once, when the ViewModel is constructed.
     */
    private UserService userService = RetrofitProvider.getUserService();
    private String deviceId = Storage.getDeviceID(App.getSharedPreferences());

    public CheckPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends all registration fields plus the verification code in one request; nothing is checked
     * locally, so empty or null arguments are passed to the service unchanged.
     */
    public void postRegister(String email, String password, String phone, String name, String lastName, String middleName, String code) {
        userService.postRegister(email, password, phone, name, lastName, middleName, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userCommonResponse) {
                        // setValue notifies active observers at once, so they run before the user
                        // below is written to Storage. A refused code brings no user, and the
                        // stored one is kept.
                        registerLiveData.setValue(userCommonResponse.getData());
                        if (userCommonResponse.getData() != null) {
                            Storage.setCurrentUser(userCommonResponse.getData(), App.getSharedPreferences());
                        }
                        // Only the last entry of the error list is kept: for ["bad code",
                        // "expired"] the loop ends with "expired". An empty list leaves er empty,
                        // and an empty last entry does the same, so nothing is posted in either
                        // case.
                        String er = "";
                        if(userCommonResponse.getErrorList()!=null) {
                            for (int i = 0; i < userCommonResponse.getErrorList().size(); i++) {
                                er = userCommonResponse.getErrorList().get(i);
                            }
                            if (!er.equals("")) {
                                errorRegLiveData.setValue(er);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any other throwable is reported through errorRegLiveData with its
                        // message.
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        } else {
                            errorRegLiveData.setValue(e.getMessage() != null ? e.getMessage() : e.toString());
                        }
                    }
                });
    }

    /**
     * Sends only the code; a true authLiveData value means the server answered "success" and the
     * returned user is now the stored current user.
     */
    public void checkPhone(String code) {
        userService.checkPhone(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<User> response) {
                        // The status must equal "success" exactly. Any other value, including
                        // another casing, reads as false. The user is stored afterwards only on
                        // success.
                        authLiveData.setValue(response.getStatus().equals("success"));

                        if (response.getStatus().equals("success")) {
                            Storage.setCurrentUser(response.getData(), App.getSharedPreferences());
                        }
                        // Same last-entry rule as in postRegister; the message is posted after
                        // authLiveData, so observers of authLiveData run before errorRegLiveData
                        // changes.
                        String er = "";
                        if(response.getErrorList() !=null) {
                            for (int i = 0; i < response.getErrorList().size(); i++) {
                                er = response.getErrorList().get(i);
                            }
                            if (!er.equals("")) {
                                errorRegLiveData.setValue(er);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        } else {
                            errorRegLiveData.setValue(e.getMessage() != null ? e.getMessage() : e.toString());
                        }
                    }
                });
    }

    /**
     * Requests an SMS code for the given number. Any non-network failure is folded into
     * sendSmsLiveData as false, so the same field reports both a rejected status and an unexpected
     * error, and no message text is published.
     */
    public void sendSms(String phoneNumber) {
        userService.sendSms(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        // The response body is ignored; only an exact "success" status yields
                        // true.
                        sendSmsLiveData.setValue(arrayListCommonResponse.getStatus().equals("success"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        } else {
                            sendSmsLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Checks a password-restore code sent by SMS to phoneNumber; unlike checkPhone, nothing is
     * saved to Storage on success and only codeIsMatchedLiveData changes.
     */
    public void checkCode(String phoneNumber, String code) {
        userService.checkPhoneCodeRestorePassword(phoneNumber, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Void> response) {
                        codeIsMatchedLiveData.setValue(response.getStatus().equals("success"));
                        // Error text follows the same last-entry rule as in postRegister and is
                        // posted after codeIsMatchedLiveData.
                        String er = "";
                        if(response.getErrorList()!=null) {
                            for (int i = 0; i < response.getErrorList().size(); i++) {
                                er = response.getErrorList().get(i);
                            }
                            if (!er.equals("")) {
                                errorRegLiveData.setValue(er);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        } else {
                            errorRegLiveData.setValue(e.getMessage() != null ? e.getMessage() : e.toString());
                        }
                    }
                });
    }

    /**
     * Email variant of checkCode: same result fields and error handling, but the code is checked
     * against an email address.
     */
    public void checkCodeEmail(String email, String code) {
        userService.checkEmailCodeRestorePassword(email, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Void> voidCommonResponse) {
                        // Because both restore checks write codeIsMatchedLiveData, a screen that
                        // runs both sees whichever response arrived last.
                        codeIsMatchedLiveData.setValue(voidCommonResponse.getStatus().equals("success"));
                        String er = "";
                        if(voidCommonResponse.getErrorList()!=null) {
                            for (int i = 0; i < voidCommonResponse.getErrorList().size(); i++) {
                                er = voidCommonResponse.getErrorList().get(i);
                            }
                            if (!er.equals("")) {
                                errorRegLiveData.setValue(er);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        } else {
                            errorRegLiveData.setValue(e.getMessage() != null ? e.getMessage() : e.toString());
                        }
                    }
                });
    }
}
