/*
 * Builds a title bar from a fixed layout with a back image, a title and subtitle, a center area, a
 * two-tab header with a sliding cursor, and a right-hand row of action views. inflateAction turns
 * each Action into an ImageView when its text is empty, or a TextView otherwise. It tags the view
 * with the Action and routes clicks to onClick, which calls performAction. removeAction and
 * getViewByAction find views through that tag. Each changeTable call animates the cursor from
 * offset to bmpW times the position. bmpW is zero until the first pre-draw pass measures the tab
 * frame.
 */
package com.zg.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.common.library.R;
import com.zg.common.util.DeviceInfoUtils;

import java.util.LinkedList;

@NBSInstrumented
public class TitleBar extends RelativeLayout implements View.OnClickListener {

	private ImageView mLeftIvButton;//返回的按钮
	private TextView mTitleView;//标题
	private TextView mSubTitleText;//子标题
	/**
	 * Zero means unset, so inflateAction keeps the TextView's default color; a color value of 0
	 * can never be applied.
	 */
	private int mActionTextColor;
	private LinearLayout mActionsView;// action 布局
	private View mDividerView;//分割线
	private int mActionPadding;//padding
	private int mActionPaddingRight;
	private LinearLayout mCenterLayout;
	
	//定义头部滑动关键指定全局变量
	private TextView mTabOneView,mTabTwoView;
	private ImageView iv_cursor;
	private FrameLayout fl_two_title;
	/**
	 * Half the measured width of the tab frame, which is the distance the cursor moves per tab
	 * position; zero before the first pre-draw pass.
	 */
	private int bmpW;//游标宽度
	/**
	 * Cursor x position in pixels from the last changeTable call, used as the start of the next
	 * animation.
	 */
	private int offset = 0;//偏移量

	public TitleBar(Context context) {
		super(context);
		init();
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// 装在布局文件
		LayoutInflater.from(getContext()).inflate(R.layout.title_bar, this);
		
		mLeftIvButton = (ImageView) findViewById(R.id.actionbar_back);
		mCenterLayout = (LinearLayout) findViewById(R.id.action_center_layout);
		mTitleView = (TextView) findViewById(R.id.actionbar_title);
		mSubTitleText = (TextView) findViewById(R.id.actionbar_sub_title);
		mActionsView = (LinearLayout) findViewById(R.id.actionbar_actions);
		mDividerView = (View) findViewById(R.id.actionbar_divider);
		// M pads the left, top and bottom of every action view and L pads its right side; M is
		// also the right margin of an action inserted at index 0.
		mActionPadding = getResources().getDimensionPixelOffset(R.dimen.M);
		mActionPaddingRight = getResources().getDimensionPixelOffset(R.dimen.L);
		
		//头部双标签布局控件
		fl_two_title = (FrameLayout) findViewById(R.id.fl_two_title);
		mTabOneView = (TextView) findViewById(R.id.tv_tab_one);
		mTabTwoView = (TextView) findViewById(R.id.tv_tab_two);
		iv_cursor = (ImageView) findViewById(R.id.iv_cursor_title);
		
		// Both tabs go through onClick, which maps their ids to positions 0 and 1.
		mTabOneView.setOnClickListener(this);
		mTabTwoView.setOnClickListener(this);
		
		// Multiplication happens before the integer division, so a 1080 px screen gives 1080 * 3 /
		// 5 = 648 px.
		mCenterLayout.getLayoutParams().width = DeviceInfoUtils.getScreenWidth() * 3/5;
		
		 ViewTreeObserver vto = iv_cursor.getViewTreeObserver();
		    // Runs once before the first draw, when the tab frame has a measured width. It removes
		    // itself so it does not rerun on every frame, and replays changeTable(1) with a real
		    // bmpW. Returning true lets that draw proceed.
		    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){
		        @Override
		        public boolean onPreDraw() {
		        	bmpW = fl_two_title.getMeasuredWidth()/2;
		            iv_cursor.getViewTreeObserver().removeOnPreDrawListener(this);
		            changeTable(1);
		            return true;
		        }
		    });
		    // bmpW is still 0 here, so the cursor animates from 0 to 0. Only the position-1 labels
		    // and colors are applied when the animation ends.
		    changeTable(1);
	}

	public void setLeftImageResource(int resId) {
		mLeftIvButton.setImageResource(resId);
	}
	
	public void setLeftClickListener(OnClickListener clickListener) {
		mLeftIvButton.setOnClickListener(clickListener);
	}
	
	public void setLeftLongClickListener(OnLongClickListener longClickListener) {
		mLeftIvButton.setOnLongClickListener(longClickListener);
	}
	
	public void setLeftVisible(boolean visible) {
		mLeftIvButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Returns this so calls can be chained, as the single-argument setTitle does.
	 */
	public TitleBar setRightVisible(boolean visible) {
		int visibility = visible ? View.VISIBLE : View.GONE;
		mActionsView.setVisibility(visibility);
		// Each visibility change in this class is also reported to the instrumentation agent.
		VdsAgent.onSetViewVisibility((View) mActionsView, visibility);
		return this;
	}

	public TitleBar setTitle(CharSequence title) {
		mTitleView.setText(title);
		return this;
	}
	
	/**
	 * Unlike setTitle(CharSequence), this form makes the subtitle visible and does not return the
	 * bar for chaining.
	 */
	public void setTitle(CharSequence title,CharSequence subTitle){
		mTitleView.setText(title);
		mSubTitleText.setText(subTitle);
		mSubTitleText.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility((View) mSubTitleText, View.VISIBLE);
	}
	
	public void setCenterClickListener(OnClickListener listener){
		mCenterLayout.setOnClickListener(listener);
	}

	public void setTitle(int resId) {
		setTitle(getResources().getString(resId));
	}

	public void setTitleColor(int textColor) {
		mTitleView.setTextColor(textColor);
	}
	
	public void setTitleBackground(int bgResid){
		mTitleView.setBackgroundResource(bgResid);
	}
	
	public void setSubTitleColor(int textColor){
		mSubTitleText.setTextColor(textColor);
	}
	

	/**
	 * Hides the text title and centers the given view in the whole bar, not inside the center
	 * layout. -1 is the value RelativeLayout treats as true for verb rules. Each call adds another
	 * view.
	 */
	public void setCustomTitle(View customTitleView) {
		mTitleView.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility((View) mTitleView, View.GONE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		addView(customTitleView, params);
	}
	
    /**
     * Example: a 400 px tab frame gives bmpW 200, so changeTable(1) from offset 0 slides the
     * cursor from 0 to 200 px in 100 ms, and fillAfter keeps it there. offset is updated before
     * the animation runs, so the next call starts where this one ends. Labels and colors change
     * only when the animation ends; a position other than 0 or 1 moves the cursor but leaves the
     * colors as they were.
     */
    public void changeTable(int postion){
    	Animation animation = new TranslateAnimation(offset, bmpW * postion, 0,0);
		offset = bmpW * postion;
		animation.setFillAfter(true);
		animation.setDuration(100);
		iv_cursor.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				mTabOneView.setText("开票");
		    	mTabTwoView.setText("结算");
		    	// The selected tab takes color bc42 and the other tab turns white.
		    	if(postion == 0) {
		    		mTabOneView.setTextColor(getResources().getColor(R.color.bc42));
		    		mTabTwoView.setTextColor(getResources().getColor(R.color.white));
		    	}else if(postion == 1){
		    		mTabOneView.setTextColor(getResources().getColor(R.color.white));
		    		mTabTwoView.setTextColor(getResources().getColor(R.color.bc42));
		    	}
			}
		});
    }
    
	public void setDivider(Drawable divider) {
		mDividerView.setBackgroundDrawable(divider);
	}

	public void setActionTextColor(int color) {
		mActionTextColor = color;
	}
	
	public void setOnTitleClickListener(OnClickListener listener) {
		mTitleView.setOnClickListener(listener);
	}

	/**
	 * The Action tag and the tab ids are checked independently, so a view could trigger both. The
	 * enter and exit calls bracket all handling.
	 */
	@Override
	@Instrumented
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		VdsAgent.onClick(this, view);
		Object tag = view.getTag();
		if (tag instanceof Action) {
			((Action) tag).performAction(view);
		}
		int id = view.getId();
		if (id == R.id.tv_tab_one) {
			changeTable(0);
		}
		if (id == R.id.tv_tab_two) {
			changeTable(1);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	public void addActions(ActionList actionList) {
		int actions = actionList.size();
		for (int i = 0; i < actions; i++) {
			addAction(actionList.get(i));
		}
	}

	/**
	 * Appends, because the current child count is the next free index.
	 */
	public View addAction(Action action) {
		final int index = mActionsView.getChildCount();
		return addAction(action, index);
	}

	public View addAction(Action action, int index) {
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Through addAction(Action), only the first action added to an empty row gets this margin.
		if (index == 0) {
			params.rightMargin = mActionPadding;
		}
		View view = inflateAction(action);
		mActionsView.addView(view, index, params);
		return view;
	}
	
	//清除所有视图
	public void removeAllActions() {
		mActionsView.removeAllViews();
	}
	
	//隐藏所有的视图
	public void hideAllActions() {
		mActionsView.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility((View) mActionsView, View.GONE);
	}
	
	//显示隐藏的视图
	public void showAllActions() {
		mActionsView.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility((View) mActionsView, View.VISIBLE);
	}

	public void removeActionAt(int position) {
		mActionsView.removeViewAt(position);
	}

	/**
	 * Every child whose tag equals the action is removed, so duplicates all go.
	 */
	public void removeAction(Action action) {
		int childCount = mActionsView.getChildCount();
		// The children are walked from the end, so a removal does not shift the indices still to
		// be visited.
		for (int i = childCount - 1; i >= 0; i--) {
			final View view = mActionsView.getChildAt(i);
			if (view != null) {
				final Object tag = view.getTag();
				if (tag instanceof Action) {
					if (tag.equals(action)) {
						mActionsView.removeView(view);
					}
				}
			}
		}
	}
	
	//当前action个数
	public int getActionCount() {
		return mActionsView.getChildCount();
	}

	private View inflateAction(Action action) {

		View view = null;
		final CharSequence text = action.getText();
		// Empty or null text selects an image. ImageAction returns null text, so it always becomes
		// an ImageView.
		if (TextUtils.isEmpty(text)) {
			ImageView imageView = new ImageView(getContext());
			imageView.setImageResource(action.getDrawable());
			view = imageView;
		} else {

			TextView textView = new TextView(getContext());
			textView.setText(action.getText());
			// The single-argument setTextSize uses scaled-pixel units.
			textView.setTextSize(15);
			if (mActionTextColor != 0) {
				textView.setTextColor(mActionTextColor);
			}
			view = textView;
		}

		view.setPadding(mActionPadding, mActionPadding, mActionPaddingRight, mActionPadding);
		// The tag links the view back to its Action for onClick, removeAction and getViewByAction.
		view.setTag(action);
		view.setOnClickListener(this);
		return view;
	}

	/**
	 * Searches the whole bar by tag equality and returns null when no view matches.
	 */
	public View getViewByAction(Action action) {
		return findViewWithTag(action);
	}

	/**
	 * inflateAction uses the text when it is non-empty and ignores the drawable; otherwise it
	 * shows the drawable.
	 */
	public static interface Action {
		public void performAction(View view);

		public int getDrawable();

		//文本与图片不能同时显示
		public String getText();
	}

	/**
	 * addActions adds the entries in list order, each appended after the existing actions.
	 */
	public static class ActionList extends LinkedList<Action> {
	}

	/**
	 * getDrawable returns 0, so only the text is used.
	 */
	public static abstract class TextAction implements Action {

		private final String mText;

		public TextAction(String text) {
			mText = text;
		}

		public String getText() {
			return mText;
		}

		@Override
		public int getDrawable() {
			return 0;
		}

		@Override
		public abstract void performAction(View view);
	}

	/**
	 * getText returns null, which makes inflateAction build an ImageView.
	 */
	public static abstract class ImageAction implements Action {

		private final int mDrawable;

		public ImageAction(int drawable) {
			mDrawable = drawable;
		}

		public int getDrawable() {
			return mDrawable;
		}

		@Override
		public String getText() {
			return null;
		}

		@Override
		public abstract void performAction(View view);
	}

	/**
	 * Returns the live tab view; text or colors set through it are overwritten by the next
	 * changeTable animation end.
	 */
	public TextView getmTabOneView() {
		return mTabOneView;
	}

	public TextView getmTabTwoView() {
		return mTabTwoView;
	}

	public FrameLayout getFl_two_title() {
		return fl_two_title;
	}

	public ImageView getIv_cursor() {
		return iv_cursor;
	}

	public TextView getmTitleView() {
		return mTitleView;
	}
}
