/*
 * Drives the playlist screens of the running app under Robolectric and checks each result both on
 * screen and in the playlists the test server holds. The helpers follow a user's path:
 * songInNewPlayList reaches the new-playlist dialog from an album song's menu, submitPlayList
 * fills and submits that dialog, and openPlayList goes through the drawer to a playlist's details.
 * syncedPlayList waits until the server lists a playlist with a given name. Every wait is a poll
 * with a timeout whose boolean result the tests assert, so a slow sync fails the test instead of
 * hanging it.
 */
package com.pridetro;

import static com.pridetro.MusicJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicPlayList;
import com.pridetro.entities.MusicSong;
import com.pridetro.managers.MusicPlayListManager;
import com.pridetro.music.MusicPlaybackService;
import com.pridetro.ui.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The playlist jobs from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlaylistJobsTest {
    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /**
     * Types the name and taps submit, then lets the app run for 300 ms under a condition that
     * never holds, so validation or closing has happened before the caller looks at the view. The
     * same dialog view is returned so a refused name can be checked and another one submitted on
     * the still-open dialog.
     */
    static View submitPlayList(View dialog, String name) {
        ((TextView) dialog.findViewById(R.id.playListNameField)).setText(name);
        dialog.findViewById(R.id.submitButton).performClick();
        until(() -> false, 300);
        return dialog;
    }

    static Map<String, Object> syncedPlayList(String name) {
        // A one-element array lets the lambda hand out the match it found, since a lambda can only
        // capture effectively final locals.
        Map<String, Object>[] r = new Map[1];
        // Polls up to 10 s for a server playlist whose playListName equals the name exactly,
        // keeping the latest lookup through the assignment in the condition; the name doubles as
        // the failure message. With two playlists of the same name, findFirst takes whichever the
        // map yields first.
        assertTrue(name, until(() -> (r[0] = synced("playlists").values().stream().filter(p -> name.equals(p.get("playListName"))).findFirst().orElse(null)) != null, 10000));
        return r[0];
    }

    static PlaylistDetailsScreen openPlayList(Activity from, String name) throws Exception {
        AppHost.drawer(from, R.id.yourPlayListsMenu);
        PlayListsListScreen list = next(PlayListsListScreen.class);
        View[] item = {null};
        // The whole condition is polled, so it only holds once the row find returns is tagged with
        // this playlist; a row of another playlist keeps the poll going until the 10 s run out.
        assertTrue(until(() -> (item[0] = find(list.getWindow().getDecorView(), R.id.playListItem, MusicPlayList.class)) != null
                && name.equals(((MusicPlayList) item[0].getTag()).getPlayListName()), 10000));
        item[0].performClick();
        return next(PlaylistDetailsScreen.class);
    }

    /** The way in to a playlist: a song of an album added to a new playlist from its song menu. */
    static AlbumDetailsScreen songInNewPlayList(String name) throws Exception {
        // Song menu, then the rating dialog's add-to-playlist, then the picker's new-playlist
        // button; each dialog is looked up by its name on the album screen, and the album screen
        // is returned for later checks.
        AlbumDetailsScreen a = album();
        shown(a, R.id.songMenuButton, MusicSong.class).performClick();
        dialog(a, "Rate-Song").findViewById(R.id.addToPlaylistButton).performClick();
        dialog(a, "ADD-TO-PLAYLIST").findViewById(R.id.addPlaylistButton).performClick();
        submitPlayList(dialog(a, "ADD-PLAYLIST"), name);
        return a;
    }

    /** Create (empty and duplicate names refused), rename, delete; each change reaches the server. */
    @Test
    public void createEditDeletePlayList() throws Exception {
        Activity landing = AppHost.launch();
        AppHost.drawer(landing, R.id.yourPlayListsMenu);
        PlayListsListScreen list = next(PlayListsListScreen.class);
        list.findViewById(R.id.addPlaylistButton).performClick();
        // A blank name (a single space) must be refused with an error on the name holder while the
        // dialog stays open for the next attempt.
        View add = submitPlayList(dialog(list, "ADD-PLAYLIST"), " ");
        assertNotNull(((TextInputLayout) add.findViewById(R.id.playListNameHolder)).getError());
        submitPlayList(add, "Road Trip");
        syncedPlayList("Road Trip");
        list.findViewById(R.id.addPlaylistButton).performClick();
        add = submitPlayList(dialog(list, "ADD-PLAYLIST"), "Road Trip");
        // A second playlist with an existing name is refused with the duplicate label, formatted
        // with that name.
        assertEquals(list.getString(R.string.duplicatePlayListNameLabel, "Road Trip"), ((TextInputLayout) add.findViewById(R.id.playListNameHolder)).getError().toString());
        PlaylistDetailsScreen p = openPlayList(list, "Road Trip");
        p.findViewById(R.id.editPlayListButton).performClick();
        View edit = dialog(p, "EDIT-PLAYLIST");
        ((TextView) edit.findViewById(R.id.playListNameField)).setText("Long Drive");
        edit.findViewById(R.id.submitButton).performClick();
        // The rename is checked by its new name on the server; the id read there is kept because
        // the deletion can only be checked by id.
        String id = (String) syncedPlayList("Long Drive").get("playListID");
        p.findViewById(R.id.deletePlayListButton).performClick();
        confirm();
        // Once the deletion is confirmed, the id must leave the server's playlists and the details
        // screen must finish.
        assertTrue(until(() -> !synced("playlists").containsKey(id), 10000));
        assertTrue(p.isFinishing());
    }

    /** A song added from its album's menu (not twice), removed in the playlist, added back through the playlist's own song search. */
    @Test
    public void addAndRemoveSongInPlayList() throws Exception {
        AlbumDetailsScreen a = songInNewPlayList("Mix");
        // The first song row's tag is the song songInNewPlayList added, so its id is what the
        // server's songsList must hold; with one song that list is just the id as a string.
        MusicSong first = (MusicSong) find(a.getWindow().getDecorView(), R.id.songMenuButton, MusicSong.class).getTag();
        String song = String.valueOf(first.getSongID());
        assertEquals(song, syncedPlayList("Mix").get("songsList"));
        shown(a, R.id.songMenuButton, MusicSong.class).performClick();
        dialog(a, "Rate-Song").findViewById(R.id.addToPlaylistButton).performClick();
        // Picking the same playlist again must be refused with a toast naming the song and
        // playlist, and the stored playlist must still hold a single song.
        shown(dialog(a, "ADD-TO-PLAYLIST"), R.id.playListItem, null).performClick();
        assertEquals(a.getString(R.string.songAlreadyPresentInPlayListLabel, first.getSongName(), "Mix"), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new MusicPlayListManager(a).getPlayListFromID((String) syncedPlayList("Mix").get("playListID")).getSongsList().size());
        PlaylistDetailsScreen p = openPlayList(a, "Mix");
        shown(p, R.id.menuButton, MusicSong.class).performClick();
        // The song's popup may be a ListView itself or hold one under android.R.id.list; clicking
        // position 0 picks its first item, which after confirmation must empty the playlist.
        View menu = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        ((ListView) (menu instanceof ListView ? menu : find(menu, android.R.id.list, null))).performItemClick(null, 0, 0);
        confirm();
        // An empty songsList string is how the server shows a playlist without songs.
        assertTrue(until(() -> "".equals(syncedPlayList("Mix").get("songsList")), 10000));
        p.findViewById(R.id.addSongToPlayListButton).performClick();
        View search = dialog(p, "ADD-SONG");
        // Taps the first song the playlist's search dialog shows; any non-empty songsList
        // afterwards proves a song was added.
        shown(search, R.id.songItem, null).performClick();
        assertTrue(until(() -> !"".equals(syncedPlayList("Mix").get("songsList")), 10000));
    }

    /** The playlist plays in the service as a pseudo-album. */
    @Test
    public void playPlayList() throws Exception {
        PlaylistDetailsScreen p = openPlayList(songInNewPlayList("Evening"), "Evening");
        shown(p, R.id.playPlayListButton, MusicPlayList.class).performClick();
        MusicPlaybackService s = AppHost.service(MusicPlaybackService.class);
        // Up to 20 s are allowed for the service's player to start; the album it reports must be
        // flagged as a playlist and carry the playlist's name.
        assertTrue(until(() -> s.getPlayer() != null && s.getPlayer().isPlaying(), 20000));
        MusicAlbum playing = s.getCurrentMusicAlbum();
        assertTrue(playing.isPlayList());
        assertEquals("Evening", playing.getAlbumName());
    }
}
