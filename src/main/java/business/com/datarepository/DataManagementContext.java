/*
 * Wraps one IDatarepository backend, fixed when the object is built, and forwards every call to it
 * unchanged. The view must be attached before getData for results to reach it, and
 * DataManagementCenter follows that order.
 */
package business.com.datarepository;

import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.contract.IDatarepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class DataManagementContext {

    private IDatarepository iDatarepository;

    public DataManagementContext(IDatarepository iDatarepository) {
        this.iDatarepository = iDatarepository;
    }





    public <O> Disposable getData(Observable<O> observable, int tag, boolean isShowMsg) {
        return iDatarepository.getData(observable, tag, isShowMsg);
    }

    public void attachView(IBaseView iBaseView) {
        iDatarepository.attachView(iBaseView);
    }



    public void detachView() {
        iDatarepository.detachView();
    }

    public void put(String key, Object o) {
        iDatarepository.put(key, o);
    }

    public Object get(String key, Object o) {
        return iDatarepository.get(key, o);
    }
}
