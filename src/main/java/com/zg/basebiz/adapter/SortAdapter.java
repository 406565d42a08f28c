/*
 * Feeds a ListView with CargoEntity rows. Each row shows the entity's name, a check mark and a
 * text colour taken from its selected flag, and an index letter header. The SectionIndexer methods
 * treat a section as the character code of an entry's sort letters. getView shows the header only
 * on the first row whose section matches, so the list is expected to be ordered by those letters.
 * updateListView swaps the whole backing list and refreshes the view.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.R;
import com.zg.basebiz.bean.CargoEntity;
import com.zg.common.util.ResourceUtils;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * Backing rows; must be non-null, because getCount and getView use it directly.
	 */
	private List<CargoEntity> list = null;
	private Context mContext;
	
	public SortAdapter(Context mContext, List<CargoEntity> list) {
		this.mContext = mContext;
		this.list = list;
	}
	
	/**
	 * Keeps the passed reference rather than a copy, so later changes to that list appear after
	 * the next refresh.
	 */
	public void updateListView(List<CargoEntity> list){
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		final CargoEntity mContent = list.get(position);
		// A recycled row reuses the holder stored in its tag. A new row is inflated without a
		// parent and gets a fresh holder.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.layout_city_item, null);
			viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
			viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
			viewHolder.iv_checked = (ImageView) view.findViewById(R.id.iv_checked);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		if(mContent.isSelected()){
			viewHolder.iv_checked.setVisibility(View.VISIBLE);
			viewHolder.tvTitle.setTextColor(ResourceUtils.getColor(R.color.login_blue_text));
		}else{
			viewHolder.iv_checked.setVisibility(View.INVISIBLE);
			viewHolder.tvTitle.setTextColor(ResourceUtils.getColor(R.color.text_black_color));
		}
		// Example: sort letters A, A, B give section 65 at positions 0 and 1.
		// getPositionForSection(65) returns 0, so only position 0 shows the A header, and position
		// 2 is the first to show B.
		final int section = getSectionForPosition(position);
		if (position == getPositionForSection(section)) {
			viewHolder.tvLetter.setVisibility(View.VISIBLE);
			// Reports the visibility change to the GrowingIO tracking agent, alongside the real
			// setVisibility call.
			VdsAgent.onSetViewVisibility((View) viewHolder.tvLetter, View.VISIBLE);
			viewHolder.tvLetter.setText(mContent.getSortLetters());
		} else {
			viewHolder.tvLetter.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility((View) viewHolder.tvLetter, View.GONE);
		}
		viewHolder.tvTitle.setText(this.list.get(position).getName());
		
		return view;
		
	}
	final static class ViewHolder {
		ImageView iv_checked;
		TextView tvLetter;
		TextView tvTitle;
	}
	
	public int getSectionForPosition(int position) {
		// Takes the raw first character without upper-casing it; an empty sort string makes
		// charAt(0) throw.
		return list.get(position).getSortLetters().charAt(0);
	}
	
	/**
	 * Linear scan that returns the first index whose upper-cased first sort letter equals the
	 * section code, or -1 if none matches. Each call costs time in proportion to the list size.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}
	
    /**
     * Maps a string to its upper-cased first non-blank character if that is A to Z, otherwise "#".
     * A blank string makes substring throw.
     */
    private String getAlpha(String str) {
		String  sortStr = str.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
