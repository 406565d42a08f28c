/*
 * Lets callers override only onSuccess: apiSuccessResp casts the response to T and forwards it,
 * and errors are ignored unless showErrorMsg is overridden.
 */
package business.com.datarepository.contract;

import com.zg.common.base.BaseResponse;

/**
 * Mvp 中的View层,负责UI显示,无任何逻辑处理.不含有onError()的简单IBaseView回调
 */
public abstract class SimpleIBaseCall<T extends BaseResponse> implements IBaseView {

    public abstract void onSuccess(T t, int taskId);

    @Override
    public void showErrorMsg(int taskId, String code, String errorMsg) {

    }

    @Override
    public final void apiSuccessResp(BaseResponse baseResponse, int taskId) {
        onSuccess((T) baseResponse, taskId);
    }

}
