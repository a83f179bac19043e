package ru.vk.mobile.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list with an optional header view above the rows, a progress row below them while a page is
 * loading, and a pager that is asked for the next page when the list is scrolled to within
 * threshold rows of its end.
 */
public class WowRecyclerView extends RecyclerView {

    public interface Pager {
        boolean shouldLoad();

        void loadNextPage();
    }

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_PROGRESS = Integer.MIN_VALUE + 1;

    private Pager mPager;
    private int mThreshold = 1;
    private int mProgressLayout;
    private View mHeaderView;
    private boolean mRefreshing;
    private final WrapperAdapter mWrapper = new WrapperAdapter();

    public WowRecyclerView(Context context) {
        this(context, null);
    }

    public WowRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setPager(Pager pager) {
        mPager = pager;
    }

    public void setThreshold(int threshold) {
        mThreshold = threshold;
    }

    /**
     * The layout of the row shown below the list while a page is loading.
     */
    public void setProgressView(int layoutRes) {
        mProgressLayout = layoutRes;
    }

    /**
     * Shows or hides the progress row.
     */
    public void setRefreshing(boolean refreshing) {
        if (mRefreshing != refreshing) {
            mRefreshing = refreshing;
            mWrapper.notifyDataSetChanged();
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void addHeaderView(View header) {
        mHeaderView = header;
        mWrapper.notifyDataSetChanged();
    }

    public void removeHeaderView() {
        mHeaderView = null;
        mWrapper.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter == null) {
            super.setAdapter(null);
        }
        mWrapper.setInner(adapter);
        if (adapter != null) {
            super.setAdapter(mWrapper);
        }
    }

    private void checkLoadMore() {
        if (mPager == null || getAdapter() == null || mRefreshing || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= getAdapter().getItemCount() - 1 - mThreshold && mPager.shouldLoad()) {
            mPager.loadNextPage();
        }
    }

    private class WrapperAdapter extends Adapter<ViewHolder> {
        private Adapter mInner;
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(headerCount() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(headerCount() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(headerCount() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(headerCount() + fromPosition, headerCount() + toPosition);
            }
        };

        void setInner(Adapter inner) {
            if (mInner != null) {
                mInner.unregisterAdapterDataObserver(mObserver);
            }
            mInner = inner;
            if (inner != null) {
                inner.registerAdapterDataObserver(mObserver);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mInner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mInner.onDetachedFromRecyclerView(recyclerView);
        }

        private int headerCount() {
            return mHeaderView == null ? 0 : 1;
        }

        private boolean showsProgress() {
            return mRefreshing && mProgressLayout != 0;
        }

        @Override
        public int getItemCount() {
            return headerCount() + mInner.getItemCount() + (showsProgress() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount()) {
                return TYPE_HEADER;
            }
            if (position - headerCount() >= mInner.getItemCount()) {
                return TYPE_PROGRESS;
            }
            return mInner.getItemViewType(position - headerCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                if (mHeaderView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
                }
                return new ViewHolder(mHeaderView) {
                };
            }
            if (viewType == TYPE_PROGRESS) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mProgressLayout, parent, false)) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type != TYPE_HEADER && type != TYPE_PROGRESS) {
                mInner.onBindViewHolder(holder, position - headerCount());
            }
        }
    }
}
