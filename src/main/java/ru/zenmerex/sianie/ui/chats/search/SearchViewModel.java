/*
 * Gives SearchActivity a paged LiveData of search results for each query, built on a fresh factory
 * of SearchResultPagedDataSource.
 */
package ru.zenmerex.sianie.ui.chats.search;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.MessageSelected;

public class SearchViewModel extends AndroidViewModel {
    private String deviceId;

    LiveData<PagedList<MessageSelected>> itemPagedList;
    LiveData<PageKeyedDataSource<String, MessageSelected>> liveDataSource;

    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();

    public SearchViewModel(Application application) {
        super(application);
        // Device id read once from shared preferences and passed to every data source this model
        // creates.
        deviceId =  Storage.getDeviceID(App.getSharedPreferences());

    }

    /**
     * Each call returns a new LiveData with its own data source, so the caller stops observing the
     * previous one.
     */
    LiveData<PagedList<MessageSelected>> searchChat(String text) {

        DataSource.Factory<String, MessageSelected> factory = new DataSource.Factory<String, MessageSelected>() {
            @Override
            public DataSource<String, MessageSelected> create() {
                return new SearchResultPagedDataSource(deviceId, text);
            }
        };
        // Pages hold 5 items, and the next page is requested when the user scrolls within 10 items
        // of the end. Placeholders are off, so the list size equals the number of loaded items.
        return new LivePagedListBuilder<>(factory, new PagedList.Config.Builder()
                .setPageSize(5)
                .setPrefetchDistance(10)
                .setEnablePlaceholders(false)
                .build())
                .build();
    }
}
