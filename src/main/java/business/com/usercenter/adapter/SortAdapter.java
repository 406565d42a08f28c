/*
 * Feeds a ListView of CitySortModel entries, showing each name and, on the first row of each sort
 * letter, a letter header. It implements SectionIndexer, where a section is the character code of
 * an entry's first sort letter. getView asks getSectionForPosition for the row's section and shows
 * the header only when getPositionForSection returns that same row. The list should be ordered by
 * letter so each header sits above its group.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import business.com.usercenter.R;
import business.com.usercenter.view.zmselect.CitySortModel;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<CitySortModel> list = null;
    private Context mContext;

    public SortAdapter(Context mContext, List<CitySortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Swaps in a new list reference and redraws; every later call reads this list.
     */
    public void updateListView(List<CitySortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final CitySortModel mContent = list.get(position);
        // A new row inflates the layout and stores its holder as the view's tag, while a recycled
        // row reads that holder back.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate( R.layout.item_select_city, null);
            viewHolder.tvTitle = view.findViewById(R.id.tv_city_name) ;
            view.setTag(viewHolder) ;
            viewHolder.tvLetter = view.findViewById(R.id.tv_catagory);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        viewHolder.tvTitle.setText(this.list.get(position).getName());

        return view;

    }
    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

    /**
     * The section is the raw character code of the first sort letter, so "B" gives 66.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * Scans linearly for the first entry whose upper-cased first letter equals the section code.
     * For example, 66 finds the first "B" row, and -1 means no entry matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr =list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
