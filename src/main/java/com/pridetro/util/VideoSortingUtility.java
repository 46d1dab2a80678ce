/*
 * Holds the fixed sort choices for movie and series lists and shows them in a single-choice
 * dialog. A static initializer builds each option list once, starting with
 * VideoSortOption.DEFAULT_SORT followed by name and release-date orders. It copies their labels
 * into parallel arrays, so a label's position in the dialog is the index to pass to
 * getMovieSortOption or getSeriesSortOption. The dialogs preselect the entry given by the activity
 * intent's sort.index extra and pass clicks to the caller's listener.
 */
package com.pridetro.util;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.pridetro.R;
import com.pridetro.entities.VideoSortOption;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.realm.Sort;

import java.util.ArrayList;

public class VideoSortingUtility {

    private static ArrayList<VideoSortOption> movieSortOptionsList = null;
    private static ArrayList<VideoSortOption> seriesSortOptionsList = null;

    private static String[] movieSortLabels = null;
    private static String[] seriesSortLabels = null;

    static {
        // This runs once when the class loads, so the getters never see the null starting values.
        VideoSortingUtility.initialize();
    }

    private VideoSortingUtility() {}

    private static void initialize() {
        movieSortOptionsList = new ArrayList<>();
        movieSortOptionsList.add(VideoSortOption.DEFAULT_SORT);
        // Movie options sort on movieName and movieDate, while series use seriesName and
        // seriesStartDate, so an index picks different fields in each list.
        movieSortOptionsList.add(new VideoSortOption("Name", "movieName", Sort.ASCENDING));
        movieSortOptionsList.add(new VideoSortOption("Name - Descending", "movieName", Sort.DESCENDING));
        movieSortOptionsList.add(new VideoSortOption("Release Date - Latest First", "movieDate", Sort.DESCENDING));
        movieSortOptionsList.add(new VideoSortOption("Release Date - Oldest First", "movieDate", Sort.ASCENDING));
        // Labels are copied only after all options are added; an option added after this loop
        // would have no label and break the index alignment.
        final int movieSortOptionsCount = movieSortOptionsList.size();
        movieSortLabels = new String[movieSortOptionsCount];
        for (int i=0; i<movieSortOptionsCount; i++) {
            movieSortLabels[i] = movieSortOptionsList.get(i).getLabel();
        }

        seriesSortOptionsList = new ArrayList<>();
        seriesSortOptionsList.add(VideoSortOption.DEFAULT_SORT);
        seriesSortOptionsList.add(new VideoSortOption("Name", "seriesName", Sort.ASCENDING));
        seriesSortOptionsList.add(new VideoSortOption("Name - Descending", "seriesName", Sort.DESCENDING));
        seriesSortOptionsList.add(new VideoSortOption("Release Date - Latest First", "seriesStartDate", Sort.DESCENDING));
        seriesSortOptionsList.add(new VideoSortOption("Release Date - Oldest First", "seriesStartDate", Sort.ASCENDING));
        final int seriesSortOptionsCount = seriesSortOptionsList.size();
        seriesSortLabels = new String[seriesSortOptionsCount];
        for (int i=0; i<seriesSortOptionsCount; i++) {
            seriesSortLabels[i] = seriesSortOptionsList.get(i).getLabel();
        }
    }

    public static String[] getMovieSortLabels() {
        // Returns the stored array itself, not a copy.
        return movieSortLabels;
    }

    public static String[] getSeriesSortLabels() {
        return seriesSortLabels;
    }

    public static VideoSortOption getMovieSortOption(int index) {
        // The index must be 0 to 4 for the five options; any other value makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return movieSortOptionsList.get(index);
    }

    public static VideoSortOption getSeriesSortOption(int index) {
        return seriesSortOptionsList.get(index);
    }

    public static void showMovieListSortDialog(AppCompatActivity activity, DialogInterface.OnClickListener onClickListener) {
        // The default of 0 selects DEFAULT_SORT when the intent lacks sort.index. A click gives
        // the listener the row index, for example 3 for Release Date - Latest First.
        final int sortIndex = activity.getIntent().getIntExtra("sort.index", 0);
        // The negative button only dismisses the dialog, and being cancelable lets back close it
        // too; neither path calls the listener.
        new MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.sortListLabel))
                .setCancelable(true)
                .setNegativeButton(activity.getString(R.string.cancelDownloadLabel2), (d, opt) -> d.dismiss())
                .setSingleChoiceItems(VideoSortingUtility.getMovieSortLabels(), sortIndex, onClickListener)
                .create()
                .show();
    }

    public static void showSeriesListSortDialog(AppCompatActivity activity, DialogInterface.OnClickListener onClickListener) {
        // Same as the movie dialog but over the series labels, whose indexes map through
        // getSeriesSortOption.
        final int sortIndex = activity.getIntent().getIntExtra("sort.index", 0);
        new MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.sortListLabel))
                .setCancelable(true)
                .setNegativeButton(activity.getString(R.string.cancelDownloadLabel2), (d, opt) -> d.dismiss())
                .setSingleChoiceItems(VideoSortingUtility.getSeriesSortLabels(), sortIndex, onClickListener)
                .create()
                .show();
    }
}
