/*
 * Shows a bottom-sheet dialog for rating a movie, a series or a series episode, picked by which
 * argument key is present. onViewCreated routes to one renderFor method. That method looks up the
 * title through MovieManager or SeriesManager, preloads any stored rating, and wires the clear and
 * save buttons on the shared rating layout. Saving passes a whole-number value to an update
 * method, which stores the rating and sends it to MoviesUtilityService. A value of zero goes to a
 * delete method, which removes any stored rating and sends its ID. Both then close the dialog. The
 * flow matches RateMusicFragment, with video types in place of music ones.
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
import com.pridetro.entities.Episode;
import com.pridetro.entities.Movie;
import com.pridetro.entities.Series;
import com.pridetro.entities.UserRating;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.managers.UserRatingManager;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class RatingDialogFragment extends BottomSheetDialogFragment
{
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.rate_video_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // Keys are checked with containsKey, not by value, in the order movie, series,
        // series.episode. A Bundle holding both movie and series renders the movie. If no key
        // matches, the header is not set and no button listener is attached.
        Bundle arguments = getArguments();
        if(arguments.containsKey("movie"))
        {
            renderForMovie(view);
        }
        else if(arguments.containsKey("series"))
        {
            renderForSeries(view);
        }
        else if(arguments.containsKey("series.episode"))
        {
            renderForEpisode(view);
        }
    }

    /**
     * The movie ID is reread from the arguments. getInt falls back to 0 if the value under "movie"
     * is absent or not an int.
     */
    private void renderForMovie(View view)
    {
        int movieID = 0;
        Bundle arguments = getArguments();
        movieID = arguments.getInt("movie", 0);
        MovieManager movieManager = new MovieManager(requireContext());
        Movie movieForRating = movieManager.getMovieFromID(movieID);

        // The movie name fills the placeholder in the rateMovieLabel string resource.
        String header = requireActivity().getString(R.string.rateMovieLabel, movieForRating.getMovieName());
        MaterialTextView label = view.findViewById(R.id.ratingHeaderLabel);
        label.setText(header);

        // Stays 0 when no rating is stored, so the bar starts empty.
        int ratingValue = 0;
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForMovie(movieID);
        if(userRating != null)
        {
            ratingValue = userRating.getRatingValue();
        }

        // movieID is assigned twice above, so it is not effectively final and cannot be captured.
        // The save lambda captures this final copy instead.
        final int ufMovieID = movieID;

        AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);
        // The int rating widens to float for the bar, so a stored 4 shows as four stars.
        ratingBar.setRating(ratingValue);

        MaterialButton clearButton = view.findViewById(R.id.clearRatingButton);
        // Clearing only resets the bar. Storage changes only when save is pressed.
        clearButton.setOnClickListener(clickView -> {
            ratingBar.setRating(0F);
        });

        MaterialButton saveButton = view.findViewById(R.id.submitButton);
        saveButton.setOnClickListener(clickView -> {
            // Truncation toward zero: 4.5 stars saves as 4, and 0.5 becomes 0, which deletes the
            // rating instead.
            int rating = Float.valueOf(ratingBar.getRating()).intValue();
            if(rating > 0)
            {
                updateMovieRating(rating,ufMovieID);
            }
            else
            {
                deleteUserRatingForMovie(ufMovieID);
            }
        });
    }

    /**
     * Reads the movie's stored rating, or creates one keyed by movie ID with a new ID from
     * MovieUtility.getUniqueID. An existing rating keeps its rating ID.
     */
    private void updateMovieRating(int ratingValue, int movieID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForMovie(movieID);
        if(userRating == null)
        {
            userRating = new UserRating();
            userRating.setMovieID(movieID);
            userRating.setRatingID(MovieUtility.getUniqueID());
        }
        // The date and value are overwritten on every save. The object is then stored locally
        // before being sent to the service.
        userRating.setAddedDate(System.currentTimeMillis());
        userRating.setRatingValue(ratingValue);
        ratingManager.saveUserRating(userRating);

        // The service receives the saved object under "user.rating" with the "set.user.rating"
        // command. These strings must match what MoviesUtilityService reads.
        Intent utilityIntent = new Intent(requireActivity(), MoviesUtilityService.class);
        utilityIntent.putExtra("service.command","set.user.rating");
        utilityIntent.putExtra("user.rating", userRating);

        requireActivity().startService(utilityIntent);

        dismiss();
    }

    /**
     * Deletes the movie's stored rating, if any, and sends its ID with the "delete.user.rating"
     * command. With no stored rating nothing is sent, but the dialog still closes.
     */
    private void deleteUserRatingForMovie(int movieID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForMovie(movieID);
        if(userRating != null)
        {
            // Taken before the local delete so the ID is still available for the service intent.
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
     * Series version of renderForMovie. It looks the series up through SeriesManager and uses
     * rateSeriesLabel.
     */
    private void renderForSeries(View view)
    {
        int seriesID = 0;
        Bundle arguments = getArguments();
        seriesID = arguments.getInt("series", 0);
        SeriesManager seriesManager = new SeriesManager(requireActivity());
        Series seriesForRating = seriesManager.getSeriesFromID(seriesID);

        String header = requireActivity().getString(R.string.rateSeriesLabel, seriesForRating.getSeriesName());
        MaterialTextView label = view.findViewById(R.id.ratingHeaderLabel);
        label.setText(header);

        int ratingValue = 0;
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForSeries(seriesID);
        if(userRating != null)
        {
            ratingValue = userRating.getRatingValue();
        }

        // Final copy of the reassigned seriesID, for capture by the save lambda.
        final int ufSeriesID = seriesID;

        AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);
        ratingBar.setRating(ratingValue);

        MaterialButton clearButton = view.findViewById(R.id.clearRatingButton);
        clearButton.setOnClickListener(clickView -> {
            ratingBar.setRating(0F);
        });

        MaterialButton saveButton = view.findViewById(R.id.submitButton);
        saveButton.setOnClickListener(clickView -> {
            int rating = Float.valueOf(ratingBar.getRating()).intValue();
            if(rating > 0)
            {
                updateSeriesRating(rating, ufSeriesID);
            }
            else
            {
                deleteUserRatingForSeries(ufSeriesID);
            }
        });
    }

    /**
     * Series version of updateMovieRating. A new rating is keyed by series ID.
     */
    private void updateSeriesRating(int ratingValue, int seriesID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForSeries(seriesID);
        if(userRating == null)
        {
            userRating = new UserRating();
            userRating.setSeriesID(seriesID);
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
     * Series version of deleteUserRatingForMovie, looking the rating up by series ID.
     */
    private void deleteUserRatingForSeries(int seriesID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForSeries(seriesID);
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
     * Episode version of renderForMovie. It looks the episode up with SeriesManager.getEpisodeByID
     * and puts its title in the rateEpisodeLabel header.
     */
    private void renderForEpisode(View view)
    {
        int episodeID = 0;
        Bundle arguments = getArguments();
        episodeID = arguments.getInt("series.episode", 0);
        SeriesManager seriesManager = new SeriesManager(requireActivity());
        Episode episodeForRating = seriesManager.getEpisodeByID(episodeID);

        String header = requireActivity().getString(R.string.rateEpisodeLabel, episodeForRating.getEpisodeTitle());
        MaterialTextView label = view.findViewById(R.id.ratingHeaderLabel);
        label.setText(header);

        int ratingValue = 0;
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForEpisode(episodeID);
        if(userRating != null)
        {
            ratingValue = userRating.getRatingValue();
        }

        // ufSeriesID holds the episode ID here. It is a final copy so the save lambda can capture
        // it.
        final int ufSeriesID = episodeID;

        AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);
        ratingBar.setRating(ratingValue);

        MaterialButton clearButton = view.findViewById(R.id.clearRatingButton);
        clearButton.setOnClickListener(clickView -> {
            ratingBar.setRating(0F);
        });

        MaterialButton saveButton = view.findViewById(R.id.submitButton);
        saveButton.setOnClickListener(clickView -> {
            int rating = Float.valueOf(ratingBar.getRating()).intValue();
            if(rating > 0)
            {
                updateEpisodeRating(rating, ufSeriesID);
            }
            else
            {
                deleteUserRatingForEpisode(ufSeriesID);
            }
        });
    }

    /**
     * Episode version of updateMovieRating. A new rating is keyed by episode ID.
     */
    private void updateEpisodeRating(int ratingValue, int episodeID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForEpisode(episodeID);
        if(userRating == null)
        {
            userRating = new UserRating();
            userRating.setEpisodeID(episodeID);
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
     * Episode version of deleteUserRatingForMovie, looking the rating up by episode ID.
     */
    private void deleteUserRatingForEpisode(int episodeID)
    {
        UserRatingManager ratingManager = new UserRatingManager(requireContext());
        UserRating userRating = ratingManager.getUserRatingForEpisode(episodeID);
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
