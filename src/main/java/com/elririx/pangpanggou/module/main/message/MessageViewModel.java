/*
 * Pages through the message list ten rows at a time. refresh and loadMore set pageIndex and send
 * one request each, and the list response is merged into messageList. For the fragment, the model
 * then posts a copy of the list, an end-of-list flag, the unread total and a finish flag.
 * pageIndex is shared between request and response: its current value decides whether a response
 * replaces the list or is appended to it. Marking all messages read triggers a reload from page 1.
 */
package com.elririx.pangpanggou.module.main.message;

import androidx.lifecycle.MutableLiveData;

import business.com.datarepository.DataType;

import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.message.ApiMessageResponse;
import com.zg.basebiz.bean.message.MessageData;
import com.zg.basebiz.model.BaseDataViewModel;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息中心：消息列表（分页）、全部已读、未读数
 */
public class MessageViewModel extends BaseDataViewModel {

    /**
     * Task codes that apiSuccessResp and showErrorMsg switch on.
     */
    private static final int TASK_MSG_LIST = 1;
    private static final int TASK_TAG_ALL_READ = 2;
    /**
     * Sent as pageSize and also used to detect a short, final page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * 当前已加载的全部消息
     */
    public final MutableLiveData<List<MessageData>> msgListLd = new MutableLiveData<>();
    /**
     * 是否已加载完全部消息
     */
    public final MutableLiveData<Boolean> noMoreDataLd = new MutableLiveData<>(false);
    /**
     * 一次列表请求结束：true成功，false失败
     */
    public final MutableLiveData<Boolean> loadFinishOb = new MutableLiveData<>();
    /**
     * 未读消息数
     */
    public final MutableLiveData<Integer> unreadCountLd = new MutableLiveData<>();

    /**
     * The rows loaded across all pages so far; it is only changed in the list branch of
     * apiSuccessResp.
     */
    private final List<MessageData> messageList = new ArrayList<>();
    /**
     * Page numbers start at 1; page 1 is the one that clears the list.
     */
    private int pageIndex = 1;

    public void refresh() {
        pageIndex = 1;
        queryMsgList();
    }

    /**
     * The page is advanced before the request, and showErrorMsg steps it back if that page fails.
     */
    public void loadMore() {
        pageIndex++;
        queryMsgList();
    }

    /**
     * Adds the page fields to the user-id parameters, so every list request carries the current
     * pageIndex.
     */
    private void queryMsgList() {
        Map<String, Object> params = UserInfoRequest.getUserIdParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", PAGE_SIZE);
        dataManagementCenter.getData(Api.queryMsgList(params), DataType.net, TASK_MSG_LIST, true);
    }

    /**
     * 全部标为已读
     */
    public void tagAllMsgRead() {
        dataManagementCenter.getData(Api.tagAllMsgRead(UserInfoRequest.getUserIdParams()), DataType.net, TASK_TAG_ALL_READ, true);
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int taskId) {
        switch (taskId) {
            case TASK_MSG_LIST:
                ApiMessageResponse msgResponse = (ApiMessageResponse) response;
                // A page-1 response replaces everything, so a refresh drops the rows loaded
                // before.
                if (pageIndex == 1) {
                    messageList.clear();
                }
                if (msgResponse.appUserMsgDtoList != null) {
                    messageList.addAll(msgResponse.appUserMsgDtoList);
                }
                // A copy is posted, so the adapter never holds the list this model keeps changing.
                msgListLd.postValue(new ArrayList<>(messageList));
                // The list ends when the page is missing, short, or the total is reached. Example
                // with totalNum 25: pages of 10, 10 and 5 give sizes 10, 20 and 25, and the third
                // page ends the list by both tests.
                noMoreDataLd.postValue(msgResponse.appUserMsgDtoList == null
                        || msgResponse.appUserMsgDtoList.size() < PAGE_SIZE
                        || messageList.size() >= msgResponse.totalNum);
                // The cast narrows totalUnreadNum to int for the badge.
                unreadCountLd.postValue((int) msgResponse.totalUnreadNum);
                loadFinishOb.postValue(true);
                break;
            case TASK_TAG_ALL_READ:
                ToastUtils.toast("已全部标为已读");
                // Reloads from page 1 so that the rows show their new read state.
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorMsg(int taskId, String errorCode, String errorMsg) {
        // Example: loadMore moves 2 to 3 and page 3 fails, so pageIndex returns to 2 and the next
        // loadMore asks for page 3 again. On page 1 nothing is stepped back.
        if (taskId == TASK_MSG_LIST) {
            // 加载更多失败时回退页码，下次重新请求这一页
            if (pageIndex > 1) {
                pageIndex--;
            }
            loadFinishOb.postValue(false);
        }
        // Errors from both tasks are toasted, not only those from the list.
        ToastUtils.toast(errorMsg);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        dataManagementCenter.detachView();
    }
}
