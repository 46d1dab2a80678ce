// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInAccount: the chosen account.
package com.google.android.gms.auth.api.signin;

/**
 * Unlike Google Sign-In's account, this holds no id, token or photo.
 */
public class GoogleSignInAccount {
    private final String email, givenName, familyName;

    GoogleSignInAccount(String email, String givenName, String familyName) {
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getEmail() { return email; }

    public String getGivenName() { return givenName; }

    public String getFamilyName() { return familyName; }
}
