/*
 * Backs the profile screen: it fetches country codes, checks an email and phone before
 * registration, and uploads profile changes. Each request goes through the UserService from
 * RetrofitProvider on the io scheduler, and its reply is handled on the main thread. Codes and the
 * updated user go into LiveData fields, while loader state and the go-ahead to send data go
 * straight to the view, so setView must come before checkRegData or setUserAdditionalInfo.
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

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ru.zenmerex.sianie.beans.CountryCode;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.contracts.ProfileActivityContract;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;

public class ProfileViewModel extends AndroidViewModel {
    private UserService userService;
    private ProfileActivityContract view;

    public final MutableLiveData<ArrayList<CountryCode>> codesLiveData = new MutableLiveData<>();
    public final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    /**
     * Only ever set to false, either on any failure of getCountryCodes or on a connectivity
     * failure of setUserAdditionalInfo.
     */
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();

    public ProfileViewModel(@NonNull Application application) {
        super(application);
        userService = RetrofitProvider.getUserService();
    }

    public void setView(ProfileActivityContract view) {
        this.view = view;
    }

    public void getCountryCodes() {
        userService.getCodes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<ArrayList<CountryCode>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommonResponse<ArrayList<CountryCode>> arrayListCommonResponse) {
                codesLiveData.setValue(arrayListCommonResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                // Every failure sets errorLiveData, server errors included. codesLiveData keeps its
                // previous value.
                errorLiveData.setValue(false);
            }
        });
    }

    /**
     * Turns the loader on, then either lets the view send its data or turns the loader back off,
     * depending on the server's check.
     */
    public void checkRegData(String email, String phone) {
        view.setLoaderState(true);
        userService.checkDataForReg(email, phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        // A non-null reply with any status other than "error" counts as a pass. On
                        // a pass the loader stays on while the view sends its data, and a null
                        // reply or an "error" status hides it.
                        if (arrayListCommonResponse != null && !arrayListCommonResponse.getStatus().equals("error"))
                            view.sendData();
                        else
                            view.setLoaderState(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure only hides the loader; unlike the other two methods here,
                        // this one never sets errorLiveData.
                        view.setLoaderState(false);
                    }
                });
    }


    /**
     * The nine parts are passed in the same order to postUpdateProfile. This method never turns
     * the loader on itself, but both outcomes turn it off.
     */
    public void setUserAdditionalInfo(MultipartBody.Part image, RequestBody f_name, RequestBody l_name, RequestBody m_name, RequestBody phone, RequestBody email, RequestBody password,
                                      RequestBody show, RequestBody user_delete) {
        userService.postUpdateProfile(image, f_name, l_name, m_name, phone, email, password, show, user_delete).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userResponse) {
                        // The returned user is only published here; it is not written to Storage.
                        userLiveData.setValue(userResponse.getData());
                        view.setLoaderState(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loader is hidden for every failure. The error signal is sent only
                        // for connectivity failures.
                        view.setLoaderState(false);
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }
}
