/*
 * Pauses and resumes music around phone calls by handling phone-state broadcasts. onReceive keeps
 * only the PHONE_STATE action. It routes ringing or off-hook to onCallActive and idle to
 * onCallDisconnected. Both methods use peekService to reach a MusicPlaybackService that is already
 * bound, which neither starts nor binds it, and then act on its ExoPlayer. The static
 * musicPausedByCall flag links the two: it is set when a call interrupts playback and cleared on
 * each idle state.
 */
package com.pridetro.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.pridetro.music.MusicPlaybackService;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PhoneCallListener extends BroadcastReceiver {

    // Kept across receiver instances, since a new receiver may handle each broadcast.
    private static boolean musicPausedByCall = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.i("Movies.PhoneCallListener.onReceive", "Phone call listener invoked");

        String state, action = intent.getAction();
        // The action is trimmed and compared ignoring case; a missing or different action ends
        // handling here.
        if (action == null || (!action.trim().equalsIgnoreCase("android.intent.action.PHONE_STATE"))) {
            return;
        }

        state = intent.getStringExtra("state");
        if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING) ||
                state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            LogUtil.i("Movies.PhoneCallListener.onReceive", "Phone call active");
            this.onCallActive(context);
        } else if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {
            LogUtil.i("Movies.PhoneCallListener.onReceive", "Phone call idle");
            this.onCallDisconnected(context);
        }
    }

    private void onCallActive(Context context) {
        final Intent serviceIntent = new Intent(context, MusicPlaybackService.class);
        // Null means the service is not bound, so there is no player to pause.
        final IBinder binder = peekService(context, serviceIntent);
        if (binder == null) {
            return ;
        }

        final MusicPlaybackService playbackService = ((MusicPlaybackService.MusicPlaybackServiceBinder)binder).getService();
        final SimpleExoPlayer exoPlayer = playbackService.getPlayer();
        if (exoPlayer != null) {
            // For ringing then off-hook, ringing finds the player playing and sets the flag.
            // Off-hook then finds it paused but leaves the flag true, so music still resumes at
            // idle.
            if (exoPlayer.isPlaying()) {
                musicPausedByCall = true;
            }
            exoPlayer.pause();
            playbackService.updateMediaNotification();

            LogUtil.i("Movies.PhoneCallListener.onCallActive", "Music paused");
        }
    }

    private void onCallDisconnected(Context context) {
        // The flag is read and cleared before the service lookup, so an idle state with no bound
        // service still discards it.
        final boolean resume = musicPausedByCall;
        musicPausedByCall = false;
        final Intent serviceIntent = new Intent(context, MusicPlaybackService.class);
        final IBinder binder = peekService(context, serviceIntent);
        if (binder == null) {
            return ;
        }

        final MusicPlaybackService playbackService = ((MusicPlaybackService.MusicPlaybackServiceBinder)binder).getService();
        final SimpleExoPlayer exoPlayer = playbackService.getPlayer();
        if (exoPlayer != null && resume) {
            // Playback resumes only if music was playing when the call began.
            exoPlayer.play();
            playbackService.updateMediaNotification();

            LogUtil.i("Movies.PhoneCallListener.onCallDisconnected", "Music resumed");
        }
    }
}
