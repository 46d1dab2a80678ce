/*
 * Defers a call into CastRemoteDisplayLocalService as a Runnable: it captures a service and its
 * notification settings, and running it passes both to the service's static access$6300 method.
 */
package com.google.android.gms.cast;

final class zzac implements Runnable {
    private final CastRemoteDisplayLocalService service;
    private final CastRemoteDisplayLocalService.NotificationSettings notificationSettings;

    zzac(CastRemoteDisplayLocalService castRemoteDisplayLocalService, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.service = castRemoteDisplayLocalService;
        this.notificationSettings = notificationSettings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$6300(this.service, this.notificationSettings);
    }
}
