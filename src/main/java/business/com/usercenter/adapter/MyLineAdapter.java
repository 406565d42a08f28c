/*
 * Lists lines as start and end city names, one item_cityarea row per LineDtoList. A tap on a row's
 * lin_delte container passes that line's id to the DeleteCallBack registered with
 * setDeleteCallBack. Removing the line from the list and refreshing the view are left to the
 * callback's owner.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zg.basebiz.bean.LineDtoList;
import com.zg.common.BaseAdapter;

import java.util.List;

public class MyLineAdapter extends BaseAdapter<LineDtoList, RecyclerView.ViewHolder> {
    /**
     * Read without a null check in the delete click handler, so setDeleteCallBack must run before
     * any delete tap.
     */
    private DeleteCallBack deleteCallBack;

    public void setDeleteCallBack(DeleteCallBack deleteCallBack){
        this.deleteCallBack= deleteCallBack;
    }

    public MyLineAdapter(Context context, List<LineDtoList> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_cityarea, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Declared final so the anonymous click handler can capture it. The id sent is this item's
        // own id, not one looked up by position at tap time.
        final LineDtoList item = mItems.get(position);
        if (item != null) {
            ItemDefaultHolder holder = (ItemDefaultHolder) holder1;

            holder.setIsRecyclable(true);
            holder.tv_startarea.setText(item.getStartCityName());
            holder.tv_endarea.setText(item.getEndCityName());

            holder.lin_delte.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // The instrumentation enter and exit calls bracket the callback, and the exit
                    // call runs after deleteLine returns.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    deleteCallBack.deleteLine(item.getLineId());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_startarea;
        public final TextView tv_endarea;
        public final ImageView iv_delete;
        public final LinearLayout lin_delte;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_startarea = (TextView) view.findViewById(R.id.tv_startarea);
            tv_endarea = (TextView) view.findViewById(R.id.tv_endarea);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            lin_delte = (LinearLayout) view.findViewById(R.id.lin_delte);
        }
    }

   /**
    * Receives the id of the line whose delete area was tapped.
    */
   public interface DeleteCallBack{
        void deleteLine(String lineId);
   }
}
