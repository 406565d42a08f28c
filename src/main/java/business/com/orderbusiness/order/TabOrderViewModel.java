/*
 * Holds LiveData state for an order tab screen, plus click handlers that either update that state
 * or navigate to other screens. filterDate toggles a date filter. Picking the id already stored
 * clears both values. Picking a new id stores it, and ids 10 and 11 also post "0" and "1".
 */
package business.com.orderbusiness.order;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zg.common.base.BaseViewModel;
import com.zg.common.util.ActivityUtils;
import com.zg.router.utils.SimpleRoute;

public class TabOrderViewModel extends BaseViewModel {

    public final MutableLiveData<Integer> dateTypeLd = new MutableLiveData<>(-1);
    public final MutableLiveData<String> dateTypeClickOb = new MutableLiveData<>("");
    public final MutableLiveData<Integer> pointClickId = new MutableLiveData<>(-1);
    public final MutableLiveData<Boolean>hideActionOb=new MutableLiveData<>(false);

    public static void go2Profile(View view) {
        SimpleRoute.go2Profile(view);
    }

    public void orderSearch(View view) {
        SimpleRoute.start(ActivityUtils.getActivityByView(view), "/orderModule/SearchOrderActivity");
    }

    /**
     * A null current value counts as -1. Example: with 10 stored, filterDate(10) posts -1 and "",
     * while filterDate(11) posts 11 and "1". postValue delivers later, so a second call before
     * delivery still compares against the old value.
     */
    public void filterDate(int id) {
        Integer current = dateTypeLd.getValue();
        if (id != (current == null ? -1 : current)) {
            dateTypeLd.postValue(id);
            if (id == 10) {
                dateTypeClickOb.postValue("0");
            } else if (id == 11) {
                dateTypeClickOb.postValue("1");
            }
        } else {
            dateTypeLd.postValue(-1);
            dateTypeClickOb.postValue("");
        }
    }

    /**
     * startPoint and endPoint both post only the clicked view's id, so observers can tell them
     * apart by that id alone.
     */
    public void startPoint(View view){
        pointClickId.postValue(view.getId());
    }

    public void endPoint(View view){
        pointClickId.postValue(view.getId());
    }
}
