// Stand-in for androidx.lifecycle (lifecycle-viewmodel, an AAR).
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
