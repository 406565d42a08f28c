/*
 * A view model whose four action methods each post a different string tag to viewClick, so one
 * observer can branch on which action fired by comparing the tag. goodsIndex holds an integer for
 * observers, and the loading and API callback methods have empty bodies.
 */
package com.rallezo.home;

import androidx.lifecycle.MutableLiveData;

import com.zg.basebiz.model.BaseDataViewModel;
import com.zg.common.base.BaseResponse;

public class HomeIndexViewModel extends BaseDataViewModel {

    final public MutableLiveData<Integer> goodsIndex = new MutableLiveData<>();

    final public MutableLiveData<Object> viewClick = new MutableLiveData<>();

    public void loadBannerData(){

    }

    public void dataSort() {
        viewClick.postValue("goods_sort");
    }

    public void startPoint() {
        viewClick.postValue("start_point");
    }

    public void endPoint() {
        viewClick.postValue("end_point");
    }

    public void myLine() {
        viewClick.postValue("my_line");
    }
    @Override
    public void showErrorMsg(int errorCode, String errorMsg, String showErrorMsgType) {

    }

    @Override
    public void apiSuccessResp(BaseResponse response, int backType) {

    }
}
