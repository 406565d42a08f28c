/*
 * A tab bar that lays out a row of equal-width text or image tabs and, below it, an underline that
 * slides to the selected tab. Each call to setStrArr, setImgRes or a listener setter rebuilds
 * everything: initContainer clears and re-adds the tab row and the cursor frame, buildView creates
 * the tabs, and initSlidingCursor adds per-tab underlines and sizes the sliding cursor once the
 * first tab is measured. A click or showChild resets the old tab, highlights the new one through
 * the focus listener, and translates the cursor from its last offset to position times the tab
 * width.
 */
package com.zg.basebiz.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.basebiz.R;
import com.zg.basebiz.utils.Util;
import com.zg.common.util.ResourceUtils;
import com.zg.common.util.Tools;

@SuppressLint("NewApi")
public class SlidingTagBar extends LinearLayout {
    private final String TAG = "SlidingTagBar";
    private Context mContext;
    private int tabType;
    /**
     * Maps each tab index to its TextView; buildView fills keys 0..count-1 in order, so
     * indexOfValue on a tab returns its own index.
     */
    private SparseArray<TextView> mSparseArray;
    /**
     * Maps each tab index to its fixed underline in ll_cs; this map is only written here.
     */
    private SparseArray<ImageView> mSparseArray2;
    private LinearLayout tabsContainer;
    private LinearLayout ll_cs;
    private FrameLayout cursorLayout;
    private ImageView mCursorView;
    private HorizontalScrollView tabsScrollView;
    private SlidingTagBar mView;
    private HorizontalScrollView htsTabsContainer;
    private String[] mStrs;
    private int mTabWidth;
    private int mUnderlineHeight;
    private float mDividerApposeDistance;
    private float mDividerWidth;
    private boolean mUnderlineEnable;
    private Drawable mUnderlineImg;
    private Drawable mDividerImg;
    private int mDefaultTextColor;
    private int mSelectedTextColor;
    private float mTextSize;
    private int mDividerColor;
    private int mDefaultColor;
    /**
     * When true, cursor moves take 300 ms; when false they take 10 ms.
     */
    private boolean mIsAnimClosed = true;

    /**
     * Current x translation of the cursor in px, used as the start point of the next move.
     */
    private int offset;
    private int mUnderlineColor;
    private int mSelectedColor;
    public static final int TYPE_EXTENTION = 0;   //代表均分
    public static final int TYPE_HORIZONTAL = 1;  //代表水平滑动
    private OnTabClickListener onTabClickListener;
    private int[][] mResArr;
    /**
     * Index of the selected tab; it must lie in 0..count-1 whenever a selection change reads
     * mSparseArray.get(mPosition).
     */
    private int mPosition;
    /**
     * Number of tabs to build, taken from whichever of setStrArr or setImgRes ran last; the other
     * array, if set, must have at least this many entries.
     */
    private int count;
    /**
     * Stays false until the first selection change after a build, then flips the bar once from the per-tab
     * underlines to the single sliding cursor.
     */
    private boolean isOtherShow;

    public SlidingTagBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads every styling attribute once; values not given in XML keep the -1 sentinel. An unset
     * text color therefore stays -1, which setTextColor shows as opaque white.
     */
    public SlidingTagBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mView = this;
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.sliding_tab_bar);
        // Because -1 is also opaque white, an underline color given as pure white is treated as
        // unset and gets the theme fallback in initInitialIV.
        mUnderlineColor = a.getColor(R.styleable.sliding_tab_bar_underline_color, -1);
        mUnderlineEnable = a.getBoolean(R.styleable.sliding_tab_bar_underline_enable, true);
        mUnderlineHeight = (int) a.getDimension(R.styleable.sliding_tab_bar_underline_height, -1);
        mUnderlineImg = a.getDrawable(R.styleable.sliding_tab_bar_underline_img);
        tabType = a.getInt(R.styleable.sliding_tab_bar_type, TYPE_EXTENTION);

        mSelectedColor = a.getColor(R.styleable.sliding_tab_bar_selected_colors, -1);
        mDefaultColor = a.getColor(R.styleable.sliding_tab_bar_default_color, -1);
        mTextSize = a.getDimension(R.styleable.sliding_tab_bar_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mSelectedTextColor = a.getColor(R.styleable.sliding_tab_bar_selected_text_color, -1);
        mDefaultTextColor = a.getColor(R.styleable.sliding_tab_bar_default_text_color, -1);
        mDividerColor = a.getColor(R.styleable.sliding_tab_bar_divider_color, -1);
        mDividerApposeDistance = a.getDimension(R.styleable.sliding_tab_bar_divider_appose_distance, -1);
        mDividerImg = a.getDrawable(R.styleable.sliding_tab_bar_divider_img);
        mDividerWidth = a.getDimension(R.styleable.sliding_tab_bar_divider_width, -1);
        mTabWidth = (int) a.getDimension(R.styleable.sliding_tab_bar_tab_width, -1);
        // -1 means the attribute is unset; a set width is already in px.
        // initSlidingCursor later replaces it with the measured width of the first tab.
        a.recycle();
    }

    /**
     * Creates the two child containers on first use and empties them on later builds, so each
     * rebuild starts from an empty tab row and cursor frame.
     */
    private void initContainer() {
        if (tabsContainer == null) {
            tabsContainer = new LinearLayout(this.getContext());
            tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams tabContainerParms = new LinearLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            tabsContainer.setLayoutParams(tabContainerParms);
        }
        // Tabs and dividers from the previous build are dropped; buildView adds new ones.
        tabsContainer.removeAllViews();
        // addToMine removes every child of this bar, including last build's cursorLayout, before
        // adding the tab row back.
        addToMine(tabsContainer);
        // A fresh map means buildView hands createItemView a null convertView for every index.
        mSparseArray = new SparseArray<>();

        if (cursorLayout == null) {
            cursorLayout = new FrameLayout(this.getContext());
            LayoutParams tabContainerParms = new LinearLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            cursorLayout.setLayoutParams(tabContainerParms);
        }
        if (ll_cs == null) {
            ll_cs = new LinearLayout(this.getContext());
            ll_cs.setOrientation(LinearLayout.HORIZONTAL);
            FrameLayout.LayoutParams tabContainerParms = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            ll_cs.setLayoutParams(tabContainerParms);
        }
        // clear views from a previous build so they can be re-added
        cursorLayout.removeAllViews();
        ll_cs.removeAllViews();
        ll_cs.setVisibility(View.VISIBLE);
        isOtherShow = false;
        cursorLayout.addView(ll_cs);//此处必须先add
        // This works on rebuilds only because addToMine already detached cursorLayout; adding a
        // view that still has a parent throws IllegalStateException.
        addView(cursorLayout);
        mSparseArray2 = new SparseArray<>();
    }

    /**
     * Leaves the given group as the only child of this bar.
     */
    private void addToMine(ViewGroup group) {
        if (mView == null) mView = this;
        if (mView.getChildCount() != 0) mView.removeAllViews();
        mView.addView(group);
    }

    /**
     * Each row holds the background for the normal state at [0] and for the selected state at [1].
     */
    public void setImgRes(int[][] images) {
        if (images == null) return;
        count = images.length;
        mResArr = images;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds with the given titles and keeps the current selection index.
     */
    public void setStrArr(String[] strArr) {
        if (strArr == null) return;
        count = strArr.length;
        mStrs = strArr;
        notifyDataSetChanged();
    }

    /**
     * Same as the one-argument form, but first sets the selected index used by the build.
     */
    public void setStrArr(String[] strArr, int position) {
        if (strArr == null) return;
        mPosition = position;
        count = strArr.length;
        mStrs = strArr;
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        buildView();
    }

    /**
     * Builds an underline view colored with the styled underline color, or theme_blue when it is
     * unset.
     */
    private ImageView initInitialIV() {
        ImageView underline = new ImageView(mContext);
        if (mUnderlineColor != -1)
            underline.setBackgroundColor(mUnderlineColor);
        else {
            underline.setBackgroundColor(ResourceUtils.getColor(R.color.theme_blue));
        }
        return underline;
    }

    /**
     * A disabled underline is made INVISIBLE, not GONE, so it still takes its height in the
     * layout.
     */
    private void filterIV(ImageView underline) {
        if (!mUnderlineEnable) underline.setVisibility(View.INVISIBLE);
        else underline.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one weighted underline per tab to ll_cs, then creates the sliding cursor, whose width
     * is set only after the first tab has been measured.
     */
    private void initSlidingCursor() {
        for (int i = 0; i < mSparseArray.size(); i++) {
            ImageView imageView = initInitialIV();
            imageView.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    mUnderlineHeight > 0 ? mUnderlineHeight : Tools.dp2px(2f), 1));
            // A fixed underline is shown only for a non-zero start index; for index 0 the cursor,
            // which rests at offset 0, stands in for it.
            if (mPosition == i && mPosition != 0) {
                imageView.setVisibility(View.VISIBLE);
                filterIV(imageView);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
            mSparseArray2.put(i, imageView);
            ll_cs.addView(imageView);
        }

        // Until the size callback runs, the cursor has wrap-content width and no image, so it
        // takes no width.
        mCursorView = initInitialIV();
        mCursorView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                mUnderlineHeight > 0 ? mUnderlineHeight : Tools.dp2px(2f)));
        if (mSparseArray != null && mSparseArray.size() > 0) {
            // All tabs share weight 1, so the first tab's measured width is used as the width of
            // every tab. For example, a 360 px row of three tabs gives mTabWidth 120.
            Util.getViewSize(mSparseArray.get(0), new Util.OnGetViewSize() {
                @Override
                public void getSize(int height, int width) {
                    mTabWidth = width;
                    mCursorView.setLayoutParams(new FrameLayout.LayoutParams(
                            mTabWidth, mUnderlineHeight > 0 ? mUnderlineHeight : Tools.dp2px(2f)));
                    // With a non-zero start index the cursor stays hidden until the first
                    // selection change shows it.
                    if (mPosition != 0) mCursorView.setVisibility(View.INVISIBLE);
                    else {
                        filterIV(mCursorView);
                        mCursorView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Selects a tab from code without the quick-click check or the OnTabClickListener veto. It
     * needs a prior build, because mCursorView and mSparseArray are created there.
     */
    public void showChild(int position) {
        // Selecting the tab that is already selected does nothing, so the focus listener is not
        // called twice for one tab.
        if (mPosition == position) return;
        // On the first change after a build the fixed underlines are hidden with GONE, and from
        // then on only the cursor marks the selection.
        if (!isOtherShow) {
            mCursorView.setVisibility(View.VISIBLE);
            ll_cs.setVisibility(View.GONE);
            isOtherShow = true;
        }
        // The previous tab is reset and the newly selected tab set through the custom focus
        // listener when one is set, else through the default one.
        (mOnTabFocusChangedListener == null ? DEFAUT_FOCUS_CHANGED_LISTENER
                : mOnTabFocusChangedListener).notifyTabFocusChanged(mSparseArray.get(mPosition), true);
        mPosition = position;
        (mOnTabFocusChangedListener == null ? DEFAUT_FOCUS_CHANGED_LISTENER
                : mOnTabFocusChangedListener).notifyTabFocusChanged(mSparseArray.get(mPosition), false);
        //显示指定view
        startCursorAnim(position);
    }

    /**
     * The order matters: containers first, then tabs and dividers, then underlines sized from the
     * tabs, then the cursor on top of ll_cs in the frame.
     */
    private void buildView() {
        initContainer();
        for (int i = 0; i < count; i++) {
            // Uses the custom item factory when one is set, else the default, which makes a
            // TextView and sets its text, colors and backgrounds for the current mPosition.
            final TextView tab = (mOnItemCreateListener == null ? DEFAULT_ITEM_CREATE_LISTENER
                    : mOnItemCreateListener).createItemView(i, mSparseArray.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.checkQuickClick(v)) {
                        return;
                    }
                    // The tab's index is found at click time, so the listener does not have to
                    // capture i.
                    int position = mSparseArray.indexOfValue((TextView) v);
                    // Clicking the selected tab again returns before the listener is called.
                    if (mPosition == position) return;
                    if (onTabClickListener != null) {
                        // A listener that returns false cancels the change, so the colors,
                        // mPosition and the cursor stay as they were.
                        if (!onTabClickListener.onTabClick(position, v)) return;
                    }
                    if (!isOtherShow) {
                        mCursorView.setVisibility(View.VISIBLE);
                        ll_cs.setVisibility(View.GONE);
                        isOtherShow = true;
                    }
                    (mOnTabFocusChangedListener == null ?
                            DEFAUT_FOCUS_CHANGED_LISTENER : mOnTabFocusChangedListener)
                            .notifyTabFocusChanged(mSparseArray.get(mPosition), true);
                    mPosition = position;
                    (mOnTabFocusChangedListener == null ?
                            DEFAUT_FOCUS_CHANGED_LISTENER : mOnTabFocusChangedListener)
                            .notifyTabFocusChanged(mSparseArray.get(mPosition), false);
                    startCursorAnim(position);
                }
            });
            mSparseArray.put(i, tab);

            // Width 0 with weight 1 gives every tab an equal share of the row; these params
            // replace any params set in createItemView.
            tabsContainer.addView(mSparseArray.get(i), new LinearLayout.LayoutParams(
                    0, LayoutParams.MATCH_PARENT, 1));
            if (i != count - 1) {//最后一个不加分隔线
                addDivider();
            }
        }
        LayoutParams divider = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        divider.gravity = Gravity.CENTER_VERTICAL;
        // Must run after the loop, since it creates one underline for each tab in mSparseArray.
        initSlidingCursor();
        // Added after ll_cs, so the cursor is drawn above the fixed underlines in the frame.
        cursorLayout.addView(mCursorView);
    }

    /**
     * Makes later cursor moves take 300 ms.
     */
    public void openSlidingAnim() {
        mIsAnimClosed = true;
    }

    /**
     * Makes later cursor moves take 10 ms, which looks like a jump.
     */
    public void closeSlidingAnim() {
        mIsAnimClosed = false;
    }

    /**
     * Moves the cursor from offset to position times mTabWidth. For example, with mTabWidth 120,
     * going from tab 1 to tab 3 translates it from 120 to 360 px.
     */
    private void startCursorAnim(int position) {
        Animation animation = new TranslateAnimation(offset, position * mTabWidth, 0, 0);
        // Without fillAfter the cursor would snap back to x 0 when the animation ends, since only
        // its drawing is moved and not its layout.
        animation.setFillAfter(true);
        if (mIsAnimClosed) animation.setDuration(300);
        else animation.setDuration(10);
        mCursorView.startAnimation(animation);
        // Records the end point so the next move starts from where this one stopped.
        offset = position * mTabWidth;
    }

    /**
     * Adds a 0.5 dp vertical divider after a tab, only for TYPE_EXTENTION bars.
     */
    private void addDivider() {
        ImageView iVDivider = new ImageView(mContext);
        iVDivider.setBackgroundResource(R.drawable.divider_vertical);
        // For any other type the divider image is made but never added.
        if (tabType == TYPE_EXTENTION) {
            LinearLayout.LayoutParams dividerParms = new LinearLayout.LayoutParams(
                    Tools.dp2px(0.5f),
                    LinearLayout.LayoutParams.MATCH_PARENT);
            if (mDividerApposeDistance > 0) {
                dividerParms.setMargins(0, (int) mDividerApposeDistance,
                        0, (int) mDividerApposeDistance);
            }
            tabsContainer.addView(iVDivider, dividerParms);
        }
    }

    /**
     * Returning false from onTabClick cancels the selection change.
     */
    public interface OnTabClickListener {
        boolean onTabClick(int position, View v);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }


    private OnTabFocusChangedListener mOnTabFocusChangedListener;

    /**
     * Setting a listener rebuilds the whole bar, so tabs pick up the new listener's styling.
     */
    public void setOnTabFocusChangedListener(OnTabFocusChangedListener focusChangedListener) {
        mOnTabFocusChangedListener = focusChangedListener;
        notifyDataSetChanged();
    }

    /**
     * isRest is true for the tab losing selection and false for the tab gaining it.
     */
    public interface OnTabFocusChangedListener {
        void notifyTabFocusChanged(TextView view, boolean isRest);
    }

    /**
     * Swaps the text color between the default and selected colors and, when image pairs are set,
     * swaps the background between [0] and [1].
     */
    private OnTabFocusChangedListener DEFAUT_FOCUS_CHANGED_LISTENER = new OnTabFocusChangedListener() {
        @Override
        public void notifyTabFocusChanged(TextView textView, boolean isRest) {
            if (isRest) textView.setTextColor(mDefaultTextColor);
            else textView.setTextColor(mSelectedTextColor);
            if (mResArr != null) {
                int index = mSparseArray.indexOfValue(textView);
                // index equals the tab position because keys were put as 0..count-1; a view not in
                // the map gives -1 and keeps its background.
                if (index >= 0) textView.setBackgroundResource(mResArr[index][isRest ? 0 : 1]);
            }
        }
    };

    private OnItemCreateListener mOnItemCreateListener;

    /**
     * convertView is the earlier view for that position, if one exists; the return value becomes
     * the tab at that index.
     */
    public interface OnItemCreateListener {
        TextView createItemView(int position, View convertView);
    }

    public void setOnItemCreateListener(OnItemCreateListener listener) {
        mOnItemCreateListener = listener;
        notifyDataSetChanged();
    }


    /**
     * Handles text tabs, image-pair tabs, or both, depending on which of mStrs and mResArr are
     * set.
     */
    private OnItemCreateListener DEFAULT_ITEM_CREATE_LISTENER = new OnItemCreateListener() {
        @Override
        public TextView createItemView(int position, View convertView) {
            // Cast without a check: a non-null convertView must be a TextView.
            TextView tab = (TextView) convertView;
            if (tab == null) {//暂时不考虑convertView
                tab = new TextView(mContext);
                tab.setFocusable(true);
            }
            if (mResArr != null) {
                tab.setBackgroundResource(mResArr[position][0]);
                // The selected tab gets its second image, which replaces the normal background set
                // just above.
                if (mPosition == position) {
                    tab.setBackgroundResource(mResArr[position][1]);
                }
            }
            if (mStrs != null) {
                tab.setText(mStrs[position]);
                tab.setGravity(Gravity.CENTER);
                // These MATCH_PARENT params are replaced by the weighted params given to addView
                // in buildView.
                tab.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                tab.setTextColor(mDefaultTextColor);
                if (mPosition == position) {
                    tab.setTextColor(mSelectedTextColor);
                }
            }
            return tab;
        }
    };

}
