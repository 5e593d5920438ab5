/*
 * Loads a Descriptions object from the core service for a card screen and exposes it through
 * LiveData. getDescriptions raises the loader flag, runs the request on the IO scheduler and
 * handles the result on the main thread. There the flag is lowered and either the data or an error
 * signal is published. Each subscription is collected so onCleared can drop requests still in
 * flight.
 */
package ru.zenmerex.sianie.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ru.zenmerex.sianie.beans.Descriptions;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.CoreService;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

public class CardViewModel extends AndroidViewModel {


    /**
     * Set to true when a request starts and back to false in both onSuccess and onError, so
     * observers can drive a progress indicator from it.
     */
    public final MutableLiveData<Boolean> loaderLiveData = new MutableLiveData<>();
    public final MutableLiveData<Descriptions> descriptionLiveData = new MutableLiveData<>();
    /**
     * Typed as MutableLiveData but built as a SingleLiveEvent, so observers should treat each
     * value as a one-off signal.
     */
    public final MutableLiveData<Boolean> errorLiveData = new SingleLiveEvent<>();
    private final CoreService coreService;
    /**
     * Receives each request's Disposable in onSubscribe, so onCleared can cancel pending work
     * before callbacks write to LiveData that no longer has a screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    public CardViewModel(@NonNull Application application) {
        super(application);
        coreService = RetrofitProvider.getCoreService();
    }


    public void getDescriptions() {
        // setValue must run on the main thread, so getDescriptions has to be called from it.
        loaderLiveData.setValue(true);

        coreService.getDescriptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Descriptions>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Descriptions> descriptionsCommonResponse) {
                        loaderLiveData.setValue(false);
                        // The loader is lowered before the data is set, so an observer reacting to
                        // the data already sees the spinner off.
                        descriptionLiveData.setValue(descriptionsCommonResponse.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                        loaderLiveData.setValue(false);
                        // Every failure publishes false to errorLiveData, an HTTP or parse error as
                        // well as a network one.
                        errorLiveData.setValue(false);
                    }
                });
    }

    @Override
    protected void onCleared() {
        // clear disposes every collected subscription but leaves the container usable, unlike
        // dispose.
        disposables.clear();
        super.onCleared();
    }
}
