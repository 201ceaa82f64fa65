/*
 * Static helpers for email checks, dp-to-pixel conversion, hiding the keyboard, network state and
 * bitmap downsampling.
 */
package cn.ralravik.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

public class Utils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    /**
     * True for an address such as name@mail.example.com.
     */
    public static boolean checkEmail(String email) {
        // Surrounding spaces are trimmed before matching; null gives false.
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static int dp2px(float dp) {
        // Uses the system display density; adding 0.5 before truncating rounds, so 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        // Same result as dp2px.
        return dp2px(dp);
    }

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and no active network both report false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The largest power of two that keeps the decoded image at least width x height.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        // 1 means no downsampling, which is also the result when the image is already smaller than
        // requested.
        int inSampleSize = 1;
        // outWidth and outHeight must already be filled, e.g. by a decode with inJustDecodeBounds;
        // 4000x3000 for 1000x1000 halves once to 2000x1500, a second halving would leave 750
        // height, so the result is 2.
        while (options.outWidth / (inSampleSize * 2) >= width && options.outHeight / (inSampleSize * 2) >= height) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
