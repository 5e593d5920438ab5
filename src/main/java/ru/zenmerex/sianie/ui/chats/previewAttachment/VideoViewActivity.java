/*
 * Plays one video, given as a path or a URL, with ExoPlayer inside the binding's PlayerView.
 * onCreate calls showVideo. showVideo builds the player, picks a file or network source from
 * isLocal, registers the activity as the player's event listener and starts playback. The
 * lifecycle methods share the player field: onPause stops playback without freeing the player, and
 * onDestroy releases it. Of the listener callbacks, only onPlayerError acts; it shows a dialog
 * whose OK button closes the activity.
 */
package ru.zenmerex.sianie.ui.chats.previewAttachment;

import activitystarter.Arg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.databinding.ActivityVideoViewBinding;
import ru.zenmerex.sianie.ui.BaseActivity;

public class VideoViewActivity extends BaseActivity<ActivityVideoViewBinding> implements ExoPlayer.EventListener {
    /**
     * Path or URL of the video; VideoViewActivityStarter.fill copies it from the launching
     * intent's extras.
     */
    @Arg
    String url;
    /**
     * When true, url is read as a filesystem path; otherwise it is parsed as a URI.
     */
    @Arg
    boolean isLocal;
    /**
     * Created in showVideo and kept for the activity's lifetime so that onPause and onDestroy can
     * reach it.
     */
    SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showVideo();
    }

    /**
     * Builds and starts the player. Adaptive track selection with a default bandwidth meter lets
     * the player choose among tracks by measured throughput. The source is progressive, so the
     * media is read as one file rather than as a segmented stream.
     */
    private void showVideo() {
        binding.videoView.setVisibility(View.VISIBLE);
        String url = this.url;
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(binding.getRoot().getContext(), new DefaultRenderersFactory(binding.getRoot().getContext())).setTrackSelector(trackSelector).setLoadControl(new DefaultLoadControl()).setBandwidthMeter(bandwidthMeter).build();
        PlayerView videoView = binding.videoView;
        videoView.setPlayer(player);
        // Keeps the display awake while the player view is shown, so a screen timeout does not cut
        // off a long video.
        videoView.setKeepScreenOn(true);
        // Sources from this factory handle both file and network URIs, and network requests send a
        // user agent built from the app and the name "ExoPlayer".
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(VideoViewActivity.this, Util.getUserAgent(VideoViewActivity.this, "ExoPlayer"));
        ProgressiveMediaSource mediaSource;
        if (isLocal) {
            Uri mp4VideoUri = Uri.fromFile(new File(url));
            mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(mp4VideoUri);
        } else {
            mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(url));
        }
        // The listener is registered before prepare, so a failure while loading the source still
        // reaches onPlayerError.
        player.addListener(this);
        player.prepare(mediaSource);
        videoView.requestFocus();
        // Playback begins as soon as enough media is buffered.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses but keeps the player; in this class only showVideo sets playWhenReady to true.
        if (null != player) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Any playback error, whether from the network or from decoding, shows a dialog. Pressing
        // OK dismisses it and finishes the activity, which returns the user to the previous
        // screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(VideoViewActivity.this);
        builder.setTitle("Could not able to stream video");
        builder.setMessage("It seems that something is going wrong.\nPlease try again.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                VideoViewActivity.this.finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The remaining EventListener callbacks are left empty, so this screen reacts only to errors.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_view;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekProcessed() {
    }
    @Override
       protected void onDestroy() {
        super.onDestroy();
        // Frees the player's decoders and buffers; the player must not be used after this.
        player.release();
    }

}
