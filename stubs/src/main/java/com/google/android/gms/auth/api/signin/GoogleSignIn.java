// Stand-in for Google sign-in, not rebuilt: it answers that no account is signed in; only a test signs one in, by setting account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.fitness.FitnessOptions;

public final class GoogleSignIn {

    /** The signed-in account, which holds every permission it is asked for; none here. */
    private static GoogleSignInAccount account;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }

    /** An account for the options' scopes, which stands for no signed-in user. */
    public static GoogleSignInAccount getAccountForExtension(Context context, FitnessOptions options) {
        return new GoogleSignInAccount();
    }

    /** Only a signed-in account holds permissions. */
    public static boolean hasPermissions(GoogleSignInAccount account, FitnessOptions options) {
        return account != null;
    }
}
