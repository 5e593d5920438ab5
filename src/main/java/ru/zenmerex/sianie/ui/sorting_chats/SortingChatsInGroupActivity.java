/*
 * Shows the chats of one group as a drag-sortable list and sends their new order to the server.
 * onCreate reads the tab type ordinal, the unreadFirst flag and the group id from the intent
 * extras, then picks a loader by tab type. The loader asks the view model for the group's chats
 * and observes its LiveData. Each accepted emission turns every AdminChat into a
 * ChatItemForSortingChatActivity row and builds a fresh adapter and ItemTouchHelper. Drags report
 * back through rowMoved, which turns the save button on. Saving numbers the adapter's current rows
 * by index, posts them to the chats or admin chats endpoint by tab type, and closes the screen.
 */
package ru.zenmerex.sianie.ui.sorting_chats;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.ChatItemForSortingChatActivity;
import ru.zenmerex.sianie.beans.ChatPlaceInListInfo;
import ru.zenmerex.sianie.beans.ChatPlaceInListInfoList;
import ru.zenmerex.sianie.databinding.ActivitySortingChatsInGroupBinding;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.viewmodel.SortingChatsActivityViewModel;

import timber.log.Timber;

/**
 * Implements the adapter's DragNDropListener, so the adapter starts drags through itemTouchHelper
 * and reports each move back here.
 */
public class SortingChatsInGroupActivity extends BaseActivity<ActivitySortingChatsInGroupBinding> implements SortingChatsInGroupActivityRecyclerAdapter.DragNDropListener {

    private SortingChatsActivityViewModel viewModel;

    /**
     * Created in the same observer call that sets the adapter, so it already exists by the time
     * rows are bound and their handles can be touched.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Replaced in onCreate by the type looked up from the "frgToLoad" extra.
     */
    private MainActivity.TabFragmentType currentTabFragmentType = MainActivity.TabFragmentType.CHATS;
    private boolean wasChatPositionChange = false; //был ли изменен порядок чатов
    /**
     * An empty string means no group was passed; the CHATS loader then requests nothing.
     */
    private String groupId = "";

    /**
     * Used only by the CHATS loader and handed to the adapter itself, so drags reorder this list
     * in place.
     */
    private ArrayList<ChatItemForSortingChatActivity> chatItemList = new ArrayList<>();
    /**
     * Used only by the GARDEN loader, which gives the adapter a copy, so this list keeps the order
     * the server sent.
     */
    private ArrayList<ChatItemForSortingChatActivity> gardenChatItemList = new ArrayList<>();
    private SortingChatsInGroupActivityRecyclerAdapter adapter = null;
    private UserService userService = RetrofitProvider.getUserService();

    private boolean unreadFirst = false; //отображать непрочитанные в начале списка
    /**
     * Set to true in buttonSaveSetBackground once a row has moved; onSaveClick does nothing while
     * it is false.
     */
    private boolean buttonSaveIsActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity.
        viewModel = ViewModelProviders.of(this).get(SortingChatsActivityViewModel.class);
        binding.setOnItemClick(new ClickHandler());

        // With no extras at all, the type lookup gets ordinal 0.
        int typeInt = 0;
        if (getIntent().getExtras() != null) {
            typeInt = getIntent().getExtras().getInt("frgToLoad", 0);
            unreadFirst = getIntent().getExtras().getBoolean("unreadFirst", false);
            groupId = getIntent().getExtras().getString("groupId", "");
            Timber.e("GROUPID: " + groupId);
        }
        currentTabFragmentType = MainActivity.TabFragmentType.getTabFragmentTypeByOrdinal(typeInt);
        // Loading is asynchronous, so the button is painted straight away; wasChatPositionChange
        // is still false here, so it gets the inactive look.
        setAdapter();
        buttonSaveSetBackground();
    }

    private void setAdapter() {
        // Tab types other than CHATS and GARDEN load nothing and leave the list empty.
        switch (currentTabFragmentType) {
            case CHATS:
                getChatListFromServerForChatsSetAdapter();
                break;
            case GARDEN:
                getChatListFromServerForGardenSetAdapter();
                break;
        }
    }


    private void getChatListFromServerForChatsSetAdapter() {
        if(!groupId.equals("")) {
            viewModel.getChatsFromGroupChats(groupId);
            viewModel.chatsInGroupLiveData.observe(this, adminChats -> {
                // A null or empty emission is ignored and keeps any adapter already shown. A later
                // non-empty one rebuilds the list from the emitted order, replacing any unsaved
                // drag order.
                if (adminChats != null && adminChats.size() != 0) {
                    ChatItemForSortingChatActivity customChat;
                    chatItemList.clear();
                    for (AdminChat ap : adminChats) {
                        // Group chats keep their full image list; every other chat wraps its
                        // single image path in a one-element list, which the adapter draws in its
                        // first image view.
                        if (ap.getChatType().equals("Group")) {
                            ArrayList<String> allImagesForGroup = ap.getGroupImages();
                            customChat = new ChatItemForSortingChatActivity(ap.getChatId(), ap.getTitle(), ap.getChatType(), allImagesForGroup);
                        } else {
                            ArrayList<String> imgPathList = new ArrayList<>();
                            imgPathList.add(ap.getChatImage());
                            customChat = new ChatItemForSortingChatActivity(ap.getChatId(), ap.getTitle(), ap.getChatType(), imgPathList);
                        }
                        chatItemList.add(customChat);
                    }
                    // The adapter receives chatItemList itself, not a copy.
                    adapter = new SortingChatsInGroupActivityRecyclerAdapter(this, this, chatItemList);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
                    binding.sortingChatRecyclerView.setLayoutManager(layoutManager);
                    binding.sortingChatRecyclerView.setAdapter(adapter);

                    // Each emission creates and attaches another touch helper bound to the new
                    // adapter.
                    SortingChatsInGroupTouchHelper itemTouchHelperCallback = new SortingChatsInGroupTouchHelper(adapter);
                    itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
                    itemTouchHelper.attachToRecyclerView(binding.sortingChatRecyclerView);
                }
            });

        }
    }

    /**
     * Unlike the CHATS loader, this one does not check groupId and accepts an empty list, which
     * shows an empty screen.
     */
    private void getChatListFromServerForGardenSetAdapter() {
        viewModel.getChatsFromGroupChats(groupId);
        viewModel.chatsInGroupLiveData.observe(this, adminChats -> {
            if (adminChats != null) {

                ChatItemForSortingChatActivity customChat;
                // The emitted list is copied before it is iterated.
                ArrayList<AdminChat> inputList = new ArrayList<>();
                inputList.addAll(adminChats);
                gardenChatItemList.clear();
                for (AdminChat ap : inputList) {
                    if (ap.getChatType().equals("Group")) {
                        ArrayList<String> allImagesForGroup = ap.getGroupImages();
                        customChat = new ChatItemForSortingChatActivity(ap.getChatId(), ap.getTitle(), ap.getChatType(), allImagesForGroup);
                    } else {
                        ArrayList<String> imgPathList = new ArrayList<>();
                        imgPathList.add(ap.getChatImage());
                        customChat = new ChatItemForSortingChatActivity(ap.getChatId(), ap.getTitle(), ap.getChatType(), imgPathList);
                    }
                    gardenChatItemList.add(customChat);
                }
                // The adapter gets a new list, so drags reorder inputNewList and not
                // gardenChatItemList.
                ArrayList<ChatItemForSortingChatActivity> inputNewList = new ArrayList<>();
                inputNewList.addAll(gardenChatItemList);
                Timber.e("SIZE: " + inputNewList.size());
                adapter = new SortingChatsInGroupActivityRecyclerAdapter(this, this, inputNewList);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
                binding.sortingChatRecyclerView.setLayoutManager(layoutManager);
                binding.sortingChatRecyclerView.setAdapter(adapter);

                SortingChatsInGroupTouchHelper itemTouchHelperCallback = new SortingChatsInGroupTouchHelper(adapter);
                itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
                itemTouchHelper.attachToRecyclerView(binding.sortingChatRecyclerView);
            }
        });
    }

    /**
     * Wraps the positions in a ChatPlaceInListInfoList and posts them with the "Y" argument. The
     * request runs on the io scheduler and its callbacks run on the main thread.
     */
    private void sendChatOrderToServer(ArrayList<ChatPlaceInListInfo> chatPlaceInListInfoList, boolean unreadFirstOrder) {
        ChatPlaceInListInfoList chatPlaceInListInfoListFinal = new ChatPlaceInListInfoList(chatPlaceInListInfoList);

        userService.postSettingsChatSortOrder("Y", chatPlaceInListInfoListFinal)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Void> voidResponse) {
                        // Success is only logged; the screen has usually closed already.
                        Log.d("myLog", " voidResponse.getStatus() " + voidResponse.getStatus().toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("myLog", " Throwable e " + e.toString());
                        // Uses the application context, because onSaveClick finishes the activity
                        // before this callback can run.
                        Toast.makeText(getApplicationContext(), R.string.settings_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow as sendChatOrderToServer, but it posts to the admin chat sort endpoint;
     * onSaveClick uses it for the GARDEN tab.
     */
    private void sendAdminChatOrderToServer(ArrayList<ChatPlaceInListInfo> chatPlaceInListInfoList, boolean unreadFirstOrder) {
        ChatPlaceInListInfoList chatPlaceInListInfoListFinal = new ChatPlaceInListInfoList(chatPlaceInListInfoList);

        userService.postSettingsAdminChatSortOrder("Y", chatPlaceInListInfoListFinal)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Void> voidResponse) {
                        Log.d("myLog", " voidResponse.getStatus() " + voidResponse.getStatus().toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("myLog", " Throwable e " + e.toString());
                        Toast.makeText(getApplicationContext(), R.string.settings_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Set on the binding in onCreate; the layout calls its methods from the back and save buttons.
     */
    public class ClickHandler {

        public void onBackClick() {
            Log.d("myLog", " onBackClick ");
            onBackPressed();
        }

        public void onSaveClick() {
            Log.d("myLog", " onSaveClick \n");

            // Before any row has moved, a save tap does nothing and the screen stays open.
            if (buttonSaveIsActive) {

                if (adapter != null) {
                    // This is the adapter's live list, so it already reflects every drag.
                    ArrayList<ChatItemForSortingChatActivity> outputChatItemList = adapter.getChatList();
                    ArrayList<ChatPlaceInListInfo> chatPlaceInListInfoList = new ArrayList<>();
                    // Each chat gets its list index as a string. For example, after dragging C to
                    // the top of [A, B, C] the pairs are (C, "0"), (A, "1"), (B, "2").
                    for (Integer i = 0, n = outputChatItemList.size(); i < n; i++) {
                        chatPlaceInListInfoList.add(new ChatPlaceInListInfo(outputChatItemList.get(i).getChatId(), i.toString()));
                    }
                    // Other tab types build the list but send nothing, and the screen still
                    // closes.
                    switch (currentTabFragmentType) {
                        case CHATS:
                            sendChatOrderToServer(chatPlaceInListInfoList, unreadFirst);
                            break;
                        case GARDEN:
                            sendAdminChatOrderToServer(chatPlaceInListInfoList, unreadFirst);
                            break;
                    }
                }
                // Closes the screen right after the request starts. A failed save is told by a
                // toast, which outlives the screen.
                onBackPressed();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sorting_chats_in_group;
    }

    @Override
    public void startDragNDrop(SortingChatsInGroupActivityRecyclerAdapter.SortingChatsHolder sortingChatsHolder) {
        // Hands the touched row's holder to the touch helper, which then follows the finger.
        itemTouchHelper.startDrag(sortingChatsHolder);
    }

    @Override
    public void rowMoved() {
        // Any move counts as a change, even if the row is later dragged back to its first place.
        wasChatPositionChange = true;
        buttonSaveSetBackground();
    }

    private void buttonSaveSetBackground() {
        if (wasChatPositionChange) {
            // Only this branch sets buttonSaveIsActive; nothing in this class sets it back to
            // false.
            binding.buttonSave.setBackground(getResources().getDrawable(R.drawable.ic_check_mark_button_active));
            buttonSaveIsActive = true;
        } else {
            binding.buttonSave.setBackground(getResources().getDrawable(R.drawable.ic_check_mark_button_inactive));
        }
    }

}
