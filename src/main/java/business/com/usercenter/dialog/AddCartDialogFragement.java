/*
 * Shows a product in a dialog where the user picks one spec from a label list and a quantity, then
 * either adds that spec to the cart or jumps to order confirmation. The product passed in the
 * arguments is drawn at once, and a detail request (code 76) then refreshes it through
 * apiSuccessResp and reInitView. Adding to the cart sends request code 78, and its success or
 * error closes the dialog and reports to the OnClickConfirmListener. The selected index, the
 * selected spec id and the quantity are fields shared by the click handler, the label listener and
 * the rendering code. Views must be bound in initBaseView before initData runs.
 */
package business.com.usercenter.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.ui.activity.order.MyOrderConfrimActivity;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.shop.ProductDetail;
import com.zg.basebiz.bean.shop.ProductDetailResponseBean;
import com.zg.basebiz.bean.shop.ProductItem;
import com.zg.basebiz.dialog.ParentDialogFragment;
import com.zg.basebiz.utils.Util;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.common.view.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that also serves as the IBaseView for its own DataManagementCenter, so network results
 * for both request codes come back into showErrorMsg and apiSuccessResp here.
 */
@NBSInstrumented
public class AddCartDialogFragement extends ParentDialogFragment implements IBaseView, View.OnClickListener {

    /**
     * Trace handle used by the performance tracing hooks that wrap the lifecycle methods below.
     */
    public NBSTraceUnit _nbs_trace;
    // 加入购物车  立即购买
    private Button btn_add_cart, btn_buy_now;
    private LabelsView labelsView;
    //关闭
    private LinearLayout ll_close;
    /**
     * Index into productItemList of the chosen spec. It starts at the first entry and is kept
     * across re-renders, so reInitView reuses it on the refreshed list.
     */
    private int mSelectLabPostion = 0;
    //根布局
    private LinearLayout ll_parent;
    private View contentView;
    //商品id、规格id
    private String productId = "", mCategoryId = "";
    //数量
    private EditText edt_num_product;
    private ImageView iv_reduce, iv_add;
    /**
     * Created in initData with this dialog as its view, so responses arrive in apiSuccessResp or
     * showErrorMsg tagged with the request code.
     */
    private DataManagementCenter dataManagementCenter;
    /**
     * Purchase count. The minus button keeps it at least 1, and it is mirrored into
     * edt_num_product and tv_goods_num.
     */
    private int mProductNum = 1;
    //价格
    private TextView tv_money;
    /**
     * Product being shown. It is first taken from the arguments, then replaced by the detail
     * response when that succeeds.
     */
    private ProductItem mProductItem;
    //货物图片
    private ImageView iv_good_img;
    //货物名称
    private TextView tv_goods_name;
    //购买数量
    private TextView tv_goods_num;
    /**
     * Spec entries of mProductItem. The list is empty until a product arrives and is replaced on
     * each render.
     */
    private List<ProductDetail> productItemList = new ArrayList<>();
    /**
     * Optional; while it is null the add-to-cart button does nothing at all.
     */
    private OnClickConfirmListener onClickConfirmListener = null;

    private Context mContext;

    /**
     * Packs the product id and a Serializable ProductItem into the arguments. initData reads them
     * back under the same keys, so the keys must match.
     */
    public static AddCartDialogFragement newInStance(String productId, ProductItem productItem) {
        AddCartDialogFragement pagenFragement = new AddCartDialogFragement();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putSerializable("productItem", productItem);
        pagenFragement.setArguments(bundle);
        return pagenFragement;
    }


    /**
     * Stores the host as mActivity, which Glide and the order-confirmation Intent use. The host
     * context must be an Activity or the cast throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }


    /**
     * Inflates the dialog layout and keeps it in contentView, which initBaseView searches later.
     * Tapping outside does not close the dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "business.com.usercenter.dialog.AddCartDialogFragement", container);
        contentView = inflater.inflate(R.layout.dialog_add_shop_cart, container, false);
        getDialog().setCanceledOnTouchOutside(false);
        View view = contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "business.com.usercenter.dialog.AddCartDialogFragement");
        return view;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Turns off back-key and outside cancellation, then binds views before initData, because
     * initData writes to the quantity field and may render the product into those views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(false);
        //寻找基础view
        initBaseView();
        //初始化数据
        initData();

    }

    /**
     * Looks up every widget in contentView and routes all six clickable ones to onClick on this
     * fragment.
     */
    private void initBaseView() {
        btn_add_cart = (Button) contentView.findViewById(R.id.btn_add_cart);
        btn_buy_now = (Button) contentView.findViewById(R.id.btn_buy_now);
        labelsView = (LabelsView) contentView.findViewById(R.id.labels);
        ll_close = (LinearLayout) contentView.findViewById(R.id.ll_close);
        ll_parent = (LinearLayout) contentView.findViewById(R.id.ll_parent);
        edt_num_product = (EditText) contentView.findViewById(R.id.edt_num_product);
        iv_reduce = (ImageView) contentView.findViewById(R.id.iv_reduce);
        iv_add = (ImageView) contentView.findViewById(R.id.iv_add);
        tv_money = (TextView) contentView.findViewById(R.id.tv_money);
        iv_good_img = (ImageView) contentView.findViewById(R.id.iv_good_img);
        tv_goods_name = (TextView) contentView.findViewById(R.id.tv_goods_name);
        tv_goods_num = (TextView) contentView.findViewById(R.id.tv_goods_num);
        btn_add_cart.setOnClickListener(this);
        ll_close.setOnClickListener(this);
        btn_buy_now.setOnClickListener(this);
        ll_parent.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        iv_reduce.setOnClickListener(this);
    }

    /**
     * Fixed dialog height of 600 dp, converted to pixels.
     */
    @Override
    protected int setDialogHeight() {
        return Tools.dp2px(600);
    }

    /**
     * onClickConfirm fires after a successful add to cart. onClickCancel fires after a failed add
     * and also before jumping to order confirmation.
     */
    public interface OnClickConfirmListener {
        void onClickConfirm();

        void onClickCancel();

    }

    public AddCartDialogFragement() {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Renders the argument product right away when present, so the dialog has content while
        // the detail request is in flight. The quantity box starts at 1 and is disabled, so only
        // the plus and minus buttons change it.
        dataManagementCenter = new DataManagementCenter(this);
        productId = getArguments().getString("productId");
        mProductItem = (ProductItem) getArguments().getSerializable("productItem");
        if (mProductItem != null) {
            productItemList = mProductItem.getProductItemList();
            reInitView(mProductItem);
        }
        edt_num_product.setText("" + mProductNum);
        edt_num_product.setEnabled(false);
        // Places the cursor after the digits.
        edt_num_product.setSelection(edt_num_product.getText().toString().trim().length());
        getProductDetailData(productId);
    }

    /**
     * 加入购物车接口
     */
    private void addShoppingCartData(String mProductionItemId) {
        // Sends the selected spec id, the stored user id and the quantity text as parallel name
        // and value arrays, so each name must sit at the same position as its value. The result
        // comes back under request code 78.
        String customerId = SharedPreferencesHelper.getUserId();
        String productItemNum = edt_num_product.getText().toString().trim();
        String[] testName = {"productItemId", "customerId", "productItemNum"};
        String[] values = {mProductionItemId, customerId, productItemNum};
        dataManagementCenter.getData(Api.addShoppingCart(testName, values), DataType.net, 78, true);
    }

    /**
     * Each branch is tested independently against the view id. Every early return calls
     * onClickEventExit first, so the tracing enter and exit stay paired.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Add to cart only runs when a listener is set. The quantity is parsed with 0 as the
        // fallback argument, and only a negative result is rejected.
        if (id == R.id.btn_add_cart && onClickConfirmListener != null) {//加入购物车
            KeyboardUtils.hideSoftInput(v);
            if (mSelectLabPostion == -1) {
                ToastUtils.toast("请先选择花纹");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (StringUtils.parseInt(edt_num_product.getText().toString().trim(), 0) < 0) {
                ToastUtils.toast("请选择数量");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            addShoppingCartData(mCategoryId);
        }
        if (id == R.id.ll_close) {//关闭dialog
            KeyboardUtils.hideSoftInput(v);
            this.dismiss();
        }
        // Needs a product with a non-empty spec list. It notifies onClickCancel and dismisses
        // before starting the order screen.
        if (id == R.id.btn_buy_now) {//立即购买
            KeyboardUtils.hideSoftInput(v);
            if (mSelectLabPostion == -1 || mProductItem == null || !CollectionUtils.isNotEmpty(productItemList)) {
                ToastUtils.toast("请先选择花纹");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (StringUtils.parseInt(edt_num_product.getText().toString().trim(), 0) < 0) {
                ToastUtils.toast("请选择数量");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (onClickConfirmListener != null) {
                onClickConfirmListener.onClickCancel();
            }
            this.dismiss();
            //需要传递到下一级
            List<ProductDetail> productDetailList = new ArrayList<>();
            ProductDetail productDetail = productItemList.get(mSelectLabPostion);
            productDetail.setChoice(true);
            productDetail.setHead(mProductItem.getHead());
            productDetail.setImageUrl(mProductItem.getImageUrl());
            productDetail.setProductName(mProductItem.getName());
            productDetail.setProductItemCount(mProductNum + "");
            productDetail.setSubHead(mProductItem.getSubHead());
            productDetail.setProductItemId(productDetail.getId());
            productDetailList.add(productDetail);
            Intent intent = new Intent(mActivity, MyOrderConfrimActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("source",1);//表示立即购买
            // The cast needs ProductDetail to be Parcelable. The order screen receives the list
            // inside a nested bundle under the key "bundle".
            bundle.putParcelableArrayList("productDetailList", (ArrayList<? extends Parcelable>) productDetailList);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
        if (id == R.id.ll_parent) {
            KeyboardUtils.hideSoftInput(v);
        }
        // Rereads the count from the text before incrementing. For example, "3" becomes 4 and the
        // label shows 4个.
        if (id == R.id.iv_add) {//购买数量增加
            mProductNum = StringUtils.parseInt(edt_num_product.getText().toString(), 0);
            mProductNum++;
            edt_num_product.setText(mProductNum + "");
            edt_num_product.setSelection(edt_num_product.getText().toString().trim().length());
            tv_goods_num.setText(mProductNum + "个");
        }
        // A count above 1 drops by one. Text that parses to 1 or less shows a toast and resets to
        // 1, so "1" stays 1.
        if (id == R.id.iv_reduce) {//购买数量减少
            mProductNum = StringUtils.parseInt(edt_num_product.getText().toString(), 0);
            if (mProductNum > 1) {
                mProductNum--;
            } else {
                ToastUtils.toast("该宝贝不能减少了哟");
                mProductNum = 1;
            }
            edt_num_product.setText(mProductNum + "");
            edt_num_product.setSelection(edt_num_product.getText().toString().trim().length());
            tv_goods_num.setText(mProductNum + "个");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 获取商品详情接口
     */
    private void getProductDetailData(String productId) {
        // Request code 76 is matched in apiSuccessResp to refresh the product.
        String[] testName = {"productId"};
        String[] values = {productId};
        dataManagementCenter.getData(Api.getProductDetail(testName, values), DataType.net, 76, true);
    }


    @Override
    protected void initView(View view) {

    }

    public void setOnClickListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    /**
     * Only add-to-cart failures (78) are handled here. The server message is shown, the listener
     * is told via onClickCancel, and the dialog closes. Failures of the detail request leave the
     * argument product on screen.
     */
    @Override
    public void showErrorMsg(int requestCode, String code, String message) {
        if (requestCode == 78) {
            ToastUtils.toast(message);
            if (onClickConfirmListener != null) {
                onClickConfirmListener.onClickCancel();
            }
            this.dismiss();
        }
    }

    public void close() {
        this.dismiss();
    }

    /**
     * Code 76 re-renders the product from the detail response. Code 78 confirms the add, tells the
     * listener via onClickConfirm and closes the dialog.
     */
    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int responseCode) {
        if (responseCode == 76) {
            notifyCarData(baseResponse);
        }
        if (responseCode == 78) {
            ToastUtils.toast("添加成功");
            if (onClickConfirmListener != null) {
                onClickConfirmListener.onClickConfirm();
            }
            this.dismiss();
        }
    }

    /**
     * When the success field equals "1", mProductItem is replaced and re-rendered, but only if the
     * response carries a product. Other values show the server message. Any exception, including a
     * response of another type failing the cast, shows the generic server error string.
     */
    private void notifyCarData(BaseResponse baseResponse) {
        try {
            ProductDetailResponseBean productDetailResponseBean = (ProductDetailResponseBean) baseResponse;
            if ("1".equals(productDetailResponseBean.getSuccess())) {
                if (productDetailResponseBean != null) {
                    if (productDetailResponseBean.getProduct() != null) {
                        mProductItem = productDetailResponseBean.getProduct();
                        reInitView(mProductItem);
                    }
                }
            } else {
                ToastUtils.toast(productDetailResponseBean.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    /**
     * Replaces productItemList and loads the image with placeholder and error drawables. When the
     * list has entries, it shows the entry at mSelectLabPostion: its id, its sale price formatted
     * with 0.0 as the fallback, and a name joined from manufacturer, brand, spec and material with
     * single spaces. With an empty list only the image changes.
     */
    private void reInitView(ProductItem productItem) {
        productItemList = productItem.getProductItemList();
        Glide.with(mActivity).load(productItem.getImageUrl()).placeholder(R.drawable.icon_default).error(R.drawable.icon_error).centerCrop().into(iv_good_img);
        if (CollectionUtils.isNotEmpty(productItemList)) {
            mCategoryId = productItemList.get(mSelectLabPostion).getId();
            tv_money.setText(Util.parseDoubleStr2(productItemList.get(mSelectLabPostion).getSalePrice(), 0.0));
            ProductDetail productDetail = productItemList.get(mSelectLabPostion);
            tv_goods_name.setText(productDetail.getManufacturer() + " " + productDetail.getBrand() + " "
                    + productDetail.getSpec() + " " + productDetail.getMaterial());
            tv_goods_num.setText(mProductNum + "个");
            // Labels use the same four-part text as the title, with one label per spec entry.
            labelsView.setLabels(productItemList, new LabelsView.LabelTextProvider<ProductDetail>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ProductDetail data) {
                    String name = data.getManufacturer() + " " + data.getBrand() + " "
                            + data.getSpec() + " " + data.getMaterial();
                    return name;
                }
            });
            //选中当前规格
            labelsView.setSelects(mSelectLabPostion);
            // A newly selected label updates the index, the spec id sent to the cart, the price
            // and the title. Deselect events are ignored.
            labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    if (isSelect) {
                        mSelectLabPostion = position;
                        mCategoryId = productItemList.get(mSelectLabPostion).getId();
                        ProductDetail productDetail = productItemList.get(mSelectLabPostion);
                        tv_money.setText(productItemList.get(mSelectLabPostion).getSalePrice());
                        tv_goods_name.setText(productDetail.getManufacturer() + " " + productDetail.getBrand() + " "
                                + productDetail.getSpec() + " " + productDetail.getMaterial());
                        tv_goods_num.setText(mProductNum + "个");
                    }
                }
            });
        }

    }

    /**
     * onCreate, onPause, onResume, onStart and setUserVisibleHint only wrap the superclass call
     * with tracing hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "business.com.usercenter.dialog.AddCartDialogFragement");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "business.com.usercenter.dialog.AddCartDialogFragement");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "business.com.usercenter.dialog.AddCartDialogFragement");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "business.com.usercenter.dialog.AddCartDialogFragement");
    }

    @Override
    protected int setFragmentViewId() {
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
