/*
 * ListView with a pull-to-refresh header kept above the first row. The header is measured once and
 * hidden with a top padding of minus its height. onTouchEvent moves that padding by one third of
 * the finger's travel and steps refreshState through 3 (idle), 1 (pulling), 0 (release to refresh)
 * and 2 (refreshing), while updateHeaderState redraws the arrow and text for each state. Releasing
 * in state 0 calls the listener's onRefresh, and the header stays open until the caller invokes
 * onRefreshComplete. Pulling is enabled by setRefreshListener and then tracks whether row 0 is the
 * first visible item.
 */
package com.melvelin.gccss;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.adapter.KnowledgeListAdapter;
import com.melvelin.zhihuiyisheng.R;

import java.util.Date;

public class MyListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Set by the first DOWN or MOVE of a gesture so startY is captured once, and cleared on UP or
     * CANCEL.
     */
    private boolean touchStarted; // 是否按下标志
    /**
     * True while row 0 is first visible (set in onScroll) or after setRefreshListener; while it is
     * false, onTouchEvent skips all pull logic.
     */
    private boolean canPull; // 可否下拉刷新标志
    /**
     * Marks that state 0 was reached, so dropping back to state 1 rotates the arrow down again.
     */
    private boolean readyToRelease; // 可否释放刷新标志

    /**
     * 0 means release to refresh, 1 pulling, 2 refreshing and 3 idle; the touch code treats 4 like
     * 2 and ignores moves in both.
     */
    private int refreshState; // 刷新状态标志代码

    /**
     * Y of the gesture's first tracked event; the pull distance is currentY minus this value.
     */
    private int startY; // 按下坐标轴变量
    private LayoutInflater inflater; // 布局填充器
    private LinearLayout headerLayout; // 头部
    private RotateAnimation arrowUpAnim;// 向上的动画
    private RotateAnimation arrowDownAnim;// 向下的动画
    /**
     * Measured natural height in pixels; it is also the threshold that the pull distance divided
     * by 3 must reach.
     */
    private int headerHeight;// 头部的高度
    private TextView headerText;
    private TextView updateTimeText;
    private ImageView arrowImage;

    public MyListView(Context context) {
        super(context);
        initHeader(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(context);
    }

    private void initHeader(Context context) {
        inflater = LayoutInflater.from(context); // 取得布局填充器
        headerLayout = (LinearLayout) inflater.inflate(R.layout.header, null);
        headerText = (TextView) headerLayout.findViewById(R.id.headerTv);
        updateTimeText = (TextView) headerLayout
                .findViewById(R.id.headerupdatetv);
        arrowImage = (ImageView) headerLayout.findViewById(R.id.headerIv);
        arrowImage.setMinimumHeight(50); // 最小高度
        arrowImage.setMinimumWidth(70); // 最小宽度

        // 测量头部，取得其高度
        final View child = headerLayout;
        int height;
        // The header is measured by hand before it is attached: a positive fixed height is
        // measured EXACTLY, and otherwise UNSPECIFIED so it reports its natural content height.
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }
        final int childWidthSpec = getChildMeasureSpec(0, 0, p.width);
        height = p.height;
        final int childHeightSpec;
        if (height > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(height,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
        headerHeight = headerLayout.getMeasuredHeight();

        // A negative top padding equal to the full height slides the header out of view;
        // addHeaderView with isSelectable false keeps it from being selected or clicked.
        headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
        headerLayout.invalidate();
        addHeaderView(headerLayout, null, false);
        // The list listens to its own scrolling to keep canPull in step with the top row.
        setOnScrollListener(this);

        // The arrow flips up over 250 ms and back down over 200 ms, and setFillAfter keeps the
        // final angle after each animation ends.
        arrowUpAnim = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f); // 箭头向上

        arrowUpAnim.setInterpolator(new LinearInterpolator());
        arrowUpAnim.setDuration(250);
        arrowUpAnim.setFillAfter(true);

        arrowDownAnim = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f); // 箭头向下

        arrowDownAnim.setInterpolator(new LinearInterpolator());
        arrowDownAnim.setDuration(200);
        arrowDownAnim.setFillAfter(true);

        refreshState = 3; // 刷新状态标志变量值=3表示完成了刷新动作

        canPull = false; // 不允许从上往下拉
    }

    private void updateHeaderState() {
        // Callers set refreshState first, then call this to apply that state's visuals.
        switch (refreshState) { // 刷新状态标志代码
            case 0: // 松手刷新状态
                arrowImage.setVisibility(View.VISIBLE);
                headerText.setVisibility(View.VISIBLE);
                updateTimeText.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.startAnimation(arrowUpAnim);// arrowImage箭头向上
                headerText.setText("松开刷新");
                break;

            case 1: // 下拉刷新状态
                headerText.setVisibility(View.VISIBLE);
                updateTimeText.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);
                // Only when coming back from state 0 does the arrow animate back down; a fresh
                // pull leaves it unrotated.
                if (readyToRelease) { // 准备释放刷新动作
                    readyToRelease = false;
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(arrowDownAnim);
                    headerText.setText("下拉刷新");
                } else {
                    headerText.setText("下拉刷新");
                }
                break;

            case 2: // 正在刷新状态
                // Zero padding shows the whole header while refreshing; state 3 below restores the
                // hiding padding.
                headerLayout.setPadding(0, 0, 0, 0);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.GONE);
                headerText.setText("正在刷新...");
                updateTimeText.setVisibility(View.VISIBLE);
                break;

            case 3: // 刷新完成状态
                Log.d("done", "进入");
                headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
                arrowImage.clearAnimation();
                headerText.setText("下拉刷新");
                updateTimeText.setVisibility(View.VISIBLE);
                break;
        }
    }

    // 刷新完成方法，由加载业务数据方法调用
    public final void onRefreshComplete() {
        // Callers invoke this after their onRefresh work; it stamps the time through
        // Date.toLocaleString and collapses the header by returning to state 3.
        refreshState = 3;
        updateTimeText.setText("最近更新:" + new Date().toLocaleString());
        updateHeaderState();
    }

    /**
     * 加入时间
     *
     * @param adapter
     */
    public final void setAdapterWithTime(KnowledgeListAdapter adapter) {
        updateTimeText.setText("最近更新:" + new Date().toLocaleString());
        super.setAdapter(adapter);
    }

    // 刷新监听器，监听来自调用该类的listener，并调用其onRefresh方法
    private ListRefreshCallback refreshListener;

    public final void setRefreshListener(ListRefreshCallback listener_) {
        // Registering a listener enables pulling immediately, before any scroll callback arrives.
        refreshListener = listener_;
        canPull = true; // 允许从上往下拉
    }

    @Override
    public void onScroll(AbsListView paramAbsListView, int firstVisibleItem,
                         int paramInt2, int paramInt3) {
        // The header occupies position 0, so pulling is allowed only when the list is scrolled to
        // its very top.
        if (firstVisibleItem == 0) {
            canPull = true;
        } else {
            canPull = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView,
                                     int paramInt) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) { // 触屏事件
        if (canPull) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN: // 按下
                    // Only the first DOWN of a gesture records startY.
                    if (!touchStarted) {
                        touchStarted = true;
                        startY = (int) event.getY();
                    }
                    break;

                case MotionEvent.ACTION_UP: // 放下
                    // On release, state 1 (not pulled far enough) snaps back to idle, while state
                    // 0 enters state 2, shows 正在刷新... and calls onRefresh. While already
                    // refreshing, nothing changes.
                    if (refreshState != 2 && refreshState != 4) {
                        if (refreshState == 1) { // 下拉刷新状态
                            refreshState = 3;
                            updateHeaderState();
                        }

                        if (refreshState == 0) { // 松手刷新状态
                            refreshState = 2;
                            updateHeaderState();// 快速调用，马上状态有变，显示"正在刷新"
                            if (refreshListener != null) {
                                refreshListener.onRefresh(); // 调用业务方法
                            }

                        }
                    }
                    touchStarted = false;
                    readyToRelease = false;
                    break;

                case MotionEvent.ACTION_MOVE: // 移动
                    int currentY = (int) event.getY();
                    // If DOWN was not handled, for example because canPull was false then, the
                    // first MOVE supplies startY.
                    if (!touchStarted) {
                        touchStarted = true;
                        startY = currentY;
                    }
                    if (refreshState != 2 && touchStarted && refreshState != 4) {
                        // setSelection(0) keeps the list pinned to the top while the header is
                        // pulled.
                        if (refreshState == 0) { // 松手刷新状态
                            setSelection(0);

                            if (((currentY - startY) / 3 < headerHeight)
                                    && (currentY - startY > 0)) { // 状态转换：向下拉动距离太短
                                refreshState = 1;
                                updateHeaderState();
                            } else if (currentY - startY <= 0) { // 状态转换：不拉了
                                refreshState = 3;
                                updateHeaderState();
                            }
                        }

                        if (refreshState == 1) { // 下拉刷新状态
                            setSelection(0);

                            // Worked example with headerHeight 60 and startY 100: at y 250 the
                            // scaled pull is 150/3 = 50, below 60, so the state is 1 with top
                            // padding -60 + 50 = -10. At y 300 it is 200/3 = 66 with integer
                            // division, reaching state 0 with padding 66 - 60 = 6. Moving back to
                            // y 100 or above returns to state 3.
                            if ((currentY - startY) / 3 >= headerHeight) { // 状态转换：向下拉动距离够了
                                refreshState = 0;
                                readyToRelease = true;
                                updateHeaderState();
                            } else if (currentY - startY <= 0) { // 状态转换：不拉了
                                refreshState = 3;
                                updateHeaderState();
                            }
                        }

                        // 状态转换：开始下拉
                        if (refreshState == 3 && currentY - startY > 0) {
                            refreshState = 1;
                            updateHeaderState();
                        }

                        // Both padding formulas give the same value, so the header top follows the
                        // finger continuously across the boundary between states 1 and 0.
                        if (refreshState == 1) {
                            headerLayout
                                    .setPadding(0, -1 * headerHeight
                                            + (currentY - startY) / 3, 0, 0);
                        }
                        if (refreshState == 0) {
                            headerLayout
                                    .setPadding(0, (currentY - startY) / 3
                                            - headerHeight, 0, 0);
                        }
                    }
                    break;
            }
        }

        // Runs whether or not canPull is set: an UP or CANCEL collapses a half-pulled header
        // (state 0 or 1) and clears the gesture flags, while state 2 stays until
        // onRefreshComplete.
        int endAction = event.getAction();
        if (endAction == MotionEvent.ACTION_UP || endAction == MotionEvent.ACTION_CANCEL) {
            if (refreshState == 0 || refreshState == 1) {
                refreshState = 3;
                updateHeaderState();
            }
            touchStarted = false;
            readyToRelease = false;
        }

        // The event still reaches ListView, so normal scrolling and clicks keep working during a
        // pull.
        return super.onTouchEvent(event);
    }

}
