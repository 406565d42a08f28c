/*
 * Lazily holds one instance per Singleton object, built by the subclass's create under a lock with
 * a second null check.
 */
package com.zg.common.util;

/**
 * Creates its instance on the first getInstance call.
 */
public abstract class Singleton<T> {

    /**
     * volatile, so a thread skipping the lock sees the fully set reference.
     */
    private volatile T mInstance;

    protected abstract T create();

    public final T getInstance() {
        if (mInstance == null) {
            synchronized (this) {
                if (mInstance == null) {
                    mInstance = create();
                }
            }
        }
        return mInstance;
    }
}
