/*
 * Holds the upload form's state and sends it. LiveData fields hold the measuring type, tonnage,
 * price and the three photo lists, and the layout and adapters bind to them. submitClick checks
 * the input first. It then uploads each list's photos and, once all three lists have given their
 * joined paths, sends a single bill request with them. A successful response posts SUCCESS to
 * pageStatusLd, and an error only shows its message.
 */
package com.privelio.bills;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.MutableLiveData;

import business.com.datarepository.DataType;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.privelio.bean.UploadImageData;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.CarrierOrderDetailDto;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.bean.order.OrderDetailBean;
import com.zg.basebiz.model.BaseDataViewModel;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.common.PageStatus;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.ActivityUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadBillViewModel extends BaseDataViewModel {

    /**
     * 其他费用费率类型为1时为true
     */
    public boolean ticketForTransportationAndHoistingFee;

    /**
     * Stays empty when the bean or its carrier order is null, and is sent as is in the bill
     * request.
     */
    private String carrierOrderId = "";

    /**
     * Starts at 0, meaning nothing is picked yet; submitClick refuses any value that is not above
     * 0.
     */
    public final MutableLiveData<Integer> measuringTypeOb = new MutableLiveData<>(0);//1:过磅、2:抄码，3：理计
    public final MutableLiveData<CharSequence> inputTonOb = new MutableLiveData<>();//吨位
    public final MutableLiveData<CharSequence> inputPriceOb = new MutableLiveData<>();//报价
    public final MutableLiveData<Boolean> priceTypeOb = new MutableLiveData<>(false);

    public final MutableLiveData<List<UploadImageData>> signForBillImages = new MutableLiveData<>();//签收单
    public final MutableLiveData<List<UploadImageData>> stockOutImages = new MutableLiveData<>();//出库单
    public final MutableLiveData<List<UploadImageData>> paymentImages = new MutableLiveData<>();//付款凭证

    public UploadBillViewModel(OrderDetailBean bean) {
        if (null != bean) {
            CarrierOrderDetailDto carrierOrderDto = bean.getCarrierOrderDto();
            if (null != carrierOrderDto) {
                ticketForTransportationAndHoistingFee = StringUtils.parseInt(carrierOrderDto.getOtherChargesRateType()) == 1;
                carrierOrderId = carrierOrderDto.getCarrierOrderId();
            }
        }
        // One type-0 item, in a list of each LiveData's own: the photos picked are added to it.
        List<UploadImageData> data = new ArrayList<>();
        data.add(new UploadImageData(0));
        // postValue hands the value to the main thread later, so getValue still returns null right
        // after construction.
        signForBillImages.postValue(data);
        stockOutImages.postValue(new ArrayList<>(data));
        paymentImages.postValue(new ArrayList<>(data));
    }

    /**
     * Closes the activity that hosts the view; does nothing if no activity is found for it.
     */
    public final void cancelClick(View view) {
        Activity activity = ActivityUtils.getActivityByView(view);
        if (null != activity) {
            activity.finish();
        }
    }

    public final void submitClick() {
        Integer type = measuringTypeOb.getValue();
        // A null or 0 type skips every other check and only shows the "pick a measuring type"
        // toast.
        if (null != type && type > 0) {
            CharSequence ton = inputTonOb.getValue();
            // Tonnage is checked before price. The first check that fails shows its toast and
            // returns without sending anything.
            if (StringUtils.parseInt(ton) <= 0) {
                ToastUtils.toast("吨位必须大于0！");
            } else if (parsePrice(inputPriceOb.getValue()) <= 0) {
                ToastUtils.toast("报价必须大于0！");
            } else {
                ToastUtils.toast("计量方式:" + type + "\n" + "吨位：" + ton + "\n" + "报价:" + inputPriceOb.getValue(), 1);
                // The keys line up by index with the values array built in the zip below. A new
                // field needs the same index in both.
                String[] keys = {"userId", "carrierOrderId", "measuringType", "pickOutWeight", "orderUnitPrice", "signForBillImages", "stockOutImages", "paymentImages"};
                // zip waits for the joined paths of all three lists, so the bill request starts
                // only after every photo is uploaded. An error in any upload ends the chain before
                // the bill request.
                Observable<BaseResponse> upload = Observable.zip(paths(signForBillImages), paths(stockOutImages), paths(paymentImages), (sign, stockOut, payment) ->
                        new Object[]{SharedPreferencesHelper.getUserId(), carrierOrderId, type + "", ton + "", inputPriceOb.getValue() + "", sign, stockOut, payment})
                        .flatMap(values -> Api.getBillUpload(keys, values));
                dataManagementCenter.getData(upload, DataType.net, 1, true);
            }
        } else {
            ToastUtils.toast("请选择计量方式");
        }

    }

    /**
     * A null value becomes the string "null", which fails to parse and returns 0. Surrounding
     * spaces are trimmed, so " 8.5 " gives 8.5.
     */
    private static double parsePrice(CharSequence value) {
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Uploads the photos of one list one by one, as the other pages upload files; gives their
     * paths joined by ",".
     */
    private static Observable<String> paths(MutableLiveData<List<UploadImageData>> images) {
        // The filter drops the add slot. concatMap uploads one file at a time in list order, so
        // the joined paths follow the order of the photos on screen.
        return Observable.fromIterable(images.getValue()).filter(image -> image.getType() != 0)
                .concatMap(image -> Api.getFileUpload(new String[]{"userId", "fileName", "fileStream", "userAccount"},
                        new Object[]{SharedPreferencesHelper.getUserId(), new File(image.getUrl()).getName(),
                                FileByteToString.getFileString(image.getUrl()), SharedPreferencesHelper.get("useraccount", "")}))
                .map(FileBean::getFilepath).toList().map(list -> CollectionUtils.joinToString(list, ",")).toObservable();
    }

    /**
     * Maps the three radio buttons to 1, 2 and 3. Any other id leaves the current value unchanged.
     */
    public final RadioGroup.OnCheckedChangeListener measuringTypeListener = (group, checkedId) -> {
        VdsAgent.lambdaOnCheckedChangeRadioGroup(group, checkedId);
        if (R.id.rb_guo_bang == checkedId) {
            measuringTypeOb.setValue(1);
        } else if (R.id.rb_chao_ma == checkedId) {
            measuringTypeOb.setValue(2);
        } else if (R.id.rb_li_ji == checkedId) {
            measuringTypeOb.setValue(3);
        }
    };

    /**
     * The documents are in: the page reads SUCCESS from pageStatusLd and closes.
     */
    @Override
    public void apiSuccessResp(BaseResponse response, int taskId) {
        ToastUtils.toast("上传成功");
        pageStatusLd.setValue(new Pair<>(PageStatus.SUCCESS, response));
    }

    @Override
    public void showErrorMsg(int taskId, String errorCode, String errorMsg) {
        // Only shows the message, so the page stays open with its input for another try.
        ToastUtils.toast(errorMsg);
    }
}
