/*
 * A ListView that draws one extra header view over its rows and moves it as the list scrolls,
 * according to the adapter. setAdapter casts the adapter to PositionCallback, so any adapter set
 * on this list must implement it. onMeasure sizes the header with the list's own specs, and
 * onLayout resets it to the top and calls updatePinnedHeader for the first visible position.
 * dispatchDraw paints the header after the rows whenever it is visible.
 */
package com.melvelin.cunyitong;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView
  extends ListView
{
  private View headerView;
  private int headerWidth;
  private int headerHeight;
  /**
   * The same object as the list adapter. A ListAdapter that is not a PositionCallback throws
   * ClassCastException in setAdapter.
   */
  private PositionCallback sectionAdapter;
  private boolean mHeaderViewVisible = true;

  public PinnedHeaderListView(Context context) {
    super(context);
  }

  public PinnedHeaderListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * indexFor codes: 0 hides the header, 1 pins it at the top, and 2 lets the next section push it
   * up. Any other value leaves the visibility and position as they were. Once headerView is set,
   * an adapter must already be set, because sectionAdapter is used without a null check.
   */
  public final void updatePinnedHeader(int position)
  {
    if ((this.headerView != null)) {
      switch (this.sectionAdapter.indexFor(position)) {
      case 0:
        // header hidden
        this.mHeaderViewVisible = false;
        break;
      case 1:
        // header shown at the top
        this.sectionAdapter.setCurrent(position);
        this.mHeaderViewVisible = true;

        this.headerView.layout(0, 0, this.headerWidth, this.headerHeight);
        break;
      case 2:
        {
          // header pushed up by the next section
          this.sectionAdapter.setCurrent(position);
          this.mHeaderViewVisible = true;

          View firstView = getChildAt(0);
          if (firstView != null) {
            int bottom = firstView.getBottom();
            int headerHeight = this.headerView.getHeight();

            // Example: header 40 px high and first child bottom at 25 gives y = -15, so the header
            // sits 15 px above the top and only its lower 25 px show. A child bottom of 60 gives y
            // = 0.
            int y = bottom < headerHeight ? bottom - headerHeight : 0;
            // Re-lays out only when the offset changed, which avoids a layout call on every scroll
            // step that leaves the header in place.
            if (this.headerView.getTop() != y)
              this.headerView.layout(0, y, this.headerWidth, y + this.headerHeight);
          }
          break;
        }
      default:
        break;
      }
    }
  }

  public final void setHeaderView(View view)
  {
    this.headerView = view;
    requestLayout();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Drawn after super.dispatchDraw, so the header covers the rows beneath it.
    if ((this.headerView != null) && (this.mHeaderViewVisible))
      drawChild(canvas, this.headerView, getDrawingTime());
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    if (this.headerView != null) {
      // Reset to the top first, so case 0 or an unknown code still leaves a sane position.
      this.headerView.layout(0, 0, this.headerWidth, this.headerHeight);
      updatePinnedHeader(getFirstVisiblePosition());
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (this.headerView != null) {
      measureChild(this.headerView, widthMeasureSpec, heightMeasureSpec);
      this.headerWidth = this.headerView.getMeasuredWidth();
      this.headerHeight = this.headerView.getMeasuredHeight();
    }
  }

  @Override
  public void setAdapter(ListAdapter adapter)
  {
    super.setAdapter(adapter);
    this.sectionAdapter = ((PositionCallback)adapter);
  }
}
