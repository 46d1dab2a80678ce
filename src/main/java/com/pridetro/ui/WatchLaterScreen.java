/*
 * Shows the user's saved watch-later movies and episodes as a two-column grid, split into sections
 * with full-width headers and banner ad rows. The activity builds a flat list of row models from
 * the watch-later store, then feeds it to the adapter on the main thread in chunks of five. The
 * adapter picks a holder per row type and defers drawing video rows until a row's width is known.
 * The width is then shared by all later rows. Removing an entry from a row's menu deletes it
 * locally and through a background service, then rebuilds the whole list.
 */
package com.pridetro.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.Episode;
import com.pridetro.entities.Movie;
import com.pridetro.entities.WatchLaterEntry;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.managers.WatchLaterEntryManager;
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
import java.util.List;

public class WatchLaterScreen extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied after super.onCreate but before setContentView, so the layout is
        // inflated with the dark styles when that setting is on.
        if (MovieUtility.isDarkThemeEnabled(this)) {
            setTheme(R.style.DarkAppTheme);
        }

        setContentView(R.layout.watch_later_screen);

        // Runs only after the content view is set, because initialize looks up views in the
        // inflated layout.
        initialize();
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Relies on BaseActivity.initialize having installed a support action bar; otherwise
        // getSupportActionBar returns null here.
        this.getSupportActionBar().setTitle(this.getString(R.string.watchLaterMenuLabel));

        this.renderWatchLaterList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button toggles the navigation drawer. The menu entries are refreshed for the
        // current login state just before each opening.
        if (menuItem.getItemId() == android.R.id.home) {
            if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                MovieUtility.updateNavigationMenuForLogin(this);
                drawerLayout.openDrawer(GravityCompat.START);
            } else {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }
        // Every item is reported as handled, including ones other than home, so no menu item
        // reaches the default handling.
        return true;
    }

    private void renderWatchLaterList() {
        final RecyclerView listView = (RecyclerView) findViewById(R.id.listView);
        listView.setItemAnimator(new DefaultItemAnimator());

        final LinearLayout layout = (LinearLayout) findViewById(R.id.noRecordsFoundLayer);
        final NestedScrollView mainLayer = (NestedScrollView) findViewById(R.id.mainLayer);

        // Built in full before any view changes, so the size decides between the grid and the
        // empty-state layer.
        final List<WatchLaterScreenModel> models = this.createWatchLaterScreenModels();

        int count = models.size();

        if (count > 0) {
            mainLayer.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);

            listView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fade_in));
            // Two columns: video rows take one cell each, while header and ad rows fill a whole
            // line.
            final GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(final int position) {
                    // Indexes the full model list rather than the adapter's list. Chunks are
                    // appended to the adapter in the same order, so both lists agree at every
                    // position once loading ends.
                    return models.get(position).type == WatchLaterScreenModel.VIEW_TYPE_HEADER || models.get(position).type == WatchLaterScreenModel.VIEW_TYPE_AD? 2 : 1;
                }
            });
            listView.setLayoutManager(layoutManager);

            // The adapter starts empty and shares this list with the observer below, which appends
            // each chunk to it.
            final List<WatchLaterScreenModel> latestModels = new ArrayList<>();
            listView.setAdapter(new WatchLaterScreenAdapter(latestModels));

            // Receives the models in chunks, adding each one to the adapter's list and replaying
            // the fade-in layout animation.
            final Observer<List<WatchLaterScreenModel>> emitLoadedModelsObserver = new Observer<List<WatchLaterScreenModel>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                // Appends without an item-change notification; the full refresh comes in
                // onComplete after the last chunk.
                @Override
                public void onNext(@NonNull List<WatchLaterScreenModel> watchLaterScreenModels) {
                    ((WatchLaterScreenAdapter) listView.getAdapter()).models.addAll(watchLaterScreenModels);
                    listView.scheduleLayoutAnimation();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    WatchLaterScreen.this.onError(e);
                }

                @Override
                public void onComplete() {
                    // One full refresh after all chunks, so the grid binds every row at once. For
                    // example, 11 models arrive as chunks of 5, 5 and 1, then this runs.
                    listView.getAdapter().notifyDataSetChanged();
                    listView.scheduleLayoutAnimation();
                }
            };

            // Both scheduling and delivery use the Android main thread, because onNext mutates the
            // adapter's list. buffer(5) groups the models into lists of at most five, with a
            // shorter final list.
            Observable.fromIterable(models)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .buffer(5)
                    .subscribe(emitLoadedModelsObserver);
        } else {
            ((MaterialTextView) this.findViewById(R.id.label)).setText(this.getString(R.string.noWatchLaterVideosLabel));

            // The empty state replaces the scrolling layer when there are no rows at all,
            // including when both stores return null.
            mainLayer.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Produces the ordered rows: a movies section, then an episodes section, each with a header,
     * its entries and ad rows. A section is left out when its list is null or empty.
     */
    private List<WatchLaterScreenModel> createWatchLaterScreenModels() {
        final WatchLaterEntryManager watchLaterEntryManager = new WatchLaterEntryManager(this);

        // Both lists are read once, before any rows are built, so later store changes do not
        // affect this pass.
        final List<WatchLaterEntry> watchLaterEntriesForMovies = watchLaterEntryManager.getWatchLaterEntriesForMovies(),
                watchLaterEntriesForEpisodes = watchLaterEntryManager.getWatchLaterEntriesForEpisodes();

        final List<WatchLaterScreenModel> models = new ArrayList<>();

        // Reused for each section's size. Both the in-loop ad rule and the end-of-section ad rule
        // read it.
        int count = 0;

        // Each section gets an ad row after every fourth entry, or a single one at its end when it is short
        if(watchLaterEntriesForMovies != null && watchLaterEntriesForMovies.size() > 0) {
            // The header row carries only a label; its entry stays null.
            WatchLaterScreenModel model = new WatchLaterScreenModel();
            model.header = this.getString(R.string.watchLaterMoviesLabel);
            model.type = WatchLaterScreenModel.VIEW_TYPE_HEADER;
            models.add(model);

            // Counts from 1, so the value equals how many entries of this section have already
            // been added when the ad check runs.
            int movieCount = 1;
            count = watchLaterEntriesForMovies.size();
            for(WatchLaterEntry entry: watchLaterEntriesForMovies) {
                final WatchLaterScreenModel model1 = new WatchLaterScreenModel();
                model1.type = WatchLaterScreenModel.VIEW_TYPE_WATCH_LATER;
                model1.entry = entry;
                models.add(model1);

                // Ads inside the loop are placed only in sections of more than four entries. For 9
                // movies, ads follow the 4th and 8th entries and none is added at the end.
                if(movieCount > 1 && count > 4) {
                    if(movieCount % 4 == 0) {
                        WatchLaterScreenModel adViewModel = new WatchLaterScreenModel();
                        adViewModel.type = WatchLaterScreenModel.VIEW_TYPE_AD;
                        models.add(adViewModel);
                    }
                }

                ++movieCount;
            }

            // A section of one to four entries gets a single ad at its end instead. With exactly 4
            // entries the in-loop rule does not fire, so only this one is added.
            if(count <= 4) {
                WatchLaterScreenModel adViewModel = new WatchLaterScreenModel();
                adViewModel.type = WatchLaterScreenModel.VIEW_TYPE_AD;
                models.add(adViewModel);
            }
        }

        // Same layout rules as the movie section, with its own header label and its own running
        // counter.
        if(watchLaterEntriesForEpisodes != null && watchLaterEntriesForEpisodes.size() > 0) {
            WatchLaterScreenModel model = new WatchLaterScreenModel();
            model.header = this.getString(R.string.watchLaterEpisodesLabel2);
            model.type = WatchLaterScreenModel.VIEW_TYPE_HEADER;
            models.add(model);

            int episodeCount = 1;
            count = watchLaterEntriesForEpisodes.size();
            for(WatchLaterEntry entry: watchLaterEntriesForEpisodes) {
                final WatchLaterScreenModel model1 = new WatchLaterScreenModel();
                model1.type = WatchLaterScreenModel.VIEW_TYPE_WATCH_LATER;
                model1.entry = entry;
                models.add(model1);

                // For 5 episodes, one ad follows the 4th entry and the end-of-section rule is
                // skipped because count is above four.
                if(episodeCount > 1 && count > 4) {
                    if(episodeCount % 4 == 0) {
                        WatchLaterScreenModel adViewModel = new WatchLaterScreenModel();
                        adViewModel.type = WatchLaterScreenModel.VIEW_TYPE_AD;
                        models.add(adViewModel);
                    }
                }

                ++episodeCount;
            }

            if(count <= 4) {
                WatchLaterScreenModel adViewModel = new WatchLaterScreenModel();
                adViewModel.type = WatchLaterScreenModel.VIEW_TYPE_AD;
                models.add(adViewModel);
            }
        }

        // May hold only headers, entries and ads; an empty result means neither section had
        // entries.
        return models;
    }

    private void onError(Throwable throwable) {
        // Reports to analytics only when analytics logging is enabled, but always writes to the
        // local log.
        if(MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logError(throwable);
        }

        LogUtil.e("Movies.WatchLaterScreen.onError", throwable.getMessage(), throwable);

        String message = throwable.getMessage();
        if(message == null || message.trim().isEmpty()) {
            message = throwable.toString();
        }

        // The user always sees the same generic error text, whatever the throwable was.
        MovieUtility.showError(this.getString(R.string.genericErrorLabel), this);
    }

    @Override
    public void onClick(View view) {
        // Only views with the root id open a details screen; clicks from other views are ignored.
        if(view.getId() == R.id.root) {
            this.onItemClicked(view);
        }
    }

    private void onItemClicked(View view) {
        Object tag = view.getTag();
        // Views without a tag are ignored, and so is any tag that is neither a Movie nor an
        // Episode.
        if(tag == null) {
            return;
        }

        // A movie tag opens its details by movie ID under the "movie" extra.
        if(tag instanceof Movie) {
            final int movieID = ((Movie)tag).getMovieID();
            final Intent intent = new Intent(this, MovieDetailsScreen.class)
                    .putExtra("movie", movieID);
            // Called both before and after startActivity to suppress the window transition
            // animation.
            this.overridePendingTransition(0, 0);
            WatchLaterScreen.this.startActivity(intent);
            this.overridePendingTransition(0, 0);
        } else if(tag instanceof Episode) {
            // An episode tag needs both IDs, because the details screen receives the episode under
            // "series.episode" and its series under "series".
            final Episode episode = (Episode)tag;
            final int episodeID = episode.getEpisodeID();
            final int seriesID = episode.getSeriesID();

            final Intent intent = new Intent(this, EpisodeDetailsScreen.class)
                    .putExtra("series.episode", episodeID)
                    .putExtra("series", seriesID);
            this.overridePendingTransition(0, 0);
            WatchLaterScreen.this.startActivity(intent);
            this.overridePendingTransition(0, 0);
        }
    }

    /**
     * A single row of the grid. The type value is both the adapter's view type and what the span
     * lookup checks.
     */
    private static class WatchLaterScreenModel {
        /**
         * Unique positive values. Each model must get one of these, because the default 0 matches
         * none of them and the adapter treats it as a video row.
         */
        private static final int VIEW_TYPE_WATCH_LATER = 1,
            VIEW_TYPE_HEADER = 2,
            VIEW_TYPE_AD = 3;

        private int type = 0;
        /**
         * Set only on header rows.
         */
        private String header = null;
        /**
         * Set only on watch-later rows; header and ad rows leave it null.
         */
        private WatchLaterEntry entry = null;
    }

    /**
     * Binds the model list to headers, ad banners and video cards, and handles per-row removal
     * through a popup menu.
     */
    private class WatchLaterScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The same list the loading observer appends to, so its size grows with each chunk until
         * loading completes.
         */
        private List<WatchLaterScreenModel> models = null;
        /**
         * Column width in pixels, 0 until the first video row is measured. It is shared by every
         * video row this adapter renders.
         */
        private int width = 0;

        /**
         * Both managers are created once per adapter and used to look up a row's movie or episode
         * when it is drawn.
         */
        private MovieManager movieManager = null;
        private SeriesManager seriesManager = null;

        private WatchLaterScreenAdapter(List<WatchLaterScreenModel> models) {
            this.models = models;

            this.movieManager = new MovieManager(WatchLaterScreen.this);
            this.seriesManager = new SeriesManager(WatchLaterScreen.this);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type comes from getItemViewType, so it is always a model's type value.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            if(viewType == WatchLaterScreenModel.VIEW_TYPE_HEADER) {
                View root = inflater.inflate(R.layout.section_header, parent, false);
                HeaderHolder holder = new HeaderHolder(root);
                return holder;
            } else if(viewType == WatchLaterScreenModel.VIEW_TYPE_AD) {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_banner_ad_view, parent, false);
                LandingScreen.ListViewBannerAdHolder holder = new LandingScreen.ListViewBannerAdHolder(root);
                return holder;
            } else {
                // Any type other than header or ad, including an unset type of 0, gets a video
                // card holder.
                View root = inflater.inflate(R.layout.resume_watching_item, parent, false);
                LandingScreen.VideoHolder holder = new LandingScreen.VideoHolder(root);

                return holder;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // The position indexes the shared list, so it must stay within the rows appended so
            // far.
            final WatchLaterScreenModel model = this.models.get(position);

            if(model.type == WatchLaterScreenModel.VIEW_TYPE_HEADER) {
                final HeaderHolder holder = (HeaderHolder)viewHolder;
                holder.headerLabel.setText(model.header);
                // Headers use the activity's bold font on every bind, since holders may be reused.
                holder.headerLabel.setTypeface(WatchLaterScreen.this.boldFont);
            } else if(model.type == WatchLaterScreenModel.VIEW_TYPE_AD) {
                MovieUtility.renderCustomBannerAd(((LandingScreen.ListViewBannerAdHolder)viewHolder).customAdView);
            } else {
                final LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder)viewHolder;

                // Progress is hidden because watch-later rows have no playback progress to show.
                videoHolder.watchedProgress.setVisibility(View.GONE);

                final WatchLaterEntry entry = model.entry;

                // Until a width is known the card cannot be sized, so rendering waits for the next
                // layout pass. Each row bound before then registers its own listener.
                if(this.width <= 0) {
                    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed first so that the listener runs once, even though global
                            // layout events keep firing.
                            videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // The first measured row sets the shared width; later binds skip the
                            // listener and render directly.
                            WatchLaterScreenAdapter.this.width = videoHolder.root.getWidth();

                            // Uses the position captured at bind time, which the removal menu
                            // later receives.
                            WatchLaterScreenAdapter.this.renderVideo(entry, videoHolder, position);
                        }
                    };
                    videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                } else {
                    this.renderVideo(entry, videoHolder, position);
                }
            }
        }

        private void renderVideo(WatchLaterEntry entry, final LandingScreen.VideoHolder videoHolder, final int position) {
            // A positive movie ID takes precedence. An entry with neither ID positive leaves the
            // card unrendered.
            final int movieID = entry.getMovieID(), episodeID = entry.getEpisodeID();

            if(movieID > 0) {
                final Movie movie = this.movieManager.getMovieFromID(movieID);
                this.renderMovie(movie, entry, videoHolder, position);
            } else if(episodeID > 0) {
                // The episode is looked up by ID each time the row is bound.
                final Episode episode = this.seriesManager.getEpisodeByID(episodeID);
                this.renderEpisode(episode, entry, videoHolder, position);
            }
        }

        private void renderMovie(final Movie movie, final WatchLaterEntry entry, final LandingScreen.VideoHolder videoHolder, final int position) {
            // Passes the shared width so the shared renderer can size the card to the column.
            MovieUtility.renderForStandardVideoHolder(movie, videoHolder, this.width, WatchLaterScreen.this);

            // The menu listener is set on every bind, replacing the one from this holder's earlier
            // row.
            videoHolder.menuButton.setOnClickListener(view -> WatchLaterScreenAdapter.this.onMovieMenuClicked(movie, entry, view, position));
        }

        /**
         * Deletes the entry locally, notifies the adapter, asks the service to remove it by entry
         * ID, then rebuilds the screen.
         */
        private void deleteMovieWatchLaterEnntry(final WatchLaterEntry entry, int position) {
            final String watchLaterEntryID = entry.getWatchLaterEntryID();
            final WatchLaterEntryManager watchLaterEntryManager = new WatchLaterEntryManager(WatchLaterScreen.this);
            // Local deletion is keyed by movie ID, while the service request below uses the
            // entry's own ID.
            watchLaterEntryManager.deleteWatchLaterEntryForMovie(entry.getMovieID());

            // Uses the position from bind time, which may be stale if the list changed since then.
            WatchLaterScreenAdapter.this.notifyItemRemoved(position);

            // The command and entry ID are sent as extras for the service to act on.
            Intent intent = new Intent(WatchLaterScreen.this, MoviesUtilityService.class)
                    .putExtra("service.command", "remove.watch.later.entry")
                    .putExtra("watch.later.entry", watchLaterEntryID);
            WatchLaterScreen.this.startService(intent);

            // Rebuilds rows, ad placement and headers from the store and sets a new adapter, or
            // shows the empty state if nothing remains.
            WatchLaterScreen.this.renderWatchLaterList();
        }

        private void onMovieMenuClicked(final Movie movie, final WatchLaterEntry entry, final View view, final int position) {
            // Confirming dismisses the dialog first and then removes the entry. Declining only
            // dismisses it.
            final DialogInterface.OnClickListener yesClickListener = (modal, input) -> {
                modal.dismiss();

                WatchLaterScreenAdapter.this.deleteMovieWatchLaterEnntry(entry, position);
            };
            final DialogInterface.OnClickListener noClickListener = (modal, input) -> modal.dismiss();

            // Picking the only menu item does not delete anything; it opens a confirmation naming
            // the movie.
            final OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener = (position1, item) -> {
                final String title = WatchLaterScreen.this.getString(R.string.genericConfirmationLabel);

                MovieUtility.confirm(WatchLaterScreen.this.getString(R.string.confirmRemoveFromWatchLaterLabel, movie.getMovieName()),
                        title, WatchLaterScreen.this, yesClickListener, noClickListener);
            };

            // The menu offers a single remove action.
            final PowerMenuItem menuItem = new PowerMenuItem(WatchLaterScreen.this.getString(R.string.removeFromListLabel));

            // Colours follow the dark-theme setting: black in dark mode, the primary colour
            // otherwise. The popup is tied to the activity's lifecycle and closes after a
            // selection.
            final PowerMenu powerMenu = new PowerMenu.Builder(WatchLaterScreen.this)
                    .setLifecycleOwner(WatchLaterScreen.this)
                    .addItem(menuItem)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextColor(Color.WHITE)
                    .setTextGravity(Gravity.START)
                    .setTextTypeface(MovieUtility.getDefaultFont(WatchLaterScreen.this))
                    .setTextSize(16)
                    .setSelectedTextColor(ContextCompat.getColor(WatchLaterScreen.this, R.color.white))
                    .setTextColor(ContextCompat.getColor(WatchLaterScreen.this, R.color.white))
                    .setSelectedMenuColor(ContextCompat.getColor(WatchLaterScreen.this, MovieUtility.isDarkThemeEnabled(WatchLaterScreen.this)? R.color.black: R.color.colorPrimary))
                    .setMenuColor(ContextCompat.getColor(WatchLaterScreen.this, MovieUtility.isDarkThemeEnabled(WatchLaterScreen.this)? R.color.black: R.color.colorPrimary))
                    .setAutoDismiss(true)
                    .setBackgroundColor(ContextCompat.getColor(WatchLaterScreen.this, !MovieUtility.isDarkThemeEnabled(WatchLaterScreen.this)? R.color.colorPrimary: R.color.black))
                    .setOnMenuItemClickListener(onMenuItemClickListener)
                    .build();
            // The popup opens as a dropdown anchored to the tapped menu button.
            powerMenu.showAsDropDown(view);
        }

        private void renderEpisode(final Episode episode, final WatchLaterEntry entry, final LandingScreen.VideoHolder videoHolder, final int position) {
            // Episode cards use the same shared renderer and width as movie cards.
            MovieUtility.renderForStandardVideoHolder(episode, videoHolder, this.width, WatchLaterScreen.this);
            videoHolder.menuButton.setOnClickListener(view -> WatchLaterScreenAdapter.this.onEpisodeMenuClicked(episode, entry, view, position));
        }

        /**
         * Same sequence as the movie removal, but the local store is keyed by episode ID.
         */
        private void deleteEpisodeWatchLaterEntry(final WatchLaterEntry entry, int position) {
            final String watchLaterEntryID = entry.getWatchLaterEntryID();
            final WatchLaterEntryManager watchLaterEntryManager = new WatchLaterEntryManager(WatchLaterScreen.this);
            watchLaterEntryManager.deleteWatchLaterEntryForEpisode(entry.getEpisodeID());

            WatchLaterScreenAdapter.this.notifyItemRemoved(position);

            Intent intent = new Intent(WatchLaterScreen.this, MoviesUtilityService.class)
                    .putExtra("service.command", "remove.watch.later.entry")
                    .putExtra("watch.later.entry", watchLaterEntryID);
            WatchLaterScreen.this.startService(intent);

            // The full rebuild also drops the episode header and its ads when this was the last
            // episode.
            WatchLaterScreen.this.renderWatchLaterList();
        }

        /**
         * Same confirm-then-remove flow as the movie menu, with the episode title in the
         * confirmation text.
         */
        private void onEpisodeMenuClicked(final Episode episode, final WatchLaterEntry entry, final View view, final int position) {
            final DialogInterface.OnClickListener yesClickListener = (modal, input) -> {
                modal.dismiss();

                WatchLaterScreenAdapter.this.deleteEpisodeWatchLaterEntry(entry, position);
            };
            final DialogInterface.OnClickListener noClickListener = (modal, input) -> modal.dismiss();

            final OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener = (position1, item) -> {
                final String title = WatchLaterScreen.this.getString(R.string.genericConfirmationLabel);

                MovieUtility.confirm(WatchLaterScreen.this.getString(R.string.confirmRemoveFromWatchLaterLabel, episode.getEpisodeTitle()),
                        title, WatchLaterScreen.this, yesClickListener, noClickListener);
            };

            final PowerMenuItem menuItem = new PowerMenuItem(WatchLaterScreen.this.getString(R.string.removeFromListLabel));

            final PowerMenu powerMenu = new PowerMenu.Builder(WatchLaterScreen.this)
                    .setLifecycleOwner(WatchLaterScreen.this)
                    .addItem(menuItem)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextColor(Color.WHITE)
                    .setTextGravity(Gravity.START)
                    .setTextTypeface(MovieUtility.getDefaultFont(WatchLaterScreen.this))
                    .setTextSize(16)
                    .setSelectedTextColor(ContextCompat.getColor(WatchLaterScreen.this, R.color.white))
                    .setTextColor(ContextCompat.getColor(WatchLaterScreen.this, R.color.white))
                    .setSelectedMenuColor(ContextCompat.getColor(WatchLaterScreen.this, MovieUtility.isDarkThemeEnabled(WatchLaterScreen.this)? R.color.black: R.color.colorPrimary))
                    .setMenuColor(ContextCompat.getColor(WatchLaterScreen.this, MovieUtility.isDarkThemeEnabled(WatchLaterScreen.this)? R.color.black: R.color.colorPrimary))
                    .setAutoDismiss(true)
                    .setBackgroundColor(ContextCompat.getColor(WatchLaterScreen.this, !MovieUtility.isDarkThemeEnabled(WatchLaterScreen.this)? R.color.colorPrimary: R.color.black))
                    .setOnMenuItemClickListener(onMenuItemClickListener)
                    .build();
            powerMenu.showAsDropDown(view);
        }

        /**
         * Counts only rows appended so far, so the count rises with each chunk during loading.
         */
        @Override
        public int getItemCount() {
            return this.models.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the model's type, which onCreateViewHolder uses to pick the holder.
            return this.models.get(position).type;
        }

        /**
         * Holds the label for a section header row.
         */
        private class HeaderHolder extends RecyclerView.ViewHolder {
            private MaterialTextView headerLabel = null;

            private HeaderHolder(@NonNull View root) {
                super(root);

                // Found once per holder and reused across binds.
                this.headerLabel = (MaterialTextView)root.findViewById(R.id.headerLabel);
            }
        }
    }
}
