// Stand-in for androidx.recyclerview (an AAR): rows change without animation here, so there is nothing to turn off.
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
    }
}
