/*
 * ListView meant to be nested in a ScrollView or another scrolling container. Its height can be
 * capped, and it stops the outer container from taking touches while a finger is on it. A
 * touch-down asks the outer views not to intercept. Lift or cancel gives them back that right. The
 * list's own intercept decision is left to ListView.
 */
package com.zg.basebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import com.zg.basebiz.bean.GoodsDto;

import java.util.ArrayList;

public class InnerListView extends ListView {
	protected ArrayList<GoodsDto> mItems = new ArrayList<GoodsDto>();
	ScrollView parentScrollView;
	ViewGroup parent;// 外层recycle

	/**
	 * Starts at 0; only a value of -1 or less turns the cap off.
	 */
	private int maxHeight;

	public InnerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollView getParentScrollView() {
		return parentScrollView;
	}

	public void setParentScrollView(ScrollView parentScrollView) {
		this.parentScrollView = parentScrollView;
	}

	public void setParentRecyclerView(ViewGroup view) {
		parent = view;
	}

	public void setItems(ArrayList<GoodsDto> list) {
		mItems = list;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec;
		// With maxHeight 600, the spec becomes AT_MOST 600, so the list is measured no taller than
		// 600 px even with more rows.
		if (maxHeight > -1) {
            expandSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
		} else {
            //高度不受限
            expandSpec = heightMeasureSpec;
		}
		super.onMeasure(widthMeasureSpec, expandSpec);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The ScrollView is only blocked once the list holds at least 10 items, as counted by
			// setItems; shorter lists let the page scroll.
			if (parentScrollView != null && mItems.size() >= 10) {
				setParentScrollAble(false);// 当手指触到listview的时候，让父ScrollView交出ontouch权限，也就是让父scrollview停住不能滚动
			}
			// The outer container set through setParentRecyclerView is blocked whatever the item
			// count.
			if (parent != null) {
				setParentScrollAble2(false);// 当手指触到listview的时候，让外层容器交出ontouch权限，也就是让外层容器停住不能滚动
			}
			break;

		case MotionEvent.ACTION_MOVE:

			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:// 当手指松开时，让父ScrollView重新拿到onTouch权限

			// Same conditions as on touch-down, so each block made there is undone here.
			if (parentScrollView != null && mItems.size() >= 10) {
				setParentScrollAble(true);
			}
			if (parent != null) {
				setParentScrollAble2(true);
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Passing false disallows intercepting in the parent; parentScrollView must have been set
	 * first.
	 */
	public void setParentScrollAble(boolean flag) {
		parentScrollView.requestDisallowInterceptTouchEvent(!flag);// 这里的parentScrollView就是listview外面的那个scrollView
	}

	public void setParentScrollAble2(boolean flag) {
		parent.requestDisallowInterceptTouchEvent(!flag);// 这里的parent就是listview外层的容器
	}
}
