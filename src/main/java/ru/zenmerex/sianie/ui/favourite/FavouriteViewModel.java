/*
 * Backs the favourites screen. It exposes paged lists of favourite messages, either all of them or
 * only those matching a search text, and sends delete and send requests through the chat service.
 * The paged lists come from LivePagedListBuilder over a data-source factory, so each invalidation
 * creates a fresh FavouritesPagedDataSource or SearchFavouriteDataSource. The one-off requests run
 * on the IO scheduler and report back on the main thread through three LiveData fields that the
 * screen observes. errorLiveData is shared: the favourites data source posts to it when its first
 * page fails, and the request callbacks here set it on error.
 */
package ru.zenmerex.sianie.ui.favourite;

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

import java.util.ArrayList;

import okhttp3.MultipartBody;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.FavouriteMessage;
import ru.zenmerex.sianie.beans.FavouriteMessageSelected;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.ChatService;
import ru.zenmerex.sianie.utils.SingleLiveEvent;

public class FavouriteViewModel extends AndroidViewModel {

    /**
     * Set to true by every onError here and by a failed first page in FavouritesPagedDataSource;
     * this class never sets it to false.
     */
    public final MutableLiveData<Boolean> errorLiveData = new SingleLiveEvent<>();
    /**
     * Holds the outcome of the last deleteFav: true only when the response status is exactly
     * "success", and false for any other status.
     */
    public final MutableLiveData<Boolean> deletionLiveData = new MutableLiveData<>();
    /**
     * Receives the message the server returns after sendMessageFav or sendMessageWithFiles, so the
     * screen can show it.
     */
    public final MutableLiveData<FavouriteMessage> statusMyMessageLiveData = new MutableLiveData<>();
    private ChatService chatService = RetrofitProvider.getChatService();
    private String deviceId;
    public FavouriteViewModel(final @NonNull Application application) {
        super(application);
        // Read once, at construction; only searchMessage uses it, passing it into each
        // SearchFavouriteDataSource.
        this.deviceId = Storage.getDeviceID(App.getSharedPreferences());
    }

    /**
     * Each call builds a new LiveData with its own factory, so calling it again starts a separate
     * paged list rather than refreshing the one already observed.
     */
    public LiveData<PagedList<FavouriteMessageSelected>> getFavourites() {

        final DataSource.Factory<String, FavouriteMessageSelected> myDataSource = new DataSource.Factory<String, FavouriteMessageSelected>() {
            @Override
            public DataSource<String, FavouriteMessageSelected> create() {
                return new FavouritesPagedDataSource(errorLiveData);
            }
        };
        // Page size is 5 and prefetch distance is 10: once the list shows an item within 10 of the
        // last loaded one, the next page is requested. The data sources ignore the requested
        // sizes, so the server decides how many items each page holds. Placeholders are off, so
        // the list grows only as pages arrive.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(5).setPrefetchDistance(10)
                .setEnablePlaceholders(false)
                .build();

        LivePagedListBuilder<String, FavouriteMessageSelected> build = new LivePagedListBuilder<String, FavouriteMessageSelected>(myDataSource, config);
        return build.build();
    }

    public void deleteFav(ArrayList<String> favMessageId) {
        chatService.deleteFav(favMessageId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ArrayList<Void>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<ArrayList<Void>> arrayListCommonResponse) {
                        // Deletion counts as done only on this exact status string; a network
                        // failure goes to onError instead and leaves deletionLiveData unchanged.
                        boolean isSuccess = arrayListCommonResponse.getStatus().equals("success");
                        deletionLiveData.setValue(isSuccess);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(true);
                    }
                });
    }

    void sendMessageFav(String message) {
        chatService.sendFav(message).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<FavouriteMessage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<FavouriteMessage> favouriteMessageCommonResponse) {
                        // Whatever getData() returns is posted as it is, null included.
                        statusMyMessageLiveData.setValue(favouriteMessageCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(true);
                    }
                });
    }

    void sendMessageWithFiles(String message, ArrayList<MultipartBody.Part> parts) {
        chatService.sendWithFilesFav(message, parts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<FavouriteMessage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<FavouriteMessage> favouriteMessageCommonResponse) {
                        statusMyMessageLiveData.setValue(favouriteMessageCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("tag", "tag");
                        errorLiveData.setValue(true);
                    }

                });

    }

    /**
     * The search text is captured by the factory, so every data source it creates, including those
     * made after an invalidation, searches for the same text.
     */
    public LiveData<PagedList<FavouriteMessageSelected>> searchMessage(final String text) {
        DataSource.Factory<String, FavouriteMessageSelected> myDataSource = new DataSource.Factory<String, FavouriteMessageSelected>() {
            @Override
            public DataSource<String, FavouriteMessageSelected> create() {
                return new SearchFavouriteDataSource(deviceId, text);
            }
        };
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(5).setPrefetchDistance(10)
                .setEnablePlaceholders(false)
                .build();

        LivePagedListBuilder<String, FavouriteMessageSelected> build = new LivePagedListBuilder<String, FavouriteMessageSelected>(myDataSource, config);
        return build.build();
    }
}
