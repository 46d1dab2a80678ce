package com.pridetro.ui;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.MovieUtility;

/**
 * Opened from the drawer's help item. Shows the help page named by the HELP_URL configuration.
 */
public class HelpScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        if (MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logScreenView("HelpScreen");
        }
        webView.loadUrl(MovieUtility.getStringConfig("HELP_URL"));
    }
}
