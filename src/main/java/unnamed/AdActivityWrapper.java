/*
 * Keeps one app-wide registry, fed by activity lifecycle callbacks, of page rules that map a page
 * key to substrings of an activity's local class name. When an activity is created, every key with
 * a substring found in its class name is recorded as matched, and removePageRule only drops rules
 * whose key has been matched this way. putRule replaces a rule and clears its matched mark, so it
 * must match again on a later creation. The registry also tracks whether a touch landed twice on
 * the same point, and remembers which tags each page key has already handled. Destroying an
 * activity clears the repeated-touch flag and its wrapped mark.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdActivityWrapper implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile AdActivityWrapper instance;

    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Local class names of activities whose decor view already holds a ProxyAdFrameLayout; checked
     * and filled by wrapActivity, emptied per name by unwrapActivity.
     */
    public HashSet<String> wrappedActivities = new HashSet<>();
    /**
     * Page keys with at least one rule substring found in a created activity's class name.
     */
    private HashSet<String> matchedPageKeys = new HashSet<>();
    /**
     * Page key to substrings tested with contains against an activity's local class name;
     * ConcurrentHashMap, so null keys or values throw on put.
     */
    private ConcurrentHashMap<String, ArrayList<String>> pageRules = new ConcurrentHashMap<>();

    /**
     * Page key to tag ids already seen, used by addTagIfAbsent.
     */
    private ConcurrentHashMap<String, HashSet<String>> pageTagSets = new ConcurrentHashMap<>();

    private float lastTouchX, lastTouchY;
    /**
     * Sticky flag: set by recordTouch, cleared only when an activity is destroyed.
     */
    private boolean repeatedTouch;

    private AdActivityWrapper() {
    }

    /**
     * Lazily builds the single instance with double-checked locking; the outer null test skips the
     * lock once it exists.
     */
    public static AdActivityWrapper getInstance() {
        // Each method here notes the start time and, on every exit path, prints the elapsed
        // milliseconds with a decoded suffix when they exceed the fixed threshold.
        long millis = System.currentTimeMillis();

        try {
            if (instance == null) {
                synchronized (AdActivityWrapper.class) {
                    if (instance == null) {
                        instance = new AdActivityWrapper();
                    }
                }
            }
        } catch (Throwable e) {
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1714467462900L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The timing runs before the throwable is rethrown, so callers still see the failure.
            throw e;
        }

        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity,
            @Nullable Bundle savedInstanceState) {
        long millis = System.currentTimeMillis();
        try {
            // Exceptions are swallowed so that a bad rule cannot break the platform's lifecycle
            // dispatch.
            matchActivityRules(activity);
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Started, resumed, paused, stopped and save-state callbacks do nothing beyond the timing
     * check.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long millis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long millis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long millis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long millis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity,
            @NonNull Bundle outState) {
        long millis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long millis = System.currentTimeMillis();
        try {
            // Exceptions are swallowed here as in onActivityCreated.
            unwrapActivity(activity);
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the activity only if some rule substring occurs in its local class name; the first hit
     * ends both loops, since any single match is enough.
     */
    private void wrapActivity(Activity activity) {
        long millis = System.currentTimeMillis();
        String activityName = activity.getLocalClassName();
        boolean hasMatched = false;
        for (ArrayList<String> values : pageRules.values()) {
            // A rule list may be null and is skipped rather than failing the scan.
            if (values == null) {
                continue;
            }
            for (String value : values) {
                //匹配中
                if (activity.getLocalClassName().contains(value)) {
                    hasMatched = true;
                    break;
                }
            }

            if (hasMatched) {
                break;
            }
        }
        // With no matching rule the view tree is left untouched and the name is not recorded.
        if (!hasMatched) {
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1714467462900L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // wrap each activity only once
        if (!wrappedActivities.contains(activityName)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup rootView = (ViewGroup) window.getDecorView();
                if (rootView != null) {

                    // create new parent for roots
                    FrameLayout newRoot = new ProxyAdFrameLayout(activity);

                    // move children
                    for (int i = rootView.getChildCount() - 1; i >= 0; i--) {
                        // Walking from the last index down means each removal leaves the indices
                        // still to be visited unchanged.
                        View child = rootView.getChildAt(i);
                        if (child != null) {
                            // A view must be removed from its old parent before addView, which
                            // throws if the child still has one.
                            rootView.removeView(child);
                            newRoot.addView(child);
                        }
                    }

                    // add back to window
                    rootView.addView(newRoot);
                }
            }
            // Recording the name stops a second pass from nesting another proxy layer around the
            // first.
            wrappedActivities.add(activityName);
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forgets the activity's wrapped mark so a new instance of the same class can be wrapped
     * again, and resets the repeated-touch flag.
     */
    private void unwrapActivity(Activity activity) {
        long millis = System.currentTimeMillis();
        String activityName = activity.getLocalClassName();
        repeatedTouch = false;
        wrappedActivities.remove(activityName);
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike wrapActivity this does not stop at the first hit: with rules {a: ["Main"], b:
     * ["Act"]} an activity named MainActivity marks both a and b.
     */
    private void matchActivityRules(Activity activity) {
        long millis = System.currentTimeMillis();
        for (Map.Entry<String, ArrayList<String>> pageRuleEntry : pageRules.entrySet()) {
            ArrayList<String> values = pageRuleEntry.getValue();
            if (values == null) {
                continue;
            }
            for (String value : values) {
                //匹配中
                if (activity.getLocalClassName().contains(value)) {
                    matchedPageKeys.add(pageRuleEntry.getKey());
                }
            }
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores each touch point and raises the flag when a point equals the previous one with both
     * coordinates nonzero; (10,20) then (10,20) sets it, but (0,5) twice does not.
     */
    public void recordTouch(float x, float y) {
        long millis = System.currentTimeMillis();
        if (lastTouchX == x && lastTouchY == y && x != 0 && y != 0) {
            repeatedTouch = true;
        }

        lastTouchX = x;
        lastTouchY = y;
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the sticky flag; it stays true across later distinct touches until an activity is
     * destroyed.
     */
    public boolean isRepeatedTouch() {
        long millis = System.currentTimeMillis();
        boolean result = repeatedTouch;
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes a rule only when its key has been matched, returning true then; an unmatched key
     * returns false and keeps its rule, and any exception also returns true.
     */
    public boolean removePageRule(String pageKey) {
        long millis = System.currentTimeMillis();
        try {
            if (matchedPageKeys.contains(pageKey)) {
                matchedPageKeys.remove(pageKey);
                pageRules.remove(pageKey);
                long cost = System.currentTimeMillis() - millis;
                if (cost > 1714467462900L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1714467462900L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * A null key or rule makes the ConcurrentHashMap put throw, which is swallowed, so nothing is
     * stored.
     */
    public void putRule(String pageKey, ArrayList<String> pageRule) {
        long millis = System.currentTimeMillis();
        try {
            // Clearing the matched mark first means a replaced rule cannot be removed until a
            // created activity matches it again.
            matchedPageKeys.remove(pageKey);
            pageRules.put(pageKey, pageRule);
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ttId 本身属于一种kv模式，若kv已处理，则返回 true,否则 返回false
     */
    public boolean addTagIfAbsent(String pageKey, String ttId) {
        // First sight of a tag stores it and returns false; a repeat returns true, so ("home","a")
        // gives false, then true, while ("home","b") then gives false.
        long millis = System.currentTimeMillis();
        // Empty or null tags are never stored and always report false.
        if (TextUtils.isEmpty(ttId)) {
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1714467462900L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            HashSet<String> tagSet = pageTagSets.get(pageKey);
            // A new page key gets a fresh set holding this tag and falls through to return false.
            if (tagSet == null) {
                tagSet = new HashSet<>();
                tagSet.add(ttId);
                pageTagSets.put(pageKey, tagSet);
            } else {
                // HashSet.add returns false for a tag already present, which is the only route to
                // a true result.
                if (tagSet.add(ttId)) {
                    long cost = System.currentTimeMillis() - millis;
                    if (cost > 1714467462900L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    long cost = System.currentTimeMillis() - millis;
                    if (cost > 1714467462900L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a null page key rejected by ConcurrentHashMap.get, reports the
            // tag as not handled.
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1714467462900L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long cost = System.currentTimeMillis() - millis;
        if (cost > 1714467462900L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
