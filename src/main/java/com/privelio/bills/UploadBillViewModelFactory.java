/*
 * Builds UploadBillViewModel with the order detail handed in, since that view model has no
 * no-argument constructor. create ignores modelClass and casts the result to the requested type.
 */
package com.privelio.bills;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zg.basebiz.bean.order.OrderDetailBean;

public class UploadBillViewModelFactory implements ViewModelProvider.Factory {

    private final OrderDetailBean detailBean;

    public UploadBillViewModelFactory(OrderDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new UploadBillViewModel(detailBean);
    }
}
