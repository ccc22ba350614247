/*
 * Backs the disease result list. Each row shows a ResultItem's pageName, a round progress bar fed
 * its flag, and two text buttons whose click listeners receive this adapter and the row position.
 * loadDetail takes a row index, checks network access first, then shows a loading dialog stored in
 * progressDialog and runs ParagraphLoadTask for that index.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.model.TitleContent;
import com.melvelin.common.RoundProgressBar;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.guidetodeduce.ResultItem;
import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;
import java.util.List;

// Adapter for the disease result list showing progress bars.
public final class ProgressItemAdapter extends BaseAdapter {
    Context context;
    /**
     * Shown in the order given; getItemId returns the position, so ids do not stay fixed when the
     * list changes.
     */
    List<ResultItem> items;
    MyApplication app;
    TitleContent helper; /* not used */
    CdssDatabaseHelper loader;
    /**
     * Set from the constructor's third argument; JianJieRateTask passes activity.bodyPart.
     */
    String range;
    /**
     * Replaced by a new dialog on each loadDetail call.
     */
    Dialog progressDialog;

    public ProgressItemAdapter(Context ctx, List<ResultItem> items, String range) {
        context = ctx;
        this.items = items;
        app = (MyApplication) ctx.getApplicationContext();
        loader = new CdssDatabaseHelper(ctx);
        this.range = range;
    }

    protected void loadDetail(int index) {
        // Without network, no task starts and no dialog is shown.
        if (!SoapClient.isNetworkAvailable(context)) {
            Toast.makeText(context, "请先检查网络！", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = DialogUtils.createLoadingDialog(context, "加载中...");
        progressDialog.show();
        new ParagraphLoadTask(this, index).execute(new HashMap[0]);
    }

    @Override
    public int getCount() { return items.size(); }
    @Override
    public Object getItem(int i) { return items.get(i); }
    @Override
    public long getItemId(int i) { return i; }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused, but listeners are rebuilt on every call, so a recycled row's buttons
        // act on its new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.baifeibi_item, null);
        }
        TextView nameText = (TextView) convertView.findViewById(R.id.textView1);
        TextView menuButton = (TextView) convertView.findViewById(R.id.textView2);
        TextView xierubaoButton = (TextView) convertView.findViewById(R.id.textView3);
        RoundProgressBar progressBar = (RoundProgressBar) convertView.findViewById(R.id.pb);

        nameText.setText(items.get(position).pageName);

        menuButton.setOnClickListener(new MenuItemClickListener(ProgressItemAdapter.this, position));
        xierubaoButton.setOnClickListener(new PositionClickListener(ProgressItemAdapter.this, position));

        // The flag holds the rate JianJieRateTask computed.
        progressBar.a(items.get(position).getFlag());

        return convertView;
    }
}
