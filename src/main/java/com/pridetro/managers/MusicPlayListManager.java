package com.pridetro.managers;

import android.content.Context;
import android.text.TextUtils;

import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicPlayList;
import com.pridetro.entities.MusicSong;
import com.pridetro.entities.VideoDownload;
import com.pridetro.entities.VideoLike;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Keeps user playlists in the default Realm, plus two reserved ones (liked and downloaded songs)
 * that are rebuilt from current data each time they are read.
 */
public class MusicPlayListManager {
    public static final String LIKED_SONGS_PLAYLIST_ID = "Liked.Songs";
    public static final String DOWNLOADED_SONGS_PLAYLIST_ID = "Downloaded.Songs";
    private String LIKED_SONGS_PLAYLIST_NAME = null;
    private String DOWNLOADED_SONGS_PLAYLIST_NAME = null;
    private Context ctx = null;

    public MusicPlayListManager(Context context) {
        // The reserved playlists get these display names whenever they are created or rebuilt.
        this.LIKED_SONGS_PLAYLIST_NAME = "Songs you Liked";
        this.DOWNLOADED_SONGS_PLAYLIST_NAME = "Songs you Downloaded";
        this.ctx = context;
    }

    // This method checks if the playlist name already exists for add operations.
    public boolean playListNameExistsForAdd(String playListName) {
        // Names are compared trimmed and case-insensitively, so "Rock " and "rock" count as the
        // same; playListName must not be null.
        try (// Get an instance of Realm
             Realm realm = Realm.getDefaultInstance()) {
            // Query the default instance of Realm to find if there is any playlist with the given name
            RealmQuery<MusicPlayList> query = realm.where(MusicPlayList.class).equalTo("playListName", playListName.trim(), Case.INSENSITIVE);

            // Return true if there are any playlists with the given name, otherwise return false
            return query.count() > 0;
        }
    }

    // This method checks if the playlist name already exists for edit operations.
    public boolean playListNameExistsForEdit(String playListID, String playListName) {
        try (// Get an instance of Realm
             Realm realm = Realm.getDefaultInstance()) {
            // Query the default instance of Realm to find if there is any playlist with the given name
            RealmQuery<MusicPlayList> query = realm.where(MusicPlayList.class).equalTo("playListName", playListName.trim(), Case.INSENSITIVE);

            // If there are any playlists with the given name, first check if it is not the one being edited and return true otherwise return false
            if (query.count() > 0) {
                // Only the first matching playlist is compared against the ID being edited.
                MusicPlayList tmpPlayList = query.findFirst();
                // A match on the edited playlist's own ID means it keeps its name, which is not a
                // conflict; IDs are compared trimmed and case-insensitively.
                return !tmpPlayList.getPlayListID().trim().equalsIgnoreCase(playListID.trim());
            }
        }
        return false;
    }

    // This method adds a new playlist to the database.
    public void addPlayList(MusicPlayList musicPlayList) {
        // Get an instance of Realm
        try (Realm realm = Realm.getDefaultInstance()) {
            // Start a transaction to add the playlist to the database
            realm.executeTransaction(realm14 -> realm14.insert(musicPlayList));
        }
    }

    // This method edits an existing playlist in the database.
    public void editPlayList(MusicPlayList musicPlayList) {
        // Get an instance of Realm
        try (Realm realm = Realm.getDefaultInstance()) {
            // Start a transaction to edit the playlist in the database
            realm.executeTransaction(realm14 -> realm14.insertOrUpdate(musicPlayList));
        }
    }

    // This method deletes an existing playlist from the database.
    public void deletePlayList(String playListID) {
        // Get an instance of Realm
        try (Realm realm = Realm.getDefaultInstance()) {
            // Query the default instance of Realm to find the playlist with the given ID
            MusicPlayList playlist = realm.where(MusicPlayList.class).equalTo("playListID", playListID.trim(), Case.INSENSITIVE).findFirst();

            // If the playlist is found, start a transaction to delete it from the database
            if (playlist != null) {
                // deleteFromRealm is only allowed inside a write transaction on the Realm that
                // owns the object.
                realm.executeTransaction(realm14 -> playlist.deleteFromRealm());
            }
        }
    }

    // Gets a list of playlists for a user.
    public List<MusicPlayList> getPlayListsForUser() {
        // The two reserved playlists are left out, and results are ordered newest first by
        // addedDate.
        try (// Get an instance of Realm
             Realm realm = Realm.getDefaultInstance()) {

            // Query the default instance of Realm to find all playlists except for the "Liked Songs" and "Downloaded Songs" playlists
            RealmQuery<MusicPlayList> query = realm.where(MusicPlayList.class).notEqualTo("playListID", MusicPlayListManager.LIKED_SONGS_PLAYLIST_ID, Case.INSENSITIVE).notEqualTo("playListID", MusicPlayListManager.DOWNLOADED_SONGS_PLAYLIST_ID, Case.INSENSITIVE).sort("addedDate", Sort.DESCENDING);

            // If there are playlists, copy them from Realm and return them
            if (query.count() > 0) {
                // The copy is detached from Realm, so it stays readable after the instance closes
                // at the end of this block.
                return realm.copyFromRealm(query.findAll());
            }
        }

        // If no playlists are found, return null
        return null;
    }

    // This method returns a playlist from the database given its ID.
    public MusicPlayList getPlayListFromID(String playListID) {
        // Get an instance of Realm
        try (Realm realm = Realm.getDefaultInstance()) {
            // Query the default instance of Realm to find the playlist with the given ID
            RealmQuery<MusicPlayList> query = realm.where(MusicPlayList.class).equalTo("playListID", playListID, Case.INSENSITIVE);

            // If the playlist is found, return a copy of it from Realm, otherwise return null
            if (query.count() > 0) {
                // A detached copy, for the same reason as in getPlayListsForUser.
                return realm.copyFromRealm(query.findFirst());
            }
        }
        return null;
    }

    // Get a list of the music playlists from user and return them as a JSON string
    public String getMusicPlayListsForSync() {
        List<MusicPlayList> musicPlayLists = getPlayListsForUser();

        // No user playlists means nothing to sync, signalled by null rather than "[]".
        if (musicPlayLists == null || musicPlayLists.size() == 0) {
            return null;
        }

        List<HashMap<String, String>> playListsList = new ArrayList<>(musicPlayLists.size());
        // Locale.US keeps the digits ASCII whatever the device locale is; hours use the 24-hour
        // clock.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);

        for (MusicPlayList musicPlayList : musicPlayLists) {
            String playListID = musicPlayList.getPlayListID();
            String addedDate = sdf.format(musicPlayList.getAddedDate());
            String playListName = musicPlayList.getPlayListName();
            String playListDescription = musicPlayList.getPlayListDescription();

            List<Integer> songsIDs = musicPlayList.getSongsList();
            // For example, IDs [3, 17, 42] become "3,17,42"; a null or empty list becomes "".
            String songsList = (songsIDs != null && songsIDs.size() > 0) ? TextUtils.join(",", songsIDs) : "";

            HashMap<String, String> playListsMap = new HashMap<>();
            playListsMap.put("playListID", playListID);
            playListsMap.put("addedDate", addedDate);
            playListsMap.put("playListName", playListName);
            playListsMap.put("playListDescription", playListDescription);
            playListsMap.put("songsList", songsList);

            playListsList.add(playListsMap);
        }

        // serializeNulls keeps keys whose value is null, such as a missing description, in the
        // JSON instead of dropping them.
        Gson gson = new GsonBuilder().serializeNulls().create();

        return gson.toJson(playListsList);
    }

    // Synchronize the music playlists
    public void synchronizeMusicPlayLists(List<MusicPlayList> musicPlayLists) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Insert or update all playlists in the list
            realm.executeTransaction(realm14 -> realm14.insertOrUpdate(musicPlayLists));
        }
    }

    private void createPlaylistForLikedSongs() {
        try (// Get an instance of Realm
             Realm realm = Realm.getDefaultInstance()) {
            // Query the default instance of Realm to find the playlist with the given ID
            RealmQuery<MusicPlayList> query = realm.where(MusicPlayList.class).equalTo("playListID", MusicPlayListManager.LIKED_SONGS_PLAYLIST_ID, Case.INSENSITIVE);
            // The row is created only once; an existing row is left untouched.
            if (query.count() > 0) {
                return;
            }

            final MusicPlayList musicPlayList = new MusicPlayList();
            musicPlayList.setPlayListID(MusicPlayListManager.LIKED_SONGS_PLAYLIST_ID);
            musicPlayList.setPlayListName(LIKED_SONGS_PLAYLIST_NAME);

            // Start a transaction to add the playlist to the database
            realm.executeTransaction(realm14 -> realm14.insert(musicPlayList));
        }
    }

    private void createPlaylistForDownloadedSongs() {
        try (// Get an instance of Realm
             Realm realm = Realm.getDefaultInstance()) {
            // Query the default instance of Realm to find the playlist with the given ID
            RealmQuery<MusicPlayList> query = realm.where(MusicPlayList.class).equalTo("playListID", MusicPlayListManager.DOWNLOADED_SONGS_PLAYLIST_ID, Case.INSENSITIVE);
            // The row is created only once; an existing row is left untouched.
            if (query.count() > 0) {
                return;
            }

            final MusicPlayList musicPlayList = new MusicPlayList();
            musicPlayList.setPlayListID(MusicPlayListManager.DOWNLOADED_SONGS_PLAYLIST_ID);
            musicPlayList.setPlayListName(DOWNLOADED_SONGS_PLAYLIST_NAME);

            // Start a transaction to add the playlist to the database
            realm.executeTransaction(realm14 -> realm14.insert(musicPlayList));
        }
    }

    // Method to get the playlist for liked songs
    public MusicPlayList getPlaylistForLikedSongs() {
        // Get an instance of Realm
        try (Realm realm = Realm.getDefaultInstance()) {
            // Query the default instance of Realm to find the playlist with the given ID
            RealmQuery<MusicPlayList> query = realm.where(MusicPlayList.class).equalTo("playListID", MusicPlayListManager.LIKED_SONGS_PLAYLIST_ID, Case.INSENSITIVE);
            // The old playlist is always deleted first, so the result reflects current likes; when
            // there are no likes it stays deleted and null is returned.
            if (query.count() > 0) {
                final MusicPlayList musicPlayList = query.findFirst();
                realm.executeTransaction(realm14 -> musicPlayList.deleteFromRealm());
            }

            VideoLikeManager vlm = new VideoLikeManager(this.ctx);
            List<VideoLike> likeslist = vlm.getVideoLikesForSongs();
            List<VideoLike> albumlikeslist = vlm.getVideoLikesForAlbums();
            if ((likeslist == null || likeslist.isEmpty()) && (albumlikeslist == null || albumlikeslist.isEmpty())) {
                // no likes;
                return null;
            }
            MusicPlayList mpl = new MusicPlayList();
            mpl.setPlayListID(LIKED_SONGS_PLAYLIST_ID);
            mpl.setPlayListName(LIKED_SONGS_PLAYLIST_NAME);
            //adding songs to playlist
            RealmList<Integer> songslist = new RealmList<>();
            if (likeslist != null && !likeslist.isEmpty()) {
                for (VideoLike vl : likeslist) {
                    int songid = vl.getSongID();
                    // Songs liked directly and through an album can overlap, so each song ID is
                    // added only once.
                    if (!songslist.contains(songid)) {
                        songslist.add(songid);
                    }
                }
            }
            if (albumlikeslist != null && !albumlikeslist.isEmpty()) {
                MusicManager mm = new MusicManager(this.ctx);
                for (VideoLike vl : albumlikeslist) {
                    MusicAlbum ma = mm.getMusicAlbumByID(vl.getAlbumID());
                    // Liked albums that can no longer be found are skipped.
                    if (ma == null) {
                        continue;
                    }
                    RealmList<MusicSong> rmals = ma.getAlbumSongs();
                    for (MusicSong ms : rmals) {
                        int songid = ms.getSongID();
                        if (!songslist.contains(songid)) {
                            songslist.add(songid);
                        }
                    }
                }
            }
            mpl.setSongsList(songslist);

            // Start a transaction to add the playlist to the database
            realm.executeTransaction(realm14 -> realm14.insert(mpl));

            return mpl;
        }
    }

    public MusicPlayList getPlaylistForDownloadedSongs() {
        // Get an instance of Realm
        try (Realm realm = Realm.getDefaultInstance()) {
            // Query the default instance of Realm to find the playlist with the given ID
            RealmQuery<MusicPlayList> query = realm.where(MusicPlayList.class).equalTo("playListID", MusicPlayListManager.DOWNLOADED_SONGS_PLAYLIST_ID, Case.INSENSITIVE);
            // The old playlist is always deleted first, so the result reflects current downloads;
            // when there are none it stays deleted and null is returned.
            if (query.count() > 0) {
                final MusicPlayList musicPlayList = query.findFirst();
                realm.executeTransaction(realm14 -> musicPlayList.deleteFromRealm());
            }

            VideoDownloadManager vdm = new VideoDownloadManager(this.ctx);
            List<VideoDownload> downloadslist = vdm.getDownloadedSongs();
            if (downloadslist == null || downloadslist.isEmpty()) {
                // no downloads;
                return null;
            }
            MusicPlayList mpl = new MusicPlayList();
            mpl.setPlayListID(DOWNLOADED_SONGS_PLAYLIST_ID);
            mpl.setPlayListName(DOWNLOADED_SONGS_PLAYLIST_NAME);
            //adding songs to playlist
            RealmList<Integer> songslist = new RealmList<>();
            for (VideoDownload vd : downloadslist) {
                int songid = vd.getSongID();
                // The same song may have several download records; its ID is added once.
                if (!songslist.contains(songid)) songslist.add(songid);
            }
             mpl.setSongsList(songslist);

            // mpl stays unmanaged after insert, so returning it after the Realm closes is fine.
            realm.executeTransaction(realm14 -> realm14.insert(mpl));

            return mpl;
        }
    }
}
