/*
 * Runs background tasks on a fixed pool of two threads and hands actions to the main thread. Both
 * static entry points share state created once: enqueue goes through the instance held by mDefault
 * to reach its executor, and runOnUIThread uses a Handler bound to the main looper.
 */
package com.zg.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static final Handler HANDLE = new Handler(Looper.getMainLooper());

    private static final Singleton<ThreadUtils> mDefault = new Singleton<ThreadUtils>() {
        @Override
        protected ThreadUtils create() {
            return new ThreadUtils();
        }
    };

    private final ExecutorService mIOExecutor;

    private ThreadUtils() {
        // At most two tasks run at a time; further tasks queue.
        mIOExecutor = Executors.newFixedThreadPool(2);
    }

    public static void enqueue(Runnable command) {
        mDefault.getInstance().mIOExecutor.execute(command);
    }

    public static void runOnUIThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on the main thread: runs synchronously, not posted.
            action.run();
        } else {
            HANDLE.post(action);
        }
    }
}
