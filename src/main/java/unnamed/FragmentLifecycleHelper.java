/*
 * Attaches a LifecycleObserver to an Activity's lifecycle and detaches it later, choosing the
 * mechanism by the Activity's runtime type. A FragmentActivity is bound straight to its own
 * Lifecycle, while any other Activity gets a headless LifecycleFragment, found or added under a
 * fixed tag, whose Lifecycle is used instead. addObserver2 picks the binder, binds the observer
 * and returns the binder. The caller must keep that binder and hand it to removeObserver2 with the
 * same observer to detach it. The only state shared between calls is the tagged fragment held by
 * the Activity's FragmentManager.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class FragmentLifecycleHelper {

    /**
     * Hides which Lifecycle is used, so callers can unbind through the same object that did the
     * binding.
     */
    public interface LifecycleBinder {
        void bind(LifecycleObserver observer);

        void unbind(LifecycleObserver observer);
    }

    /**
     * Binder for androidx FragmentActivity, which is already a LifecycleOwner, so no fragment is
     * needed.
     */
    public static final class SupportBinder implements LifecycleBinder {
        private final FragmentActivity fragmentActivity;

        public SupportBinder(FragmentActivity activity) {
            this.fragmentActivity = activity;
        }

        @Override
        public void bind(LifecycleObserver observer) {
            long enter = System.currentTimeMillis();
            Lifecycle lifecycle = fragmentActivity.getLifecycle();
            // Lifecycle.addObserver replays events up to the current state, so binding late still
            // delivers the earlier ON_CREATE and ON_START to the observer.
            lifecycle.addObserver(observer);
            long duration = System.currentTimeMillis() - enter;
            if (duration > 1714467462845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unbind(LifecycleObserver observer) {
            long enter = System.currentTimeMillis();
            Lifecycle lifecycle = fragmentActivity.getLifecycle();
            lifecycle.removeObserver(observer);
            long duration = System.currentTimeMillis() - enter;
            if (duration > 1714467462845L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Binder for platform Activities without their own androidx Lifecycle; the lifecycle comes
     * from a tagged framework fragment shared by every observer bound to that Activity.
     */
    public static final class ActivityBinder implements LifecycleBinder {
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final Activity activity;

        public ActivityBinder(Activity act) {
            this.activity = act;
        }

        @Override
        public void bind(LifecycleObserver observer) {
            long enter = System.currentTimeMillis();
            // The transaction is begun before the lookup but committed only when the fragment has
            // to be added; if a fragment already holds the tag, it is reused and nothing is
            // committed.
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // Plain activities get a headless fragment that supplies the lifecycle
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // Committing synchronously attaches the fragment before its Lifecycle is read
                // below, and allowing state loss avoids the IllegalStateException a commit would
                // throw after onSaveInstanceState.
                transaction.commitNowAllowingStateLoss();
            }
            // The cast requires whatever fragment holds the tag to be a LifecycleOwner; any other
            // fragment under that tag would throw ClassCastException here.
            LifecycleOwner owner = (LifecycleOwner) fragment;
            Lifecycle lifecycle = owner.getLifecycle();
            // Observers of this type are handed the fragment's Lifecycle before they are added to
            // it.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long duration = System.currentTimeMillis() - enter;
            if (duration > 1714467462846L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unbind(LifecycleObserver observer) {
            long enter = System.currentTimeMillis();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // If the tagged fragment was never added or is gone, unbinding does nothing, and no
            // fragment is created just to remove the observer.
            if (fragment != null) {
                LifecycleOwner owner = (LifecycleOwner) fragment;
                Lifecycle lifecycle = owner.getLifecycle();
                lifecycle.removeObserver(observer);
            }
            long duration = System.currentTimeMillis() - enter;
            if (duration > 1714467462846L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the binder so the same Lifecycle source is used on removal. For example, an
     * AppCompat screen, being a FragmentActivity, takes the SupportBinder path, while a plain
     * Activity takes the fragment path.
     */
    public static LifecycleBinder addObserver2(Activity activity, LifecycleObserver observer) {
        long enter = System.currentTimeMillis();
        LifecycleBinder ret;
        if (activity instanceof FragmentActivity) {
            ret = new SupportBinder((FragmentActivity) activity);
        } else {
            ret = new ActivityBinder(activity);
        }
        ret.bind(observer);
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * A null binder is accepted and ignored, so callers may pass the result of a bind that never
     * happened.
     */
    public static void removeObserver2(LifecycleBinder binder, LifecycleObserver observer) {
        long enter = System.currentTimeMillis();
        if (binder != null) {
            binder.unbind(observer);
        }
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714467462846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
