/*
 * Carries out a pause, resume or cancel request for a single download, taken from the launching
 * Intent. The Intent holds boolean "pause", "resume" and "cancel" extras plus the "name" and "id"
 * strings. initialize checks the name and id, picks one action and shows a confirmation dialog
 * through MovieUtility.confirm. If the user agrees, the matching command goes to
 * MoviesVideoDownloadService through ExoPlayer's DownloadService helpers. Both dialog answers end
 * the activity.
 */
package com.pridetro.download;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pridetro.R;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesVideoDownloadService;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadService;

public class DownloadNotificationReceiverActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    private void initialize() {
        Intent callingIntent = getIntent();
        boolean requestForPause = callingIntent.getBooleanExtra("pause", false);
        boolean requestForResume = callingIntent.getBooleanExtra("resume", false);
        boolean requestForCancel = callingIntent.getBooleanExtra("cancel", false);
        String movieName = callingIntent.getStringExtra("name");
        String movieID = callingIntent.getStringExtra("id");
        // A missing or blank name or id shows a toast and finishes before any action is taken. The
        // id identifies the download in the service, and the name fills the confirmation message.
        if (movieName == null || movieName.trim().isEmpty()) {
            Toast.makeText(this, "Name data missing in data passed to DownloadNotificationReceiverActivity", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        if (movieID == null || movieID.trim().isEmpty()) {
            Toast.makeText(this, "ID data missing in data passed to DownloadNotificationReceiverActivity", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Only the first flag that is true is acted on, checked in the order pause, resume,
        // cancel. If none is set, no dialog is shown and finish is not called here.
        if (requestForPause) {
            onPauseDownload(movieID, movieName);
        } else if (requestForResume) {
            onResumeDownload(movieID, movieName);
        } else if (requestForCancel) {
            onCancelDownload(movieID, movieName);
        }
    }

    private void onPauseDownload(String id, String name) {
        // The first listener runs on agreement: it dismisses the dialog and sends the pause. The
        // second listener only dismisses and finishes, leaving the download as it is.
        MovieUtility.confirm(getString(R.string.confirmPauseDownloadLabel, name), getString(R.string.genericConfirmationLabel),
                DownloadNotificationReceiverActivity.this, (dialog, which) -> {
                    dialog.dismiss();
                    pauseDownload(id);
                }, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
    }

    /**
     * The last argument, false, sends the command without asking for the service to start in the
     * foreground; the activity closes straight after sending.
     */
    private void pauseDownload(String ID) {
        // A non-zero stop reason pauses the download
        DownloadService.sendSetStopReason(this, MoviesVideoDownloadService.class, ID, 100, false);
        finish();
    }

    private void onResumeDownload(String id, String name) {
        MovieUtility.confirm(getString(R.string.confirmResumeDownloadLabel, name), getString(R.string.genericConfirmationLabel),
                DownloadNotificationReceiverActivity.this, (dialog, which) -> {
                    dialog.dismiss();
                    resumeDownload(id);
                }, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
    }

    private void resumeDownload(String ID) {
        // Setting the stop reason back to STOP_REASON_NONE clears the earlier non-zero reason, so
        // the download manager may start the download again.
        DownloadService.sendSetStopReason(this, MoviesVideoDownloadService.class, ID, Download.STOP_REASON_NONE, false);
        finish();
    }

    private void onCancelDownload(String ID, String movieName) {
        MovieUtility.confirm(getString(R.string.confirmCancelDownloadLabel3, movieName), getString(R.string.genericConfirmationLabel),
                DownloadNotificationReceiverActivity.this, (dialog, which) -> {
                    dialog.dismiss();
                    cancelDownload(ID);
                }, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
    }

    private void cancelDownload(String movieID) {
        // Removing the download by id drops it from the download manager together with its
        // downloaded data, rather than only stopping it.
        DownloadService.sendRemoveDownload(this, MoviesVideoDownloadService.class, movieID, false);
        finish();
    }
}
