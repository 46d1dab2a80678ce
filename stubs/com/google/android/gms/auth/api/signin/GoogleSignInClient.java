// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) { this.options = options; }

    /** The account picker's intent; it names what the picker must return (see GoogleSignIn). */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage("com.google.android.gms")
                .putExtra("requestEmail", options.email).putExtra("requestProfile", options.profile);
    }

    /** No account is kept by the stand-in between sign-ins, so signing out has nothing to clear. */
    public Task<Void> signOut() { return new Task<Void>().complete(null, null); }
}
