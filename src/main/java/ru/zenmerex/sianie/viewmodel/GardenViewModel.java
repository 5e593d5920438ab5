/*
 * Loads chat data from the remote chat service (the garden overview, new chats, the user's chats
 * and the chats of one group) and publishes each result into its own LiveData for the screen to
 * observe. Each request runs on the io scheduler and delivers its single result on the main
 * thread. The garden, group and user-chat success handlers also tell the attached view whether to
 * show its back button: true when a group's chats are shown, false for top-level lists. Push
 * updates and newly arrived chats are merged into the already loaded lists in place. Only
 * connection-type failures are reported; any other failure leaves every field unchanged.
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
import ru.zenmerex.sianie.beans.NewChat;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.contracts.NewChatFragmentContract;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.ChatService;

import timber.log.Timber;

public class GardenViewModel extends AndroidViewModel {

    private NewChatFragmentContract view;
    public final MutableLiveData<GardenChat> gardenChatsLiveData = new MutableLiveData<>();
    /**
     * Only ever set to false, on UnknownHostException, SocketTimeoutException,
     * NetworkErrorException or ConnectException from any request in this class.
     */
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<NewChat>> newChatsLiveData = new MutableLiveData<>();
    /**
     * Shared by hideNewChat and subscribeNewChat, so a true value does not tell which of the two
     * requests succeeded.
     */
    public final MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<AdminChat>> adminChatsLiveData = new MutableLiveData<>();
    /**
     * Holds the user's chat list: filled by getChats and getChatsFromGroupChats and patched in
     * place by pushUpdateChats.
     */
    public final MutableLiveData<ArrayList<AdminChat>> chatsLiveData = new MutableLiveData<>();
    /**
     * Unread total from the last chat-list response or push; every list load and pushUpdateChats
     * overwrites it.
     */
    public final MutableLiveData<Integer> unreadLiveData = new MutableLiveData<>();
    public final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> movingLiveData = new MutableLiveData<>();

    /**
     * Resolved once when the ViewModel is built; checkAuth instead asks RetrofitProvider for the
     * user service on each call.
     */
    private ChatService chatService = RetrofitProvider.getChatService();

    public GardenViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must be called before a garden, group or user-chat response arrives, because those success
     * handlers call the view directly.
     */
    public void setView(NewChatFragmentContract view){
        this.view = view;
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
                        // The data is published as is, even when null; the back button is then
                        // hidden, as in getChats.
                        gardenChatsLiveData.setValue(gardenChatCommonResponse.getData());
                        view.setBackButtonVisibility(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure is logged, but only the four connection types reach
                        // errorLiveData.
                        Log.d("myLogError","chatService.getGardenChats() Throwable e "+e.toString());
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    public void getNewChats() {
        chatService.getNewChat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<NewChat>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<NewChat>> chatsResponse) {
                        newChatsLiveData.setValue(chatsResponse.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Loads the chats inside one group into chatsLiveData, replacing the top-level list there, and
     * shows the back button.
     */
    public void getChatsFromGroupChats(String groupId) {
        chatService.getChatsFromGroup(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<AllChats>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<AllChats> allChatsCommonResponse) {
                        chatsLiveData.setValue(allChatsCommonResponse.getData().getChats());
                        unreadLiveData.setValue(allChatsCommonResponse.getData().getUnreadMessages());
                        view.setBackButtonVisibility(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Same request as getChatsFromGroupChats, but the chat list goes to adminChatsLiveData so
     * chatsLiveData is left alone; the unread count still goes to the shared unreadLiveData.
     */
    public void getChatsFromGroupChatsAdminFragment(String groupId) {
        chatService.getChatsFromGroup(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<AllChats>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<AllChats> allChatsCommonResponse) {
                        adminChatsLiveData.setValue(allChatsCommonResponse.getData().getChats());
                        unreadLiveData.setValue(allChatsCommonResponse.getData().getUnreadMessages());
                        view.setBackButtonVisibility(true);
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
     * Hides a new chat on the server; the local newChatsLiveData list is not changed here.
     */
    public void hideNewChat(String chatId) {
        chatService.hideNewChat(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        successLiveData.setValue(arrayListCommonResponse.getStatus().equals("success"));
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
     * Subscribes to a new chat; like hideNewChat it only reports through successLiveData and
     * leaves newChatsLiveData as it is.
     */
    public void subscribeNewChat(String chatId) {
        chatService.subscribeNewChat(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        successLiveData.setValue(arrayListCommonResponse.getStatus().equals("success"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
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
                        // A response without data or without a chat list is dropped entirely, so
                        // the unread count and the back button stay as they were.
                        if (allChatsCommonResponse.getData() != null && allChatsCommonResponse.getData().getChats() != null) {
                            chatsLiveData.setValue(allChatsCommonResponse.getData().getChats());
                            unreadLiveData.setValue(allChatsCommonResponse.getData().getUnreadMessages());
                            view.setBackButtonVisibility(false);
                        }
                    }

                    // Connection failures of this request reach errorLiveData.
                    @Override
                    public void onError(Throwable e) {
                        Log.d("as", "dsajdsd");
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Asks the user service whether the session is authenticated and publishes the returned user,
     * which may be null.
     */
    public void checkAuth() {
        RetrofitProvider.getUserService().isAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<User> userCommonResponse) {
                        // postValue hands the value to the main thread on a later loop pass
                        // instead of dispatching at once like setValue; if two values are posted
                        // before that pass, observers see only the later one.
                        userLiveData.postValue(userCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("dsd", "dsa");
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException || e instanceof ConnectException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Merges a pushed chat update into the loaded chat list. The unread total is replaced first;
     * then the stored chat whose id equals the pushed chat's id is replaced by the pushed object,
     * and the stored chat whose id equals the pushed groupId gets its unread count from
     * getUnreadGroupMessage. Example: stored [A id "5", G id "2"], push with id "5", groupId "2",
     * unread group "3": slot 0 becomes the pushed chat and G shows 3.
     */
    public void pushUpdateChats(int newCountUnreadMessage, AdminChat adminChat) {
        unreadLiveData.setValue(newCountUnreadMessage);
        ArrayList<AdminChat> adminChats = chatsLiveData.getValue();
        String groupId = adminChat.getGroupId();
        Timber.e(adminChat.toString());
        Timber.e(adminChat.getTitle());
        Timber.e("ID: " + groupId);
        if(adminChats!=null) {
            for (int i = 0; i < adminChats.size(); i++) {
                // Both checks use the element read before any replacement, so the group check
                // still sees the old object in this slot.
                AdminChat adminChatStored = adminChats.get(i);
                if (adminChatStored.getChatId().equals(adminChat.getChatId())) {
                    adminChats.set(i, adminChat); //заменяем обновленным значением
                }
                if (adminChatStored.getChatId().equals(groupId)) {
                    Timber.e("HERE! " + adminChatStored.getTitle());
                    // getUnreadGroupMessage must hold a decimal integer string; anything else
                    // makes Integer.parseInt throw NumberFormatException out of this method.
                    adminChatStored.setUnreadMessages(Integer.parseInt(adminChat.getUnreadGroupMessage()));
                }
            }
        }
        // The list is edited in place and then set again so observers are notified; when no list
        // is loaded yet, null is set and observers still get a call.
        chatsLiveData.setValue(adminChats);
    }

    /**
     * Puts the chat first so the newest appears at the top; if no new-chat list has loaded yet,
     * the chat is dropped rather than kept for later.
     */
    public void addNewChat(NewChat newChat) {
        ArrayList<NewChat> newChats = newChatsLiveData.getValue();
        if(newChats !=null){
            newChats.add(0, newChat);
            newChatsLiveData.setValue(newChats);
        }
    }
}
