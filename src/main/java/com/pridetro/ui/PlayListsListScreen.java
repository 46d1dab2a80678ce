/*
 * Shows the user's music playlists in a vertical RecyclerView and lets the user open, add or
 * delete them. The list starts with the liked-songs and downloaded-songs playlists when the
 * manager returns them, followed by the user's own playlists. The activity is the one click
 * listener for the add button and for every row card and row menu button, and each row view
 * carries its MusicPlayList as a tag that the handlers read back. Deleting goes through a one-item
 * popup, then a yes/no confirmation, then MusicPlayListManager, a re-render and a command to
 * MoviesUtilityService.
 */
package com.pridetro.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.MusicPlayList;
import com.pridetro.managers.MusicPlayListManager;
import com.pridetro.ui.fragments.AddNewPlayListFragment;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayListsListScreen extends BaseActivity implements View.OnClickListener {

    /**
     * The dark theme is applied after super.onCreate but before setContentView, so the inflated
     * layout picks up that theme's attributes.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (MovieUtility.isDarkThemeEnabled(this)) {
            this.setTheme(R.style.DarkAppTheme);
        }//if

        setContentView(R.layout.playlists_list_screen);
        initialize();
    }//onCreate

    /**
     * getSupportActionBar may return null, and any throwable from this setup, including that null
     * case, is caught and sent to onError instead of crashing the screen.
     */
    protected void initialize() {
        super.initialize();

        try {

            getSupportActionBar().setTitle(getString(R.string.yourPlayListsLabel));
            ((FloatingActionButton) findViewById(R.id.addPlaylistButton)).setOnClickListener(this);
        } catch (Throwable error) {
            onError(error);
        }
    }//initialize

    /**
     * The list is rebuilt on every resume, so playlists changed on other screens appear when the
     * user comes back here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            renderPlayLists();
        } catch (Throwable error) {
            onError(error);
        }//try-catch

    }//onResume

    /**
     * Routes clicks by view id, covering both the screen's add button and the views inside each
     * row, since the adapter registers this activity on row views. Clicks on any other id are
     * ignored.
     */
    @Override
    public void onClick(View view) {

        int clickedID = view.getId();

        if (clickedID == R.id.playListMenuButton) {

            onPlayListMenuClicked(view);

        } else if (clickedID == R.id.addPlaylistButton) {

            onAddPlayListClicked();

        } else if (clickedID == R.id.playListItem) {
            onPlayListClicked(view);
        }//if-else

    }//onClick

    /**
     * The tag is set in onBindViewHolder. A view without one is ignored, and only the playlist ID
     * is passed on, under the "music-playlist" extra.
     */
    private void onPlayListClicked(View view) {

        MusicPlayList playList = (MusicPlayList) view.getTag();

        if (playList == null) {
            return;

        }//if

        // Both calls pass zero for enter and exit animations, so the switch to the details screen
        // is not animated.
        overridePendingTransition(0, 0);
        startActivity
                (new Intent(this, PlaylistDetailsScreen.class)
                        .putExtra("music-playlist", playList.getPlayListID())
                );

        overridePendingTransition(0, 0);

    }//onPlayListClicked


    private void onAddPlayListClicked() {

        // The fragment manager shows the add dialog under the tag "ADD-PLAYLIST".
        DialogFragment addPlayListFragment = new AddNewPlayListFragment();
        addPlayListFragment.show(getSupportFragmentManager(), "ADD-PLAYLIST");

    }//onAddPlayListClicked


    /**
     * Builds an anchored popup menu whose only entry is the delete label, for the playlist tagged
     * on the pressed button.
     */
    private void onPlayListMenuClicked(View anchorView) {

        MusicPlayList playList = (MusicPlayList) anchorView.getTag();

        if (playList == null) {
            return;
        }//if

        String deleteLabel = getString(R.string.deletePlayListLabel);
        List<String> menuItems = Collections.singletonList(deleteLabel);

        int allottedWidthInPixels = getResources().getDisplayMetrics().widthPixels;

        // The popup is 100 pixels narrower than the display. For example, a 1080-pixel-wide screen
        // gives a 980-pixel popup.
        allottedWidthInPixels -= 100;

        ListPopupWindow listPopupWindow = new ListPopupWindow(this, null, R.attr.listPopupWindowStyle);

        listPopupWindow.setAnchorView(anchorView);
        listPopupWindow.setWidth(allottedWidthInPixels);

        // A modal popup takes the touch focus, so a tap outside it dismisses the popup and does
        // not reach the list underneath.
        listPopupWindow.setModal(true);

        // The click position is not checked because the menu has one item, so any selection means
        // delete. The popup is closed before the confirmation opens.
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {

            listPopupWindow.dismiss();

            confirmDeletePlayList(playList);

        });//setOnItemClickListener

        listPopupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, menuItems));
        listPopupWindow.show();

    }//onPlayListMenuClicked


    /**
     * Only the Yes button deletes. No just closes the dialog, and the message embeds the playlist
     * name in the confirmation text.
     */
    private void confirmDeletePlayList(MusicPlayList playList) {

        DialogInterface.OnClickListener onYesClickedListener = (dialogInterface, id) -> {
            dialogInterface.dismiss();
            deletePlayList(playList);
        };//onYesClickedListener

        DialogInterface.OnClickListener onNoClickListener = (dialogInterface, id) -> dialogInterface.dismiss();

        String title = getString(R.string.genericConfirmationLabel);
        String message = getString(R.string.confirmDeletePlayListLabel, playList.getPlayListName());

        MovieUtility.confirm(message, title, this, onYesClickedListener, onNoClickListener);

    }//confirmDeletePlayList


    /**
     * The order is: delete locally, re-render so the row disappears, then tell the service using
     * the ID read at the start. If the manager throws, the re-render and the service command are
     * skipped and the error is reported.
     */
    private void deletePlayList(MusicPlayList playList) {

        try {

            String playListID = playList.getPlayListID();

            MusicPlayListManager musicPlayListManager = new MusicPlayListManager(this);
            musicPlayListManager.deletePlayList(playList.getPlayListID());

            renderPlayLists();

            startService
                    (new Intent(this, MoviesUtilityService.class)
                            .putExtra("service.command", "delete-music-playlist")
                            .putExtra("music-playlist", playListID)
                    );//start service

        } catch (Throwable error) {
            onError(error);
        }//try-catch

    }//deletePlayList


    /**
     * Order of rows: liked songs first, downloaded songs second, then the user's playlists in the
     * order the manager returns them. A built-in playlist that comes back null is left out.
     */
    public void renderPlayLists() {

        try {

            MusicPlayListManager musicPlayListManager = new MusicPlayListManager(this);

            List<MusicPlayList> allPlayLists = new ArrayList<>();

            MusicPlayList likedSongsPlayList = musicPlayListManager.getPlaylistForLikedSongs();

            if (likedSongsPlayList != null) {
                allPlayLists.add(likedSongsPlayList);
            }//if

            MusicPlayList downloadedSongsPlayList = musicPlayListManager.getPlaylistForDownloadedSongs();

            if (downloadedSongsPlayList != null) {
                allPlayLists.add(downloadedSongsPlayList);
            }//if

            List<MusicPlayList> playListsforUser = musicPlayListManager.getPlayListsForUser();

            if (playListsforUser != null && !playListsforUser.isEmpty()) {
                allPlayLists.addAll(playListsforUser);
            }//if

            LinearLayout noRecordsLayer = findViewById(R.id.noRecordsFoundLayer);
            RecyclerView movieListView = findViewById(R.id.listView);

            // When nothing is found, the no-records layer replaces the list. Otherwise a new
            // layout manager and adapter are set on each call rather than the old adapter being
            // updated.
            if (allPlayLists.size() > 0) {

                noRecordsLayer.setVisibility(View.GONE);

                movieListView.setVisibility(View.VISIBLE);
                movieListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                movieListView.setAdapter(new PlaylistAdapter(allPlayLists));

            } else {

                noRecordsLayer.setVisibility(View.VISIBLE);
                movieListView.setVisibility(View.GONE);
            }//if-else

        } catch (Throwable error) {
            onError(error);
        }//try-catch

    }//renderPlayLists


    /**
     * The home button toggles the navigation drawer held by BaseActivity and refreshes the menu's
     * login state before opening it. Every item is reported as handled, including items other than
     * home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {

                MovieUtility.updateNavigationMenuForLogin(this);
                drawerLayout.openDrawer(GravityCompat.START);

            } else {
                drawerLayout.closeDrawer(GravityCompat.START);
            }//if-else

        }//if

        return true;
    }//onOptionsItemSelected


    /**
     * Sends the error to analytics only when analytics logging is enabled and always writes it to
     * the log. The user sees only the generic error string.
     */
    private void onError(Throwable error) {

        if (MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logError(error);
        }//if

        LogUtil.e("Movies.PlayListsListScreen.onError", error.getMessage(), error);
        String message = error.getMessage();

        if (message == null || message.trim().isEmpty()) {
            message = error.toString();
        }//if

        MovieUtility.showError(getString(R.string.genericErrorLabel), this);

    }//onError


    /**
     * Binds each playlist in the list it was given to one row of the playlist_item2 layout.
     */
    private class PlaylistAdapter extends RecyclerView.Adapter<PlayListHolder> {

        private List<MusicPlayList> playLists = null;

        private PlaylistAdapter(List<MusicPlayList> movies) {
            this.playLists = movies;
        }//constructor


        @NonNull
        @Override
        public PlayListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new PlayListHolder(inflater.inflate(R.layout.playlist_item2, parent, false));
        }//onCreateViewHolder

        @Override
        public void onBindViewHolder(@NonNull PlayListHolder holder, int position) {

            MusicPlayList playListItem = playLists.get(position);
            String playListName = playListItem.getPlayListName();
            String playListDesc = playListItem.getPlayListDescription();

            holder.playListNameLabel.setText(playListName);

            // Visibility is set in both branches because holders are recycled. A row that once
            // showed a description would otherwise keep it visible for a playlist without one.
            if (playListDesc != null && !playListDesc.trim().isEmpty()) {
                holder.playlistDescriptionLabel.setText(playListDesc);
                holder.playlistDescriptionLabel.setVisibility(View.VISIBLE);
            } else {
                holder.playlistDescriptionLabel.setVisibility(View.GONE);
            }//if-else

            // The ID is trimmed and compared case-insensitively, so a null ID would throw here.
            String playListID = playListItem.getPlayListID();

            // built-in playlists cannot be deleted, so they get no menu
            if (playListID.trim().equalsIgnoreCase("Liked.Songs")
                    || playListID.trim().equalsIgnoreCase("Downloaded.Songs")) {
                holder.playListMenuButton.setVisibility(View.GONE);
            } else {
                holder.playListMenuButton.setVisibility(View.VISIBLE);
            }//if-else

            // Tags and the listener are reset on every bind so a recycled holder always reports
            // the playlist it currently shows.
            holder.playListMenuButton.setTag(playListItem);
            holder.playListMenuButton.setOnClickListener(PlayListsListScreen.this);

            holder.playListItem.setTag(playListItem);
            holder.playListItem.setOnClickListener(PlayListsListScreen.this);

        }//onBindViewHolder

        @Override
        public int getItemCount() {
            return playLists.size();
        }//getItemCount

    }//PlaylistAdapter


    /**
     * Looks up the row's card, labels and menu button once when a row is inflated, so binding does
     * not search the view tree again.
     */
    private static class PlayListHolder extends RecyclerView.ViewHolder {

        private MaterialCardView playListItem = null;

        private MaterialTextView playListNameLabel = null;
        private MaterialTextView playlistDescriptionLabel = null;

        private AppCompatImageButton playListMenuButton = null;

        private PlayListHolder(View view) {
            super(view);

            playListItem = view.findViewById(R.id.playListItem);

            playListNameLabel = view.findViewById(R.id.playListNameLabel);
            playlistDescriptionLabel = view.findViewById(R.id.playlistDescriptionLabel);
            playListMenuButton = view.findViewById(R.id.playListMenuButton);

        }//constructor


    }//PlayListHolder


}//PlayListsListScreen
