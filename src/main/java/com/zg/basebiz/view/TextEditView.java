/*
 * Wraps a title label, an input box and an optional unit label, inflated from a layout and
 * configured from XML attributes, inside a FrameLayout. The constructor reads the attributes into
 * fields and only then calls initView, which uses those fields to set unit visibility, input type,
 * title, hint and length limit. After construction, callers read and write the box through
 * getContent and setContent, attach decimal limits and text or focus callbacks, and can lock the
 * box in two different ways.
 */
package com.zg.basebiz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zg.basebiz.R;
import com.zg.basebiz.utils.DecimalInputTextWatcher;

/**
 * EditText简化控件
 * title- 标题，可不设置
 */

public class TextEditView extends FrameLayout {

    private TextView mTvTitle;
    private TextView mTvUnit;
    private EditText mEtContent;
    private String mTitleText;
    private String mHintText;
    private Context mContext;
    private String mUnitText;
    private boolean mOnlyNumber;
    private int mMaxLength;

    public TextEditView(Context context, AttributeSet attrs){
        super(context, attrs);
        mContext=context;
        //获取自定义以及系统属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextEditView);

        mTitleText=ta.getString(R.styleable.TextEditView_type);
        mHintText=ta.getString(R.styleable.TextEditView_hint);
        mUnitText=ta.getString(R.styleable.TextEditView_unitString);
        mOnlyNumber= ta.getBoolean(R.styleable.TextEditView_onlyNumber,false);
        // A default of 0 means no length filter is installed; see the check in initView.
        mMaxLength=ta.getInt(R.styleable.TextEditView_maxLength,0);

        //获取完TypeArray后调用recycle方法
        ta.recycle();
        //初始化数据
        initView();
    }

    //初始化数据
    private void initView() {
        //关联布局文件
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.view_text_edit,null,false);

        mTvTitle= view.findViewById(R.id.title);
        mTvUnit= view.findViewById(R.id.unit);
        // The layout is inflated with no parent, so its root is attached below with FrameLayout's
        // default layout params rather than its own.
        mEtContent= view.findViewById(R.id.edit);
        if(TextUtils.isEmpty(mUnitText)){
            mTvUnit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvUnit, View.GONE);
        }else{
            mTvUnit.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvUnit, View.VISIBLE);
            mTvUnit.setText(mUnitText);
        }
        if(mOnlyNumber){
            // The signed flag is not set, so the keyboard is configured for unsigned decimals
            // only.
            mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        //添加控件属性
        if(!TextUtils.isEmpty(mTitleText))
            mTvTitle.setText(mTitleText);
        if(!TextUtils.isEmpty(mHintText))
            mEtContent.setHint(mHintText);
        if(mMaxLength!=0)
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        addView(view);
    }

    //获取编辑框内容
    public String getContent(){
        return mEtContent.getText().toString();
    }

    //设置小数位数限制
    public void setLimit(int one,int two){
        // Each call adds another watcher built from the box and the two ints, so calling it twice
        // stacks two watchers on the same text.
        mEtContent.addTextChangedListener(new DecimalInputTextWatcher(mEtContent, one, two));
    }

    //设置内容
    public void setContent(String con){
        // Setting text here fires every attached watcher, including those from setLimit and
        // addTextWatcher.
        mEtContent.setText(con);
    }

    //设置单位
    public void setUnitString(String unitString) {
        // Null or empty hides the unit label; this matches the start-up logic in initView.
        if(TextUtils.isEmpty(unitString)) {
            mTvUnit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvUnit, View.GONE);
        }else {
            mTvUnit.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvUnit, View.VISIBLE);
            mTvUnit.setText(unitString);
        }
    }

    public EditText getEtContent() {
       return mEtContent;
    }

    //禁用编辑框
    public void disableContent(int color){
        mTvTitle.setTextColor(color);
        mEtContent.setTextColor(color);
        mEtContent.setEnabled(false);
    }

    public void addTextWatcher(onTextWatcher watcher)
    {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The callback runs from onTextChanged, so it sees the text before any
                // afterTextChanged listener on the box has run.
                watcher.afterTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void addOnFocusChangeListener(OnFocusChange onFocusChange){
        // Unlike addTextWatcher, this replaces any earlier focus listener, so only the last
        // callback passed in is kept.
        mEtContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // A null callback is allowed and simply ignored on focus changes.
                if(onFocusChange!=null){
                    onFocusChange.onFocusChange(hasFocus);
                }
            }
        });
    }

    public interface onTextWatcher{
        void afterTextChanged(String text);
    }

    public interface  OnFocusChange{
        void onFocusChange(boolean isHasFocus);
    }

    /**
     * Unlike disableContent, this leaves the text colours unchanged and also removes focusability
     * in both modes.
     */
    public void setCanNotEnabled() {
        mEtContent.setEnabled(false);
        mEtContent.setFocusable(false);
        mEtContent.setFocusableInTouchMode(false);
    }
}
