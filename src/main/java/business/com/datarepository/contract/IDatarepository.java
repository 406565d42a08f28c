package business.com.datarepository.contract;

import com.zg.common.base.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Shared surface for the network and preference stores. Each subclass implements only its own
 * half; the other methods return null or do nothing.
 */
public abstract class IDatarepository extends LifeManage {

    /**
     * 网络请求方法
     *
     * @param taskId       请求任务对应的id
     * @param isShowDialog 网络请求时是否显示dialog
     * @return BaseResponse
     */
    public abstract BaseResponse getData(int taskId, boolean isShowDialog);

    /**
     * 网络请求方法
     *
     * @param observable
     * @param taskId
     * @param isShowDialog
     * @param <O>
     * @return
     */
    public abstract <O> Disposable getData(Observable<O> observable, int taskId, boolean isShowDialog);

    /**
     * 存储数据
     *
     * @param key   关键key
     * @param value 需要存储的数据
     */
    public abstract void put(String key, Object value);

    /**
     * 根据数据key.取出数据
     *
     * @param key          关键key
     * @param defaultValue 默认值
     */
    public abstract Object get(String key, Object defaultValue);

}
