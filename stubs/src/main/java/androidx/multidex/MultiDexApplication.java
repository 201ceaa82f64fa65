// Stand-in for androidx.multidex (an AAR): the JVM loads every class itself, so this is a plain Application.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
