/*
 * Shows the signed-in user's account page: it reads profile fields and a role code from
 * SharedPreferencesHelper, lays out the views for that role, and sends network requests through
 * DataManagementCenter. Replies come back to apiSuccessResp, which tells them apart by an integer
 * flag. initData and onResume start the wallet, cart-count and last-order requests, and role "6"
 * skips the cart and order ones. initData also asks for scores, and onResume for user info.
 * Replies fill the wallet, score, cart and order widgets, and user-info replies update the stored
 * driver fields and the status label. Menu taps and view clicks go through itemGoPage and onClick,
 * which read the role again on every tap and turn role "4" away with a toast on most entries.
 * Formatted balances are kept in fields so the eye toggle can mask or show them without a new
 * request.
 */
package business.com.usercenter.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.UserMenuAdapter;
import business.com.usercenter.dialog.FeedBackDialogFragment;
import business.com.usercenter.dialog.MyNoticeDialogFragment;
import business.com.usercenter.ui.activity.info.MyUserInfoActivity;
import business.com.usercenter.ui.activity.order.MyOrderActivity;
import business.com.usercenter.ui.activity.shop.MyShopCartActivity;
import business.com.usercenter.ui.activity.shop.MyShopTireActivity;
import business.com.usercenter.ui.activity.water.MyAmountWaterActivity;
import business.com.usercenter.ui.activity.withdrawer.MyWithdrawerActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.BankInfor;
import com.zg.basebiz.bean.ResponseLoginBean;
import com.zg.basebiz.bean.login.IndividualDriverBaseInfo;
import com.zg.basebiz.bean.mallorder.MallOrderItem;
import com.zg.basebiz.bean.mallorder.MallOrderListResponseBean;
import com.zg.basebiz.bean.my.MenuItemModel;
import com.zg.basebiz.bean.my.UserScoresBean;
import com.zg.basebiz.bean.my.WalletBalanceBean;
import com.zg.basebiz.bean.shopcart.ShopCartCountResponseBean;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.StarBar;
import com.zg.common.BaseFragment;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.SimpleRoute;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/myAccount/MyFragment")
public class MyFragment extends BaseFragment implements View.OnClickListener, IBaseView, FeedBackDialogFragment.OnClickCallListener {

    /**
     * Items of the plain four-column grid; the click listener indexes this list by adapter
     * position, so the list and the adapter's contents must stay in the same order.
     */
    private ArrayList<MenuItemModel> menuList = new ArrayList<>();
    /**
     * Items of rv_captain_menu, used by the layout that roles "2" and "6" see.
     */
    private ArrayList<MenuItemModel> menuCaptainList = new ArrayList<>();
    private RecyclerView rv_my_menu, rv_captain_menu;
    private UserMenuAdapter menuAdapter, menuCaptainAdapter;
    private RelativeLayout rl_tire, rl_shop_order, rl_shop_cart;

    /**
     * tv_total_int, tv_withdraw and tv_credit hold the three balances; each shows a value, "****",
     * or the no-wallet text, depending on isShowMoney and walletStatus.
     */
    private TextView tv_credit_tag,
            tv_shop_cart_info, tv_total_int, tv_withdraw, tv_credit,
            tv_scores, tv_score_rate, tv_order_status, tv_shop_info,
            tv_service_scores, tv_username, tv_telphone, tv_apply_status, tv_edit, tv_company_name;
    private StarBar starBar;
    private RelativeLayout rl_set_captain;
    private FrameLayout fl_captain,fl_bill;
    private RelativeLayout rl_captain_more;
    private LinearLayout ll_more_menu;
    private DataManagementCenter dataManagementCenter;
    /**
     * Filled only by the wallet reply (flag 83): the three balances are already formatted for
     * display, and walletStatus "0" selects the no-wallet text. All four are null until that reply
     * arrives.
     */
    private String totalBalance, financialBalance, creditBalance,walletStatus;
    private FeedBackDialogFragment feedBackDialogFragment;
    private ImageView iv_eye;
    /**
     * Starts false, so balances begin masked; iv_eye flips it, and the wallet reply reads it to
     * decide how to redraw.
     */
    private boolean isShowMoney = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * initMenuList must run after rv_my_menu and rv_captain_menu are found, because it sets layout
     * managers and adapters on both.
     */
    @Override
    protected void initViews() {
        rv_my_menu = findViewById(R.id.rv_my_menu);
        rv_captain_menu = findViewById(R.id.rv_captain_menu);
        rl_tire = findViewById(R.id.rl_tire);
        rl_set_captain = findViewById(R.id.rl_set_captain);
        fl_captain = findViewById(R.id.fl_captain);
        fl_bill = findViewById(R.id.fl_bill);
        rl_captain_more = findViewById(R.id.rl_captain_more);
        ll_more_menu = findViewById(R.id.ll_more_menu);
        tv_edit = findViewById(R.id.tv_edit);
        tv_edit.setOnClickListener(this);

        initMenuList();
        rl_tire.setOnClickListener(this);
        findViewById(R.id.rl_oil).setOnClickListener(this);
        rl_shop_order = findViewById(R.id.rl_shop_order);
        rl_shop_order.setOnClickListener(this);
        rl_shop_cart = findViewById(R.id.rl_shop_cart);
        rl_shop_cart.setOnClickListener(this);
        tv_credit_tag = findViewById(R.id.tv_credit_tag);
        tv_credit_tag.setOnClickListener(this);
        tv_shop_cart_info = findViewById(R.id.tv_shop_cart_info);
        tv_total_int = findViewById(R.id.tv_total_int);
        tv_withdraw = findViewById(R.id.tv_withdraw);
        tv_credit = findViewById(R.id.tv_credit);
        starBar = findViewById(R.id.starBar);
        tv_scores = findViewById(R.id.tv_scores);
        tv_score_rate = findViewById(R.id.tv_score_rate);
        tv_service_scores = findViewById(R.id.tv_service_scores);
        tv_order_status = findViewById(R.id.tv_order_status);
        tv_shop_info = findViewById(R.id.tv_shop_info);
        starBar.setIntegerMark(true);
        tv_username = findViewById(R.id.tv_username);
        tv_telphone = findViewById(R.id.tv_telphone);
        tv_company_name = findViewById(R.id.tv_company_name);
        iv_eye = findViewById(R.id.iv_eye);
        iv_eye.setOnClickListener(this);
        tv_apply_status = findViewById(R.id.tv_apply_status);
        // isShowMoney is false on first creation, so the masked branch normally runs and the
        // balances read "****" until the user taps the eye.
        if (isShowMoney) {
            //修改为显示后的样式
            iv_eye.setImageResource(R.mipmap.my_eye);
        } else {
            //修改为不显示的样式
            iv_eye.setImageResource(R.mipmap.my_eye_off);
            tv_total_int.setText("****");
            tv_withdraw.setText("****");
            tv_credit.setText("****");
        }
        // The header name, phone and company come from cached preferences, not from a request; the
        // phone is passed through StringUtils.phoneNumToDes before display.
        String strName = (String) SharedPreferencesHelper.get("username", "");
        tv_username.setText(strName);
        String strPhone = (String) SharedPreferencesHelper.get("useraccount", "");
        tv_telphone.setText(StringUtils.phoneNumToDes(strPhone));
        String company = (String) SharedPreferencesHelper.get("companyName", "");
        tv_company_name.setText(company);
    }

    /**
     * Chooses among three layouts by the cached role string: "2", "6", and any other value, blank
     * included.
     */
    private void setRoleView() {
        String strRole = (String) SharedPreferencesHelper.get("userRoleType", "");
        // Roles "2" and "6" share one set of visibilities: the plain grid, bill frame, extra menu
        // and company name are hidden, and the captain frame, its more-row and the edit link are
        // shown.
        if (strRole.equals("2")) {
            rl_set_captain.setVisibility(View.VISIBLE);
            rv_my_menu.setVisibility(View.GONE);
            fl_bill.setVisibility(View.GONE);
            fl_captain.setVisibility(View.VISIBLE);
            rl_captain_more.setVisibility(View.VISIBLE);
            ll_more_menu.setVisibility(View.GONE);
            tv_edit.setVisibility(View.VISIBLE);
            tv_company_name.setVisibility(View.GONE);
            rl_set_captain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The route has no payload; only the path is used to open the screen.
                    new ElririxRoute(null).startActivity(getActivity(), "/myAccount/AboutPMActivity");
                }
            });
        } else if(strRole.equals("6")){
            //司机身份
            rl_set_captain.setVisibility(View.VISIBLE);
            rv_my_menu.setVisibility(View.GONE);
            fl_bill.setVisibility(View.GONE);
            fl_captain.setVisibility(View.VISIBLE);
            rl_captain_more.setVisibility(View.VISIBLE);
            ll_more_menu.setVisibility(View.GONE);
            tv_edit.setVisibility(View.VISIBLE);
            tv_company_name.setVisibility(View.GONE);
            rl_set_captain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ElririxRoute(null).startActivity(getActivity(), "/myAccount/AboutPMActivity");
                }
            });
            menuCaptainList = new ArrayList<>();
            menuCaptainAdapter = new UserMenuAdapter(getActivity(), menuCaptainList);
            rv_captain_menu.setAdapter(menuCaptainAdapter);
            // Only role "6" shows tv_apply_status; it first takes its text from the cached
            // driverAuthStatus, and a later user-info reply (flag 9) can overwrite it.
            tv_apply_status.setVisibility(View.VISIBLE);
            String driverAuthStatus = (String) SharedPreferencesHelper.get("driverAuthStatus", "");
            setDriverAuthStatus(driverAuthStatus);
        } else {
            // Any role other than "2" or "6" gets the plain grid and bill frame, and the captain
            // views and edit link stay hidden.
            rl_set_captain.setVisibility(View.GONE);
            rv_my_menu.setVisibility(View.VISIBLE);
            fl_bill.setVisibility(View.VISIBLE);
            fl_captain.setVisibility(View.GONE);
            rl_captain_more.setVisibility(View.GONE);
            ll_more_menu.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.GONE);
            tv_company_name.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds both four-column grids. Item names double as the keys that itemGoPage switches on, so
     * a label here must match its case label character for character.
     */
    private void initMenuList() {
        // Clearing first keeps a repeated call from appending a second copy of each item.
        menuList.clear();
        menuList.add(new MenuItemModel("提现", R.mipmap.my_withdraw));
        menuList.add(new MenuItemModel("银行卡", R.mipmap.my_bank));
        menuList.add(new MenuItemModel("运输账单", R.mipmap.my_transport));
        menuList.add(new MenuItemModel("钱包流水", R.mipmap.my_wallet_bill));
        menuAdapter = new UserMenuAdapter(getActivity(), menuList);
        rv_my_menu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_my_menu.setAdapter(menuAdapter);
        menuAdapter.setClickListener(new UserMenuAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Routing goes by the item's name rather than its position, so reordering the
                // items does not change where a tap leads.
                itemGoPage(menuList.get(position).getName());
            }
        });

        // The captain list has no withdraw or wallet-flow entries but adds fleet and feedback
        // entries.
        menuCaptainList.clear();
        menuCaptainList.add(new MenuItemModel("银行卡", R.mipmap.my_bank));
        menuCaptainList.add(new MenuItemModel("运输账单", R.mipmap.my_transport));
        menuCaptainList.add(new MenuItemModel("我的车队", R.mipmap.car_menu));
        menuCaptainList.add(new MenuItemModel("意见反馈", R.mipmap.feedback_menu));
        rv_captain_menu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuCaptainAdapter = new UserMenuAdapter(getActivity(), menuCaptainList);
        rv_captain_menu.setAdapter(menuCaptainAdapter);
        menuCaptainAdapter.setClickListener(new UserMenuAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                itemGoPage(menuCaptainList.get(position).getName());
            }
        });
    }

    /**
     * Reads the role again on every tap, so a role change saved elsewhere takes effect without
     * rebuilding the grid. Every entry except feedback turns role "4" away with a toast asking to
     * upgrade to carrier in the profile. A name with no matching case does nothing.
     */
    private void itemGoPage(String name) {
        String strRole = (String) SharedPreferencesHelper.get("userRoleType", "");
        switch (name) {
            case "提现":
                if (strRole.equals("4")) {
                    ToastUtils.toast("请先从个人资料中升级为承运商");
                    return;
                }
                // Uses the status from the last wallet reply; before any reply walletStatus is
                // null, which does not equal "0", so the withdraw screen opens.
                if("0".equals(walletStatus)){
                    ToastUtils.toast("尚未开通钱包");
                    return;
                }
                Intent intent = new Intent(getActivity(), MyWithdrawerActivity.class);
                startActivity(intent);
                break;
            case "银行卡":
                if (strRole.equals("4")) {
                    ToastUtils.toast("请先从个人资料中升级为承运商");
                    return;
                }
                // Role "6", or a cached companyType of "2", goes straight to BankcardActivity with
                // an empty parameter map; every other case goes through getAccountBank.
                String strChecked = (String) SharedPreferencesHelper.get("companyType", "");
                if (strRole.equals("6")) {
                    ElririxRoute routePay = new ElririxRoute(null);
                    HashMap<String, String> map = new HashMap<>();
                    routePay.startActivity(getActivity(), "/myAccount/BankcardActivity", map);
                }else if ("2".equals(strChecked)) {
                    ElririxRoute routePay = new ElririxRoute(null);
                    HashMap<String, String> map = new HashMap<>();
                    routePay.startActivity(getActivity(), "/myAccount/BankcardActivity", map);
                } else {
                    getAccountBank();
                }

                break;
            case "运输账单":
                //根据角色进去不同的界面（内容不一样）
                if (strRole.equals("4")) {
                    ToastUtils.toast("请先从个人资料中升级为承运商");
                    return;
                }
                ElririxRoute route = new ElririxRoute(null);
                HashMap<String, String> map = new HashMap<>();
                // Role "2" opens the captain bill screen; every other role that reaches here, "6"
                // included, opens MyAccountsActivity.
                if (strRole.equals("2")) {
                    route.startActivity(getActivity(), "/accountModule/BillCaptainActivity", map);
                } else {
                    route.startActivity(getActivity(), "/accountModule/MyAccountsActivity", map);
                }
                break;
            case "钱包流水":
                if (strRole.equals("4")) {
                    ToastUtils.toast("请先从个人资料中升级为承运商");
                    return;
                }
                intent = new Intent(getActivity(), MyAmountWaterActivity.class);
                startActivity(intent);
                break;
            case "我的车队":
                if (strRole.equals("4")) {
                    ToastUtils.toast("请先从个人资料中升级为承运商");
                    return;
                }
                // Reuses the route variable declared in the transport-bill case, since all cases
                // share one switch scope.
                route = new ElririxRoute(null);
                route.startActivity(getActivity(), "/car/MyCarActivity");
                break;
            // Feedback is not gated by role; the dialog calls onConfrim on this fragment with the
            // entered text, which then posts the request with flag 47.
            case "意见反馈":
                feedBackDialogFragment = FeedBackDialogFragment.newInstance(0);
                feedBackDialogFragment.setonClickConfirmListener(this);
                feedBackDialogFragment.show(getActivity().getSupportFragmentManager(), "FeedBackDialogFragment");
                break;
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        dataManagementCenter = new DataManagementCenter(this);
        getWalletBalance();
        getCarrierScoresData();
        String strRole = (String) SharedPreferencesHelper.get("userRoleType", "");
        // Cart count and last order are skipped for role "6"; onResume and refreshData apply the
        // same rule.
        if(!strRole.equals("6")) {
            getOrderListLastData();
            countShoppingCartProductdData();
        }
        setRoleView();
    }

    /**
     * Asks for the cart item count with customerId set to the stored user id; the reply arrives as
     * flag 82 and fills tv_shop_cart_info.
     */
    private void countShoppingCartProductdData() {
        String userId = SharedPreferencesHelper.getUserId();
        String[] cols = {"customerId"};
        String[] values = {userId};
        dataManagementCenter.getData(Api.countShoppingCartProduct(cols, values), DataType.net, 82, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWalletBalance();
        String strRole = (String) SharedPreferencesHelper.get("userRoleType", "");
        if(!strRole.equals("6")) {
            countShoppingCartProductdData();
            getOrderListLastData();
        }
        getUserInfoData();
    }

    /**
     * Sends the stored account and password together with the app version name and code and the
     * fixed platform value "2". The reply, flag 9, updates the stored driver fields.
     */
    public void getUserInfoData() {
        String userName = (String) SharedPreferencesHelper.get("useraccount", "");
        String pwd = (String) SharedPreferencesHelper.get("password", "");
        String type = "2";
        String addValsNames[] = {"account", "password", "currentVersion", "platform", "currentNumber"};
        Object addValsParams[] = {userName, pwd, AppUpgradeManager.getVersionName(), type, AppUpgradeManager.getVersionCode()};
        dataManagementCenter.getData(Api.getCommon(addValsNames, addValsParams), DataType.net, 9, false);
    }

    /**
     * Sent only when companyId is non-blank; otherwise no flag 83 reply comes, and the balance
     * views keep whatever initViews put there.
     */
    private void getWalletBalance() {
        String companyId = (String) SharedPreferencesHelper.get("companyId", "");
        if (StringUtils.isNotBlankStrict(companyId)) {
            String[] cols = {"customerId"};
            String[] values = {companyId};
            dataManagementCenter.getData(Api.getWalletBalance(cols, values), DataType.net, 83, true);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UserInfoRequest.getInstance().detachView(this);
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    /**
     * Scores are requested only for role "1", role "2" or a blank role; the reply, flag 46,
     * reveals and fills the star bar.
     */
    public void getCarrierScoresData() {
        String strRole = (String) SharedPreferencesHelper.get("userRoleType", "");
        if (strRole.equals("1") || StringUtils.isBlankStrict(strRole) || strRole.equals("2")) {
            String userId = (String) SharedPreferencesHelper.get("userId", "");
            String[] cols = {"carrierUserId"};
            Object[] values = {userId};
            dataManagementCenter.getData(Api.queryCarrierScores(cols, values), DataType.net, 46, true);
        }
    }

    /**
     * pageSize 1 and pageIndex 1 ask for a single order; the flag 73 handler reads only element 0
     * of the returned list.
     */
    private void getOrderListLastData() {
        String userId = SharedPreferencesHelper.getUserId();
        String[] cols = {"customerId", "pageSize", "pageIndex"};
        String[] values = {userId, "1", "1"};
        dataManagementCenter.getData(Api.getMallOrderList(cols, values), DataType.net, 73, true);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        String strRole = (String) SharedPreferencesHelper.get("userRoleType", "");
        String userDriverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        String driverAuthStatus = (String) SharedPreferencesHelper.get("driverAuthStatus","");
        if (id == R.id.tv_edit) {
            //跳转到完善信息页面
            if(strRole.equals("6")){
                if(StringUtils.isBlankStrict(userDriverId) || "0".equals(driverAuthStatus)) {
                    SimpleRoute.start(v.getContext(), "/login/CompleteDriverInfoActivity");
                }else{
                    Intent intent = new Intent(getActivity(), MyUserInfoActivity.class);
                    startActivity(intent);
                }
            } else {
                SimpleRoute.go2Profile(v);
            }
        }
        // Tire, shop order and shop cart each turn role "4" away with the same toast before
        // opening their screen.
        if (id == R.id.rl_tire) {
            if (strRole.equals("4")) {
                ToastUtils.toast("请先从个人资料中升级为承运商");
                return;
            }
            Intent intent = new Intent(getActivity(), MyShopTireActivity.class);
            startActivity(intent);
        }
        if (id == R.id.rl_shop_order) {
            if (strRole.equals("4")) {
                ToastUtils.toast("请先从个人资料中升级为承运商");
                return;
            }
            Intent intent = new Intent(getActivity(), MyOrderActivity.class);
            startActivity(intent);
        }

        if (id == R.id.rl_shop_cart) {
            if (strRole.equals("4")) {
                ToastUtils.toast("请先从个人资料中升级为承运商");
                return;
            }
            Intent intent = new Intent(getActivity(), MyShopCartActivity.class);
            startActivity(intent);

        }
        // Flips the flag, then redraws. When walletStatus is "0", both states show the same
        // no-wallet text, so masking only changes anything once a wallet exists. With status "1":
        // the first tap shows the cached balances, and a second tap shows "****" again.
        if (id == R.id.iv_eye) {
            isShowMoney = !isShowMoney;
            if (isShowMoney) {
                //修改为显示后的样式
                iv_eye.setImageResource(R.mipmap.my_eye);
                if("0".equals(walletStatus)){
                    tv_total_int.setText("尚未开通钱包");
                    tv_withdraw.setText("无");
                    tv_credit.setText("无");
                }else {
                    // Before the first wallet reply these fields are null, and
                    // TextView.setText(null) shows empty text.
                    tv_total_int.setText(totalBalance);
                    tv_withdraw.setText(financialBalance);
                    tv_credit.setText(creditBalance);
                }
            } else {
                //修改为不显示的样式
                iv_eye.setImageResource(R.mipmap.my_eye_off);
                if("0".equals(walletStatus)){
                    tv_total_int.setText("尚未开通钱包");
                    tv_withdraw.setText("无");
                    tv_credit.setText("无");
                }else {
                    tv_total_int.setText("****");
                    tv_withdraw.setText("****");
                    tv_credit.setText("****");
                }
            }
        }
        if (id == R.id.tv_credit_tag) {
            // This notice dialog uses the child fragment manager, while the feedback dialog uses
            // the activity's manager; its confirm callback does nothing beyond closing.
            MyNoticeDialogFragment fragment = MyNoticeDialogFragment.newInstance("关于授信金额的解释—可用来支付，系统将优先使用可提现余额支付。", "我已知晓");
            fragment.setOnClickListener(new MyNoticeDialogFragment.ClickListener() {
                @Override
                public void onConfirmCallback() {
                }
            });
            fragment.show(getChildFragmentManager(),"MyNoticeDialogFragment");

        }
    }

    @Override
    public void showErrorMsg(int flag, String errorMsg, String errorCode) {
        dismissLoadingDialog();
        switch (flag){
            case 47:
                ToastUtils.toast(errorCode);
                break;

        }
    }

    @Override
    public void apiSuccessResp(BaseResponse resp, int flag) {
        switch (flag) {
            case 47:
                ToastUtils.toast("反馈成功");
                break;
            case 83:
                WalletBalanceBean walletResponseBean = (WalletBalanceBean) resp;
                if (walletResponseBean != null) {
                    // Each balance string goes through Util.parseDoubleStr2 with 0.0 as the
                    // fallback argument before being cached.
                    totalBalance = Util.parseDoubleStr2(walletResponseBean.getTotalBalance(), 0.0);
                    financialBalance = Util.parseDoubleStr2(walletResponseBean.getFinancialBalance(), 0.0);
                    creditBalance = Util.parseDoubleStr2(walletResponseBean.getCreditBalance(), 0.0);
                    walletStatus = walletResponseBean.getWalletStatus();
                    // Applies the same redraw as the eye toggle, so a fresh reply respects the
                    // user's current mask choice rather than resetting it.
                    if (isShowMoney) {
                        //修改为显示后的样式
                        iv_eye.setImageResource(R.mipmap.my_eye);
                        if("0".equals(walletStatus)){
                            tv_total_int.setText("尚未开通钱包");
                            tv_withdraw.setText("无");
                            tv_credit.setText("无");
                        }else {
                            tv_total_int.setText(totalBalance);
                            tv_withdraw.setText(financialBalance);
                            tv_credit.setText(creditBalance);
                        }
                    } else {
                        //修改为不显示的样式
                        iv_eye.setImageResource(R.mipmap.my_eye_off);
                        if("0".equals(walletStatus)){
                            tv_total_int.setText("尚未开通钱包");
                            tv_withdraw.setText("无");
                            tv_credit.setText("无");
                        }else {
                            tv_total_int.setText("****");
                            tv_withdraw.setText("****");
                            tv_credit.setText("****");
                        }
                    }
                }
                break;
            case 82:
                ShopCartCountResponseBean shopCartCountResponseBean = (ShopCartCountResponseBean) resp;
                if (shopCartCountResponseBean != null) {
                    String total = shopCartCountResponseBean.getTotal();
                    // The count is parsed with a fallback of 0; for example, a total of "3" gives
                    // "共3件商品，快去结算吧", and an unparsable total gives 0.
                    int count = StringUtils.parseInt(total, 0);
                    tv_shop_cart_info.setText("共" + count + "件商品，快去结算吧");
                }
                break;
            case 46:
                UserScoresBean userScoresBean = (UserScoresBean) resp;
                if (userScoresBean != null) {
                    starBar.setVisibility(View.VISIBLE);
                    // The star level is parsed to an int with a fallback of 0. The score text gets
                    // the "分" suffix, and the pass ratio is placed inside "超越…%车队".
                    starBar.setStarMark(StringUtils.parseInt(userScoresBean.getStarLevel(), 0));
                    tv_scores.setText(userScoresBean.getTotalScore() + "分");
                    tv_score_rate.setText("超越" + userScoresBean.getPassRatio() + "%车队");
                    tv_service_scores.setText("" + userScoresBean.getGeneralServiceScore());
                }
                break;
            case 73:
                try {
                    List<MallOrderItem> orderList = new ArrayList<>();
                    MallOrderListResponseBean mallOrderListResponseBean = (MallOrderListResponseBean) resp;
                    // The order widgets change only when success is "1". Status codes "0" to "3"
                    // map to cancelled, awaiting shipment, awaiting receipt and received; any
                    // other code keeps the previous status text while the head text is still
                    // replaced. An empty list shows the no-orders prompt.
                    if ("1".equals(mallOrderListResponseBean.getSuccess())) {
                        if (mallOrderListResponseBean != null) {
                            orderList = mallOrderListResponseBean.getOrderList();
                            if (CollectionUtils.isNotEmpty(orderList)) {
                                MallOrderItem mallOrderItem = orderList.get(0);
                                String statusCode = mallOrderItem.getStatus();
                                if ("0".equals(statusCode)) {
                                    tv_order_status.setText("已取消");
                                } else if ("1".equals(statusCode)) {
                                    tv_order_status.setText("待发货");
                                } else if ("2".equals(statusCode)) {
                                    tv_order_status.setText("待签收");
                                } else if ("3".equals(statusCode)) {
                                    tv_order_status.setText("已签收");
                                }
                                tv_shop_info.setText(mallOrderItem.getHead());
                            } else {
                                tv_shop_info.setText("没有订单，快去购物吧");
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 2:
                // An account id that is non-null, not the text "null" and non-empty means an
                // account exists. Its audit status is then saved; "1" toasts that review is
                // pending, "2" and "3" open BankAccountActivity with the account, and any other
                // status does nothing. Without an id, the edit screen opens with hasData "0".
                if ("1".equals(resp.getSuccess())) {
                    BankInfor bank = (BankInfor) resp;
                    if (bank.getUserAccount().getId() != null
                            && !"null".equals(bank.getUserAccount().getId()) && !"".equals(bank.getUserAccount().getId())) {
                        String auditStatus = bank.getUserAccount().getAuditStatus();
                        SharedPreferencesHelper.put("bankAccountAuditStatus", auditStatus);
                        if("1".equals(auditStatus)){
                            ToastUtils.toast("您的申请正在审核中，请稍后");
                        }else if("2".equals(auditStatus)){
                            ElririxRoute route = new ElririxRoute(bank.getUserAccount());
                            route.startActivity(getActivity(), "/myAccount/BankAccountActivity", "bankAccountInfo");
                        }else if("3".equals(auditStatus)){
                            ElririxRoute route = new ElririxRoute(bank.getUserAccount());
                            route.startActivity(getActivity(), "/myAccount/BankAccountActivity", "bankAccountInfo");
                        }
                    } else {
                        ElririxRoute route = new ElririxRoute(bank.getUserAccount());
                        HashMap<String, String> map = new HashMap<>();
                        map.put("hasData","0");
                        route.startActivity(getActivity(), "/myAccount/EditBankAccountActivity", "bankAccountInfo",map);
                    }

                } else {
                    // On a non-success reply, the server message is shown as the toast.
                    ToastUtils.toast(resp.getMessage());
                }

                break;
            case 9:
                // Saves the driver auth status, driver id and vehicle id from the login bean, so
                // later clicks in onClick read the new values. The status label is redrawn only
                // when Util.checkNull rejects the status.
                ResponseLoginBean responseLoginBean = (ResponseLoginBean) resp;
                if (responseLoginBean.getUserBaseDto() != null) {
                    IndividualDriverBaseInfo individualDriverBaseInfo = responseLoginBean.getUserBaseDto().getIndividualDriverBaseInfo();
                    if (individualDriverBaseInfo != null) {
                        String driverAuthStatus = individualDriverBaseInfo.getDriverAuthStatus();
                        SharedPreferencesHelper.put("driverAuthStatus", driverAuthStatus);
                        String userDriverId = individualDriverBaseInfo.getUserDriverId();
                        SharedPreferencesHelper.put("userDriverId", userDriverId);
                        String userVehicleId = individualDriverBaseInfo.getUserVehicleId();
                        SharedPreferencesHelper.put("userVehicleId", userVehicleId);
                        if (!Util.checkNull(driverAuthStatus)) {
                            setDriverAuthStatus(driverAuthStatus);
                        }
                    }
                }
                break;

        }
    }

    /**
     * "40" and "20" switch the edit link to view-info and show verified in green or in-review in
     * orange. "10" shows pending in orange and "30" shows rejected in red; for these and any other
     * code the link reads complete-info, and an unlisted code leaves the label's text and color as
     * they were.
     */
    private void setDriverAuthStatus(String driverAuthStatus) {
        if (!Util.checkNull(driverAuthStatus)) {
            if("40".equals(driverAuthStatus) || "20".equals(driverAuthStatus)){
                tv_edit.setText("查看资料");
                if ("40".equals(driverAuthStatus)) {
                    tv_apply_status.setText("已认证");
                    tv_apply_status.setTextColor(Color.parseColor("#27BE96"));
                }else{
                    tv_apply_status.setText("审核中");
                    tv_apply_status.setTextColor(Color.parseColor("#FF8C00"));
                }
            } else {
                if ("10".equals(driverAuthStatus)) {
                    tv_apply_status.setText("待申请");
                    tv_apply_status.setTextColor(Color.parseColor("#FF8C00"));
                } else if ("30".equals(driverAuthStatus)) {
                    tv_apply_status.setText("被驳回");
                    tv_apply_status.setTextColor(Color.parseColor("#FF5858"));
                }
                tv_edit.setText("完善资料");
            }
        }
    }

    /**
     * isBankAccount defaults to "0" when unset. In that case the edit screen opens directly with
     * hasData "0"; any other value asks UserInfoRequest to load the bank account, with this
     * fragment as its view.
     */
    public void getAccountBank() {
        String isBankAccount = (String) SharedPreferencesHelper.get("isBankAccount", "0");
        if (isBankAccount.equals("0")) {
            ElririxRoute route = new ElririxRoute(null);
            HashMap<String, String> map = new HashMap<>();
            map.put("hasData","0");
            route.startActivity(getActivity(), "/myAccount/EditBankAccountActivity", "bankAccountInfo", map);

        } else {
            UserInfoRequest.getInstance().loadUserBankAccount(this);
        }
    }

    @Override
    public void onConfrim(String feedBackContent) {
        feedBackData(feedBackContent);
    }

    private void feedBackData(String feedBackContent) {
        String userId = SharedPreferencesHelper.getUserId();
        String[] cols = {"carrierUserId", "content"};
        String[] values = {userId, feedBackContent};
        // The reply arrives as flag 47: on success it toasts a thanks, and on error showErrorMsg
        // toasts the error code.
        dataManagementCenter.getData(Api.carrierFeedBack(cols, values), DataType.net, 47, true);
    }

    /**
     * Public reload of the same requests initData sends; it neither reapplies the role layout nor
     * asks for user info.
     */
    public void refreshData() {
        getWalletBalance();
        getCarrierScoresData();
        String strRole = (String) SharedPreferencesHelper.get("userRoleType", "");
        if(!strRole.equals("6")) {
            countShoppingCartProductdData();
            getOrderListLastData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserInfoRequest.getInstance().detachView(this);
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowBackButton() {
        return false;
    }

    @Override
    public void onClose() {

    }
}
