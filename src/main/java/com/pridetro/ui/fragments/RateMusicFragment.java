/*
 * Shows a bottom-sheet dialog that lets the user rate one music album, band, song or artist,
 * picked by whichever ID argument is positive. onViewCreated routes to one renderFor method. That
 * method fills the header from the MusicManager lookup, preloads any stored rating into the bar,
 * and wires the clear and submit buttons. Submit passes a whole-number value to an update method,
 * which saves the rating through UserRatingManager and sends it to MoviesUtilityService. A value
 * of zero goes instead to a delete method, which removes any stored rating and reports its ID.
 * Both paths then close the dialog. There are no fields: each method builds its own manager
 * instances.
 */
package com.pridetro.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicSong;
import com.pridetro.entities.UserRating;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.UserRatingManager;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class RateMusicFragment extends BottomSheetDialogFragment
{
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The shared rate_video_dialog layout must contain the ratingHeaderLabel, ratingBar,
        // clearRatingButton and submitButton views that the renderFor methods look up.
        return inflater.inflate(R.layout.rate_video_dialog,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // requireArguments throws if the fragment was shown without a Bundle, so callers must
        // always pass one. Each key defaults to 0, which the checks below treat as "not given".
        Bundle arguments = requireArguments();
        int album = arguments.getInt("music-album",0);
        int band = arguments.getInt("music-band",0);
        int song = arguments.getInt("music-song",0);
        int artist = arguments.getInt("music-artist",0);

        // Only the first positive ID is used, in the order album, band, song, artist. For example,
        // album=0, band=12 and song=7 renders band 12 and ignores the song. If no ID is positive,
        // the dialog closes at once.
        if(album > 0)
        {
            renderForAlbum(album);
        }
        else if(band > 0)
        {
            renderForBand(band);
        }
        else if(song > 0)
        {
            renderForSong(song);
        }
        else if(artist > 0)
        {
            renderForArtist(artist);
        }
        else
        {
            dismiss();
        }
    }

    /**
     * Fills the dialog for one album. It is called from onViewCreated, so requireView already
     * returns the layout inflated in onCreateView.
     */
    private void renderForAlbum(int albumID)
    {
        View view = requireView();
        MusicManager musicManager = new MusicManager(requireActivity());
        MusicAlbum musicAlbum = musicManager.getMusicAlbumByID(albumID);
        // The album name fills the placeholder in the rateAlbumLabel string resource.
        String header = requireContext().getString(R.string.rateAlbumLabel, musicAlbum.getAlbumName());
        MaterialTextView label = view.findViewById(R.id.ratingHeaderLabel);
        label.setText(header);

        AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);
        UserRatingManager ratingManager = new UserRatingManager(requireActivity());
        UserRating userRating = ratingManager.getUserRatingForAlbum(albumID);
        // With no stored rating the bar is set to zero explicitly, so it starts empty rather than
        // at whatever the layout sets.
        if(userRating != null)
        {
            ratingBar.setRating(userRating.getRatingValue());
        }
        else
        {
            ratingBar.setRating(0F);
        }

        MaterialButton clearButton = view.findViewById(R.id.clearRatingButton);
        // Clearing only moves the bar to zero. Nothing is stored until submit, where a zero value
        // deletes the saved rating.
        clearButton.setOnClickListener(click -> {
            ratingBar.setRating(0F);
        });

        MaterialButton submitButton = view.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(submit -> {
            // The float rating is truncated toward zero. A bar at 3.5 submits 3, and a bar at 0.5
            // submits 0, which takes the delete path below.
            int ratingValue = Float.valueOf(ratingBar.getRating()).intValue();
            // A positive value creates or overwrites the album's rating. Zero removes any stored
            // rating for the album.
            if(ratingValue > 0)
            {
                updateAlbumRating(ratingValue,albumID);
            }
            else
            {
                deleteUserRatingForAlbum(albumID);
            }
        });
    }

    /**
     * Same flow as renderForAlbum, but for a band: the header uses rateBandLabel, and the stored
     * rating is looked up by band ID.
     */
    private void renderForBand(int bandID)
    {
        View view = requireView();
        MusicManager musicManager = new MusicManager(requireActivity());
        MusicBand musicBand = musicManager.getMusicBandByID(bandID);

        String header = requireContext().getString(R.string.rateBandLabel, musicBand.getBandName());
        MaterialTextView label = view.findViewById(R.id.ratingHeaderLabel);
        label.setText(header);

        AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);
        UserRatingManager ratingManager = new UserRatingManager(requireActivity());
        UserRating userRating = ratingManager.getUserRatingForBand(bandID);
        if(userRating != null)
        {
            ratingBar.setRating(userRating.getRatingValue());
        }
        else
        {
            ratingBar.setRating(0F);
        }

        MaterialButton clearButton = view.findViewById(R.id.clearRatingButton);
        clearButton.setOnClickListener(click -> {
            ratingBar.setRating(0F);
        });

        MaterialButton submitButton = view.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(submit -> {
            int ratingValue = Float.valueOf(ratingBar.getRating()).intValue();
            if(ratingValue > 0)
            {
                updateBandRating(ratingValue,bandID);
            }
            else
            {
                deleteUserRatingForBand(bandID);
            }
        });
    }

    /**
     * Same flow for an artist, using rateArtistLabel and the rating stored for the artist ID.
     */
    private void renderForArtist(int artistID)
    {
        View view = requireView();
        MusicManager musicManager = new MusicManager(requireActivity());
        MusicArtist musicArtist = musicManager.getMusicArtistByID(artistID);

        String header = requireContext().getString(R.string.rateArtistLabel, musicArtist.getArtistName());
        MaterialTextView label = view.findViewById(R.id.ratingHeaderLabel);
        label.setText(header);

        AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);
        UserRatingManager ratingManager = new UserRatingManager(requireActivity());
        UserRating userRating = ratingManager.getUserRatingForArtist(artistID);
        if(userRating != null)
        {
            ratingBar.setRating(userRating.getRatingValue());
        }
        else
        {
            ratingBar.setRating(0F);
        }

        MaterialButton clearButton = view.findViewById(R.id.clearRatingButton);
        clearButton.setOnClickListener(click -> {
            ratingBar.setRating(0F);
        });

        MaterialButton submitButton = view.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(submit -> {
            int ratingValue = Float.valueOf(ratingBar.getRating()).intValue();
            if(ratingValue > 0)
            {
                updateArtistRating(ratingValue,artistID);
            }
            else
            {
                deleteUserRatingForArtist(artistID);
            }
        });
    }

    /**
     * Same flow for a song, with the header built from the rateSongLabel2 string and the song
     * name.
     */
    private void renderForSong(int songID)
    {
        View view = requireView();
        MusicManager musicManager = new MusicManager(requireActivity());
        MusicSong musicSong = musicManager.getMusicSongByID(songID);

        String header = requireContext().getString(R.string.rateSongLabel2, musicSong.getSongName());
        MaterialTextView label = view.findViewById(R.id.ratingHeaderLabel);
        label.setText(header);

        AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);
        UserRatingManager ratingManager = new UserRatingManager(requireActivity());
        UserRating userRating = ratingManager.getUserRatingForSong(songID);
        if(userRating != null)
        {
            ratingBar.setRating(userRating.getRatingValue());
        }
        else
        {
            ratingBar.setRating(0F);
        }

        MaterialButton clearButton = view.findViewById(R.id.clearRatingButton);
        clearButton.setOnClickListener(click -> {
            ratingBar.setRating(0F);
        });

        MaterialButton submitButton = view.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(submit -> {
            int ratingValue = Float.valueOf(ratingBar.getRating()).intValue();
            if(ratingValue > 0)
            {
                updateSongRating(ratingValue,songID);
            }
            else
            {
                deleteUserRatingForSong(songID);
            }
        });
    }

    /**
     * Reads the stored rating for the album, or creates one keyed by the album ID with a new
     * rating ID from MovieUtility.getUniqueID when none exists. An existing rating keeps its
     * rating ID, so re-rating reuses the same identity.
     */
    private void updateAlbumRating(int ratingValue, int albumID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForAlbum(albumID);
        if(userRating == null)
        {
            userRating = new UserRating();
            userRating.setAlbumID(albumID);
            userRating.setRatingID(MovieUtility.getUniqueID());
        }
        // The added date and value are refreshed on every submit, for existing ratings too, so the
        // date records the latest change.
        userRating.setAddedDate(System.currentTimeMillis());
        userRating.setRatingValue(ratingValue);
        ratingManager.saveUserRating(userRating);

        // The service gets the same object that was just saved locally, under the "user.rating"
        // key with the "set.user.rating" command. These strings must match what
        // MoviesUtilityService reads.
        Intent utilityIntent = new Intent(requireActivity(), MoviesUtilityService.class);
        utilityIntent.putExtra("service.command","set.user.rating");
        utilityIntent.putExtra("user.rating", userRating);

        requireActivity().startService(utilityIntent);

        // The submit listener itself never dismisses. Closing happens here, so the dialog ends
        // after one successful submit.
        dismiss();
    }

    /**
     * Song version of updateAlbumRating. A newly created rating is keyed by song ID.
     */
    private void updateSongRating(int ratingValue, int songID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForSong(songID);
        if(userRating == null)
        {
            userRating = new UserRating();
            userRating.setSongID(songID);
            userRating.setRatingID(MovieUtility.getUniqueID());
        }
        userRating.setAddedDate(System.currentTimeMillis());
        userRating.setRatingValue(ratingValue);
        ratingManager.saveUserRating(userRating);

        Intent utilityIntent = new Intent(requireActivity(), MoviesUtilityService.class);
        utilityIntent.putExtra("service.command","set.user.rating");
        utilityIntent.putExtra("user.rating", userRating);

        requireActivity().startService(utilityIntent);

        dismiss();
    }

    /**
     * Band version of updateAlbumRating. A newly created rating is keyed by band ID.
     */
    private void updateBandRating(int ratingValue, int bandID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForBand(bandID);
        if(userRating == null)
        {
            userRating = new UserRating();
            userRating.setBandID(bandID);
            userRating.setRatingID(MovieUtility.getUniqueID());
        }
        userRating.setAddedDate(System.currentTimeMillis());
        userRating.setRatingValue(ratingValue);
        ratingManager.saveUserRating(userRating);

        Intent utilityIntent = new Intent(requireActivity(), MoviesUtilityService.class);
        utilityIntent.putExtra("service.command","set.user.rating");
        utilityIntent.putExtra("user.rating", userRating);

        requireActivity().startService(utilityIntent);

        dismiss();
    }

    /**
     * Artist version of updateAlbumRating. A newly created rating is keyed by artist ID.
     */
    private void updateArtistRating(int ratingValue, int artistID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForArtist(artistID);
        if(userRating == null)
        {
            userRating = new UserRating();
            userRating.setArtistID(artistID);
            userRating.setRatingID(MovieUtility.getUniqueID());
        }
        userRating.setAddedDate(System.currentTimeMillis());
        userRating.setRatingValue(ratingValue);
        ratingManager.saveUserRating(userRating);

        Intent utilityIntent = new Intent(requireActivity(), MoviesUtilityService.class);
        utilityIntent.putExtra("service.command","set.user.rating");
        utilityIntent.putExtra("user.rating", userRating);

        requireActivity().startService(utilityIntent);

        dismiss();
    }

    /**
     * Removes the album's stored rating if there is one and tells the service to delete it by
     * rating ID. With no stored rating nothing is deleted or sent, but the dialog still closes.
     */
    private void deleteUserRatingForAlbum(int albumID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForAlbum(albumID);
        if(userRating != null)
        {
            // The ID is read before the local delete so it can be sent afterwards. It travels as a
            // string under "user.rating", the same key the set command uses for the whole rating
            // object.
            String ratingID = userRating.getRatingID();
            ratingManager.deleteUserRating(userRating.getRatingID());

            Intent utilityIntent = new Intent(requireActivity(), MoviesUtilityService.class);
            utilityIntent.putExtra("service.command","delete.user.rating");
            utilityIntent.putExtra("user.rating", ratingID);

            requireActivity().startService(utilityIntent);
        }
        
        dismiss();
    }

    /**
     * Song version of deleteUserRatingForAlbum, looking the rating up by song ID.
     */
    private void deleteUserRatingForSong(int songID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForSong(songID);
        if(userRating != null)
        {
            String ratingID = userRating.getRatingID();
            ratingManager.deleteUserRating(userRating.getRatingID());

            Intent utilityIntent = new Intent(requireActivity(), MoviesUtilityService.class);
            utilityIntent.putExtra("service.command","delete.user.rating");
            utilityIntent.putExtra("user.rating", ratingID);

            requireActivity().startService(utilityIntent);
        }

        dismiss();
    }

    /**
     * Band version of deleteUserRatingForAlbum, looking the rating up by band ID.
     */
    private void deleteUserRatingForBand(int bandID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForBand(bandID);
        if(userRating != null)
        {
            String ratingID = userRating.getRatingID();
            ratingManager.deleteUserRating(userRating.getRatingID());

            Intent utilityIntent = new Intent(requireActivity(), MoviesUtilityService.class);
            utilityIntent.putExtra("service.command","delete.user.rating");
            utilityIntent.putExtra("user.rating", ratingID);

            requireActivity().startService(utilityIntent);
        }

        dismiss();
    }

    /**
     * Artist version of deleteUserRatingForAlbum, looking the rating up by artist ID.
     */
    private void deleteUserRatingForArtist(int artistID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForArtist(artistID);
        if(userRating != null)
        {
            String ratingID = userRating.getRatingID();
            ratingManager.deleteUserRating(userRating.getRatingID());

            Intent utilityIntent = new Intent(requireActivity(), MoviesUtilityService.class);
            utilityIntent.putExtra("service.command","delete.user.rating");
            utilityIntent.putExtra("user.rating", ratingID);

            requireActivity().startService(utilityIntent);
        }

        dismiss();
    }
}
