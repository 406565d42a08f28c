package business.com.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import business.com.usercenter.ui.activity.about.AccountCancelReasonActivity;

import com.zg.common.BaseActivity;

/**
 * 注销账号: tells what cancelling the account means and leads on to the reason form.
 */
public class LogoutActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_apply_logout;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_logout);
        mTitleBar.setTitle("注销账号");
        mTitleBar.setLeftClickListener(v -> {
            finish();
        });
        tv_apply_logout = (TextView) findViewById(R.id.tv_apply_logout);
        tv_apply_logout.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_apply_logout) {
            // The reason form hands over to the result page, so this notice is not returned to.
            startActivity(new Intent(this, AccountCancelReasonActivity.class));
            finish();
        }
    }
}
