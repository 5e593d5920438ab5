/*
 * Builds its list from fileModels in NOT_SEND, or from the message's images and then its videos in
 * SEND_MESSAGE. It selects the file whose path matches initialFile, else the first one, and loads
 * it into the large view with Glide. In NOT_SEND, each removal or addition is broadcast before the
 * local list changes. The draft text is broadcast on leaving or sending. Broadcast actions are
 * chosen by whether adminChat is set.
 */
package ru.zenmerex.sianie.ui.chats.previewAttachment;

import activitystarter.Arg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.FileModel;
import ru.zenmerex.sianie.beans.Image;
import ru.zenmerex.sianie.beans.Message;
import ru.zenmerex.sianie.beans.Video;
import ru.zenmerex.sianie.databinding.ActivityPreviewAttacmentBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.ui.favourite.FavouriteActivity;
import ru.zenmerex.sianie.utils.Utils;

/**
 * Shows attachments one at a time above a strip of all of them.
 * NOT_SEND previews the files of a message being written: deleting, adding, the draft text and
 * sending are reported back by broadcasts to ChatActivity, or to FavouriteActivity when there is
 * no chat. SEND_MESSAGE shows the images and videos of a sent message, read only.
 */
public class PreviewAttachmentActivity extends BaseActivity<ActivityPreviewAttacmentBinding>
        implements AttachmentAdapter.AttachmentsAdapterListener {

    /**
     * Request codes for onActivityResult; both gallery menu entries share RC_GET_FROM_GALLERY.
     */
    private static final int RC_GET_FROM_GALLERY = 10;
    private static final int RC_TAKE_PHOTO = 20;

    @Arg
    FromWhich fromWhich;
    @Arg
    Message message;
    @Arg
    ArrayList<FileModel> fileModels;
    @Arg
    String initialFile;
    @Arg
    String text;
    @Arg
    AdminChat adminChat;

    private final AttachmentAdapter attachmentAdapter = new AttachmentAdapter();
    private final RxPermissions permissions = new RxPermissions(this);
    /**
     * Where the camera writes the photo. It is saved in the instance state so it survives if the
     * activity is recreated while the camera app is open.
     */
    private Uri uriCamera;

    public enum FromWhich {
        NOT_SEND, SEND_MESSAGE
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            uriCamera = savedInstanceState.getParcelable("uriCamera");
        }
        binding.setOnItemClick(new ClickHandler());
        if (fromWhich == FromWhich.SEND_MESSAGE) {
            // A new list replaces any passed one, so the strip shows all images before all videos.
            fileModels = new ArrayList<>();
            for (Image image : message.getImages()) {
                fileModels.add(createFileModel(image.getOriginal(), image.getSmall(), false));
            }
            for (Video video : message.getVideos()) {
                FileModel fileModel = createFileModel(video.getLink(), video.getThumbnail(), true);
                // With the thumbnail set, onClickAttachment loads this preview image rather than
                // the video link.
                fileModel.setThumbnail(video.getThumbnail());
                fileModel.setVideoID(video.getVideoId());
                fileModel.setDurationVideo(video.getDuration());
                fileModels.add(fileModel);
            }
            // Read-only mode: the strip shows no remove buttons, and constraintLayout and the
            // delete button are hidden.
            attachmentAdapter.setNeedShowRemoveAttachment(false);
            binding.constraintLayout.setVisibility(View.GONE);
            binding.buttonDeleteAttachment.setVisibility(View.GONE);
        } else {
            binding.chatTextInput.setText(text);
        }
        attachmentAdapter.listener = this;
        attachmentAdapter.setAttachments(fileModels);
        binding.rvPreviewAttachment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvPreviewAttachment.setAdapter(attachmentAdapter);
        binding.imagePreviewAttachment.setOnClickListener(v -> openViewer());
        binding.videoPlay.setOnClickListener(v -> openViewer());

        // fileModels must hold at least one file. The loop keeps the last file whose path equals
        // initialFile; a null or unmatched initialFile keeps the first.
        FileModel initial = fileModels.get(0);
        for (FileModel fileModel : fileModels) {
            if (fileModel.getPath().equals(initialFile)) {
                initial = fileModel;
            }
        }
        onClickAttachment(initial);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriCamera", uriCamera);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_attacment;
    }

    private FileModel createFileModel(String path, String imgPreview, boolean isVideo) {
        FileModel fileModel = new FileModel();
        fileModel.setPath(path);
        fileModel.setImgPreview(imgPreview);
        fileModel.setVideo(isVideo);
        return fileModel;
    }

    /**
     * Shows the file large, a video by its thumbnail or, for a local file, its first frame.
     */
    @Override
    public void onClickAttachment(FileModel file) {
        // Selection, the bound file and the spinner are set before loading. Both listener branches
        // hide the spinner and return false, so Glide still shows the image or the error on the
        // view.
        attachmentAdapter.setSelected(file);
        binding.setFile(file);
        binding.progress.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(file.getThumbnail() != null ? file.getThumbnail() : file.getPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(binding.imagePreviewAttachment);
    }

    @Override
    public void onRemoveAttachment(FileModel file) {
        // The composer is told before the local list and adapter drop the file. With position as
        // the removed index, removing B at 1 from A,B,C selects C = fileModels[min(1, 1)], and
        // removing C at 2 selects B = fileModels[min(2, 1)].
        sendBroadcast(event(ChatActivity.DELETE_ACTION, FavouriteActivity.DELETE_FAV_ACTION).putExtra("extra", file));
        fileModels.remove(file);
        int position = attachmentAdapter.removeAttachment(file);
        // Removing the last file closes the preview through onBackPressed, which also sends the
        // draft text back.
        if (fileModels.isEmpty()) {
            onBackPressed();
        } else if (file.equals(binding.getFile())) {
            onClickAttachment(fileModels.get(Math.min(position, fileModels.size() - 1)));
        }
    }

    private void openViewer() {
        FileModel file = binding.getFile();
        // isLocal comes from the mode alone, not from the file's path.
        boolean isLocal = fromWhich == FromWhich.NOT_SEND;
        if (file.isVideo()) {
            VideoViewActivityStarter.start(this, file.getPath(), isLocal);
        } else {
            ImageViewActivityStarter.start(this, file.getPath(), isLocal, false);
        }
    }

    /**
     * The receivers are not exported, so the broadcast is limited to this app.
     */
    private Intent event(String chatAction, String favouriteAction) {
        // Chat actions are used when adminChat is set and favourite actions when it is null.
        return new Intent(adminChat != null ? chatAction : favouriteAction).setPackage(getPackageName());
    }

    private void addFile(Uri uri, boolean isVideo) {
        // The prepared file's absolute path serves as both path and preview, and no thumbnail is
        // set, so onClickAttachment loads the file itself.
        File file = Utils.prepareFile(this, uri);
        FileModel fileModel = createFileModel(file.getAbsolutePath(), file.getAbsolutePath(), isVideo);
        if (isVideo) {
            // Images and videos each use their own action and extra key.
            sendBroadcast(event(ChatActivity.ADD_VIDEO_ACTION, FavouriteActivity.ADD_VIDEO_FAV_ACTION).putExtra("addVideo", fileModel));
        } else {
            sendBroadcast(event(ChatActivity.ADD_IMAGE_ACTION, FavouriteActivity.ADD_IMAGE_FAV_ACTION).putExtra("addImage", fileModel));
        }
        fileModels.add(fileModel);
        attachmentAdapter.setAttachments(fileModels);
        onClickAttachment(fileModel);
    }

    /**
     * A gallery pick comes as one data uri or as clip data; its type is told by the uri path, as
     * in ChatActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == RC_GET_FROM_GALLERY && data != null) {
            // Clip data is checked first, and each of its uris is classified separately, so one
            // pick can mix images and videos.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    Uri uri = data.getClipData().getItemAt(i).getUri();
                    // A uri counts as video when its path contains /video, as a MediaStore path
                    // under /video/media/ does; any other uri is added as an image.
                    addFile(uri, uri.getPath().contains("/video"));
                }
            } else if (data.getData() != null) {
                addFile(data.getData(), data.getData().getPath().contains("/video"));
            }
        } else if (requestCode == RC_TAKE_PHOTO) {
            // data is not used: the photo is read from uriCamera, which was set when the camera
            // was started or restored in onCreate.
            addFile(uriCamera, false);
        }
    }

    /**
     * Leaving the preview hands the draft text back to the composer.
     */
    @Override
    public void onBackPressed() {
        if (fromWhich == FromWhich.NOT_SEND) {
            sendText();
        }
        super.onBackPressed();
    }

    private void sendText() {
        sendBroadcast(event(ChatActivity.ADD_TEXT_ACTION, FavouriteActivity.ADD_TEXT_FAV_ACTION)
                .putExtra("text", binding.chatTextInput.getText().toString()));
    }

    public class ClickHandler {

        public void onBackClick() {
            onBackPressed();
        }

        public void onDeleteClick() {
            // Delete works only in NOT_SEND; in SEND_MESSAGE the button is also hidden.
            if (fromWhich == FromWhich.NOT_SEND) {
                onRemoveAttachment(binding.getFile());
            }
        }

        public void onAttachClick(View view) {
            PopupMenu popupMenu = new PopupMenu(PreviewAttachmentActivity.this, view);
            popupMenu.inflate(R.menu.attachments_menu);
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.menu_image:
                        // Both gallery entries allow multiple selection and share one request
                        // code; each uri's type is decided later from its path.
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), RC_GET_FROM_GALLERY);
                        return true;
                    case R.id.menu_video:
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), RC_GET_FROM_GALLERY);
                        return true;
                    case R.id.menu_camera:
                        // The camera starts only if the permission is granted, and a denial does
                        // nothing. The subscription is kept in compositeDisposable.
                        compositeDisposable.add(permissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                            if (granted) {
                                // The returned uri is where the camera will write;
                                // onActivityResult reads it under RC_TAKE_PHOTO.
                                uriCamera = Utils.dispatchTakePictureIntent(PreviewAttachmentActivity.this, RC_TAKE_PHOTO);
                            }
                        }));
                        return true;
                    default:
                        return false;
                }
            });
            popupMenu.show();
        }

        /**
         * The composer takes the text first, then sends it with its attachments.
         */
        public void onSendClick() {
            sendText();
            sendBroadcast(event(ChatActivity.SEND_MESSAGE_ACTION, FavouriteActivity.SEND_FAV_MESSAGE_ACTION));
            // finish is used instead of onBackPressed, so sendText does not run a second time.
            finish();
        }
    }
}
