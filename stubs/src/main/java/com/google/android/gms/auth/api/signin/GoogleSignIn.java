// Stand-in for Google sign-in, not rebuilt: it answers that no account is signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.fitness.FitnessOptions;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    /** An account for the options' scopes, which stands for no signed-in user. */
    public static GoogleSignInAccount getAccountForExtension(Context context, FitnessOptions options) {
        return new GoogleSignInAccount();
    }

    /** No account is signed in, so none holds any permission. */
    public static boolean hasPermissions(GoogleSignInAccount account, FitnessOptions options) {
        return false;
    }
}
