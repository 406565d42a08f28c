/*
 * Adds two paging triggers and a per-row click callback to a RecyclerView. setRefreshing and the
 * end-of-list check in onScrollStateChanged call the LoadingListener. Flags then block a repeat
 * until the caller reports back through refreshComplete or loadMoreComplete, and a refresh also
 * re-arms loading more. Row clicks are wired as each child is attached to the window.
 */
package com.zg.common.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with refresh and load-more callbacks: setRefreshing() asks the listener for a
 * refresh, and scrolling to the last item asks it for the next page until loadMoreComplete(false).
 */
public class XRecyclerView extends RecyclerView {

    private LoadingListener loadingListener;
    private OnItemClickListener onItemClickListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * refreshing and loadingMore are set just before the listener is called and cleared only by
     * refreshComplete and loadMoreComplete. Until the caller reports back, no second request of
     * that kind is made, and no load-more runs while refreshing.
     */
    private boolean refreshing;
    private boolean loadingMore;
    private boolean hasMore = true;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (onItemClickListener != null) {
                    // The click listener is set only if one was registered before the row
                    // attached. The position is read at click time, so a row recycled to another
                    // item reports its new position.
                    view.setOnClickListener(v -> {
                        int position = getChildAdapterPosition(v);
                        // NO_POSITION is returned for a row being removed or not yet laid out, and
                        // such clicks are dropped.
                        if (position != NO_POSITION) {
                            onItemClickListener.onItemClick(XRecyclerView.this, v, position, getChildItemId(v));
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /**
     * Style of the pull indicator; this view draws none.
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoaddingMoreProgressStyle(int style) {
    }

    public void setRefreshing() {
        if (pullRefreshEnabled && loadingListener != null && !refreshing) {
            refreshing = true;
            hasMore = true;
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete(boolean hasNextPage) {
        loadingMore = false;
        hasMore = hasNextPage;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checks only when scrolling stops, and only for linear layout managers; grid managers
        // extend LinearLayoutManager, so they pass too.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || refreshing || loadingMore || !hasMore || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        Adapter<?> adapter = getAdapter();
        // Loads more once the last adapter item is visible; with 20 items, the last visible
        // position must reach 19. An empty adapter gives no load-more.
        if (adapter != null && adapter.getItemCount() > 0
                && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    public interface OnItemClickListener {

        void onItemClick(RecyclerView parent, View itemView, int position, long id);
    }
}
