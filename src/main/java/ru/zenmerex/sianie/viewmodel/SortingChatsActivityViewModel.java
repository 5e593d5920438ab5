/*
 * Fetches chat data for a screen: the full admin chat list, the garden chats, and the chats inside
 * one group, each through one ChatService call. Every call runs on the IO scheduler and delivers
 * to the main thread, where the result is set on its own LiveData. The two chat-list calls skip
 * posting when the list is null, so observers keep the last list they saw. Failures are handled
 * per call: the full list only logs them, while the other two report connectivity errors through
 * errorLiveData.
 */
package ru.zenmerex.sianie.viewmodel;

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

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.AllChats;
import ru.zenmerex.sianie.beans.GardenChat;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.ChatService;

import timber.log.Timber;

public class SortingChatsActivityViewModel extends AndroidViewModel {

    public final MutableLiveData<GardenChat> gardenChatsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    /**
     * Filled only by getChats; chatsInGroupLiveData holds the separate result of
     * getChatsFromGroupChats, so the two lists never overwrite each other.
     */
    public final MutableLiveData<ArrayList<AdminChat>> chatsLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<AdminChat>> chatsInGroupLiveData = new MutableLiveData<>();

    private ChatService chatService = RetrofitProvider.getChatService();

    public SortingChatsActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public void getChats() {
        chatService.getChats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<AllChats>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<AllChats> allChatsCommonResponse) {
                        // A null chat list posts nothing and leaves any earlier list in place; an
                        // empty list is still posted.
                        if(allChatsCommonResponse.getData().getChats() != null) {
                            chatsLiveData.setValue(allChatsCommonResponse.getData().getChats());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here are only written to the debug log under the tag myLog;
                        // unlike the other two calls, this one never touches errorLiveData.
                        Log.d("myLog", "Throwable e" + e.toString());
                    }
                });
    }

    public void getGardenChats() {
        chatService.getGardenChats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<GardenChat>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<GardenChat> gardenChatCommonResponse) {
                        // The whole GardenChat object is posted, including null when the response
                        // has no data.
                        gardenChatsLiveData.setValue(gardenChatCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Adds ConnectException to the three connectivity errors used by the other
                        // view models, so a refused connection is also reported as false.
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Loads the chats of one group by its ID string; the result goes to chatsInGroupLiveData.
     */
    public void getChatsFromGroupChats(String groupID) {
        chatService.getChatsFromGroup(groupID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<AllChats>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<AllChats> chatsFromGroupResponse) {
                        if (chatsFromGroupResponse.getData().getChats() == null) {
                            return;
                        }
                        // Logs every chat title at error level through Timber before posting; this
                        // loop changes no state.
                        for (int i = 0; i < chatsFromGroupResponse.getData().getChats().size(); i++) {
                            Timber.e(chatsFromGroupResponse.getData().getChats().get(i).getTitle());
                        }
                        chatsInGroupLiveData.setValue(chatsFromGroupResponse.getData().getChats());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }
}
