/*
 * Adapts the static SharedPreferencesHelper to the IDatarepository contract, so put and get go to
 * the shared-preferences file. Both getData overloads return null and unsubscribe does nothing,
 * because this store makes no requests.
 */
package business.com.datarepository.sphelper;

import business.com.datarepository.contract.IDatarepository;

import com.zg.common.base.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class SPHelper extends IDatarepository {

        @Override
        public void put(String key, Object value) {
            SharedPreferencesHelper.put(key, value);
        }

        @Override
        public Object get(String key, Object defaultValue) {
            // The class of defaultValue decides the type returned, as implemented in
            // SharedPreferencesHelper.attrGet.
            return SharedPreferencesHelper.get(key, defaultValue);
        }

        @Override
        public BaseResponse getData(int taskId, boolean isShowDialog) {
            return null;
        }

        @Override
        public <O> Disposable getData(Observable<O> observable, int taskId, boolean isShowDialog) {
            return null;
        }

        @Override
        public void unsubscribe() {

        }

}
