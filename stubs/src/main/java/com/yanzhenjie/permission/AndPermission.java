// Stand-in for the yanzhenjie AndPermission library: a runtime request answers through Android's own permission check.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

public final class AndPermission {

    private final Context mContext;

    private AndPermission(Context context) {
        mContext = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public Request runtime() {
        return new Request(mContext);
    }

    public static class Request {

        private final Context mContext;
        private String[] mPermissions = {};
        private Action<List<String>> mGranted;

        Request(Context context) {
            mContext = context;
        }

        public Request permission(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            mGranted = granted;
            return this;
        }

        /** The granted action runs when every permission asked for is held already. */
        public void start() {
            for (String permission : mPermissions) {
                if (mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    // A permission that is not yet held ends the request silently, with no system
                    // prompt and no denied action. The library asks the user instead.
                    return;
                }
            }
            if (mGranted != null) {
                mGranted.onAction(Arrays.asList(mPermissions));
            }
        }
    }
}
