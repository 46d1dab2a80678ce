/*
 * Shows the account-created layout for five seconds and then closes itself. The back button is
 * swallowed, so the screen cannot be dismissed early.
 */
package com.pridetro.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.pridetro.R;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.MovieUtility;

public class AccountCreatedScreen extends AppCompatActivity implements Runnable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_created_screen);
        initialize();
    }

    private void initialize() {
        if (MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logScreenView("AccountCreatedScreen");
        }
        // The activity is its own Runnable, so after 5000 ms run() calls finish on the thread that
        // created the Handler.
        new Handler().postDelayed(this, 5000L);
    }

    @Override
    public void run() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // dont do anything
    }

}
