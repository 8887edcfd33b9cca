// Stand-in for SmartRefreshLayout 1.x (library not served): a FrameLayout around one content view. A pull
// down with the content at its top refreshes, a pull up with it at its bottom loads more (so does reaching
// the bottom, with auto load more). The content follows the finger; there are no header or footer views.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final float threshold = 48 * getResources().getDisplayMetrics().density;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private boolean enableRefresh = true, enableLoadMore = true, enableAutoLoadMore = true;
    private boolean refreshing, loading, noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private int pull; // 1: pulling down to refresh, -1: pulling up to load more
    private final ViewTreeObserver.OnScrollChangedListener atBottom = () -> {
        if (enableAutoLoadMore && canScroll(-1) && !canScroll(1)) loadMore();
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }
    @Override public RefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; return this; }
    @Override public RefreshLayout setEnableAutoLoadMore(boolean enabled) { enableAutoLoadMore = enabled; return this; }
    @Override public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }
    @Override public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; return this; }
    /**
     * The finish methods only clear or set flags in this stub. The library also animates its
     * header or footer back closed.
     */
    @Override public RefreshLayout finishRefresh() { refreshing = false; return this; }
    @Override public RefreshLayout finishLoadMore() { loading = false; return this; }
    @Override public RefreshLayout finishLoadMoreWithNoMoreData() { loading = false; noMoreData = true; return this; }

    /** Starts a refresh as a pull would; false when refresh is off or a refresh or load is running. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        noMoreData = false;
        // This stub calls the listener at once, inside autoRefresh. The library first animates its
        // header open and calls onRefresh only when that animation ends.
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    private void loadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) return;
        loading = true;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private boolean canScroll(int direction) {
        View content = getChildAt(0);
        return content != null && content.canScrollVertically(direction);
    }

    /** Follows a gesture and decides, once it passes the touch slop, whether it is a pull. */
    private boolean track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0 && !refreshing && !loading) {
            if (dy > touchSlop && enableRefresh && !canScroll(-1)) pull = 1;
            else if (dy < -touchSlop && enableLoadMore && !noMoreData && !canScroll(1)) pull = -1;
        }
        return pull != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean pulling = track(ev);
        float offset = pull * Math.max(pull * (ev.getY() - downY), 0) / 2;
        View content = getChildAt(0);
        if (content != null) content.setTranslationY(ev.getActionMasked() == MotionEvent.ACTION_MOVE ? offset : 0);
        if (pulling && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= threshold) {
            if (pull > 0) autoRefresh(); else loadMore();
        }
        return true; // keeps the gesture when the content takes no touches
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(atBottom);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(atBottom);
        super.onDetachedFromWindow();
    }
}
