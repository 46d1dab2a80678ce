/*
 * Shows one TV series: the series ID arrives in the "series" intent extra, a "series-details"
 * service call fetches it, and onResponse checks the JSON reply before a worker thread turns it
 * into Series, Season, Episode, VideoFile and DirectDownload objects. Those objects are written
 * through SeriesManager on the UI thread, and renderSeriesDetails then reads the series back from
 * that store to fill the page. Four layers (offline, error, loading, content) are switched
 * together, so each state shows exactly one of them. A three-page pager hosts an episode list, a
 * details page and a similar-series list. The fragments register the activity as their click
 * listener, so onClick dispatches by view ID and reads each payload from the view's tag.
 */
package com.pridetro.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.ContentRating;
import com.pridetro.entities.DirectDownload;
import com.pridetro.entities.Episode;
import com.pridetro.entities.MovieGenre;
import com.pridetro.entities.Season;
import com.pridetro.entities.Series;
import com.pridetro.entities.VideoFile;
import com.pridetro.entities.VideoLike;
import com.pridetro.managers.ContentRatingManager;
import com.pridetro.managers.MovieGenreManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.managers.VideoLikeManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.ui.fragments.RatingDialogFragment;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.CustomPager;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the listener for its own service call (onCallInitialized, onResponse, onError) and as
 * the single click handler for its views and for the views its nested fragments create.
 */
public class SeriesDetailsScreen extends BaseActivity implements View.OnClickListener, AppSessionEventListener
{

    /**
     * The dark theme has to be applied before setContentView, because views pick up the theme that
     * is current when they are inflated. initialize runs after the layout is set because it looks
     * up views with findViewById.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if(MovieUtility.isDarkThemeEnabled(this))
            this.setTheme(R.style.DarkAppTheme);

        setContentView(R.layout.series_details_screen);
        initialize();
    }

    /**
     * Stops the screen when the series ID is absent or not positive. Otherwise it sets up
     * navigation and starts the remote fetch. Any Throwable thrown along the way is held and
     * passed to onError once, after the try block, so the error layer replaces whatever state the
     * screen had reached.
     */
    @Override
    protected void initialize()
    {
        Throwable processingError = null;
        try{
            super.initialize();

            getSupportActionBar().hide();
            Intent intent = getIntent();
            // An absent extra is checked apart from a bad value so the analytics error can tell
            // the two cases apart. Both end with a toast and finish(), and the return keeps the
            // rest of initialize from running on a finishing activity.
            if(!intent.hasExtra("series")) {
                Exception ex = new Exception("Missing intent data: MovieConstants.IntentConstants.SERIES");
                AnalyticsUtility.getInstance(this).logError(ex);
                Toast.makeText(this, "Unable to fetch series information", Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            // getIntExtra falls back to 0, so zero or a negative ID, for example -1, is treated as
            // invalid here.
            int seriesID = intent.getIntExtra("series", 0);
            if(seriesID<=0) {
                Exception ex = new Exception("Series id is: "+seriesID);
                AnalyticsUtility.getInstance(this).logError(ex);
                Toast.makeText(this, "Unable to fetch series information", Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            boldFont = MovieUtility.getBoldFont(this);
            SeriesManager vm = new SeriesManager(this);
            vm.getSeriesFromID(seriesID);

            BottomNavigationView navView = findViewById(R.id.navigation);
            navView.setSelectedItemId(R.id.tvShowsNavigationMenu);
            navView.setOnNavigationItemSelectedListener(this);
            // The request is only sent; the result comes back later through onCallInitialized,
            // onResponse or onError.
            fetchSeriesDetails();

            MovieUtility.renderInterstitialAd(SeriesDetailsScreen.this);
        }
        catch(Throwable e)
        {
            processingError = e;
        }

        if(processingError!=null)
            onError(processingError);
    }

    /**
     * Shows only the loading layer, then sends the series ID and the stored "gcm.key" preference
     * (an empty string when it was never saved) as the "series-details" call. This activity is
     * passed as the listener that receives the reply.
     */
    private void fetchSeriesDetails()
    {
        LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        NestedScrollView movieLayer = findViewById(R.id.movieLayer);

        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        movieLayer.setVisibility(View.GONE);

        int videoID = getIntent().getIntExtra("series", 0);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(SeriesDetailsScreen.this);
        String gcmId = sp.getString("gcm.key", "");

        ApiParameters params = new ApiParameters("id", videoID)
                .put("gcm", gcmId);

        MoviesApplication application = (MoviesApplication) getApplication();
        application.getAppSession().serviceCall("series-details", params, SeriesDetailsScreen.this);
    }


    /**
     * Many views share one ID: every genre chip uses videoGenre, every episode card episodeItem
     * and every watch button watchButton. The ID only picks the handler, and each handler reads
     * the specific item from the clicked view's tag. Clicks on views with any other ID are
     * ignored.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if(id==R.id.imdbLinkButton)
            onimdbLinkClicked(v);
        else if(id==R.id.root)
            onSeriesItemClicked(v);
        else if(id==R.id.likeButton)
            onLikeClicked();
        else if(id==R.id.episodeItem)
            onEpisodeClicked(v);
        else if(id==R.id.watchFirstEpisodeButton)
            onWatchFirstEpisode();
        else if(id==R.id.videoGenre)
            onGenreClicked(v);
        else if(id==R.id.shareButton)
            onShareClicked();
        else if(id==R.id.watchButton)
            onWatchEpisodeClicked(v);
        else if(id==R.id.rateButton)
            onRateClicked((MaterialButton) v);
    }

    /**
     * The rate button belongs to a toggle group, so it is unchecked right away; otherwise it would
     * stay checked as if it held a state. The series ID is handed to the rating dialog through its
     * arguments bundle under "series".
     */
    private void onRateClicked(MaterialButton v)
    {
        MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
        buttonGroup.uncheck(R.id.rateButton);

        int seriesID = getIntent().getIntExtra("series", 0);

        Bundle params = new Bundle();
        params.putInt("series", seriesID);

        RatingDialogFragment fragment = new RatingDialogFragment();
        fragment.setArguments(params);
        fragment.show(getSupportFragmentManager(), "rating");
    }

    /**
     * The tag is the whole Episode object set by renderEpisode. Unlike an episode-card click, this
     * adds "watch" = true so the next screen knows playback was requested.
     */
    private void onWatchEpisodeClicked(View v)
    {
        Episode episode = (Episode) v.getTag();
        Intent intent = new Intent(this, EpisodeDetailsScreen.class)
                .putExtra("series", episode.getSeriesID())
                .putExtra("series.episode", episode.getEpisodeID())
                .putExtra("watch", true);
        // Calling overridePendingTransition(0, 0) before and after startActivity suppresses the
        // activity transition animation; the same pattern is used for every in-app navigation in
        // this class.
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Reads the series back from the local store, not from the reply, so the share needs the
     * series to have been saved by an earlier successful fetch. The share button is unchecked
     * after the chooser starts so the toggle group does not show it as selected.
     */
    private void onShareClicked()
    {
        try{
            int videoID = getIntent().getIntExtra("series", 0);

            SeriesManager vm = new SeriesManager(this);
            Series series = vm.getSeriesFromID(videoID);

            Intent shareIntent = series.createShareIntent();
            startActivity(shareIntent);

            MaterialButtonToggleGroup toggleGroup = findViewById(R.id.buttonGroup);
            toggleGroup.uncheck(R.id.shareButton);

            AnalyticsUtility analytics = AnalyticsUtility.getInstance(this);
            analytics.logSeriesShare(videoID);
        }
        catch(Throwable t)
        {
            onError(t);
        }
    }

    /**
     * The tag is the Integer genre ID set on the chip in renderSeriesDetails. The (int) cast
     * unboxes it, and a view without that tag would throw and go to onError. The category comes
     * from the stored series so the genre screen can be scoped to it.
     */
    private void onGenreClicked(View v)
    {
        try
        {
            int genreID = (int) v.getTag();

            int seriesID = getIntent().getIntExtra("series", 0);
            SeriesManager vm = new SeriesManager(this);
            Series series = vm.getSeriesFromID(seriesID);
            int categoryID = series.getCategoryID();

            Intent intent = new Intent(this, SeriesInGenresScreen.class)
                    .putExtra("movie.genre", genreID)
                    .putExtra("movie.category", categoryID);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        catch(Throwable t)
        {
            onError(t);
        }
    }

    /**
     * Opens episode 0 of season 0 from the stored series. Parsing refuses a series with no seasons
     * or a season with no episodes, so both get(0) calls have data for any series saved by this
     * screen. A failure here is still routed to onError.
     */
    private void onWatchFirstEpisode()
    {
        try{
            int seriesID = getIntent().getIntExtra("series", 0);

            SeriesManager vm = new SeriesManager(this);
            Series series = vm.getSeriesFromID(seriesID);
            Season firstSeason = series.getSeasons().get(0);
            Episode firstEpisode = firstSeason.getEpisodes().get(0);

            Intent intent = new Intent(this, EpisodeDetailsScreen.class)
                    .putExtra("series.episode", firstEpisode.getEpisodeID())
                    .putExtra("series", seriesID);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        catch(Throwable t)
        {
            onError(t);
        }
    }

    /**
     * The card's tag is the Integer episode ID set by renderEpisode. Only the details screen is
     * opened, with no "watch" flag.
     */
    private void onEpisodeClicked(View v)
    {
        int seriesID = getIntent().getIntExtra("series", 0);
        Integer episodeID = (Integer) v.getTag();

        Intent intent = new Intent(this, EpisodeDetailsScreen.class)
                .putExtra("series", seriesID)
                .putExtra("series.episode", episodeID);
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Acts as a toggle: the like state stored locally decides whether this click adds or removes
     * the like.
     */
    private void onLikeClicked()
    {
        try{
            int seriesID = getIntent().getIntExtra("series", 0);

            VideoLikeManager vlm = new VideoLikeManager(this);
            boolean liked = vlm.isSeriesLikedByUser(seriesID);

            if(!liked)
                likeSeries();
            else
                unLikeSeries();
        }
        catch(Throwable t)
        {
            onError(t);
        }
    }

    /**
     * The like record is read before the local delete because its ID is still needed for the
     * background "delete.video.like" command. The order is: log analytics, delete locally, then
     * ask MoviesUtilityService to remove the same entry, then uncheck the button.
     */
    private void unLikeSeries()
    {
        try{
            int seriesID = getIntent().getIntExtra("series", 0);

            VideoLikeManager vlm = new VideoLikeManager(this);
            VideoLike like = vlm.getVideoLikeForSeries(seriesID);
            String likeID = like.getLikeID();

            AnalyticsUtility analytics = AnalyticsUtility.getInstance(this);
            analytics.logVideoUnLike(like);

            vlm.deleteLikeForSeries(seriesID);

            Intent intent = new Intent(this, MoviesUtilityService.class)
                    .putExtra("service.command", "delete.video.like")
                    .putExtra("video.like.entry", likeID);
            startService(intent);

            MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            buttonGroup.uncheck(R.id.likeButton);
        }
        catch(Throwable t)
        {
            onError(t);
        }
    }

    /**
     * Reuses a stored like for this series if there is one. Otherwise it builds a new record with
     * a unique ID, the current time in milliseconds and the series ID. The record is saved locally
     * first, then the whole VideoLike object goes to MoviesUtilityService under "add.video.like",
     * and the button is checked to match.
     */
    private void likeSeries()
    {
        try{
            int seriesID = getIntent().getIntExtra("series", 0);

            VideoLikeManager vlm = new VideoLikeManager(this);
            VideoLike like = vlm.getVideoLikeForSeries(seriesID);

            if(like==null)
            {
                like = new VideoLike();
                like.setLikeID(MovieUtility.getUniqueID());
                like.setAddedDate(System.currentTimeMillis());
                like.setSeriesID(seriesID);
            }

            vlm.saveVideoLikes(Collections.singletonList(like));
            Intent intent = new Intent(this, MoviesUtilityService.class)
                    .putExtra("service.command", "add.video.like")
                    .putExtra("video.like.entry", like);
            startService(intent);

            MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            buttonGroup.check(R.id.likeButton);

            AnalyticsUtility analytics = AnalyticsUtility.getInstance(this);
            analytics.logVideoLike(like);
        }
        catch(Throwable t)
        {
            onError(t);
        }
    }

    /**
     * The tag is the Series bound to a similar-series card. Opening it starts a new instance of
     * this same screen with that series' ID.
     */
    private void onSeriesItemClicked(View v)
    {
        Series series = (Series) v.getTag();

        Intent intent = new Intent(this, SeriesDetailsScreen.class)
                .putExtra("series", series.getSeriesID());
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Only a missing handler for the URL is caught, and it shows a toast. Other failures, such as
     * a null tag reaching Uri.parse, are not caught here.
     */
    private void onimdbLinkClicked(View v)
    {
        try{
            String imdbLink = (String) v.getTag();

            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(imdbLink));
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        catch(ActivityNotFoundException ex)
        {
            Toast.makeText(this, "Unable to open browser", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks run in this order: no bytes or a blank body fails; then an "error" object fails with
     * its "msg" if it is non-blank, or "Unspecified error" otherwise; then "status" must equal
     * "OK" ignoring case and surrounding space; then a "series" object must be present. Each
     * failure becomes a RuntimeException that reaches onError.
     */
    @Override
    public void onResponse(byte[] data)
    {
        try
        {
            if(data==null || data.length==0)
                throw new RuntimeException("Empty response");

            String responseBody = new String(data);
            responseBody = responseBody.trim();

            if(responseBody.isEmpty())
                throw new RuntimeException("Empty response");

            LogUtil.d("Movies.SeriesDetailsScreen.onResponse", "Got response: "+responseBody);

            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();

            // Parsing into a raw LinkedTreeMap makes Gson turn JSON objects into LinkedTreeMap,
            // arrays into lists and every number into Double. That is why numeric fields here and
            // in the builders are cast to Double and then narrowed.
            LinkedTreeMap<String, Object> response = gson.fromJson(responseBody, LinkedTreeMap.class);
            LinkedTreeMap<String, Object> error = (LinkedTreeMap<String, Object>) response.get("error");

            // A present "error" node wins even if "status" says OK.
            if(error!=null)
            {
                String errorMessage = (String) error.get("msg");
                if(errorMessage!=null && !errorMessage.trim().isEmpty())
                    throw new RuntimeException(errorMessage);
                throw new RuntimeException("Unspecified error");
            }

            String status = (String) response.get("status");
            if(status == null || !status.trim().equalsIgnoreCase("OK"))
                throw new RuntimeException("Invalid status: "+status);

            final LinkedTreeMap<String, Object> movie = (LinkedTreeMap<String, Object>) response.get("series");
            if(movie==null)
                throw new RuntimeException("Missing series node in response");

            // Building the object graph runs on a new thread. The builder posts both success and
            // failure back with runOnUiThread, because views and the store are only touched there.
            new Thread(() -> buildSeriesFromResponseData(movie)).start();
        }
        catch(Throwable t)
        {
            onError(t);
        }
    }

    /**
     * Runs on the worker thread. A missing numeric field fails on unboxing and a field of the
     * wrong JSON type fails on its cast; either Throwable is caught and passed to onError on the
     * UI thread. Nothing is saved unless the whole series, with every season and episode, builds
     * without error.
     */
    private void buildSeriesFromResponseData(LinkedTreeMap<String, Object> movieNode)
    {
        try {
            // A new SimpleDateFormat per call, because instances are not thread-safe. In
            // "dd-MM-yyyy" the day comes first, so "05-03-2019" is read as 5 March 2019.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

            int seriesID = ((Double) movieNode.get("seriesID")).intValue();
            int categoryID = ((Double) movieNode.get("categoryID")).intValue();
            String seriesName = (String) movieNode.get("seriesName");
            String seriesPlot = (String) movieNode.get("seriesPlot");
            String seriesStartDate = (String) movieNode.get("seriesStartDate");
            String seriesEndDate = (String) movieNode.get("seriesEndDate");
            int totalEpisodes = ((Double) movieNode.get("totalEpisodes")).intValue();
            String seriesStarCast = (String) movieNode.get("seriesStarCast");
            String seriesDirector = (String) movieNode.get("seriesDirector");
            String imdbLink = (String) movieNode.get("imdbLink");
            String seriesTags = (String) movieNode.get("seriesTags");
            String imdbRating = (String) movieNode.get("imdbRating");
            String imdbVotes = (String) movieNode.get("imdbVotes");
            String seriesFranchise = (String) movieNode.get("seriesFranchise");
            String seriesRecognition = (String) movieNode.get("seriesRecognition");
            ((Double) movieNode.get("isPopular")).intValue();
            String thumbnail = (String) movieNode.get("thumbnail");
            int likes = ((Double) movieNode.get("likes")).intValue();

            int seriesContentRating = ((Double) movieNode.get("seriesContentRating")).intValue();
            int seriesRanking = ((Double) movieNode.get("seriesRanking")).intValue();

            List<Double> genres = (List<Double>) movieNode.get("genres");

            List<LinkedTreeMap<String, Object>> seasonsNode = (List<LinkedTreeMap<String, Object>>) movieNode.get("seasons");
            // A series must have at least one season. The first-episode button relies on this.
            if (seasonsNode == null || seasonsNode.size() == 0) throw new RuntimeException("Missing seasons node in series");

            RealmList<Season> seasons = new RealmList<>();
            for (LinkedTreeMap<String, Object> season : seasonsNode) {
                int seasonID = ((Double) season.get("seasonID")).intValue();
                String seasonName = (String) season.get("seasonName");

                Season seasonObj = new Season();
                seasonObj.setSeasonID(seasonID);
                seasonObj.setSeasonName(seasonName);
                seasonObj.setSeriesID(seriesID);

                // Every season must hold at least one episode, or the whole series is rejected.
                List<LinkedTreeMap<String, Object>> episodesNode = (List<LinkedTreeMap<String, Object>>) season.get("episodes");
                if (episodesNode == null || episodesNode.size() == 0)
                    throw new RuntimeException("Missing episodes node in season");

                RealmList<Episode> episodes = parseEpisodesNode(episodesNode, seriesID, seasonID);
                seasonObj.setEpisodes(episodes);

                seasons.add(seasonObj);
            }

            Series series = new Series();
            series.setCategoryID(categoryID);
            series.setImdbLink(imdbLink);
            series.setImdbRating(imdbRating);
            series.setImdbVotes(imdbVotes);
            series.setSeasons(seasons);
            series.setSeriesDirector(seriesDirector);
            // A null or blank "seriesEndDate" is stored as 0, which renderSeriesDetails treats as
            // having no end date. A non-blank value is parsed with the same day-first pattern.
            long startDate = (seriesEndDate != null && !seriesEndDate.trim().isEmpty()) ? sdf.parse(seriesEndDate).getTime() : 0;
            series.setSeriesEndDate(startDate);
            series.setSeriesFranchise(seriesFranchise);
            series.setSeriesID(seriesID);
            series.setSeriesName(seriesName);
            series.setSeriesPlot(seriesPlot);
            series.setSeriesRecognition(seriesRecognition);
            series.setSeriesStarCast(seriesStarCast);
            // Unlike the end date, the start date is required: a null value makes parse throw, and
            // the error goes to onError.
            series.setSeriesStartDate(sdf.parse(seriesStartDate).getTime());
            series.setSeriesTags(seriesTags);
            series.setTotalEpisodes(totalEpisodes);
            series.setLikes(likes);

            series.setSeriesContentRating(seriesContentRating);
            series.setRanking(seriesRanking);

            // Genre IDs arrive as Doubles and are truncated to ints, so 12.0 becomes 12. A missing
            // "genres" list makes this loop throw, which also ends in onError.
            RealmList<Integer> genreIDs = new RealmList<>();
            for (double genre : genres) {
                genreIDs.add((int) genre);
            }
            series.setGenres(genreIDs);

            // The store update must happen before renderSeriesDetails, because rendering reads the
            // series back through SeriesManager by the intent's ID rather than using this object.
            runOnUiThread(() ->
            {
                SeriesManager vm = new SeriesManager(SeriesDetailsScreen.this);
                vm.updateSeriesList(Collections.singletonList(series));

                renderSeriesDetails();
            });
        } catch (Throwable t) {
            // The Throwable is effectively final inside the catch, so the lambda can capture it.
            // onError touches views and must run on the UI thread.
            runOnUiThread(() -> onError(t));
        }
    }

    /**
     * Builds the episodes of one season and tags each with the season and series IDs passed in.
     * Every episode needs a non-empty "files" list and an "episodeDate". "extFileLinks" and
     * "thumbnail" are optional, and directURL is always set to null.
     */
    private RealmList<Episode> parseEpisodesNode(List<LinkedTreeMap<String, Object>> episodesNode,
                                                 int seriesID, int seasonID) throws Throwable {
        // A new formatter here too, because this runs on the worker thread that called
        // buildSeriesFromResponseData.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        RealmList<Episode> episodes = new RealmList<>();

        for (LinkedTreeMap<String, Object> episode : episodesNode) {
            int episodeID = ((Double) episode.get("episodeID")).intValue();
            int episodeNumber = ((Double) episode.get("episodeNumber")).intValue();
            String episodeDate = (String) episode.get("episodeDate");
            String episodeTitle = (String) episode.get("episodeTitle");
            String episodePlot = (String) episode.get("episodePlot");
            String episodeStarCast = (String) episode.get("episodeStarCast");
            String episodeDirector = (String) episode.get("episodeDirector");
            String episodeRating = (String) episode.get("episodeRating");
            int likes = ((Double) episode.get("likes")).intValue();
            int streamType = ((Double) episode.get("streamType")).intValue();
            String hlsURL = (String) episode.get("hlsURL");
            String dashURL = (String) episode.get("dashURL");
            String smoothStreamingURL = (String) episode.get("smoothStreamingURL");
            int episodeRuntime = ((Double) episode.get("episodeRuntime")).intValue();
            String thumbnail = (String) episode.get("thumbnail");
            String videoPath = (String) episode.get("videoPath");

            List<LinkedTreeMap<String, Object>> files = (List<LinkedTreeMap<String, Object>>) episode.get("files");
            List<LinkedTreeMap<String, Object>> extFileLinks = (List<LinkedTreeMap<String, Object>>) episode.get("extFileLinks");
            if (files == null || files.size() == 0)
                throw new RuntimeException("Missing files node for episode: " + episodeID);

            RealmList<VideoFile> videoFiles = new RealmList<>();
            for (LinkedTreeMap<String, Object> file : files) {
                String fileName = (String) file.get("fileName");
                int videoWidth = ((Double) file.get("videoWidth")).intValue();
                int videoHeight = ((Double) file.get("videoHeight")).intValue();
                String videoCodec = (String) file.get("videoCodec");
                String audioCodec = (String) file.get("audioCodec");
                int bitRate = ((Double) file.get("bitRate")).intValue();
                // longValue keeps file sizes above the int range. JSON numbers become doubles,
                // which hold integers exactly up to 2^53.
                long fileSize = ((Double) file.get("fileSize")).longValue();

                VideoFile videoFile = new VideoFile();
                videoFile.setAudioCodec(audioCodec);
                videoFile.setBitRate(bitRate);
                videoFile.setFileName(fileName);
                videoFile.setVideoCodec(videoCodec);
                videoFile.setVideoHeight(videoHeight);
                videoFile.setVideoWidth(videoWidth);
                videoFile.setFileSize(fileSize);

                videoFiles.add(videoFile);
            }

            RealmList<DirectDownload> directDownloads = new RealmList<>();
            // An episode without external links may come without the extFileLinks node.
            if (extFileLinks != null) {
                for (LinkedTreeMap<String, Object> link : extFileLinks) {
                    String fileName = (String) link.get("fileName");
                    // The link is read from the "downloadLinks" key, while the file name uses
                    // "fileName".
                    String downloadLink = (String) link.get("downloadLinks");

                    DirectDownload ddl = new DirectDownload();
                    ddl.setFileName(fileName);
                    ddl.setDirectDownloadLink(downloadLink);

                    directDownloads.add(ddl);
                }
            }

            Episode episodeObj = new Episode();
            episodeObj.setDashURL(dashURL);
            episodeObj.setDirectURL(null);
            // A null or malformed episode date throws here, and that rejects the whole series.
            episodeObj.setEpisodeDate(sdf.parse(episodeDate).getTime());
            episodeObj.setEpisodeDirector(episodeDirector);
            episodeObj.setEpisodeID(episodeID);
            episodeObj.setEpisodeNumber(episodeNumber);
            episodeObj.setEpisodePlot(episodePlot);
            episodeObj.setEpisodeRating(episodeRating);
            episodeObj.setEpisodeStarCast(episodeStarCast);
            episodeObj.setEpisodeTitle(episodeTitle);
            episodeObj.setFiles(videoFiles);
            episodeObj.setDirectLinks(directDownloads);
            episodeObj.setHlsURL(hlsURL);
            episodeObj.setLikes(likes);
            episodeObj.setSeasonID(seasonID);
            episodeObj.setSeriesID(seriesID);
            episodeObj.setSmoothStreamingURL(smoothStreamingURL);
            episodeObj.setStreamingType(streamType);
            episodeObj.setEpisodeRuntime(episodeRuntime);
            episodeObj.setVideoPath(videoPath);

            // The thumbnail is Base64 text, decoded with NO_WRAP and stored as bytes. Blank or
            // null values leave the thumbnail unset.
            if (thumbnail != null && !thumbnail.trim().isEmpty())
                episodeObj.setThumbnail(Base64.decode(thumbnail, Base64.NO_WRAP));

            episodes.add(episodeObj);
        }

        return episodes;
    }

    /**
     * Shows only the error layer. Analytics logging depends on MovieUtility.logAnalytics, while
     * the local log is always written. The visible label always shows the generic error string,
     * whatever the Throwable says. This is reached from initialize, the click handlers, response
     * parsing, rendering and the similar-series observer.
     */
    @Override
    public void onError(Throwable t)
    {
        LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        NestedScrollView movieLayer = findViewById(R.id.movieLayer);

        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.VISIBLE);
        loadingLayer.setVisibility(View.GONE);
        movieLayer.setVisibility(View.GONE);

        if(MovieUtility.logAnalytics(this))
        {
            AnalyticsUtility analytics = AnalyticsUtility.getInstance(this);
            analytics.logError(t);
        }

        LogUtil.e("Movies.SeriesDetailsScreen.onError", t.getMessage(), t);

        String message = t.getMessage();
        if(message==null || message.trim().isEmpty())
            message = t.toString();

        AppCompatTextView tv = findViewById(R.id.errorLabel);
        tv.setText(getString(R.string.genericErrorLabel));
    }

    /**
     * Switches to the content layer, then fills the header, chips, plot, pager, buttons and rating
     * from the stored series. The screen width in pixels is passed to renderPreview to size the
     * preview image. Any failure switches to the error layer instead.
     */
    private void renderSeriesDetails()
    {
        try{
            LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
            LinearLayout errorLayer = findViewById(R.id.errorLayer);
            LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
            NestedScrollView movieLayer = findViewById(R.id.movieLayer);

            offlineModeLayer.setVisibility(View.GONE);
            errorLayer.setVisibility(View.GONE);
            loadingLayer.setVisibility(View.GONE);
            movieLayer.setVisibility(View.VISIBLE);

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;

            int seriesID = getIntent().getIntExtra("series", 0);

            SeriesManager vm = new SeriesManager(this);
            Series series = vm.getSeriesFromID(seriesID);

            AppCompatImageView preview = findViewById(R.id.preview);
            MovieUtility.renderPreview(series, preview, screenWidth, this);

            final MaterialTextView movieNameLabel = findViewById(R.id.movieNameLabel);
            movieNameLabel.setText(series.getSeriesName());

            final ChipGroup primaryHeaderGroup = findViewById(R.id.primaryHeaderGroup);

            // The header date uses month name and year. For example, a start in March 2019 and an
            // end in June 2021 give "March 2019 - June 2021", and an end date of 0 gives just
            // "March 2019".
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.US);
            StringBuffer dateStr = new StringBuffer(sdf.format(series.getSeriesStartDate()));
            if (series.getSeriesEndDate() > 0)
                dateStr.append(" - ").append(sdf.format(series.getSeriesEndDate()));

            Chip dateChip = new Chip(new ContextThemeWrapper(this, R.style.Widget_MaterialComponents_Chip_Action));
            dateChip.setText(dateStr);
            dateChip.setCheckable(false);
            dateChip.setClickable(false);
            primaryHeaderGroup.addView(dateChip);

            int seriesContentRating = series.getSeriesContentRating();
            // A content-rating chip is added only for a positive rating ID that the
            // ContentRatingManager can resolve. Otherwise no chip is shown.
            if (seriesContentRating > 0) {
                ContentRatingManager crm = new ContentRatingManager(this);
                ContentRating rating = crm.getContentRatingFromID(seriesContentRating);
                if (rating != null) {
                    Chip ratingChip = new Chip(new ContextThemeWrapper(this, R.style.Widget_MaterialComponents_Chip_Action));
                    ratingChip.setText(rating.getRatingName());
                    ratingChip.setCheckable(false);
                    ratingChip.setClickable(false);
                    primaryHeaderGroup.addView(ratingChip);
                }
            }

            final ChipGroup genresGroup = findViewById(R.id.genresGroup);
            RealmList<Integer> genres = series.getGenres();
            if (genres != null && genres.size() > 0) {
                MovieGenreManager mgm = new MovieGenreManager(this);
                // Each known genre becomes a clickable chip with ID videoGenre and its genre ID as
                // tag, which onGenreClicked reads. Unknown IDs are skipped. An empty or null list
                // hides the whole group.
                for (int gid : genres) {
                    MovieGenre genre = mgm.getGenreFromID(gid);
                    if (genre != null) {
                        Chip genreChip = new Chip(new ContextThemeWrapper(this, R.style.Widget_MaterialComponents_Chip_Action));
                        genreChip.setText(genre.getGenreName());
                        genreChip.setCheckable(false);
                        genreChip.setClickable(true);
                        genreChip.setId(R.id.videoGenre);
                        genreChip.setOnClickListener(this);
                        genreChip.setTag(gid);
                        genresGroup.addView(genreChip);
                    }
                }
            } else genresGroup.setVisibility(View.GONE);

            final ExpandableTextView plotView = findViewById(R.id.plotView);
            plotView.setText(series.getSeriesPlot());

            TabLayout tabLayout = findViewById(R.id.detailsTabs);
            CustomPager pager = findViewById(R.id.viewPager);
            // The adapter gets the series read from the store here. Its fragments reload it
            // themselves when the framework recreates them without it.
            CustomFragmentAdapter adapter = new CustomFragmentAdapter(series);
            pager.setAdapter(adapter);
            tabLayout.setupWithViewPager(pager);

            MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            VideoLikeManager vlm = new VideoLikeManager(SeriesDetailsScreen.this);
            boolean liked = vlm.isSeriesLikedByUser(seriesID);

            // The like button is only ever checked here. The layout starts unchecked, so a series
            // that is not liked needs no call.
            if (liked)
                buttonGroup.check(R.id.likeButton);

            MaterialButton likeButton = findViewById(R.id.likeButton);
            likeButton.setOnClickListener(this);

            View watchFirstEpisodeButton = findViewById(R.id.watchFirstEpisodeButton);
            watchFirstEpisodeButton.setOnClickListener(this);

            View shareButton = findViewById(R.id.shareButton);
            shareButton.setOnClickListener(this);

            MovieUtility.renderCustomBannerAd(SeriesDetailsScreen.this);

            MaterialButton rateButton = findViewById(R.id.rateButton);
            rateButton.setOnClickListener(this);

            AppCompatRatingBar rating = findViewById(R.id.videoRating);
            // The bar gets one star more than the whole part of the average. For 3.6 that is int 3
            // + 1 = 4 stars with 3.6 filled, and for 4.0 it is 5 stars. A series with no ratings
            // hides the bar.
            if (series.getRatingCount() > 0) {
                float avgRating = series.getAvgRating();
                int numStars = Double.valueOf(avgRating).intValue() + 1;
                rating.setNumStars(numStars);
                rating.setRating(avgRating);
            } else rating.setVisibility(View.GONE);
        } catch (Throwable t) {
            onError(t);
        }
    }

    /**
     * Called when the service call starts. It shows the same loading state fetchSeriesDetails
     * sets, which matters if the call is started or retried from elsewhere.
     */
    @Override
    public void onCallInitialized()
    {
        LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        NestedScrollView movieLayer = findViewById(R.id.movieLayer);

        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        movieLayer.setVisibility(View.GONE);
    }

    /**
     * series and parent are public so the pager adapter can set them right after construction.
     * When the fragment is recreated by the framework they are null and are restored in
     * onViewCreated.
     */
    public static class SimilarSeriesFragment extends Fragment
    {
        public Series series = null;
        public SeriesDetailsScreen parent = null;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            return inflater.inflate(R.layout.similar_videos_screen, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle args)
        {
            // When the framework recreates the fragment, the fields set by the adapter are lost.
            // The host activity is recovered from requireActivity, and the series is reloaded from
            // the store using the host's intent ID.
            if(parent==null) parent = (SeriesDetailsScreen) requireActivity();
            if(series==null)
                series = new SeriesManager(parent).getSeriesFromID(parent.getIntent().getIntExtra("series", 0));

            MaterialTextView noSimilarVideosFoundLabel = view.findViewById(R.id.noSimilarVideosFoundLabel);
            RecyclerView similarVideosList = view.findViewById(R.id.similarVideosList);

            // The similar series are computed from the stored series. A non-empty result is fed to
            // an initially empty adapter in batches; an empty result shows a label that names the
            // series instead of the list.
            SeriesManager vm = new SeriesManager(parent);
            List<Series> similarSeries = vm.getSimilarSeries(series);
            if(similarSeries.size()>0)
            {
                noSimilarVideosFoundLabel.setVisibility(View.GONE);
                similarVideosList.setVisibility(View.VISIBLE);

                RecyclerView.LayoutManager accountLayoutManager = new GridLayoutManager(parent, 2, GridLayoutManager.VERTICAL, false);
                similarVideosList.setLayoutManager(accountLayoutManager);
                similarVideosList.setItemAnimator(new DefaultItemAnimator());

                final LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(
                        parent,
                        R.anim.layout_animation_fade_in
                );
                similarVideosList.setLayoutAnimation(animation);

                SimilarSeriesAdapter adapter = new SimilarSeriesAdapter(new ArrayList<Series>());
                similarVideosList.setAdapter(adapter);

                // For each batch, onNext appends it to the adapter's list, refreshes the list and
                // replays the fade-in animation. onComplete does one more refresh. Errors go to
                // the host activity's onError, which switches the whole screen to its error layer.
                Observer<List<Series>> observer = new Observer<List<Series>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    @Override
                    public void onNext(@NonNull List<Series> report) {
                        SimilarSeriesAdapter adapter = (SimilarSeriesAdapter) similarVideosList.getAdapter();
                        adapter.series.addAll(report);

                        adapter.notifyDataSetChanged();
                        similarVideosList.scheduleLayoutAnimation();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        parent.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        similarVideosList.getAdapter().notifyDataSetChanged();
                        similarVideosList.scheduleLayoutAnimation();
                    }
                };

                // The list is emitted on the main thread, so every callback also runs there.
                // buffer(5) groups it: 12 similar series arrive as batches of 5, 5 and 2. The
                // Disposable from onSubscribe is not kept.
                Observable.fromIterable(similarSeries)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .buffer(5)
                        .subscribe(observer);
            }
            else
            {
                String noSimilarVideosFoundText = getString(R.string.noSimilarSeriesFoundLabel, series.getSeriesName());
                noSimilarVideosFoundLabel.setText(noSimilarVideosFoundText);
                noSimilarVideosFoundLabel.setVisibility(View.VISIBLE);
                similarVideosList.setVisibility(View.GONE);
            }
        }

        /**
         * All cards share one width, measured from the first bound card after its layout pass and
         * cached in the width field. Until that is known, each bind waits for its own
         * global-layout callback, which removes itself so it runs once.
         */
        private class SimilarSeriesAdapter extends RecyclerView.Adapter<LandingScreen.VideoHolder>
        {
            private List<Series> series = null;
            /**
             * 0 means "not measured yet", the condition onBindViewHolder checks.
             */
            private int width = 0;

            private SimilarSeriesAdapter(List<Series> series)
            {
                this.series = series;
            }

            @androidx.annotation.NonNull
            @Override
            public LandingScreen.VideoHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType)
            {
                Context context = parent.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.dashboard_movie_item, parent, false);
                return new LandingScreen.VideoHolder(view);
            }

            @Override
            public void onBindViewHolder(@androidx.annotation.NonNull final LandingScreen.VideoHolder holder, int position)
            {
                final Series seriesItem = series.get(position);
                if(width<=0)
                {
                    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.root.getWidth();
                            // In this inner class, parent means the enclosing fragment's
                            // SeriesDetailsScreen, not a method parameter; onCreateViewHolder's
                            // parameter of the same name is a different object.
                            MovieUtility.renderForStandardVideoHolder(seriesItem, holder, width, parent);
                        }
                    };
                    holder.root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                }
                else
                    MovieUtility.renderForStandardVideoHolder(seriesItem, holder, width, parent);
            }

            @Override
            public int getItemCount() {
                return series.size();
            }
        }
    }

    /**
     * The public no-argument constructor is the one the framework uses when it recreates the
     * fragment. The private one is used only by the pager adapter to pass in the series and the
     * host.
     */
    public static class DetailsFragment extends Fragment
    {
        private Series series = null;
        private SeriesDetailsScreen parent = null;

        public DetailsFragment()
        {

        }

        private DetailsFragment(Series series, SeriesDetailsScreen parent)
        {
            this.series = series;
            this.parent = parent;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            return inflater.inflate(R.layout.movie_details_details_screen, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle args)
        {
            // Each optional field is read inside its own try block with an empty catch, so a
            // failing getter leaves that row at its default value instead of failing the whole
            // page.
            String tmp = "";
            if (parent == null) parent = (SeriesDetailsScreen) requireActivity();

            if (series == null) {
                SeriesDetailsScreen activity = (SeriesDetailsScreen) requireActivity();
                SeriesManager vm = new SeriesManager(activity);
                final Series series = vm.getSeriesFromID(activity.getIntent().getIntExtra("series", 0));
                this.series = series;
            }

            final Typeface boldFont = MovieUtility.getBoldFont(parent);

            MaterialTextView tagsLabel = view.findViewById(R.id.tagsLabel);
            tagsLabel.setTypeface(boldFont);

            ChipGroup tagsGroup = view.findViewById(R.id.tagsGroup);

            String tags = null;
            try {
                tags = series.getSeriesTags();
            } catch (Throwable t) {
            }

            if (tags != null && !tags.trim().isEmpty()) {
                // Tags are split on commas, and any tag whose trimmed text lacks a leading "#" is
                // trimmed and given one. For example "drama,#crime" becomes the chips "#drama" and
                // "#crime". Each chip gets ID videoTag, keeps its text as the tag and sends clicks
                // to the host activity.
                String[] videoTags = tags.split("[,]");
                for (String videoTag : videoTags) {
                    if (!videoTag.trim().startsWith("#")) videoTag = "#" + videoTag.trim();

                    Chip chip = new Chip(new ContextThemeWrapper(parent, R.style.Widget_MaterialComponents_Chip_Action));
                    chip.setText(videoTag);
                    chip.setCheckable(false);
                    chip.setClickable(true);
                    chip.setId(R.id.videoTag);
                    chip.setOnClickListener(parent);
                    chip.setTag(videoTag);
                    tagsGroup.addView(chip);
                }
            } else {
                tagsLabel.setVisibility(View.GONE);
                tagsGroup.setVisibility(View.GONE);

                View tagsDivider = view.findViewById(R.id.tagsDivider);
                tagsDivider.setVisibility(View.GONE);
            }

            MaterialTextView videoCastLabel = view.findViewById(R.id.movieCastLabel);
            videoCastLabel.setTypeface(boldFont);

            MaterialTextView videoCastValueLabel = view.findViewById(R.id.movieCastValueLabel);
            String starCast = "";
            try {
                starCast = series.getSeriesStarCast();
            } catch (Throwable t) {
            }
            videoCastValueLabel.setText(starCast);

            MaterialTextView directedByLabel = view.findViewById(R.id.directedByLabel);
            directedByLabel.setTypeface(boldFont);

            MaterialTextView directedByValueLabel = view.findViewById(R.id.directedByValueLabel);
            String director = "";
            try {
                director = series.getSeriesDirector();
            } catch (Throwable t) {
            }
            directedByValueLabel.setText(director);

            TextView videoFranchiseDivider = view.findViewById(R.id.franchiseDivider);

            MaterialTextView videoFranchiseLabel = view.findViewById(R.id.movieFranchiseLabel);
            MaterialTextView videoFranchiseValueLabel = view.findViewById(R.id.movieFranchiseValueLabel);
            String franchise = "";
            try {
                franchise = series.getSeriesFranchise();
            } catch (Throwable t) {
            }

            // The franchise row and its divider are shown only for a non-blank value. The same
            // rule applies below to recognition and to the external link button.
            if (franchise != null && !franchise.trim().isEmpty()) {
                videoFranchiseLabel.setTypeface(boldFont);
                videoFranchiseValueLabel.setText(franchise);
            } else {
                videoFranchiseDivider.setVisibility(View.GONE);
                videoFranchiseLabel.setVisibility(View.GONE);
                videoFranchiseValueLabel.setVisibility(View.GONE);
            }

            TextView videoRecognitionDivider = view.findViewById(R.id.recognitionDivider);

            MaterialTextView videoRecognitionLabel = view.findViewById(R.id.movieRecognitionLabel);
            MaterialTextView videoRecognitionValueLabel = view.findViewById(R.id.movieRecognitionValueLabel);
            try {
                tmp = series.getSeriesRecognition();
            } catch (Throwable t) {
                tmp = "";
            }
            if (tmp != null && !tmp.trim().isEmpty()) {
                videoRecognitionLabel.setTypeface(boldFont);
                videoRecognitionValueLabel.setText(tmp);
            } else {
                videoRecognitionDivider.setVisibility(View.GONE);
                videoRecognitionLabel.setVisibility(View.GONE);
                videoRecognitionValueLabel.setVisibility(View.GONE);
            }

            String imdbLink = series.getImdbLink();
            TextView imdbLinkDivider = view.findViewById(R.id.imdbLinkDivider);
            MaterialButton imdbLinkButton = view.findViewById(R.id.imdbLinkButton);
            // The link text is kept in the button's tag, which onimdbLinkClicked passes to an
            // ACTION_VIEW intent through the host's onClick.
            if (imdbLink != null && !imdbLink.trim().isEmpty()) {
                imdbLinkButton.setTag(imdbLink);
                imdbLinkButton.setOnClickListener(parent);
            } else {
                imdbLinkDivider.setVisibility(View.GONE);
                imdbLinkButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows one season's episodes at a time. A season dropdown drives the list, and the spinner
     * reports its first selection through onItemSelected, which draws the first season.
     */
    public static class EpisodeListFragment extends Fragment implements AdapterView.OnItemSelectedListener
    {
        public Series series = null;

        private SeriesDetailsScreen parent = null;
        private SimpleDateFormat sdf = null;

        public EpisodeListFragment()
        {
            // Pattern for the date in each episode label, for example "5 March 2019".
            this.sdf = new SimpleDateFormat("d MMMM yyyy", Locale.US);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            return inflater.inflate(R.layout.episodes_list_fragment, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle args)
        {
            // parent has to be set before SeasonsAdapter is built, because that constructor uses
            // it as its Context.
            if(parent==null) parent = (SeriesDetailsScreen) requireActivity();

            final AppCompatSpinner seasonsDropdown = view.findViewById(R.id.seasonsDropdown);

            if(series==null)
            {
                SeriesDetailsScreen activity = (SeriesDetailsScreen) requireActivity();
                SeriesManager vm = new SeriesManager(activity);
                final Series series = vm.getSeriesFromID(activity.getIntent().getIntExtra("series", 0));
                this.series = series;
            }

            RealmList<Season> seasons = series.getSeasons();
            SeasonsAdapter adapter = new SeasonsAdapter(seasons);
            seasonsDropdown.setAdapter(adapter);
            seasonsDropdown.setOnItemSelectedListener(this);
        }

        /**
         * The AdapterView parameter here is the spinner, not the host activity held in the parent
         * field.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            Season season = (Season) parent.getItemAtPosition(position);
            List<Episode> episodes = season.getEpisodes();
            renderEpisodesList(episodes);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

        /**
         * All previous rows are removed first, so choosing another season replaces the list
         * instead of adding to it. Each row is filled only after its preview layer has a measured
         * width, through a global-layout listener that removes itself after its first call.
         */
        private void renderEpisodesList(List<Episode> episodes)
        {
            View view = requireView();
            LinearLayout episodesList = view.findViewById(R.id.episodesList);
            episodesList.removeAllViews();

            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            for(final Episode episode: episodes)
            {
                final View messageView = inflater.inflate(R.layout.episode_list_item, episodesList, false);

                final LinearLayout previewLayer = messageView.findViewById(R.id.previewLayer);
                ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        previewLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int width = previewLayer.getWidth();
                        renderEpisode(episode, messageView, width);
                    }
                };
                previewLayer.getViewTreeObserver().addOnGlobalLayoutListener(listener);

                episodesList.addView(messageView);
            }
        }

        /**
         * Binds one episode row once its width is known. The card's tag is the Integer episode ID,
         * used by onEpisodeClicked, and the watch button's tag is the Episode itself, used by
         * onWatchEpisodeClicked. The image and text are skipped if the host is already finishing
         * or destroyed.
         */
        private void renderEpisode(Episode episode, View messageView, int width)
        {
            MaterialCardView episodeItem = messageView.findViewById(R.id.episodeItem);

            AppCompatImageView episodeImage = messageView.findViewById(R.id.episodeImage);
            MaterialTextView episodeTitleLabel = messageView.findViewById(R.id.episodeTitleLabel);
            MaterialTextView episodePlotLabel = messageView.findViewById(R.id.episodePlotLabel);
            Chip episodeNumberLabel = messageView.findViewById(R.id.episodeNumberLabel);
            Chip episodeDateLabel = messageView.findViewById(R.id.episodeDateLabel);
            MaterialButton watchButton = messageView.findViewById(R.id.watchButton);

            if(parent==null) parent = (SeriesDetailsScreen) requireActivity();

            episodeNumberLabel.setCheckable(false);
            episodeDateLabel.setCheckable(false);

            episodeItem.setTag(episode.getEpisodeID());
            episodeItem.setOnClickListener(parent);

            if (!parent.isDestroyed() && !parent.isFinishing()) {
                int contentWidth = width;
                // The card height is 1.3 times the width plus the watch button's height. A width
                // of 400 px gives 400 × 13 / 10 = 520 px, plus the button.
                int contentHeight = (contentWidth * 13) / 10;

                MovieUtility.renderPreview(episode, episodeImage, contentWidth, getActivity());

                final ViewGroup.LayoutParams layoutParams = episodeItem.getLayoutParams();
                layoutParams.height = contentHeight + watchButton.getHeight();
                episodeItem.setLayoutParams(layoutParams);

                episodeTitleLabel.setText(episode.getEpisodeTitle());
                episodePlotLabel.setText(episode.getEpisodePlot());

                int seasonNumber = episode.getEpisodeNumber();
                // The episode number and date share one chip, for example "Episode 3 - 5 March
                // 2019", so the separate date chip is hidden.
                episodeNumberLabel.setText(String.format(Locale.US, "Episode %d - %s", seasonNumber, sdf.format(episode.getEpisodeDate())));
                episodeDateLabel.setVisibility(View.GONE);

                watchButton.setTag(episode);
                watchButton.setOnClickListener(parent);
            }
        }

        /**
         * Both the closed spinner and its dropdown show the season name using the same row layout,
         * because getView delegates to getDropDownView. Rows are reused through convertView when
         * given.
         */
        private class SeasonsAdapter extends ArrayAdapter<Season> {
            private List<Season> seasons = null;
            private LayoutInflater inflater = null;

            private SeasonsAdapter(List<Season> seasons) {
                super(parent, R.layout.series_season_item, R.id.stringItem, seasons);
                this.seasons = seasons;
                this.inflater = LayoutInflater.from(parent);
            }

            @Override
            public int getCount() {
                return seasons.size();
            }

            @Override
            public int getItemViewType(int position) {
                // Specify the different views in the spinner
                // 1 type is simple labels
                return 1;
            }

            @Override
            public int getViewTypeCount() {
                // 1 type is simple labels
                return 1;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    view = inflater.inflate(R.layout.series_season_item, parent, false);
                }

                MaterialTextView serieNameLabel = view.findViewById(R.id.stringItem);

                Season year = seasons.get(position);
                String seasonName = year.getSeasonName();

                serieNameLabel.setText(seasonName);

                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getDropDownView(position, convertView, parent);
            }
        }
    }

    /**
     * Supplies the three detail pages. It resumes only the visible fragment and asks CustomPager
     * to size itself to the current page's view.
     */
    private class CustomFragmentAdapter extends FragmentStatePagerAdapter
    {
        private Series series = null;
        /**
         * -1 means no page has been measured, so the first setPrimaryItem with a built view always
         * triggers a measure.
         */
        private int mCurrentPosition = -1;

        private CustomFragmentAdapter(Series series)
        {
            super(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.series = series;
        }

        /**
         * The position is only recorded once the fragment has a view. A call made before the view
         * exists is therefore retried on a later setPrimaryItem for the same page.
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object)
        {
            super.setPrimaryItem(container, position, object);

            if (position != mCurrentPosition) {
                Fragment fragment = (Fragment) object;
                CustomPager pager = (CustomPager) container;

                if (fragment.getView() != null) {
                    mCurrentPosition = position;
                    pager.measureCurrentView(fragment.getView());
                }
            }
        }

        /**
         * Positions are fixed: 0 is the episode list, 1 is the details page, and anything else is
         * the similar-series page. getCount limits positions to 0–2, and the titles in
         * getPageTitle follow the same order.
         */
        @Override
        public Fragment getItem(int position)
        {
            if(position==0) {
                EpisodeListFragment fragment = new EpisodeListFragment();
                fragment.parent = (SeriesDetailsScreen) SeriesDetailsScreen.this;
                fragment.series = series;
                return fragment;
            } else if (position == 1) {
                return new DetailsFragment(series, (SeriesDetailsScreen) SeriesDetailsScreen.this);
            } else {
                SimilarSeriesFragment fragment = new SimilarSeriesFragment();
                fragment.parent = (SeriesDetailsScreen) SeriesDetailsScreen.this;
                fragment.series = series;
                return fragment;
            }
        }

        @androidx.annotation.Nullable
        @Override
        public CharSequence getPageTitle(int position)
        {
            switch (position) {
                case 0: return getString(R.string.episodesListHolderLabel);
                case 1: return getString(R.string.videoDetailsLabel);
                case 2: return getString(R.string.moreLikeThisLabel);
                default: return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
