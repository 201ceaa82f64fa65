// Stand-in for androidx.fragment (an AAR): adds, shows, hides, replaces and removes fragments, puts their views into their containers and moves them with the host's state.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity mHost;
    private final Fragment mParent;
    private final List<Fragment> mAdded = new ArrayList<>();
    private final List<FragmentTransaction> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCurState = Fragment.INITIALIZING;
    private int mNextWho;
    private final Runnable mExecPending = new Runnable() {
        @Override
        public void run() {
            while (!mPending.isEmpty()) {
                execute(mPending.remove(0));
            }
        }
    };

    final LayoutInflater.Factory2 mLayoutFactory = new LayoutInflater.Factory2() {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            return "fragment".equals(name) ? onCreateFragmentView(parent, context, attrs) : null;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return null;
        }
    };

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    private FragmentActivity host() {
        return mParent != null ? mParent.mHost : mHost;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (mAdded.get(i).mFragmentId == id) {
                return mAdded.get(i);
            }
        }
        return null;
    }

    /** Saves a reference to an added fragment under key, as the fragment's own id. */
    public void putFragment(Bundle bundle, String key, Fragment fragment) {
        if (fragment.mFragmentManager != this) {
            throw new IllegalStateException("Fragment " + fragment + " is not currently in the FragmentManager");
        }
        bundle.putString(key, fragment.mWho);
    }

    Fragment findFragmentByWho(String who) {
        for (Fragment f : mAdded) {
            Fragment found = f.findFragmentByWho(who);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Queued at any time; the library throws once state has been saved or the host is destroyed,
     * unless state loss is allowed.
     */
    void enqueue(FragmentTransaction transaction) {
        mPending.add(transaction);
        if (!mHandler.hasCallbacks(mExecPending)) {
            mHandler.post(mExecPending);
        }
    }

    private void execute(FragmentTransaction transaction) {
        for (FragmentTransaction.Op op : transaction.mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(mAdded)) {
                        if (old.mContainerId == op.containerId && old != f) {
                            removeFragment(old);
                        }
                    }
                    // fall through
                case FragmentTransaction.OP_ADD:
                    if (f.mAdded) {
                        throw new IllegalStateException("Fragment already added: " + f);
                    }
                    f.mContainerId = f.mFragmentId = op.containerId;
                    // The tag is overwritten; the library throws when a fragment's tag or
                    // container id would change.
                    f.mTag = op.tag;
                    f.mAdded = true;
                    mAdded.add(f);
                    moveToState(f, mCurState);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    removeFragment(f);
                    break;
                case FragmentTransaction.OP_HIDE:
                case FragmentTransaction.OP_SHOW:
                    boolean hide = op.cmd == FragmentTransaction.OP_HIDE;
                    if (f.mHidden != hide) {
                        f.mHidden = hide;
                        if (f.mView != null) {
                            f.mView.setVisibility(hide ? View.GONE : View.VISIBLE);
                        }
                        f.onHiddenChanged(hide);
                    }
                    break;
            }
        }
    }

    private void removeFragment(Fragment f) {
        mAdded.remove(f);
        f.mAdded = false;
        moveToState(f, Fragment.INITIALIZING);
    }

    void dispatchState(int state) {
        mCurState = state;
        for (Fragment f : new ArrayList<>(mAdded)) {
            moveToState(f, state);
        }
    }

    void dispatchLowMemory() {
        for (Fragment f : new ArrayList<>(mAdded)) {
            f.performLowMemory();
        }
    }

    /** Makes the fragment that a layout's fragment tag names, and hands back its view. */
    View onCreateFragmentView(View parent, Context context, AttributeSet attrs) {
        // Each call makes a new fragment; the library checks for a unique id, tag or parent id,
        // reuses a fragment already there with that id or tag, and throws if the fragment makes no
        // view, none of which happens here.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag});
        String fname = attrs.getAttributeValue(null, "class");
        if (fname == null) {
            fname = a.getString(0);
        }
        int id = a.getResourceId(1, View.NO_ID);
        String tag = a.getString(2);
        a.recycle();
        Fragment f = Fragment.instantiate(context, fname, null);
        f.mFromLayout = true;
        f.mFragmentId = id;
        f.mContainerId = parent != null ? parent.getId() : 0;
        f.mTag = tag;
        f.mAdded = true;
        mAdded.add(f);
        moveToState(f, Math.max(mCurState, Fragment.CREATED));
        createView(f, null);
        if (f.mView.getId() == View.NO_ID) {
            f.mView.setId(id);
        }
        return f.mView;
    }

    private void createView(Fragment f, ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(host()).cloneInContext(host());
        inflater.setFactory2(f.getChildFragmentManager().mLayoutFactory);
        f.mViewLifecycleOwner = new Fragment.ViewLifecycleOwner();
        // Passes null saved state and inflates with a clone of the host's inflater, where the
        // library asks the fragment for its own LayoutInflater.
        f.mView = f.onCreateView(inflater, container, null);
        if (f.mView == null) {
            f.mViewLifecycleOwner = null;
        } else {
            if (container != null) {
                container.addView(f.mView);
            }
            if (f.mHidden) {
                f.mView.setVisibility(View.GONE);
            }
            f.onViewCreated(f.mView, null);
            f.viewLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.mContainerId == 0) {
            return null;
        }
        View container = mParent != null ? mParent.getView().findViewById(f.mContainerId) : host().findViewById(f.mContainerId);
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId) + " for fragment " + f);
        }
        return (ViewGroup) container;
    }

    private void moveToState(Fragment f, int state) {
        if (!f.mAdded) {
            state = Fragment.INITIALIZING;
        }
        while (f.mState < state) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = host();
                    f.mFragmentManager = this;
                    f.mParentFragment = mParent;
                    f.mWho = (mParent != null ? mParent.mWho + ":" : "android:fragment:") + mNextWho++;
                    f.onAttach(f.mHost);
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    if (f.mView == null && !f.mFromLayout) {
                        createView(f, findContainer(f));
                    }
                    f.performActivityCreated();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performStart();
                    break;
                case Fragment.STARTED:
                    f.performResume();
                    break;
            }
        }
        while (f.mState > state) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup && !f.mFromLayout) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    break;
                case Fragment.CREATED:
                    f.performDestroy();
                    f.onDetach();
                    f.mHost = null;
                    f.mFragmentManager = null;
                    break;
            }
        }
    }
}
