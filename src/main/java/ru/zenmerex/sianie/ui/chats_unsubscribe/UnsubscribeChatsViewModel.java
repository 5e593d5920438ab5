/*
 * Runs the two chat requests this screen needs through ChatService and publishes their outcome as
 * LiveData. Each request sets progressStatusLiveData to true, runs on the IO scheduler and
 * delivers its result on the main thread. On completion it sets progress back to false and then
 * posts the data, a success event or an error flag. The service comes from RetrofitProvider once,
 * in the constructor, and both methods share it.
 */
package ru.zenmerex.sianie.ui.chats_unsubscribe;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.zenmerex.sianie.beans.NewChat;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.ChatService;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

import timber.log.Timber;

public class UnsubscribeChatsViewModel extends AndroidViewModel {
    private ChatService chatService;

    /**
     * Holds the last fetched list; it can be null if the response carried no data.
     */
    public final MutableLiveData<List<NewChat>> unsubscribeChatsLiveData = new MutableLiveData<>();

    public final SingleLiveEvent<Boolean> successEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> progressStatusLiveData = new MutableLiveData<>();
    /**
     * Declared as MutableLiveData, but it is assigned a SingleLiveEvent instance, like
     * successEvent.
     */
    public final MutableLiveData<Boolean> errorLiveData = new SingleLiveEvent<>();

    @SuppressLint("CheckResult")
    public void getUnsubscribeChats () {
        // setValue must run on the main thread, so this method is meant to be called from the UI;
        // the results return to the main thread through observeOn.
        progressStatusLiveData.setValue(true);

        chatService.getHiddenChats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    progressStatusLiveData.setValue(false);

                    unsubscribeChatsLiveData.setValue(response.getData());
                }, error -> {
                    progressStatusLiveData.setValue(false);
                    errorLiveData.setValue(true);

                    Timber.e(error);
                });
    }

    @SuppressLint("CheckResult")
    public void subscribeOnChat (String chatId) {
        progressStatusLiveData.setValue(true);

        chatService.subscribeNewChat(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    progressStatusLiveData.setValue(false);

                    // Carries no value; the activity reacts to it by showing a message and
                    // reloading the list.
                    successEvent.call();
                }, error -> {
                    progressStatusLiveData.setValue(false);
                    errorLiveData.setValue(true);
                });
    }

    public UnsubscribeChatsViewModel(Application application) {
        super(application);

        chatService = RetrofitProvider.getChatService();
    }
}
