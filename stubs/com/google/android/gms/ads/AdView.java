// Stand-in for the Mobile Ads SDK's com.google.android.gms.ads.AdView: a plain, empty view (the app never loads an ad).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
}
