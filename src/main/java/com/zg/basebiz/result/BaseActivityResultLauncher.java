/*
 * Wraps an activity result launcher so that each launch carries its own callback. Registration
 * happens in the constructor, so an instance must be created while the caller can still register,
 * before it is started. Only the latest callback is kept, and it is cleared after one result, so a
 * result with no pending callback is dropped.
 */
package com.zg.basebiz.result;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

public class BaseActivityResultLauncher<I, O> {

    private final ActivityResultLauncher<I> launcher;

    private ActivityResultCallback<O> callback;

    public BaseActivityResultLauncher(ActivityResultCaller caller, ActivityResultContract<I, O> contract) {
        launcher = caller.registerForActivityResult(contract, result -> {
            if (callback != null) {
                callback.onActivityResult(result);
                callback = null;
            }
        });
    }

    public void launch(I input, @NonNull ActivityResultCallback<O> callback) {
        this.callback = callback;
        launcher.launch(input);
    }

}
