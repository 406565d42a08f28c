/*
 * Wraps an EditText, inflated from a layout, together with a left icon, an underline, a clear
 * button and a password-eye button, all configured by styled attributes. The two-argument
 * constructor reads the attributes into fields. Then init inflates the layout, looks up the child
 * views and calls doSomeThing, which applies those fields to the children. Text watchers and a
 * focus listener keep the clear button, the eye button and the underline in step with focus and
 * text length. The eye button toggles password visibility through the shared isShowSee flag, and
 * the public accessors forward text, errors and watchers to the inner EditText.
 */
package com.zg.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zg.common.library.R;
import com.zg.common.util.KeyboardUtils;

/**
 * 自定义组件，具有提示（删除文字、显示隐藏密码）
 */
@SuppressLint("NewApi")
public class MyEditTextChange extends LinearLayout {

    /** 提示符的大小 */
    private int detailTextSize = 14;
    /** 提示文字的颜色 */
    private int detailTextColor = 0xffff00ff ;
    /** 编辑框内的文字 */
    private String editText ;
    /** 编辑框提示文字 */
    private String editHintText ;
    /** 提示符的显示 */
    private boolean isShowDetailText ;
    /** 编辑框内字体的颜色 */
    private int editTextColor= 0xffff00ff ;
    /** 编辑框内提示字体的颜色 */
    private int editTextHintColor= getResources().getColor(R.color.hint_login);
    /** 编辑框内字体的大小 */
    private  int editTextSize  = 14;
    /** 编辑框内提示字体的大小 */
    private int editTextHintSize = 14 ;
    /** 显示拉眼睛 */
    private boolean isShowEye = false;
    /** 是否显示清除符号（一键清空） */
    private boolean isShowClean = false;
    /** 文字内容居右 */
    private boolean isRightText = false;
    /** 是不是单行 */
    private boolean isSingleLine;

    /** 文本框控件 */
    private EditText et_edittext;
    /** 编辑框最大长度 */
    private int editMaxLength ;
    /** 布尔值 为几号键盘所使用  默认false显示默认键盘，true 为数字键盘 */
    private boolean isNumber;

    /** 是否小数点键盘 */
    private boolean isDecimalNumber;
    /** 点获得焦点下方的框是否显示 */
    private boolean isShowClickDownDraw = false;
    /** 是否只设置一根横线 */
    private boolean isOnlyOne;
    /** 左侧提示符（图片） */
    private Drawable detailTextDraw;

    /**
     * Eye button, wired only when isShowEye is set; its icon follows isShowSee.
     */
    private ImageButton ib_eye ;
    /**
     * True while the password shows as plain text; each eye click flips it, and it starts masked,
     * so the first click reveals the text.
     */
    private boolean isShowSee = false;

    /**
     * Clear button; a click empties the text, and with isShowClean its visibility follows focus
     * and text length.
     */
    private ImageView ib_clean;
    /**
     * Left icon, shown with detailTextDraw only when isShowDetailText is set.
     */
    private ImageView tv_detail;
    /** 编辑框下方横线（随焦点变化） */
    private View im_downDraw;

    /**
     * Reads no attributes, so every option keeps its field default and only the layout, child
     * lookup and keyboard click are set up.
     */
    public MyEditTextChange(Context context) {
        super(context);
        init(context);
    }

    /**
     * Field initializers run before this body, so each value read below falls back to the initial
     * field value when the attribute is absent from the XML.
     */
    public MyEditTextChange(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.MyEditTextChange);

        // The defaults for detailTextSize and editTextHintSize are converted from sp to pixels
        // with the display metrics, while editTextSize keeps a raw number that doSomeThing later
        // applies as sp; e.g. 14 sp at a scaled density of 3.0 becomes 42 here.
        detailTextSize = tp.getInt(R.styleable.MyEditTextChange_detailTextSize,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, detailTextSize, getResources().getDisplayMetrics()));
        detailTextColor = tp.getColor(R.styleable.MyEditTextChange_detailTextColor, detailTextColor);

        editText = tp.getString(R.styleable.MyEditTextChange_editText);
        editHintText = tp.getString(R.styleable.MyEditTextChange_editHintText);

        editTextColor = tp.getColor(R.styleable.MyEditTextChange_editTextColorMy, editTextColor);
        editTextHintColor = tp.getColor(R.styleable.MyEditTextChange_editTextHintColor, editTextHintColor);

        editTextSize = tp.getInt(R.styleable.MyEditTextChange_editTextSize, editTextSize);
        editTextHintSize = tp.getInt(R.styleable.MyEditTextChange_editTextHintSize,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, editTextHintSize, getResources().getDisplayMetrics()));

        isShowEye = tp.getBoolean(R.styleable.MyEditTextChange_isShowEye, isShowEye);
        isRightText = tp.getBoolean(R.styleable.MyEditTextChange_isRightText, isRightText);
        isShowClean = tp.getBoolean(R.styleable.MyEditTextChange_isShowClean, isShowClean);
        isShowClickDownDraw = tp.getBoolean(R.styleable.MyEditTextChange_isShowClickDownDraw, isShowClickDownDraw);

        isSingleLine =tp.getBoolean(R.styleable.MyEditTextChange_isSingleLine, isSingleLine);
        isShowDetailText = tp.getBoolean(R.styleable.MyEditTextChange_isShowDetailText, isShowDetailText);
        detailTextDraw = tp.getDrawable(R.styleable.MyEditTextChange_detailTextDraw);

        editMaxLength = tp.getInt(R.styleable.MyEditTextChange_editMaxLength, editMaxLength);

        isNumber = tp.getBoolean(R.styleable.MyEditTextChange_isNumber, isNumber);
        isDecimalNumber = tp.getBoolean(R.styleable.MyEditTextChange_isDecimalNumber,isDecimalNumber);
        isOnlyOne = tp.getBoolean(R.styleable.MyEditTextChange_isOnlyOne, isOnlyOne);
        // The TypedArray is recycled only after every attribute is read, and init runs afterwards
        // so doSomeThing sees the loaded values.
        tp.recycle();
        init(context) ;
    }

    /**
     * Reads no styled attributes, so, as with the one-argument form, all options keep their
     * defaults.
     */
    public MyEditTextChange(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout with this view as parent and attaches it, so the lookups below search
     * inside it; doSomeThing must come last because it uses all five child views.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_viewedit, this);
        tv_detail = (ImageView)this.findViewById(R.id.tv_detail);
        ib_eye = (ImageButton) this.findViewById(R.id.ib_eye);
        ib_clean = (ImageView) this.findViewById(R.id.ib_clean);
        et_edittext = (EditText) findViewById(R.id.et_edittext);
        im_downDraw = this.findViewById(R.id.im_downDraw);

        // A click anywhere on the container opens the soft keyboard for the inner EditText.
        this.setOnClickListener(v -> KeyboardUtils.showSoftInput(et_edittext));
        doSomeThing();
    }

    /**
     * 处理设置的参数
     */
    public void doSomeThing() {

        // Fields are applied in a fixed order, and a later setInputType call replaces an earlier
        // one, so isDecimalNumber overrides isNumber and isShowEye overrides both.
        et_edittext.setSingleLine(isSingleLine);
        et_edittext.setText(editText);
        et_edittext.setHint(editHintText);
        et_edittext.setTextColor(editTextColor);
        et_edittext.setHintTextColor(editTextHintColor);

        //设置文字内容居右
        if(isRightText) {
            et_edittext.setGravity(Gravity.RIGHT | Gravity.CENTER);
        }

        //设置字体大小
        et_edittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
        //布尔值 isNumber 为几号键盘所使用
        if (isNumber)
            et_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (isDecimalNumber)
            et_edittext.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        //设置编辑框长度
        if (editMaxLength != 0) {
            // A limit of 0 installs no filter; e.g. editMaxLength 11 rejects input past 11
            // characters. setFilters replaces any filters already on the EditText.
            InputFilter[] filters = {new InputFilter.LengthFilter(editMaxLength)};
            et_edittext.setFilters(filters);
        }

        //判断图标是否显示
        if (isShowDetailText) {
            // When isShowDetailText is false the icon keeps the visibility set in the layout.
            tv_detail.setVisibility(View.VISIBLE);
            tv_detail.setImageDrawable(detailTextDraw);
        }

        if (isShowEye) {
            // Starts masked; passwordeyeshow wires the toggle, and the watcher updates the eye
            // button while typing.
            et_edittext.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            passwordeyeshow(ib_eye, et_edittext);
            passwordaddtextwatcher(ib_eye, et_edittext);
        }

        //是否只设置一根横线
        if(isOnlyOne) {
            //写死 一根线颜色不需要改变
            im_downDraw.setBackgroundResource(R.color.edt_focus_line_color);
        }
        // Without isShowClickDownDraw the underline is removed from layout, even if isOnlyOne set
        // its color.
        if (isShowClickDownDraw) {
            im_downDraw.setVisibility(VISIBLE);
        } else {
            im_downDraw.setVisibility(GONE);
        }
        // The focus listener and the clear watcher are installed only when a clear button or a
        // focus underline is requested; otherwise focus changes leave the buttons and underline
        // untouched.
        if (isShowClean || isShowClickDownDraw) {
            passwordaddtextwatcher(ib_clean, et_edittext);

            et_edittext.setOnFocusChangeListener(new OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On focus gain the underline takes the focus color and the clear button
                    // appears only if there is text; on focus loss the underline turns grey and
                    // the buttons are hidden.
                    if (hasFocus) {
                        //设置横线获得焦点的时候变色

                        if (isShowClickDownDraw) {
                            im_downDraw.setVisibility(VISIBLE);
                            im_downDraw.setBackgroundResource(R.color.edt_focus_line_color);
                        }
                        if (isShowClean) {
                            ishowImageButton(isShowEye, et_edittext.getText().length() > 0);
                        }
                    } else {
                        if (isShowClickDownDraw) {
                            im_downDraw.setVisibility(VISIBLE);
                            im_downDraw.setBackgroundResource(R.color.grey_line_color);
                        }
                        // Runs even when isShowClean is false, so losing focus hides the clear
                        // button and, with isShowEye, makes the eye INVISIBLE.
                        ishowImageButton(isShowEye, false);
                    }
                }
            });

            ib_clean.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // With isShowClean set, clearing while focused fires the watcher, which hides
                    // the clear button because the length becomes 0.
                    et_edittext.setText("");
                }
            });
        }

    }


    /**
     * showClean picks the branch: true shows the clear button and, with showEye, the eye; false
     * removes the clear button with GONE and keeps the eye's space with INVISIBLE. E.g. (true,
     * true) shows both, and (true, false) hides both but leaves the eye's slot.
     */
    private void ishowImageButton(Boolean showEye, Boolean showClean) {
        if (showClean) {
            ib_clean.setVisibility(View.VISIBLE);
            if (showEye) {
                ib_eye.setVisibility(View.VISIBLE);
            }
        } else {
            ib_clean.setVisibility(View.GONE);
            if (showEye)
                ib_eye.setVisibility(View.INVISIBLE);
        }
    }

    // 密码显示处理事件
    private void passwordeyeshow(final ImageButton ib, final EditText et) {
        // After each change of input type, setSelection puts the caret at the end of the text
        // before the icon is swapped.
        ib.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                isShowSee = !isShowSee;
                //更换Image
                if (isShowSee) {
                    //显示密码的文字内容
                    et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    // 设置光标的位置
                    Editable etexts = et.getText();
                    et.setSelection(etexts.toString().length());
                    ib.setImageResource(R.mipmap.btn_show);

                } else {
                    //隐藏密码文字内容
                    et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    Editable etexts = et.getText();
                    et.setSelection(etexts.toString().length());
                    ib.setImageResource(R.mipmap.btn_eye_off);
                }
            }
        });

    }


    /**
     * Shared by the eye and clear buttons; it reacts only while the EditText has focus, so setText
     * on an unfocused field leaves ib unchanged.
     */
    private void passwordaddtextwatcher(final ImageView ib, final EditText et) {

        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et.hasFocus()) {
                    if (isShowClean) {
                        // Empty text hides the button with INVISIBLE, so the layout does not
                        // shift. When isShowClean is false, a focused edit sets the clear button
                        // to GONE and shows the eye button.
                        if (et.getText().length() == 0) {
                            ib.setVisibility(View.INVISIBLE);
                        } else {
                            ib.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ib.setVisibility(ib == ib_eye ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 调用EditView的text方法
     */
    @NonNull
    public String getText() {
        Editable text = et_edittext.getText();
        // Never returns null: a null Editable becomes the empty string.
        return null == text ? "" : text.toString();
    }

    /**
     * 内置editText设置文本值
     *
     * @param text 内容
     */
    public void setText(String text) {
        et_edittext.setText(text);
    }

    /**
     * Exposes the inner EditText for settings that this wrapper does not forward.
     */
    public EditText getEt_edittext() {
        return et_edittext;
    }

    /**
     * 内置editText设置错误信息
     *
     * @param errorMessage 错误信息
     */
    public void setError(String errorMessage) {
        et_edittext.setError(errorMessage);
    }

    /**
     * 设置内置editText的TextWatcher
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        // Adds the watcher beside the internal ones installed by doSomeThing rather than replacing
        // them.
        et_edittext.addTextChangedListener(textWatcher);
    }
}
