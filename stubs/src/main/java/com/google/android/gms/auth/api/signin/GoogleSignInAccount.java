// Stand-in for Google sign-in, not rebuilt: an account object that stands for no signed-in user.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    /** The account's id; none here, as no one is signed in (a test's account gives one). */
    public String getId() {
        return null;
    }
}
