/*
 * Connects a chat screen to ChatService: paged message lists, sending text, replies and files,
 * likes, favourites, blocking, complaints, edits, deletes and read receipts. Each request is
 * scheduled on the IO thread and observed on the main thread, and its outcome goes into a LiveData
 * that serves that action or a small group of actions. Some methods also report loading state or
 * toasts through the ChatActivityContract, which has to be supplied through setView before those
 * methods run. The paged lists come from DataSource factories, so the paging library can rebuild a
 * source with the same arguments when the current one is invalidated.
 */
package ru.zenmerex.sianie.viewmodel;

import android.accounts.NetworkErrorException;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.EditMessage;
import ru.zenmerex.sianie.beans.Message;
import ru.zenmerex.sianie.beans.MessageSelected;
import ru.zenmerex.sianie.beans.UserStatus;
import ru.zenmerex.sianie.beans.body.MessageBody;
import ru.zenmerex.sianie.beans.body.ReadedMessagesBody;
import ru.zenmerex.sianie.beans.body.ReplyMessageBody;
import ru.zenmerex.sianie.contracts.ChatActivityContract;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.ChatService;
import ru.zenmerex.sianie.ui.chats.MessagePagedDataSource;
import ru.zenmerex.sianie.ui.chats.OriginalMessageDataSource;
import ru.zenmerex.sianie.ui.chats.SearchMessagePagedDataSource;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

import timber.log.Timber;

public class ChatViewModel extends AndroidViewModel {


    /**
     * Receives false only from getChatInfo and addToRecommendation, and only for
     * UnknownHostException, SocketTimeoutException or NetworkErrorException; every other failure
     * there leaves it unchanged.
     */
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    /**
     * Receives the unmodified server response from each of the four send methods, so observers
     * check the response itself for errors.
     */
    public final MutableLiveData<CommonResponse<Message>> statusMyMessageLiveData = new MutableLiveData<>();
    /**
     * Written by both addToFav and deleteFav: true only when the response status equals "success".
     * A value alone does not tell which of the two calls produced it.
     */
    public final MutableLiveData<Boolean> addToFavLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> unsubscribeLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Message>> originLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> blockingLiveData = new MutableLiveData<>();
    /**
     * Written by sendMessageTextOnly through call(), by sendReply before its request and by
     * editMessage after a successful edit.
     */
    public final SingleLiveEvent<Boolean> statusMessageLiveData = new SingleLiveEvent<>();
    public final MutableLiveData<MessageSelected> deletedMessageLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> statusUserLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorEditLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> deleteLikeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> addLikeLiveData = new MutableLiveData<>();
    /**
     * Set to true when addLike or deleteLike starts and set to false in their onSuccess.
     */
    public final MutableLiveData<Boolean> changingLikeLiveData = new MutableLiveData<>();
    public final MutableLiveData<AdminChat> chatInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> allRegionsLiveData = new MutableLiveData<>();
    /**
     * Always gets a two-element list whose first item is "success", "error" or "onError" and whose
     * second item holds the detail; see blockUserOnDevice.
     */
    public final MutableLiveData<ArrayList<String>> blockingUserOnDeviceLiveData = new MutableLiveData<>();
    /**
     * Same two-element shape as blockingUserOnDeviceLiveData, filled by complainMessage.
     */
    public final MutableLiveData<ArrayList<String>> complainMessageLiveData = new MutableLiveData<>();

    private ChatService chatService;
    /**
     * Only setView assigns this. addToRecommendation and all four send methods dereference it
     * without a null check, so setView must run first.
     */
    private ChatActivityContract view;


    public ChatViewModel(@NonNull Application application) {
        super(application);
        chatService = RetrofitProvider.getChatService();
    }

    /**
     * Builds live pages of five items, with loading triggered ten items before the end and no
     * placeholders, so the list holds only items that have actually loaded.
     */
    public LiveData<PagedList<MessageSelected>> getMessages(String chatId) {
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(5)
                .setPrefetchDistance(10)
                .setEnablePlaceholders(false)
                .build();
        // create is called for the first load and again after each invalidation, and it always
        // returns a fresh source bound to the same chatId.
        return new LivePagedListBuilder<>(new DataSource.Factory<String, MessageSelected>() {
            @Override
            public DataSource<String, MessageSelected> create() {
                return new MessagePagedDataSource(chatId);
            }
        }, config).build();
    }

    /**
     * Uses the same paging settings as getMessages, but the source also receives initialMessageId,
     * which is handed to OriginalMessageDataSource.
     */
    public LiveData<PagedList<MessageSelected>> getOriginalMessages(String chatId, String initialMessageId) {
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(5)
                .setPrefetchDistance(10)
                .setEnablePlaceholders(false)
                .build();
        return new LivePagedListBuilder<>(new DataSource.Factory<String, MessageSelected>() {
            @Override
            public DataSource<String, MessageSelected> create() {
                return new OriginalMessageDataSource(chatId, initialMessageId);
            }
        }, config).build();

    }

    public void setView(ChatActivityContract view) {
        this.view = view;
    }

    /**
     * Publishes the chat returned for chatID to chatInfo; the response's data is passed on as is.
     */
    public void getChatInfo(String chatID) {
        chatService.getChatById(chatID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<AdminChat>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<AdminChat> adminChatCommonResponse) {
                        Log.d("myLog", " getChatById chatID " + chatID);

                        chatInfo.setValue(adminChatCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only connectivity-type failures are reported; an HTTP error or parsing
                        // failure is dropped without any signal.
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException) {
                            errorLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Shows a progress toast at once, then a success toast or the server's first error message
     * when the response arrives.
     */
    public void addToRecommendation(String messageID) {
        view.showToast("Добавляем сообщение в рекомендуемые...");
        chatService.addToRecommendation(messageID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        // A null error list means success. A non-null but empty list matches
                        // neither branch and shows no second toast.
                        if (commonResponse != null && commonResponse.getErrorList() == null) {
                            view.showToast("Успешно!");
                        } else if (commonResponse != null && commonResponse.getErrorList() != null
                                && !commonResponse.getErrorList().isEmpty()) {
                            view.showToast(commonResponse.getErrorList().get(0).toString());
                        }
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
     * Turns on the view's loading state, sends the text as a multipart part together with the file
     * parts and linkList, and turns loading off on both success and failure.
     */
    public void sendMessageWithFiles(String chatId, String message, ArrayList<MultipartBody.Part> filePart, String linkList) {
        // The message text is sent as a plain-text request body so it can travel in the same
        // multipart request as the files.
        RequestBody textMessage = RequestBody.create(MediaType.parse("text/plain"), message);
        Log.d("myLog", "sendMessageWithFiles");
        view.setLoadingState(true);


        chatService.sendMessageWithFilesChat(chatId, textMessage, filePart, linkList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // postValue already runs on the main thread here through observeOn, so
                    // observers receive the response with the next main-loop dispatch.
                    statusMyMessageLiveData.postValue(response);
                    view.setLoadingState(false);
                }, e -> {
                    Timber.e(e);
                    view.setLoadingState(false);
                });
    }


    /**
     * Sends the text as a JSON-style MessageBody instead of multipart. It fires
     * statusMessageLiveData before the request and resets loading in both callbacks.
     */
    public void sendMessageTextOnly(String chatId, final String message, String linkList) {
        MessageBody messageBody = new MessageBody(message);
       statusMessageLiveData.call();
        view.setLoadingState(true);
        chatService.sendMessageTextOnlyChat(chatId, messageBody, linkList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    statusMyMessageLiveData.postValue(response);
                    view.setLoadingState(false);

                }, e -> {
                    Timber.e(e);
                    view.setLoadingState(false);
                });
    }

    /**
     * Posts true to statusMessageLiveData before the request, then sends the text and the
     * replied-to message value in one ReplyMessageBody.
     */
    public void sendReply(String chatId, String message, String replyMessage, String linkList) {
        statusMessageLiveData.postValue(true);

        ReplyMessageBody replyMessageBody = new ReplyMessageBody(message, replyMessage);
        view.setLoadingState(true);

        chatService.sendMessageReplyChat(chatId, replyMessageBody, linkList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    statusMyMessageLiveData.postValue(response);
                    view.setLoadingState(false);


                }, e -> {
                    Timber.e(e);
                    view.setLoadingState(false);
                });
    }

    /**
     * Saves a local "sending" Message stamped with the current time, then sends the multipart
     * reply. The database insert and the network call start independently, so neither waits for
     * the other.
     */
    public void sendReplyWithFiles(String chatId, String message, String replyMessage, ArrayList<MultipartBody.Part> filePart, String linkList) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        // The timestamp uses the pattern yyyy-MM-dd HH:mm:ss in the device's default locale and
        // time zone, for example "year-month-day 14:05:09".
        String saveDate = dateFormat.format(Calendar.getInstance().getTime());
        Message msg = new Message("sending", message, saveDate, "1", chatId);

        // The insert is fire-and-forget on the IO scheduler: completion is ignored and a failure
        // is only logged.
        App.getDatabase().getMessageDao().insertCompletable(msg)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Timber::e);

        RequestBody textMessage = RequestBody.create(MediaType.parse("text/plain"), message);
        view.setLoadingState(true);

        chatService.sendMessageReplyWithFiles(chatId, replyMessage, textMessage, filePart, linkList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    statusMyMessageLiveData.postValue(response);
                    view.setLoadingState(false);
                }, e -> {
                    Timber.e(e);
                    view.setLoadingState(false);
                });
    }

    /**
     * Sends the given message ids to the favourites endpoint and publishes whether the status is
     * "success". Errors are swallowed, so observers get no value on failure.
     */
    public void addToFav(ArrayList<String> favs) {
        chatService.postFav(favs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {

                        // Comparing status with equals means any status text other than exactly
                        // "success" counts as false.
                        addToFavLiveData.setValue(arrayListCommonResponse.getStatus().equals("success"));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Removal counterpart of addToFav; it reports through the same addToFavLiveData, so true here
     * means the removal succeeded.
     */
    public void deleteFav(ArrayList<String> favMessageId) {
        chatService.deleteFav(favMessageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        addToFavLiveData.setValue(arrayListCommonResponse.getStatus().equals("success"));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Publishes true to unsubscribeLiveData only when the server answers with status "success";
     * network errors publish nothing.
     */
    public void unsubscribeChat(String chatId) {
        chatService.unsubscribeChat(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        unsubscribeLiveData.setValue(arrayListCommonResponse.getStatus().equals("success"));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Sends the user id and the requested status to the ban endpoint; blockingLiveData gets true
     * only for a "success" status.
     */
    public void blockUser(String userId, String status) {
        chatService.banUser(userId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        blockingLiveData.setValue(arrayListCommonResponse.getStatus().equals("success"));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Asks the server to block userId for this device. The caller-supplied userName comes back in
     * the success result so the screen can name the user without looking it up again.
     */
    public void blockUserOnDevice(String userId, String userName) {
        Log.d("logBlock", "chat view model blockUserOnDevice userId = " + userId);
        chatService.blockUserOnDevice(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        // Possible results: ["success", userName]; ["error", first server error]
                        // when the error list has entries; ["onError", "onError"] when the status
                        // is not success and there are no errors.
                        ArrayList<String> result = new ArrayList();
                        if (arrayListCommonResponse.getStatus().equals("success")) {
                            result.add("success");
                            result.add(userName);
                        } else {
                            if (arrayListCommonResponse.getErrorList() != null
                                    && !arrayListCommonResponse.getErrorList().isEmpty()) {
                                result.add("error");
                                result.add(arrayListCommonResponse.getErrorList().get(0));
                            } else {
                                result.add("onError");
                                result.add("onError");
                            }
                        }
                        blockingUserOnDeviceLiveData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure still produces a two-element result, ["onError",
                        // e.toString()], so observers handle one shape for every outcome.
                        Log.d("logError", " onError " + e.toString());
                        ArrayList<String> result = new ArrayList();
                        result.add("onError");
                        result.add(e.toString());
                        blockingUserOnDeviceLiveData.setValue(result);
                    }
                });
    }





    /**
     * Reports a message by sending its author id and message id, both read from
     * message.getMessage(), and publishes a two-element result like blockUserOnDevice.
     */
    public void complainMessage(MessageSelected message) {
        Log.d("logBlock", "chat view model complainMessage userId = " + message.getMessage().getUserId()
        + " messageId = " + message.getMessage().getMessageId());
        chatService.complainMessage(message.getMessage().getUserId(), message.getMessage().getMessageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        ArrayList<String> result = new ArrayList();
                        // On success both items are "success", because there is no user name to
                        // return here.
                        if (arrayListCommonResponse.getStatus().equals("success")) {
                            result.add("success");
                            result.add("success");
                        } else {
                            // Unlike blockUserOnDevice, this branch checks only that the error
                            // list is not null before reading its first entry.
                            if (arrayListCommonResponse.getErrorList() != null) {
                                result.add("error");
                                result.add(arrayListCommonResponse.getErrorList().get(0));
                            } else {
                                result.add("onError");
                                result.add("onError");
                            }
                        }
                        complainMessageLiveData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("logError", " onError " + e.toString());
                        ArrayList<String> result = new ArrayList();
                        result.add("onError");
                        result.add(e.toString());
                        complainMessageLiveData.setValue(result);                    }
                });
    }

    /**
     * Marks the messages in readedMessagesBody as read. The result is only logged and failures are
     * ignored, so no observer is notified.
     */
    public void readMessage(ReadedMessagesBody readedMessagesBody) {
        chatService.readMessage(readedMessagesBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        Log.d("tag", "read");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Marks every message in chatID as read, with the same log-only handling as readMessage.
     */
    public void readAllMessagesFromChat(String chatID) {
        chatService.readMessagesChat(chatID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        Log.d("tag", "read");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Publishes the status field of the returned UserStatus; failures publish nothing.
     */
    public void getUserStatus(String userId) {
        chatService.getUserStatus(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<UserStatus>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<UserStatus> userStatusCommonResponse) {
                        // A response without data is skipped, so the previous status stays on
                        // screen.
                        if (userStatusCommonResponse.getData() != null)
                            statusUserLiveData.postValue(userStatusCommonResponse.getData().getStatus());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Same paging settings as getMessages; each new source searches chatId for searchString.
     */
    public LiveData<PagedList<MessageSelected>> search(String chatId, String searchString) {
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(5)
                .setPrefetchDistance(10)
                .setEnablePlaceholders(false)
                .build();
        return new LivePagedListBuilder<>(new DataSource.Factory<String, MessageSelected>() {
            @Override
            public DataSource<String, MessageSelected> create() {
                return new SearchMessagePagedDataSource(chatId, searchString);
            }
        }, config).build();
    }

    /**
     * Holds a chat id together with a search string, the same two values that search takes.
     */
    public static class SearchParams {
        public String searchString;
        public String chatId;

        public SearchParams(String chatId, String searchString) {
            this.chatId = chatId;
            this.searchString = searchString;
        }
    }

    /**
     * On success posts true to statusMessageLiveData and ignores the returned EditMessage; on
     * failure publishes the exception text to errorEditLiveData.
     */
    public void editMessage(String messageId, String message, String attachedFileMessages) {
        chatService.editMessage(messageId, message, attachedFileMessages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<EditMessage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<EditMessage> editMessageCommonResponse) {
                        statusMessageLiveData.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorEditLiveData.setValue(e.toString());
                    }
                });
    }

    /**
     * Deletes messageId with the given type and, on success, returns the caller's MessageSelected
     * unchanged so the screen knows which item to remove. Failures are silent.
     */
    public void deleteMessage(MessageSelected message, String messageId, String type) {
        chatService.deleteMessage(messageId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Void> voidCommonResponse) {
                        Log.d("devise", Storage.getDeviceID(App.getSharedPreferences()));
                        // The value published is the object the caller passed in, not anything
                        // taken from the response.
                        deletedMessageLiveData.setValue(message);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Removes likeId on the server. The caller's list position is echoed to deleteLikeLiveData on
     * success, so the screen can update that row without reloading.
     */
    public void deleteLike(String likeId, int deletedPosition) {
        changingLikeLiveData.postValue(true);
        chatService.deleteLike(likeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Void> commonResponse) {
                        changingLikeLiveData.postValue(false);
                        deleteLikeLiveData.setValue(deletedPosition);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Mirror of deleteLike: on success the caller's position goes to addLikeLiveData after
     * changingLikeLiveData is reset to false.
     */
    public void addLike(String addedMessageId, int addedPosition) {
        changingLikeLiveData.postValue(true);

        chatService.addLike(addedMessageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Void> commonResponse) {
                        changingLikeLiveData.postValue(false);
                        addLikeLiveData.setValue(addedPosition);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Sends the chat's region choice. allRegionsLiveData is reset to false first and then set to
     * whatever Boolean the server returns, which may differ from the value requested.
     */
    public void selectMessageRegion(String chatId, String allRegions) {
        allRegionsLiveData.postValue(false);
        chatService.selectMessageRegion(chatId, allRegions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("myLogMenu", "onSubscribe d " + d);

                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        // getData is forwarded as is, so the observer sees the server's answer
                        // rather than the allRegions argument.
                        allRegionsLiveData.postValue(booleanCommonResponse.getData());
                        Log.d("myLogMenu", "selectMessageRegion onSuccess " + booleanCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("myLogMenu", "selectMessageRegion onError e " + e.toString());
                    }
                });
    }

}
