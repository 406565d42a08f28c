package business.com.usercenter.ui.activity.withdrawer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import business.com.usercenter.R;

import com.zg.common.BaseActivity;

/**
 * 提现申请已提交: opened by MyWithdrawerActivity after a successful cash-out request, which has
 * already finished itself, so "完成" and Back both return to the screen before the form.
 */
public class MyWithdrawerSuccessActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_finish;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_withdrawer_success);
        mTitleBar.setTitle("提现");
        tv_finish = findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener(this);
    }

    /**
     * This screen loads nothing.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_finish) {
            finish();
        }
    }

}
