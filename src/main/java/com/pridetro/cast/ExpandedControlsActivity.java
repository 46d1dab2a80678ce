package com.pridetro.cast;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * The Cast expanded controller, opened by the detail screens after a cast load and by the Cast
 * media notification (CastOptionsProvider).
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {
}
