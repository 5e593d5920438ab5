/*
 * Second step of the share flow: lists the chats inside one group and sends the shared media to
 * the chat the user picks. onCreate reads the group id, the file type ordinal and the one URI
 * extra that matches it from the intent built by itemClick. It then loads the group's chats. A
 * nested group opens another instance of this same activity with the same extras, and a plain chat
 * goes through ChatViewModel's chatInfo observer to onClickChat, which starts the chat with the
 * media and finishes. ClickHandler gives the layout a back action.
 */
package ru.zenmerex.sianie.ui.image_receiver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.ChatItemForImageReceiverActivity;
import ru.zenmerex.sianie.beans.ChatSocket;
import ru.zenmerex.sianie.databinding.ActivityImageReceiverInGroupBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivityStarter;
import ru.zenmerex.sianie.viewmodel.ChatViewModel;
import ru.zenmerex.sianie.viewmodel.SortingChatsActivityViewModel;

import timber.log.Timber;

public class ImageReceiverInGroupActivity extends BaseActivity<ActivityImageReceiverInGroupBinding> implements ImageReceiverInGroupActivityRecyclerAdapter.ChatItemClickListener {
    /**
     * Empty means no group id was passed; then no chats are requested and the list stays empty.
     */
    private String groupId = "";

    private ArrayList<ChatItemForImageReceiverActivity> chatItemList = new ArrayList<>();
    Intent curIntent;
    private ImageReceiverInGroupActivityRecyclerAdapter adapter = null;

    private SortingChatsActivityViewModel viewModel; //ViewModel для показа списка чатов
    /**
     * Its chatInfo LiveData carries the info for a tapped non-group chat to onClickChat.
     */
    private ChatViewModel chatViewModel;


    /**
     * Only the field matching curFileType is read from the intent; the other three stay null.
     */
    private Uri imageUri;
    private ArrayList<Uri> imageUriList;

    private Uri videoUri;
    private ArrayList<Uri> videoUriList;


    /**
     * Starts as NON and is replaced from the ordinal extra in onCreate; while it is NON, all four
     * media fields stay null.
     */
    private ImageReceiverActivity.FileType curFileType = ImageReceiverActivity.FileType.NON;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(SortingChatsActivityViewModel.class);
        chatViewModel = ViewModelProviders.of(this).get(ChatViewModel.class);
        // The handler is passed to the layout binding so the layout can call onBackClick.
        ClickHandler handler = new ClickHandler();
        binding.setOnItemClick(handler);

//получем интент и проверяем его
        curIntent = getIntent();
        if (curIntent != null) {//если есть данные
            // The extras bundle is used without a null check, so this activity must be started
            // with extras such as those put by itemClick.
            Bundle arguments = getIntent().getExtras();
            groupId = arguments.getString(ImageReceiverActivity.GROUP_ID_KEY, "");

            // A missing ordinal defaults to 0, which getFileTypeByOrdinal maps to NON; an ordinal
            // of 4, for example, becomes MULTIPLE_VIDEO.
            curFileType = ImageReceiverActivity.FileType.getFileTypeByOrdinal(curIntent.getIntExtra(ImageReceiverActivity.FILE_TYPE_ORDINAL_KEY, 0));

            // Each file type reads only its own key, matching the key the sender chose for that
            // same type.
            switch (curFileType) {
                case SINGLE_IMAGE: {
                    imageUri = curIntent.getParcelableExtra(ImageReceiverActivity.IMAGE_URI_KEY);
                    break;
                }
                case MULTIPLE_IMAGE: {
                    imageUriList = curIntent.getParcelableArrayListExtra(ImageReceiverActivity.IMAGE_URI_LIST_KEY);
                    break;
                }
                case SINGLE_VIDEO: {
                    videoUri = curIntent.getParcelableExtra(ImageReceiverActivity.VIDEO_URI_KEY);
                    break;
                }
                case MULTIPLE_VIDEO: {
                    videoUriList = curIntent.getParcelableArrayListExtra(ImageReceiverActivity.VIDEO_URI_LIST_KEY);
                    break;
                }
            }
        }

        // Registered before the chat list loads, so info requested in itemClick for a plain chat
        // leads to onClickChat; null values are ignored.
        chatViewModel.chatInfo.observe(this, chatInfo -> {
            if (chatInfo != null) {
                onClickChat(new ChatSocket(chatInfo));
            }
        });

        getChatListFromServerForChatsSetAdapter();
    }


    /**
     * Requests the chats of groupId and renders each non-empty delivery. Group chats bring their
     * group image list, and other chats a one-item list holding their chat image. A null or empty
     * delivery keeps the current rows. Each non-empty delivery clears chatItemList and installs a
     * new adapter and layout manager.
     */
    private void getChatListFromServerForChatsSetAdapter() {
        Log.d("myLog", " getChatListFromServerGardenViewModel ");
        if (!groupId.equals("")) {

            viewModel.getChatsFromGroupChats(groupId);

            viewModel.chatsInGroupLiveData.observe(this, adminChatList -> {
                Log.d("myLog", " adminChatList =  " + adminChatList);
                if ((adminChatList != null) && (adminChatList.size() != 0)) {
                    chatItemList.clear();
                    for (AdminChat adminChat : adminChatList) {
                        Log.d("myLog", " adminChat.getChatType() =  " + adminChat.getChatType());
                        ChatItemForImageReceiverActivity chatItemForImageReceiverActivity;
                        if (adminChat.getChatType().equals("Group")) {
                            ArrayList<String> imageList = adminChat.getGroupImages();
                            // Calling toString here means getGroupImages must return a non-null
                            // list for group chats.
                            Log.d("myLog", " imageList " + imageList.toString());

                            chatItemForImageReceiverActivity = new ChatItemForImageReceiverActivity(
                                    adminChat.getChatId(),
                                    adminChat.getTitle(),
                                    adminChat.getChatType(),
                                    imageList);
                        } else {
                            ArrayList<String> imageList = new ArrayList<>();
                            imageList.add(adminChat.getChatImage());
                            Log.d("myLog", " imageList " + imageList.toString());

                            chatItemForImageReceiverActivity = new ChatItemForImageReceiverActivity(
                                    adminChat.getChatId(),
                                    adminChat.getTitle(),
                                    adminChat.getChatType(),
                                    imageList);
                        }
                        chatItemList.add(chatItemForImageReceiverActivity);
                    }
                    adapter = new ImageReceiverInGroupActivityRecyclerAdapter(this, chatItemList);
                    adapter.setChatItemClickListener(this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    binding.sortingChatRecyclerView.setLayoutManager(layoutManager);
                    binding.sortingChatRecyclerView.setAdapter(adapter);
                }
            });
        }
    }


    /**
     * Opens the chosen chat with the shared media, after storing the chat's group id in App. The
     * seventh to tenth startWithFlags arguments hold single image, image list, single video and
     * video list. The case for curFileType fills its own slot and leaves the rest null. With NON
     * no chat is started and the activity only finishes.
     */
    public void onClickChat(ChatSocket item) {
        App.setCurrentGroupID(item.getAdminChat().getGroupId());
        Timber.e(item.getAdminChat().getChatId());
        switch (curFileType) {
            case SINGLE_IMAGE: {
                ChatActivityStarter.startWithFlags(binding.getRoot().getContext(),
                        item.getAdminChat(),
                        null,
                        item.getAdminChat().getUnreadMessages(),
                        false,
                        item.getAdminChat().getChatId(),
                        imageUri,
                        null,
                        null,
                        null,
                        true,
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                );
                break;
            }
            case MULTIPLE_IMAGE: {
                ChatActivityStarter.startWithFlags(binding.getRoot().getContext(),
                        item.getAdminChat(),
                        null,
                        item.getAdminChat().getUnreadMessages(),
                        false,
                        item.getAdminChat().getChatId(),
                        null,
                        imageUriList,
                        null,
                        null,
                        true,
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                );
                break;
            }
            case SINGLE_VIDEO: {
                ChatActivityStarter.startWithFlags(binding.getRoot().getContext(),
                        item.getAdminChat(),
                        null,
                        item.getAdminChat().getUnreadMessages(),
                        false,
                        item.getAdminChat().getChatId(),
                        null,
                        null,
                        videoUri,
                        null,
                        true,
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                );
                break;
            }
            case MULTIPLE_VIDEO: {
                ChatActivityStarter.startWithFlags(binding.getRoot().getContext(),
                        item.getAdminChat(),
                        null,
                        item.getAdminChat().getUnreadMessages(),
                        false,
                        item.getAdminChat().getChatId(),
                        null,
                        null,
                        null,
                        videoUriList,
                        true,
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                );
                break;
            }
        }
        // Finishing keeps this group chooser out of the back stack once a chat has been chosen.
        finish();

    }

    /**
     * Target for the layout's data binding; onBackClick does the same as the system back action.
     */
    public class ClickHandler {
        public void onBackClick() {
            Log.d("myLog", " onBackClick ");
            onBackPressed();
        }
    }

    /**
     * Routes a tapped row. A group opens a new ImageReceiverInGroupActivity for that group,
     * forwarding the media under the key for curFileType plus the ordinal, so groups can be
     * entered to any depth while earlier screens stay on the back stack. Any other chat calls
     * getChatInfo and continues in onClickChat through the observer.
     */
    @Override
    public void itemClick(ChatItemForImageReceiverActivity chatItem) {
        Log.d("myLog", "itemClick ImageReceiverInGroupActivity");

        if (chatItem.getType().equals("Group")) {
            Intent intent = new Intent(this, ImageReceiverInGroupActivity.class);
            intent.putExtra(ImageReceiverActivity.GROUP_ID_KEY, chatItem.getChatId());

            switch (curFileType) {
                case SINGLE_IMAGE: {
                    intent.putExtra(ImageReceiverActivity.IMAGE_URI_KEY, imageUri);
                    break;
                }
                case MULTIPLE_IMAGE: {
                    intent.putExtra(ImageReceiverActivity.IMAGE_URI_LIST_KEY, imageUriList);
                    break;
                }
                case SINGLE_VIDEO: {
                    intent.putExtra(ImageReceiverActivity.VIDEO_URI_KEY, videoUri);
                    break;
                }
                case MULTIPLE_VIDEO: {
                    intent.putExtra(ImageReceiverActivity.VIDEO_URI_LIST_KEY, videoUriList);
                    break;
                }
            }

            // Added for every type, including NON, so the next instance reads the same kind of
            // media.
            intent.putExtra(ImageReceiverActivity.FILE_TYPE_ORDINAL_KEY, curFileType.ordinal());

            startActivity(intent);
        } else {
            chatViewModel.getChatInfo(chatItem.getChatId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_receiver_in_group;
    }
}
