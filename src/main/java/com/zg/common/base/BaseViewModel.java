/*
 * ViewModel base that exposes page status and screen metrics as LiveData, offers keyboard and
 * notification-settings helpers for views, and acts as an RxLifecycle provider. A BehaviorSubject
 * records lifecycle events. onCleared pushes DESTROY into it, and both bind methods build
 * transformers from that subject, so bound streams end with the ViewModel.
 */
package com.zg.common.base;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.OutsideLifecycleException;
import com.trello.rxlifecycle3.RxLifecycle;
import com.zg.common.CommonApp;
import com.zg.common.PageStatus;
import com.zg.common.util.ActivityUtils;
import com.zg.common.util.DeviceInfoUtils;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.KeyboardUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

public class BaseViewModel extends ViewModel implements LifecycleProvider<BaseViewModel.ViewModelEvent> {

    /**
     * Pairs the current page state with the response behind it, so observers get the state and its
     * data together.
     */
    public final MutableLiveData<Pair<PageStatus, BaseResponse>> pageStatusLd = new MutableLiveData<>();

    //界面关键信息，宽、高
    public final MutableLiveData<Integer> screenWidth = new MutableLiveData<>(DeviceInfoUtils.getScreenWidth());
    /**
     * Screen size, status bar height and notification permission are read once, when the ViewModel
     * is built; they stay the same unless set again.
     */
    public final MutableLiveData<Integer> screenHeight = new MutableLiveData<>(DeviceInfoUtils.getScreenHeight());
    public final MutableLiveData<Integer> statusBarHeightOb = new MutableLiveData<>(DeviceInfoUtils.getStatusBarHeight());
    public final MutableLiveData<Boolean> isNotificationEnable = new MutableLiveData<>(IntentActionUtils.isNotificationEnabled());

    /**
     * Finds the hosting activity from the view and does nothing if none is found.
     */
    public void hideKeyboard(View view) {
        Activity activity = ActivityUtils.getActivityByView(view);
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity);
        }
    }


    public void go2NotificationSetting() {
        IntentActionUtils.go2NotificationSetting(CommonApp.getApp());
    }

    /**
     * Hides the keyboard first so it is not left open over the settings screen, then opens
     * settings with the application context.
     */
    public void go2NotificationSetting(View view) {
        Activity activity = ActivityUtils.getActivityByView(view);
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity);
        }
        go2NotificationSetting();
    }


    /**
     * BehaviorSubject replays the latest event to new subscribers, so a binding made after
     * onCleared still sees DESTROY.
     */
    private final BehaviorSubject<ViewModelEvent> lifecycleSubject = BehaviorSubject.create();

    public enum ViewModelEvent {
        DESTROY
    }

    @Override
    protected void onCleared() {
        // Emitted before super.onCleared, so streams bound with bindUntilEvent(DESTROY) or
        // bindToLifecycle end when the ViewModel is cleared.
        lifecycleSubject.onNext(ViewModelEvent.DESTROY);
        super.onCleared();
    }

    @NonNull
    @Override
    public Observable<ViewModelEvent> lifecycle() {
        // hide() returns an Observable that cannot be cast back to the subject, so callers can
        // observe events but not emit them.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ViewModelEvent viewModelEvent) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, viewModelEvent);
    }

    /**
     * Maps the latest event to the event that should end a binding; DESTROY has no later event, so
     * binding at that point is refused with OutsideLifecycleException.
     */
    private static final Function<ViewModelEvent, ViewModelEvent> VIEW_MODEL_LIFECYCLE = lastEvent -> {
        switch (lastEvent) {
            case DESTROY:
                throw new OutsideLifecycleException("Cannot bind to ViewModel lifecycle when outside of it.");
            default:
                throw new UnsupportedOperationException("Binding to $lastEvent not yet implemented");
        }
    };

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, VIEW_MODEL_LIFECYCLE);
    }
}
