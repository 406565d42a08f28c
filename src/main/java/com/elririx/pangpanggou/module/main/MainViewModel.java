/*
 * Holds the home screen's shared state as LiveData for the views to observe: the bottom tab index,
 * the goods-source page's top tab and the unread message count. Requests go out tagged with a task
 * code, and apiSuccessResp dispatches each response by that code; any other code is passed on to
 * the superclass. checkGrabDetailData stores the id before sending its request, because the
 * success branch reads it back to open the detail page. onCleared detaches the model from both
 * request sources.
 */
package com.elririx.pangpanggou.module.main;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import business.com.datarepository.DataType;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.grab.GoodsSourceDetailResponse;
import com.zg.basebiz.bean.message.UnreadMessageDto;
import com.zg.basebiz.model.CommonInfoSecurityModel;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.ActivityUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.RouteConstant;
import com.zg.router.utils.SimpleRoute;

/**
 * 首页：底部tab切换、通用信息、未读消息数、跳转货源详情
 */
public class MainViewModel extends CommonInfoSecurityModel {

    /**
     * The callbacks switch on these codes, so the two must stay distinct.
     */
    private static final int TASK_UNREAD_MSG = 115;
    private static final int TASK_GRAB_DETAIL = 100;

    /**
     * 底部tab：0货源 1运单 2消息中心 3我的
     */
    public final MutableLiveData<Integer> mainTabIndexLd = new MutableLiveData<>();
    /**
     * 货源页顶部tab
     */
    public final MutableLiveData<Integer> homeTopTabIndexLd = new MutableLiveData<>();
    /**
     * 未读消息数
     */
    public final MutableLiveData<Integer> unReadMsgCount = new MutableLiveData<>(0);

    /**
     * The goods source opened once its detail has loaded.
     */
    private String grabDetailId;

    /**
     * Called with the clicked view, but only the index is published to observers of
     * mainTabIndexLd.
     */
    public void selectedTab(View view, int index) {
        mainTabIndexLd.setValue(index);
    }

    public void getUserUnreadMsg() {
        UserInfoRequest.getInstance().getUserUnreadMsg(TASK_UNREAD_MSG, this);
    }

    /**
     * 检查货源是否存在，存在则打开货源详情
     *
     * @param goodsSourceId 货源id
     */
    public void checkGrabDetailData(String goodsSourceId) {
        // A blank id sends no request and leaves grabDetailId unchanged.
        if (StringUtils.isBlankStrict(goodsSourceId)) {
            return;
        }
        // The success branch reads this field to open the page, so a second call made before the
        // first response arrives replaces it.
        grabDetailId = goodsSourceId;
        // The stored account goes out as mobilePhone, with an empty string as the default when
        // nothing is stored.
        String mobilePhone = (String) SharedPreferencesHelper.get("useraccount", "");
        dataManagementCenter.getData(Api.goodsSourceDetail(
                        new String[]{"goodsSourceId", "mobilePhone"},
                        new String[]{goodsSourceId, mobilePhone}),
                DataType.net, TASK_GRAB_DETAIL, true);
    }

    @Override
    public void apiSuccessResp(BaseResponse resp, int code) {
        switch (code) {
            case TASK_UNREAD_MSG:
                UnreadMessageDto unreadMessageDto = (UnreadMessageDto) resp;
                // postValue may be called from any thread; a count that cannot be parsed is posted
                // as 0.
                unReadMsgCount.postValue(StringUtils.parseInt(unreadMessageDto.totalUnreadNum, 0));
                break;
            case TASK_GRAB_DETAIL:
                GoodsSourceDetailResponse detailResponse = (GoodsSourceDetailResponse) resp;
                // A response without a detail means the source is gone, so a toast is shown and
                // nothing is opened.
                if (detailResponse.getGoodsSourceDetail() == null) {
                    ToastUtils.toast("该货源已失效");
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail page receives the id under the key biddingId.
                bundle.putString("biddingId", grabDetailId);
                SimpleRoute.start(ActivityUtils.getTopActivity(), RouteConstant.Grab_GrabDetailInfoActivity, bundle);
                break;
            default:
                // Codes not defined here are handled by the superclass.
                super.apiSuccessResp(resp, code);
                break;
        }
    }

    @Override
    public void showErrorMsg(int code, String errorCode, String errorMsg) {
        // Only detail failures are shown to the user; failures of the unread-count request produce
        // no toast here.
        if (code == TASK_GRAB_DETAIL) {
            ToastUtils.toast(errorMsg);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both request sources hold this model as their view, and detaching them stops callbacks
        // into a cleared model.
        UserInfoRequest.getInstance().detachView(this);
        dataManagementCenter.detachView();
    }
}
