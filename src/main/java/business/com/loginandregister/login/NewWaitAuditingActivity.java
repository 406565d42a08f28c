/*
 * Screen shown while a registered company's qualifications are under review; tapping the button
 * logs in again with the stored account and password, saves the returned profile and settings to
 * shared preferences, and routes by a numeric page type. initViews wires the title bar, company
 * label and support number, and initData reads intent extras and creates the data center that
 * later requests need. A throttled click sends request code 9, which apiSuccessResp hands to
 * setLoginDate. For role "1" or a blank role that method routes directly; for role "5" it sends
 * request code 54, whose response setEntrustActivityTo routes instead.
 */
package business.com.loginandregister.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.CompanyInfoDto;
import com.zg.basebiz.bean.ResponseLoginBean;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.bean.login.ResponseLoginNewBean;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.SimpleRoute;
import com.zg.router.utils.ElririxRoute;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Route path under which other screens open this activity through ARouter.
 */
@Route(path = "/login/NewWaitAuditingActivity")
/**
 * desc   : 等待审核
 */
@SuppressLint("SetTextI18n")
public class NewWaitAuditingActivity extends BaseActivity implements IBaseView, View.OnClickListener
{

	/**
	 * Starts as the intent extra, is overwritten from the login response when a user DTO is
	 * present, and is then passed on as a route extra.
	 */
	private String userName;

	private Button btn_use;
	private DataManagementCenter dataManagementCenter;
	/**
	 * These defaults are what setLoginDate writes to preferences when the response carries no user
	 * DTO.
	 */
	private String userId = "",companyId = "",serviceTelephone = "",isNeedLogin = "0",isSetLine = "",authorizationCertificateLink = "";
	private String companyName;
	private String pickupWeightLimit;
	private TextView tv_company,tv_cust_tel;
	/**
	 * Shown in the label and dialed on tap, unless preferences hold a non-empty "customerphone".
	 */
	private String cus_tel = "400-000-0000";
	private String pageType = "";
	/**
	 * Intent company id, forwarded to the next screens and used for the role "5" detail request
	 * instead of the id from the login response.
	 */
	private String mCompanyId = "";
	private String mRoleType;

	@Override
	protected boolean isShowTintStatusBar()
	{
		return false;
	}

	@Override
	protected boolean isShowTitleBar()
	{
		return true;
	}


	@Override
	protected void initViews(Bundle savedInstanceState)
	{
		setContentView(R.layout.layout_wait_auditing);

		tv_company = (TextView) findViewById(R.id.tv_company);
		btn_use = (Button) findViewById(R.id.btn_use);
		btn_use.setOnClickListener(this);
        // The back arrow is hidden, so the title bar's exit action is the way out.
        mTitleBar.setLeftVisible(false);
		mTitleBar.setTitle("资质审核");
		tv_cust_tel = (TextView) findViewById(R.id.tv_cust_tel);

		//客服电话
		String phone = (String) SharedPreferencesHelper.get("customerphone", "");
		if(!"".equals(phone))
		{
			cus_tel = phone;

		}
		tv_cust_tel.setText("客服电话：" + cus_tel);
		// Tapping the number opens a dialog for calling the current cus_tel.
		tv_cust_tel.setOnClickListener(v -> new TelCall(v.getContext(), cus_tel, "", 0).showTelDialog(getSupportFragmentManager()));
		// The action is text-only because it returns drawable 0, and performAction is empty, so
		// the click is handled by the listener set on the view addAction returns.
		mTitleBar.addAction(new TitleBar.Action()
		{
				@Override
				public int getDrawable()
				{
					return 0;
				}

			@Override
				public String getText()
				{
					return "退出";
				}

				@Override
				public void performAction(View view)
				{
					}
		}).setOnClickListener(v -> {
            // Exit returns to login and closes this screen.
            SimpleRoute.start2Login(v.getContext());
            finish();
        });
	}


	@Override
	protected void initData(Bundle savedInstanceState)
	{
		// Must exist before any click, because waitAuditingMethod and accountDetailData send their
		// requests through it.
		dataManagementCenter = new DataManagementCenter(this);

		userName = getIntent().getStringExtra("userName");

		companyName = (String) SharedPreferencesHelper.get("companyName", "");
		String tmpCompanyName = getIntent().getStringExtra("companyName");
		mRoleType = getIntent().getStringExtra("roleType");
		mCompanyId = getIntent().getStringExtra("companyId");
		// The company name from the intent is preferred, and the stored name is shown only when
		// the extra is empty or blank by isBlankStrict.
		if ("".equals(tmpCompanyName) || StringUtils.isBlankStrict(tmpCompanyName))
		{
			tv_company.setText("您注册的公司：" + companyName);
		}
		else
		{
			tv_company.setText("您注册的公司：" + tmpCompanyName);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Detaches this activity from the data center when it is destroyed.
		if (dataManagementCenter != null)
		{
			dataManagementCenter.detachView();
		}
	}


	@Override
	public void onClick(View view)
	{
		//防止重复点击
		long currentTime = Calendar.getInstance().getTimeInMillis();
		// Clicks within 4000 ms of the last accepted one are ignored, and only accepted clicks
		// move lastClickTime: clicks at 10000 and 12000 give one request, and a click at 14001 is
		// accepted again.
		if ((currentTime - lastClickTime) > 4000)
		{
			lastClickTime = currentTime;
			if (view.getId() == R.id.btn_use) {
				waitAuditingMethod();
			}
		}

	}

	private long lastClickTime = 0;


	//登录并获取用户信息
	public void waitAuditingMethod()
	{
		showDefaultLoadingDialog();

		// Credentials come from preferences, not from the screen, so the account that registered
		// is the one that logs in again.
		String phoneNumber = (String) SharedPreferencesHelper.get("useraccount", "");
		String password = (String) SharedPreferencesHelper.get("password", "");
		String platform = "2";

		String[] keys = {"account", "password", "currentVersion", "platform","currentNumber"};
		Object[] values = {phoneNumber, password, AppUpgradeManager.getVersionName(), platform,AppUpgradeManager.getVersionCode()};
		// Request code 9 routes the response to setLoginDate in apiSuccessResp.
		dataManagementCenter.getData(Api.getCommon(keys, values), DataType.net, 9, true);

	}


	//统一错误处理
	@Override
	public void showErrorMsg(int requestCode, String errorTitle, String errorMsg)
	{
		// Also closes the loading dialog that waitAuditingMethod or accountDetailData opened.
		ToastUtils.toast(errorMsg);
		dismissLoadingDialog();
	}

	//统一成功处理
	@Override
	public void apiSuccessResp(BaseResponse response, int requestCode)
	{
		dismissLoadingDialog();
		// Any code other than 9 or 54 only closes the dialog.
		switch (requestCode) {

			case 9:
				setLoginDate((ResponseLoginBean) response);
				break;
			case 54:
				ResponseLoginNewBean newLoginBean = (ResponseLoginNewBean) response;
				setEntrustActivityTo(newLoginBean, newLoginBean.getUserBaseDto().getPageType());
				break;

		}
	}

	//登录后保存数据
	public void setLoginDate(ResponseLoginBean loginResponseBean)
	{
		serviceTelephone = loginResponseBean.getServiceTelephone();
		//客服电话解密
		serviceTelephone= AES128.aesDecrypt(serviceTelephone);
		isNeedLogin = loginResponseBean.getIsNeedLogin();
		pickupWeightLimit = loginResponseBean.getPickupWeightLimit();
		authorizationCertificateLink = loginResponseBean.getAuthorizationCertificateLink();

		//存储用户信息
		if(loginResponseBean.getUserBaseDto()!=null){
			companyId = loginResponseBean.getUserBaseDto().getCompanyId();
			userName = loginResponseBean.getUserBaseDto().getUserName();
			companyName = loginResponseBean.getUserBaseDto().getCompanyName();
			isSetLine = loginResponseBean.getUserBaseDto().getIsSetLine();
			userId = loginResponseBean.getUserBaseDto().getUserId();
			pageType =  loginResponseBean.getUserBaseDto().getPageType();

			SharedPreferencesHelper.put("enabled",loginResponseBean.getUserBaseDto().getEnabled());
			//物流
			SharedPreferencesHelper.put("transportName",loginResponseBean.getUserBaseDto().getTransportName());
			SharedPreferencesHelper.put("transportTelephone",loginResponseBean.getUserBaseDto().getTransportTelephone());

		}

		// Written whether or not a DTO was present.
		SharedPreferencesHelper.put("userId", userId);
		SharedPreferencesHelper.put("isSetLine", isSetLine);
		SharedPreferencesHelper.put("username", userName);
		SharedPreferencesHelper.put("customerphone",serviceTelephone);
		SharedPreferencesHelper.put("pickupWeightLimit", pickupWeightLimit);
		SharedPreferencesHelper.put("authorizationCertificateLink",authorizationCertificateLink);

		// The stored role picks the branch; a role other than "1", blank or "5" saves nothing
		// role-specific and leads to no navigation.
		String current_role = (String) SharedPreferencesHelper.get("userRoleType", "");
		//普通用户
		if(current_role.equals("1") || StringUtils.isBlankStrict(current_role))
		{
			SharedPreferencesHelper.put("companyId", companyId);
			SharedPreferencesHelper.put("companyName", companyName);
			if(loginResponseBean.getUserBaseDto()!=null)
			{
				SharedPreferencesHelper.put("accountType",loginResponseBean.getUserBaseDto().getAccountType());
			}
			// pageType is normalized through parseInt with a -1 fallback, so "3" is stored as "3"
			// and "abc" as "-1".
			SharedPreferencesHelper.put("pageType", StringUtils.parseInt(pageType , -1)+"");
		}
		//委托方
		else if(current_role.equals("5"))
		{
			// Role "5" sends a second request (code 54) and leaves routing to
			// setEntrustActivityTo.
			accountDetailData(mCompanyId, current_role);
		}

		// Lists are saved as JSON only when non-empty, and otherwise any earlier stored value
		// remains.
		List<String> roleTypes = loginResponseBean.getUserBaseDto() != null ? loginResponseBean.getUserBaseDto().getRoleTypes() : null;
		if (CollectionUtils.isNotEmpty(roleTypes))
		{
			Gson gson = new Gson();
			SharedPreferencesHelper.put("roleList", gson.toJson(roleTypes));
		}

		List<CompanyInfoDto> companyInfos = loginResponseBean.getUserBaseDto() != null ? loginResponseBean.getUserBaseDto().getCompanyInfoList() : null;
		if (CollectionUtils.isNotEmpty(companyInfos))
		{
			Gson gson = new Gson();
			SharedPreferencesHelper.put("companyList", gson.toJson(companyInfos));
		}

		ConfigSetting configSetting = new ConfigSetting();
		configSetting.setConfig(loginResponseBean.getConfigDto());

		// The tax rates are stored as strings by concatenation.
		SharedPreferencesHelper.put("freightRate", loginResponseBean.getConfigDto().getFreightTaxRate() + "");
		SharedPreferencesHelper.put("incidentalsRate", loginResponseBean.getConfigDto().getIncidentalTaxRate() + "");

		// Only role "1" or a blank role navigates here.
		if(current_role.equals("1") || StringUtils.isBlankStrict(current_role))
		{
			// When isNeedLogin is "1", the stored id, account and password are cleared so the
			// login screen starts empty.
			if("1".equals(isNeedLogin))
			{
				SharedPreferencesHelper.put("userId", "");
				SharedPreferencesHelper.put("useraccount", "");
				SharedPreferencesHelper.put("password","");
				ToastUtils.toast("请重新登陆");
				ElririxRoute elririxRoute = new ElririxRoute(null);
				elririxRoute.startActivity(this, "/login/LoginActivity");
				finish();
			}
			else
			{
				// An empty userId means no user DTO supplied one, so the user is sent back to
				// login.
				if("".equals(userId))
				{
					ElririxRoute elririxRoute = new ElririxRoute(null);
					elririxRoute.startActivity(this, "/login/LoginActivity");
					finish();
				}
				else
				{
					// Page types 1 opens the upload screen with isReg, 2, 4 and 6 only toast and
					// keep this screen, 3, 5 and 7 open the reject screen, and any other value,
					// including -1 from an unparsable string, opens the main screen.
					int type = StringUtils.parseInt(pageType , -1);
					//待提交资质
					if(type == 1)
					{
						ElririxRoute elririxRoute = new ElririxRoute(null);
						HashMap<String, String> map = new HashMap<>();
						map.put("userName", userName);
						map.put("companyName", companyName);
						map.put("isReg", "1");
						map.put("pageType", pageType);
						// The company id and role forwarded here come from the intent, not from
						// the login response.
						map.put("companyId", mCompanyId);
						map.put("roleType", mRoleType);
						elririxRoute.startActivity(this, "/login/UploadThreeCardActivity",map);
						finish();
					}
					//已提交资质
					else if(type == 2)
					{
						ToastUtils.toast("资质审核中，请稍候！");
					}
					//审核失败
					else if(type == 3)
					{
						ElririxRoute elririxRoute = new ElririxRoute(null);
						HashMap<String, String> map = new HashMap<>();
						map.put("userName", userName);
						map.put("companyName", companyName);
						map.put("pageType", pageType);
						map.put("companyId", mCompanyId);
						map.put("roleType", mRoleType);
						elririxRoute.startActivity(this, "/login/RejectCardActivity",map);
						finish();
					}
					else if(type == 4)
					{
						ToastUtils.toast("资质审核中，请稍候！");
					}
					else if(type == 5)
					{
						ElririxRoute elririxRoute = new ElririxRoute(null);
						HashMap<String, String> map = new HashMap<>();
						map.put("userName", userName);
						map.put("companyName", companyName);
						map.put("pageType", pageType);
						map.put("companyId", mCompanyId);
						map.put("roleType", mRoleType);
						elririxRoute.startActivity(this, "/login/RejectCardActivity",map);
						finish();
					}
					else if(type == 6)
					{
						ToastUtils.toast("资质审核中，请稍候！");
					}
					else if(type == 7) {
						ElririxRoute elririxRoute = new ElririxRoute(null);
						HashMap<String, String> map = new HashMap<>();
						map.put("userName", userName);
						map.put("companyName", companyName);
						map.put("pageType", pageType);
						map.put("companyId", mCompanyId);
						map.put("roleType", mRoleType);
						elririxRoute.startActivity(this, "/login/RejectCardActivity",map);
						finish();
					}
					else
					{
						// Set before entering the main screen on the fallback branch.
						SharedPreferencesHelper.put("isLocalNeedLogin", "1");
						ElririxRoute elririxRoute = new ElririxRoute(null);
						elririxRoute.startActivity(this, "/app/MainActivity");
						finish();
					}
				}
			}


		}
	}

	/**
	 * 委托方登录
	 */
	private void accountDetailData(String companyId, String roleType)
	{
		String userId = (String) SharedPreferencesHelper.get("userId", "");
		String[] keys1 = {"crmUserId", "companyId", "roleType"};
		Object[] values1 = {userId, companyId, roleType};
		dataManagementCenter.getData(Api.accountDetailInfo(keys1, values1), DataType.net,
			54, true);
	}

	/**
	 * Handles the role "5" detail response: it marks the stored role as "5", saves account type
	 * and company from this response, then routes by page type. Types 1 to 7 map as in
	 * setLoginDate, 10 opens the main screen, and any other value returns to login rather than to
	 * the main screen.
	 */
	public void setEntrustActivityTo(ResponseLoginNewBean bean, String pageType)
	{
		SharedPreferencesHelper.put("userRoleType", "5");
		SharedPreferencesHelper.put("isLocalNeedLogin", "1");
		SharedPreferencesHelper.put("accountType", bean.getUserBaseDto().getAccountType());
		String companyId = bean.getUserBaseDto().getCompanyId();
		String companyName = bean.getUserBaseDto().getCompanyName();
		SharedPreferencesHelper.put("companyId", companyId);
		SharedPreferencesHelper.put("companyName", companyName);
		int type = StringUtils.parseInt(pageType, -1);
		if (type == 1)
		{
			ElririxRoute elririxRoute = new ElririxRoute(null);

			HashMap<String, String> map = new HashMap<>();
			map.put("userName", bean.getUserBaseDto().getUserName());
			map.put("companyName", companyName);
			map.put("companyId", companyId);
			map.put("pageType", pageType);
			map.put("isReg", "1");
			map.put("roleType", "5");
			elririxRoute.startActivity(this, "/login/UploadThreeCardActivity",map);
			finish();
		}
		else if (type == 2)
		{
			ToastUtils.toast("资质审核中，请稍候！");
		}
		else if (type == 3)
		{
			ElririxRoute elririxRoute = new ElririxRoute(null);
			HashMap<String, String> map = new HashMap<>();
			map.put("userName", bean.getUserBaseDto().getUserName());
			map.put("companyName", companyName);
			map.put("pageType", pageType);
			map.put("companyId", companyId);
			map.put("roleType", "5");
			elririxRoute.startActivity(this, "/login/RejectCardActivity",map);
			finish();
		}
		else if (type == 4)
		{
			ToastUtils.toast("资质审核中，请稍候！");
		}
		else if (type == 5)
		{
			ElririxRoute elririxRoute = new ElririxRoute(null);
			HashMap<String, String> map = new HashMap<>();
			map.put("userName", bean.getUserBaseDto().getUserName());
			map.put("companyName", companyName);
			map.put("pageType", pageType);
			map.put("companyId", companyId);
			map.put("roleType", "5");
			elririxRoute.startActivity(this, "/login/RejectCardActivity",map);
			finish();
		}
		else if (type == 6)
		{
			ToastUtils.toast("资质审核中，请稍候！");
		}
		else if(type == 7) {
			ElririxRoute elririxRoute = new ElririxRoute(null);
			HashMap<String, String> map = new HashMap<>();
			map.put("userName", bean.getUserBaseDto().getUserName());
			map.put("companyName", companyName);
			map.put("pageType", pageType);
			map.put("companyId", companyId);
			map.put("roleType", "5");
			elririxRoute.startActivity(this, "/login/RejectCardActivity",map);
			finish();
		}
		else if(type == 10)
		{
			ElririxRoute elririxRoute = new ElririxRoute(null);
			// NEW_TASK with CLEAR_TASK makes the main screen the only activity in the new task.
			elririxRoute.startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			finish();
		}
		else
		{
			ElririxRoute elririxRoute = new ElririxRoute(null);
			// Unlisted page types, including -1, return to login with CLEAR_TOP.
			elririxRoute.startActivity(this, "/login/LoginActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
		}
	}


}
