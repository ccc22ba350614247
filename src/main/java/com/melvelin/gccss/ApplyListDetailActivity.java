/*
 * Shows one menu passed in by ApplyListActivity and lets the user buy it after a confirmation
 * dialog. The menu arrives as a serialized ApplyMenu under the "umenuname" extra, and only its
 * name is displayed. A purchase goes through requestBuy, which builds the request from the stored
 * user id and the menu id and hands it to BuyMenuTask. markAppChanged sets the flag that each exit
 * returns under "appstate" with result code 2, whether by the back key, the back button or a
 * rightward swipe.
 */
package com.melvelin.gccss;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvelin.gclass.ApplyMenu;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;

public class ApplyListDetailActivity extends MyActivity implements
        View.OnClickListener, View.OnTouchListener {

    private Button backButton;
    private float downX;
    private float lastX;
    private VelocityTracker velocityTracker;
    ApplyMenu menuItem;
    private TextView nameView;
    Button buyButton;
    private TextView departView;
    MyApplication app;
    /**
     * Starts false and is set only through markAppChanged; ApplyListActivity fetches its list
     * again when it comes back true.
     */
    boolean appChanged = false;

    /**
     * 提交购买当前菜单的请求
     */
    static void requestBuy(ApplyListDetailActivity activity) {
        // Sends the stored user id and the id of the menu being shown.
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Reads app and menuItem from the given activity, so it must run after onCreate has set
        // both; BuyMenuTask gets the same map in its constructor and as its execute argument.
        params.put("userid", activity.app.getStoredUserId());
        params.put("menuid", activity.menuItem.getMenuId());
        new BuyMenuTask(activity, params).execute(params);
    }

    /**
     * Package-private and static like requestBuy, acting on the activity passed in rather than on
     * this.
     */
    static void markAppChanged(ApplyListDetailActivity activity) {
        activity.appChanged = true;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_list_detail);
        app = (MyApplication) (this.getApplication());
        LinearLayout mLinearlayoutDetail = (LinearLayout) findViewById(R.id.list_detail);
        mLinearlayoutDetail.setOnTouchListener(this);
        backButton = (Button) findViewById(R.id.detail_back_btn);
        backButton.setOnClickListener(this);
        buyButton = (Button) findViewById(R.id.buy_btn);
        buyButton.setOnClickListener(this);
        nameView = (TextView) findViewById(R.id.detail_applys_name);
        departView = (TextView) findViewById(R.id.detail_depart_name);
        Bundle bundle = getIntent().getExtras();
        // Reads the ApplyMenu that ApplyListActivity.onItemClick stored under "umenuname"; this
        // screen must be started with that extra, since the cast and the name lookup below need
        // it.
        menuItem = (ApplyMenu) bundle.get("umenuname");
        nameView.setText(menuItem.getMenuName());
        Log.e("sdfsdf", menuItem.getMenuName());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("appstate", appChanged);
        // Result code 2 with the flag under "appstate"; ApplyListActivity looks at the extra, not
        // at this code.
        this.setResult(2, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_back_btn:
                Intent intent = new Intent();
                intent.putExtra("appstate", appChanged);
                this.setResult(2, intent);
                finish();
                break;
            case R.id.buy_btn:
                // Confirming hands off to BuyConfirmListener with this activity; the cancel button
                // has no listener, so it only closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("确定购买吗？")
                        .setPositiveButton("确定",
                                new BuyConfirmListener(this))
                        .setNegativeButton("取消", null).create().show();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 需要滑动的距离
                lastX = event.getRawX();
                int distance = (int) (lastX - downX);
                velocityTracker.computeCurrentVelocity(1000);
                int xVelocity = Math
                        .abs((int) velocityTracker.getXVelocity());
                // Same swipe rule as the list screen: more than 150 px to the right at over 200
                // px/s in either direction closes the screen and returns the flag.
                if (distance > 150 && xVelocity > 200) {
                    Intent intent = new Intent();
                    intent.putExtra("appstate", appChanged);
                    this.setResult(2, intent);
                    finish();
                    overridePendingTransition(R.anim.in_from_left,
                            R.anim.out_to_right);
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        // Returning true keeps the whole gesture on the detail layout, so it goes on to receive
        // the move and up events after the down.
        return true;
    }

}
