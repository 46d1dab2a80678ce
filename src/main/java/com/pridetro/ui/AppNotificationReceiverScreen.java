/*
 * Has no layout of its own. It loads the stored AppNotification named by the "id" extra and acts
 * on its action. VIDEO_DETAIL opens a movie, episode or series screen, POPUP shows a message
 * through MovieUtility, URL opens the link with ACTION_VIEW, and any other action just closes the
 * screen. After a normal dispatch it cancels the system notification given by "notificationID" and
 * deletes the stored record. Any thrown error is logged and shown as a toast, and the screen
 * closes.
 */
package com.pridetro.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pridetro.entities.AppNotification;
import com.pridetro.managers.AppNotificationManager;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;

public class AppNotificationReceiverScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    private void initialize() {
        try {
            // A missing extra reads as 0. The exception thrown below is caught at the end and
            // shown as the toast "Missing notification id".
            int notificationID = getIntent().getIntExtra("id", 0);
            if (notificationID <= 0) {
                throw new RuntimeException("Missing notification id");
            }

            AppNotification notification = new AppNotificationManager(this)
                    .getAppNotificationFromID(notificationID);
            // These early returns skip cancelling and deleting, so a record with a blank action
            // stays stored.
            if (notification == null) {
                AnalyticsUtility.getInstance(this).logError(new Exception("notification is: " + notification));
                Toast.makeText(this, "Notification error", Toast.LENGTH_LONG).show();
                finish();
                overridePendingTransition(0, 0);
                return;
            }
            String notificationAction = notification.getNotificationAction();
            if (notificationAction == null || notificationAction.trim().isEmpty()) {
                AnalyticsUtility.getInstance(this).logError(new Exception("notificationAction is: " + notificationAction));
                Toast.makeText(this, "Notification error", Toast.LENGTH_LONG).show();
                finish();
                overridePendingTransition(0, 0);
                return;
            }

            // The value is trimmed before the case-insensitive match, so " url " is handled as
            // URL.
            notificationAction = notificationAction.trim();
            Intent intent = null;
            if (notificationAction.equalsIgnoreCase("VIDEO_DETAIL")) {
                int movieID = notification.getMovieID();
                int seriesID = notification.getSeriesID();
                int episodeID = notification.getEpisodeID();
                // A movie id wins over a series id, and for a series an episode id picks the
                // episode screen. If no id is positive, nothing opens and the activity finishes.
                if (movieID > 0) {
                    intent = new Intent(this, MovieDetailsScreen.class)
                            .putExtra("movie", movieID);
                    // Calling overridePendingTransition(0, 0) both before and after suppresses the
                    // animations for opening the target and for closing this screen.
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else if (seriesID > 0) {
                    if (episodeID > 0) {
                        intent = new Intent(this, EpisodeDetailsScreen.class)
                                .putExtra("series.episode", episodeID).putExtra("series", seriesID);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        intent = new Intent(this, SeriesDetailsScreen.class)
                                .putExtra("series", seriesID);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                } else {
                    finish();
                    overridePendingTransition(0, 0);
                }
            } else if (notificationAction.equalsIgnoreCase("POPUP")) {
                // Unlike the other branches, POPUP does not call finish, so this activity stays
                // open under the message.
                String title = notification.getNotificationTitle();
                String content = notification.getNotificationContent();
                MovieUtility.showAppNotification(content, title, this);
            } else if (notificationAction.equalsIgnoreCase("URL")) {
                String url = notification.getNotificationURL();
                if (url == null || url.trim().isEmpty()) {
                    AnalyticsUtility.getInstance(this).logError(new Exception("url is: " + url));
                    Toast.makeText(this, "Link not found", Toast.LENGTH_LONG).show();
                    finish();
                    overridePendingTransition(0, 0);
                    return;
                }

                // If no app can handle the URI, startActivity throws. The catch turns that into a
                // toast, and the record is not deleted.
                intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                overridePendingTransition(0, 0);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            } else {
                finish();
                overridePendingTransition(0, 0);
            }

            // This is the system notification's id, separate from the stored record's "id" extra;
            // 0 or a missing extra skips cancelling.
            int notificationIDToCancel = getIntent().getIntExtra("notificationID", 0);
            if (notificationIDToCancel > 0) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notificationIDToCancel);
            }

            // Delete the AppNotification record for processed notifications
            new AppNotificationManager(this).deleteAppNotification(notificationID);
        } catch (Throwable error) {
            LogUtil.e("Movies.AppNotificationReceiverScreen.initialize", error.getMessage(), error);
            String message = error.getMessage();
            // Falls back to toString when the message is null or blank. For example, an exception
            // with no message shows its class name.
            message = message == null || message.trim().isEmpty() ? error.toString() : message;
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            finish();
            overridePendingTransition(0, 0);
        }
    }

}
