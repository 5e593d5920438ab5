/*
 * Receives images or videos shared from other apps and lets the user pick the chat to send them
 * to. onCreate sorts the incoming intent into a FileType and keeps the matching URI or URI list.
 * It then loads the chat list from the view model and shows it through
 * ImageReceiverActivityRecyclerAdapter, which calls itemClick back. A group row forwards the
 * media, its kind and the group id to ImageReceiverInGroupActivity. Any other row asks
 * ChatViewModel for chat info, and the chatInfo observer then calls onClickChat, which opens the
 * chat with the media attached and finishes this screen. curFileType decides which of the four
 * media fields is read and passed on at every step.
 */
package ru.zenmerex.sianie.ui.image_receiver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.ChatItemForImageReceiverActivity;
import ru.zenmerex.sianie.beans.ChatSocket;
import ru.zenmerex.sianie.databinding.ActivityImageReceiverBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivityStarter;
import ru.zenmerex.sianie.viewmodel.ChatViewModel;
import ru.zenmerex.sianie.viewmodel.SortingChatsActivityViewModel;

public class ImageReceiverActivity extends BaseActivity<ActivityImageReceiverBinding> implements ImageReceiverActivityRecyclerAdapter.ChatItemClickListener {
    /**
     * Rows shown in the list, rebuilt on each non-empty chat list. The adapter holds this same
     * list object, so clearing it also empties the adapter's data until the new adapter is set.
     */
    private ArrayList<ChatItemForImageReceiverActivity> chatItemList = new ArrayList<>();
    Intent curIntent;
    private ImageReceiverActivityRecyclerAdapter adapter = null;

    SortingChatsActivityViewModel viewModel; //ViewModel для показа списка чатов
    /**
     * Fetches full chat info for a tapped non-group chat; its chatInfo LiveData is what drives
     * onClickChat.
     */
    private ChatViewModel chatViewModel;


    private ArrayList<MultipartBody.Part> partsImage = new ArrayList<>();
    private ArrayList<MultipartBody.Part> partsVideo = new ArrayList<>();

    private static final int PARAMETRES_IMAGE_MAX_SIZE = 1024;

    /**
     * Only the one of imageUri, imageUriList, videoUri and videoUriList that matches curFileType
     * is filled; the other three stay null.
     */
    private Uri imageUri;
    private ArrayList<Uri> imageUriList;

    private Uri videoUri;
    private ArrayList<Uri> videoUriList;


    /**
     * Kind of shared media. It stays NON when the intent has no type, has a type not starting with
     * image/ or video/, or has an action other than ACTION_SEND and ACTION_SEND_MULTIPLE.
     */
    private FileType curFileType = FileType.NON;


    /**
     * Kinds of shared media. The ordinal is passed between activities under FILE_TYPE_ORDINAL_KEY
     * and mapped back with getFileTypeByOrdinal, so both sides depend on this constant order.
     */
    enum FileType {
        NON,
        SINGLE_IMAGE,
        MULTIPLE_IMAGE,
        SINGLE_VIDEO,
        MULTIPLE_VIDEO;

        /**
         * Maps an ordinal back to its constant by scanning values(); an ordinal with no constant
         * gives NON. For example 2 gives MULTIPLE_IMAGE and 7 gives NON.
         */
        static FileType getFileTypeByOrdinal(int ordinal) {
            FileType fileType = NON;

            for (FileType type : FileType.values()) {
                if (type.ordinal() == ordinal) {
                    fileType = type;
                }
            }


            return fileType;
        }
    }
    /**
     * Extra keys read back by ImageReceiverInGroupActivity. Each media kind travels under its own
     * key, so the receiver reads only the key that matches the file type ordinal.
     */
    public static final String IMAGE_URI_KEY = "receivedImageUri";
    public static final String IMAGE_URI_LIST_KEY = "receivedImageUriList";

    public static final String VIDEO_URI_KEY = "receivedVideoUri";
    public static final String VIDEO_URI_LIST_KEY = "receivedVideoUriList";

    public static final String FILE_TYPE_ORDINAL_KEY = "fileTypeOrdinal";

    public static final String GROUP_ID_KEY = "groupId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//получем интент от системы и проверяем его
        curIntent = getIntent();
        // Both view models are obtained before the intent is parsed because the chat list request
        // below uses viewModel and the observer below uses chatViewModel.
        viewModel = ViewModelProviders.of(this).get(SortingChatsActivityViewModel.class);
        chatViewModel = ViewModelProviders.of(this).get(ChatViewModel.class);
        if (curIntent != null) {//если есть данные
            Log.d("myLog", "curIntent " + curIntent);
            String action = curIntent.getAction();
            Log.d("myLog", "action " + action);
            String type = curIntent.getType();
            Log.d("myLog", "type " + type);
            if (type != null) {
                // Single and multiple items are told apart by the action: the stream extra is one
                // Uri for ACTION_SEND and a Uri list for ACTION_SEND_MULTIPLE. For example, type
                // image/jpeg with ACTION_SEND gives SINGLE_IMAGE.
                if (type.startsWith("image/")) {
                    if (Intent.ACTION_SEND.equals(action)) {
                        curFileType = FileType.SINGLE_IMAGE;
                        imageUri = curIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                    } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
                        curFileType = FileType.MULTIPLE_IMAGE;
                        imageUriList = curIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                    }
                }

                // Checked separately from the image branch; a type cannot start with both
                // prefixes, so at most one branch sets curFileType.
                if (type.startsWith("video/")) {
                    if (Intent.ACTION_SEND.equals(action)) {
                        videoUri = curIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                        curFileType = FileType.SINGLE_VIDEO;
                    } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
                        videoUriList = curIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                        curFileType = FileType.MULTIPLE_VIDEO;
                    }
                }
            }
            // The chat list is requested even when curFileType is NON, so a chat can still be
            // picked; onClickChat then starts nothing and only finishes.
            getChatListFromServerForChatsSetAdapter();//метод получения списка чатов + заполнение адаптера
        }

        // Reacts to chat info requested in itemClick for a non-group row; null values are ignored.
        chatViewModel.chatInfo.observe(this, chatInfo -> {
            if (chatInfo != null) {
                onClickChat(new ChatSocket(chatInfo));
            }
        });

    }


    /**
     * Opens the chosen chat with the shared media, after storing the chat's group id in App. The
     * seventh to tenth startWithFlags arguments hold single image, image list, single video and
     * video list, and only the slot matching curFileType is non-null. With NON no case matches, so
     * no chat is started and the activity just finishes.
     */
    public void onClickChat(ChatSocket item) {
        App.setCurrentGroupID(item.getAdminChat().getGroupId());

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
        // Finishing keeps this chooser out of the back stack once a chat has been chosen.
        finish();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Requests the chat list and renders each non-empty delivery. Group chats bring their list of
     * group images, and other chats wrap their single chat image in a one-item list, so every row
     * gets a list. A null or empty delivery leaves the current rows in place. Each non-empty
     * delivery builds a new adapter and layout manager rather than notifying the old adapter.
     */
    private void getChatListFromServerForChatsSetAdapter() {
        viewModel.getChats();

        viewModel.chatsLiveData.observe(this, adminChatList -> {
            if ((adminChatList != null) && (adminChatList.size() != 0)) {
                chatItemList.clear();
                for (AdminChat adminChat : adminChatList) {
                    ChatItemForImageReceiverActivity chatItemForImageReceiverActivity;
                    // The type string "Group" kept in the row is what itemClick later checks to
                    // choose between entering the group and opening the chat.
                    if (adminChat.getChatType().equals("Group")) {
                        ArrayList<String> imageList = adminChat.getGroupImages();
                        chatItemForImageReceiverActivity = new ChatItemForImageReceiverActivity(
                                adminChat.getChatId(),
                                adminChat.getTitle(),
                                adminChat.getChatType(),
                                imageList);
                    } else {
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(adminChat.getChatImage());
                        chatItemForImageReceiverActivity = new ChatItemForImageReceiverActivity(
                                adminChat.getChatId(),
                                adminChat.getTitle(),
                                adminChat.getChatType(),
                                imageList);
                    }
                    chatItemList.add(chatItemForImageReceiverActivity);
                }
                adapter = new ImageReceiverActivityRecyclerAdapter(this, chatItemList);
                adapter.setChatItemClickListener(this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                binding.sortingChatRecyclerView.setLayoutManager(layoutManager);
                binding.sortingChatRecyclerView.setAdapter(adapter);
            }
        });
    }


    /**
     * Routes a tapped row. A group opens ImageReceiverInGroupActivity with the group id, the media
     * under the key matching curFileType, and the ordinal; this activity stays on the back stack.
     * Any other chat calls getChatInfo, whose result reaches onClickChat through the chatInfo
     * observer.
     */
    @Override
    public void itemClick(ChatItemForImageReceiverActivity chatItem) {
        Log.d("myLog", "itemClick ImageReceiverActivity");

        if (chatItem.getType().equals("Group")) {
            Intent intent = new Intent(this, ImageReceiverInGroupActivity.class);
            intent.putExtra(GROUP_ID_KEY, chatItem.getChatId());

            switch (curFileType) {
                case SINGLE_IMAGE: {
                    intent.putExtra(IMAGE_URI_KEY, imageUri);
                    break;
                }
                case MULTIPLE_IMAGE: {
                    intent.putExtra(IMAGE_URI_LIST_KEY, imageUriList);
                    break;
                }
                case SINGLE_VIDEO: {
                    intent.putExtra(VIDEO_URI_KEY, videoUri);
                    break;
                }
                case MULTIPLE_VIDEO: {
                    intent.putExtra(VIDEO_URI_LIST_KEY, videoUriList);
                    break;
                }
            }
            // The ordinal is added for every type, including NON, so the receiver knows which URI
            // key to read; for NON it reads none.
            intent.putExtra(FILE_TYPE_ORDINAL_KEY, curFileType.ordinal());

            startActivity(intent);
        } else {
            chatViewModel.getChatInfo(chatItem.getChatId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_receiver;
    }
}
