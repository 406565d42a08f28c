/*
 * Backs the order tab's data bindings: view clicks either open other screens or post values into
 * public LiveData fields that observers read. filterDate switches a date filter on and off.
 */
package com.privelio.order;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zg.common.base.BaseViewModel;
import com.zg.common.util.ActivityUtils;
import com.zg.router.utils.SimpleRoute;

public class TabOrderViewModel extends BaseViewModel {

    /**
     * Holds the active date type. -1 means no filter, and filterDate compares new input against
     * this value.
     */
    public final MutableLiveData<Integer> dateTypeLd = new MutableLiveData<>(-1);
    public final MutableLiveData<String> dateTypeClickOb = new MutableLiveData<>("");
    public final MutableLiveData<Integer> pointClickId = new MutableLiveData<>(-1);
    public final MutableLiveData<Boolean> hideActionOb = new MutableLiveData<>(false);


    public static void go2Profile(View view) {
        SimpleRoute.go2Profile(view);
    }

    public void orderSearch(View view) {
        SimpleRoute.start(ActivityUtils.getActivityByView(view), "/orderModule/SearchOrderActivity");
    }

    // Selecting the current date type again clears the filter
    public void filterDate(int dateType) {
        Integer current = dateTypeLd.getValue();
        // Example: from -1, filterDate(10) posts 10 and "0", and a second filterDate(10) posts -1
        // and "". Values other than 10 or 11 change the type but leave dateTypeClickOb as it was.
        // postValue delivers later on the main thread, so two calls made before delivery both
        // compare against the older value.
        if (dateType != (current == null ? -1 : current)) {
            dateTypeLd.postValue(dateType);
            if (dateType == 10) {
                dateTypeClickOb.postValue("0");
            } else if (dateType == 11) {
                dateTypeClickOb.postValue("1");
            }
        } else {
            dateTypeLd.postValue(-1);
            dateTypeClickOb.postValue("");
        }
    }

    public void startPoint(View view){
        pointClickId.postValue(view.getId());
    }

    public void endPoint(View view){
        pointClickId.postValue(view.getId());
    }

}
