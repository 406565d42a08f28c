/*
 * Callback a view implements to receive a response or an error, each tagged with its task id.
 */
package business.com.datarepository.contract;

import com.zg.common.base.BaseResponse;

/**
 * Mvp 中的View层,负责UI显示,无任何逻辑处理.基本上所有的 接口 都需要继承这个类.
 */
public interface IBaseView {

    void apiSuccessResp(BaseResponse baseResponse, int taskId);

    void showErrorMsg(int taskId, String errorCode, String errorMsg);

}
