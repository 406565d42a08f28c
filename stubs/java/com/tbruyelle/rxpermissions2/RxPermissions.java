// Stand-in for the RxPermissions library (not served by any registry): every request is granted on this machine.
package com.tbruyelle.rxpermissions2;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {

    public RxPermissions(FragmentActivity activity) {
    }

    public RxPermissions(Fragment fragment) {
    }

    /** Emits one value: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.just(true);
    }

    /** Emits one Permission standing for all the given permissions together. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.just(new Permission(TextUtils.join(", ", permissions), true, false));
    }
}
