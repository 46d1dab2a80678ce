/*
 * Reads and writes Movie records in the default Realm, and builds unmanaged Movie objects from
 * Gson-parsed JSON maps. Each method opens its own Realm instance in try-with-resources and closes
 * it before returning, so objects handed back are first detached with copyFromRealm. JSON parsing
 * turns Gson's Double numbers into ints and day-month-year strings into epoch milliseconds. Query
 * methods filter by category in Realm, then by genre in memory, and shuffle the results. The
 * category-and-genre listing also interleaves ad placeholders into the list it returns.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.DirectDownload;
import com.pridetro.entities.Movie;
import com.pridetro.entities.MovieCategory;
import com.pridetro.entities.VideoFile;
import com.pridetro.entities.VideoSortOption;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MovieManager {
    /**
     * Used only to build the MovieCategoryManager that getMoviesForGenre consults; every other
     * method works only on the default Realm.
     */
    private Context ctx = null;

    /**
     * Row of the list built by getMoviesForCategoryAndGenre: a movie row carries its Movie, while
     * an ad row has viewType VIEW_TYPE_AD and leaves movie null.
     */
    public static class MoviesListModel{
        public static final int VIEW_TYPE_AD = 1;
        public static final int VIEW_TYPE_MOVIE = 2;
        public int viewType = MoviesListModel.VIEW_TYPE_MOVIE;
        public Movie movie = null;
    }

    /**
     * One category's group in getMoviesForGenre's result; movies is never empty there, because
     * empty groups are not added.
     */
    public static class MoviesForGenreModel{
        public int categoryID = 0;
        public List<Movie> movies = null;
    }

    public MovieManager(Context context) {
        ctx = context;
    }

    /**
     * Counts matching rows instead of loading one, so true means at least one Movie has this
     * movieID.
     */
    public boolean movieIDExists(int movieID){
        try(Realm realm = Realm.getDefaultInstance()) {
            long recCount = realm.where(Movie.class).equalTo("movieID", movieID).count();
            if(recCount > 0){
                return true;
            }

            return false;
        }
    }

    /**
     * All movies are written in one transaction, so if an insert throws, executeTransaction
     * cancels it and nothing from the list is committed.
     */
    public void saveMovieList(final List<Movie> moviesList){
        try(Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                for(Movie movie : moviesList){
                    r.insertOrUpdate(movie);
                }
            });

            LogUtil.d("Movies.MovieManager.saveMovieList", "Synchronized movie records");
        }
    }

    /**
     * Same single-transaction insertOrUpdate as saveMovieList; only the log tag differs.
     */
    public void updateMovieList(final List<Movie> movieList){
        try(Realm realm = Realm.getDefaultInstance()){
            realm.executeTransaction(r -> {
                for(Movie movie : movieList){
                    r.insertOrUpdate(movie);
                }
            });

            LogUtil.d("Movies.MovieManager.updateMovieList", "Synchronized movie records");
        }
    }

    public Movie getMovieFromID(int movieID){
        try(Realm realm = Realm.getDefaultInstance()) {
            Movie m = realm.where(Movie.class)
                    .equalTo("movieID", movieID)
                    .findFirst();
            // The result is copied because managed objects stop being usable once the try block
            // closes the Realm; null means no Movie has this ID.
            if(m != null){
                return realm.copyFromRealm(m);
            }

            return null;
        }
    }

    /**
     * Stores the image bytes on an existing Movie, and does nothing when no Movie has this ID.
     */
    public static void setMovieThumbnail(final int movieID, byte[] thumbnail){
        try(Realm r = Realm.getDefaultInstance()){
            RealmQuery<Movie> query = r.where(Movie.class).equalTo("movieID", movieID);
            if(query.count() == 0){
                return;
            }

            final Movie msToSet = query.findFirst();

            // The managed object found above may only be changed inside a write transaction, so
            // the setter runs in one on the same Realm.
            Realm.Transaction trans = realm -> msToSet.setMovieImage(thumbnail);
            r.executeTransaction(trans);
        }
    }

    /**
     * Builds a Movie with only ID, category, name, both dates, content rating, ranking and genres.
     * Gson stores JSON numbers as Double, hence the casts and intValue. A missing numeric key or
     * genres list raises NullPointerException. A date not matching dd-MM-yyyy makes parse throw
     * ParseException. Both surface through throws Throwable.
     */
    public static Movie createMovieStructureFromJSONNode(LinkedTreeMap<String, Object> mNode) throws Throwable {
        // SimpleDateFormat is not thread-safe, so a fresh one per call keeps concurrent parsing
        // apart; each date becomes epoch milliseconds at midnight in the default time zone.
        SimpleDateFormat dF = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        int movieID = ((Double) mNode.get("movieID")).intValue();
        String dateAdded = (String) mNode.get("addedDate");
        int categoryID = ((Double) mNode.get("categoryID")).intValue();
        String movieName = (String) mNode.get("movieName");
        String movieDate = (String) mNode.get("movieDate");
        int contentRank = ((Double) mNode.get("movieContentRating")).intValue();
        List<Double> genres = (List<Double>) mNode.get("genres");
        int ranking = ((Double) mNode.get("movieRanking")).intValue();

        Movie moviesToInsert = new Movie();
        moviesToInsert.setAddedDate(dF.parse(dateAdded).getTime());
        moviesToInsert.setCategoryID(categoryID);
        moviesToInsert.setMovieDate(dF.parse(movieDate).getTime());
        moviesToInsert.setMovieID(movieID);
        moviesToInsert.setMovieName(movieName);
        moviesToInsert.setMovieContentRating(contentRank);
        moviesToInsert.setRanking(ranking);

        RealmList<Integer> genreIDs = new RealmList<>();
        // Truncating cast, so a genre value of 12.0 becomes ID 12.
        for(double genre : genres){
            int genreID = (int) genre;
            genreIDs.add(genreID);
        }

        moviesToInsert.setGenres(genreIDs);

        return moviesToInsert;
    }

    /**
     * Builds the full Movie, adding plot, credits, IMDb fields, streaming URLs, likes, video path,
     * file variants and external links. Casting and date parsing follow the same rules as
     * createMovieStructureFromJSONNode. Absent string fields stay null, while any absent numeric
     * field, including streamType, likes or movieRuntime, fails with NullPointerException.
     */
    public static Movie createMovieFromJSONNode(LinkedTreeMap<String, Object> mNode) throws Throwable {
        SimpleDateFormat dF = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        int movieID = ((Double) mNode.get("movieID")).intValue();
        String dateAdded = (String) mNode.get("addedDate");
        int categoryID = ((Double) mNode.get("categoryID")).intValue();
        String movieName = (String) mNode.get("movieName");
        String moviePlot = (String) mNode.get("moviePlot");
        int movieRuntime = ((Double) mNode.get("movieRuntime")).intValue();
        String movieDate = (String) mNode.get("movieDate");
        String movieStarCast = (String) mNode.get("movieStarCast");
        String movieDirector = (String) mNode.get("movieDirector");
        String imdbLink = (String) mNode.get("imdbLink");
        String movieTags = (String) mNode.get("movieTags");
        String imdbRating = (String) mNode.get("imdbRating");
        String imdbVotes = (String) mNode.get("imdbVotes");
        String movieFranchise = (String) mNode.get("movieFranchise");
        String movieRecognition = (String) mNode.get("movieRecognition");
        int contentRank = ((Double) mNode.get("movieContentRating")).intValue();
        List<Double> genres = (List<Double>) mNode.get("genres");
        List<LinkedTreeMap<String, Object>> files = (List<LinkedTreeMap<String, Object>>) mNode.get("files");
        List<LinkedTreeMap<String, Object>> extLinks = (List<LinkedTreeMap<String, Object>>) mNode.get("extFileLinks");
        int streamType = ((Double) mNode.get("streamType")).intValue();
        String hlsURL = (String) mNode.get("hlsURL");
        String dashURL = (String) mNode.get("dashURL");
        String smoothStreamingURL = (String) mNode.get("smoothStreamingURL");
        int likes = ((Double) mNode.get("likes")).intValue();
        String videoPath = (String) mNode.get("videoPath");
        int ranking = ((Double) mNode.get("movieRanking")).intValue();

        // Stays null when files is missing or empty, so the Movie is then given null rather than
        // an empty list.
        RealmList<VideoFile> movieFiles = null;
        if(files != null && files.size() > 0){
            movieFiles = new RealmList<>();

            for(LinkedTreeMap<String, Object> file : files){
                String fName = (String) file.get("fileName");
                int videoWidth = ((Double) file.get("videoWidth")).intValue();
                int videoHeight = ((Double) file.get("videoHeight")).intValue();
                String videoCodec = (String) file.get("videoCodec");
                String audioCodec = (String) file.get("audioCodec");
                int bitRate = ((Double) file.get("bitRate")).intValue();
                // fileSize goes through longValue, so sizes above Integer.MAX_VALUE bytes, about
                // 2.1 GB, are kept intact.
                long fileSize = ((Double) file.get("fileSize")).longValue();

                VideoFile vFile = new VideoFile();
                vFile.setAudioCodec(audioCodec);
                vFile.setBitRate(bitRate);
                vFile.setFileName(fName);
                vFile.setVideoCodec(videoCodec);
                vFile.setVideoHeight(videoHeight);
                vFile.setVideoWidth(videoWidth);
                vFile.setFileSize(fileSize);

                movieFiles.add(vFile);
            }
        }

        // Each external link becomes a DirectDownload pairing the file name with the downloadLinks
        // string; as with files, null or empty input leaves this list null.
        RealmList<DirectDownload> movieLinks = null;
        if(extLinks != null && extLinks.size() > 0){
            movieLinks = new RealmList<>();

            for(LinkedTreeMap<String, Object> link : extLinks){
                String fName = (String) link.get("fileName");
                String fLink = (String) link.get("downloadLinks");

                DirectDownload ddl = new DirectDownload();
                ddl.setFileName(fName);
                ddl.setDirectDownloadLink(fLink);

                movieLinks.add(ddl);
            }
        }

        Movie moviesToInsert = new Movie();
        moviesToInsert.setAddedDate(dF.parse(dateAdded).getTime());
        moviesToInsert.setFiles(movieFiles);
        moviesToInsert.setDirectLinks(movieLinks);
        moviesToInsert.setCategoryID(categoryID);
        moviesToInsert.setImdbLink(imdbLink);
        moviesToInsert.setImdbRating(imdbRating);
        moviesToInsert.setImdbVotes(imdbVotes);
        moviesToInsert.setMovieDate(dF.parse(movieDate).getTime());
        moviesToInsert.setMovieDirector(movieDirector);
        moviesToInsert.setMovieFranchise(movieFranchise);
        moviesToInsert.setMovieID(movieID);
        moviesToInsert.setMovieName(movieName);
        moviesToInsert.setMoviePlot(moviePlot);
        moviesToInsert.setMovieRecognition(movieRecognition);
        moviesToInsert.setMovieRuntime(movieRuntime);
        moviesToInsert.setMovieStarCast(movieStarCast);
        moviesToInsert.setMovieTags(movieTags);
        moviesToInsert.setStreamingType(streamType);
        moviesToInsert.setHlsURL(hlsURL);
        moviesToInsert.setDashURL(dashURL);
        moviesToInsert.setSmoothStreamingURL(smoothStreamingURL);
        moviesToInsert.setLikes(likes);
        moviesToInsert.setMovieContentRating(contentRank);
        moviesToInsert.setVideoPath(videoPath);
        moviesToInsert.setRanking(ranking);

        RealmList<Integer> genreIDs = new RealmList<>();
        for(double genre : genres){
            int genreID = (int) genre;
            genreIDs.add(genreID);
        }

        moviesToInsert.setGenres(genreIDs);

        return moviesToInsert;
    }

    /**
     * Replaces the file list of a stored Movie, returning without writing when no Movie has this
     * ID. Being synchronized on the class, two calls cannot interleave their read-copy-write
     * steps.
     */
    public synchronized static void updateVideoFiles(RealmList<VideoFile> vFiles, int movieID){
        try(Realm r = Realm.getDefaultInstance()){
            RealmQuery<Movie> query = r.where(Movie.class).equalTo("movieID", movieID);
            if(query.count() == 0){
                return;
            }

            // Works on a detached copy and writes the whole object back with insertOrUpdate, so
            // the other fields are rewritten with the values read here.
            Movie vid = r.copyFromRealm(query.findFirst());
            vid.setFiles(vFiles);

            Realm.Transaction trans = r1 -> r1.insertOrUpdate(vid);
            r.executeTransaction(trans);
        }
    }

    /**
     * Returns the movies in a category that carry genreID, shuffled within partitions, with ad
     * rows interleaved. Returns null, not an empty list, when the category or the genre filter
     * yields nothing, so callers must check for null.
     */
    public List<MoviesListModel> getMoviesForCategoryAndGenre(int categoryID, int genreID, VideoSortOption... sortOptions){
        try(Realm r = Realm.getDefaultInstance()) {
            RealmQuery<Movie> query = r.where(Movie.class).equalTo("categoryID", categoryID);
            // Varargs called with no arguments arrive as an empty array, so the ranking sort below
            // applies only when null is passed explicitly; an empty array leaves the query
            // unsorted.
            if(sortOptions != null) {
                for (VideoSortOption op : sortOptions){
                    String coulmnToNatural = op.getSortField();
                    Sort sortVal = op.getSortOrder();

                    // Each option turns the current results back into a query, sorted by that
                    // option's field and order.
                    query = query.findAll().where().sort(coulmnToNatural, sortVal);
                }
            } else {
                query = query.sort("ranking", Sort.ASCENDING);
            }

            if(query.count() == 0){
                return null;
            }

            final List<Movie> movies = r.copyFromRealm(query.findAll());

            // Genres are filtered in memory on the detached copies, keeping the order produced by
            // the query.
            List<Movie> moviesToSet = getMoviesForGenreFromList(movies, genreID);

            int listCount = moviesToSet.size();
            if(listCount == 0){
                return null;
            }

            List<MoviesListModel> toReturn;

            List<Movie> shuffledList = new ArrayList<>(listCount);
            shuffledList.addAll(moviesToSet);

            List<Movie> toSet = new ArrayList<>();
            // Each list returned by MovieUtility.partition, sized by the SHUFFLE_PARTITION_SIZE
            // setting, is shuffled on its own, and the lists are appended in the order partition
            // returns them.
            List<List<Movie>> partitions = MovieUtility.partition(shuffledList, MovieUtility.getIntConfig("SHUFFLE_PARTITION_SIZE"));
            for(List<Movie> partition : partitions){
                Collections.shuffle(partition);

                toSet.addAll(partition);
            }

            toReturn = new ArrayList<>();
            //Insert an ad item after every fourth movie
            int i = 1;
            int elementIndex = 0;
            // i counts movies from 1, so for 10 movies ads follow the 4th and 8th, giving 12 rows;
            // for exactly 8 movies the list ends with an ad.
            while(elementIndex < listCount){
                Movie movie = toSet.get(elementIndex);
                MoviesListModel m = new MoviesListModel();
                m.viewType = MoviesListModel.VIEW_TYPE_MOVIE;
                m.movie = movie;
                toReturn.add(m);

                // Interleaving applies only when there are more than four movies; shorter lists
                // are handled after the loop.
                if(i > 1 && listCount > 4) {
                    if (i % 4 == 0) {
                        MoviesListModel am = new MoviesListModel();
                        am.viewType = MoviesListModel.VIEW_TYPE_AD;
                        toReturn.add(am);
                    }
                }

                i++;
                elementIndex++;
            }

            // Short lists get exactly one ad, at the end: 3 movies give movie, movie, movie, ad.
            if(listCount <= 4){
                MoviesListModel am = new MoviesListModel();
                am.viewType = MoviesListModel.VIEW_TYPE_AD;
                toReturn.add(am);
            }

            return toReturn;
        }
    }

    /**
     * Keeps the input order and returns an empty list when no movie lists genreID.
     */
    private List<Movie> getMoviesForGenreFromList(List<Movie> moviesList, int genreID){
        List<Movie> toReturn = new ArrayList<>();

        for(Movie m : moviesList){
            if(m.getGenres().contains(genreID)){
                toReturn.add(m);
            }
        }

        return  toReturn;
    }

    /**
     * Groups movies with genreID by category, one model per category with at least one match, in
     * the order getMovieCategories returns the categories. A count query first drops categories
     * with no movies at all. Each remaining category is queried with the optional case-insensitive
     * name substring and the sort options, then filtered by genre in memory. Returns an empty
     * list, never null, when nothing matches.
     */
    public List<MoviesForGenreModel> getMoviesForGenre(int genreID, String searchTxt, VideoSortOption... sortOptions){
        try(Realm r = Realm.getDefaultInstance()) {
            List<MoviesForGenreModel> toReturn = new ArrayList<>();

            MovieCategoryManager mcm = new MovieCategoryManager(ctx);
            List<MovieCategory> mCategories = mcm.getMovieCategories(null);
            List<Integer> catIDs = new ArrayList<>();
            for(MovieCategory c : mCategories){
                boolean hasContent = r.where(Movie.class).equalTo("categoryID", c.getCategoryID()).count() > 0;
                if(hasContent){
                    catIDs.add(c.getCategoryID());
                }
            }

            for (int cID : catIDs) {
                RealmQuery<Movie> query = r.where(Movie.class).equalTo("categoryID", cID);

                if (searchTxt != null && !searchTxt.trim().isEmpty()) {
                    query = query.contains("movieName", searchTxt, Case.INSENSITIVE);
                }

                if(sortOptions != null) {
                    for (VideoSortOption op : sortOptions) {
                        String coulumnToSort = op.getSortField();
                        Sort sortVal = op.getSortOrder();

                        query = query.findAll().where().sort(coulumnToSort, sortVal);
                    }
                }

                List<Movie> mList = r.copyFromRealm(query.findAll());

                List<Movie> gSpecificList = new ArrayList<>();
                for(Movie m : mList){
                    List<Integer> genres = m.getGenres();
                    if(genres.contains(genreID)){
                        gSpecificList.add(m);
                    }
                }

                if (gSpecificList.size() > 0) {
                    MoviesForGenreModel mf = new MoviesForGenreModel();
                    mf.categoryID = cID;

                    // Each group is returned in random order, after any sorting applied above.
                    Collections.shuffle(gSpecificList);
                    mf.movies = gSpecificList;

                    toReturn.add(mf);
                }
            }

            return toReturn;
        }
    }

    /**
     * Picks movies from m's category, excluding m itself, that share at least one genre with it,
     * then shuffles them. Returns an empty list when nothing matches, including when m has no
     * genres.
     */
    public List<Movie> getSimilarMovies(Movie m){
        try(Realm r = Realm.getDefaultInstance()) {
            List<Movie> toReturn = new ArrayList<>();

            List<Integer> genres = m.getGenres();
            RealmQuery<Movie> queryMovies = r.where(Movie.class).equalTo("categoryID", m.getCategoryID())
                    .notEqualTo("movieID", m.getMovieID()).sort("ranking", Sort.ASCENDING);
            if (queryMovies.count() == 0) {
                return toReturn;
            }

            List<Movie> mList = r.copyFromRealm(queryMovies.findAll());
            for (Movie mov : mList) {
                boolean matched = false;

                List<Integer> mGenres = mov.getGenres();
                for (int genre : genres) {
                    if (mGenres.contains(genre)) {
                        matched = true;
                        break;
                    }
                }

                if (matched) {
                    toReturn.add(mov);
                }
            }

            Collections.shuffle(toReturn);

            // With a limit of 6 and 10 matches, the first 6 shuffled movies come back as a subList
            // view of toReturn; a limit of 0 or less returns all matches.
            if (MovieUtility.getIntConfig("SIMILAR_VIDEOS_LIMIT") > 0) {
                if (toReturn.size() > MovieUtility.getIntConfig("SIMILAR_VIDEOS_LIMIT")) {
                    return toReturn.subList(0, MovieUtility.getIntConfig("SIMILAR_VIDEOS_LIMIT"));
                }
            }

            return toReturn;
        }
    }
}
