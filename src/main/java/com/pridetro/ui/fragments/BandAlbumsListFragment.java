/*
 * Loads a band's albums from a remote service and shows them as a two-column grid inside a
 * BandDetailsScreen activity. onViewCreated checks that MusicManager knows the band id from the
 * arguments, then starts the "get-band-albums-list" call with this fragment as listener.
 * onCallInitialized shows the loading bar. onResponse parses the JSON reply into MusicAlbum
 * objects and hands them to MusicManager.synchronizeMusicAlbums. renderAlbumsList then reads the
 * band's albums back from MusicManager and either fills the grid or shows a placeholder. Each
 * guarded callback returns quietly when the activity is gone or closing, and failures are sent to
 * the activity's onError.
 */
package com.pridetro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicBand;
import com.pridetro.managers.MusicManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.ui.BandDetailsScreen;
import com.pridetro.ui.LandingScreen.VideoHolder;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own service listener, so the callbacks below receive the outcome of the call started
 * in onViewCreated.
 */
public class BandAlbumsListFragment extends Fragment implements AppSessionEventListener {

    /**
     * Uses the same rendering scheme as the other list fragments: one measured width shared by all
     * album cells.
     */
    private class AlbumAdapter extends RecyclerView.Adapter<VideoHolder> {

        private List<MusicAlbum> albums = null;
        /**
         * Cell width in pixels; 0 means no cell has been laid out yet.
         */
        private int width = 0;

        private AlbumAdapter(List<MusicAlbum> albums) {
            this.albums = albums;
        }

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
            return new VideoHolder(v);
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            // getActivity is null after detachment. Binding is skipped when the activity
            // is gone or closing.
            final BandDetailsScreen parent = (BandDetailsScreen)getActivity();

            if(parent == null || parent.isDestroyed() || parent.isFinishing()) {

                return;
            }

            final MusicAlbum album = albums.get(position);
            final VideoHolder hold = holder;

            // Tags the cell with its album so that code holding only the view can read the album
            // back.
            holder.root.setTag(album);

            // Rendering waits for the first layout because the width is not known before it. Until
            // then, each bind adds its own one-shot listener.
            if(width <= 0) {
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself before doing any work, so further layout
                        // passes do not draw the cell again.
                        hold.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // The first laid-out cell sets the width for all later binds. For example,
                        // once width is 540 px, later binds render at once.
                        width = hold.root.getWidth();

                        MovieUtility.renderForStandardVideoHolder(album, hold, width, parent);
                    }
                };

                holder.root.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            } else {

                MovieUtility.renderForStandardVideoHolder(album, holder, width, parent);
            }
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.band_albums_list_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final BandDetailsScreen parent = (BandDetailsScreen)getActivity();

        // Nothing is set up for a detached or closing activity, and no error is reported.
        if(parent == null || parent.isDestroyed() || parent.isFinishing()) {

            return;
        }

        try {

            Bundle myArgs = getArguments();
            if(myArgs == null) {

                return;
            }

            // A missing "music-band" key yields 0 from Bundle.getInt.
            int bandId = myArgs.getInt("music-band");
            MusicManager musicManager = new MusicManager(parent);
            MusicBand band = musicManager.getMusicBandByID(bandId);
            // The band must already be known locally, because renderAlbumsList later uses its name
            // for the placeholder.
            if(band == null) {

                throw new RuntimeException("Invalid band id: " + bandId);
            }

            // The application object holds the app session that makes the service call. The cast
            // assumes the application is a MoviesApplication.
            MoviesApplication application = (MoviesApplication) parent.getApplication();

            ApiParameters params = new ApiParameters("band", bandId);
            // The request carries the band id under the key "band". The outcome is delivered to
            // this fragment's listener methods.
            application.getAppSession().serviceCall("get-band-albums-list", params, this);

        } catch (Throwable th) {

            parent.onError(th);
        }
    }

    /**
     * Fills the grid from the albums that MusicManager holds for the band, not from the parsed
     * reply, so it shows whatever was stored after synchronization.
     */
    private void renderAlbumsList() {
        final BandDetailsScreen parent = (BandDetailsScreen)getActivity();

        if(parent == null || parent.isDestroyed() || parent.isFinishing()) {

            return;
        }

        // requireView throws if the fragment has no view, and this call sits outside the try
        // below.
        View myView = requireView();
        ContentLoadingProgressBar loadingProgressBar = myView.findViewById(R.id.loadingBar);
        RecyclerView albumsList = myView.findViewById(R.id.albumsList);
        MaterialTextView noAlbumsLabel = myView.findViewById(R.id.noAlbumsFoundForBandLabel);

        // Hides the loading bar shown by onCallInitialized before choosing between the grid and
        // the placeholder.
        loadingProgressBar.setVisibility(View.GONE);
        albumsList.setVisibility(View.VISIBLE);
        noAlbumsLabel.setVisibility(View.GONE);

        try {

            Bundle myArgs = getArguments();
            if(myArgs == null) {

                return;
            }

            int bandId = myArgs.getInt("music-band");
            MusicManager musicManager = new MusicManager(parent);
            MusicBand band = musicManager.getMusicBandByID(bandId);

            List<MusicAlbum> allAlbumsForBand = musicManager.getAlbumListForBandOrArtist(null, bandId, 0);
            // A null result and an empty result both lead to the placeholder.
            if(allAlbumsForBand != null && allAlbumsForBand.size() > 0){

                albumsList.setVisibility(View.VISIBLE);
                noAlbumsLabel.setVisibility(View.GONE);

                // Two columns with vertical scrolling; for example, 7 albums fill four rows.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(parent, 2, GridLayoutManager.VERTICAL, false);
                albumsList.setLayoutManager(gridLayoutManager);
                albumsList.setItemAnimator(new DefaultItemAnimator());

                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(parent, R.anim.layout_animation_fade_in);
                albumsList.setLayoutAnimation(controller);

                AlbumAdapter albumAdapter = new AlbumAdapter(allAlbumsForBand);
                albumsList.setAdapter(albumAdapter);

            } else {

                albumsList.setVisibility(View.GONE);

                // The placeholder is the noAlbumsFoundForBandLabel string formatted with the
                // band's name.
                String noAlbumsPlaceholderText = parent.getString(R.string.noAlbumsFoundForBandLabel, band.getBandName());
                noAlbumsLabel.setText(noAlbumsPlaceholderText);
                noAlbumsLabel.setVisibility(View.VISIBLE);
            }

        } catch (Throwable th) {

            parent.onError(th);
        }
    }

    @Override
    public void onResponse(byte[] response) {
        final BandDetailsScreen parent = (BandDetailsScreen)getActivity();

        if(parent == null || parent.isDestroyed() || parent.isFinishing()) {

            return;
        }

        try {

            // An empty byte array and a blank decoded string are both reported as "Empty or null
            // response".
            if(response == null || response.length == 0) {

                throw new Exception("Empty or null response");
            }

            // Decoded with the platform default charset, which is UTF-8 on Android.
            String json = new String(response);
            if(json.trim().isEmpty()) {

                throw new Exception("Empty or null response");
            }

            LogUtil.d("Movies.BandAlbumsListFragment.onResponse", "Got response: " + json);

            Gson gson = new GsonBuilder().serializeNulls().create();
            // Parsing into LinkedTreeMap gives nested LinkedTreeMaps for JSON objects and lists
            // for arrays, and the casts below rely on that. A reply of the wrong shape raises
            // ClassCastException, which the catch below reports.
            LinkedTreeMap contentMap = gson.fromJson(json, LinkedTreeMap.class);

            // An "error" object takes priority over status and data. Its "msg" text becomes the
            // message of the exception passed to the activity, or "Unspecified error" when that
            // text is blank.
            LinkedTreeMap errorMap = (LinkedTreeMap) contentMap.get("error");
            if(errorMap != null) {

                String errorMessage = (String) errorMap.get("msg");
                if(errorMessage == null || errorMessage.trim().isEmpty()) {

                    errorMessage = "Unspecified error";
                }

                throw new RuntimeException(errorMessage);
            }

            String myStatus = (String) contentMap.get("status");
            // The status is compared after trimming and ignoring case. For example, " ok " passes,
            // while "FAILED" or a missing status throws.
            if(myStatus == null || !myStatus.trim().equalsIgnoreCase("OK")) {

                throw new RuntimeException("Invalid status: " + myStatus);
            }

            // The reply must carry an "albums" array, but an empty array is accepted.
            List<LinkedTreeMap> albumMaps = (List<LinkedTreeMap>) contentMap.get("albums");
            if(albumMaps == null) {

                throw new RuntimeException("Missing albums node in response");
            }

            ArrayList<MusicAlbum> allAlbums = new ArrayList<MusicAlbum>();
            for(LinkedTreeMap aMap : albumMaps) {

                // If converting any element throws, the rest are abandoned and nothing is
                // synchronized.
                MusicAlbum album = MusicAlbum.createFromJSONNode(aMap);
                allAlbums.add(album);
            }

            MusicManager musicManager = new MusicManager(parent);
            // This must run before renderAlbumsList, which reads its data back from MusicManager.
            musicManager.synchronizeMusicAlbums(allAlbums);

            //Now we can render the albums list
            renderAlbumsList();

        } catch (Throwable th) {

            parent.onError(th);
        }
    }

    @Override
    public void onError(Throwable th) {

        // Like the other callbacks, a late error after detachment or on a closing activity is
        // ignored.
        final BandDetailsScreen parent = (BandDetailsScreen)getActivity();

        if(parent == null || parent.isDestroyed() || parent.isFinishing()) {

            return;
        }

        // Forwards the service error to the activity, which is where every other failure in this
        // fragment goes too.
        parent.onError(th);
    }

    @Override
    public void onCallInitialized() {

        // Shows the loading state before the reply arrives; renderAlbumsList reverses these three
        // visibilities. requireView throws if the fragment has no view at this point.
        View myView = requireView();
        ContentLoadingProgressBar loadingProgressBar = myView.findViewById(R.id.loadingBar);
        RecyclerView albumsList = myView.findViewById(R.id.albumsList);
        MaterialTextView noAlbumsLabel = myView.findViewById(R.id.noAlbumsFoundForBandLabel);

        loadingProgressBar.setVisibility(View.VISIBLE);
        albumsList.setVisibility(View.GONE);
        noAlbumsLabel.setVisibility(View.GONE);
    }
}
