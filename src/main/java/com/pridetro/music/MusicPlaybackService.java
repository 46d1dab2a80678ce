/*
 * Plays one album or playlist at a time as an Android service. Activities bind to it through
 * MusicPlaybackServiceBinder, and notification buttons reach it through onStartCommand. playAlbum
 * or playPlayList first tears down any earlier player, then builds one ExoPlayer item per playable
 * song: from its stored download when cached, otherwise from a streaming URL on a domain picked
 * round robin. It also registers a network callback that pauses on loss and resumes on reconnect.
 * Player events are mirrored into a MediaSession and a foreground notification, whose buttons send
 * action codes back that are replayed through the session's transport controls. A bad HTTP status
 * rebuilds the player at the next item, other errors rebuild it at the next or current item, and
 * the end of the list, Stop, or having no next item releases everything and sends
 * MUSIC_SESSION_TERMINATED.
 */
package com.pridetro.music;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaRouterParams;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicFile;
import com.pridetro.entities.MusicSong;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.VideoDownloadManager;
import com.pridetro.ui.AlbumDetailsScreen;
import com.pridetro.ui.MusicLandingScreen;
import com.pridetro.ui.PlaylistDetailsScreen;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.material.textview.MaterialTextView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MusicPlaybackService extends Service {
    /**
     * Local broadcast action sent when playback ends, either from Stop, at the end of the list,
     * or from running out of items after an error.
     */
    public static final String MUSIC_SESSION_TERMINATED = "music.session.terminated";
    /**
     * Returned by every onBind call, so all bound clients get this one binder for the service
     * instance.
     */
    private final MusicPlaybackServiceBinder binder;
    private SimpleExoPlayer player = null;
    /**
     * -1 until the first album is prepared; releasePlayer sets 0, and playlist playback leaves it
     * at 0 because only preparePlayer assigns it.
     */
    private int currentAlbumID = -1;
    /**
     * Position in the application's music domain list last used for streaming URLs; -1 makes the
     * first getMusicStreamingDomain call pick index 0. It survives releasePlayer, so each rebuild
     * moves on to the next domain.
     */
    private int currentDomainIndex = -1;
    /**
     * Created lazily by notifyMediaSessionNotificationForSong and released and nulled by
     * releasePlayer; player listeners skip their session updates while it is null.
     */
    private MediaSession session = null;
    /**
     * The album or playlist being played; set by preparePlayer or preparePlayerForPlayList and
     * still read after releasePlayer by the restart paths and by the notification, queue and
     * metadata builders.
     */
    private MusicAlbum currentMusicAlbum = null;
    /**
     * Serves both as the MediaSession tag and as the notification channel id on Android O and
     * later.
     */
    private final String MEDIA_SESSION_TAG = "Movies-Music";
    /**
     * Non-null only while networkCallback is registered; onNetworkConnectivityChanged returns
     * early when it is null, so a check posted after releasePlayer does nothing.
     */
    private ConnectivityManager connectivityManager = null;
    private ConnectivityManager.NetworkCallback networkCallback = null;
    /**
     * Main-looper handler built in onCreate; every network callback posts its work onto it.
     */
    private Handler handler = null;
    private NetworkRequest networkRequest = null;
    /**
     * Created on the first notification and reused on later refreshes; releasePlayer removes it
     * from the MediaRouter and clears it.
     */
    private MediaRouter.Callback mediaRouteCallback = null;

    public MusicPlaybackService() {
        binder = new MusicPlaybackServiceBinder();
    }

    /**
     * Returns null before the first playAlbum or playPlayList call and after any release.
     */
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public int getCurrentAlbumID() {
        return currentAlbumID;
    }

    public MusicAlbum getCurrentMusicAlbum() {
        return currentMusicAlbum;
    }

    /**
     * Only builds the handler, the request and the callback here; nothing is registered until a
     * player is prepared.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Connectivity callbacks can arrive on a system thread; posting through this handler keeps
        // player, notification and Toast calls on the main thread.
        handler = new Handler(Looper.getMainLooper()); //Always get main looper

        // A network matches if it has any one of the three transports; onLost fires per network,
        // so the rescan in onNetworkConnectivityChanged decides whether a usable one is left.
        networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .build();

        // Every event, gained or lost, triggers the same full rescan rather than acting on the
        // single network passed in, since losing one network can leave another connected.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                handler.post(MusicPlaybackService.this::onNetworkConnectivityChanged);
            }

            @Override
            public void onUnavailable() {
                handler.post(MusicPlaybackService.this::onNetworkConnectivityChanged);
            }

            @Override
            public void onLost(@NonNull Network network) {
                handler.post(MusicPlaybackService.this::onNetworkConnectivityChanged);
            }
        };
    }

    /**
     * Counts the device as online when any network reports connected with Wi-Fi, Ethernet or
     * mobile type. When online it calls play and refreshes the notification whether or not
     * playback had been paused before. When offline, or when no networks are listed, it pauses and
     * shows a Toast.
     */
    private void onNetworkConnectivityChanged() {
        if (connectivityManager == null) {
            return;
        }
        Network[] networks = connectivityManager.getAllNetworks();
        if (networks != null) {
            boolean hasNetwork = false;
            for (Network network : networks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.isConnected()) {
                    switch (networkInfo.getType()) {
                        case ConnectivityManager.TYPE_WIFI:
                        case ConnectivityManager.TYPE_ETHERNET:
                        case ConnectivityManager.TYPE_MOBILE:
                            hasNetwork = true;
                            break;
                    }
                }
                // Stops scanning at the first usable network, since later entries cannot change
                // the outcome.
                if (hasNetwork) {
                    break;
                }
            }
            if (hasNetwork) {
                if (player != null) {
                    player.play();
                    updateMediaNotification();
                }
            } else {
                onNetworkConnectivityLost();
            }
        } else {
            onNetworkConnectivityLost();
        }
    }

    /**
     * Pauses rather than releases, so the item list and position stay in place for
     * onNetworkConnectivityChanged to resume when a network returns.
     */
    private void onNetworkConnectivityLost() {

        LogUtil.d("Movies.MusicPlaybackService.onNetworkConnectivityLost", "Network connectivity lost");

        if (player != null) {
            player.pause();
            updateMediaNotification();
        }

        Toast.makeText(this, R.string.internetConnectionLostLabel, Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the album from MusicManager on every call; a null result for an unknown id makes
     * createMediaItemListForAlbum throw.
     */
    private MusicAlbum getAlbumByID(int albumID) {
        MusicManager musicManager = new MusicManager(this);
        return musicManager.getMusicAlbumByID(albumID);
    }

    /**
     * Tears down everything tied to one play list: notification, session, player, network
     * callback and media route callback. currentMusicAlbum and currentDomainIndex are kept so a
     * restart can reuse them. currentAlbumID becomes 0 here, not -1.
     */
    public void releasePlayer() {
        // This id is the one startForeground uses in notifyMediaSessionNotificationForSong, so the
        // playback notification is removed here.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1020304050);
        if (session != null) {
            if (session.isActive()) {
                session.setActive(false);
            }
            session.release();
            session = null;
        }
        // The old instance and its listeners are dropped with the reference; the next play call
        // builds a new player.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        // Unregistering here lets the next prepare register the same callback again, which
        // ConnectivityManager refuses for a callback that is still registered.
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            connectivityManager = null;
        }
        if (mediaRouteCallback != null) {
            MediaRouter.getInstance(this).removeCallback(mediaRouteCallback);
            mediaRouteCallback = null;
        }
        currentAlbumID = 0;
    }

    /**
     * Builds the source factory used by every media item. Reads go to the download cache first and
     * fall back to the HTTP factory from MovieUtility, so cached songs play from disk while others
     * stream.
     */
    private MediaSourceFactory getMediaSourceFactory() {

        DataSource.Factory defaultHTTPFactory = MovieUtility.defaultPlayerFactory();

        SimpleCache downloadCache = MovieUtility.getDefaultDownloadCache(this);

        // A null write sink keeps the cache read-only here: streamed bytes are never stored, and
        // only songs already downloaded are served from it.
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(downloadCache)
                .setUpstreamDataSourceFactory(defaultHTTPFactory)
                .setCacheWriteDataSinkFactory(null);


        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        extractorsFactory.setMp3ExtractorFlags(2);
        // Constant bitrate seeking lets the extractor seek in streams that carry no seek table by
        // assuming a fixed bitrate.
        extractorsFactory.setConstantBitrateSeekingEnabled(true);

        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(cacheDataSourceFactory, extractorsFactory);
        // A minimum retry count of 0 and a retry delay of C.TIME_UNSET make every load error final
        // at once, so a failing URL reaches onPlayerError instead of being retried.
        mediaSourceFactory.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(1) {
            @Override
            public int getMinimumLoadableRetryCount(int dataType) {
                return 0;
            }

            @Override
            public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
                return C.TIME_UNSET;
            }
        });
        return mediaSourceFactory;
    }

    /**
     * Advances currentDomainIndex by one and wraps to 0 past the end. With three domains,
     * successive calls yield 0, 1, 2, 0 and so on. Each album or playlist build, including error
     * rebuilds, calls this once, so a restart after a failure streams from the next domain.
     */
    private String getMusicStreamingDomain() {
        int domainIndex = currentDomainIndex;
        List<String> domains = ((MoviesApplication) getApplication()).getAppSession().getMusicDomains();
        LogUtil.d("Music domain", domains.get(0));
        LogUtil.d("Music domain", domainIndex + "");
        domainIndex++;
        // The wrap also covers a list shorter than the stored index: with index 4 and two domains,
        // the next value 5 resets to 0.
        if (domainIndex >= domains.size()) {
            domainIndex = 0;
        }
        LogUtil.d("Movies.MusicPlaybackService.getMusicStreamingURL", "Playing url index: " + domainIndex);
        currentDomainIndex = domainIndex;
        return domains.get(domainIndex);
    }

    /**
     * The path is URL-encoded as UTF-8 so it fits in one query parameter; "a b/c.mp3" becomes
     * "a+b%2Fc.mp3". The Throwable clause covers the checked encoding exception.
     */
    private String getMusicStreamingURL(MusicFile musicFile, String domain) throws Throwable {
        String path = musicFile.getPath();
        String encodedPath = URLEncoder.encode(path, "UTF-8");
        return String.format(Locale.US, "https://%s/movies-api/music-stream.php?path=%s", domain, encodedPath);
    }

    /**
     * Returns an item whose mediaId is the bare song ID, which getCurrentPlayingSong parses back
     * with Integer.parseInt, so both branches must keep that form. A cached song plays from its
     * stored download URI, any other song from the streaming URL on the given domain.
     */
    private MediaItem createMediaItemForSong(MusicSong song, MusicFile musicFile, String domain) throws Throwable {
        int songID = song.getSongID();

        VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);

        // Checked per song, so one list can mix cached and streamed items.
        boolean songCached = videoDownloadManager.isSongCached(songID);
        String songTag = String.format("SONG-%s", songID);

        if (!songCached) {
            String musicURL = getMusicStreamingURL(musicFile, domain);
            LogUtil.d("Movies.MusicPlaybackService.createMediaItemForSong", "Using song playback url: " + musicURL);
            return new MediaItem.Builder()
                    .setUri(musicURL)
                    .setTag(songTag)
                    .setMediaId(String.valueOf(songID))
                    .build();
        } else {
            LogUtil.d("Movies.MusicPlaybackService.createMediaItemForSong", "Playing song " + song.getSongName() + " from cached source");
            //The song is cached, so play it through a download request
            String cache_item_path = videoDownloadManager.getDownloadForSong(songID).getUri();
            Uri contentUri = Uri.parse(cache_item_path);
            String songDownloadIdentifier = String.format("SONG-%s", songID);
            byte[] cache_item_bytes = cache_item_path.getBytes(StandardCharsets.UTF_8);
            DownloadRequest downloadRequest = new DownloadRequest.Builder(songDownloadIdentifier, contentUri)
                    .setData(cache_item_bytes)
                    .build();
            // toMediaItem sets the media ID to the request id "SONG-<id>"; buildUpon replaces it
            // with the bare song ID so it matches the streamed branch.
            return downloadRequest.toMediaItem().buildUpon().setTag(songTag).setMediaId(String.valueOf(songID)).build();
        }
    }

    /**
     * Builds items from currentMusicAlbum, which preparePlayer loads just before; albumID only
     * appears in the exception text. Online every song is added; offline only cached songs are, so
     * positions then count cached songs only. With songs at album positions 1 and 3 cached, they
     * become items 0 and 1. An empty result is returned as is and rejected by the caller.
     */
    private List<MediaItem> createMediaItemListForAlbum(int albumID) throws Throwable {
        MusicAlbum album = currentMusicAlbum;
        if (album == null) {
            throw new RuntimeException("Invalid album id: " + albumID);
        }
        List albumSongs = album.getAlbumSongs();
        if (albumSongs == null || albumSongs.size() == 0) {
            throw new RuntimeException("Album " + album.getAlbumName() + " has no songs");
        }
        int numSongs = albumSongs.size();
        ArrayList<MediaItem> mediaItems = new ArrayList<>(numSongs);
        Iterator songIterator = albumSongs.iterator();

        // One domain is picked per list, so all streamed items of this build share it.
        String musicDomain = getMusicStreamingDomain();

        VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
        while (songIterator.hasNext() == true) {
            MusicSong song = (MusicSong) songIterator.next();
            MusicFile musicFile = song.getBestQualityFile();
            // Connectivity is checked per song, so a connection lost during the loop leaves the
            // remaining uncached songs out.
            if (MovieUtility.isActiveConnectionAvailable(this)) {
                MediaItem item = createMediaItemForSong(song, musicFile, musicDomain);
                mediaItems.add(item);
            } else {
                if (videoDownloadManager.isSongCached(song.getSongID())) {
                    MediaItem item = createMediaItemForSong(song, musicFile, musicDomain);
                    mediaItems.add(item);
                }
            }
        }
        return mediaItems;
    }

    /**
     * Follows the same rules as createMediaItemListForAlbum, but reads the playlist passed in
     * rather than currentMusicAlbum. Online every song becomes an item, offline only cached songs,
     * and one domain picked here serves all streamed items.
     */
    private List<MediaItem> createMediaItemListForPlayList(MusicAlbum playList) throws Throwable {
        List playListSong = playList.getAlbumSongs();
        if (playListSong == null || playListSong.size() == 0) {
            throw new RuntimeException("Playlist " + playList.getAlbumName() + " has no songs");
        }
        int numSongs = playListSong.size();
        ArrayList<MediaItem> mediaItems = new ArrayList<>(numSongs);
        Iterator songIterator = playListSong.iterator();
        String musicDomain = getMusicStreamingDomain();
        VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
        while (songIterator.hasNext() == true) {
            MusicSong song = (MusicSong) songIterator.next();
            MusicFile musicFile = song.getBestQualityFile();
            if (MovieUtility.isActiveConnectionAvailable(this)) {
                MediaItem item = createMediaItemForSong(song, musicFile, musicDomain);
                mediaItems.add(item);
            } else {
                if (videoDownloadManager.isSongCached(song.getSongID())) {
                    MediaItem item = createMediaItemForSong(song, musicFile, musicDomain);
                    mediaItems.add(item);
                }
            }
        }
        return mediaItems;
    }

    /**
     * Must run after releasePlayer, as playAlbum ensures, because it assigns a new player and
     * registers networkCallback again. currentAlbumID and currentMusicAlbum hold the new album
     * even when building the items then throws. The optional listener is attached before the
     * service's own.
     */
    private void preparePlayer(int albumID, int playedIndex, boolean repeat, boolean shuffle, Player.Listener playerEventListener) throws Throwable {
        currentAlbumID = albumID;
        //Gets the currently selected album
        currentMusicAlbum = getAlbumByID(albumID);
        //Get song items
        List<MediaItem> songItems = createMediaItemListForAlbum(albumID);

        if (songItems == null || songItems.size() == 0) {
            throw new RuntimeException("Cannot play the album songs");
        }

        MovieUtility.setupDefaultCertificateTrust(this);
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(this);
        // Extension renderers are allowed alongside the built-in ones and audio offload is
        // enabled; the track selector may pick audio tracks beyond device constraints rather than
        // selecting none.
        defaultRenderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        defaultRenderersFactory.setEnableAudioOffload(true);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters().setExceedAudioConstraintsIfNecessary(true).build();
        trackSelector.setParameters(parameters);

        // The four values are the minimum buffer, the maximum buffer, the amount needed to start,
        // and the amount needed to restart after a rebuffer, all 10 000 ms. The byte target is
        // 2,048,000, and time thresholds take priority over it.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(10000, 10000, 10000, 10000)
                .setTargetBufferBytes(2048000)
                .setPrioritizeTimeOverSizeThresholds(true).build();

        // WAKE_MODE_NETWORK holds wake and Wi-Fi locks while playing so streaming continues with
        // the screen off; lazy preparation loads an item's source only when the player reaches it.
        player = new SimpleExoPlayer.Builder(this, defaultRenderersFactory)
                .setWakeMode(C.WAKE_MODE_NETWORK)
                .setTrackSelector(trackSelector)
                .setUseLazyPreparation(true)
                .setLoadControl(loadControl)
                .setMediaSourceFactory(getMediaSourceFactory())
                .build();

        player.addMediaItems(songItems);

        if (playerEventListener != null) {
            player.addListener(playerEventListener);
        }

        // Mirrors play/pause, buffering and item changes into the session so its controllers
        // follow the player; every update advertises only ACTION_SEEK_TO.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (session != null) {
                    PlaybackState playbackState = new PlaybackState.Builder()
                            .setState(playWhenReady ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED, player.getCurrentPosition(), 1.0f)
                            .setActions(PlaybackState.ACTION_SEEK_TO)
                            .build();
                    session.setPlaybackState(playbackState);
                }
            }

            // On STATE_ENDED the player is released and the session ends as on Stop, so nothing
            // can resume until playAlbum or playPlayList is called again.
            @Override
            public void onPlaybackStateChanged(int state) {
                // STATE_ENDED arrives only after the last item finishes with repeat off, since
                // REPEAT_MODE_ALL loops back to the first item.
                if (state == Player.STATE_ENDED) {
                    releasePlayer();
                    LocalBroadcastManager.getInstance(MusicPlaybackService.this).sendBroadcast(new Intent(MUSIC_SESSION_TERMINATED));
                    stopForeground(true);
                } else if (state == Player.STATE_READY) {
                    if (session != null) {
                        PlaybackState playbackState = new PlaybackState.Builder()
                                .setState(player.getPlayWhenReady() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED, player.getCurrentPosition(), 1.0f)
                                .setActions(PlaybackState.ACTION_SEEK_TO)
                                .build();
                        session.setPlaybackState(playbackState);
                    }
                } else if (state == Player.STATE_BUFFERING) {
                    if (session != null) {
                        PlaybackState playbackState = new PlaybackState.Builder()
                                .setState(PlaybackState.STATE_BUFFERING, player.getCurrentPosition(), 1.0f)
                                .setActions(PlaybackState.ACTION_SEEK_TO)
                                .build();
                        session.setPlaybackState(playbackState);
                    }
                }
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                // Reports STATE_PLAYING at position 0 for the new item without reading
                // playWhenReady; the next play/pause or ready event overwrites it.
                if (session != null && mediaItem != null) {
                    PlaybackState playbackState = new PlaybackState.Builder()
                            .setState(PlaybackState.STATE_PLAYING, 0, 1.0f)
                            .setActions(PlaybackState.ACTION_SEEK_TO)
                            .build();
                    session.setPlaybackState(playbackState);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Sends errors to the service, so album and playlist players share one error
                // policy.
                MusicPlaybackService.this.onPlayerError(error);
            }

            @Override
            public void onPlayerErrorChanged(@Nullable PlaybackException error) {
                // A non-null error is handled by onPlayerError, which the player also calls.
                if (error != null) {
                    LogUtil.d("Movies.MusicPlaybackService.onPlayerErrorChanged", error.getMessage());
                }
            }
        });
        // prepare runs after the listeners are attached, so the first state changes reach them;
        // shuffle order, repeat and the start seek follow.
        player.prepare();
        // A fresh random permutation sized to the item count, set before shuffle mode is turned
        // on.
        ShuffleOrder.DefaultShuffleOrder shuffleOrder = new ShuffleOrder.DefaultShuffleOrder(songItems.size());
        player.setShuffleOrder(shuffleOrder);
        player.setRepeatMode(repeat ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        player.setShuffleModeEnabled(shuffle);
        // playedIndex must lie within the built item list, which offline counts only cached songs,
        // or ExoPlayer throws IllegalSeekPositionException; C.TIME_UNSET starts that item at its
        // default position.
        player.seekTo(playedIndex, C.TIME_UNSET);

        // Assigning connectivityManager re-enables onNetworkConnectivityChanged, which returns
        // early while it is null; releasePlayer undoes both.
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }

    /**
     * ERROR_CODE_IO_BAD_HTTP_STATUS, such as a 404 from the stream endpoint, is handled by
     * skipping the song. Any other error is sent to analytics when allowed and handled by
     * rebuilding the whole player through tryRestartPlayback. In both cases the failing player is
     * released rather than retried.
     */
    private void onPlayerError(PlaybackException error) {
        LogUtil.e("Movies.MusicPlaybackService.onPlayerError", error.getMessage(), error);
        if (error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) {
            if (player != null) {
                LogUtil.d("Movies.MusicPlaybackService.onPlayerError", "Source error for for song: " + getCurrentPlayingSong().getSongName() + " , Skipping to next song");
                skipToNextOnPlaybackError();
            }
        } else {
            if (MovieUtility.logAnalytics(this)) {
                AnalyticsUtility.getInstance(this).logError(error);
            }
            LogUtil.e("Movies.MusicPlaybackService.onPlayerError", error.getMessage(), error);
            String message = error.getMessage();
            tryRestartPlayback();
        }
    }

    /**
     * Reads the next index, repeat and shuffle before releasePlayer nulls the player, then
     * rebuilds the same album or playlist from there. With four items, a failure on item 1
     * restarts at 2. On item 3 with repeat off there is no next index, so item 3 plays again; with
     * repeat all it wraps to 0. The rebuild uses the next streaming domain and no extra listener,
     * and any exception is only logged, leaving playback released.
     */
    private void tryRestartPlayback() {
        try {
            if (player != null) {
                int nextIndexToPlay = player.getNextWindowIndex();
                if (nextIndexToPlay == C.INDEX_UNSET) {
                    nextIndexToPlay = player.getCurrentWindowIndex();
                }
                boolean repeat = player.getRepeatMode() == Player.REPEAT_MODE_ALL;
                boolean shuffle = player.getShuffleModeEnabled();
                releasePlayer();
                // The album path reloads the album by ID through preparePlayer; the playlist path
                // reuses the stored object.
                if (currentMusicAlbum.isPlayList() == false) {
                    playAlbum(currentMusicAlbum.getAlbumID(), nextIndexToPlay, repeat, shuffle, null);
                } else {
                    playPlayList(currentMusicAlbum, nextIndexToPlay, repeat, shuffle, null);
                }
            }
        } catch (Throwable th) {
            if (MovieUtility.logAnalytics(this)) {
                AnalyticsUtility.getInstance(this).logError(th);
            }
            LogUtil.e("Movies.MusicPlaybackService.tryRestartPlayback", th.getMessage(), th);
        }
    }

    /**
     * Used for bad HTTP status errors. When a next item exists, the player is rebuilt starting
     * there with the same repeat and shuffle settings; with repeat all this is true even on the
     * last item, which wraps to item 0. Otherwise playback ends as on Stop:
     * MUSIC_SESSION_TERMINATED is sent and the foreground notification removed.
     */
    private void skipToNextOnPlaybackError() {
        LogUtil.d("Movies.MusicPlaybackService.skipToNextOnPlaybackError", "Invoke skipToNextOnPlaybackError");
        if (player != null) {
            if (player.hasNextWindow()) {
                try {
                    int nextIndexToPlay = player.getNextWindowIndex();
                    boolean repeat = player.getRepeatMode() == Player.REPEAT_MODE_ALL;
                    boolean shuffle = player.getShuffleModeEnabled();
                    player.stop();
                    releasePlayer();
                    if (currentMusicAlbum.isPlayList() == true) {
                        playPlayList(currentMusicAlbum, nextIndexToPlay, repeat, shuffle, null);
                    } else {
                        playAlbum(currentMusicAlbum.getAlbumID(), nextIndexToPlay, repeat, shuffle, null);
                    }
                } catch (Throwable th) {
                    if (MovieUtility.logAnalytics(this)) {
                        AnalyticsUtility.getInstance(this).logError(th);
                    }
                    LogUtil.e("Movies.MusicPlaybackService.skipToNextOnPlaybackError", th.getMessage(), th);
                    Toast.makeText(this, th.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Runs after either outcome of the rebuild; if it failed before a new player
                // existed, the call does nothing.
                updateMediaNotification();
            } else {
                if (this.player != null) {
                    this.releasePlayer();
                }
                //Instance to signal we are done
                Intent sessionFinished = new Intent(MUSIC_SESSION_TERMINATED);
                LocalBroadcastManager.getInstance(this).sendBroadcast(sessionFinished);
                stopForeground(true);
            }
        }
    }

    private int getSongIndex(MusicSong song) {
        List albumSongs = currentMusicAlbum.getAlbumSongs();
        List<MusicSong> playableSongs = new ArrayList<>();
        boolean hasConnection = MovieUtility.isActiveConnectionAvailable(this);
        VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
        for (int i = 0; i < albumSongs.size(); i++) {
            MusicSong s = (MusicSong) albumSongs.get(i);
            if (hasConnection) {
                playableSongs.add(s);
            } else {
                if (videoDownloadManager.isSongCached(s.getSongID())) {
                    playableSongs.add(s);
                }
            }
        }
        int size = playableSongs.size();
        for (int i = 0; i < size; i++) {
            MusicSong musicSong = playableSongs.get(i);
            if (musicSong.equals(song) == true) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Creates the session on first use, then refreshes its queue, callback, metadata and playback
     * state. It also rebuilds the notification with the buttons the player allows, posts it
     * through startForeground, registers the media route callback and activates the session. It
     * dereferences player and currentMusicAlbum, so a prepared player is required;
     * updateMediaNotification checks the player before calling it.
     */
    public void notifyMediaSessionNotificationForSong(MusicSong song) {
        if (session == null) {
            session = new MediaSession(this, MEDIA_SESSION_TAG);
        }
        // NEW_TASK with CLEAR_TASK opens MusicLandingScreen in a fresh task; the extra is
        // "music-album" with the album ID or "music-playlist" with the playlist ID.
        Intent sessionActivityIntent = new Intent(this, MusicLandingScreen.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MusicAlbum mAlbum = currentMusicAlbum;
        if (mAlbum.isPlayList() == false) {
            sessionActivityIntent.putExtra("music-album", mAlbum.getAlbumID());
        } else {
            sessionActivityIntent.putExtra("music-playlist", mAlbum.getPlayListID());
        }
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE is available from API 23. Request code 1000 and the target class match
        // createActionIntentForAlbumOrPlayListScreen, and Android ignores extras and launch flags
        // when matching PendingIntents. Both calls therefore yield one PendingIntent whose extras
        // FLAG_UPDATE_CURRENT replaces each time.
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getActivity(this, 1000, sessionActivityIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 1000, sessionActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        session.setQueue(createMediaSessionQueueItems());
        session.setQueueTitle(song.getSongName());
        // A new callback object is set on every refresh; it reads the player field when invoked,
        // so it acts on whichever player exists then.
        session.setCallback(createMediaSessionCallBack());
        session.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        MediaMetadata mediaMetadata = createSessionMediaMetaData(song);
        session.setMetadata(mediaMetadata);
        PlaybackState playbackState = new PlaybackState.Builder()
                .setState(player.getPlayWhenReady() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED, player.getCurrentPosition(), 1.0f)
                .setActions(PlaybackState.ACTION_SEEK_TO)
                .build();
        session.setPlaybackState(playbackState);
        session.setSessionActivity(pendingIntent);

        // Linking the style to the session token ties the notification's media controls to this
        // session.
        Notification.MediaStyle mediaStyle = new Notification.MediaStyle()
                .setMediaSession(session.getSessionToken());

        Notification.Builder builder = new Notification.Builder(this).setShowWhen(false)
                .setStyle(mediaStyle)
                .setSmallIcon(R.drawable.music_notification_icon)
                .setOngoing(true)
                .setContentTitle(song.getSongName())
                .setSound(null)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentText(currentMusicAlbum.getAlbumName())
                .setContentIntent(pendingIntent);

        // On O and later the id must name a notification channel already registered with
        // NotificationManager, or startForeground rejects the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = builder.setChannelId(MEDIA_SESSION_TAG);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder = builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                    .setFlag(Notification.FLAG_NO_CLEAR, true);
        }
        // Actions are appended in this order: Previous only when a previous item exists, Play or
        // Pause by playWhenReady, Next only when a next item exists, then Repeat, Stop and Album.
        // Positions shift when Previous or Next is missing, and each button carries an action code
        // that onStartCommand hands to handleMediaCommand.
        Notification.Builder notificationBuilder = builder;
        if (player != null) {
            if (player.hasPreviousWindow()) {
                PendingIntent previousAction = createActionIntent(MediaCommandConstants.PREVIOUS);
                notificationBuilder = builder.addAction(R.drawable.previous_song_icon, "Previous", previousAction);
            }

            Notification.Builder pauseOrPlayNotificationBuilder = null;

            if (player.getPlayWhenReady()) {
                PendingIntent pausePlayIntent = createActionIntent(MediaCommandConstants.PAUSE);
                pauseOrPlayNotificationBuilder = notificationBuilder.addAction(R.drawable.pause_album_song_icon, "Pause", pausePlayIntent);
            } else {
                PendingIntent pausePlayIntent = createActionIntent(MediaCommandConstants.PLAY);
                pauseOrPlayNotificationBuilder = notificationBuilder.addAction(R.drawable.play_album_song_icon, "Play", pausePlayIntent);
            }

            if (player.hasNextWindow()) {
                PendingIntent nextIntent = createActionIntent(MediaCommandConstants.NEXT);
                pauseOrPlayNotificationBuilder = pauseOrPlayNotificationBuilder.addAction(R.drawable.next_song_icon, "Next", nextIntent);
            }

            PendingIntent repeatIntent = createActionIntent(MediaCommandConstants.REPEAT);
            // The Repeat icon shows the on state only for REPEAT_MODE_ALL; tapping it toggles
            // through the session's "repeat" custom action.
            pauseOrPlayNotificationBuilder = pauseOrPlayNotificationBuilder.addAction(player.getRepeatMode() == Player.REPEAT_MODE_ALL ? R.drawable.repeat_on_icon : R.drawable.repeat_playlist_icon, "Repeat", repeatIntent);

            PendingIntent stopIntent = createActionIntent(MediaCommandConstants.STOP);
            pauseOrPlayNotificationBuilder = pauseOrPlayNotificationBuilder.addAction(R.drawable.stop_music_playback_icon, "Stop", stopIntent);

            // Album opens the same landing screen as tapping the notification body.
            PendingIntent albumIntent = createActionIntentForAlbumOrPlayListScreen();
            pauseOrPlayNotificationBuilder = pauseOrPlayNotificationBuilder.addAction(R.drawable.back_to_album_icon, "Album", albumIntent);

            notificationBuilder = pauseOrPlayNotificationBuilder;
        }
        Notification playbackNotification = notificationBuilder.build();
        playbackNotification.sound = null;
        // A fixed id means each refresh replaces the previous notification instead of adding
        // another, while keeping the service in the foreground.
        startForeground(1020304050, playbackNotification);

        MediaRouter mediaRouter = MediaRouter.getInstance(this);

        // Discovery is requested for routes that support remote playback; transfer to local lets
        // playback on a remote route be brought back to the device.
        MediaRouteSelector selector = new MediaRouteSelector.Builder()
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .build();
        MediaRouterParams mediaRouterParams = new MediaRouterParams.Builder()
                .setTransferToLocalEnabled(true).build();
        mediaRouter.setRouterParams(mediaRouterParams);

        // One callback for the service: adding it again only updates its registration.
        if (mediaRouteCallback == null) mediaRouteCallback = new MediaRouter.Callback() {

            @Override
            public void onRouteSelected(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route, int reason) {
                // Reason 2 pauses the player; reason 3 starts playback only if it is paused; other
                // reasons leave the player alone.
                if (player != null) {
                    if (reason == 2) {
                        player.pause();
                    } else if (reason == 3) {
                        if (player.getPlayWhenReady() == false) {
                            player.play();
                        }
                    }
                }

                if (reason == 2) {
                    if (player != null) {
                        player.pause();
                    }
                }
            }
        };

        mediaRouter.addCallback(selector, mediaRouteCallback,
                MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        // Activated last, once metadata, state and notification are in place.
        session.setActive(true);
    }

    /**
     * Each call uses a random request code below 10,000,000 so button intents, which differ only
     * in their extra, stay separate PendingIntents instead of collapsing into one;
     * FLAG_CANCEL_CURRENT replaces any earlier intent that draws the same code.
     */
    private PendingIntent createActionIntent(int mediaActionConstant) {
        Intent intent = new Intent(this, MusicPlaybackService.class);
        intent.putExtra("action", mediaActionConstant);
        return PendingIntent.getService(this, new Random().nextInt(10000000), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Opens MusicLandingScreen for the current album or playlist; it shares request code 1000 and
     * target class with the notification content intent, so both resolve to one PendingIntent.
     */
    private PendingIntent createActionIntentForAlbumOrPlayListScreen() {
        Intent sessionActivityIntent = new Intent(this, MusicLandingScreen.class);
        MusicAlbum mAlbum = currentMusicAlbum;
        if (mAlbum.isPlayList() == false) {
            sessionActivityIntent.putExtra("music-album", mAlbum.getAlbumID());
        } else {
            sessionActivityIntent.putExtra("music-playlist", mAlbum.getPlayListID());
        }
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getActivity(this, 1000, sessionActivityIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 1000, sessionActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * The duration comes from the player and is C.TIME_UNSET until the current item's length is
     * known, so early refreshes publish that value.
     */
    private MediaMetadata createSessionMediaMetaData(MusicSong song) {
        MusicAlbum mAlbum = currentMusicAlbum;
        Bitmap artBitmap = getAlbumThumbnail();
        MediaMetadata mediaMetaData = new MediaMetadata.Builder()
                .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, artBitmap)
                .putString(MediaMetadata.METADATA_KEY_ALBUM, mAlbum.getAlbumName())
                .putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, song.getSongName())
                .putLong(MediaMetadata.METADATA_KEY_DURATION, player.getDuration())
                .build();
        return mediaMetaData;
    }

    /**
     * Decodes the stored thumbnail bytes through MovieUtility when present, and falls back to the
     * placeholder bitmap when they are null or empty.
     */
    private Bitmap getAlbumThumbnail() {
        MusicAlbum mAlbum = currentMusicAlbum;
        byte[] bytes = mAlbum.getThumbnail();
        if (bytes != null && bytes.length > 0) {
            return MovieUtility.decodeByteArray(bytes, 300);
        }
        return MovieUtility.getPlaceHolderBitmap(this);
    }

    /**
     * Each handler works on the player field as it is when called and refreshes the notification
     * afterwards so buttons and state match; onStop ends the whole session.
     */
    private MediaSession.Callback createMediaSessionCallBack() {
        return new MediaSession.Callback() {
            @Override
            public void onPlay() {
                if (player != null) {
                    player.play();
                    updateMediaNotification();
                }
            }

            @Override
            public void onPause() {
                if (player != null) {
                    player.pause();
                    updateMediaNotification();
                }
            }

            @Override
            public void onSkipToNext() {
                // Seeking within the current list changes the item without a rebuild;
                // onMediaItemTransition then updates the session state.
                if (player.hasNextWindow()) {
                    player.seekToNextWindow();
                    updateMediaNotification();
                }
            }

            @Override
            public void onSkipToPrevious() {
                if (player.hasPreviousWindow()) {
                    player.seekToPreviousWindow();
                    updateMediaNotification();
                }
            }

            @Override
            public void onStop() {
                // Same teardown as the end of the list: release, MUSIC_SESSION_TERMINATED
                // broadcast and notification removal; the broadcast and foreground stop happen
                // even when no player existed.
                if (player != null) {
                    releasePlayer();
                }
                //Instance to signal end of playback
                Intent sessionFinished = new Intent(MUSIC_SESSION_TERMINATED);
                LocalBroadcastManager.getInstance(MusicPlaybackService.this).sendBroadcast(sessionFinished);
                stopForeground(true);
            }

            @Override
            public void onSeekTo(long position) {
                if (player != null) {
                    player.seekTo(position);
                    updateMediaNotification();
                }
            }

            @Override
            public void onCustomAction(@NonNull String action, @Nullable Bundle extras) {
                if (player != null) {
                    // "repeat" switches between REPEAT_MODE_OFF and REPEAT_MODE_ALL, and any mode
                    // other than OFF goes to OFF. "shuffle" flips shuffle mode over the existing
                    // shuffle order. Other names only refresh the notification.
                    if (action.trim().equalsIgnoreCase("repeat")) {
                        int repeatMode = player.getRepeatMode() == Player.REPEAT_MODE_OFF ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF;
                        player.setRepeatMode(repeatMode);
                    } else if (action.trim().equalsIgnoreCase("shuffle")) {
                        boolean shuffle = !player.getShuffleModeEnabled();
                        player.setShuffleModeEnabled(shuffle);
                    }
                    updateMediaNotification();
                }
            }
        };

    }

    /**
     * Rebuilds the whole notification and session data for the item now playing; does nothing when
     * there is no player or no current item.
     */
    public void updateMediaNotification() {
        if (player != null) {
            MusicSong song = getCurrentPlayingSong();
            if (song != null) {
                notifyMediaSessionNotificationForSong(song);
            }
        }
    }

    /**
     * Parses the current item's mediaId as the song ID set in createMediaItemForSong and loads
     * that song from MusicManager on every call; a non-numeric id would throw
     * NumberFormatException.
     */
    public MusicSong getCurrentPlayingSong() {
        if (player != null) {
            MediaItem mediaItem = player.getCurrentMediaItem();
            if (mediaItem != null) {
                String songID = mediaItem.mediaId.trim();
                int sID = Integer.parseInt(songID);
                MusicManager musicManager = new MusicManager(this);
                return musicManager.getMusicSongByID(sID);
            }
        }
        return null;
    }

    /**
     * The queue lists every song of the album or playlist, including ones left out of the player
     * while offline, and uses each song ID both as the queue item ID and the media ID.
     */
    private List<MediaSession.QueueItem> createMediaSessionQueueItems() {
        List albumSongs = currentMusicAlbum.getAlbumSongs();
        ArrayList<MediaSession.QueueItem> itemQueueList = new ArrayList<>(albumSongs.size());
        Iterator songIterator = albumSongs.iterator();
        while (songIterator.hasNext() == true) {
            MusicSong song = (MusicSong) songIterator.next();
            int songID = song.getSongID();
            String songName = song.getSongName();
            MediaDescription mediaDescription = new MediaDescription.Builder()
                    .setTitle(songName)
                    .setSubtitle(currentMusicAlbum.getAlbumName())
                    .setMediaId(String.valueOf(songID))
                    .build();
            MediaSession.QueueItem queueItem = new MediaSession.QueueItem(mediaDescription, songID);
            itemQueueList.add(queueItem);
        }
        return itemQueueList;
    }

    /**
     * Releases any current playback first so only one player, session and network registration
     * exist at a time, then builds the album player; exceptions from loading or preparing reach
     * the caller.
     */
    public void playAlbum(int albumID, int playedIndex, boolean repeat, boolean shuffle, Player.Listener playerEventListener) throws Throwable {
        releasePlayer();
        preparePlayer(albumID, playedIndex, repeat, shuffle, playerEventListener);
    }

    /**
     * Same as playAlbum, but takes the playlist object itself, which becomes currentMusicAlbum
     * without a lookup.
     */
    public void playPlayList(MusicAlbum playList, int playedIndex, boolean repeat, boolean shuffle, Player.Listener playerEventListener) throws Throwable {
        releasePlayer();
        preparePlayerForPlayList(playList, playedIndex, repeat, shuffle, playerEventListener);
    }

    /**
     * Builds the player with the same renderer, track selection, buffer and source settings as
     * preparePlayer. It also attaches any running AlbumDetailsScreen and PlaylistDetailsScreen
     * activities as player listeners. currentAlbumID is not set here, so it keeps the 0 that
     * releasePlayer left.
     */
    private void preparePlayerForPlayList(MusicAlbum playList, int playedIndex, boolean repeat, boolean shuffle, Player.Listener playerEventListener) throws Throwable {
        currentMusicAlbum = playList;
        MovieUtility.setupDefaultCertificateTrust(this);
        List<MediaItem> songItems = createMediaItemListForPlayList(playList);
        if (songItems == null || songItems.size() == 0) {
            throw new RuntimeException("Cannot play the playlist songs");
        }
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(this);
        defaultRenderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        defaultRenderersFactory.setEnableAudioOffload(true);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters().setExceedAudioConstraintsIfNecessary(true).build();
        trackSelector.setParameters(parameters);

        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(10000, 10000, 10000, 10000)
                .setTargetBufferBytes(2048000)
                .setPrioritizeTimeOverSizeThresholds(true).build();

        player = new SimpleExoPlayer.Builder(this, defaultRenderersFactory)
                .setWakeMode(C.WAKE_MODE_NETWORK)
                .setTrackSelector(trackSelector)
                .setUseLazyPreparation(true)
                .setLoadControl(loadControl)
                .setMediaSourceFactory(getMediaSourceFactory())
                .build();
        player.addMediaItems(songItems);
        //Add listeners to the running activities
        List<Activity> activities = ((MoviesApplication) getApplication()).runningActivities;
        if (activities != null && activities.isEmpty() == false) {
            Iterator<Activity> activityIterator = activities.iterator();
            while (activityIterator.hasNext() == true) {
                Activity acc = activityIterator.next();
                if (acc instanceof AlbumDetailsScreen) {
                    AlbumDetailsScreen albumDetailsScreen = (AlbumDetailsScreen) acc;
                    player.addListener(albumDetailsScreen);
                } else if (acc instanceof PlaylistDetailsScreen) {
                    PlaylistDetailsScreen playlistDetailsScreen = (PlaylistDetailsScreen) acc;
                    player.addListener(playlistDetailsScreen);
                }
            }
        }
        // Same listener as in preparePlayer: session state mirroring, release and broadcast at the
        // end, and errors sent to onPlayerError.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (session != null) {
                    PlaybackState playbackState = new PlaybackState.Builder()
                            .setState(playWhenReady ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED, player.getCurrentPosition(), 1.0f)
                            .setActions(PlaybackState.ACTION_SEEK_TO)
                            .build();
                    session.setPlaybackState(playbackState);
                }
            }

            // On STATE_ENDED the player is released and the session ends as on Stop, so nothing
            // can resume until playAlbum or playPlayList is called again.
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) {
                    releasePlayer();
                    LocalBroadcastManager.getInstance(MusicPlaybackService.this).sendBroadcast(new Intent(MUSIC_SESSION_TERMINATED));
                    stopForeground(true);
                } else if (state == Player.STATE_READY) {
                    if (session != null) {
                        PlaybackState playbackState = new PlaybackState.Builder()
                                .setState(player.getPlayWhenReady() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED, player.getCurrentPosition(), 1.0f)
                                .setActions(PlaybackState.ACTION_SEEK_TO)
                                .build();
                        session.setPlaybackState(playbackState);
                    }
                } else if (state == Player.STATE_BUFFERING) {
                    if (session != null) {
                        PlaybackState playbackState = new PlaybackState.Builder()
                                .setState(PlaybackState.STATE_BUFFERING, player.getCurrentPosition(), 1.0f)
                                .setActions(PlaybackState.ACTION_SEEK_TO)
                                .build();
                        session.setPlaybackState(playbackState);
                    }
                }
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {

                if (session != null && mediaItem != null) {
                    PlaybackState playbackState = new PlaybackState.Builder()
                            .setState(PlaybackState.STATE_PLAYING, 0, 1.0f)
                            .setActions(PlaybackState.ACTION_SEEK_TO)
                            .build();
                    session.setPlaybackState(playbackState);
                }

            }

            @Override
            public void onPlayerError(PlaybackException error) {
                MusicPlaybackService.this.onPlayerError(error);
            }

            @Override
            public void onPlayerErrorChanged(@Nullable PlaybackException error) {
                // A non-null error is handled by onPlayerError, which the player also calls.
                if (error != null) {
                    LogUtil.d("Movies.MusicPlaybackService.onPlayerErrorChanged", error.getMessage());
                }
            }
        });
        // Same order as preparePlayer: prepare after the listeners, then shuffle order, repeat,
        // shuffle flag and the seek, whose index must be within the built item list.
        player.prepare();
        ShuffleOrder.DefaultShuffleOrder shuffleOrder = new ShuffleOrder.DefaultShuffleOrder(songItems.size());
        player.setShuffleOrder(shuffleOrder);
        player.setRepeatMode(repeat ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        player.setShuffleModeEnabled(shuffle);
        player.seekTo(playedIndex, C.TIME_UNSET);

        // This registration makes the network callback live; releasePlayer removes it and clears
        // connectivityManager.
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }

    /**
     * Fills the activity's albumOrBandNameLabel. The label is cleared first, then set to "Album -
     * Artist" when the artist ID is above 0, else "Album - Band" when the band ID is above 0, else
     * the album name alone. For example, album "Live" with artistID 7 whose artist is "Trio" shows
     * "Live - Trio". A lookup that returns null leaves the label empty, and any exception is
     * logged and shown as a Toast.
     */
    public void updatePlayBackViewForAlbum(AppCompatActivity playbackActivity) {
        try {
            MaterialTextView bandAlbumDetails = playbackActivity.findViewById(R.id.albumOrBandNameLabel);
            // Cleared before the null check so an earlier album's text does not remain when
            // nothing is playing.
            bandAlbumDetails.setText(null);
            MusicAlbum a = currentMusicAlbum;
            if (a == null) {
                return;
            }
            String albumName = a.getAlbumName();
            int artistID = a.getArtistID();
            int bandID = a.getBandID();
            // The artist wins when both IDs are set; the band is looked up only when artistID is 0
            // or less.
            if (artistID > 0 || bandID > 0) {
                MusicManager musicManager = new MusicManager(this);
                if (artistID > 0) {
                    MusicArtist artist = musicManager.getMusicArtistByID(artistID);
                    if (artist != null) {
                        String artistName = artist.getArtistName();
                        bandAlbumDetails.setText(String.format(Locale.US, "%s - %s", albumName, artistName));
                    }
                } else {
                    MusicBand band = musicManager.getMusicBandByID(bandID);
                    if (band != null) {
                        String bandName = band.getBandName();
                        bandAlbumDetails.setText(String.format(Locale.US, "%s - %s", albumName, bandName));
                    }
                }
            } else {
                bandAlbumDetails.setText(albumName);
            }
        } catch (Throwable th) {
            if (MovieUtility.logAnalytics(this)) {
                AnalyticsUtility.getInstance(this).logError(th);
            }
            LogUtil.e("Movies.MusicPlaybackService.updatePlayBackViewForAlbum", th.getMessage(), th);
            Toast.makeText(this, th.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Notification buttons start the service with an "action" extra; getInt returns 0 when it is
     * missing, which matches no command. START_STICKY asks the system to recreate the service
     * after it is killed, possibly with a null intent, which the null check covers.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                int actionCode = bundle.getInt("action");
                LogUtil.d("Movies.MusicPlaybackService.onStartCommand", "Got action: " + actionCode);
                handleMediaCommand(actionCode);
            }
        }
        return Service.START_STICKY;
    }

    /**
     * Replays notification commands through the session's own transport controls so they run the
     * same MediaSession.Callback as any other controller. Commands are ignored while there is no
     * session or player, and unknown codes are dropped.
     */
    private void handleMediaCommand(int mediaCommand) {
        if (session != null && player != null) {
            MediaController mController = session.getController();
            MediaController.TransportControls transportController = mController.getTransportControls();
            switch (mediaCommand) {
                case MediaCommandConstants.PLAY:
                    transportController.play();
                    break;
                case MediaCommandConstants.PAUSE:
                    transportController.pause();
                    break;
                case MediaCommandConstants.NEXT:
                    transportController.skipToNext();
                    break;
                case MediaCommandConstants.PREVIOUS:
                    transportController.skipToPrevious();
                    break;
                case MediaCommandConstants.REPEAT:
                    transportController.sendCustomAction("repeat", Bundle.EMPTY);
                    break;
                case MediaCommandConstants.SHUFFLE:
                    transportController.sendCustomAction("shuffle", Bundle.EMPTY);
                    break;
                case MediaCommandConstants.STOP:
                    transportController.stop();
                    break;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Returned by onBind so clients in the same process can call getService and use the service
     * directly.
     */
    public class MusicPlaybackServiceBinder extends Binder {

        public MusicPlaybackServiceBinder() {
        }

        public MusicPlaybackService getService() {
            return MusicPlaybackService.this;
        }
    }

    /**
     * Codes carried in the "action" extra of notification button intents and matched in
     * handleMediaCommand; none of them is 0, so a missing extra selects nothing.
     */
    public static final class MediaCommandConstants {
        public static final int PLAY = 1;
        public static final int PAUSE = 2;
        public static final int NEXT = 4;
        public static final int STOP = 7;
        public static final int PREVIOUS = 3;
        public static final int REPEAT = 5;
        public static final int SHUFFLE = 6;
        public static final int ALBUM_DETAILS = 8;

        private MediaCommandConstants() {
        }
    }
}
