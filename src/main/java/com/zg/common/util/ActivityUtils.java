package com.zg.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * Description : activity util
 */
public class ActivityUtils {
    /**
     * Holds activities in creation order, so the last entry is the newest live one. It only fills
     * after init registers the callbacks.
     */
    final static List<Activity> sActivityList = new LinkedList<>();
    /**
     * Held weakly so a destroyed top activity can still be garbage-collected.
     */
    static WeakReference<Activity> sTopActivityWeakRef;

    private ActivityUtils() {
        throw new UnsupportedOperationException("严禁初始化创建");
    }

    private final static Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sActivityList.add(activity);
            setTopActivityWeakRef(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTopActivityWeakRef(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTopActivityWeakRef(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            sActivityList.remove(activity);
        }
    };

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     * @param app application
     */
    public static void init(@NonNull final Application app) {
        app.registerActivityLifecycleCallbacks(mCallbacks);
    }

    private static void setTopActivityWeakRef(Activity activity) {
        // The reference is only replaced when the activity changes, so repeated start and resume
        // of the same activity keep the existing one.
        if (sTopActivityWeakRef == null || !activity.equals(sTopActivityWeakRef.get())) {
            sTopActivityWeakRef = new WeakReference<>(activity);
        }
    }

    /**
     * Return the top activity.
     *
     * @return the top activity
     */
    @Nullable
    public static Activity getTopActivity() {
        Activity topActivity = null;
        if (sTopActivityWeakRef != null) {
            topActivity = sTopActivityWeakRef.get();
        }
        // Falls back to the newest created activity when the weak reference is unset or already
        // cleared.
        if (topActivity == null) {
            if (sActivityList.size() > 0) {
                topActivity = sActivityList.get(sActivityList.size() - 1);
            }
        }
        return topActivity;
    }

    /**
     * Return whether the activity exists.
     *
     * @param clz The activity class.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isActivityInStack(Class<? extends Activity> clz) {
        for (Activity activity : sActivityList) {
            // The class must match exactly; subclasses of clz do not count.
            if (activity.getClass() == clz) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finish all activities.
     */
    public static void finishAll() {
        // finish only asks each activity to close. Entries leave the list later, in
        // onActivityDestroyed.
        for (Activity activity : sActivityList) {
            activity.finish();
        }
    }

    /**
     * Finish the activities except cls.
     */
    public static void finishAllExcept(final Class<? extends Activity> cls) {
        for (Activity activity : sActivityList) {
            if (activity.getClass() == cls) {
                continue;
            }
            activity.finish();
        }
    }

    /**
     * Return the count of activities.
     *
     * @return the count of activities
     */
    public static int getStackSize() {
        return sActivityList.size();
    }

    /**
     * Return the activity by view.
     *
     * @param view The view.
     * @return the activity by view
     */
    public static Activity getActivityByView(@NonNull final View view) {
        return getActivityByContext(view.getContext());
    }

    /**
     * Return the activity by context.
     *
     * @param context The context.
     * @return the activity by context
     */
    public static Activity getActivityByContext(@NonNull final Context context) {
        Context tempContext = context;
        int infiniteLoopDetector = 0;
        // Unwraps ContextWrapper layers until an Activity turns up. It gives up after 50 levels,
        // so a chain that loops back on itself cannot spin forever. A context that is not a
        // wrapper gives null.
        while (tempContext instanceof ContextWrapper && (infiniteLoopDetector ++) < 50) {
            if (tempContext instanceof Activity) {
                return (Activity) tempContext;
            }
            tempContext = ((ContextWrapper) tempContext).getBaseContext();
        }
        return null;
    }
}
