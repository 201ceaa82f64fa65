// Stand-in for the xUtils library: Ext.init keeps the application that the library was started with.
package org.xutils;

import android.app.Application;

public final class x {

    private static Application app;

    private x() {
    }

    public static class Ext {

        public static void init(Application app) {
            x.app = app;
        }
    }
}
