// Stand-in for the Glide library's disk cache choice: ALL keeps a downloaded file and reuses it, NONE fetches afresh.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL,
    NONE
}
