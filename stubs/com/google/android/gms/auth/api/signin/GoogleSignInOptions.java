// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInOptions: what the sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * Asks for no profile here, unlike Google Sign-In's default, which includes the basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false);

    final boolean email, profile;

    private GoogleSignInOptions(boolean email, boolean profile) { this.email = email; this.profile = profile; }

    public static final class Builder {
        private boolean email, profile;

        public Builder(GoogleSignInOptions options) { email = options.email; profile = options.profile; }

        public Builder requestEmail() { email = true; return this; }

        public Builder requestProfile() { profile = true; return this; }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(email, profile); }
    }
}
