package cn.ralravik.util;

import android.app.Activity;
import android.content.Intent;

public class LanguageUtil {
    /**
     * Starts the app again from its launcher screen in a new task and closes this activity.
     */
    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
