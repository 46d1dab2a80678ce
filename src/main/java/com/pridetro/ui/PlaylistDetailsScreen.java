/*
 * Shows one stored playlist, chosen by the ID in the "music-playlist" intent extra, with its
 * header, its song rows and a playback bar driven by a bound MusicPlaybackService. onCreate checks
 * the playlist, waits for the preview layer to get a width, then renders. onStart binds the
 * service and onStop unbinds it, and the service reference is filled only when the connection
 * arrives, so playback code checks it for null. Taps go through one onClick dispatcher to the
 * service or its ExoPlayer. Player callbacks, a self-reposting 500 ms timeline task and a local
 * "music.session.terminated" broadcast push state back into the views, while button tags carry
 * each tap's data.
 */
package com.pridetro.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicPlayList;
import com.pridetro.entities.MusicSong;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.MusicPlayListManager;
import com.pridetro.music.MusicPlaybackService;
import com.pridetro.ui.fragments.AddSongToExistingPlayListFragment;
import com.pridetro.ui.fragments.EditPlayListFragment;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own click, seek bar, player and timeline listener, so one instance is handed
 * to every button, the seek bar, the player and the Handler.
 */
public class PlaylistDetailsScreen extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        Player.Listener, Runnable
{
    /**
     * Created in initialize() and reused by every bindService and unbindService pair in onStart
     * and onStop.
     */
    private ServiceConnection serviceConnection = null;
    /**
     * Set only in onServiceConnected and not cleared on disconnect or unbind; it is null until the
     * first connection, which is why its uses check it first.
     */
    private MusicPlaybackService playbackService = null;
    /**
     * Main-looper handler that reposts run() every 500 ms; onDestroy sets it to null, which stops
     * the next repost.
     */
    private Handler timeLineHandler = null;
    /**
     * Hides the playback bar whenever a local "music.session.terminated" broadcast arrives,
     * including the one onStopMusicClicked sends itself.
     */
    private BroadcastReceiver musicPlaybackReceiver = null;
    /**
     * Preview layer width in pixels, 0 until the first global layout pass; renderPlayListDetails
     * scales the placeholder backdrop to this width.
     */
    private int width = 0;
    /**
     * True after the play/pause button paused playback, which keeps onPlaybackStateChanged from
     * calling play() on READY; each of the three play paths clears it.
     */
    private boolean pausedByUser = false;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView so the layout inflates with the dark
        // styles.
        if (MovieUtility.isDarkThemeEnabled(this))
            setTheme(R.style.DarkAppTheme);
        setContentView(R.layout.playlist_details_screen);
        initialize();
    }


    /**
     * Validates the playlist extra, then starts rendering, the timeline and the broadcast
     * receiver; any failure goes to onError and leaves those later steps undone.
     */
    @Override
    protected void initialize()
    {
        super.initialize();
        try
        {
            Intent intent = getIntent();
            // Built before the checks that can throw, so onStart still has a connection object to
            // pass to bindService when the playlist is missing or invalid.
            initializeServiceConnection();
            if (!intent.hasExtra("music-playlist"))
                throw new Exception("Missing playlist data");
            String id = intent.getStringExtra("music-playlist");
            MusicPlayListManager playListManager = new MusicPlayListManager(this);
            // Only checks that the ID resolves; renderPlayListDetails looks the playlist up again
            // itself.
            MusicPlayList playList = playListManager.getPlayListFromID(id);
            if (playList == null)
                throw new Exception("Invalid playlist id: " + id);
            // Rendering is deferred until the preview layer has been laid out and has a width.
            renderPlayList();
            timeLineHandler = new Handler(Looper.getMainLooper());
            // The first tick comes after 500 ms, and run() then reschedules itself.
            timeLineHandler.postDelayed(this, 500L);
            initializeMusicTerminationReceiver();
        }
        catch (Throwable error)
        {
            onError(error);
        }
    }


    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent inside this app process
     * reach it; onDestroy unregisters it.
     */
    private void initializeMusicTerminationReceiver()
    {
        musicPlaybackReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                LogUtil.d("Movies.PlaylistDetailsScreen.musicPlaybackReceiver.onReceive", "Music playback terminated");
                findViewById(R.id.playbackControlLayer).setVisibility(View.GONE);
            }
        };
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(musicPlaybackReceiver, new IntentFilter("music.session.terminated"));
    }


    /**
     * The connection attaches this activity as a listener on the service's player and copies the
     * player's current modes into the shuffle and repeat buttons.
     */
    private void initializeServiceConnection()
    {
        serviceConnection = new ServiceConnection()
        {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service)
            {
                MusicPlaybackService.MusicPlaybackServiceBinder binder = (MusicPlaybackService.MusicPlaybackServiceBinder) service;
                playbackService = binder.getService();
                SimpleExoPlayer player = playbackService.getPlayer();
                // With no player yet, nothing is registered, so listener callbacks begin only
                // after a later bind finds a player.
                if (player != null)
                {
                    player.addListener(PlaylistDetailsScreen.this);
                    updateUIForCurrentSong(playbackService.getCurrentPlayingSong());
                    MaterialButton repeatButton = findViewById(R.id.repeatButton);
                    MaterialButton shuffleButton = findViewById(R.id.shuffleButton);
                    // Here only REPEAT_MODE_ALL counts as on; REPEAT_MODE_ONE or OFF leaves the
                    // tag false and the plain icon. The tags are what the toggles and play
                    // handlers read.
                    if (player.getRepeatMode() == Player.REPEAT_MODE_ALL)
                    {
                        repeatButton.setTag(true);
                        repeatButton.setIcon(ContextCompat.getDrawable(PlaylistDetailsScreen.this, R.drawable.repeat_on_icon));
                    }
                    else
                    {
                        repeatButton.setTag(false);
                        repeatButton.setIcon(ContextCompat.getDrawable(PlaylistDetailsScreen.this, R.drawable.repeat_playlist_icon));
                    }
                    if (player.getShuffleModeEnabled())
                    {
                        shuffleButton.setTag(true);
                        shuffleButton.setIcon(ContextCompat.getDrawable(PlaylistDetailsScreen.this, R.drawable.shuffle_on_icon));
                    }
                    else
                    {
                        shuffleButton.setTag(false);
                        shuffleButton.setIcon(ContextCompat.getDrawable(PlaylistDetailsScreen.this, R.drawable.shuffle_icon));
                    }
                    // Replays the current loading state so the buffering bar matches a player that
                    // was already loading before this activity bound.
                    onIsLoadingChanged(player.isLoading());
                }
            }


            @Override
            public void onServiceDisconnected(ComponentName name)
            {
            }
        };
    }


    /**
     * Binds on every start; BIND_AUTO_CREATE creates the service if it isn't running, and the
     * connection callback then attaches the player listener.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        Intent serviceIntent = new Intent(this, MusicPlaybackService.class);
        bindService(serviceIntent, serviceConnection, BIND_IMPORTANT | BIND_AUTO_CREATE);
    }


    /**
     * Detaches the player listener before unbinding so player callbacks stop updating this
     * activity's views while it is stopped; the next onStart reattaches it through a new
     * connection.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        if (playbackService != null)
        {
            SimpleExoPlayer player = playbackService.getPlayer();
            if (player != null)
                player.removeListener(this);
        }
        unbindService(serviceConnection);
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Nulling the handler lets an already posted run() execute once more but keeps it from
        // rescheduling.
        timeLineHandler = null;
        if (playbackService != null)
            if (playbackService.getPlayer() != null)
                playbackService.getPlayer().removeListener(this);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The receiver is null when initialize() threw before registering it, and then
        // unregistering is skipped.
        if (musicPlaybackReceiver != null)
        {
            localBroadcastManager.unregisterReceiver(musicPlaybackReceiver);
            musicPlaybackReceiver = null;
        }
    }


    /**
     * Single dispatcher for every view this activity registers, keyed by view ID; most handlers
     * read their data from the clicked view's tag. Other IDs are ignored.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.editPlayListButton)
            onEditPlayListClicked(v);
        else if (id == R.id.deletePlayListButton)
            onDeletePlayListClicked(v);
        else if (id == R.id.addSongToPlayListButton)
            onAddSongToPlayListClicked();
        else if (id == R.id.menuButton)
            onSongMenuClicked(v);
        else if (id == R.id.pauseResumeButton)
            onPlayOrPausedClicked();
        else if (id == R.id.playPreviousButton)
            onPlayPreviousClicked();
        else if (id == R.id.playNextButton)
            onPlayNextClicked();
        else if (id == R.id.repeatButton)
            onRepeatToggled();
        else if (id == R.id.shuffleButton)
            onShuffleToggled();
        else if (id == R.id.playPlayListButton)
            onPlayPlayListClicked(v);
        else if (id == R.id.playAlbumSongButton)
            onPlaySongClicked(v);
        else if (id == R.id.albumDetailsChip)
            onAlbumDetailsChipClicked(v);
        else if (id == R.id.artistDetailsChip)
            onArtistDetailsChipClicked(v);
        else if (id == R.id.stopMusicButton)
            onStopMusicClicked();
    }


    /**
     * Releases the service's player and broadcasts the session end, which hides the playback bar
     * through this activity's receiver, then removes the foreground notification (true). Does
     * nothing before the service connects.
     */
    private void onStopMusicClicked()
    {
        if (playbackService != null)
        {
            playbackService.releasePlayer();
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
            localBroadcastManager.sendBroadcast(new Intent("music.session.terminated"));
            playbackService.stopForeground(true);
        }
    }


    /**
     * The tag is the song's album, set in onBindViewHolder, and its ID is passed as an int extra.
     */
    private void onAlbumDetailsChipClicked(View v)
    {
        MusicAlbum album = (MusicAlbum) v.getTag();
        if (album != null)
        {
            int albumID = album.getAlbumID();
            Intent intent = new Intent(this, AlbumDetailsScreen.class).putExtra("music-album", albumID);
            // Zero enter and exit animations on both sides of startActivity request a screen
            // switch without a transition animation.
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }


    private void onArtistDetailsChipClicked(View v)
    {
        // The chip's tag is a MusicArtist or a MusicBand, depending on what the song's album has;
        // each opens its own details screen, and a tag of any other type does nothing.
        Object obj = v.getTag();
        if (obj != null)
        {
            if (obj instanceof MusicArtist)
            {
                MusicArtist artist = (MusicArtist) obj;
                int artistID = artist.getArtistID();
                Intent intent = new Intent(this, ArtistDetailsScreen.class).putExtra("music-artist", artistID);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            else if (obj instanceof MusicBand)
            {
                MusicBand band = (MusicBand) obj;
                int bandID = band.getBandID();
                Intent intent = new Intent(this, BandDetailsScreen.class).putExtra("music-band", bandID);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        }
    }


    /**
     * Plays the whole playlist from its first entry, reading shuffle and repeat from the button
     * tags; an empty playlist shows an error instead of starting.
     */
    private void onPlayPlayListClicked(View v)
    {
        try
        {
            // The tag is set to the playlist in renderPlayListDetails; a click before that finds
            // null and does nothing.
            MusicPlayList playList = (MusicPlayList) v.getTag();
            if (playList == null)
                return;
            RealmList<Integer> songsList = playList.getSongsList();
            if (songsList == null || songsList.size() == 0)
            {
                MovieUtility.showError(getString(R.string.emptyPlayListLabel), this);
                return;
            }
            // The service plays albums, so the playlist is converted into an album, and its song
            // order is the order that queue indexes refer to.
            MusicAlbum playListAlbum = playList.asAlbum(this);
            MaterialButton shuffleButton = findViewById(R.id.shuffleButton);
            // A missing tag counts as off.
            Boolean shuffle = (Boolean) shuffleButton.getTag();
            if (shuffle == null)
                shuffle = false;
            MaterialButton repeatButton = findViewById(R.id.repeatButton);
            Boolean repeat = (Boolean) repeatButton.getTag();
            if (repeat == null)
                repeat = false;
            if (playbackService != null)
            {
                // Clearing the flag lets onPlaybackStateChanged call play() once the new queue
                // reaches READY.
                pausedByUser = false;
                playbackService.playPlayList(playListAlbum, 0, repeat, shuffle, this);
                findViewById(R.id.playbackControlLayer).setVisibility(View.VISIBLE);
                MaterialTextView currentSongTitleLabel = findViewById(R.id.currentSongTitleLabel);
                // Both labels are cleared first so no earlier title stays when the album has no
                // songs; otherwise the first song's title is shown at once, before player
                // callbacks refresh it.
                currentSongTitleLabel.setText(null);
                MaterialTextView albumTitleLabel = findViewById(R.id.albumOrBandNameLabel);
                albumTitleLabel.setText(null);
                List<MusicSong> songs = playListAlbum.getAlbumSongs();
                if (songs != null && songs.size() > 0)
                {
                    currentSongTitleLabel.setText(songs.get(0).getSongName());
                    playbackService.updatePlayBackViewForAlbum(this);
                }
            }
        }
        catch (Throwable e)
        {
            if (MovieUtility.logAnalytics(this))
                AnalyticsUtility.getInstance(this).logError(e);
            LogUtil.e("Movies.AlbumDetailsScreen.onPlayAlbumClicked", e.getMessage(), e);
            MovieUtility.showError(e.getMessage(), this);
        }
    }


    /**
     * Flips the tag and pushes the mode to the player; the icon and snackbar change only when the
     * player reports back through onShuffleModeEnabledChanged, so without a player only the tag
     * flips.
     */
    private void onShuffleToggled()
    {
        MaterialButton shuffleButton = findViewById(R.id.shuffleButton);
        Boolean shuffle = (Boolean) shuffleButton.getTag();
        if (shuffle == null)
            shuffle = false;
        shuffle = !shuffle;
        shuffleButton.setTag(shuffle);
        if (playbackService != null)
            if (playbackService.getPlayer() != null)
                playbackService.getPlayer().setShuffleModeEnabled(shuffle);
    }


    /**
     * Toggles only between REPEAT_MODE_OFF and REPEAT_MODE_ALL; as with shuffle, the icon follows
     * onRepeatModeChanged.
     */
    private void onRepeatToggled()
    {
        MaterialButton repeatButton = findViewById(R.id.repeatButton);
        Boolean repeat = (Boolean) repeatButton.getTag();
        if (repeat == null)
            repeat = false;
        repeat = !repeat;
        repeatButton.setTag(repeat);
        if (playbackService != null)
            if (playbackService.getPlayer() != null)
                playbackService.getPlayer().setRepeatMode(repeat ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
    }


    /**
     * Moves back only when the queue has an earlier item; at the first item the tap does nothing.
     */
    private void onPlayPreviousClicked()
    {
        if (playbackService != null)
        {
            SimpleExoPlayer player = playbackService.getPlayer();
            if (player != null && player.hasPreviousWindow())
                player.seekToPreviousWindow();
        }

    }


    /**
     * Moves forward only when the queue has a later item; at the last item the tap does nothing.
     */
    private void onPlayNextClicked()
    {
        if (playbackService != null)
        {
            SimpleExoPlayer player = playbackService.getPlayer();
            if (player != null && player.hasNextWindow())
                player.seekToNextWindow();
        }
    }


    /**
     * Finds the song's position by MusicSong.equals, scanning from the front. A null or empty
     * list, or a song not in it, gives 0, so playback then starts at the top. E.g. songs [A, B, C]
     * and B give 1; D gives 0.
     */
    private int getSongIndex(MusicAlbum letsPlayList, MusicSong song)
    {
        List<MusicSong> songs = letsPlayList.getAlbumSongs();
        if (songs == null || songs.size() == 0)
            return 0;
        int index = 0;
        int size = songs.size();
        while (index < size)
        {
            MusicSong otherSong = songs.get(index);
            if (otherSong.equals(song))
                return index;
            index++;
        }
        return 0;
    }


    /**
     * Plays the tapped song inside the full playlist queue. The playlist is reloaded from the
     * intent ID, so the queue matches the stored playlist at tap time; a missing playlist throws
     * here and lands in onError.
     */
    private void onPlaySongClicked(View v)
    {
        try
        {
            if (playbackService != null)
            {
                MusicSong song = (MusicSong) v.getTag();
                if (song != null)
                {
                    String id = getIntent().getStringExtra("music-playlist");
                    MusicPlayListManager playListManager = new MusicPlayListManager(this);
                    MusicPlayList playList = playListManager.getPlayListFromID(id);
                    MusicAlbum letsPlayList = playList.asAlbum(this);
                    int index = getSongIndex(letsPlayList, song);
                    MaterialButton shuffleButton = findViewById(R.id.shuffleButton);
                    Boolean shuffle = (Boolean) shuffleButton.getTag();
                    if (shuffle == null)
                        shuffle = false;
                    MaterialButton repeatButton = findViewById(R.id.repeatButton);
                    Boolean repeat = (Boolean) repeatButton.getTag();
                    if (repeat == null)
                        repeat = false;
                    // Clears the user-pause flag so the new queue starts playing when it reaches
                    // READY.
                    pausedByUser = false;
                    playbackService.playPlayList(letsPlayList, index, repeat, shuffle, this);
                    findViewById(R.id.playbackControlLayer).setVisibility(View.VISIBLE);
                    MaterialTextView songTitleLabel = findViewById(R.id.currentSongTitleLabel);
                    songTitleLabel.setText(song.getSongName());
                    playbackService.updatePlayBackViewForAlbum(this);
                }
            }
        }
        catch (Throwable error)
        {
            onError(error);
        }
    }


    /**
     * pausedByUser takes the state before the toggle: true when this tap pauses, false when it
     * resumes. E.g. while playing, playWhenReady is true, so pause() runs and the flag becomes
     * true.
     */
    private void onPlayOrPausedClicked()
    {
        if (playbackService != null)
        {
            if (playbackService.getPlayer() != null)
            {
                SimpleExoPlayer player = playbackService.getPlayer();
                pausedByUser = player.getPlayWhenReady();
                if (player.getPlayWhenReady())
                    player.pause();
                else
                    player.play();
            }
        }
    }


    /**
     * Opens a one-item popup under the row's menu button; its only entry asks to remove the song
     * from this playlist.
     */
    private void onSongMenuClicked(View v)
    {
        MusicSong song = (MusicSong) v.getTag();
        if (song == null)
            return;
        // The popup is 100 px narrower than the screen, e.g. a 1080 px wide display gives 980 px.
        int width = getResources().getDisplayMetrics().widthPixels - 100;
        ListPopupWindow popupWindow = new ListPopupWindow(this, null, R.attr.listPopupWindowStyle);
        popupWindow.setAnchorView(v);
        popupWindow.setWidth(width);
        popupWindow.setModal(true);
        // Any item click goes to the delete confirmation, since the list holds just one option.
        popupWindow.setOnItemClickListener((parent, view, position, id) ->
        {
            popupWindow.dismiss();
            confirmDeleteSongFromPlayList(song);
        });
        List<String> options = Collections.singletonList(getString(R.string.deleteSongFromPlayListLabel));
        popupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
        popupWindow.show();
    }


    /**
     * The removal runs only from the confirm button's listener; cancel just dismisses the dialog.
     */
    private void confirmDeleteSongFromPlayList(MusicSong song)
    {
        DialogInterface.OnClickListener confirmListener = (dialog, which) ->
        {
            dialog.dismiss();
            deleteSongFromPlayList(song);
        };
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();

        String title = getString(R.string.genericConfirmationLabel);
        String message = getString(R.string.confirmDeleteSongFromPlaylistLabel, song.getSongName());
        MovieUtility.confirm(message, title, this, confirmListener, cancelListener);
    }


    /**
     * Removes the first entry whose ID matches the song, stores the edited playlist, re-renders
     * the screen and asks MoviesUtilityService to save the playlist. E.g. IDs [7, 12, 7] minus
     * song 7 give [12, 7]; the later duplicate stays.
     */
    private void deleteSongFromPlayList(MusicSong song)
    {
        try
        {
            String id = getIntent().getStringExtra("music-playlist");
            MusicPlayListManager playListManager = new MusicPlayListManager(this);
            MusicPlayList playList = playListManager.getPlayListFromID(id);
            RealmList<Integer> songs = playList.getSongsList();
            if (songs != null && songs.size() != 0)
            {
                // -1 means not found, and then nothing is edited or saved.
                int songIndexInPlayList = -1;
                int songCount = songs.size();
                int i = 0;
                while (i < songCount)
                {
                    int curSongId = songs.get(i);
                    if (curSongId == song.getSongID())
                    {
                        songIndexInPlayList = i;
                        break;
                    }
                    i += 1;
                }
                if (songIndexInPlayList < 0)
                    return;
                // An int argument selects remove by index, not by value, which is why the index is
                // found first.
                songs.remove(songIndexInPlayList);
                playList.setSongsList(songs);
                playListManager.editPlayList(playList);
                // Re-rendering rebuilds the adapter from the stored list so the removed row
                // disappears.
                renderPlayListDetails();

                Intent serviceIntent = new Intent(this, MoviesUtilityService.class);
                serviceIntent.putExtra("service.command", "save-music-playlist");
                serviceIntent.putExtra("music-playlist", id);
                startService(serviceIntent);
            }
        }
        catch (Throwable error)
        {
            onError(error);
        }
    }


    /**
     * Hands the add-song dialog only the playlist ID, under the same "music-playlist" key.
     */
    private void onAddSongToPlayListClicked()
    {
        String id = getIntent().getStringExtra("music-playlist");
        Bundle bundle = new Bundle();
        bundle.putString("music-playlist", id);
        AddSongToExistingPlayListFragment fragment = new AddSongToExistingPlayListFragment();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "ADD-SONG");
    }


    /**
     * The edit dialog also receives only the playlist ID, taken from the button's tag.
     */
    private void onEditPlayListClicked(View v)
    {
        MusicPlayList playList = (MusicPlayList) v.getTag();
        if (playList == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("music-playlist", playList.getPlayListID());
        EditPlayListFragment fragment = new EditPlayListFragment();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "EDIT-PLAYLIST");

    }


    /**
     * Asks for confirmation naming the playlist; only the confirm button deletes it.
     */
    private void onDeletePlayListClicked(View v)
    {
        MusicPlayList playList = (MusicPlayList) v.getTag();
        if (playList == null)
            return;
        DialogInterface.OnClickListener confirmListener = (dialog, which) ->
        {
            dialog.dismiss();
            deletePlayList(playList);
        };
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
        String title = getString(R.string.genericConfirmationLabel);
        String message = getString(R.string.confirmDeletePlayListLabel, playList.getPlayListName());
        MovieUtility.confirm(message, title, this, confirmListener, cancelListener);
    }


    /**
     * Deletes the playlist locally, asks MoviesUtilityService to delete it by ID, then closes this
     * screen since nothing is left to show.
     */
    private void deletePlayList(MusicPlayList playList)
    {
        try
        {
            String id = playList.getPlayListID();
            MusicPlayListManager playListManager = new MusicPlayListManager(this);
            playListManager.deletePlayList(playList.getPlayListID());

            Intent serviceIntent = new Intent(this, MoviesUtilityService.class);
            serviceIntent.putExtra("service.command", "delete-music-playlist");
            serviceIntent.putExtra("music-playlist", id);
            startService(serviceIntent);
            finish();

        }
        catch (Throwable error)
        {
            onError(error);
        }
    }


    /**
     * The listener removes itself before rendering, so later layout passes don't render again.
     */
    private void renderPlayList()
    {
        LinearLayout previewLayer = findViewById(R.id.previewLayer);
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                previewLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                width = previewLayer.getWidth();
                renderPlayListDetails();
            }
        };
        previewLayer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }


    /**
     * Rebuilds the header, song list and button wiring from the stored playlist. It runs after the
     * first layout and again after a song is removed, so each step overwrites earlier state. Any
     * failure, including an unknown ID, goes to onError.
     */
    public void renderPlayListDetails()
    {
        try
        {
            Bitmap backdrop = MovieUtility.getPlayListPlaceHolderBitmap(this);
            int originalBackDropWidth = backdrop.getWidth();
            int originalBackDropHeight = backdrop.getHeight();
            // Keeps the aspect ratio at the measured width with integer division, e.g. a 640x360
            // placeholder at width 1080 gives 1080*360/640 = 607.
            int scaledBackDropHeight = (width *  originalBackDropHeight) / originalBackDropWidth;
            Bitmap scaledBackDrop = Bitmap.createScaledBitmap(backdrop, width, scaledBackDropHeight, true);
            // Recycling is skipped when the call returned the input bitmap itself, since that
            // object is the one about to be displayed.
            if (scaledBackDrop != backdrop)
                backdrop.recycle();

            AppCompatImageView movieBackdropImageView = findViewById(R.id.preview);
            Glide.with(this).asBitmap().load(scaledBackDrop).into(movieBackdropImageView);
            String id = getIntent().getStringExtra("music-playlist");
            MusicPlayListManager playListManager = new MusicPlayListManager(this);
            MusicPlayList playList = playListManager.getPlayListFromID(id);
            if (playList == null)
                throw new Exception("Invalid playlist id: " + id);
            String playListTitle = playList.getPlayListName();
            // Locale.US fixes the upper-casing rules, so the title doesn't depend on the device
            // locale.
            getSupportActionBar().setTitle(playListTitle.toUpperCase(Locale.US));
            MaterialTextView playListNameLabel = findViewById(R.id.playListNameLabel);
            playListNameLabel.setText(playListTitle);
            String description = playList.getPlayListDescription();
            MaterialTextView playListDescriptionLabel = findViewById(R.id.playlistDescriptionLabel);
            if (description == null || description.trim().isEmpty())
                playListDescriptionLabel.setVisibility(View.GONE);
            else
                playListDescriptionLabel.setText(description);
            MaterialButton editPlayListButton = findViewById(R.id.editPlayListButton);
            // The edit, delete and play handlers read the playlist back from these tags.
            editPlayListButton.setTag(playList);
            editPlayListButton.setOnClickListener(this);
            MaterialButton deletePlayListButton = findViewById(R.id.deletePlayListButton);
            deletePlayListButton.setTag(playList);
            deletePlayListButton.setOnClickListener(this);
            findViewById(R.id.addSongToPlayListButton).setOnClickListener(this);
            RecyclerView playListSongsRecyclerView = findViewById(R.id.playListSongsList);
            List<Integer> songs = playList.getSongsList();
            // With no song IDs the list is hidden and no adapter is set.
            if (songs != null && songs.size() > 0)
            {
                playListSongsRecyclerView.setVisibility(View.VISIBLE);
                // 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
                int orientation = 1;
                playListSongsRecyclerView.setLayoutManager(new LinearLayoutManager(this, orientation, false));
                MusicManager musicManager = new MusicManager(this);
                List<MusicSong> listedSongs = new ArrayList<>();
                // IDs that no longer resolve to a song are dropped, so the row count can be
                // smaller than the ID count.
                for (Integer songID : songs)
                {
                    MusicSong song = musicManager.getMusicSongByID(songID);
                    if (song != null)
                        listedSongs.add(song);
                }
                // The adapter gets only the resolved songs, in playlist order.
                PlayListSongsAdapter adapter = new PlayListSongsAdapter(listedSongs);
                playListSongsRecyclerView.setAdapter(adapter);
            }
            else
            {
                playListSongsRecyclerView.setVisibility(View.GONE);
            }
            // Both tags start from the player's current modes, or off without a player. Player
            // callbacks overwrite them with the player's actual modes.
            SimpleExoPlayer player = playbackService != null ? playbackService.getPlayer() : null;
            MaterialButton shuffleButton = findViewById(R.id.shuffleButton);
            shuffleButton.setTag(player != null && player.getShuffleModeEnabled());
            shuffleButton.setOnClickListener(this);
            MaterialButton repeatButton = findViewById(R.id.repeatButton);
            repeatButton.setTag(player != null && player.getRepeatMode() != Player.REPEAT_MODE_OFF);
            repeatButton.setOnClickListener(this);
            MaterialButton playPlayListButton = findViewById(R.id.playPlayListButton);
            playPlayListButton.setTag(playList);
            playPlayListButton.setOnClickListener(this);
            AppCompatSeekBar playbackProgressBar = findViewById(R.id.playbackProgress);
            playbackProgressBar.setOnSeekBarChangeListener(this);
            AppCompatImageButton playOrPauseButton = findViewById(R.id.pauseResumeButton);
            playOrPauseButton.setOnClickListener(this);
            AppCompatImageButton playPreviousButton = findViewById(R.id.playPreviousButton);
            playPreviousButton.setOnClickListener(this);
            AppCompatImageButton playNextButton = findViewById(R.id.playNextButton);
            playNextButton.setOnClickListener(this);
            Drawable nextSongDrawable = ContextCompat.getDrawable(this, R.drawable.next_song_icon);
            // The buffering bar becomes a square 5 px smaller than the next-song icon, e.g. a 48
            // px icon gives 43x43.
            int nextSongIconWidth = nextSongDrawable.getIntrinsicWidth() - 5;
            ContentLoadingProgressBar progressBar = findViewById(R.id.bufferingBar);
            progressBar.setLayoutParams(new LinearLayout.LayoutParams(nextSongIconWidth, nextSongIconWidth));

            AppCompatImageButton stopMusicButton = findViewById(R.id.stopMusicButton);
            stopMusicButton.setOnClickListener(this);
            // These two fixed IDs, compared case-insensitively after trimming, hide the edit and
            // delete buttons; the adapter hides each row's menu for the same IDs.
            if (id.trim().equalsIgnoreCase("Liked.Songs")
                    || id.trim().equalsIgnoreCase("Downloaded.Songs"))
            {
                editPlayListButton.setVisibility(View.GONE);
                deletePlayListButton.setVisibility(View.GONE);
            }
        }
        catch (Throwable error)
        {
            onError(error);
        }
    }


    /**
     * Logs the error to analytics when that is enabled and to the app log, then shows the generic
     * error label to the user.
     */
    public void onError(Throwable error)
    {
        if (MovieUtility.logAnalytics(this))
            AnalyticsUtility.getInstance(this).logError(error);
        LogUtil.e("Movies.PlaylistDetailsScreen.onError", error.getMessage(), error);
        String errorMessage = error.getMessage();
        if (errorMessage == null || errorMessage.trim().isEmpty())
            errorMessage = error.toString();
        errorMessage = getString(R.string.genericErrorLabel);
        MovieUtility.showError(errorMessage, this);
    }


    /**
     * Timeline tick on the main thread. While the player is playing it refreshes the seek bar and
     * both time labels; a paused or missing player leaves them unchanged. It reposts itself on
     * each tick until onDestroy clears the handler.
     */
    @Override
    public void run()
    {
        if (playbackService != null)
        {
            if (playbackService.getPlayer() != null)
            {
                SimpleExoPlayer player = playbackService.getPlayer();
                if (player.isPlaying())
                {
                    MusicSong song = playbackService.getCurrentPlayingSong();
                    long songDuration = 0;
                    if (song != null)
                        songDuration = song.getSongRuntime();
                    // The seek bar works in whole seconds: the position and buffered position are
                    // milliseconds divided by 1000, e.g. 83,500 ms gives progress 83.
                    long elapsedPlayBackDuration = player.getCurrentPosition() / 1000;
                    // The length comes from the song record, in seconds, not from the player; with
                    // no current song it is 0, which makes the bar's max 0.
                    long totalPlayBackDuration = songDuration;
                    long bufferedDuration =  player.getBufferedPosition() / 1000;
                    AppCompatSeekBar playbackProgress = findViewById(R.id.playbackProgress);
                    playbackProgress.setMax((int) totalPlayBackDuration);
                    playbackProgress.setProgress((int) elapsedPlayBackDuration);
                    playbackProgress.setSecondaryProgress((int)bufferedDuration);
                    long playBackTime = player.getCurrentPosition();
                    String playBackDurationLabel = MovieUtility.getDurationString2(playBackTime);
                    // Converted back to milliseconds for the label, e.g. a 240 s runtime gives
                    // 240000.
                    long movieRuntime = totalPlayBackDuration * 1000L;
                    String movieDuration = MovieUtility.getDurationString2(movieRuntime);
                    MaterialTextView playBackDurationLabelView = findViewById(R.id.playbackDurationLabel);
                    playBackDurationLabelView.setText(playBackDurationLabel);
                    MaterialTextView movieRuntimeLabelView = findViewById(R.id.songDurationLabel);
                    movieRuntimeLabelView.setText(movieDuration);
                }
            }
        }
        if (timeLineHandler != null)
            timeLineHandler.postDelayed(this, 500L);
    }


    /**
     * INVISIBLE rather than GONE keeps the bar's space, so the neighbouring controls don't shift
     * as loading starts and stops.
     */
    @Override
    public void onIsLoadingChanged(boolean isLoading)
    {
        ContentLoadingProgressBar bufferingProgress = findViewById(R.id.bufferingBar);
        AppCompatImageButton playOrPauseButton = findViewById(R.id.pauseResumeButton);
        if (isLoading)
        {
            bufferingProgress.setVisibility(View.VISIBLE);
        }
        else
        {
            bufferingProgress.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Refreshes the song UI whenever playback starts or stops, looking the song up from the
     * current media item's ID.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying)
    {
        if (playbackService != null)
        {
            if (playbackService.getPlayer() != null)
            {
                SimpleExoPlayer player = playbackService.getPlayer();
                MediaItem mediaItem = player.getCurrentMediaItem();
                if (mediaItem != null)
                {
                    // Media IDs are read as integer song IDs after trimming, e.g. " 42" gives 42.
                    int songID = Integer.parseInt(mediaItem.mediaId.trim());
                    MusicManager musicManager = new MusicManager(this);
                    MusicSong song = musicManager.getMusicSongByID(songID);
                    if (song != null)
                        updateUIForCurrentSong(song);
                }
            }
        }
    }


    /**
     * Shows the playback bar with the song's title, has the service refresh its album view, hides
     * previous or next at the ends of the queue and updates the media session notification for the
     * song.
     */
    private void updateUIForCurrentSong(MusicSong song)
    {
        if (playbackService != null)
        {
            SimpleExoPlayer player = playbackService.getPlayer();
            if (player != null)
            {
                findViewById(R.id.playbackControlLayer).setVisibility(View.VISIBLE);
                MaterialTextView songTitleLabel = findViewById(R.id.currentSongTitleLabel);
                songTitleLabel.setText(song.getSongName());
                playbackService.updatePlayBackViewForAlbum(this);
                AppCompatImageButton playPreviousButton = findViewById(R.id.playPreviousButton);
                AppCompatImageButton playNextButton = findViewById(R.id.playNextButton);
                // GONE when the player has no item before or after the current one, e.g. the first
                // song of a queue without repeat hides previous.
                playPreviousButton.setVisibility(player.hasPreviousWindow() ? View.VISIBLE : View.GONE);
                playNextButton.setVisibility(player.hasNextWindow() ? View.VISIBLE : View.GONE);
                playbackService.notifyMediaSessionNotificationForSong(song);
            }
        }
    }


    /**
     * The icon and tag follow the mode the player reports, so changes made elsewhere also show
     * here; any mode other than OFF counts as on.
     */
    @Override
    public void onRepeatModeChanged(int repeatMode)
    {
        MaterialButton repeatButton = findViewById(R.id.repeatButton);
        Drawable repeatIcon = ContextCompat.getDrawable(this, repeatMode == Player.REPEAT_MODE_OFF ? R.drawable.repeat_playlist_icon : R.drawable.repeat_on_icon);
        repeatButton.setIcon(repeatIcon);
        repeatButton.setTag(repeatMode != Player.REPEAT_MODE_OFF);
        String message = "Playlist repeat mode " + (repeatMode == Player.REPEAT_MODE_OFF ? "off" : "on");
        Snackbar.make(findViewById(R.id.navigationView), message, Snackbar.LENGTH_SHORT).show();
        // Shuffle and repeat change which items count as previous and next, so the song UI is
        // recomputed for the current item.
        updateUIAfterRepeatOrShuffleModeChange();
    }


    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled)
    {
        MaterialButton shuffleButton = findViewById(R.id.shuffleButton);
        Drawable shuffleIcon = ContextCompat.getDrawable(this, shuffleModeEnabled ? R.drawable.shuffle_on_icon: R.drawable.shuffle_icon);
        shuffleButton.setIcon(shuffleIcon);
        shuffleButton.setTag(shuffleModeEnabled);
        String message = "Playlist shuffle mode " + (shuffleModeEnabled ? "on" : "off");
        Snackbar.make(findViewById(R.id.navigationView), message, Snackbar.LENGTH_SHORT).show();
        updateUIAfterRepeatOrShuffleModeChange();
    }


    /**
     * Looks up the current song by media ID and reruns updateUIForCurrentSong; no current item or
     * an unknown ID changes nothing.
     */
    private void updateUIAfterRepeatOrShuffleModeChange()
    {
        if (playbackService != null)
        {
            if (playbackService.getPlayer() != null)
            {
                SimpleExoPlayer player = playbackService.getPlayer();
                MediaItem item = player.getCurrentMediaItem();
                if (item != null)
                {
                    int songID = Integer.parseInt(item.mediaId.trim());
                    MusicManager musicManager = new MusicManager(this);
                    MusicSong letsPlaySong = musicManager.getMusicSongByID(songID);
                    if (letsPlaySong != null)
                        updateUIForCurrentSong(letsPlaySong);
                }
            }
        }
    }


    /**
     * Progress is zeroed at once on a song change so the old position doesn't show until run()
     * next ticks.
     */
    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason)
    {
        if (mediaItem != null)
        {
            if (playbackService != null)
            {
                if (playbackService.getPlayer() != null)
                {
                    AppCompatSeekBar bar = findViewById(R.id.playbackProgress);
                    bar.setSecondaryProgress(0);
                    bar.setProgress(0);
                    String id = mediaItem.mediaId.trim();
                    int songID = Integer.parseInt(id);
                    MusicManager musicManager = new MusicManager(this);
                    MusicSong letsPlaySong = musicManager.getMusicSongByID(songID);
                    if (letsPlaySong != null)
                        updateUIForCurrentSong(letsPlaySong);
                }
            }
        }
    }


    /**
     * Reaching READY calls play() unless the user paused with the play/pause button, so playback
     * starts or resumes when the player becomes ready. This method only ever makes the previous
     * and next buttons visible. Hiding them happens in updateUIForCurrentSong.
     */
    @Override
    public void onPlaybackStateChanged(int state)
    {
        if (playbackService != null)
        {
            SimpleExoPlayer player = playbackService.getPlayer();
            if (player != null)
            {
                AppCompatImageButton playOrPauseButton = findViewById(R.id.pauseResumeButton);
                AppCompatImageButton playPreviousButton = findViewById(R.id.playPreviousButton);
                AppCompatImageButton playNextButton = findViewById(R.id.playNextButton);
                MaterialTextView playBackDurationLabelView = findViewById(R.id.playbackDurationLabel);
                MaterialTextView movieRuntimeLabelView = findViewById(R.id.songDurationLabel);
                AppCompatSeekBar playbackProgress = findViewById(R.id.playbackProgress);
                if (state == Player.STATE_READY)
                {
                    if (!pausedByUser)
                        player.play();
                    playOrPauseButton.setVisibility(View.VISIBLE);
                    if (player.hasPreviousWindow())
                        playPreviousButton.setVisibility(View.VISIBLE);
                    if (player.hasNextWindow())
                        playNextButton.setVisibility(View.VISIBLE);
                    playBackDurationLabelView.setVisibility(View.VISIBLE);
                    movieRuntimeLabelView.setVisibility(View.VISIBLE);
                    playbackProgress.setVisibility(View.VISIBLE);
                    playPreviousButton.setEnabled(true);
                    playOrPauseButton.setEnabled(true);
                    playNextButton.setEnabled(true);
                }
                else if (state == Player.STATE_BUFFERING)
                {
                    // While buffering, the three transport buttons stay disabled until READY
                    // enables them again.
                    playPreviousButton.setEnabled(false);
                    playOrPauseButton.setEnabled(false);
                    playNextButton.setEnabled(false);
                }
                else if (state == Player.STATE_ENDED)
                {
                    // Reaching the end of the queue hides the playback bar at once.
                    findViewById(R.id.playbackControlLayer).setVisibility(View.GONE);
                    // The end of the list ends the session as the Stop button does.
                    if (playbackService != null)
                        onStopMusicClicked();
                }
            }
        }
    }


    private void retryPlaybackOnPlayerError()
    {
        try
        {
            if (playbackService != null)
            {
                if (playbackService.getPlayer() != null)
                {
                    if (playbackService.getPlayer().getCurrentMediaItem() != null)
                    {
                        int songID = Integer.parseInt(playbackService.getPlayer().getCurrentMediaItem().mediaId.trim());
                        MusicManager musicManager = new MusicManager(this);
                        MusicSong song = musicManager.getMusicSongByID(songID);
                        MaterialButton buttonForSong = new MaterialButton(this);
                        buttonForSong.setTag(song);
                        onPlaySongClicked(buttonForSong);
                    }
                }
            }
        }
        catch (Throwable error)
        {
            onError(error);
        }
    }


    /**
     * The button shows pause while play is requested and play otherwise, whatever caused the
     * change; the service then refreshes its media notification.
     */
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason)
    {
        int pausePlayButtonIcon = playWhenReady ? R.drawable.pause_album_song_icon : R.drawable.play_album_song_icon2;
        AppCompatImageButton playOrPauseButton = findViewById(R.id.pauseResumeButton);
        playOrPauseButton.setImageResource(pausePlayButtonIcon);
        if (playbackService != null)
            playbackService.updateMediaNotification();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Only user drags seek; run() sets progress with fromUser false, so its updates don't
        // trigger seeks. Progress is in seconds, e.g. 83 seeks to 83000 ms.
        if (fromUser)
        {
            if (playbackService != null)
                if (playbackService.getPlayer() != null)
                    playbackService.getPlayer().seekTo(progress * 1000L);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }


    /**
     * Binds the resolved songs to rows; one MusicManager serves all album, artist and band
     * lookups.
     */
    private class PlayListSongsAdapter extends RecyclerView.Adapter<PlayListSongHolder>
    {
        private List<MusicSong> songs = null;
        private MusicManager musicManager = null;


        private PlayListSongsAdapter(List<MusicSong> songs)
        {
            this.songs = songs;
            musicManager = new MusicManager(PlaylistDetailsScreen.this);
        }


        /**
         * Inflated without attaching to the parent, since RecyclerView attaches each row itself.
         */
        @NonNull
        @Override
        public PlayListSongHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.playlist_song_list_details_item, parent, false);
            return new PlayListSongHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull PlayListSongHolder holder, int position)
        {
            MusicSong song = songs.get(position);
            holder.songTitleLabel.setText(song.getSongName());
            // The play and menu buttons carry the song so the click handlers can read it.
            holder.playAlbumSongButton.setTag(song);
            holder.playAlbumSongButton.setOnClickListener(PlaylistDetailsScreen.this);
            holder.menuButton.setTag(song);
            holder.menuButton.setOnClickListener(PlaylistDetailsScreen.this);
            // A song without an album gets both chips hidden.
            MusicAlbum songAlbum = musicManager.getAlbumForSong(song.getSongID());
            if (songAlbum != null)
            {
                // Recycled holders may have had their chips hidden by an earlier binding
                holder.albumDetailsChip.setVisibility(View.VISIBLE);
                holder.artistDetailsChip.setVisibility(View.VISIBLE);
                holder.albumDetailsChip.setText(songAlbum.getAlbumName());
                holder.albumDetailsChip.setTag(songAlbum);
                holder.albumDetailsChip.setOnClickListener(PlaylistDetailsScreen.this);
                int artistID = songAlbum.getArtistID();
                int bandID = songAlbum.getBandID();
                // An artist takes precedence; the band is used only when the album has no positive
                // artist ID, and with neither ID both chips are hidden.
                if (artistID > 0)
                {
                    MusicArtist artist = musicManager.getMusicArtistByID(songAlbum.getArtistID());
                    if (artist != null)
                    {
                        holder.artistDetailsChip.setTag(artist);
                        holder.artistDetailsChip.setOnClickListener(PlaylistDetailsScreen.this);
                        holder.artistDetailsChip.setText(artist.getArtistName());
                    }
                    else
                    {
                        // The artist ID is set but not found, so only the artist chip is hidden
                        // and the album chip stays.
                        holder.artistDetailsChip.setVisibility(View.GONE);
                    }
                }
                else if (bandID > 0)
                {
                    MusicBand band = musicManager.getMusicBandByID(songAlbum.getBandID());
                    if (band != null)
                    {
                        holder.artistDetailsChip.setTag(band);
                        holder.artistDetailsChip.setOnClickListener(PlaylistDetailsScreen.this);
                        holder.artistDetailsChip.setText(band.getBandName());
                    }
                    else
                    {
                        holder.artistDetailsChip.setVisibility(View.GONE);
                    }
                }
                else
                {
                    holder.albumDetailsChip.setVisibility(View.GONE);
                    holder.artistDetailsChip.setVisibility(View.GONE);
                }
            }
            else
            {
                holder.albumDetailsChip.setVisibility(View.GONE);
                holder.artistDetailsChip.setVisibility(View.GONE);
            }
            // The intent ID is the same for every row, so either every row hides its menu or none
            // does; nothing here makes the menu visible again.
            Intent intent = getIntent();
            String id = intent.getStringExtra("music-playlist");
            if (id.trim().equalsIgnoreCase("Liked.Songs")
                    || id.trim().equalsIgnoreCase("Downloaded.Songs"))
            {
                holder.menuButton.setVisibility(View.GONE);
            }
        }


        @Override
        public int getItemCount()
        {
            return songs.size();
        }

    }


    /**
     * Caches the row's child views once per inflated row so binding doesn't search the view tree
     * each time.
     */
    private static class PlayListSongHolder extends RecyclerView.ViewHolder
    {
        private AppCompatImageButton playAlbumSongButton = null;
        private MaterialTextView songTitleLabel = null;
        private Chip albumDetailsChip = null;
        private Chip artistDetailsChip = null;
        private AppCompatImageButton menuButton = null;


        private PlayListSongHolder(View view)
        {
            super(view);
            playAlbumSongButton = view.findViewById(R.id.playAlbumSongButton);
            songTitleLabel = view.findViewById(R.id.songTitleLabel);
            albumDetailsChip = view.findViewById(R.id.albumDetailsChip);
            artistDetailsChip = view.findViewById(R.id.artistDetailsChip);
            menuButton = view.findViewById(R.id.menuButton);
        }
    }
}
