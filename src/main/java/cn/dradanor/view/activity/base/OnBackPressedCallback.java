package cn.dradanor.view.activity.base;

/**
 * Registered with BaseActivity.addOnBackPressedCallback; returns true when it has handled the back
 * press, so the activity does not finish.
 */
public interface OnBackPressedCallback {
    boolean handleOnBackPressed();
}
