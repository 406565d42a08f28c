/*
 * A bottom dialog that loads one goods-source detail record and exposes its quote, remark and
 * address fields as LiveData for the bound layout. newDialog stores the id in the fragment
 * arguments, and dialogBusiness reads it back, attaches a GrabDetailModel to the binding and calls
 * loadDetail. The reply arrives in apiSuccessResp tagged with the backType passed to getData,
 * where it is split into the observable fields.
 */
package com.rallezo.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import business.com.datarepository.DataType;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.rallezo.R;
import business.com.rallezo.databinding.DialogGradDetailBinding;

import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.goods.GoodsSourceQuoteDetail;
import com.zg.basebiz.bean.grab.GoodsSourceDetail;
import com.zg.basebiz.bean.grab.GoodsSourceDetailResponse;
import com.zg.basebiz.event.EventGrabChange;
import com.zg.basebiz.model.BaseDataViewModel;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.BaseBottomDialog;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;

import java.util.ArrayList;

public class GrabDetailDialog extends BaseBottomDialog<DialogGradDetailBinding> {

    /**
     * The id goes into the arguments rather than a field, so it survives the system recreating the
     * fragment.
     */
    public static GrabDetailDialog newDialog(String goodsSourceDetailId) {
        GrabDetailDialog fragment = new GrabDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putString(GOODS_SOURCE_DETAIL_ID, goodsSourceDetailId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String GOODS_SOURCE_DETAIL_ID = "goods_source_detail_id";


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }


    @Override
    public int bindLayout() {
        return R.layout.dialog_grad_detail;
    }


    @Override
    protected void dialogBusiness(@NonNull View view) {
        Bundle bundle = getArguments();
        // Without arguments there is no id to load, so the dialog closes at once.
        if (bundle == null) {
            dismiss();
            return;
        }
        String goodsSourceDetailId = bundle.getString(GOODS_SOURCE_DETAIL_ID);

        // Scoping the model to this dialog keeps the same instance while the dialog lives,
        // including across configuration changes.
        GrabDetailModel mViewModel = new ViewModelProvider(this).get(GrabDetailModel.class);
        mBinding.setViewModel(mViewModel);

        mViewModel.loadDetail(goodsSourceDetailId);
    }

    public static class GrabDetailModel extends BaseDataViewModel {
        // 报价方式
        final public MutableLiveData<Boolean> priceTypeTotal = new MutableLiveData<>(false);
        final public MutableLiveData<String> priceOb = new MutableLiveData<>("");
        final public MutableLiveData<String> unitSingle = new MutableLiveData<>("元/吨");
        final public MutableLiveData<String> unitTotal = new MutableLiveData<>("元");
        final public MutableLiveData<String> quoteRemarksOb = new MutableLiveData<>("");

        // 商品信息
        final public MutableLiveData<String> orderRemarks = new MutableLiveData<>("");

        // 地址信息
        final public MutableLiveData<String> startAddressInfo = new MutableLiveData<>("");
        final public MutableLiveData<String> endAddressInfo = new MutableLiveData<>("");

        /**
         * Sends the id as goodsSourceId, together with the phone number saved under useraccount
         * (empty string if absent). The 100 is the backType that apiSuccessResp matches to handle
         * the reply.
         */
        public void loadDetail(String goodsSourceDetailId) {
            String mobilePhone = (String) SharedPreferencesHelper.get("useraccount", "");
            dataManagementCenter.getData(Api.goodsSourceDetail(
                            new String[]{"goodsSourceId", "mobilePhone"},
                            new String[]{goodsSourceDetailId, mobilePhone}),
                    DataType.net, 100, true);
        }

        @Override
        public void showErrorMsg(int errorCode, String errorMsg, String showErrorMsgType) {

        }

        @Override
        public void apiSuccessResp(BaseResponse response, int backType) {
            switch (backType) {
                // 报价
                case 67: {
                    ToastUtils.toast("报价成功");
                    EventBusUtils.post(new EventGrabChange(null));
                    break;
                }
                case 100: {
                    GoodsSourceDetailResponse result = (GoodsSourceDetailResponse) response;
                    // A missing response leaves all fields unchanged.
                    if (result == null) {
                        return;
                    }
                    // 报价部分
                    GoodsSourceQuoteDetail quoteDetail = result.getGoodsSourceQuoteDetail();
                    // If the quote part is missing, the quote fields keep their current values.
                    // priceTypeTotal becomes true only for quoteType "0", while "1" or null gives
                    // false. postValue may be called from any thread and delivers the value on the
                    // main thread.
                    if (quoteDetail != null) {
                        // 报货单价
                        priceOb.postValue(quoteDetail.getPrice());
                        // 报价备注
                        quoteRemarksOb.postValue(quoteDetail.getQuoteRemarks());
                        // 报货方式
                        priceTypeTotal.postValue("0".equals(quoteDetail.getQuoteType()));

                        // The first unit goes to unitTotal and the second, if any, to unitSingle.
                        // With a one-element list unitSingle keeps its initial value, and an empty
                        // or absent list changes neither.
                        ArrayList<String> quoteUnits = quoteDetail.getQuoteUnits();
                        if (CollectionUtils.isNotEmpty(quoteUnits)) {
                            unitTotal.postValue(quoteUnits.get(0));
                            if (quoteUnits.size() > 1) {
                                unitSingle.postValue(quoteUnits.get(1));
                            }
                        }
                    }
                    // 需求信息
                    GoodsSourceDetail goodsSourceDetail = result.getGoodsSourceDetail();
                    if (goodsSourceDetail != null) {
                        orderRemarks.postValue(goodsSourceDetail.getRemarks());
                        // 装货地址信息
                        String startWarehouseName = goodsSourceDetail.getStartWarehouseName();
                        // Joins point and detail with no separator, then appends the warehouse
                        // name on a new line only when isBlankStrict says it is not blank. For
                        // example, "A", "B" and "W" give "AB\nW", and a blank name gives "AB".
                        String startAddress = goodsSourceDetail.getStartPoint()
                                + goodsSourceDetail.getStartAddressDetail()
                                + (StringUtils.isBlankStrict(startWarehouseName) ? "" : "\n" + startWarehouseName);
                        startAddressInfo.postValue(startAddress);

                        // 卸货地址信息
                        String unloadWarehouseName = goodsSourceDetail.getUnloadWarehouseName();
                        // Built the same way as the start address, from the unload fields.
                        String unloadAddress = goodsSourceDetail.getUnloadPoint()
                                + goodsSourceDetail.getUnloadAddressDetail()
                                + (StringUtils.isBlankStrict(unloadWarehouseName) ? "" : "\n" + unloadWarehouseName);

                        endAddressInfo.postValue(unloadAddress);
                    }
                    break;
                }

            }
        }
    }

}
