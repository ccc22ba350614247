/*
 * Shows a tappable body diagram and opens RenTiNextAactivity for the part that was tapped.
 * onCreate binds all 28 labels (17 numbered, 11 named) to this activity as their click listener,
 * shows a loading dialog, empties partList and starts RenTiTuLoadTask with this activity. onClick
 * then reads partList by fixed index and passes that entry's name on. So the list must hold its
 * entries, in the order onClick assumes, before any label is tapped.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.b.GroupItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * @ClassName: RenTiTuActivity 人体图
 */
public class RenTiTuActivity extends MyActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and used as the Intent context in every onClick branch.
     */
    Context context;
    /**
     * tvPart1 to tvPart17 hold the numbered labels tv1 to tv17; onClick tells labels apart by view
     * id rather than through these fields.
     */
    TextView tvPart1;
    TextView tvPart2;
    TextView tvPart3;
    TextView tvPart4;
    TextView tvPart5;
    TextView tvPart6;
    TextView tvPart7;
    TextView tvPart8;
    TextView tvPart9;
    TextView tvPart10;
    TextView tvPart11;
    TextView tvPart12;
    TextView tvPart13;
    TextView tvPart14;
    TextView tvPart15;
    TextView tvPart16;
    TextView tvPart17;
    /**
     * Each of these 11 named labels shares a case with a numbered label in onClick, so each pair
     * opens the same part.
     */
    TextView tvToubu;
    TextView tvJinbu;
    TextView tvQuanshen;
    TextView tvXiongbu;
    TextView tvGu;
    TextView tvShangzhi;
    TextView tvYaobu;
    TextView tvFubu;
    TextView tvTunbu;
    TextView tvPenqiang;
    TextView tvXiazhi;

    /**
     * onClick reads this list at indices 0 to 16, so it needs at least 17 entries. It is emptied
     * in onCreate just before RenTiTuLoadTask is started with this activity.
     */
    List<GroupItem> partList = new ArrayList<GroupItem>();
    /**
     * Loading dialog, shown in onCreate when the part load starts.
     */
    Dialog progressDialog;
    CdssDatabaseHelper dbHelper;

    /**
     * Maps each tapped label to a fixed index in partList and opens RenTiNextAactivity with that
     * entry's partName as the "PART" extra. Where a numbered label has a named twin, both share
     * one case and so one index; e.g. tv4 and tv_tunbu both send partList.get(0).name. The
     * indices do not follow label order, so moving an entry in partList changes which part every
     * affected label opens. tv6, tv7, tv8, tv9, tv15 and tv17 have no named twin.
     */
    @Override
    public void onClick(View arg0) {
        Intent intent;
        // Indices 0 to 16 each appear exactly once across the branches below (tv4 gets 0, tv6 gets
        // 1, tv2 gets 2, up to tv14 with 16). So the 17 branches map one-to-one onto the first 17
        // entries of partList. Ids not listed fall to default and do nothing.
        switch (arg0.getId()) {

            case R.id.tv1:
            case R.id.tv_quanshen:
                // 全身
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(15).name);
                startActivity(intent);
                break;
            case R.id.tv2:
            case R.id.tv_jinbu:
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(2).name);
                startActivity(intent);
                break;
            case R.id.tv3:
            case R.id.tv_fubu:
                // 腹部
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(5).name);
                startActivity(intent);
                break;
            case R.id.tv4:
            case R.id.tv_tunbu:
                // 臀部
                intent = new Intent(context, RenTiNextAactivity.class);
                // Index 0, the first entry in partList, goes to the buttock labels, not to tv1;
                // tv1 reads index 15.
                intent.putExtra("PART", partList.get(0).name);
                startActivity(intent);
                break;
            case R.id.tv5:
            case R.id.tv_xiazhi:
                // 下肢
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(10).name);
                startActivity(intent);
                break;
            case R.id.tv6:
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(1).name);
                startActivity(intent);
                break;
            case R.id.tv7:
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(12).name);
                startActivity(intent);
                break;
            case R.id.tv8:
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(13).name);
                startActivity(intent);
                break;
            case R.id.tv9:
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(6).name);
                startActivity(intent);
                break;
            case R.id.tv10:
            case R.id.tv_toubu:
                // 头部
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(8).name);
                startActivity(intent);
                break;
            case R.id.tv11:
            case R.id.tv_xiongbu:
                // 胸部
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(7).name);
                startActivity(intent);
                break;
            case R.id.tv12:
            case R.id.tv_yaobu:
                // 腰部
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(3).name);
                startActivity(intent);
                break;
            case R.id.tv13:
            case R.id.tv_shangzhi:
                // 上肢
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(9).name);
                startActivity(intent);
                break;
            case R.id.tv14:
            case R.id.tv_gu:
                intent = new Intent(context, RenTiNextAactivity.class);
                // Index 16 is the highest any branch reads, which is why partList needs at least
                // 17 entries.
                intent.putExtra("PART", partList.get(16).name);
                startActivity(intent);
                break;
            case R.id.tv15:
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(11).name);
                startActivity(intent);
                break;
            case R.id.tv16:
            case R.id.tv_penqiang:
                // 盆腔
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(14).name);
                startActivity(intent);
                break;
            case R.id.tv17:
                intent = new Intent(context, RenTiNextAactivity.class);
                intent.putExtra("PART", partList.get(4).name);
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.renti);
        context = this;
        dbHelper = new CdssDatabaseHelper(context);

        // Every label, numbered and named, gets this activity as listener; onClick then picks the
        // branch by view id.
        tvPart1 = (TextView) findViewById(R.id.tv1);
        tvPart1.setOnClickListener(this);
        tvPart2 = (TextView) findViewById(R.id.tv2);
        tvPart2.setOnClickListener(this);
        tvPart3 = (TextView) findViewById(R.id.tv3);
        tvPart3.setOnClickListener(this);
        tvPart4 = (TextView) findViewById(R.id.tv4);
        tvPart4.setOnClickListener(this);
        tvPart5 = (TextView) findViewById(R.id.tv5);
        tvPart5.setOnClickListener(this);
        tvPart6 = (TextView) findViewById(R.id.tv6);
        tvPart6.setOnClickListener(this);
        tvPart7 = (TextView) findViewById(R.id.tv7);
        tvPart7.setOnClickListener(this);
        tvPart8 = (TextView) findViewById(R.id.tv8);
        tvPart8.setOnClickListener(this);
        tvPart9 = (TextView) findViewById(R.id.tv9);
        tvPart9.setOnClickListener(this);
        tvPart10 = (TextView) findViewById(R.id.tv10);
        tvPart10.setOnClickListener(this);
        tvPart11 = (TextView) findViewById(R.id.tv11);
        tvPart11.setOnClickListener(this);
        tvPart12 = (TextView) findViewById(R.id.tv12);
        tvPart12.setOnClickListener(this);
        tvPart13 = (TextView) findViewById(R.id.tv13);
        tvPart13.setOnClickListener(this);
        tvPart14 = (TextView) findViewById(R.id.tv14);
        tvPart14.setOnClickListener(this);
        tvPart15 = (TextView) findViewById(R.id.tv15);
        tvPart15.setOnClickListener(this);
        tvPart16 = (TextView) findViewById(R.id.tv16);
        tvPart16.setOnClickListener(this);
        tvPart17 = (TextView) findViewById(R.id.tv17);
        tvPart17.setOnClickListener(this);
        tvToubu = (TextView) findViewById(R.id.tv_toubu);
        tvToubu.setOnClickListener(this);
        tvJinbu = (TextView) findViewById(R.id.tv_jinbu);
        tvJinbu.setOnClickListener(this);
        tvQuanshen = (TextView) findViewById(R.id.tv_quanshen);
        tvQuanshen.setOnClickListener(this);
        tvXiongbu = (TextView) findViewById(R.id.tv_xiongbu);
        tvXiongbu.setOnClickListener(this);
        tvGu = (TextView) findViewById(R.id.tv_gu);
        tvGu.setOnClickListener(this);
        tvShangzhi = (TextView) findViewById(R.id.tv_shangzhi);
        tvShangzhi.setOnClickListener(this);
        tvYaobu = (TextView) findViewById(R.id.tv_yaobu);
        tvYaobu.setOnClickListener(this);
        tvFubu = (TextView) findViewById(R.id.tv_fubu);
        tvFubu.setOnClickListener(this);
        tvTunbu = (TextView) findViewById(R.id.tv_tunbu);
        tvTunbu.setOnClickListener(this);
        tvPenqiang = (TextView) findViewById(R.id.tv_penqiang);
        tvPenqiang.setOnClickListener(this);
        tvXiazhi = (TextView) findViewById(R.id.tv_xiazhi);
        tvXiazhi.setOnClickListener(this);

        // Built with getParent() as its context rather than this activity. It is shown before the
        // load starts, so it is up while partList is still empty.
        progressDialog = DialogUtils.createLoadingDialog(this.getParent(), "请稍后...");
        progressDialog.show();
        // 请求数据
        partList.clear();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        // The request parameter map is passed with no entries.
        new RenTiTuLoadTask(this).execute(requestParams);
    }

}
