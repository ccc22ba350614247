/*
 * Activity base that, once set as a view's touch listener, closes itself with a left-to-right
 * slide animation. This happens when a move has gone more than 150 px right of the press point
 * while horizontal speed exceeds 200 px per second.
 */
package com.melvelin.gccss;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.melvelin.zhihuiyisheng.R;

/**
 * 滑动监听，向右快速滑动时关闭界面
 */
public class OnTouchActivity extends MyActivity implements View.OnTouchListener {

    private float downX;
    private float moveX;
    private VelocityTracker velocityTracker;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                // 释放VelocityTracker
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // 手指移动时，对比按下时的横坐标，向右快速滑动时关闭界面
                moveX = event.getRawX();
                int distanceX = (int) (moveX - downX);
                velocityTracker.computeCurrentVelocity(1000);
                // computeCurrentVelocity(1000) yields pixels per second; taking the absolute value
                // counts speed in either direction, so only the distance test requires a rightward
                // swipe.
                int ySpeed = Math.abs((int) velocityTracker.getXVelocity());
                if (distanceX > 150 && ySpeed > 200) {

                    finish();
                    overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so the view itself does not receive these touches.
        return true;
    }
}
