// Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.initialization.InitializationStatus (no member is read).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
