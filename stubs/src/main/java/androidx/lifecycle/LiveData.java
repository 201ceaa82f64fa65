// Stand-in for androidx.lifecycle (lifecycle-livedata-core, an AAR): hands each value to its observers on the main looper while their owner is started.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Map<Observer<? super T>, ObserverWrapper> mObservers = new LinkedHashMap<>();
    private volatile Object mData = NOT_SET;
    private int mVersion = -1;
    private final Object mPendingLock = new Object();
    private Object mPendingData = NOT_SET;
    private final Runnable mPostValueRunnable = new Runnable() {
        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            Object value;
            synchronized (mPendingLock) {
                value = mPendingData;
                mPendingData = NOT_SET;
            }
            if (value != NOT_SET) {
                setValue((T) value);
            }
        }
    };

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Observing again with an observer already added is ignored here, even under another
        // owner, unlike the library, which throws IllegalArgumentException for a different owner;
        // no main-thread check is made either.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || mObservers.containsKey(observer)) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        mObservers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<? super T> observer) {
        // An observer already bound to an owner is silently kept here, unlike the library, which
        // throws IllegalArgumentException; this stub also skips the library's main-thread check.
        if (mObservers.containsKey(observer)) {
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(observer);
        mObservers.put(observer, wrapper);
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        ObserverWrapper removed = mObservers.remove(observer);
        if (removed != null) {
            removed.detach();
        }
    }

    public void removeObservers(LifecycleOwner owner) {
        for (Map.Entry<Observer<? super T>, ObserverWrapper> entry : new ArrayList<>(mObservers.entrySet())) {
            if (entry.getValue() instanceof LifecycleBoundObserver && ((LifecycleBoundObserver) entry.getValue()).mOwner == owner) {
                removeObserver(entry.getKey());
            }
        }
    }

    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        mVersion++;
        mData = value;
        for (ObserverWrapper w : new ArrayList<>(mObservers.values())) {
            w.considerNotify();
        }
    }

    protected void postValue(T value) {
        synchronized (mPendingLock) {
            mPendingData = value;
        }
        if (!MAIN.hasCallbacks(mPostValueRunnable)) {
            MAIN.post(mPostValueRunnable);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object data = mData;
        return data == NOT_SET ? null : (T) data;
    }

    private class ObserverWrapper {
        final Observer<? super T> mObserver;
        boolean mActive;
        int mLastVersion = -1;

        ObserverWrapper(Observer<? super T> observer) {
            mObserver = observer;
        }

        void activeStateChanged(boolean active) {
            mActive = active;
            if (active) {
                considerNotify();
            }
        }

        @SuppressWarnings("unchecked")
        void considerNotify() {
            if (mActive && mLastVersion < mVersion && mObservers.get(mObserver) == this) {
                mLastVersion = mVersion;
                mObserver.onChanged((T) mData);
            }
        }

        void detach() {
        }
    }

    private class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner mOwner;

        LifecycleBoundObserver(LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            mOwner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = mOwner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(mObserver);
                return;
            }
            activeStateChanged(state.isAtLeast(Lifecycle.State.STARTED));
        }

        @Override
        void detach() {
            mOwner.getLifecycle().removeObserver(this);
        }
    }
}
