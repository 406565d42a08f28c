/*
 * Offers take-photo, pick-picture and cancel choices in a panel shown at the bottom of an
 * Activity. The constructor inflates the layout, sets a dim background for type 0 and a
 * transparent one otherwise, wires the click listeners and shows the notice text if it is
 * non-blank. showPopupWindow wraps that same view in the popupWindow field and displays it.
 * Although the class extends PopupWindow, closing goes through dismissPopupWindow on that field.
 * onClick maps the three buttons to codes 0, 1 and 2 for OnSelectedListener. Only a tap on
 * rl_pop_photo closes the popup itself; after a button tap the popup stays open until
 * dismissPopupWindow is called.
 */
package com.zg.basebiz.view.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.basebiz.R;
import com.zg.common.util.ResourceUtils;
import com.zg.common.util.StringUtils;

@NBSInstrumented
public class SelectPicturePopupWindow extends PopupWindow implements View.OnClickListener {

	/**
	 * One inflated view, reused by the popup built in showPopupWindow.
	 */
	private final View mMenuView;
	/**
	 * Null until showPopupWindow runs; it is replaced on each call.
	 */
	private PopupWindow popupWindow;

	/**
	 * 事件回调
	 */
	private OnSelectedListener mOnSelectedListener;
	/**
	 * A blank notice leaves tv_notice with the text from the layout.
	 */
	public SelectPicturePopupWindow(Activity context, String notice, int type) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.layout_picture_selector, null);
		Button btn_take_photo = (Button) mMenuView.findViewById(R.id.picture_selector_take_photo_btn);
		Button btn_pick_photo = (Button) mMenuView.findViewById(R.id.picture_selector_pick_picture_btn);
		Button btn_cancel = (Button) mMenuView.findViewById(R.id.picture_selector_cancel_btn);
		TextView tv_notice=(TextView)mMenuView.findViewById(R.id.tv_notice);
		RelativeLayout rl_pop_photo = (RelativeLayout) mMenuView.findViewById(R.id.rl_pop_photo);
		if(type==0){
			rl_pop_photo.setBackgroundColor(ResourceUtils.getColor(R.color.dialogback));
		}else {
			rl_pop_photo.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
		}
		// 设置按钮监听
		btn_take_photo.setOnClickListener(this);
		btn_pick_photo.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		rl_pop_photo.setOnClickListener(this);
		if(!StringUtils.isBlankStrict(notice)){
			tv_notice.setText(notice);
		}
	}

	/**
	 * Any exception during creation or display is printed and not rethrown.
	 */
	public void showPopupWindow(Activity activity) {
		try {
			// 设置SelectPicturePopupWindow的View
			popupWindow = new PopupWindow(mMenuView,
					WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			// A fully transparent background is still required for the outside-touchable setting
			// below to close the popup on an outside tap.
			popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

			// 在父布局的底部显示PopupWindow
			View decorView = activity.getWindow().getDecorView();
			popupWindow.showAtLocation(decorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
					0, 0);
			VdsAgent.showAtLocation(popupWindow, decorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
					0, 0);
			// 设置弹出窗体的动画
			popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.update(); // 是PopupWindow生效
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing if the popup was never shown or is already closed.
	 */
	public void dismissPopupWindow() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Instrumented
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		VdsAgent.onClick(this, v);
		// Codes: 0 for the take-photo button, 1 for the pick-picture button, 2 for the cancel
		// button.
		if (v.getId() == R.id.picture_selector_take_photo_btn) {
			if (mOnSelectedListener != null) {
				mOnSelectedListener.onSelected(v, 0);
			}
		} else if (v.getId() == R.id.picture_selector_pick_picture_btn) {
			if (mOnSelectedListener != null) {
				mOnSelectedListener.onSelected(v, 1);
			}
		} else if (v.getId() == R.id.picture_selector_cancel_btn) {
			if (mOnSelectedListener != null) {
				mOnSelectedListener.onSelected(v, 2);
			}
		} else if (v.getId() == R.id.rl_pop_photo) {
			dismissPopupWindow();
			if (mOnSelectedListener != null) {
				mOnSelectedListener.onSelected(v, 2);
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Only one listener is kept; a later call replaces the earlier one, and null turns reporting
	 * off.
	 */
	public void setOnSelectedListener(OnSelectedListener listener) {
		mOnSelectedListener = listener;

	}

	public interface OnSelectedListener {
		/**
		 * type : 0 拍照 1 相册选取 2 取消
		 *
		 * @param v    点击的View
		 * @param type 点击类型
		 */
		void onSelected(View v, int type);
	}
}
