/*
 * Loads favourite messages page by page for the paging library, keyed by the id of the last
 * message of each page: that id becomes the key for the next request. The library calls both load
 * methods on a background thread, so the blocking network calls here do not hold up the UI.
 */
package ru.zenmerex.sianie.ui.favourite;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import java.util.ArrayList;
import java.util.List;

import ru.zenmerex.sianie.beans.FavouriteMessage;
import ru.zenmerex.sianie.beans.FavouriteMessageSelected;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.ChatService;

public class FavouritesPagedDataSource extends PageKeyedDataSource<String, FavouriteMessageSelected> {

    private ChatService chatService = RetrofitProvider.getChatService();
    private final MutableLiveData<Boolean> errorLiveData;

    /** A failed first page is reported through errorLiveData, as the screen's other requests are. */
    public FavouritesPagedDataSource(MutableLiveData<Boolean> errorLiveData) {
        this.errorLiveData = errorLiveData;
    }

    /**
     * Fetches the first page with an empty key. The previous key is null, so loadBefore is never
     * called; an empty page gives a null next key, which ends paging. Any failure posts true to
     * errorLiveData with postValue, since this runs off the main thread, and the callback is not
     * called, so the list stays empty.
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<String> params, @NonNull final LoadInitialCallback<String, FavouriteMessageSelected> callback) {
        try {
            CommonResponse<ArrayList<FavouriteMessage>> response = chatService.getFavourites("").blockingGet();
            List<FavouriteMessageSelected> messages = new ArrayList<>();
            int size = response.getData().size();
            for (int i = 0; i < size; i++) {
                messages.add(new FavouriteMessageSelected(response.getData().get(i)));
            }
            callback.onResult(messages, null, size > 0 ? response.getData().get(size - 1).getFavouriteMessageId() : null);

        } catch (Exception ex) {
            errorLiveData.postValue(true);
        }
    }

    @Override
    public void loadBefore(@NonNull LoadParams<String> params, @NonNull LoadCallback<String, FavouriteMessageSelected> callback) {

    }

    /**
     * Requests the page after the given key and passes the id of this page's last message on as
     * the next key. Any exception is swallowed without calling the callback, so no further page is
     * appended.
     */
    @Override
    public void loadAfter(@NonNull LoadParams<String> params, @NonNull final LoadCallback<String, FavouriteMessageSelected> callback) {

        try {
            String key = params.key;
            CommonResponse<ArrayList<FavouriteMessage>> response = chatService.getFavourites(key).blockingGet();
            List<FavouriteMessageSelected> messages = new ArrayList<>();
            int size = response.getData().size();
            for (int i = 0; i < size; i++) {
                messages.add(new FavouriteMessageSelected(response.getData().get(i)));
            }
            callback.onResult(messages, response.getData().get(size - 1).getFavouriteMessageId());
        } catch (Exception e) { }
    }
}
