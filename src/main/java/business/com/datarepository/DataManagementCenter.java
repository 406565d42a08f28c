/*
 * Gives views one entry point to data backends: HttpManage for net and SPHelper for sp. getData
 * records an analytics event, builds a new context for the requested type, attaches the view and
 * delegates. It keeps only that latest context, so detachView reaches only the context of the most
 * recent getData call. put and get each build a fresh context and attach no view.
 */
package business.com.datarepository;

import androidx.annotation.NonNull;

import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.http.HttpManage;
import business.com.datarepository.sphelper.SPHelper;
import business.com.datarepository.um.UMManage;

import com.zg.common.CommonApp;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class DataManagementCenter {
    private DataManagementContext dataManagementContext = null;
    private final IBaseView iBaseView;

    public DataManagementCenter(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    @NonNull
    private DataManagementContext createDataManagementContext(DataType dataType) {
        DataManagementContext context = null;
        switch (dataType) {
            case net:
                context = new DataManagementContext(new HttpManage());
                break;
            case sp:
                context = new DataManagementContext(new SPHelper());
                break;
        }

        return context;
    }


    public <O> Disposable getData(Observable<O> observable, DataType dataType, int tag, boolean showMsg) {
        HashMap<String, String> map = new HashMap<>();
        map.put("network", "1000");
        // Every getData call logs this event with network=1000, whatever backend is chosen.
        UMManage.umEvent(CommonApp.getApp(), "basicComponentID", map);
        // Each call replaces the stored context, so earlier contexts are no longer reachable by
        // detachView.
        dataManagementContext = createDataManagementContext(dataType);
        dataManagementContext.attachView(iBaseView);
        return dataManagementContext.getData(observable, tag, showMsg);
    }

    public <O> void getNetData(Observable<O> observable, int tag) {
        // A network request that shows messages, using the given tag.
        getData(observable, DataType.net, tag, true);
    }

    public void put(DataType dataType, String key, Object o) {
        DataManagementContext context = createDataManagementContext(dataType);
        context.put(key, o);
    }

    public Object get(DataType dataType, String key, Object o) {
        DataManagementContext context = createDataManagementContext(dataType);
        return context.get(key, o);
    }

    public void detachView() {
        // Does nothing if getData has never been called.
        if (dataManagementContext != null) {
            dataManagementContext.detachView();
        }
    }
}
