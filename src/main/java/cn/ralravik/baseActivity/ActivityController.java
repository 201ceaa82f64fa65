/*
 * Keeps a process-wide static list of activities and a single "current" activity, so code without
 * an activity reference can find the screen in front or close screens in bulk. The activity
 * lifecycle adds and removes the entries. Every method reads or writes this shared static state
 * directly, with no synchronization.
 */
package cn.ralravik.baseActivity;

import android.app.Activity;

import cn.ralravik.util.L;

import java.util.ArrayList;
import java.util.List;

/**
 * Static registry of the activities created so far, plus the one most recently created or resumed
 * until it is destroyed.
 * BaseActivity adds and removes its own entries.
 */
public class ActivityController {
    public static List<Activity> mActivityList = new ArrayList<Activity>();
    private static Activity mCurrentActivity;

    public static void addActivity(Activity activity) {
        mActivityList.add(activity);
        L.e("addActivity", activity.getClass().getName());

    }

    /**
     * Matches by exact runtime class, so a subclass of cls is not finished. Matches are collected
     * first and removed after the loop, because removing inside the index loop with its cached
     * size would shift entries and run past the end.
     */
    public static void finishActivity(Class cls) {
        List<Activity> deleteActivity = new ArrayList<Activity>();
        for (int i = 0, size = mActivityList.size(); i < size; i++) {
            if (null != mActivityList.get(i)
                    && mActivityList.get(i).getClass().equals(cls)) {
                mActivityList.get(i).finish();
                deleteActivity.add(mActivityList.get(i));
            }
        }
        mActivityList.removeAll(deleteActivity);
    }

    public static void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        L.e("removeActivity", activity.getClass().getName());

    }

    /**
     * A null argument throws on getClass(); removeCurrentActivity is the way to clear the slot.
     */
    public static void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
        L.e("setCurrentActivity", activity.getClass().getName());

    }

    public static Activity getCurrentActivity() {
        // Concatenating with an empty string logs "null" instead of throwing when no activity is
        // current.
        L.e("getCurrentActivity", mCurrentActivity + "");

        return mCurrentActivity;
    }

    public static void removeCurrentActivity() {
        L.e("removeCurrentActivity", mCurrentActivity + "");
        mCurrentActivity = null;
    }

    /**
     * Only requests finish(); this method itself removes nothing from the list.
     */
    public static void finishAll() {
        for (Activity activity : mActivityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        L.e("finishAll");

    }

    /**
     * 判断页面是否存在
     *
     * @param name
     * @return
     */
    public static boolean isExist(String name) {
        // Compares against the package-qualified name from getName(), so passing only the simple
        // class name does not match an activity declared in a package.
        for (Activity activity : mActivityList) {
            if (activity.getClass().getName().equals(name)) {
                return true;
            }
        }

        return false;
    }
}
