/*
 * Sends a notification request for a message id the user enters. sendWeekReportNotification checks
 * the id bound in userMsgId, hides the keyboard and adds the id to the user-id parameters. It then
 * submits the request through the inherited dataManagementCenter under task id 100. A successful
 * response needs no handling, and any error is shown as a toast with the server's message.
 */
package com.elririx.pangpanggou.test;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.model.BaseDataViewModel;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.ActivityUtils;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.ToastUtils;

import java.util.Map;

public class TestViewModel extends BaseDataViewModel {

    private static final int NETWORK_TASK_ID_WR = 100;
    public final MutableLiveData<String> userMsgId = new MutableLiveData<>();

    public void sendWeekReportNotification(View view) {
        String msgId = userMsgId.getValue();
        // Both null and empty ids stop here with a toast, so no request goes out without an id.
        if (msgId == null || msgId.length() == 0) {
            ToastUtils.toast("userMsgId为必传");
            return;
        }
        Activity activity = ActivityUtils.getActivityByView(view);
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity);
        }
        Map<String, Object> params = UserInfoRequest.getUserIdParams();
        params.put("userMsgId", msgId);
        dataManagementCenter.getNetData(Api.debugSendNotification(params), NETWORK_TASK_ID_WR);
    }
    @Override
    public void apiSuccessResp(BaseResponse response, int taskId) {

    }

    @Override
    public void showErrorMsg(int errorType, String errorCode, String errorMsg) {
        ToastUtils.toast("推送出错---[" + errorMsg+"]");
    }
}
