/*
 * A full-area placeholder view over a white background that shows one page state at a time: a
 * loading spinner with text, an error or empty-data image with a message, or nothing when hidden.
 * Callers pick a state with setErrorType, which records it in mErrorState and toggles the spinner,
 * image and message. The overridden setVisibility keeps that state in step whenever the view is
 * hidden. Taps on the layout or on its image go to the one listener registered through
 * setOnLayoutClickListener, but only while clickEnable is true.
 */
package com.zg.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.common.library.R;

@NBSInstrumented
public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    public static final int NETWORK_ERROR = 1; // 网络错误
    public static final int NETWORK_LOADING = 2; // 网络加载
    public static final int NODATA = 3; // 无数据
    public static final int HIDE_LAYOUT = 4; // 隐藏布局
    public static final int NODATA_ENABLE_CLICK = 5; // 无数据可点击刷新
    public static final int NO_LOGIN = 6; // 没有登录
    public static final int NODATA_CARDVOLUME = 7; // 无卡券
    public static final int NODATA_REDPACKET = 8; // 无红包
    public static final int NODATA_TRANSACTION_DETAIL = 9; // 无交易
    public static final int NODATA_ORDER = 10; // 无订单
    public static final int ERROR_SYSTEME = 11;//系统错误
    public static final int NODATA_ACTIVITY = 12;//无活动
    public static final int NODATA_MESSAGE = 13;//无消息

    /**
     * Custom message for the no-data states; the empty string means fall back to the default
     * no-data string resource. It must not be null, because setTvNoDataContent calls equals on it.
     */
    private String strNoDataContent = "";
    /**
     * Last state set, one of the constants above; it starts at 0, which matches none of them, so
     * isLoadError and isLoading return false until a state is set. The card, red packet,
     * transaction, order, system error, activity and message types are all stored as
     * NODATA_ENABLE_CLICK, so getErrorState cannot tell them apart.
     */
    private int mErrorState;
    public ImageView img;
    private TextView tv;
    private TextView tv_error_detail;
    /**
     * Gates both click paths; only the loading state turns it off, so a tap while loading does not
     * reach the listener.
     */
    private boolean clickEnable = true;
    private ViewGroup mLayout;
    private ProgressBar animProgress;
    private final Context context;

    public EmptyLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout as children and returns this, so the
        // lookups below search the inflated hierarchy.
        View mView = View.inflate(context, R.layout.view_error_layout, this);
        img = (ImageView) mView.findViewById(R.id.img_error_layout);
        tv = (TextView) mView.findViewById(R.id.tv_error_layout);
        tv_error_detail = (TextView) mView.findViewById(R.id.tv_error_detail);
        mLayout = (ViewGroup) mView.findViewById(R.id.pageerrLayout);
        animProgress = (ProgressBar) mView.findViewById(R.id.animProgress);
        setBackgroundColor(Color.WHITE);
        setOnClickListener(this);
        // The image gets its own listener with the same clickEnable and null checks, so a tap on
        // it reaches the same callback as a tap on the rest of the layout.
        img.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (clickEnable)
                if (listener != null)
                    listener.onClick(v);
        });
    }

    public void setEmptyBackBackground(int color) {
        // mLayout is null only if the inflated layout has no view with that id, and the call then
        // does nothing.
        if (mLayout != null) {
            mLayout.setBackgroundColor(color);
        }
    }

    public void dismiss() {
        mErrorState = HIDE_LAYOUT;
        setVisibility(View.GONE);
    }

    public int getErrorState() {
        return mErrorState;
    }

    public boolean isLoadError() {
        return mErrorState == NETWORK_ERROR;
    }

    public boolean isLoading() {
        return mErrorState == NETWORK_LOADING;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The enter and exit calls bracket the handler for click instrumentation; the listener
        // runs only when clickEnable is set and a listener has been registered.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if (clickEnable)
            if (listener != null)
                listener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setErrorMessage(String msg) {
        tv.setText(msg);
    }

    /**
     * Sets the image source, while the state images from setErrorType are applied as the
     * background, so a source set here is drawn over them. An invalid resource id is caught and
     * only logged.
     */
    public void setErrorImag(int imgResource) {
        try {
            img.setImageResource(imgResource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the layout visible first, then configures the children for the given type. A value not
     * handled below, such as NO_LOGIN, only makes the layout visible and leaves state, text and
     * image as they were. Each case sets every child it relies on, because visibility from the
     * previous state otherwise persists; for example, after NETWORK_LOADING hides the image,
     * NETWORK_ERROR has to show it again.
     */
    public void setErrorType(int i) {
        this.setVisibility(View.VISIBLE);
        switch (i) {
            case NETWORK_ERROR:
                mErrorState = NETWORK_ERROR;
                tv.setText(R.string.error_view_load_error_click_to_refresh);
                tv.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility((View) tv, View.VISIBLE);
                img.setBackgroundResource(R.mipmap.jym_networkfail);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) animProgress, View.GONE);
                clickEnable = true;
                break;
            case NETWORK_LOADING:
                mErrorState = NETWORK_LOADING;
                animProgress.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility((View) animProgress, View.VISIBLE);
                img.setVisibility(View.GONE);
                tv.setText(R.string.error_view_loading);
                tv.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility((View) tv, View.VISIBLE);
                clickEnable = false;
                break;
            // NODATA and NODATA_ENABLE_CLICK take identical steps, and both leave clicks enabled.
            case NODATA:
                mErrorState = NODATA;
                img.setBackgroundResource(R.mipmap.jym_networkfail);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) animProgress, View.GONE);
                setTvNoDataContent();
                clickEnable = true;
                break;
            case NODATA_ENABLE_CLICK:
                mErrorState = NODATA_ENABLE_CLICK;
                img.setBackgroundResource(R.mipmap.jym_networkfail);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) animProgress, View.GONE);
                setTvNoDataContent();
                clickEnable = true;
                break;
            case HIDE_LAYOUT:
                // Goes through the overridden setVisibility, which records HIDE_LAYOUT as the
                // state.
                this.setVisibility(View.GONE);
                break;
            case NODATA_CARDVOLUME:
                // Stored as NODATA_ENABLE_CLICK rather than its own constant; this case and the
                // no-data cases after it differ only in the image they show.
                mErrorState = NODATA_ENABLE_CLICK;
                img.setBackgroundResource(R.mipmap.ic_no_card);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) animProgress, View.GONE);
                setTvNoDataContent();
                clickEnable = true;
                break;
            case NODATA_REDPACKET:
                mErrorState = NODATA_ENABLE_CLICK;
                img.setBackgroundResource(R.mipmap.ic_no_redpacket);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) animProgress, View.GONE);
                setTvNoDataContent();
                clickEnable = true;
                break;
            case NODATA_TRANSACTION_DETAIL:
                mErrorState = NODATA_ENABLE_CLICK;
                img.setBackgroundResource(R.drawable.ic_no_transmation_detail);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) animProgress, View.GONE);
                setTvNoDataContent();
                clickEnable = true;
                break;
            case NODATA_ORDER:
                mErrorState = NODATA_ENABLE_CLICK;
                img.setBackgroundResource(R.mipmap.ic_no_order);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) animProgress, View.GONE);
                setTvNoDataContent();
                clickEnable = true;
                break;
            case ERROR_SYSTEME:
                mErrorState = NODATA_ENABLE_CLICK;
                img.setBackgroundResource(R.mipmap.ic_error_system);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) animProgress, View.GONE);
                setTvNoDataContent();
                clickEnable = true;
                break;
            case NODATA_ACTIVITY:
                mErrorState = NODATA_ENABLE_CLICK;
                img.setBackgroundResource(R.mipmap.ic_no_activity);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) animProgress, View.GONE);
                setTvNoDataContent();
                clickEnable = true;
                break;
            case NODATA_MESSAGE:
                mErrorState = NODATA_ENABLE_CLICK;
                // Clears any custom text, so a later no-data type shows the default string unless
                // setNoDataContent is called again; this state also hides the message line
                // altogether.
                strNoDataContent="";
                img.setBackgroundResource(R.mipmap.icon_no_msg);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) animProgress, View.GONE);
                tv.setText("");
                tv.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) tv, View.GONE);
                clickEnable = true;
                break;

        }
    }

    private View.OnClickListener listener;

    /**
     * Takes effect at the next no-data setErrorType call or setTvNoDataContent call. An empty
     * string restores the default: setNoDataContent("") followed by setErrorType(NODATA) shows the
     * default no-data string.
     */
    public void setNoDataContent(String noDataContent) {
        strNoDataContent = noDataContent;
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setTvNoDataContent() {
        if (!strNoDataContent.equals("")) {
            tv.setText(strNoDataContent);
        } else {
            tv.setText(R.string.error_view_no_data);
        }
        // The message is made visible even if an earlier state, such as NODATA_MESSAGE, hid it.
        tv.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) tv, View.VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        // Every path that hides the view records HIDE_LAYOUT, including calls from outside this
        // class. VISIBLE and INVISIBLE keep the previous state.
        if (visibility == GONE)
            mErrorState = HIDE_LAYOUT;
        super.setVisibility(visibility);
        VdsAgent.onSetViewVisibility((View) this, visibility);
    }

    /**
     * This class never fills the detail text view, so callers set its text and visibility
     * themselves.
     */
    public TextView getTv_error_detail() {
        return tv_error_detail;
    }
}
