/*
 * Shows a full-screen web ad with a countdown on its close button. It loads the interstitial URL
 * from MovieUtility into a WebView, sends http and https navigations to an outside viewer, and
 * decrements the button's numeric label once per second on the main thread. When the count reaches
 * zero, or the label cannot be parsed, tapping the button finishes the activity; the back button
 * does nothing throughout.
 */
package com.pridetro.ui.ads;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pridetro.R;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.google.android.material.textview.MaterialTextView;

public class CustomInterstitialAdsScreen extends AppCompatActivity implements Runnable {
    private Handler handler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_interstitial_ad_screen);
        initialize();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initialize() {
        // A main-looper handler makes every countdown tick run on the UI thread, where it can
        // change the button.
        handler = new Handler(Looper.getMainLooper());
        ((MaterialTextView) findViewById(R.id.closeAdButton)).bringToFront();
        WebView adsView                        = findViewById(R.id.adsView);
        WebSettings settings                   = adsView.getSettings();
        settings.setAllowContentAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        adsView.clearCache(true);
        adsView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                final String scheme = request.getUrl().getScheme();
                if (scheme == null) {
                    return false;
                }
                // Returning true after firing the view intent stops the WebView from loading http
                // and https links itself; a missing or any other scheme returns false and loads
                // inside the WebView.
                if (scheme.trim().toLowerCase().equalsIgnoreCase("http") || scheme.trim().toLowerCase().equalsIgnoreCase("https")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(request.getUrl());
                    adsView.getContext().startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        adsView.loadUrl(MovieUtility.getInterStitialAdURL(this));
        // The countdown starts from the number already in the button's label: a label of 5 shows
        // 4, 3, 2, 1 and 0 on successive ticks, and the sixth tick, at six seconds, shows the
        // close label and enables closing.
        handler.postDelayed(this, 1000);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so run is not called after the activity is destroyed.
        handler.removeCallbacks(this);
        super.onDestroy();
    }

    @Override
    public void run() {
        final MaterialTextView closeButton = findViewById(R.id.closeAdButton);
        try {
            int value = Integer.parseInt(closeButton.getText().toString().trim());
            if(value >= 1) {
                closeButton.setText(String.valueOf(value - 1));
                handler.postDelayed(this, 1000);
            } else {
                closeButton.setText(R.string.closeLabel);
                closeButton.setOnClickListener(v -> finish());
            }
        } catch (Throwable t) {
            if(MovieUtility.logAnalytics(this)) {
                AnalyticsUtility.getInstance(this).logError(t);
            }
            LogUtil.e("Movies.CustomInterstitialAdsScreen.run", t.getMessage(), t);
            closeButton.setOnClickListener(v -> finish());
        }
    }
}
