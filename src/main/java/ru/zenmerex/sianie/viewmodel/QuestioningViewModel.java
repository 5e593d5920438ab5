/*
 * Loads countries, regions for a country, cities for a country and region, and gardens, and sends
 * a chosen location code or garden, each through one UserService call. Every method runs the same
 * pipeline: the request runs on the IO scheduler, the result is switched to the Android main
 * thread, and the response's data is set on one LiveData field that the screen observes. The calls
 * are independent and hold no state besides those fields, so a later answer simply replaces the
 * earlier value. Connectivity failures from any call are reported through one shared error field.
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

import ru.zenmerex.sianie.beans.City;
import ru.zenmerex.sianie.beans.Country;
import ru.zenmerex.sianie.beans.Garden;
import ru.zenmerex.sianie.beans.Region;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;

public class QuestioningViewModel extends AndroidViewModel {

    /**
     * Shared error signal for all six requests; the code here only ever sets it to false, never
     * true.
     */
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Country>> countriesLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Region>> regionsLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<City>> citiesLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Garden>> gardensLiveData = new MutableLiveData<>();
    /**
     * Filled by both postCity and postGarden with the user the server returns, so an observer
     * cannot tell from the value alone which of the two requests produced it.
     */
    public final MutableLiveData<User> userLiveData = new MutableLiveData<>();

    /**
     * Taken once when the view model is built; every request in this class goes through this one
     * service.
     */
    private UserService userService = RetrofitProvider.getUserService();

    public QuestioningViewModel(@NonNull Application application) {
        super(application);
    }

    public void getCountries() {
        // subscribeOn moves the HTTP call off the main thread and observeOn brings the callbacks
        // back to it, which the setValue calls below need because LiveData.setValue must run on
        // the main thread.
        userService.getCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Country>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Country>> arrayListCommonResponse) {
                        // Posts whatever getData returns, so a response without data pushes null
                        // to observers instead of keeping the previous list.
                        countriesLiveData.setValue(arrayListCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only these three connectivity failures reach errorLiveData; any other
                        // Throwable, such as an HTTP error status, is dropped and no field
                        // changes.
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Asks for the regions of the given country and puts them in regionsLiveData; the country
     * string is passed to the service unchanged.
     */
    public void getRegions(String country) {
        userService.getRegions(country)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Region>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Region>> arrayListCommonResponse) {
                        regionsLiveData.setValue(arrayListCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Sends both the country and the region strings as given; the result replaces citiesLiveData,
     * and the earlier list stays until a new answer arrives.
     */
    public void getCities(String country, String region) {
        userService.getCities(country, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<City>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<City>> arrayListCommonResponse) {
                        citiesLiveData.setValue(arrayListCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Takes no arguments, so nothing chosen through the location calls is passed along with this
     * request.
     */
    public void getGardens() {
        userService.getGardens()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Garden>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Garden>> arrayListCommonResponse) {
                        gardensLiveData.setValue(arrayListCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Sends the given code through postLocation and publishes the user the server sends back.
     */
    public void postCity(final String code) {
        userService.postLocation(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userCommonResponse) {
                        userLiveData.setValue(userCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Same flow as postCity but through postGarden; its result lands in the same userLiveData, so
     * if both requests are in flight the later answer wins.
     */
    public void postGarden(final String garden) {
        userService.postGarden(garden)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userCommonResponse) {
                        userLiveData.setValue(userCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }
}
