/*
 * Lists banks so the caller can pick one. Each text change in the search box sends a bank-list
 * request with the trimmed text as "bankName", and the answer replaces mBankList, which the
 * adapter shows. The request goes through DataManagementCenter, whose answers come back to
 * apiSuccessResp or showErrorMsg keyed by REQUEST_BANK_LIST. A tap returns the bank's name and id
 * with RESULT_OK and closes the screen.
 */
package business.com.usercenter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.usercenter.R;
import business.com.usercenter.adapter.BankAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.my.BankInfoBean;
import com.zg.basebiz.bean.my.BankInfoFeed;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择开户银行: lists the banks (filtered by the typed name) and hands the tapped one back to the
 * caller as the "bankName" and "bankId" extras.
 */
@Route(path = "/myAccount/SearchBankcardActivity")
public class SearchBankcardActivity extends BaseActivity implements IBaseView {

    /**
     * The task id sent with each request is checked in both callbacks, so other answers are
     * ignored.
     */
    private static final int REQUEST_BANK_LIST = 1;
    private EditText edt_search;
    private EmptyLayout emptyLayout;
    private BankAdapter mBankAdapter;
    /**
     * The list is handed to the adapter and then changed only in place, so a click position
     * indexes it directly.
     */
    private final List<BankInfoBean> mBankList = new ArrayList<>();
    private DataManagementCenter dataManagementCenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_bankcard);
        mTitleBar.setTitle("选择开户银行");
        mTitleBar.setLeftClickListener(v -> {
            finish();
        });
        edt_search = (EditText) findViewById(R.id.edt_search);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        mBankAdapter = new BankAdapter(this, mBankList);
        recyclerView.setAdapter(mBankAdapter);
        mBankAdapter.setOnItemClickListener(position -> {
            BankInfoBean bank = mBankList.get(position);
            Intent intent = new Intent();
            intent.putExtra("bankName", bank.getBankName());
            intent.putExtra("bankId", bank.getBankId());
            setResult(RESULT_OK, intent);
            finish();
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box still sends a request, with an empty bankName value.
                loadData();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        // loadData needs both edt_search from initViews and this center, so a text change before
        // initData has run would find a null center.
        loadData();
    }

    private void loadData() {
        String[] keys = {"bankName"};
        String[] values = {edt_search.getText().toString().trim()};
        dataManagementCenter.getData(Api.getBankInfoList(keys, values), DataType.net, REQUEST_BANK_LIST, false);
    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int taskId) {
        if (taskId == REQUEST_BANK_LIST) {
            BankInfoFeed feed = (BankInfoFeed) baseResponse;
            // Clearing first means a null feed or an empty list leaves no stale banks behind and
            // shows the no-data state.
            mBankList.clear();
            if (feed != null && CollectionUtils.isNotEmpty(feed.getBankInfoModelList())) {
                mBankList.addAll(feed.getBankInfoModelList());
            }
            mBankAdapter.notifyDataSetChanged();
            emptyLayout.setErrorType(mBankList.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void showErrorMsg(int taskId, String errorCode, String errorMsg) {
        if (taskId == REQUEST_BANK_LIST) {
            ToastUtils.toast(errorMsg);
            // The list is left as it was, and only the overlay switches to the network-error
            // state.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The center is null when the activity ends before initData ran.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }
}
