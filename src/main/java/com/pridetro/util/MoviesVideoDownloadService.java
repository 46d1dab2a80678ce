/*
 * Runs ExoPlayer downloads in a foreground service and relays their progress and outcome to the
 * rest of the app. Whenever the base service asks for its foreground notification,
 * getForegroundNotification sends one local broadcast per active download, using the download's
 * request id as the action. It then builds one progress notification that averages the running
 * downloads, with pause or resume and cancel actions that open
 * DownloadNotificationReceiverActivity. As a DownloadManager listener, onDownloadChanged marks
 * finished downloads complete or removes failed ones through VideoDownloadManager, choosing movie,
 * episode or song by the request id's "MOV-", "EPI-" or "SONG-" prefix, and broadcasts any error.
 */
package com.pridetro.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pridetro.R;
import com.pridetro.download.DownloadNotificationReceiverActivity;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.managers.VideoDownloadManager;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.Util;

import java.util.List;
import java.util.Locale;

public class MoviesVideoDownloadService extends DownloadService implements DownloadManager.Listener {
    private static final String CHANNEL_ID = "movies_download_channel";
    private static final int JOB_ID = 1;
    private static final int FOREGROUND_NOTIFICATION_ID = 1;
    /**
     * Request code for the next action PendingIntent, starting one above the foreground
     * notification id and incremented per intent. Intents that differ only in extras count as the
     * same PendingIntent, so distinct codes stop FLAG_UPDATE_CURRENT from overwriting one
     * download's pause or cancel extras with another's.
     */
    private static int nextNotificationId = FOREGROUND_NOTIFICATION_ID + 1;

    private DownloadNotificationHelper notificationHelper = null;

    public MoviesVideoDownloadService() {
        // The arguments are the foreground notification id, the default refresh interval, the
        // channel id and the channel name resource; the trailing 0 gives the channel no
        // description resource.
        super(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID, R.string.exo_download_notification_channel_name, 0);
        nextNotificationId = FOREGROUND_NOTIFICATION_ID + 1;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A failure while setting up certificate trust is only printed, so the service still
        // starts and the notification helper is still created.
        try {
            MovieUtility.setupDefaultCertificateTrust(this);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        this.notificationHelper = new DownloadNotificationHelper(this, CHANNEL_ID);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        // Registers this service as a listener on the manager, which is how onDownloadChanged
        // receives completions and errors.
        DownloadManager dm = MovieUtility.defaultDownLoadManager(this);
        dm.addListener(this);
        return dm;
    }

    @Override
    protected Scheduler getScheduler() {
        // PlatformScheduler relies on the platform JobScheduler, available from API 21; on older
        // releases the base service gets no scheduler.
        return (Util.SDK_INT >= 21) ? new PlatformScheduler(this, JOB_ID) : null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {

        // Fire local broadcasts.

        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);

        for (Download dl : downloads) {

            // Completed and failed downloads are skipped, so their listeners stop receiving
            // progress once the download ends.
            if (dl.isTerminalState())
                continue;

            String id = dl.request.id;

            long totalBytes = dl.contentLength;
            long transferredBytes = dl.getBytesDownloaded();
            float percentDone = dl.getPercentDownloaded();
            long startTime = dl.startTimeMs;
            long updateTime = dl.updateTimeMs;
            int downloadState = dl.state;

            // ExoPlayer reports -1 when the percentage is unknown, typically because the content
            // length is not yet known; no broadcast is sent until it is.
            if (percentDone == -1)
                continue;

            // The action is the bare request id, so a screen follows one download by registering a
            // receiver for that id, for example "MOV-12".
            Intent intent = new Intent(id)
                    .putExtra("percent", percentDone)
                    .putExtra("downloaded", transferredBytes)
                    .putExtra("total", totalBytes)
                    .putExtra("starttime", startTime)
                    .putExtra("updatetime", updateTime)
                    .putExtra("downloadstate", downloadState);

            // A download being removed is flagged as cancelled so receivers can tell a user
            // cancellation from ordinary progress.
            if (dl.state == Download.STATE_REMOVING)
                intent = intent.putExtra("cancelled", true);

            lbm.sendBroadcast(intent);
        } // End of for-loop.

        // Show system notification for ongoing downloads.

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; this silent, non-vibrating "Movies"
        // channel is the one the builder below posts to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Movies", "Movies", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            channel.enableVibration(false);
            nm.createNotificationChannel(channel);
        }


        float totalDownloadPercent = 0;
        boolean noCompletionHint = true;
        int count = 0;
        boolean foundAny = false;
        boolean started = false;

        for (Download dl : downloads) {

            if (dl.state == Download.STATE_REMOVING)
                continue;

            // Only downloads that are actively downloading or restarting count toward the combined
            // progress; queued, stopped and finished ones are left out.
            if (dl.state != Download.STATE_RESTARTING && dl.state != Download.STATE_DOWNLOADING)
                continue;

            float percent = dl.getPercentDownloaded();

            if (percent != -1) {
                totalDownloadPercent += percent;
                noCompletionHint = false;
            }

            // Downloads with an unknown percentage still raise the count, so they pull the average
            // down: 60% plus one unknown gives 60 / 2 = 30%.
            count++;
            started |= dl.getBytesDownloaded() > 0;
            foundAny = true;
        }

        int combinedDownloadPercent = 0;
        boolean indeterminate = true;

        if (foundAny) {
            combinedDownloadPercent = (int) (totalDownloadPercent / count);
            // The bar is indeterminate when no counted download knows its percentage but at least
            // one has received bytes, and also when nothing was counted, where it stays at 0.
            indeterminate = noCompletionHint && started;
        }

        int priority = NotificationCompat.PRIORITY_MIN;
        String category = NotificationCompat.CATEGORY_PROGRESS;
        boolean ongoing = true;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Movies");
        builder.setSmallIcon(R.drawable.download_icon);
        builder.setCategory(category);
        builder.setPriority(priority);
        builder.setOngoing(ongoing);
        builder.setProgress(100, combinedDownloadPercent, indeterminate);
        builder.setContentTitle("Movies Download Progress");

        // Pause or resume, and cancel, for each ongoing download, confirmed by DownloadNotificationReceiverActivity.
        for (Download dl : downloads) {
            if (dl.isTerminalState() || dl.state == Download.STATE_REMOVING)
                continue;
            // A stopped download offers "resume" and any other ongoing one offers "pause"; every
            // ongoing download also gets a cancel action, so two buttons are added per download.
            String action = dl.state == Download.STATE_STOPPED ? "resume" : "pause";
            builder.addAction(0, getString(dl.state == Download.STATE_STOPPED ? R.string.resumeDownloadLabel : R.string.pauseDownloadLabel), actionIntent(dl, action));
            builder.addAction(0, getString(R.string.cancelDownloadLabel), actionIntent(dl, "cancel"));
        }

        return builder.build();
    }

    private PendingIntent actionIntent(Download dl, String action) {
        Intent intent = new Intent(this, DownloadNotificationReceiverActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(action, true).putExtra("id", dl.request.id).putExtra("name", titleOf(dl.request.id));
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : 0);
        // The post-increment hands each action intent its own request code.
        return PendingIntent.getActivity(this, nextNotificationId++, intent, flags);
    }

    // The movie's, episode's or song's name, from the number after "MOV-", "EPI-" or "SONG-".
    private String titleOf(String id) {
        // Parses the digits after the first hyphen, so "EPI-7" gives 7; any prefix other than
        // "MOV-" or "EPI-" is looked up as a song.
        int number = Integer.parseInt(id.substring(id.indexOf('-') + 1).trim());
        if (id.startsWith("MOV-")) return new MovieManager(this).getMovieFromID(number).getMovieName();
        if (id.startsWith("EPI-")) return new SeriesManager(this).getEpisodeByID(number).getEpisodeTitle();
        return new MusicManager(this).getMusicSongByID(number).getSongName();
    }

    @Override
    public void onDownloadChanged(DownloadManager manager, Download download, Exception e) {

        DownloadRequest req = download.request;
        String id = req.id;
        byte[] reqData = req.data;

        // On completion the request's data bytes are stored alongside the item's id; the prefix is
        // stripped before parsing, so "SONG-42" becomes 42.
        if (download.state == Download.STATE_COMPLETED) {
            if (id.trim().startsWith("MOV-")) {
                id = id.replace("MOV-", "");
                int movieID = Integer.parseInt(id.trim());

                new VideoDownloadManager(this).setMovieDownloadCompleted(movieID, reqData);
            } else if (id.trim().startsWith("EPI-")) {
                id = id.replace("EPI-", "");
                int episodeID = Integer.parseInt(id.trim());

                new VideoDownloadManager(this).setEpisodeDownloadCompleted(episodeID, reqData);
            }  else if (id.trim().startsWith("SONG-")) {
                id = id.replace("SONG-", "");
                int songID = Integer.parseInt(id.trim());

                new VideoDownloadManager(this).setSongDownloadCompleted(songID, reqData);
            } // End of if-else.
        }

        // Broadcast error if one was encountered.

        if (e != null) {

            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
            // The error is broadcast under "download-error-" plus the id, separate from the
            // progress action that uses the id alone.
            String errorTag = String.format(Locale.US, "download-error-%s", id);
            Intent intent = new Intent(errorTag)
                    .putExtra("error", e);

            // The failed item's stored download record is removed before listeners hear of the
            // error.
            if (id.trim().startsWith("MOV-")) {
                int movieID = Integer.parseInt(id.replace("MOV-", "").trim());
                new VideoDownloadManager(this).removeDownloadForMovie(movieID);
            } else if (id.trim().startsWith("EPI-")) {
                int episodeID = Integer.parseInt(id.replace("EPI-", "").trim());
                new VideoDownloadManager(this).removeDownloadForEpisode(episodeID);
            } else if (id.trim().startsWith("SONG-")) {
                int songID = Integer.parseInt(id.replace("SONG-", "").trim());
                new VideoDownloadManager(this).removeDownloadForSong(songID);
            } // End of if-else.

            lbm.sendBroadcast(intent);
        }
    }
}
