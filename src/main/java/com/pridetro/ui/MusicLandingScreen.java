/*
 * Drives the music landing screen. It shows offline, loading, error or dashboard content and fills
 * three two-column grids of bands, albums and artists filtered by a category spinner and a genre
 * spinner. On start it checks connectivity, then either renders from stored records or calls the
 * "get-music-dashboard-data" service. onResponse parses that service's JSON, stores the albums,
 * artists and bands through MusicManager, and re-renders. Each grid is built from a model list
 * that mixes entity cards with full-width ad rows. The list is streamed to its adapter in small
 * batches on background threads and applied on the UI thread.
 */
package com.pridetro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicCategory;
import com.pridetro.entities.MusicGenre;
import com.pridetro.entities.VideoSortOption;
import com.pridetro.managers.MusicCategoryManager;
import com.pridetro.managers.MusicGenreManager;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.UserManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSession;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.ui.fragments.MusicLandingScreenOptionsFragment;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MovieConstants;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The four layers offlineModeLayer, errorLayer, loadingLayer and mainLayer are switched together.
 * checkNetwork (when offline), onCallInitialized, onError and renderDashboard each leave exactly
 * one of them visible. The activity is its own click, search, item-selection and session listener,
 * so callbacks from all of these land in the methods below.
 */
public class MusicLandingScreen extends BaseActivity implements View.OnClickListener, SearchView.OnQueryTextListener,
        AppSessionEventListener, AdapterView.OnItemSelectedListener {

    /**
     * Opens the list options sheet as a dialog fragment under the tag "MUSIC-OPTS". The button
     * wired in initialize reaches it through onClick.
     */
    private void onListOptionsClicked() {
        MusicLandingScreenOptionsFragment fragment = new MusicLandingScreenOptionsFragment();
        fragment.show(this.getSupportFragmentManager(), "MUSIC-OPTS");
    }

    /**
     * Records the failure in analytics only when MovieUtility.logAnalytics allows it, and always
     * writes it to the log. It then switches to the error layer. The label always receives the
     * generic error string, never the exception text.
     */
    @Override
    public void onError(Throwable e) {
        if(MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logError(e);
        }
        LogUtil.e("Movies.MusicLandingScreen.onError", e.getMessage(), e);
        LinearLayout offlineLayer    = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer      = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer    = findViewById(R.id.loadingLayer);
        LinearLayout mainLayer       = findViewById(R.id.mainLayer);

        offlineLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.VISIBLE);
        loadingLayer.setVisibility(View.GONE);
        mainLayer.setVisibility(View.GONE);

        String msg = e.getMessage();
        if(msg == null || msg.trim().isEmpty()) {
            msg = e.toString();
        }

        AppCompatTextView errorLabel = findViewById(R.id.errorLabel);
        {
            errorLabel.setText(getString(R.string.genericErrorLabel));
        }
    }

    @Override
    public boolean onQueryTextChange(String text) {
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent intent = new Intent(this, VideoSearchScreen.class).putExtra("q", query);
        // Passing 0,0 both before and after startActivity suppresses the enter and exit
        // animations, so the new screen appears without a transition. The same pairing is used
        // wherever this class starts an activity.
        this.overridePendingTransition(0,0);
        this.startActivity(intent);
        this.overridePendingTransition(0,0);
        return true;
    }

    /**
     * REQUEST_LOGIN with RESULT_OK, or REQUEST_PREFERENCES with any result, restarts this screen
     * without transitions. The new intent carries no extras, so an album or playlist passed in
     * earlier is not reopened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == MovieConstants.IntentConstants.REQUEST_LOGIN && resultCode == RESULT_OK) {
            this.overridePendingTransition(0,0);
            this.finish();
            Intent intent = new Intent(this, MusicLandingScreen.class);
            this.startActivity(intent);
            this.overridePendingTransition(0,0);
        } else if(requestCode == MovieConstants.IntentConstants.REQUEST_PREFERENCES) {
            this.overridePendingTransition(0, 0);
            this.finish();
            Intent intent = new Intent(this, MusicLandingScreen.class);
            this.startActivity(intent);
            this.overridePendingTransition(0, 0);
        }

        // super is reached on every path, including the two that have just called finish, so the
        // base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCallInitialized() {
        LinearLayout offlineLayer    = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer      = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer    = findViewById(R.id.loadingLayer);
        LinearLayout mainLayer       = findViewById(R.id.mainLayer);

        offlineLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        mainLayer.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(byte[] bytes) {
        // Each check below throws, and the catch at the end routes every failure to onError.
        // Either the whole response is stored and rendered, or the error layer appears.
        try {
            if(bytes == null || bytes.length == 0) {
                throw new RuntimeException("Missing or empty response");
            }

            // The bytes are decoded with the platform default charset. A body of only whitespace
            // is rejected the same way as a missing one.
            String sResponse = new String(bytes);
            if(sResponse.trim().isEmpty()) {
                throw new RuntimeException("Missing or empty response");
            }

            LogUtil.d("Movies.MusicLandingScreen.onResponse", "Got response: " + sResponse);

            // Gson decodes the body into generic maps and lists, so the casts below assume objects
            // and arrays. A differently shaped body fails with a ClassCastException caught further
            // down.
            LinkedTreeMap map = new GsonBuilder().serializeNulls().create().fromJson(sResponse, LinkedTreeMap.class);

            // An "error" object wins over everything else. Its "msg" becomes the exception
            // message, and a missing or blank msg becomes "Unspecified error".
            LinkedTreeMap errorNode = (LinkedTreeMap)map.get("error");
            if(errorNode != null) {
                String serverMsg = (String) errorNode.get("msg");
                if(serverMsg == null || serverMsg.trim().isEmpty()) {
                    throw new RuntimeException("Unspecified error");
                }

                throw new RuntimeException(serverMsg);
            }

            String status = (String)map.get("status");
            // The status is compared after trimming and ignoring case, so " ok " passes. A missing
            // status throws "Invalid status: null".
            if(status == null || !status.trim().equalsIgnoreCase("OK")) {
                throw new RuntimeException("Invalid status: " + status);
            }

            List<LinkedTreeMap> artistsNode = (List<LinkedTreeMap>) map.get("artists");
            // All three arrays must be present and non-empty. Because every array is parsed before
            // any synchronize call, an empty one aborts before anything is stored.
            if (artistsNode == null || artistsNode.size() == 0) {
                throw new RuntimeException("Missing  artists node in response");
            }

            List<MusicArtist> allArtists = new ArrayList<>(artistsNode.size());
            for (LinkedTreeMap musicArtistNode : artistsNode) {
                allArtists.add(MusicArtist.createFromJSONNode(musicArtistNode));
            }

            List<LinkedTreeMap> albumsNode = (List<LinkedTreeMap>) map.get("albums");
            if (albumsNode == null || albumsNode.size() == 0) {
                throw new RuntimeException("Missing  albums node in response");
            }

            List<MusicAlbum> allAlbums = new ArrayList<>(albumsNode.size());
            for (LinkedTreeMap musicAlbumNode : albumsNode) {
                allAlbums.add(MusicAlbum.createFromJSONNode(musicAlbumNode));
            }

            List<LinkedTreeMap> bandsNode = (List<LinkedTreeMap>) map.get("bands");
            if (bandsNode == null || bandsNode.size() == 0) {
                throw new RuntimeException("Missing  bands node in response");
            }

            List<MusicBand> allBands = new ArrayList<>(bandsNode.size());
            for (LinkedTreeMap musicBandNode : bandsNode) {
                allBands.add(MusicBand.createFromJSONNode(musicBandNode));
            }

            // Stored in the order albums, artists, bands. If a later call throws, the earlier ones
            // are not undone here, and onError is shown.
            MusicManager manager = new MusicManager(this);
            {
                manager.synchronizeMusicAlbums(allAlbums);
                manager.synchronizeMusicArtistRecords(allArtists);
                manager.synchronizeMusicBandRecords(allBands);
            }

            // Rendering happens only after all three synchronize calls, so the grids read the
            // newly stored records.
            renderDashboard();
        } catch (Throwable e) {
            onError(e);
        }
    }

    private void refreshDashboard() {
        // Starts the dashboard request with this activity as the session listener. The "user"
        // parameter is added only when a local user record exists; otherwise the call goes out
        // with empty parameters.
        AppSession appSession = ((MoviesApplication)getApplication()).getAppSession();
        ApiParameters p = new ApiParameters();
        UserManager m = new UserManager(this);
        appSession.serviceCall("get-music-dashboard-data", (m.userRecordExists() ? p.put("user", m.getUser().getUserID()) : p), this);
    }

    private void onRefreshClicked() {
        refreshDashboard();
    }

    /**
     * Returns false and shows the offline layer when MovieUtility reports no active connection.
     * Otherwise it returns true without touching any layer.
     */
    private boolean checkNetwork() {
        LinearLayout offlineLayer    = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer      = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer    = findViewById(R.id.loadingLayer);
        LinearLayout mainLayer       = findViewById(R.id.mainLayer);

        if(!MovieUtility.isActiveConnectionAvailable(this)) {
            offlineLayer.setVisibility(View.VISIBLE);
            errorLayer.setVisibility(View.GONE);
            loadingLayer.setVisibility(View.GONE);
            mainLayer.setVisibility(View.GONE);

            // The downloaded-videos button is wired only on the offline path, since it lives on
            // the offline layer.
            View viewDownloadedButton = findViewById(R.id.viewDownloadedVideosButton);
            viewDownloadedButton.setOnClickListener(this);
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);

        if(MovieUtility.isDarkThemeEnabled(this)) {
            this.setTheme(R.style.DarkAppTheme);
        }

        setContentView(R.layout.music_landing_screen);
        initialize();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem searchMenuItem = menu.findItem(R.id.searchView);
        SearchView searchView = (SearchView)searchMenuItem.getActionView();
        searchView.setIconified(true);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();
        if (menuItemId == android.R.id.home) {

            if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                // The navigation menu is brought in line with the login state just before the
                // drawer opens, so it reflects a login made since the last opening.
                MovieUtility.updateNavigationMenuForLogin(this);
                drawerLayout.openDrawer(GravityCompat.START);
            } else {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        } else if(menuItemId == R.id.refreshMenu) {
            onRefreshClicked();
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_and_refresh_menu, menu);
        return true;
    }

    @Override
    protected void initialize() {
        super.initialize();
        if(!checkNetwork()) {
            return;
        }

        super.initialize();

        try {
            getSupportActionBar().setTitle("Music");
            this.bottomNavigationView.setSelectedItemId(R.id.musicNavigationMenu);
            this.bottomNavigationView.setOnNavigationItemSelectedListener(this);
            {
                MaterialButton listOptionsButton = findViewById(R.id.listOptionsButton);
                listOptionsButton.setOnClickListener(this);
            }

            MusicManager m = new MusicManager(this);
            // When checkMinimumRecordThresholds returns false, the dashboard renders from stored
            // records without a request. When it returns true, the dashboard request is made and
            // rendering waits for onResponse.
            if(!m.checkMinimumRecordThresholds()) {
                renderDashboard();
            } else {
                refreshDashboard();
            }
        } catch (Throwable t) {
            this.onError(t);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.viewDownloadedVideosButton) {
            onViewDownloadedVideos();
        } else if(viewId == R.id.root) {
            onThumbnailClicked(view);
        } else if (viewId == R.id.listOptionsButton) {
            onListOptionsClicked();
        }
    }

    private void onThumbnailClicked(View view) {
        // The clicked card's tag must hold the MusicAlbum, MusicBand or MusicArtist it shows. An
        // untagged view, or a tag of any other type, does nothing.
        Object obj = view.getTag();
        if(obj == null) {
            return;
        }

        if(obj instanceof MusicAlbum) {
            MusicAlbum album = (MusicAlbum)obj;
            // Only the ID is passed, under the extra name that the matching details screen is
            // opened with.
            Intent intent = new Intent(this, AlbumDetailsScreen.class).putExtra("music-album", album.getAlbumID());
            this.overridePendingTransition(0, 0);
            this.startActivity(intent);
            this.overridePendingTransition(0, 0);
        } else if(obj instanceof MusicBand) {
            MusicBand band = (MusicBand)obj;
            Intent intent = new Intent(this, BandDetailsScreen.class).putExtra("music-band", band.getBandID());
            this.overridePendingTransition(0, 0);
            this.startActivity(intent);
            this.overridePendingTransition(0, 0);
        } else if(obj instanceof MusicArtist){
            MusicArtist artist = (MusicArtist)obj;
            Intent intent = new Intent(this, ArtistDetailsScreen.class).putExtra("music-artist", artist.getArtistID());
            this.overridePendingTransition(0, 0);
            this.startActivity(intent);
            this.overridePendingTransition(0, 0);
        }
    }

    private void onViewDownloadedVideos() {
        Intent intent = new Intent(this, DownloadedScreen.class);
        this.overridePendingTransition(0, 0);
        this.startActivity(intent);
        this.overridePendingTransition(0,0);
    }

    public void renderDashboard() {
        // Shows the main layer and fills both spinners from MusicCategoryManager and
        // MusicGenreManager. The grids are not built here; they are built in onItemSelected when a
        // spinner reports its selection.
        try {
            LinearLayout offlineLayer    = findViewById(R.id.offlineModeLayer);
            LinearLayout errorLayer      = findViewById(R.id.errorLayer);
            LinearLayout loadingLayer    = findViewById(R.id.loadingLayer);
            LinearLayout mainLayer       = findViewById(R.id.mainLayer);

            offlineLayer.setVisibility(View.GONE);
            errorLayer.setVisibility(View.GONE);
            loadingLayer.setVisibility(View.GONE);
            mainLayer.setVisibility(View.VISIBLE);

            MusicCategoryManager musicCategoryManager = new MusicCategoryManager(this);
            MusicGenreManager musicGenreManager       = new MusicGenreManager(this);

            List<MusicCategory> categories = musicCategoryManager.getMusicCategories(null);
            List<MusicGenre>    genres       = musicGenreManager.getGenresList(null);

            MusicCategoryAdapter categoryAdapter = new MusicCategoryAdapter(categories);
            MusicGenreAdapter genreAdapter       = new MusicGenreAdapter(genres);

            AppCompatSpinner    categoriesSpinner = MusicLandingScreen.this.findViewById(R.id.categoriesField);
            AppCompatSpinner    genresSpinner     = MusicLandingScreen.this.findViewById(R.id.genresField);

            categoriesSpinner.setAdapter(categoryAdapter);
            categoriesSpinner.setOnItemSelectedListener(this);

            genresSpinner.setAdapter(genreAdapter);
            genresSpinner.setOnItemSelectedListener(this);

            // The passed extra is removed once it has been opened, so later calls here, including
            // the one after each refresh, do not open the album or playlist again.
            Intent intent = getIntent();
            // An album extra takes precedence; a playlist extra is looked at only when no album
            // extra is present, so at most one screen opens per call.
            if(intent.hasExtra("music-album")) {
                // Open the album passed in the intent

                int albumID             = intent.getIntExtra("music-album", 0);
                intent.removeExtra("music-album");
                Intent albumScreenIntent = new Intent(this, AlbumDetailsScreen.class).putExtra("music-album", albumID);
                this.overridePendingTransition(0, 0);
                this.startActivity(albumScreenIntent);
                this.overridePendingTransition(0,0);
            } else if(intent.hasExtra("music-playlist")) {
                // Open the playlist passed in the intent
                String playlistID = intent.getStringExtra("music-playlist");
                intent.removeExtra("music-playlist");
                Intent playlistScreenIntent = new Intent(this, PlaylistDetailsScreen.class).putExtra("music-playlist", playlistID);

                this.overridePendingTransition(0,0);
                this.startActivity(playlistScreenIntent);
                this.overridePendingTransition(0,0);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    /**
     * Rebuilds the three grids for the current category and genre pair. Each grid gets its own
     * manager query, model list, layout manager, fresh adapter and background stream. Any
     * exception thrown while setting them up lands in onError.
     */
    private void renderListsForDashboard() {
        try {
            AppCompatSpinner categoriesSpinner  = this.findViewById(R.id.categoriesField);
            AppCompatSpinner genresSpinner      = this.findViewById(R.id.genresField);

            int selectedCategoryIndex   = categoriesSpinner.getSelectedItemPosition();
            // getSelectedItemPosition returns -1 when nothing is selected yet. Clamping to 0 reads
            // the first entry instead. With an empty list, the lookup at index 0 throws and the
            // catch sends it to onError.
            if(selectedCategoryIndex < 0) {
                selectedCategoryIndex = 0;
            }

            MusicCategory selectedCategory  = (MusicCategory)categoriesSpinner.getItemAtPosition(selectedCategoryIndex);
            int selectedCategoryID          = selectedCategory.getCategoryID();

            int selectedGenreIndex = genresSpinner.getSelectedItemPosition();
            if(selectedGenreIndex < 0) {
                selectedGenreIndex = 0;
            }

            MusicGenre selectedGenre        = (MusicGenre)genresSpinner.getItemAtPosition(selectedGenreIndex);
            int selectedGenreID             = selectedGenre.getGenreID();

            final LinearLayout bandsLayer   = findViewById(R.id.bandsLayer);
            final LinearLayout albumsLayer  = findViewById(R.id.albumsLayer);
            final LinearLayout artistsLayer = findViewById(R.id.artistsLayer);

            final MoviesApplication app = (MoviesApplication)this.getApplication();

            // Which grids appear and how each is sorted come from fields on the application
            // object. That makes the choices survive this activity being recreated.
            boolean showBands     = app.showBandsInMusicLandingScreen;
            boolean showAlbums    = app.showAlbumsInMusicLandingScreen;
            boolean showArtists   = app.showArtistsInMusicLandingScreen;
            VideoSortOption bandsSortOption  = app.bandsListSort;
            VideoSortOption albumSortOption  = app.albumsListSort;
            VideoSortOption artistSortOption = app.artistsListSort;

            final MusicManager musicManager = new MusicManager(this);
            // One fade-in controller is shared by all three lists. scheduleLayoutAnimation replays
            // it on each list after every batch.
            final LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(
                    this, R.anim.layout_animation_fade_in);

            // The bands grid appears only when it is enabled and the query returns at least one
            // band. Both other outcomes hide its layer.
            if(showBands) {
                List<MusicBand> bands = musicManager.getBandsForCategoryAndGenre(selectedCategoryID, selectedGenreID, bandsSortOption);
                if(bands != null && bands.size() > 0) {
                    bandsLayer.setVisibility(View.VISIBLE);

                    // The model list interleaves band cards with ad rows; createBandModels gives
                    // the exact pattern.
                    final List<BandModel> bandModels = createBandModels(bands);

                    final RecyclerView bandsList = this.findViewById(R.id.bandsList);
                    bandsList.setItemAnimator(new DefaultItemAnimator());
                    bandsList.setLayoutAnimation(animationController);

                    // Two columns. Cards take one span and ad rows take both. With four cards
                    // before each ad, an ad fills the row after two rows of two cards.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // The lookup indexes the complete bandModels list rather than the
                            // adapter's growing list. Both hold the models in the same order, so a
                            // position means the same model in each.
                            BandModel m = bandModels.get(position);
                            if(m.viewType != BandModel.VIEW_TYPE_AD) {
                                return 1;
                            }

                            return 2;
                        }
                    });
                    bandsList.setLayoutManager(gridLayoutManager);

                    // Starts empty; the observer below appends batches as they arrive.
                    final BandsAdapter adapter = new BandsAdapter(new ArrayList<>());
                    bandsList.setAdapter(adapter);

                    Observer<List<BandModel>> o = new Observer<List<BandModel>>() {
                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<BandModel> items) {
                            // Items arrive on a background thread because of observeOn, so the
                            // adapter change and notify are posted to the UI thread.
                            MusicLandingScreen.this.runOnUiThread(() -> {
                                adapter.models.addAll(items);
                                adapter.notifyDataSetChanged();
                                bandsList.scheduleLayoutAnimation();
                            });
                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            MusicLandingScreen.this.runOnUiThread(() -> {
                                MusicLandingScreen.this.onError(e);
                            });
                        }

                        @Override
                        public void onComplete() {
                            MusicLandingScreen.this.runOnUiThread(() -> {
                                // The last notify and animation run after the final batch, which
                                // covers the case where that batch arrived together with
                                // completion.
                                adapter.notifyDataSetChanged();
                                bandsList.scheduleLayoutAnimation();
                            });
                        }
                    };

                    // fromIterable emits the models on a new thread and buffer groups them into
                    // lists of at most five, also cutting a partial list every 100 milliseconds
                    // and at completion. Twelve models emitted within one window arrive as 5, 5
                    // and 2.
                    Observable.fromIterable(bandModels)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(Schedulers.newThread())
                            .buffer(100L, TimeUnit.MILLISECONDS, 5)
                            .subscribe(o);
                } else {
                    // No bands for this category and genre pair, so the section is hidden rather
                    // than shown empty.
                    bandsLayer.setVisibility(View.GONE);
                }
            } else {
                bandsLayer.setVisibility(View.GONE);
            }

            // The albums grid follows the same steps as the bands grid, using its own flag, sort
            // option and model list.
            if(showAlbums) {
                List<MusicAlbum> albums = musicManager.getMusicAlbumsForCategoryAndGenre(selectedCategoryID, selectedGenreID, albumSortOption);
                if(albums != null && albums.size() > 0) {
                    albumsLayer.setVisibility(View.VISIBLE);

                    final List<AlbumModel> albumModels = createAlbumModels(albums);

                    final RecyclerView albumsList = this.findViewById(R.id.albumsList);
                    albumsList.setItemAnimator(new DefaultItemAnimator());
                    albumsList.setLayoutAnimation(animationController);

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Indexes albumModels, which the adapter receives in the same order,
                            // so spans match the adapter positions.
                            AlbumModel m = albumModels.get(position);
                            if(m.viewType != AlbumModel.VIEW_TYPE_AD) {
                                return 1;
                            }

                            return 2;
                        }
                    });
                    albumsList.setLayoutManager(gridLayoutManager);

                    final AlbumsAdapter adapter = new AlbumsAdapter(new ArrayList<>());
                    albumsList.setAdapter(adapter);

                    Observer<List<AlbumModel>> o = new Observer<List<AlbumModel>>() {
                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<AlbumModel> items) {
                            // Posted to the UI thread because batches are delivered on a
                            // background thread.
                            MusicLandingScreen.this.runOnUiThread(() -> {
                                adapter.models.addAll(items);
                                adapter.notifyDataSetChanged();
                                albumsList.scheduleLayoutAnimation();
                            });
                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            MusicLandingScreen.this.runOnUiThread(() -> {
                                MusicLandingScreen.this.onError(e);
                            });
                        }

                        @Override
                        public void onComplete() {
                            MusicLandingScreen.this.runOnUiThread(() -> {
                                adapter.notifyDataSetChanged();
                                albumsList.scheduleLayoutAnimation();
                            });
                        }
                    };

                    // Same batching as the bands stream: at most five models per batch, with a
                    // partial batch cut every 100 milliseconds.
                    Observable.fromIterable(albumModels)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(Schedulers.newThread())
                            .buffer(100L, TimeUnit.MILLISECONDS, 5)
                            .subscribe(o);
                } else {
                    albumsLayer.setVisibility(View.GONE);
                }
            } else {
                albumsLayer.setVisibility(View.GONE);
            }

            // The artists grid repeats the same steps, using its own flag, sort option and model
            // list.
            if(showArtists) {
                List<MusicArtist> artists = musicManager.getMusicArtistsForCategoryAndGenre(selectedCategoryID, selectedGenreID, artistSortOption);
                if(artists != null && artists.size() > 0) {
                    artistsLayer.setVisibility(View.VISIBLE);

                    final List<ArtistModel> artistModels = createArtistModels(artists);

                    final RecyclerView artistsList = this.findViewById(R.id.artistsList);
                    artistsList.setItemAnimator(new DefaultItemAnimator());
                    artistsList.setLayoutAnimation(animationController);

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Ad rows span both columns; every artist card takes one.
                            ArtistModel m = artistModels.get(position);
                            if(m.viewType != ArtistModel.VIEW_TYPE_AD) {
                                return 1;
                            }

                            return 2;
                        }
                    });
                    artistsList.setLayoutManager(gridLayoutManager);

                    final ArtistsAdapter adapter = new ArtistsAdapter(new ArrayList<>());
                    artistsList.setAdapter(adapter);

                    Observer<List<ArtistModel>> o = new Observer<List<ArtistModel>>() {
                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<ArtistModel> items) {
                            MusicLandingScreen.this.runOnUiThread(() -> {
                                // Appends the batch in arrival order, keeping adapter positions
                                // equal to positions in artistModels.
                                adapter.models.addAll(items);
                                adapter.notifyDataSetChanged();
                                artistsList.scheduleLayoutAnimation();
                            });
                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            MusicLandingScreen.this.runOnUiThread(() -> {
                                MusicLandingScreen.this.onError(e);
                            });
                        }

                        @Override
                        public void onComplete() {
                            MusicLandingScreen.this.runOnUiThread(() -> {
                                adapter.notifyDataSetChanged();
                                artistsList.scheduleLayoutAnimation();
                            });
                        }
                    };

                    // Same batching as the other two grids, on separate new threads.
                    Observable.fromIterable(artistModels)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(Schedulers.newThread())
                            .buffer(100L, TimeUnit.MILLISECONDS, 5)
                            .subscribe(o);
                } else {
                    artistsLayer.setVisibility(View.GONE);
                }
            } else {
                artistsLayer.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        LinearLayout bandsLayer     = this.findViewById(R.id.bandsLayer);
        LinearLayout albumsLayer    = this.findViewById(R.id.albumsLayer);
        LinearLayout artistsLayer   = this.findViewById(R.id.artistsLayer);

        // All three sections are hidden first. renderListsForDashboard reveals only the ones that
        // have entities to show.
        bandsLayer.setVisibility(View.GONE);
        albumsLayer.setVisibility(View.GONE);
        artistsLayer.setVisibility(View.GONE);

        renderListsForDashboard();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Spinner adapter for categories that draws each row from the category name. It inflates
     * popular_screen_filter_item itself and sets the text of its stringItem view.
     */
    private class MusicCategoryAdapter extends ArrayAdapter<MusicCategory> {
        private List<MusicCategory> categories = null;
        private MusicCategoryAdapter(List<MusicCategory> categories) {
            super(MusicLandingScreen.this, R.layout.popular_screen_filter_item, R.id.stringItem, categories);
            this.categories = categories;
        }

        @Override
        public int getCount() {
            // The count comes from the list held here, which is the same list given to the
            // ArrayAdapter constructor.
            return this.categories.size();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The open dropdown reuses getView, so its rows look the same as the closed spinner.
            View result = getView(position, convertView, parent);
            return result;
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View result = convertView;
            if(result == null) {
                // A recycled convertView is reused as is; only a null one triggers inflation.
                result = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_screen_filter_item, parent, false);
            }

            MusicCategory musicCategory = categories.get(position);
            {
                View v = result.findViewById(R.id.stringItem);

                MaterialTextView tv = (MaterialTextView)v;
                tv.setText(musicCategory.getCategoryName());
                // setTextSize with a plain float is in scaled pixels, so 12.5 follows the user's
                // font scale.
                tv.setTextSize(12.5f);
            }

            return result;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }
    }

    /**
     * Genre spinner adapter with the same layout and binding as the category adapter, showing
     * getGenreName.
     */
    private class MusicGenreAdapter extends ArrayAdapter<MusicGenre> {
        private List<MusicGenre> genres = null;
        private MusicGenreAdapter(List<MusicGenre> genres) {
            super(MusicLandingScreen.this, R.layout.popular_screen_filter_item, R.id.stringItem, genres);
            this.genres = genres;
        }

        @Override
        public int getCount() {
            return this.genres.size();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View result = getView(position, convertView, parent);
            return result;
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View result = convertView;
            if(result == null) {
                result = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_screen_filter_item, parent, false);
            }

            MusicGenre genre = genres.get(position);
            {
                View v = result.findViewById(R.id.stringItem);

                MaterialTextView tv = (MaterialTextView)v;
                tv.setText(genre.getGenreName());
                tv.setTextSize(12.5f);
            }

            return result;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }
    }

    /**
     * One grid row: either a band card or an ad. The viewType is 0 until it is set, and ad rows
     * leave band null.
     */
    private static class BandModel {

        private static final int VIEW_TYPE_BAND = 1;
        private static final int VIEW_TYPE_AD   = 2;
        private int viewType            = 0;
        private MusicBand band                  = null;
    }

    /**
     * One album grid row. Ad rows have a null album.
     */
    private static class AlbumModel {
        private static final int VIEW_TYPE_ALBUM = 1;
        private static final int VIEW_TYPE_AD    = 2;
        private int viewType        = 0;
        private MusicAlbum album    = null;
    }

    /**
     * One artist grid row. Ad rows have a null artist.
     */
    private static class ArtistModel {
        private static final int VIEW_TYPE_ARTIST = 1;
        private static final int VIEW_TYPE_AD     = 2;
        private int viewType        = 0;
        private MusicArtist artist  = null;
    }

    /**
     * Builds the artist rows and inserts an ad after every fourth artist when there are more than
     * four. For 9 artists that gives four cards, an ad, four cards, an ad, then one card, which is
     * 11 rows. For 4 or fewer, a single ad is appended at the end instead, so 3 artists give 4
     * rows.
     */
    private List<ArtistModel> createArtistModels(List<MusicArtist> artists) {
        int count = artists.size();
        List<ArtistModel> results = new ArrayList<>();

        int i = 0;
        int cardCount = 1;

        while(i < count) {
            MusicArtist artist = artists.get(i);
            ArtistModel m = new ArtistModel();

            m.viewType = ArtistModel.VIEW_TYPE_ARTIST;
            m.artist   = artist;

            results.add(m);

            // cardCount is the 1-based number of the card just added. The ad follows cards 4, 8,
            // 12 and so on, and never a trailing card that is not a multiple of four.
            if(cardCount > 1) {
                if(count > 4) {
                    if(cardCount % 4 == 0) {
                        ArtistModel other = new ArtistModel();
                        other.viewType = ArtistModel.VIEW_TYPE_AD;
                        results.add(other);
                    }
                }
            }

            i++;
            cardCount++;
        }

        // Short lists get exactly one ad, placed after the last card, because the in-loop ads need
        // more than four cards.
        if(count <= 4) {
            ArtistModel m = new ArtistModel();
            m.viewType = ArtistModel.VIEW_TYPE_AD;
            results.add(m);
        }

        return results;
    }

    /**
     * Same pattern as createArtistModels for albums. Six albums give four cards, an ad, then two
     * cards.
     */
    private List<AlbumModel> createAlbumModels(List<MusicAlbum> albums) {
        int count = albums.size();

        List<AlbumModel> results = new ArrayList<>();
        int i = 0;
        int cardCount = 1;

        while(i < count) {
            MusicAlbum album = albums.get(i);
            AlbumModel m = new AlbumModel();

            m.viewType = AlbumModel.VIEW_TYPE_ALBUM;
            m.album = album;

            results.add(m);
            if(cardCount > 1) {
                if(count > 4) {
                    if(cardCount % 4 == 0) {
                        AlbumModel other = new AlbumModel();
                        other.viewType = AlbumModel.VIEW_TYPE_AD;
                        results.add(other);
                    }
                }
            }

            i++;
            cardCount++;
        }

        if(count <= 4) {
            AlbumModel m = new AlbumModel();
            // BandModel.VIEW_TYPE_AD and AlbumModel.VIEW_TYPE_AD are both 2, so this row is an ad
            // for the albums adapter.
            m.viewType = BandModel.VIEW_TYPE_AD;
            results.add(m);
        }

        return results;
    }

    /**
     * Same pattern for bands. Exactly 8 bands end with an ad, since the eighth card is a multiple
     * of four.
     */
    private List<BandModel> createBandModels(List<MusicBand> bands) {
        List<BandModel> results = new ArrayList<>();
        int count = bands.size();

        int i             = 0;
        int cardCount     = 1;

        while(i < count) {
            MusicBand band = bands.get(i);
            BandModel m = new BandModel();

            m.band = band;
            m.viewType = BandModel.VIEW_TYPE_BAND;
            results.add(m);

            if(cardCount > 1
                    && count > 4) {
                if(cardCount % 4 == 0) {
                    BandModel other = new BandModel();
                    other.viewType = BandModel.VIEW_TYPE_AD;
                    results.add(other);
                }
            }

            i++;
            cardCount++;
        }

        if(count <= 4) {
            BandModel m = new BandModel();
            m.viewType = BandModel.VIEW_TYPE_AD;

            results.add(m);
        }

        return results;
    }

    /**
     * RecyclerView adapter for the bands grid. width caches the measured card width from the first
     * card laid out, and every later bind reuses it.
     */
    private class BandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<BandModel> models  = null;
        private int width               = 0;
        private BandsAdapter(List<BandModel> models) {
            this.models = models;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // Only VIEW_TYPE_BAND rows get the card layout; any other view type, including 2, gets
            // the banner ad layout.
            if(i == BandModel.VIEW_TYPE_BAND) {
                View v = inflater.inflate(R.layout.dashboard_movie_item, viewGroup, false);
                return new LandingScreen.VideoHolder(v);
            }

            View v = inflater.inflate(R.layout.list_banner_ad_view, viewGroup, false);
            return new LandingScreen.ListViewBannerAdHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
            BandModel m = this.models.get(i);
            if(m.viewType == BandModel.VIEW_TYPE_BAND) {
                LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder)vh;
                MusicBand band        = m.band;

                // Until a card has been laid out, the width is unknown. Rendering is therefore
                // deferred to a one-shot layout listener on that card.
                if(this.width <= 0) {
                    ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            View root = videoHolder.root;
                            ViewTreeObserver observer = root.getViewTreeObserver();

                            // The listener unregisters itself on its first call, so each deferred
                            // card is rendered once.
                            observer.removeOnGlobalLayoutListener(this);

                            // This stores into the adapter's shared width field, so binds that
                            // happen afterwards render at once with this value.
                            width = root.getWidth();

                            MovieUtility.renderForStandardVideoHolder(band, videoHolder, width, MusicLandingScreen.this);
                        }
                    };

                    videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(observer);
                } else {
                    MovieUtility.renderForStandardVideoHolder(band, videoHolder, width, MusicLandingScreen.this);
                }
            } else {
                LandingScreen.ListViewBannerAdHolder holder = (LandingScreen.ListViewBannerAdHolder)vh;
                // Ad rows have no band and only render the banner into their holder.
                MovieUtility.renderCustomBannerAd(holder.customAdView);
            }
        }

        @Override
        public int getItemCount() {
            return this.models.size();
        }

        /**
         * Returns the model's viewType, which onCreateViewHolder uses to choose between the card
         * and ad layouts.
         */
        @Override
        public int getItemViewType(int position) {
            BandModel m = this.models.get(position);
            return m.viewType;
        }
    }

    /**
     * Albums grid adapter with the same deferred-width rendering as BandsAdapter.
     */
    private class AlbumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<AlbumModel> models = null;
        private int width = 0;

        private AlbumsAdapter(List<AlbumModel> models) {
            this.models = models;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // BandModel.VIEW_TYPE_BAND is 1, the same value as AlbumModel.VIEW_TYPE_ALBUM, so
            // album rows get the card layout and ad rows get the banner.
            if(i == BandModel.VIEW_TYPE_BAND) {
                View v = inflater.inflate(R.layout.dashboard_movie_item, viewGroup, false);
                return new LandingScreen.VideoHolder(v);
            }

            View v = inflater.inflate(R.layout.list_banner_ad_view, viewGroup, false);
            return new LandingScreen.ListViewBannerAdHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
            AlbumModel m = this.models.get(i);
            if(m.viewType == AlbumModel.VIEW_TYPE_ALBUM) {
                LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder)vh;
                MusicAlbum album        = m.album;

                // Rendering waits for the first card's layout, and the measured width is then kept
                // for all later album cards.
                if(width <= 0) {
                    ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            View root = videoHolder.root;
                            ViewTreeObserver observer = root.getViewTreeObserver();

                            observer.removeOnGlobalLayoutListener(this);

                            width = root.getWidth();

                            MovieUtility.renderForStandardVideoHolder(album, videoHolder, width, MusicLandingScreen.this);
                        }
                    };

                    videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(observer);
                } else {
                    MovieUtility.renderForStandardVideoHolder(album, videoHolder, width, MusicLandingScreen.this);
                }
            } else {
                LandingScreen.ListViewBannerAdHolder holder = (LandingScreen.ListViewBannerAdHolder)vh;
                // Ad rows only render the banner into their holder.
                MovieUtility.renderCustomBannerAd(holder.customAdView);
            }
        }

        @Override
        public int getItemCount() {
            return this.models.size();
        }

        @Override
        public int getItemViewType(int position) {
            AlbumModel m = this.models.get(position);
            return m.viewType;
        }
    }

    /**
     * Artists grid adapter with the same two layouts and cached-width rendering as the other two
     * adapters.
     */
    private class ArtistsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ArtistModel> models = null;
        private int width = 0;

        private ArtistsAdapter(List<ArtistModel> models) {
            this.models = models;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            if(i == ArtistModel.VIEW_TYPE_ARTIST) {
                View v = inflater.inflate(R.layout.dashboard_movie_item, viewGroup, false);
                return new LandingScreen.VideoHolder(v);
            }

            View v = inflater.inflate(R.layout.list_banner_ad_view, viewGroup, false);
            return new LandingScreen.ListViewBannerAdHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
            ArtistModel m = this.models.get(i);
            if(m.viewType == ArtistModel.VIEW_TYPE_ARTIST) {
                LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder)vh;
                MusicArtist artist        = m.artist;

                // No width yet, so this card renders after its own first layout and records its
                // width in the shared field for later binds.
                if(width <= 0) {
                    ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            View root = videoHolder.root;
                            ViewTreeObserver observer = root.getViewTreeObserver();

                            observer.removeOnGlobalLayoutListener(this);

                            width = root.getWidth();

                            MovieUtility.renderForStandardVideoHolder(artist, videoHolder, width, MusicLandingScreen.this);
                        }
                    };

                    videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(observer);
                } else {
                    MovieUtility.renderForStandardVideoHolder(artist, videoHolder, width, MusicLandingScreen.this);
                }
            } else {
                LandingScreen.ListViewBannerAdHolder holder = (LandingScreen.ListViewBannerAdHolder)vh;
                MovieUtility.renderCustomBannerAd(holder.customAdView);
            }
        }

        @Override
        public int getItemCount() {
            return this.models.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the stored viewType: 1 for an artist card, 2 for an ad row.
            ArtistModel m = this.models.get(position);
            return m.viewType;
        }
    }
}
