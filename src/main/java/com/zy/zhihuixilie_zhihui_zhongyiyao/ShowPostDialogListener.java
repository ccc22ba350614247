/*
 * Click handler that builds and shows a dialog from the alretdiaog layout and stores its edit
 * field, three text views and image view on the activity. Clicks on the four clickable views go to
 * activity.context, which must implement View.OnClickListener.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

final class ShowPostDialogListener implements View.OnClickListener {
    final ThirdActivity activity;

    ShowPostDialogListener(ThirdActivity thirdactivity) {
        activity = thirdactivity;
    }

    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity.context);
        View view1 = LayoutInflater.from(
                activity.context).inflate(
                R.layout.alretdiaog, null);
        builder.setView(view1);
        // The views are kept on the activity so later steps, such as reading contentView's text,
        // can reach them after this method returns. Each click replaces them with the new dialog's
        // views.
        activity.contentView = (EditText) view1
                .findViewById(R.id.etUserName);
        activity.countView = (TextView) view1
                .findViewById(R.id.tupian);
        activity.tipView = (TextView) view1
                .findViewById(R.id.xiangji);
        activity.hintView = (TextView) view1
                .findViewById(R.id.fabiao);
        activity.imageView = (ImageView) view1
                .findViewById(R.id.imageView1);
        activity.countView
                .setOnClickListener((View.OnClickListener) activity.context);
        activity.tipView
                .setOnClickListener((View.OnClickListener) activity.context);
        activity.hintView
                .setOnClickListener((View.OnClickListener) activity.context);
        activity.imageView
                .setOnClickListener((View.OnClickListener) activity.context);
        builder.create().show();
    }
}
