/*
 * Shows one music band's details, either from the local store or, when the band isn't stored, from
 * a "band-details" service call whose response is checked, saved and then rendered. Rendering
 * waits for the preview layer's first layout so the cover image can be sized to its width, then
 * fills chips, tabs, rating and action buttons. The error, loading and main layers are toggled as
 * a set by fetch, render, error and call-start callbacks, so exactly one is visible at a time.
 * Like, rate and share buttons, plus album and artist rows, all route through the single click
 * handler, and likes are written locally before a background service is told about them.
 */
package com.pridetro.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicGenre;
import com.pridetro.entities.VideoLike;
import com.pridetro.managers.MusicCategoryManager;
import com.pridetro.managers.MusicGenreManager;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.VideoLikeManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSession;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.ui.fragments.BandAlbumsListFragment;
import com.pridetro.ui.fragments.BandArtistsListFragment;
import com.pridetro.ui.fragments.BandInfoFragment;
import com.pridetro.ui.fragments.RateMusicFragment;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.CustomPager;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for buttons and list rows, and as the session listener for the
 * band-details request.
 */
public class BandDetailsScreen extends BaseActivity
                                 implements View.OnClickListener, AppSessionEventListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The dark theme is set after super.onCreate but before setContentView, so the inflated
        // layout picks up the theme's styles.
        if(MovieUtility.isDarkThemeEnabled(this))
            setTheme(R.style.DarkAppTheme);

        setContentView(R.layout.band_details_screen);

        initialize();
    }

    @Override
    protected void initialize() {

        try {

            super.initialize();

            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            actionBar.hide();

            // The music item is selected before the listener is attached, so this preselection
            // does not trigger a navigation callback.
            bottomNavigationView.setSelectedItemId(R.id.musicNavigationMenu);
            bottomNavigationView.setOnNavigationItemSelectedListener(this);


            Intent intent = getIntent();
            // The band id is required; without it the throw below lands in the catch and the error
            // layer is shown instead of loading anything.
            if (!intent.hasExtra("music-band")) {
                throw new Exception("Missing band id parameter in intent");
            }

            // The default of 0 is never used here, because the missing-extra case was rejected
            // above; the click handlers read the same extra again later.
            int bandID = intent.getIntExtra("music-band", 0);
            MusicManager musicManager = new MusicManager(this);

            // A locally stored band is rendered at once, and only a miss costs a network round
            // trip, whose answer arrives in onResponse.
            MusicBand band = musicManager.getMusicBandByID(bandID);
            if (band != null) {
                renderBandDetails(band);
            } else {
                fetchBandDetails(bandID);
            }

            // The interstitial ad is skipped only when the caller passes the ignoreOffline extra;
            // its value is not read, only its presence.
            if (!intent.hasExtra("ignoreOffline"))
                MovieUtility.renderInterstitialAd(this);
        }
        catch (Throwable error) {
            onError(error);
        }
    }

    /**
     * Shows the loading layer and starts the request, so this activity receives onCallInitialized,
     * then onResponse or onError.
     */
    private void fetchBandDetails(int bandID) {

        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        ConstraintLayout mainLayer = findViewById(R.id.mainLayer);

        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        mainLayer.setVisibility(View.GONE);

        SharedPreferences pref =
                PreferenceManager.getDefaultSharedPreferences(this);
        String registeredGCM = pref.getString("gcm.key", "");

        // The request carries the band id plus the key stored under gcm.key in the default shared
        // preferences.
        ApiParameters params = new ApiParameters("id", bandID).put("gcm", registeredGCM);
        AppSession appSession = ((MoviesApplication)getApplication()).getAppSession();

        LogUtil.d("band id", "ID is " + bandID);
        appSession.serviceCall("band-details", params, this);
    }

    /**
     * Switches to the main layer first, so the preview layer is laid out and has a real width by
     * the time the listener fires.
     */
    private void renderBandDetails(final MusicBand band) {

        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        ConstraintLayout mainLayer = findViewById(R.id.mainLayer);

        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.GONE);
        mainLayer.setVisibility(View.VISIBLE);

        final LinearLayout bandPreviewLayer = findViewById(R.id.bandPreviewLayer);

        // Wait for layout so the preview image can be sized to the available width
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it run once; global layout fires again on
                // later layout passes, which would otherwise add duplicate chips and reset the
                // pager each time.
                bandPreviewLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int imageWidth = bandPreviewLayer.getWidth();
                // The 20-pixel reduction leaves a small margin, for example a 720-pixel layer
                // gives a 700-pixel image.
                imageWidth -= 20;
                renderBandDetails(band, imageWidth);
            }
        };

        bandPreviewLayer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Runs from the layout callback, possibly after the activity was closed, so it bails out when
     * the activity is finishing or destroyed; any failure while filling views switches to the
     * error layer.
     */
    private void renderBandDetails(final MusicBand band, final int imageWidth) {

        try {

            if (isDestroyed() || isFinishing())
                return;

            AppCompatImageView bandPreviewImage = findViewById(R.id.bandPreview);
            int bandID = band.getBandID();

            AppSession appSession = MoviesApplication.getInstance().getAppSession();
            String phpServer = appSession.getPhpDomain();
            String imageURL = String.format(Locale.US, "https://%s/%s/%d.jpg", phpServer, "musbathumbs", bandID);

            // Height is 1.5 times the width, computed in integer steps: a 700-pixel width gives
            // 3*700 = 2100, then 2100/2 = 1050.
            int imageHeight = 3 * imageWidth;
            imageHeight /= 2;

            // The cache signature comes from the current time divided by a fixed constant, so a
            // cached bitmap is reused only while that quotient stays the same; the placeholder
            // also covers failed loads.
            Glide.with(this).asBitmap().fitCenter()
                    .load(imageURL)
                    .signature(new ObjectKey(System.currentTimeMillis() / -1702967296L))
                    .placeholder(R.drawable.video_placeholder)
                    .error(R.drawable.video_placeholder)
                    .override(imageWidth, imageHeight)
                    .into(bandPreviewImage);


            MaterialTextView lblBandName = findViewById(R.id.bandNameLabel);
            lblBandName.setText(band.getBandName());


            int category = band.getBandCategory();
            LogUtil.d("Band Details Category", "Category:" + category);
            MusicCategoryManager categoryManager = new MusicCategoryManager(this);
            // The category lookup result is dereferenced directly, so a band whose category is not
            // stored fails here and reaches the catch.
            String categoryName = categoryManager.getMusicCategoryFromID(category).getCategoryName();


            // Chips go into one group in a fixed order: category first, then known genres, then
            // free-text tags.
            ChipGroup bandChips = findViewById(R.id.bandInfoGroup);
            Chip categoryChip = new Chip(new ContextThemeWrapper(this, R.style.movieChip));
            categoryChip.setText(categoryName);
            categoryChip.setCheckable(false);
            categoryChip.setClickable(false);
            bandChips.addView(categoryChip);



            List<Integer> genreIDsList = band.getBandGenres();
            if (genreIDsList != null && genreIDsList.size() > 0) {

                MusicGenreManager genreManager = new MusicGenreManager(this);

                MusicGenre genre;

                Chip chip;
                for(int genreID: genreIDsList) {
                    genre = genreManager.getGenreFromID(genreID);

                    // Genre ids with no stored genre are skipped silently rather than producing an
                    // empty chip.
                    if (genre == null)
                        continue;

                    chip = new Chip(new ContextThemeWrapper(this, R.style.movieChip));
                    chip.setText(genre.getGenreName());
                    chip.setCheckable(false);
                    chip.setClickable(false);
                    bandChips.addView(chip);
                }
            }


            String bandTags = band.getBandTags();

            if (bandTags != null && !bandTags.trim().isEmpty()) {

                // Tags are a comma-separated string, each piece trimmed, so "rock, indie" yields
                // the chips "rock" and "indie".
                String [] parts = bandTags.split("[,]");

                Chip chip;
                for(String tag: parts) {

                    chip = new Chip(new ContextThemeWrapper(this, R.style.movieChip));
                    chip.setText(tag.trim());
                    chip.setCheckable(false);
                    chip.setClickable(false);
                    bandChips.addView(chip);
                }
            }


            // Albums and artists tabs are always present, in that order; the info tab is appended
            // third only when there is text to show, so tab positions depend on band data.
            ArrayList<Fragment> tabPages = new ArrayList<>();

            BandAlbumsListFragment albumsListFragment = new BandAlbumsListFragment();

            // Each fragment gets the band id for its own loading, plus a title that the adapter
            // reads back as the tab label.
            Bundle bundle = new Bundle();
            bundle.putInt("music-band", bandID);
            bundle.putString("title", getString(R.string.bandAlbumsLabel));
            albumsListFragment.setArguments(bundle);

            tabPages.add(albumsListFragment);

            BandArtistsListFragment artistsListFragment = new BandArtistsListFragment();
            bundle = new Bundle();
            bundle.putInt("music-band", bandID);
            bundle.putString("title", getString(R.string.bandArtistsLabel));
            artistsListFragment.setArguments(bundle);
            tabPages.add(artistsListFragment);


            String description = band.getBandDescription();
            String languages = band.getBandLanguages();
            String recognition = band.getBandRecognition();

            // Info counts as present when any of description, languages or recognition has
            // non-blank text; nulls and whitespace-only strings are treated alike.
            boolean hasBandInfo = (description != null && !description.trim().isEmpty())
                                    || (languages != null && !languages.trim().isEmpty())
                                    || (recognition != null && !recognition.trim().isEmpty());

            if (hasBandInfo) {

                BandInfoFragment infoFragment = new BandInfoFragment();

                bundle = new Bundle();
                bundle.putInt("music-band", bandID);
                bundle.putString("title", getString(R.string.bandInfoLabel));
                infoFragment.setArguments(bundle);

                tabPages.add(infoFragment);
            }


            BandTabsAdapter pagerAdapter = new BandTabsAdapter(tabPages);

            TabLayout tabLayout = (TabLayout) findViewById(R.id.bandDetailsTabs);

            CustomPager pager = (CustomPager) findViewById(R.id.viewPager);
            pager.setAdapter(pagerAdapter);
            // The tabs are linked after the adapter is set, so TabLayout builds one tab per page
            // using getPageTitle.
            tabLayout.setupWithViewPager(pager);



            VideoLikeManager likeManager = new VideoLikeManager(this);
            // The like icon shows the action that undoes the current state: a liked band shows the
            // unlike icon.
            boolean isLiked = likeManager.isBandLikedByUser(bandID);

            MaterialButton likeBand = (MaterialButton) findViewById(R.id.likeBandButton);
            likeBand.setIconResource(isLiked? R.drawable.unlike_song_icon: R.drawable.like_song_icon);
            likeBand.setOnClickListener(this);


            AppCompatRatingBar bandRating = (AppCompatRatingBar) findViewById(R.id.bandRating);

            float rating = band.getAvgRating();
            // Only positive ratings are shown; a zero rating hides the bar rather than displaying
            // empty stars.
            if (rating > 0)
                bandRating.setRating(rating);
            else
                bandRating.setVisibility(View.GONE);


            MaterialButton rateBandButton = findViewById(R.id.rateBandButton);
            rateBandButton.setOnClickListener(this);

            MaterialButton shareButton = findViewById(R.id.shareButton);
            // The band object is kept in the share button's tag, because the share handler has no
            // other reference to it.
            shareButton.setTag(band);
            shareButton.setOnClickListener(this);

        }
        catch (Throwable error) {
            onError(error);
        }
    }

    /*--------------------------------------------------------------------------
    | Click Listeners
    --------------------------------------------------------------------------*/
    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Ids are compared in an if-chain instead of a switch; rows with id root come from the tab
        // lists and carry an album or artist in their tag.
        if (id == R.id.root) {
            onBandAlbumClicked(view);
        }
        else if (id == R.id.likeBandButton) {
            onLikeBandClicked((MaterialButton)view);
        }
        else if (id == R.id.rateBandButton) {
            onRateBandClicked();
        }
        else if (id == R.id.shareButton) {
            onShareBandClicked(view);
        }
    }

    private void onShareBandClicked(View view) {

        // The tag was set during rendering, so this handler only works after renderBandDetails has
        // run.
        MusicBand band = (MusicBand) view.getTag();
        int bandID = band.getBandID();

        Intent intent = band.createShareIntent();
        startActivity(intent);

        AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
        analyticsUtility.logBandShare(bandID);
    }

    private void onRateBandClicked() {

        try {
            Intent intent = getIntent();
            // The band id comes from the launching intent instead of the rendered band; the rating
            // dialog loads what it needs from that id.
            int bandID = intent.getIntExtra("music-band", 0);

            Bundle bundle = new Bundle();
            bundle.putInt("music-band", bandID);

            RateMusicFragment rateBand = new RateMusicFragment();
            rateBand.setArguments(bundle);
            rateBand.show(getSupportFragmentManager(), "RATE-BAND");
        }
        catch(Throwable error) {
            onError(error);
        }
    }

    /**
     * Reads the like state from the local store at click time rather than from the icon, then
     * dispatches to like or unlike.
     */
    private void onLikeBandClicked(MaterialButton button) {

        try {

            Intent intent = getIntent();
            int bandID = intent.getIntExtra("music-band", 0);

            VideoLikeManager likeManager = new VideoLikeManager(this);
            boolean isLiked = likeManager.isBandLikedByUser(bandID);

            if (!isLiked)
                likeBand(button);
            else
                removeLikeForBand(button);
        }
        catch(Throwable error) {
            onError(error);
        }
    }
    private void likeBand(MaterialButton button) {

        try {

            Intent intent = getIntent();
            int bandID = intent.getIntExtra("music-band", 0);

            VideoLikeManager likeManager = new VideoLikeManager(this);
            // An existing local like record is reused; otherwise a new one gets a unique id, the
            // current time and this band id.
            VideoLike videoLike = likeManager.getVideoLikeForBand(bandID);

            if (videoLike == null) {
                videoLike = new VideoLike();
                videoLike.setLikeID(MovieUtility.getUniqueID());
                videoLike.setAddedDate(System.currentTimeMillis());
                videoLike.setBandID(bandID);
            }

            List<VideoLike> videoLikes = Collections.singletonList(videoLike);
            // The like is saved locally before the service command, so the screen's state stays
            // right even if the background sync is delayed.
            likeManager.saveVideoLikes(videoLikes);

            // The service receives the whole like record, which must be serializable through the
            // intent extras.
            Intent serviceIntent = new Intent(this, MoviesUtilityService.class)
                    .putExtra("service.command", "add.video.like")
                    .putExtra("video.like.entry", videoLike);
            startService(serviceIntent);

            button.setIconResource(R.drawable.unlike_song_icon);

            AnalyticsUtility.getInstance(this).logVideoLike(videoLike);
        }
        catch(Throwable error) {
            onError(error);
        }
    }

    private void removeLikeForBand(MaterialButton button) {

        try {

            Intent intent = getIntent();
            int bandID = intent.getIntExtra("music-band", 0);

            VideoLikeManager likeManager = new VideoLikeManager(this);
            VideoLike videoLike = likeManager.getVideoLikeForBand(bandID);

            // The unlike is logged and the like id captured before the local delete, since the
            // record can't be fetched afterwards.
            AnalyticsUtility.getInstance(this).logVideoUnLike(videoLike);

            String likeID = videoLike.getLikeID();

            likeManager.deleteLikeForBand(bandID);

            // Only the like id is sent for deletion, unlike the add command which sends the whole
            // record.
            Intent serviceIntent = new Intent(this, MoviesUtilityService.class)
                    .putExtra("service.command", "delete.video.like")
                    .putExtra("video.like.entry", likeID);
            startService(serviceIntent);

            button.setIconResource(R.drawable.like_song_icon);
        }
        catch(Throwable error) {
            onError(error);
        }
    }


    /**
     * Rows carry either an album or an artist in their tag; rows without a tag, or with any other
     * type, do nothing.
     */
    private void onBandAlbumClicked(View view) {

        Object item = view.getTag();

        if (item == null)
            return;

        if (item instanceof MusicAlbum) {

            MusicAlbum album = (MusicAlbum) view.getTag();
            int albumID = album.getAlbumID();

            Intent intent = new Intent(this, AlbumDetailsScreen.class)
                                    .putExtra("music-album", albumID);

            // Calling overridePendingTransition both before and after startActivity suppresses the
            // animation around the switch.
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);

            // Opening an album finishes this screen, while opening an artist keeps it on the back
            // stack.
            finish();
        }
        else if (item instanceof MusicArtist) {

            MusicArtist artist = (MusicArtist) view.getTag();
            int artistID = artist.getArtistID();

            Intent intent = new Intent(this, ArtistDetailsScreen.class)
                    .putExtra("music-artist", artistID);

            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    /*--------------------------------------------------------------------------
    | AppSessionEventListener
    --------------------------------------------------------------------------*/
    @Override
    public void onResponse(byte[] responseBytes) {

        try {

            // Checks run in order: non-empty bytes, non-blank text, no error node, status OK,
            // non-empty band node; the first failure throws and reaches onError.
            if (responseBytes == null || responseBytes.length == 0)
                throw new Exception("Empty or null response");

            // The bytes are decoded with the platform default charset.
            String response = new String(responseBytes);

            if (response.trim().isEmpty())
                throw new Exception("Empty or null response");

            LogUtil.d("Movies.BandDetailsScreen.onResponse", "Got response: " + response);

            Gson gson = new GsonBuilder().serializeNulls().create();
            // Gson maps the JSON into nested LinkedTreeMaps, so nodes are read by key and cast to
            // the expected map or string type.
            LinkedTreeMap responseJSON = gson.fromJson(response, LinkedTreeMap.class);

            LinkedTreeMap errorNode = (LinkedTreeMap) responseJSON.get("error");
            if (errorNode != null) {

                // An error node with a blank or missing msg still fails the call, with a generic
                // message.
                String errMsg = (String) errorNode.get("msg");
                if (errMsg == null || errMsg.trim().isEmpty()) {
                    throw new RuntimeException("Unspecified error");
                }
                else {
                    throw new RuntimeException(errMsg);
                }
            }

            String statusMsg = (String) responseJSON.get("status");
            // The status is trimmed and compared case-insensitively, so " ok " is accepted but a
            // missing status is not.
            if (statusMsg == null || !statusMsg.trim().equalsIgnoreCase("OK")) {
                throw new RuntimeException("Invalid status: " + statusMsg);
            }

            LinkedTreeMap bandNode = (LinkedTreeMap) responseJSON.get("band");
            if (bandNode == null || bandNode.size() == 0) {
                throw new RuntimeException("Missing or empty band node in response");
            }

            MusicBand band = MusicBand.createFromJSONNode(bandNode);

            //Save Band to Database
            MusicManager musicManager = new MusicManager(this);
            // The band is stored before rendering, so the next visit finds it locally and skips
            // the network call.
            musicManager.synchronizeMusicBandRecords(Collections.singletonList(band));


            //Render band
            renderBandDetails(band);
        }
        catch(Throwable error) {
            onError(error);
        }
    }

    /**
     * Called both by the session and by every local catch block, so it must be safe to run before
     * any band is rendered.
     */
    @Override
    public void onError(Throwable error) {

        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        ConstraintLayout mainLayer = findViewById(R.id.mainLayer);

        // The label always shows the generic error string, while the actual message only goes to
        // the log and, when enabled, to analytics.
        errorLayer.setVisibility(View.VISIBLE);
        loadingLayer.setVisibility(View.GONE);
        mainLayer.setVisibility(View.GONE);

        if(MovieUtility.logAnalytics(this))
            AnalyticsUtility.getInstance(this).logError(error);

        LogUtil.e("Movies.BandDetailsScreen.onError", error.getMessage(), error);

        String errMsg = error.getMessage();
        if (errMsg == null || errMsg.trim().isEmpty())
            errMsg = error.toString();

        AppCompatTextView lblErrorMsg = findViewById(R.id.errorLabel);
        lblErrorMsg.setText(getString(R.string.genericErrorLabel));
    }

    /**
     * Shows the loading layer when the session starts the request, matching the state
     * fetchBandDetails already set.
     */
    @Override
    public void onCallInitialized() {

        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        ConstraintLayout mainLayer = findViewById(R.id.mainLayer);

        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        mainLayer.setVisibility(View.GONE);
    }



    /**
     * Serves the prebuilt tab fragments by position and resizes the custom pager to the page that
     * becomes current.
     */
    private class BandTabsAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments = null;
        /**
         * Starts at -1 so the first page shown, at position 0, always triggers a measurement.
         */
        private int mCurrentPosition = -1;

        private BandTabsAdapter(List<Fragment> fragments) {
            // With this behaviour only the visible fragment reaches the resumed state; the others
            // stay started.
            super(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {

            super.setPrimaryItem(container, position, object);

            // Re-measure the pager so its height follows the newly shown page
            if (position != mCurrentPosition) {

                Fragment fragment = (Fragment) object;
                CustomPager pager = (CustomPager) container;

                // The position is remembered only once the page has a view, so a page still
                // without a view is measured again on the next call.
                if (fragment.getView() != null) {
                    mCurrentPosition = position;

                    pager.measureCurrentView(fragment.getView());
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // requireArguments throws if a fragment was added without arguments, so every page
            // must carry a title bundle.
            Bundle bundle = fragments.get(position).requireArguments();
            return bundle.getString("title");
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
