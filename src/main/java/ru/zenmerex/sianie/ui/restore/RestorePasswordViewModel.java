/*
 * Holds the choice between phone and email restore and sends the restore-code request to
 * UserService. getCode rejects empty input with a message for the current mode, then sends the
 * request that matches smsChecked. Both requests run on the io scheduler and report on the main
 * thread, which is why they can call setValue. Results go out through three LiveData:
 * userFoundLiveData for the server's answer, errorRestoreLiveData for messages, and errorLiveData
 * for connectivity failures.
 */
package ru.zenmerex.sianie.ui.restore;

import android.accounts.NetworkErrorException;
import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;

public class RestorePasswordViewModel extends AndroidViewModel {

    /**
     * true when the server status is success; false is set together with a message in
     * errorRestoreLiveData.
     */
    public final MutableLiveData<Boolean> userFoundLiveData = new MutableLiveData<>();
    private UserService userService;
    /**
     * Set only to false, and only for unknown-host, timeout and NetworkErrorException failures.
     */
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorRestoreLiveData = new MutableLiveData<>();
    /**
     * Starts true, so the phone field is the first one shown; it stays the same across activity
     * recreation because the view model survives it.
     */
    public ObservableBoolean smsChecked = new ObservableBoolean(true);


    public RestorePasswordViewModel(Application app) {
        super(app);
        userService = RetrofitProvider.getUserService();


    }

    //сначала определяем тип угодного нам получения кода
    public void getCode(String phoneOrEmail) {
        // An empty value sends no request; it only posts the message for the current mode, which
        // the activity shows.
        if (phoneOrEmail.isEmpty()){
            if (smsChecked.get()){
                errorRestoreLiveData.setValue("Введите номер телефона");
            }else {
                errorRestoreLiveData.setValue("Введите почту");
            }
            return;
        }


        if (smsChecked.get()){
            getCodePhone(phoneOrEmail);
        }else {
            getCodeEmail(phoneOrEmail);
        }
    }


    public void getCodePhone(String phone) {
        userService.sendSmsRestorePassword(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Void> voidCommonResponse) {
                        // Any status other than success counts as failure, and only the first
                        // entry of the error list is shown.
                        if (voidCommonResponse.getStatus().equals("success")){
                            userFoundLiveData.setValue(true);
                        } else {
                            userFoundLiveData.setValue(false);
                            errorRestoreLiveData.setValue(voidCommonResponse.getErrorList().get(0));
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        // Connectivity failures go to errorLiveData with no text; any other error
                        // goes to errorRestoreLiveData with its message, or toString when the
                        // message is null.
                        if (error instanceof UnknownHostException
                                || error instanceof SocketTimeoutException
                                || error instanceof NetworkErrorException) errorLiveData.setValue(false);
                        else errorRestoreLiveData.setValue(error.getMessage() != null ? error.getMessage() : error.toString());

                    }
                });
    }

    /**
     * Same flow and result handling as getCodePhone, but calls sendEmailRestorePassword.
     */
    public void getCodeEmail(String email) {
        userService.sendEmailRestorePassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Void> voidCommonResponse) {
                        if (voidCommonResponse.getStatus().equals("success")){
                            userFoundLiveData.setValue(true);
                        } else {
                            userFoundLiveData.setValue(false);
                            errorRestoreLiveData.setValue(voidCommonResponse.getErrorList().get(0));
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        if (error instanceof UnknownHostException
                                || error instanceof SocketTimeoutException
                                || error instanceof NetworkErrorException) errorLiveData.setValue(false);
                        else errorRestoreLiveData.setValue(error.getMessage() != null ? error.getMessage() : error.toString());

                    }
                });
    }
}
