// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity: the base
// of the app's full-screen cast controller; here a plain AppCompatActivity.
package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

public class ExpandedControllerActivity extends AppCompatActivity {
}
