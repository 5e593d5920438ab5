/*
 * Serves the main screen's data. Each public method starts one request through the services that
 * the constructor takes from RetrofitProvider, runs it on the io scheduler and handles the reply
 * on the Android main thread, which is where LiveData.setValue must be called. Results go into the
 * public LiveData fields for the screen to observe. Connectivity failures (unknown host, timeout,
 * NetworkErrorException, refused connection) set errorLiveData to false, and other errors raise no
 * error flag. setView must be called before setUserEmail, the only method here that calls the
 * view; putApplicationVersion reports the app version once per stored value, and the inner
 * QuickSort class sorts int arrays in place.
 */
package ru.zenmerex.sianie.viewmodel;

import android.accounts.NetworkErrorException;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.AllChats;
import ru.zenmerex.sianie.beans.City;
import ru.zenmerex.sianie.beans.Descriptions;
import ru.zenmerex.sianie.beans.Garden;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.beans.VersionApp;
import ru.zenmerex.sianie.contracts.MainActivityContract;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.ChatService;
import ru.zenmerex.sianie.network.service.CoreService;
import ru.zenmerex.sianie.network.service.UserService;

public class MainViewModel extends AndroidViewModel {
    /**
     * Only ever set to false, and only from onError handlers whose failure is one of the four
     * connectivity exceptions; nothing in this class sets it to true.
     */
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<City>> citiesLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Garden>> gardensLiveData = new MutableLiveData<>();
    public final MutableLiveData<AllChats> chatWithAdminLiveData = new MutableLiveData<>();
    /**
     * Fed by startProgress with the whole numbers 0 to 100 in rising order.
     */
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    /**
     * Set on a logout reply to true when the status is "success" and to false for any other
     * status.
     */
    public final MutableLiveData<Boolean> logoutLiveData = new MutableLiveData<>();
    public final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> readAllLiveData = new MutableLiveData<>();
    public final MutableLiveData<Descriptions> descriptionsLiveData = new MutableLiveData<>();
    /**
     * Only ever set to true, by postCity after a successful reply; a failed request leaves it
     * untouched.
     */
    public final MutableLiveData<Boolean> cityChangesLiveData = new MutableLiveData<>();
    public final MutableLiveData<VersionApp> versionLiveData = new MutableLiveData<>();
    /**
     * True while getChatWithAdmin's request is in flight; both callbacks of that request set it
     * back to false.
     */
    public final MutableLiveData<Boolean> progressStateLiveData = new MutableLiveData<>();
    /**
     * Null until setView is called; setUserEmail dereferences it at once and again in its
     * callbacks.
     */
    private MainActivityContract view;
    private UserService userService;
    private ChatService chatService;
    private CoreService coreService;

    /**
     * The three services are fetched once here and reused by every request this instance makes.
     */
    public MainViewModel(@NonNull Application application) {
        super(application);
        userService = RetrofitProvider.getUserService();
        chatService = RetrofitProvider.getChatService();
        coreService = RetrofitProvider.getCoreService();
    }

    public void setView(MainActivityContract view) {
        this.view = view;
    }


    /**
     * The key and country code go to the server unchanged, and the reply's list is published to
     * citiesLiveData.
     */
    public void getCities(String key, String country_code) {
        userService.getCities(key, country_code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<City>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<City>> arrayListCommonResponse) {
                        // Replaces the previous list with the response's data as it arrives; this
                        // handler does not look at the status.
                        citiesLiveData.setValue(arrayListCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only these four exception types raise the error signal. Any other
                        // failure, such as an HTTP error, ends here with no LiveData change, so
                        // observers keep the last list.
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Uploads an avatar part and two name parts. The returned user goes to userLiveData only;
     * unlike postCity it is not written to Storage.
     */
    public void setUserAdditionalInfo(MultipartBody.Part avatar, RequestBody last_name, RequestBody middle_name) {
        userService.postUpdateAdditionalInfo(avatar, last_name, middle_name).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userResponse) {
                        userLiveData.setValue(userResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    public void setUserEmail(RequestBody email) {
        // The reply that carries a user switches the loader off; a refused email leaves that to
        // onSetEmailError.
        view.setLoaderStateOnEmailFragment(true);

        // Only the sixth argument, the email, is filled. The order of the nine arguments must
        // match UserService.postUpdateProfile, the same call that ProfileViewModel makes with
        // every field.
        userService.postUpdateProfile(
                null,
                null,
                null,
                null,
                null,
                email,
                null,
                null,
                null
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userResponse) {
                        // A reply without a user counts as a refusal: the screen stays open and is
                        // told of the error instead of being closed.
                        if (userResponse.getData() != null) {
                            userLiveData.setValue(userResponse.getData());
                            view.setLoaderStateOnEmailFragment(false);
                            view.closeEmailFragment();
                        } else {
                            // The loader switched on above is not switched off in this branch.
                            view.onSetEmailError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before the connectivity check, so the email screen hears of every
                        // failure, while errorLiveData hears only of connectivity ones.
                        view.onSetEmailError();
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    public void getGardens() {
        userService.getGardens().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<CommonResponse<ArrayList<Garden>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Garden>> arrayListCommonResponse) {
                        gardensLiveData.setValue(arrayListCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    public void getChatWithAdmin() {
        // Set before the request starts so the screen shows progress from the first moment; both
        // outcomes below clear it.
        progressStateLiveData.setValue(true);
        chatService.getChatWithAdmin().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<AllChats>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<AllChats> chatWithAdminData) {
                        chatWithAdminLiveData.setValue(chatWithAdminData.getData());
                        progressStateLiveData.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cleared first, so the progress state ends for every kind of failure,
                        // even when no error signal follows.
                        progressStateLiveData.setValue(false);
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    public void postCity(String id) {
        userService.postLocation(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userCommonResponse) {
                        // The user is persisted before either LiveData fires, so an observer that
                        // reads the stored user from Storage when notified already sees the new
                        // city.
                        Storage.setCurrentUser(userCommonResponse.getData(), App.getSharedPreferences());
                        userLiveData.setValue(userCommonResponse.getData());
                        // Signals a city change only after the server has accepted it and the user
                        // has been stored.
                        cityChangesLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    public void postGarden(String id) {
        userService.postGarden(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userCommonResponse) {
                        // Same steps as postCity, but no city-change signal follows a garden
                        // change.
                        Storage.setCurrentUser(userCommonResponse.getData(), App.getSharedPreferences());
                        userLiveData.setValue(userCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Emits 101 values, 0 through 100, with a 20 ms pause after each, so one run takes about two
     * seconds on an io thread. Each call starts its own run, so two calls close together feed
     * their values into progressLiveData interleaved.
     */
    public void startProgress() {
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            for (int i = 0; i <= 100; i++) {
                e.onNext(i);
                // The pause also follows the last value, 100, so onComplete comes about 20 ms
                // after it.
                Thread.sleep(20);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        progressLiveData.setValue(integer);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void logout() {
        userService.logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        // The status string alone decides the result; the data list of the reply
                        // is ignored.
                        logoutLiveData.setValue(arrayListCommonResponse.getStatus().equals("success"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    public void loadDescriptions() {
        coreService.getDescriptions().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Descriptions>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Descriptions> response) {
                        descriptionsLiveData.setValue(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Every failure is dropped here: readAllLiveData keeps its value and errorLiveData is not set.
     */
    public void readAll() {
        chatService.readAll().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        // Publishes true only for the status "success"; any other status publishes
                        // false.
                        readAllLiveData.setValue(arrayListCommonResponse.getStatus().equals("success"));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Sends the given version string and publishes the returned VersionApp as it is.
     */
    public void getUpdate(String version) {
        userService.postVersion(version).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<CommonResponse<VersionApp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommonResponse<VersionApp> versionAppCommonResponse) {
                        versionLiveData.setValue(versionAppCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This handler reports only unknown-host, timeout, NetworkErrorException
                        // and refused-connection failures.
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Reports this build's version to the server once. The version last reported is kept in the
     * "SianiePreferences" file through Storage, and the call is skipped while it already matches.
     */
    public void putApplicationVersion() {
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("SianiePreferences", Context.MODE_PRIVATE);
        String lastVersionCode = Storage.getAppVersion(sharedPreferences);
        String currentVersionCode = "1.4.1";
        Log.d("myLog", "currentVersionCode  " + currentVersionCode);
        Log.d("myLog", "lastVersionCode  " + lastVersionCode);
        // The constant comes first in the comparison, so a null stored value, as well as any
        // different one, leads to the call. For example, a stored "1.4.0" triggers the request,
        // and a stored "1.4.1" skips it.
        if (!"1.4.1".equals(lastVersionCode)) {
            RetrofitProvider.getCoreService().putMobileApplicationInfo("1.4.1").enqueue(new Callback<CommonResponse<Void>>() {
                @Override
                public void onResponse(Call<CommonResponse<Void>> call, Response<CommonResponse<Void>> response) {
                    // Retrofit calls onResponse for any HTTP reply, error codes included, so any
                    // reply marks the version as sent. A network failure lands in onFailure and
                    // stores nothing, so the next call tries again.
                    Storage.setAppVersion("1.4.1", sharedPreferences);
                    Log.d("myLog", "putMobileApplicationInfo response " + response);
                }

                @Override
                public void onFailure(Call<CommonResponse<Void>> call, Throwable t) {
                }
            });
        }
    }

    /**
     * An inner, non-static class, so creating one needs an enclosing MainViewModel instance. It
     * shares no state with it.
     */
    public class QuickSort {
        /**
         * start and end are inclusive indices and must lie inside arr. A range of one element or
         * fewer returns at once, which ends the recursion.
         */
        public  void quickSort(int[] arr, int start, int end) {
            if (arr.length == 0){
                return;
            }
            if (start>=end){
                return;
            }
            //запоминаем стартовые значения start и end, они нам потребуются
            int i = start, j = end;
            // This is the midpoint, rounded toward start: for start 0 and end 8 it gives 0 -
            // (-8)/2 = 4, and for 0 and 3 it gives 0 - (-3)/2 = 0 - (-1) = 1.
            int cur = i - (i - j) / 2;
            // The pivot is kept as a value, not an index. Swaps may move the element it came from,
            // but both scans compare against this copy.
            int pivot = arr[cur];
            //цикл опорного разделения, раскидывание по разные стороны от элемента
            while (i <= j) {
                //все что меньше от опорного влево, все что больше вправо (за это отвечает код ниже)
                while (arr[i] < pivot){
                    i++;
                }
                // Neither scan needs a bounds check: the pivot value, or an element swapped past
                // it, stops each one inside the range.
                while (arr[j] > pivot){
                    j--;
                }
                // When i equals j the element is swapped with itself, and both indices still move,
                // which ends the partition loop.
                if (i <= j) {
                    //меняем элементы местами
                    int temp = arr[i];
                    arr[i] = arr[j];
                    arr[j] = temp;
                    //сдвигаем индекс вперед, чтоб не тратить на него итерации ненужные
                    i++;
                    j--;
                }
            }
            //цикл рекурсии
            if (start < j)
                //"перезапускаем" нашу функцию для области от старта до опорного
                quickSort(arr, start, j);
            // After partitioning j < i. start..j holds values no greater than the pivot, i..end
            // holds values no smaller, and anything between them already equals the pivot. In the
            // sample below, pivot 3 splits the array into -3 0 3 and 7 4 7 10 12 8, with j = 2 and
            // i = 3.
            if (end > i)
                //"перезапускаем" нашу функцию для области от опорного до конца
                quickSort(arr, i, end);
        }

        //квиксорт - разделяй и властвуй, работаем без вспомогательных типа сложных массивов,
        // что нельзя было бы удалить
        public  void ma2in(String[] args) {
            // Tracing the first pass: the pivot is arr[4] = 3; the swap of 8 and -3, then of 4 and
            // 3, gives -3 0 3 7 4 7 10 12 8, and the ranges 0..2 and 3..8 are then sorted on their
            // own.
            int[] arreyOfNumbers = new int[]{8, 0, 4, 7, 3, 7, 10, 12, -3};
            System.out.println("Было");
            System.out.println(Arrays.toString(arreyOfNumbers));
            // 8 is the last index of this nine-element array, because end is inclusive.
            quickSort(arreyOfNumbers, 0, 8);

            System.out.println("Стало");
            System.out.println(Arrays.toString(arreyOfNumbers));
        }
    }


}
