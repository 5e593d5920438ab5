/*
 * Fetches the guide list through the guide service, running the request on the io scheduler and
 * publishing its single result on the main thread. guideLiveData receives the response data as is,
 * which may be null.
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

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.Guide;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.GuideService;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

/**
 * Loads the guide list. Connection failures set errorLiveData to false.
 */
public class GuideViewModel extends AndroidViewModel {

    /**
     * Built as a SingleLiveEvent, while the guide list uses a plain MutableLiveData.
     */
    public final MutableLiveData<Boolean> errorLiveData = new SingleLiveEvent<>();
    public final MutableLiveData<ArrayList<Guide>> guideLiveData = new MutableLiveData<>();

    /**
     * Resolved once, when the ViewModel is constructed.
     */
    private GuideService guideService = RetrofitProvider.getGuideService();
    private String deviceId = Storage.getDeviceID(App.getSharedPreferences());

    public GuideViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call starts an independent request; when calls overlap, the response that arrives last
     * sets the list, whatever order the calls were made in.
     */
    public void getGuides() {
        guideService.getGuide()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Guide>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Guide>> guideCommonResponse) {
                        // setValue dispatches at once, so active observers receive the list before
                        // this handler returns.
                        guideLiveData.setValue(guideCommonResponse.getData());
                    }

                    // Connection failures reach errorLiveData; other failures are ignored. The list
                    // LiveData does not change, so observers keep any earlier list.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }
}
