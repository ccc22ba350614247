/*
 * ListView that grows a header while the user drags down at the top, and counts upward drags at
 * the last row. When a drag ends, a header taller than pullDistance starts a refresh; a footer
 * pull past it, or a tap on the footer, starts a load-more. Both report to the XListViewListener.
 * The refreshing and loadingMore flags block repeat triggers until stopRefresh or stopLoadMore
 * clears them. The header is added in init; the footer is added on the first setAdapter call.
 */
package com.melvelin.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh (header) and load-more (footer). The owner calls stopRefresh() and
 * stopLoadMore() when its loading ends.
 */
public class XListView extends ListView implements View.OnClickListener {
	/**
	 * Finger movement is divided by this, so a 90px drag grows the header by 50px.
	 */
	private static final float OFFSET_RADIO = 1.8f; // 拉动阻尼
	private static final int PULL_DISTANCE = 60; // dp，超过即触发

	private XListViewListener listViewListener;
	private LinearLayout headerView;
	private TextView headerHint;
	private TextView headerTime;
	private TextView footerView;
	private boolean refreshEnabled = true;
	private boolean loadMoreEnabled;
	private boolean refreshing;
	private boolean loadingMore;
	private boolean footerAdded;
	/**
	 * -1 means no drag is in progress; a MOVE that sees it adopts the current position instead of
	 * jumping.
	 */
	private float lastY = -1;
	private int headerHeight;
	/**
	 * Upward movement at the last row since the last touch down; it is reset on down and on
	 * release.
	 */
	private int footerPull;
	private int pullDistance;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		pullDistance = (int) (PULL_DISTANCE * context.getResources().getDisplayMetrics().density);
		headerView = new LinearLayout(context);
		headerView.setOrientation(LinearLayout.VERTICAL);
		headerView.setGravity(Gravity.CENTER);
		headerHint = new TextView(context);
		headerHint.setText("下拉刷新");
		headerTime = new TextView(context);
		headerView.addView(headerHint);
		headerView.addView(headerTime);
		// The header starts at height 0, so it stays hidden until pulled.
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerView, null, false);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, pullDistance / 4, 0, pullDistance / 4);
		footerView.setText("查看更多");
		footerView.setOnClickListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 尾部只加一次，并在setAdapter之前加入
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView, null, false);
			// Visibility follows any setPullLoadEnable call made before the adapter was set.
			footerView.setVisibility(loadMoreEnabled ? View.VISIBLE : View.GONE);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
		// Collapses a header that is partly pulled; a refresh already running keeps its refreshing
		// flag.
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setRefreshEnabled(boolean enable) {
		setPullRefreshEnable(enable);
	}

	public void setPullLoadEnable(boolean enable) {
		loadMoreEnabled = enable;
		footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
		if (!enable) {
			loadingMore = false;
		}
	}

	public void setLoadMoreEnabled(boolean enable) {
		setPullLoadEnable(enable);
	}

	public void setXListViewListener(XListViewListener listener) {
		listViewListener = listener;
	}

	public void setListViewListener(XListViewListener listener) {
		setXListViewListener(listener);
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			headerHint.setText("下拉刷新");
		}
		// The header collapses even if no refresh was running.
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerView.setText("查看更多");
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	private void setHeaderHeight(int height) {
		// A negative height, from an upward drag shrinking the header, clamps to 0.
		headerHeight = height < 0 ? 0 : height;
		AbsListView.LayoutParams lp = (AbsListView.LayoutParams) headerView.getLayoutParams();
		lp.height = headerHeight;
		headerView.setLayoutParams(lp);
	}

	private void startRefresh() {
		refreshing = true;
		headerHint.setText("正在加载...");
		setHeaderHeight(pullDistance);
		if (listViewListener != null) {
			listViewListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Ignores a second trigger while loading and any trigger while load-more is off, e.g. a
		// footer tap during a running load.
		if (loadingMore || !loadMoreEnabled) {
			return;
		}
		loadingMore = true;
		footerView.setText("正在加载...");
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen Y is used so the delta does not change as the list moves under the
			// finger.
			lastY = ev.getRawY();
			footerPull = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (refreshEnabled && !refreshing && getFirstVisiblePosition() == 0
					&& (headerHeight > 0 || deltaY > 0)) {
				// 头部跟随下拉
				setHeaderHeight(headerHeight + (int) (deltaY / OFFSET_RADIO));
				headerHint.setText(headerHeight > pullDistance ? "松开刷新数据" : "下拉刷新");
				// Keeps the list pinned to the top while the header resizes.
				setSelection(0);
			} else if (loadMoreEnabled && getAdapter() != null
					&& getLastVisiblePosition() == getAdapter().getCount() - 1 && deltaY < 0) {
				// deltaY is negative here, so subtracting adds the upward distance; two moves of
				// -30 give footerPull 60.
				footerPull -= (int) deltaY;
				if (!loadingMore) {
					footerView.setText(footerPull > pullDistance ? "松开载入更多" : "查看更多");
				}
			}
			break;
		default:
			// UP, CANCEL and every other action end the drag here.
			lastY = -1;
			if (refreshEnabled && !refreshing && headerHeight > 0) {
				if (headerHeight > pullDistance) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			} else if (footerPull > pullDistance) {
				startLoadMore();
			}
			footerPull = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void onClick(View v) {
		startLoadMore();
	}
}
