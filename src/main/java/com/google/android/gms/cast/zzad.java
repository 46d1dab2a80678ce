/*
 * Handles completion of a task that stops the remote display. On success or failure it passes a
 * status message to access$5500. On failure it also reports a Status with code 2202 to the
 * callbacks held in zzby. In either case it then calls access$7300 with null.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzad implements OnCompleteListener<Void> {
    private final CastRemoteDisplayLocalService service;

    zzad(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        this.service = castRemoteDisplayLocalService;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            CastRemoteDisplayLocalService.access$5500(this.service, "remote display stopped");
        } else {
            CastRemoteDisplayLocalService.access$5500(this.service, "Unable to stop the remote display, result unsuccessful");
            // This check skips the error report when zzby holds no callbacks object.
            if (this.service.zzby.get() != null) {
                ((CastRemoteDisplayLocalService.Callbacks) this.service.zzby.get()).onRemoteDisplaySessionError(new Status(2202));
            }
        }
        // This runs after both branches, so access$7300 receives null whether the stop succeeded
        // or failed.
        CastRemoteDisplayLocalService.access$7300(this.service, null);
    }
}
