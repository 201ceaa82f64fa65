// Stand-in for the Glide library: with() starts a request that loads a resource, file, uri or URL into an ImageView.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class Glide {

    private Glide() {
    }

    public static RequestBuilder with(Context context) {
        return new RequestBuilder(context);
    }

    public static RequestBuilder with(Fragment fragment) {
        return new RequestBuilder(fragment.getContext());
    }
}
