/*
 * Shows the user's liked bands, albums, songs and artists as a two-column grid, grouped into
 * titled sections with banner-ad rows mixed in. createLikedVideosModel reads the likes from
 * VideoLikeManager and flattens them into one ordered list of row models. renderLikedList either
 * shows the empty-state layer or hands that list to a fresh LikedAdapter in batches of five
 * through an RxJava buffer. At bind time each like row looks up its entity through MusicManager,
 * learns the cell width from the first layout pass, and attaches a popup menu. Confirming that
 * menu deletes the like locally, asks MoviesUtilityService to delete it by like ID, and rebuilds
 * the whole list.
 */
package com.pridetro.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicSong;
import com.pridetro.entities.VideoLike;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.MusicPlayListManager;
import com.pridetro.managers.VideoLikeManager;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity that also acts as the click listener for row roots and for the playlist menu button on
 * music section headers; onClick routes by view ID.
 */
public class MusicLikedScreen extends BaseActivity implements View.OnClickListener {

    /**
     * The dark theme is applied after super.onCreate but before setContentView, so the layout is
     * inflated with the chosen theme.
     */
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        if (MovieUtility.isDarkThemeEnabled(this)) {
            setTheme(R.style.DarkAppTheme);
        }
        setContentView(R.layout.liked_screen);
        // Runs after setContentView because initialize and renderLikedList look up views by ID in
        // the inflated layout.
        initialize();
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Runs after super.initialize(), so whatever the base class sets up is in place before the
        // title is set and the list is rendered.
        getSupportActionBar().setTitle(getString(R.string.yourMusicLikesList));
        renderLikedList();
    }

    /**
     * Rebuilds the screen from current stored likes. It runs on first display and again after
     * every deletion, and each call installs a new layout manager and a new empty adapter instead
     * of updating the existing one.
     */
    private void renderLikedList() {
        RecyclerView listView = findViewById(R.id.listView);
        listView.setItemAnimator(new DefaultItemAnimator());
        // The full row list is built synchronously here; only the hand-off to the adapter is
        // batched.
        List<MusicLikedScreenModel> models = createLikedVideosModel();
        LinearLayout noRecordsLayout = findViewById(R.id.noRecordsFoundLayer);
        NestedScrollView mainLayer = findViewById(R.id.mainLayer);
        // An empty list means no section produced any rows, so the scroll area is hidden and the
        // "no records" layer is shown instead.
        if (models.size() > 0) {
            mainLayer.setVisibility(View.VISIBLE);
            noRecordsLayout.setVisibility(View.GONE);
            LayoutAnimationController animation = AnimationUtils
                    .loadLayoutAnimation(this, R.anim.layout_animation_fade_in);
            listView.setLayoutAnimation(animation);
            GridLayoutManager layoutManager = new GridLayoutManager(this,
                    2,
                    RecyclerView.VERTICAL,
                    false);
            // Headers, music headers and ads span both columns; like rows take one column each.
            // The lookup indexes the full built list while the adapter may still hold only a
            // prefix of it, and positions agree because batches are appended in order.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return models.get(position).type == MusicLikedScreenModel.VIEW_TYPE_HEADER ||
                            models.get(position).type == MusicLikedScreenModel.VIEW_TYPE_AD ||
                            models.get(position).type == MusicLikedScreenModel.VIEW_TYPE_MUSIC_HEADER ? 2 : 1;
                }
            });
            listView.setLayoutManager(layoutManager);
            // Starts with an empty list; the observer below fills it batch by batch.
            listView.setAdapter(new LikedAdapter(new ArrayList<>()));
            Observer<List<MusicLikedScreenModel>> listener = new Observer<List<MusicLikedScreenModel>>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                // Each call receives up to five models, appends them to the adapter's list,
                // refreshes the whole adapter and replays the fade-in layout animation.
                @Override
                public void onNext(List<MusicLikedScreenModel> modelList) {
                    LikedAdapter adapter = (LikedAdapter) listView.getAdapter();
                    adapter.models.addAll(modelList);
                    adapter.notifyDataSetChanged();
                    listView.scheduleLayoutAnimation();
                }

                // Delegates to the activity's onError, which logs the failure and shows a generic
                // error message.
                @Override
                public void onError(Throwable throwable) {
                    MusicLikedScreen.this.onError(throwable);
                }

                // Refreshes and animates once more after the last batch.
                @Override
                public void onComplete() {
                    listView.getAdapter().notifyDataSetChanged();
                    listView.scheduleLayoutAnimation();
                }
            };
            // Emits the built models one by one; buffer(5) groups them so the adapter grows in
            // steps. For example, 12 models arrive as batches of 5, 5 and 2. Subscription and
            // observation both use the main-thread scheduler, so the adapter's list is only
            // changed on the UI thread.
            Observable<MusicLikedScreenModel> observable = Observable.fromIterable(models);
            observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .buffer(5).subscribe(listener);
        } else {
            // No likes in any category: show only the empty-state layer.
            mainLayer.setVisibility(View.GONE);
            noRecordsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the flat row list in a fixed section order: bands, albums, songs, artists. A null or
     * empty category adds nothing. A non-empty category adds a header row, then one like row per
     * entry, then ad rows. Bands and artists use the plain header; albums and songs use the music
     * header, which carries the playlist menu button.
     */
    private List<MusicLikedScreenModel> createLikedVideosModel() {
        VideoLikeManager manager = new VideoLikeManager(this);
        List<VideoLike> likedSongs = manager.getVideoLikesForSongs();
        List<VideoLike> likedAlbums = manager.getVideoLikesForAlbums();
        List<VideoLike> likedBands = manager.getVideoLikesForBands();
        List<VideoLike> likedArtist = manager.getVideoLikesForArtists();
        List<MusicLikedScreenModel> followList = new ArrayList<>();
        // Ad placement rule, repeated for every section: with more than four likes, an ad follows
        // every fourth like (cursor 4, 8, ...). With four or fewer, a single ad ends the section.
        if (likedBands != null && likedBands.size() > 0) {
            MusicLikedScreenModel sectionHeader = new MusicLikedScreenModel();
            sectionHeader.type = MusicLikedScreenModel.VIEW_TYPE_HEADER;
            sectionHeader.header = getString(R.string.bandsYouLikedLabel);
            followList.add(sectionHeader);
            int length = likedBands.size();
            // cursor counts likes from 1, so cursor % 4 == 0 lands after the 4th, 8th, ... like.
            // For example, 9 likes give L L L L A L L L L A L, and 8 likes end with an ad.
            int cursor = 1;
            for (int i = 0; i < length; i++) {
                VideoLike like = likedBands.get(i);
                MusicLikedScreenModel model = new MusicLikedScreenModel();
                model.type = MusicLikedScreenModel.VIEW_TYPE_LIKE;
                model.like = like;
                followList.add(model);
                if (cursor > 1 && length > 4 && cursor % 4 == 0) {
                    MusicLikedScreenModel ad = new MusicLikedScreenModel();
                    ad.type = MusicLikedScreenModel.VIEW_TYPE_AD;
                    followList.add(ad);
                }
                cursor++;
            }
            // Short sections never reach the in-loop rule for lists over four, so they get one
            // trailing ad. For example, 3 likes give L L L A.
            if (length <= 4) {
                MusicLikedScreenModel ad = new MusicLikedScreenModel();
                ad.type = MusicLikedScreenModel.VIEW_TYPE_AD;
                followList.add(ad);
            }
        }
        // Album section, using the music header type and the same ad rule.
        if (likedAlbums != null && likedAlbums.size() > 0) {
            MusicLikedScreenModel sectionHeader = new MusicLikedScreenModel();
            sectionHeader.type = MusicLikedScreenModel.VIEW_TYPE_MUSIC_HEADER;
            sectionHeader.header = getString(R.string.albumsYouLikedLabel);
            followList.add(sectionHeader);
            int length = likedAlbums.size();
            int cursor = 1;
            for (int i = 0; i < length; i++) {
                VideoLike like = likedAlbums.get(i);
                MusicLikedScreenModel model = new MusicLikedScreenModel();
                model.type = MusicLikedScreenModel.VIEW_TYPE_LIKE;
                model.like = like;
                followList.add(model);
                if (cursor > 1 && length > 4 && cursor % 4 == 0) {
                    MusicLikedScreenModel ad = new MusicLikedScreenModel();
                    ad.type = MusicLikedScreenModel.VIEW_TYPE_AD;
                    followList.add(ad);
                }
                cursor++;
            }
            if (length <= 4) {
                MusicLikedScreenModel ad = new MusicLikedScreenModel();
                ad.type = MusicLikedScreenModel.VIEW_TYPE_AD;
                followList.add(ad);
            }
        }
        // Song section, using the music header type and the same ad rule.
        if (likedSongs != null && likedSongs.size() > 0) {
            MusicLikedScreenModel sectionHeader = new MusicLikedScreenModel();
            sectionHeader.type = MusicLikedScreenModel.VIEW_TYPE_MUSIC_HEADER;
            sectionHeader.header = getString(R.string.songsYouLikedLabel);
            followList.add(sectionHeader);
            int length = likedSongs.size();
            int cursor = 1;
            for (int i = 0; i < length; i++) {
                VideoLike like = likedSongs.get(i);
                MusicLikedScreenModel model = new MusicLikedScreenModel();
                model.type = MusicLikedScreenModel.VIEW_TYPE_LIKE;
                model.like = like;
                followList.add(model);
                if (cursor > 1 && length > 4 && cursor % 4 == 0) {
                    MusicLikedScreenModel ad = new MusicLikedScreenModel();
                    ad.type = MusicLikedScreenModel.VIEW_TYPE_AD;
                    followList.add(ad);
                }
                cursor++;
            }
            if (length <= 4) {
                MusicLikedScreenModel ad = new MusicLikedScreenModel();
                ad.type = MusicLikedScreenModel.VIEW_TYPE_AD;
                followList.add(ad);
            }
        }
        // Artist section, using the plain header type and the same ad rule.
        if (likedArtist != null && likedArtist.size() > 0) {
            MusicLikedScreenModel sectionHeader = new MusicLikedScreenModel();
            sectionHeader.type = MusicLikedScreenModel.VIEW_TYPE_HEADER;
            sectionHeader.header = getString(R.string.artistsYouLikedLabel);
            followList.add(sectionHeader);
            int length = likedArtist.size();
            int cursor = 1;
            for (int i = 0; i < length; i++) {
                VideoLike like = likedArtist.get(i);
                MusicLikedScreenModel model = new MusicLikedScreenModel();
                model.type = MusicLikedScreenModel.VIEW_TYPE_LIKE;
                model.like = like;
                followList.add(model);
                if (cursor > 1 && length > 4 && cursor % 4 == 0) {
                    MusicLikedScreenModel ad = new MusicLikedScreenModel();
                    ad.type = MusicLikedScreenModel.VIEW_TYPE_AD;
                    followList.add(ad);
                }
                cursor++;
            }
            if (length <= 4) {
                MusicLikedScreenModel ad = new MusicLikedScreenModel();
                ad.type = MusicLikedScreenModel.VIEW_TYPE_AD;
                followList.add(ad);
            }
        }
        return followList;
    }

    /**
     * The home button toggles the navigation drawer, and the navigation menu is refreshed for
     * login state just before opening. The method returns true for every item, so no menu item is
     * passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                MovieUtility.updateNavigationMenuForLogin(this);
                drawerLayout.openDrawer(GravityCompat.START);
            } else {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }
        return true;
    }

    /**
     * Records the error in analytics when analytics logging is enabled, writes it to the log, and
     * shows the generic error label to the user.
     */
    private void onError(Throwable error) {
        if (MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logError(error);
        }
        LogUtil.e("Movies.MusicLikedScreen.onError", error.getMessage(), error);
        String message = error.getMessage();
        if (message == null || message.trim().isEmpty()) {
            message = error.toString();
        }
        MovieUtility.showError(getString(R.string.genericErrorLabel), this);
    }

    /**
     * One row model shared by all row kinds. The type field picks the layout and which other field
     * matters: header for both header kinds, like for like rows, and nothing for ads. The type
     * values are also used directly as RecyclerView view types.
     */
    private static class MusicLikedScreenModel {

        private static final int VIEW_TYPE_HEADER = 2;
        private static final int VIEW_TYPE_LIKE = 1;
        private static final int VIEW_TYPE_AD = 3;
        private static final int VIEW_TYPE_MUSIC_HEADER = 4;

        private int type = 0;
        private String header = null;
        private VideoLike like = null;

    }

    /**
     * The two ID checks are independent. Taps on a row root open details, and taps on a music
     * header's menu button open the playlist popup.
     */
    @Override
    public void onClick(View view) {
        int viewID = view.getId();
        if (viewID == R.id.root) {
            onItemHolderClicked(view);
        }
        if (viewID == R.id.viewAsPlayListMenuButton) {
            onViewAsPlaylistMenuClicked(view);
        }
    }

    /**
     * Shows a modal single-entry popup anchored to the header button. Choosing its only entry
     * dismisses the popup and opens the liked-songs playlist.
     */
    private void onViewAsPlaylistMenuClicked(View view) {
        MusicPlayListManager playListManager = new MusicPlayListManager(this);
        playListManager.getPlaylistForLikedSongs();
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // The popup is the screen width minus 100 pixels. For example, a 1080-pixel-wide display
        // gives a 980-pixel popup.
        int width = metrics.widthPixels - 100;
        ListPopupWindow menu = new ListPopupWindow(this, null, R.attr.listPopupWindowStyle);
        menu.setAnchorView(view);
        menu.setWidth(width);
        // While a modal popup is shown, taps outside it dismiss it instead of reaching the list
        // underneath.
        menu.setModal(true);
        menu.setOnItemClickListener((parent, menuItem, position, id) -> {
            menu.dismiss();
            onViewAsPlayListClicked();
        });
        List<String> list = Collections.singletonList(getString(R.string.viewAsPlayListLabel));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list);
        menu.setAdapter(adapter);
        menu.show();
    }

    /**
     * Opens the playlist screen with the "music-playlist" extra set to "Liked.Songs". Transitions
     * are overridden with 0 before and after startActivity to suppress the switch animation.
     */
    private void onViewAsPlayListClicked() {
        Intent movieIntent = new Intent(this, PlaylistDetailsScreen.class)
                .putExtra("music-playlist", "Liked.Songs");
        overridePendingTransition(0, 0);
        startActivity(movieIntent);
        overridePendingTransition(0, 0);
    }

    /**
     * The tag on the tapped view decides the target screen. A song opens its album's details
     * screen, found through MusicManager. A band, artist or album opens its own details screen
     * with its ID. A missing tag or any other tag type does nothing.
     */
    private void onItemHolderClicked(View view) {
        Object tagObj = view.getTag();
        if (tagObj == null) {
            return;
        }
        if (tagObj instanceof MusicSong) {
            MusicSong song = (MusicSong) tagObj;
            int albumID = new MusicManager(this).getAlbumForSong(song.getSongID()).getAlbumID();
            Intent movieIntent = new Intent(this, AlbumDetailsScreen.class)
                    .putExtra("music-album", albumID);
            overridePendingTransition(0, 0);
            startActivity(movieIntent);
            overridePendingTransition(0, 0);
        } else if (tagObj instanceof MusicBand) {
            MusicBand band = (MusicBand) tagObj;
            int bandID = band.getBandID();
            Intent movieIntent = new Intent(this, BandDetailsScreen.class)
                    .putExtra("music-band", bandID);
            overridePendingTransition(0, 0);
            startActivity(movieIntent);
            overridePendingTransition(0, 0);
        } else if (tagObj instanceof MusicArtist) {
            MusicArtist artist = (MusicArtist) tagObj;
            int artistID = artist.getArtistID();
            Intent movieIntent = new Intent(this, ArtistDetailsScreen.class)
                    .putExtra("music-artist", artistID);
            overridePendingTransition(0, 0);
            startActivity(movieIntent);
            overridePendingTransition(0, 0);
        } else if (tagObj instanceof MusicAlbum) {
            MusicAlbum album = (MusicAlbum) tagObj;
            int albumID = album.getAlbumID();
            Intent movieIntent = new Intent(this, AlbumDetailsScreen.class)
                    .putExtra("music-album", albumID);
            overridePendingTransition(0, 0);
            startActivity(movieIntent);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Adapter over a mutable model list that the Rx observer appends to. It caches one cell width,
     * shared by every like row, and one MusicManager used to resolve likes into entities at bind
     * time.
     */
    private class LikedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<MusicLikedScreenModel> models = null;
        /**
         * Stays 0 until the first like cell has been laid out; after that every bind renders
         * immediately with this width.
         */
        private int width = 0;
        private MusicManager musicManager = null;

        private LikedAdapter(List<MusicLikedScreenModel> models) {
            this.models = models;
            musicManager = new MusicManager(MusicLikedScreen.this);
        }

        /**
         * Holder choice follows the view type, which equals the model type. Headers, ads and music
         * headers get their own layouts; any other type, including likes, gets the LandingScreen
         * video-style item.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == MusicLikedScreenModel.VIEW_TYPE_HEADER) {
                View view = inflater.inflate(R.layout.section_header, parent, false);
                return new HeaderHolder(view);
            }
            if (viewType == MusicLikedScreenModel.VIEW_TYPE_AD) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_banner_ad_view,
                        parent, false);
                return new LandingScreen.ListViewBannerAdHolder(view);
            }
            if (viewType == MusicLikedScreenModel.VIEW_TYPE_MUSIC_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.liked_music_header,
                        parent, false);
                return new LikedHeaderHolder(view);
            }
            View item = inflater.inflate(R.layout.resume_watching_item, parent, false);
            return new LandingScreen.VideoHolder(item);
        }

        /**
         * Binds by model type. For like rows it hides the watch-progress view and defers rendering
         * until a cell width is known.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MusicLikedScreenModel model = models.get(position);
            if (model.type == MusicLikedScreenModel.VIEW_TYPE_HEADER) {
                HeaderHolder header = (HeaderHolder) holder;
                header.headerLabel.setText(model.header);
                // boldFont comes from the activity's base class and is applied to both header
                // kinds.
                header.headerLabel.setTypeface(boldFont);
            } else if (model.type == MusicLikedScreenModel.VIEW_TYPE_AD) {
                LandingScreen.ListViewBannerAdHolder adHandler = (LandingScreen.ListViewBannerAdHolder) holder;
                // Ad rows carry no data; the banner is rendered straight into the holder's ad
                // view.
                MovieUtility.renderCustomBannerAd(adHandler.customAdView);
            } else if (model.type == MusicLikedScreenModel.VIEW_TYPE_MUSIC_HEADER) {
                LikedHeaderHolder header = (LikedHeaderHolder) holder;
                header.headerLabel.setText(model.header);
                header.headerLabel.setTypeface(boldFont);
                // The header button reports to the activity's onClick, which recognises its ID and
                // opens the playlist popup.
                header.viewAsPlayListMenuButton.setOnClickListener(MusicLikedScreen.this);
            } else {
                LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder) holder;
                videoHolder.watchedProgress.setVisibility(View.GONE);
                VideoLike like = model.like;
                // Before any width is known, rendering waits for this cell's first global layout.
                // The listener removes itself so it runs once, stores the measured width for later
                // binds, and renders with the position captured at bind time. Cells bound before
                // that first layout each register their own listener.
                if (width <= 0) {
                    ViewTreeObserver observer = videoHolder.root.getViewTreeObserver();
                    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int listMinWidth = videoHolder.root.getWidth();
                            width = listMinWidth;
                            renderVideo(like, videoHolder, position);
                        }
                    };
                    observer.addOnGlobalLayoutListener(listener);
                } else {
                    renderVideo(like, videoHolder, position);
                }
            }
        }

        /**
         * Resolves the like to one entity by the first positive ID, in the order song, album,
         * band, artist. A like with no positive ID renders nothing, so the holder keeps whatever
         * it showed before.
         */
        private void renderVideo(VideoLike like, final LandingScreen.VideoHolder videoHolder, int position) {
            int songID = like.getSongID();
            int albumID = like.getAlbumID();
            int bandID = like.getBandID();
            int artistID = like.getArtistID();
            if (songID > 0) {
                MusicSong song = musicManager.getMusicSongByID(songID);
                renderSong(song, like, videoHolder, position);
            } else if (albumID > 0) {
                MusicAlbum album = musicManager.getMusicAlbumByID(albumID);
                renderAlbum(album, like, videoHolder, position);
            } else if (bandID > 0) {
                MusicBand band = musicManager.getMusicBandByID(bandID);
                renderBand(band, like, videoHolder, position);
            } else if (artistID > 0) {
                MusicArtist artist = musicManager.getMusicArtistByID(artistID);
                renderArtist(artist, like, videoHolder, position);
            }
        }

        /**
         * Deletes the song like locally by song ID and notifies the current adapter. It then
         * starts MoviesUtilityService with the "delete.video.like" command and the like's ID, and
         * finally rebuilds the whole list, which replaces this adapter. The position is the one
         * captured when the row was bound.
         */
        private void deleteSongLike(VideoLike like, int position) {
            String likeID = like.getLikeID();
            new VideoLikeManager(MusicLikedScreen.this).deleteLikeForSong(like.getSongID());
            notifyItemRemoved(position);
            Intent service = new Intent(MusicLikedScreen.this, MoviesUtilityService.class)
                    .putExtra("service.command", "delete.video.like")
                    .putExtra("video.like.entry", likeID);
            startService(service);
            renderLikedList();
        }

        /**
         * Same sequence as deleteSongLike, but the local delete is keyed by album ID.
         */
        private void deleteAlbumLike(VideoLike like, int position) {
            String likeID = like.getLikeID();
            new VideoLikeManager(MusicLikedScreen.this).deleteLikeForAlbum(like.getAlbumID());
            notifyItemRemoved(position);
            Intent service = new Intent(MusicLikedScreen.this, MoviesUtilityService.class)
                    .putExtra("service.command", "delete.video.like")
                    .putExtra("video.like.entry", likeID);
            startService(service);
            renderLikedList();
        }

        /**
         * Same sequence as deleteSongLike, but the local delete is keyed by band ID.
         */
        private void deleteBandLike(VideoLike like, int position) {
            String likeID = like.getLikeID();
            new VideoLikeManager(MusicLikedScreen.this).deleteLikeForBand(like.getBandID());
            notifyItemRemoved(position);
            Intent service = new Intent(MusicLikedScreen.this, MoviesUtilityService.class)
                    .putExtra("service.command", "delete.video.like")
                    .putExtra("video.like.entry", likeID);
            startService(service);
            renderLikedList();
        }

        /**
         * Same sequence as deleteSongLike, but the local delete is keyed by artist ID.
         */
        private void deleteArtistLike(VideoLike like, int position) {
            String likeID = like.getLikeID();
            new VideoLikeManager(MusicLikedScreen.this).deleteLikeForArtist(like.getArtistID());
            notifyItemRemoved(position);
            Intent service = new Intent(MusicLikedScreen.this, MoviesUtilityService.class)
                    .putExtra("service.command", "delete.video.like")
                    .putExtra("video.like.entry", likeID);
            startService(service);
            renderLikedList();
        }

        /**
         * Fills the shared video holder from the song using the cached width, and binds the row's
         * menu button to this song, like and position.
         */
        private void renderSong(MusicSong song, VideoLike like, LandingScreen.VideoHolder videoHolder,
                                int position) {
            MovieUtility.renderForStandardVideoHolder(song, videoHolder, width, MusicLikedScreen.this);
            videoHolder.menuButton.setOnClickListener((v) -> {
                onSongMenuClicked(song, like, v, position);
            });
        }

        /**
         * Builds a one-item "remove" PowerMenu under the tapped button. Selecting the item opens a
         * confirmation dialog naming the song; OK dismisses the dialog and deletes the like, and
         * Cancel only dismisses it. Menu and background colours are black in dark theme and the
         * primary colour otherwise.
         */
        private void onSongMenuClicked(MusicSong song, VideoLike like, View view, int position) {
            DialogInterface.OnClickListener ok = (dialog, btn) -> {
                dialog.dismiss();
                deleteSongLike(like, position);
            };
            DialogInterface.OnClickListener cancel = (dialog, btn) -> dialog.dismiss();
            OnMenuItemClickListener<PowerMenuItem> listener = (OnMenuItemClickListener<PowerMenuItem>)
                    (position1, item) -> {
                        String label = getString(R.string.genericConfirmationLabel);
                        String message = getString(R.string.confirmRemoveVideoLikeLabel, song.getSongName());
                        MovieUtility.confirm(message, label, MusicLikedScreen.this,
                                ok, cancel);
                    };
            PowerMenuItem menuItem = new PowerMenuItem(getString(R.string.removeFromListLabel));
            // The menu is tied to this activity's lifecycle and auto-dismisses after a selection,
            // so the confirmation dialog shows on its own.
            new PowerMenu.Builder(MusicLikedScreen.this)
                    .setLifecycleOwner(MusicLikedScreen.this)
                    .addItem(menuItem)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextColor(Color.WHITE)
                    .setTextGravity(Gravity.START)
                    .setTextTypeface(MovieUtility.getDefaultFont(MusicLikedScreen.this))
                    .setTextSize(16)
                    .setSelectedTextColor(ContextCompat.getColor(MusicLikedScreen.this, R.color.white))
                    .setTextColor(ContextCompat.getColor(MusicLikedScreen.this, R.color.white))
                    .setSelectedMenuColor(ContextCompat.getColor(MusicLikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(MusicLikedScreen.this)
                                    ? R.color.black : R.color.colorPrimary))
                    .setMenuColor(ContextCompat.getColor(MusicLikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(MusicLikedScreen.this)
                                    ? R.color.black : R.color.colorPrimary))
                    .setAutoDismiss(true)
                    .setBackgroundColor(ContextCompat.getColor(MusicLikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(MusicLikedScreen.this)
                                    ? R.color.black : R.color.colorPrimary))
                    .setOnMenuItemClickListener(listener)
                    .build()
                    .showAsDropDown(view);
        }

        /**
         * Fills the holder from the album and binds the row's menu button to this album's removal
         * flow.
         */
        private void renderAlbum(MusicAlbum album, VideoLike like, LandingScreen.VideoHolder videoHolder,
                                 int position) {
            MovieUtility.renderForStandardVideoHolder(album, videoHolder, width, MusicLikedScreen.this);
            videoHolder.menuButton.setOnClickListener((v) -> {
                onAlbumMenuClicked(album, like, v, position);
            });
        }

        /**
         * Same remove-and-confirm menu as for songs; the dialog names the album and OK deletes the
         * album like.
         */
        private void onAlbumMenuClicked(MusicAlbum album, VideoLike like, View view, int position) {
            DialogInterface.OnClickListener ok = (dialog, btn) -> {
                dialog.dismiss();
                deleteAlbumLike(like, position);
            };
            DialogInterface.OnClickListener cancel = (dialog, btn) -> dialog.dismiss();
            OnMenuItemClickListener listener = (OnMenuItemClickListener<PowerMenuItem>)
                    (position1, item) -> {
                        String label = getString(R.string.genericConfirmationLabel);
                        String message = getString(R.string.confirmRemoveVideoLikeLabel,
                                album.getAlbumName());
                        MovieUtility.confirm(message, label, MusicLikedScreen.this, ok, cancel);
                    };
            PowerMenuItem menuItem = new PowerMenuItem(getString(R.string.removeFromListLabel));
            new PowerMenu.Builder(MusicLikedScreen.this)
                    .setLifecycleOwner(MusicLikedScreen.this)
                    .addItem(menuItem)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextColor(Color.WHITE)
                    .setTextGravity(Gravity.START)
                    .setTextTypeface(MovieUtility.getDefaultFont(MusicLikedScreen.this))
                    .setTextSize(16)
                    .setSelectedTextColor(ContextCompat.getColor(MusicLikedScreen.this, R.color.white))
                    .setTextColor(ContextCompat.getColor(MusicLikedScreen.this, R.color.white))
                    .setSelectedMenuColor(ContextCompat.getColor(MusicLikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(MusicLikedScreen.this)
                                    ? R.color.black : R.color.colorPrimary))
                    .setMenuColor(ContextCompat.getColor(MusicLikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(MusicLikedScreen.this)
                                    ? R.color.black : R.color.colorPrimary))
                    .setAutoDismiss(true)
                    .setBackgroundColor(ContextCompat.getColor(MusicLikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(MusicLikedScreen.this)
                                    ? R.color.black : R.color.colorPrimary))
                    .setOnMenuItemClickListener(listener)
                    .build()
                    .showAsDropDown(view);
        }

        /**
         * Fills the holder from the band and binds the row's menu button to this band's removal
         * flow.
         */
        private void renderBand(MusicBand band, VideoLike like, LandingScreen.VideoHolder videoHolder,
                                int position) {
            MovieUtility.renderForStandardVideoHolder(band, videoHolder, width, MusicLikedScreen.this);
            videoHolder.menuButton.setOnClickListener((v) -> {
                onBandMenuClicked(band, like, v, position);
            });
        }

        /**
         * Same remove-and-confirm menu as for songs; the dialog names the band and OK deletes the
         * band like.
         */
        private void onBandMenuClicked(MusicBand band, VideoLike like, View view, int position) {
            DialogInterface.OnClickListener ok = (dialog, btn) -> {
                dialog.dismiss();
                deleteBandLike(like, position);
            };
            DialogInterface.OnClickListener cancel = (dialog, btn) -> dialog.dismiss();
            OnMenuItemClickListener listener = (OnMenuItemClickListener<PowerMenuItem>)
                    (position1, item) -> {
                        String label = getString(R.string.genericConfirmationLabel);
                        String message = getString(R.string.confirmRemoveVideoLikeLabel, band.getBandName());
                        MovieUtility.confirm(message, label, MusicLikedScreen.this, ok, cancel);
                    };
            PowerMenuItem menuItem = new PowerMenuItem(getString(R.string.removeFromListLabel));
            new PowerMenu.Builder(MusicLikedScreen.this)
                    .setLifecycleOwner(MusicLikedScreen.this)
                    .addItem(menuItem)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextColor(Color.WHITE)
                    .setTextGravity(Gravity.START)
                    .setTextTypeface(MovieUtility.getDefaultFont(MusicLikedScreen.this))
                    .setTextSize(16)
                    .setSelectedTextColor(ContextCompat.getColor(MusicLikedScreen.this, R.color.white))
                    .setTextColor(ContextCompat.getColor(MusicLikedScreen.this, R.color.white))
                    .setSelectedMenuColor(ContextCompat.getColor(MusicLikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(MusicLikedScreen.this)
                                    ? R.color.black : R.color.colorPrimary))
                    .setMenuColor(ContextCompat.getColor(MusicLikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(MusicLikedScreen.this)
                                    ? R.color.black : R.color.colorPrimary))
                    .setAutoDismiss(true)
                    .setBackgroundColor(ContextCompat.getColor(MusicLikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(MusicLikedScreen.this)
                                    ? R.color.black : R.color.colorPrimary))
                    .setOnMenuItemClickListener(listener)
                    .build()
                    .showAsDropDown(view);
        }

        /**
         * Fills the holder from the artist and binds the row's menu button to this artist's
         * removal flow.
         */
        private void renderArtist(MusicArtist artist, VideoLike like, LandingScreen.VideoHolder videoHolder,
                                  int position) {
            MovieUtility.renderForStandardVideoHolder(artist, videoHolder, width, MusicLikedScreen.this);
            videoHolder.menuButton.setOnClickListener((v) -> {
                onArtistMenuClicked(artist, like, v, position);
            });
        }

        /**
         * Same remove-and-confirm menu as for songs; the dialog names the artist and OK deletes
         * the artist like.
         */
        private void onArtistMenuClicked(MusicArtist artist, VideoLike like, View view, int position) {
            DialogInterface.OnClickListener ok = (dialog, btn) -> {
                dialog.dismiss();
                deleteArtistLike(like, position);
            };
            DialogInterface.OnClickListener cancel = (dialog, btn) -> dialog.dismiss();
            OnMenuItemClickListener listener = (OnMenuItemClickListener<PowerMenuItem>)
                    (position1, item) -> {
                        String label = getString(R.string.genericConfirmationLabel);
                        String message = getString(R.string.confirmRemoveVideoLikeLabel, artist.getArtistName());
                        MovieUtility.confirm(message, label, MusicLikedScreen.this, ok, cancel);
                    };
            PowerMenuItem menuItem = new PowerMenuItem(getString(R.string.removeFromListLabel));
            new PowerMenu.Builder(MusicLikedScreen.this)
                    .setLifecycleOwner(MusicLikedScreen.this)
                    .addItem(menuItem)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextColor(Color.WHITE)
                    .setTextGravity(Gravity.START)
                    .setTextTypeface(MovieUtility.getDefaultFont(MusicLikedScreen.this))
                    .setTextSize(16)
                    .setSelectedTextColor(ContextCompat.getColor(MusicLikedScreen.this, R.color.white))
                    .setTextColor(ContextCompat.getColor(MusicLikedScreen.this, R.color.white))
                    .setSelectedMenuColor(ContextCompat.getColor(MusicLikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(MusicLikedScreen.this)
                                    ? R.color.black : R.color.colorPrimary))
                    .setMenuColor(ContextCompat.getColor(MusicLikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(MusicLikedScreen.this)
                                    ? R.color.black : R.color.colorPrimary))
                    .setAutoDismiss(true)
                    .setBackgroundColor(ContextCompat.getColor(MusicLikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(MusicLikedScreen.this)
                                    ? R.color.black : R.color.colorPrimary))
                    .setOnMenuItemClickListener(listener)
                    .build()
                    .showAsDropDown(view);
        }

        /**
         * Returns the model's type constant unchanged, so onCreateViewHolder and onBindViewHolder
         * branch on the same values.
         */
        @Override
        public int getItemViewType(int position) {
            return models.get(position).type;
        }

        /**
         * Counts only the models delivered so far, which can be fewer than the built list while
         * batches are still arriving.
         */
        @Override
        public int getItemCount() {
            return models.size();
        }

        /**
         * Holder for plain section headers (bands and artists): just the title label.
         */
        private class HeaderHolder extends RecyclerView.ViewHolder {

            private MaterialTextView headerLabel = null;

            private HeaderHolder(@NonNull View itemView) {
                super(itemView);
                headerLabel = itemView.findViewById(R.id.headerLabel);
            }
        }

        /**
         * Holder for music section headers (albums and songs): the title label plus the button
         * that opens the "view as playlist" popup.
         */
        private class LikedHeaderHolder extends RecyclerView.ViewHolder {

            private MaterialTextView headerLabel = null;
            private AppCompatImageButton viewAsPlayListMenuButton = null;

            private LikedHeaderHolder(@NonNull View itemView) {
                super(itemView);
                headerLabel = itemView.findViewById(R.id.headerLabel);
                viewAsPlayListMenuButton = itemView.findViewById(R.id.viewAsPlayListMenuButton);
            }
        }
    }
}
