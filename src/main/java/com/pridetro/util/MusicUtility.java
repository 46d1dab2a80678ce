/*
 * Drives a floating mini player that an activity shows while MusicPlaybackService has a player.
 * initializeMusicPlaybackListener registers this object as a lifecycle observer. On create it
 * builds the service connection and a local receiver for "music.session.terminated", on start it
 * binds to the service, on stop it detaches from the player and unbinds, and on destroy it
 * unregisters the receiver. checkMusicPlayback runs on create, start, resume and service
 * connection; it positions the indicator and, when a player exists, shows the layer, wires every
 * button to onClick and hides the floating ad. Player callbacks keep the icon, song label and skip
 * buttons current, while two scale animations open and close the button row.
 */
package com.pridetro.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicSong;
import com.pridetro.music.MusicPlaybackService;
import com.pridetro.ui.AlbumDetailsScreen;
import com.pridetro.ui.PlaylistDetailsScreen;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.textview.MaterialTextView;

import java.util.Locale;

/**
 * One instance belongs to one activity and reads every view through that activity's findViewById.
 */
public final class MusicUtility implements Animation.AnimationListener, Player.Listener, LifecycleObserver, View.OnClickListener {
    private ScaleAnimation openAnimation = null;
    private ScaleAnimation closeAnimation = null;

    private AppCompatActivity parent = null;
    private ServiceConnection serviceConnection = null;
    private MusicPlaybackService playbackService = null;
    private BroadcastReceiver musicTerminationReceiver = null;
    private static final int ANIMATION_DURATION = 300;

    public MusicUtility(AppCompatActivity theParent) {
        this.parent = theParent;

        // Scales the button row horizontally from zero to full width over 300 ms, pivoting on its
        // right edge and vertical centre, so it grows leftward out of the indicator button.
        this.openAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.openAnimation.setDuration(ANIMATION_DURATION);

        this.openAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the row has finished opening, the indicator button is hidden so only the
                // expanded controls remain.
                AppCompatImageButton indicator = (AppCompatImageButton) parent.findViewById(R.id.musicPlayingIndicatorButton);
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The reverse scale shrinks the row into its right edge; this object is its listener, so
        // onAnimationEnd hides the row and brings the indicator back.
        this.closeAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.closeAnimation.setDuration(ANIMATION_DURATION);
        this.closeAnimation.setAnimationListener(this);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LinearLayout layout = (LinearLayout) this.parent.findViewById(R.id.musicPlaybackButtonsLayer);

        if (layout != null)
            layout.setVisibility(View.GONE);

        AppCompatImageButton indicator = (AppCompatImageButton) this.parent.findViewById(R.id.musicPlayingIndicatorButton);
        // Runs after the close animation, making the indicator the only visible control again.
        indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void initializeMusicPlaybackListener() {
        // LifecycleRegistry replays the events the observer missed, so calling this after onCreate
        // still delivers ON_CREATE, and it always comes before ON_START, whose bind needs the
        // connection built there.
        this.parent.getLifecycle().addObserver(this);
    }

    private void initializeMusicServiceConnection() {
        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                MusicPlaybackService.MusicPlaybackServiceBinder serviceBinder = (MusicPlaybackService.MusicPlaybackServiceBinder) binder;
                playbackService = serviceBinder.getService();

                LogUtil.d("Movies.MusicUtility.initializeMusicServiceConnection", "Connected to music playback service");

                // Binding completes asynchronously, so this is the first point where the service
                // is known; earlier checks returned before showing the layer.
                checkMusicPlayback();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onActivityCreated() {

        LogUtil.d("Movies.MusicUtility.onActivityCreated", "LifecycleObserver onActivityCreated");

        this.initializeMusicServiceConnection();

        this.musicTerminationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onMusicStopped();
            }
        };

        // Registered on the local broadcast manager, so only broadcasts from inside the app hide
        // the layer.
        LocalBroadcastManager.getInstance(this.parent).registerReceiver(this.musicTerminationReceiver, new IntentFilter("music.session.terminated"));
        this.checkMusicPlayback();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onActivityDestroyed() {

        LogUtil.d("Movies.MusicUtility.onActivityDestroyed", "LifecycleObserver onActivityDestroyed");

        if (this.musicTerminationReceiver != null) {
            LocalBroadcastManager.getInstance(this.parent).unregisterReceiver(this.musicTerminationReceiver);
            this.musicTerminationReceiver = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onActivityStarted() {

        LogUtil.d("Movies.MusicUtility.onActivityStarted", "LifecycleObserver onActivityStarted");

        Intent bindIntent = new Intent(this.parent, MusicPlaybackService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The connection callback
        // arrives later, so the check right after binding can only use a service kept from an
        // earlier connection.
        this.parent.bindService(bindIntent, this.serviceConnection, Context.BIND_IMPORTANT | Context.BIND_AUTO_CREATE);

        LogUtil.d("Movies.MusicUtility.onActivityStarted", "Bound to music player service");
        this.checkMusicPlayback();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onActivityStopped() {

        LogUtil.d("Movies.MusicUtility.onActivityStopped", "LifecycleObserver onActivityStopped");

        // The player outlives the activity, so this object is removed as its listener before
        // unbinding; otherwise player events would keep reaching a stopped activity's views.
        if (this.serviceConnection != null && this.playbackService != null && this.playbackService.getPlayer() != null)
            this.playbackService.getPlayer().removeListener(this);

        this.parent.unbindService(this.serviceConnection);
        LogUtil.d("Movies.MusicUtility.onActivityStopped", "Unbound from music player service");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onActivityResumed() {

        LogUtil.d("Movies.MusicUtility.onActivityResumed", "LifecycleObserver onActivityResumed");
        this.checkMusicPlayback();
    }

    private void checkMusicPlayback() {

        LinearLayout layer = this.parent.findViewById(R.id.musicPlayingIndicatorLayer);

        if (layer == null)
            return;

        // The layer starts hidden and is shown only once a player is confirmed, so every early
        // return below leaves it hidden.
        layer.setVisibility(View.GONE);

        DisplayMetrics metrics = new DisplayMetrics();
        this.parent.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The indicator is indented by 20% of the screen width, for example 216 px on a 1080 px
        // wide display.
        int padding = (20 * metrics.widthPixels) / 100;
        LinearLayout innerLayer = this.parent.findViewById(R.id.musicPlayingIndicatorRoot);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) innerLayer.getLayoutParams();
        params.setMarginStart(padding);
        innerLayer.setLayoutParams(params);

        if (this.serviceConnection == null)
            return;

        if (this.playbackService == null)
            return;

        SimpleExoPlayer theMusicPlayer = this.playbackService.getPlayer();

        if (theMusicPlayer == null) {
            layer.setVisibility(View.GONE);
            return;
        }

        /**
         * SHOW THE FLOATING PLAYBACK CONTROLS.
         */

        theMusicPlayer.addListener(this);

        // The floating ad layer is hidden whenever the player layer is shown.
        ConstraintLayout adWrapper = (ConstraintLayout) this.parent.findViewById(R.id.floatingAdLayer);

        if (adWrapper != null)
            adWrapper.setVisibility(View.GONE);

        layer.setVisibility(View.VISIBLE);

        AppCompatImageButton imgButton = (AppCompatImageButton) this.parent.findViewById(R.id.musicPlayingIndicatorButton);
        imgButton.setOnClickListener(this);

        AppCompatImageButton playOrPauseButton = (AppCompatImageButton) this.parent.findViewById(R.id.musicPlaybackLayerPlayOrPauseButton);
        // The initial icon matches the player's current state; onPlayWhenReadyChanged keeps it in
        // step afterwards.
        playOrPauseButton.setImageResource((theMusicPlayer.getPlayWhenReady() ? R.drawable.pause_music_floating_icon : R.drawable.play_music_floating_icon)); // Change the icon as necessary.
        playOrPauseButton.setOnClickListener(this);

        AppCompatImageButton closeMusicLayer = (AppCompatImageButton) this.parent.findViewById(R.id.closeMusicPlaybackLayerButton);
        closeMusicLayer.setOnClickListener(this);

        AppCompatImageButton prevSongButton = (AppCompatImageButton) this.parent.findViewById(R.id.musicPlaybackLayerSkipPreviousButton);
        prevSongButton.setOnClickListener(this);
        prevSongButton.setVisibility(theMusicPlayer.hasPrevious() ? View.VISIBLE : View.GONE);

        AppCompatImageButton nextSongButton = (AppCompatImageButton) this.parent.findViewById(R.id.musicPlaybackLayerSkipNextButton);
        nextSongButton.setOnClickListener(this);
        nextSongButton.setVisibility(theMusicPlayer.hasNext() ? View.VISIBLE : View.GONE);

        AppCompatImageButton stopMusicButton = (AppCompatImageButton) this.parent.findViewById(R.id.musicPlaybackLayerStopMusicButton);
        stopMusicButton.setOnClickListener(this);

        AppCompatImageButton backToAlbumButton = (AppCompatImageButton) this.parent.findViewById(R.id.musicPlaybackLayerBackToAlbumButton);
        backToAlbumButton.setOnClickListener(this);

        MaterialTextView songLabel = this.parent.findViewById(R.id.currentSongDescriptionLabel);
        // The label reads "song name - album name", taken from the service's current song and
        // album.
        String songDescription = String.format(Locale.US, "%s - %s", this.playbackService.getCurrentPlayingSong().getSongName(), this.playbackService.getCurrentMusicAlbum().getAlbumName());

        songLabel.setText(songDescription);
    }

    @Override
    public void onClick(View view) {
        // All mini player buttons share this listener, and the view id picks the handler.
        int viewID = view.getId();

        if (viewID == R.id.musicPlayingIndicatorButton)
            this.onMusicPlayerIndicatorClicked();
        else if (viewID == R.id.closeMusicPlaybackLayerButton)
            this.onCloseMusicPlayerIndicatorClicked();
        else if (viewID == R.id.musicPlaybackLayerPlayOrPauseButton)
            this.onPlayOrPauseClicked();
        else if (viewID == R.id.musicPlaybackLayerSkipPreviousButton)
            this.onSkipPreviousClicked();
        else if (viewID == R.id.musicPlaybackLayerSkipNextButton)
            this.onSkipNextClicked();
        else if (viewID == R.id.musicPlaybackLayerStopMusicButton)
            this.onStopMusicClicked();
        else if (viewID == R.id.musicPlaybackLayerBackToAlbumButton)
            this.onBackToAlbumClicked();
    }

    private void onStopMusicClicked() {

        // Each control handler first checks that the service is bound and still has a player.
        if (this.serviceConnection == null || this.playbackService == null || this.playbackService.getPlayer() == null)
            return;

        this.playbackService.releasePlayer();
        // Passing true also removes the service's notification when it leaves the foreground.
        this.playbackService.stopForeground(true);

        LinearLayout layer = this.parent.findViewById(R.id.musicPlayingIndicatorLayer);
        layer.setVisibility(View.GONE);

        return;
    }

    private void onSkipPreviousClicked() {

        if (this.serviceConnection == null || this.playbackService == null || this.playbackService.getPlayer() == null)
            return;

        SimpleExoPlayer theMusicPlayer = this.playbackService.getPlayer();

        // Seeks only when an earlier item exists; the media notification is refreshed either way.
        if (theMusicPlayer.hasPreviousWindow()) // Is there a previous song?
            theMusicPlayer.seekToPreviousWindow();

        this.playbackService.updateMediaNotification();
    }

    private void onSkipNextClicked() {

        if (this.serviceConnection == null || this.playbackService == null || this.playbackService.getPlayer() == null)
            return;

        SimpleExoPlayer theMusicPlayer = this.playbackService.getPlayer();

        if (theMusicPlayer.hasNextWindow()) // Is there a next song?
            theMusicPlayer.seekToNextWindow();

        this.playbackService.updateMediaNotification();
    }

    private void onPlayOrPauseClicked() {

        if (this.serviceConnection == null || this.playbackService == null || this.playbackService.getPlayer() == null)
            return;

        SimpleExoPlayer theMusicPlayer = this.playbackService.getPlayer();

        // Flipping playWhenReady toggles between playing and paused, which fires
        // onPlayWhenReadyChanged to swap the icon.
        boolean shouldPlayWhenReady = !theMusicPlayer.getPlayWhenReady();
        theMusicPlayer.setPlayWhenReady(shouldPlayWhenReady);

        this.playbackService.updateMediaNotification();

        return;
    }

    private void onCloseMusicPlayerIndicatorClicked() {
        LinearLayout buttonsLayer = (LinearLayout) this.parent.findViewById(R.id.musicPlaybackButtonsLayer);
        // Only the animation runs here; its end callback hides the row and shows the indicator.
        buttonsLayer.startAnimation(this.closeAnimation);
    }

    private void onMusicPlayerIndicatorClicked() {

        LinearLayout buttonsLayer = (LinearLayout) this.parent.findViewById(R.id.musicPlaybackButtonsLayer);

        if (buttonsLayer == null)
            return;

        int visibility = buttonsLayer.getVisibility();

        // A hidden row is made visible before it animates open; a visible row animates closed; an
        // INVISIBLE row is left as it is.
        switch (visibility) {
            case View.GONE:
                buttonsLayer.setVisibility(View.VISIBLE);
                buttonsLayer.startAnimation(this.openAnimation);
                break;
            case View.VISIBLE:
                buttonsLayer.startAnimation(this.closeAnimation);
                break;
            default:
                break;
        }
    }

    private void onBackToAlbumClicked() {

        MusicAlbum currentAlbum = this.playbackService.getCurrentMusicAlbum();
        Intent viewAlbumIntent = new Intent();

        // A plain album opens its details screen with the album id, and a playlist opens the
        // playlist screen with the playlist id.
        if (!currentAlbum.isPlayList())
            viewAlbumIntent = viewAlbumIntent.setClass(this.parent, AlbumDetailsScreen.class)
                    .putExtra("music-album", currentAlbum.getAlbumID());
        else
            viewAlbumIntent = viewAlbumIntent.setClass(this.parent, PlaylistDetailsScreen.class)
                    .putExtra("music-playlist", currentAlbum.getPlayListID());

        // Zero transition resources suppress the switch animation, and finishing this activity
        // removes it from the back stack, so the album or playlist screen replaces it.
        this.parent.overridePendingTransition(0, 0);
        this.parent.startActivity(viewAlbumIntent);
        this.parent.overridePendingTransition(0, 0);

        this.parent.finish();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        AppCompatImageButton playOrPauseButton = (AppCompatImageButton) this.parent.findViewById(R.id.musicPlaybackLayerPlayOrPauseButton);
        // Shows a pause icon while playback is wanted and a play icon otherwise.
        playOrPauseButton.setImageResource((playWhenReady ? R.drawable.pause_music_floating_icon : R.drawable.play_music_floating_icon));
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {

        LinearLayout layer = this.parent.findViewById(R.id.musicPlayingIndicatorLayer);

        if (layer == null)
            return;

        // Without a bound service and a player there is nothing to control, so the layer is
        // hidden.
        if (this.serviceConnection == null || this.playbackService == null || this.playbackService.getPlayer() == null) {
            layer.setVisibility(View.GONE);
            return;
        }

        // A null media item means the playlist has no current item, so the layer is hidden;
        // otherwise the label and skip buttons are refreshed for the new song.
        if (mediaItem != null) {
            layer.setVisibility(View.VISIBLE);

            MusicSong currentSong = this.playbackService.getCurrentPlayingSong();
            MusicAlbum currentAlbum = this.playbackService.getCurrentMusicAlbum();

            MaterialTextView songLabel = this.parent.findViewById(R.id.currentSongDescriptionLabel);
            String songDescription = String.format(Locale.US, "%s - %s", currentSong.getSongName(), currentAlbum.getAlbumName());

            songLabel.setText(songDescription);

            SimpleExoPlayer theMusicPlayer = this.playbackService.getPlayer();

            AppCompatImageButton prevSongButton = (AppCompatImageButton) this.parent.findViewById(R.id.musicPlaybackLayerSkipPreviousButton);
            prevSongButton.setVisibility(theMusicPlayer.hasPreviousWindow() ? View.VISIBLE : View.GONE);

            AppCompatImageButton nextSongButton = (AppCompatImageButton) this.parent.findViewById(R.id.musicPlaybackLayerSkipNextButton);
            nextSongButton.setVisibility(theMusicPlayer.hasNextWindow() ? View.VISIBLE : View.GONE);
        } else
            layer.setVisibility(View.GONE);
    }

    /**
     * Called from the termination receiver; it only hides the layer and leaves the service binding
     * as it is.
     */
    private void onMusicStopped() {

        LinearLayout layer = this.parent.findViewById(R.id.musicPlayingIndicatorLayer);

        if (layer == null)
            return;

        layer.setVisibility(View.GONE);
    }
}
