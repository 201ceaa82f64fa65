// Stand-in for androidx.lifecycle (lifecycle-runtime, an AAR): moves each observer through the events between its state and the owner's.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    /**
     * Held strongly; the library holds the owner through a WeakReference.
     */
    private final LifecycleOwner mOwner;
    private final Map<LifecycleObserver, ObserverWithState> mObservers = new LinkedHashMap<>();
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        mOwner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (mObservers.containsKey(observer)) {
            return;
        }
        ObserverWithState o = new ObserverWithState(observer, mState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        mObservers.put(observer, o);
        o.syncTo(mState);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: mState = State.CREATED; break;
            case ON_START: case ON_PAUSE: mState = State.STARTED; break;
            case ON_RESUME: mState = State.RESUMED; break;
            case ON_DESTROY: mState = State.DESTROYED; break;
            // ON_ANY is ignored here, where the library throws IllegalArgumentException.
            default: return;
        }
        // Observers are synced oldest first in both directions; the library walks them newest
        // first when moving down.
        for (ObserverWithState o : new ArrayList<>(mObservers.values())) {
            if (mObservers.containsValue(o)) {
                o.syncTo(mState);
            }
        }
    }

    private class ObserverWithState {
        final LifecycleEventObserver mObserver;
        State mState;

        ObserverWithState(LifecycleObserver observer, State state) {
            mObserver = Lifecycling.lifecycleEventObserver(observer);
            mState = state;
        }

        void syncTo(State target) {
            while (mState.compareTo(target) < 0) {
                Event up = mState == State.INITIALIZED ? Event.ON_CREATE : mState == State.CREATED ? Event.ON_START : Event.ON_RESUME;
                mState = mState == State.INITIALIZED ? State.CREATED : mState == State.CREATED ? State.STARTED : State.RESUMED;
                mObserver.onStateChanged(mOwner, up);
            }
            while (mState.compareTo(target) > 0 && mState != State.INITIALIZED) {
                Event down = mState == State.RESUMED ? Event.ON_PAUSE : mState == State.STARTED ? Event.ON_STOP : Event.ON_DESTROY;
                mState = mState == State.RESUMED ? State.STARTED : mState == State.STARTED ? State.CREATED : State.DESTROYED;
                mObserver.onStateChanged(mOwner, down);
            }
        }
    }
}
