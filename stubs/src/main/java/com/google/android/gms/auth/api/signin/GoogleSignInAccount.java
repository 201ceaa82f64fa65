// Stand-in for Google sign-in, not rebuilt: an account object that stands for no signed-in user.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
