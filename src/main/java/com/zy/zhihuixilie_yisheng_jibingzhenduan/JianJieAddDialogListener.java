/*
 * Builds and shows the feedback dialog for JianJieActivity. It inflates the dialog layout, stores
 * its input field, three text views and image view in the activity's fields, and makes the
 * activity's context the click handler for four of them. FeedbackSubmitTask later reads
 * contentInput, so this click must happen before that task runs.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

final class JianJieAddDialogListener implements View.OnClickListener {
    final JianJieActivity activity;

    JianJieAddDialogListener(JianJieActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        View v1 = LayoutInflater.from(activity.context).inflate(R.layout.alretdiaog, null);
        builder.setView(v1);
        activity.contentInput = (EditText) v1.findViewById(R.id.etUserName);
        activity.summaryView = (TextView) v1.findViewById(R.id.tupian);
        activity.hintView = (TextView) v1.findViewById(R.id.xiangji);
        activity.labelView = (TextView) v1.findViewById(R.id.fabiao);
        activity.photoView = (ImageView) v1.findViewById(R.id.imageView1);
        // activity.context must implement View.OnClickListener; otherwise these casts throw
        // ClassCastException.
        activity.summaryView.setOnClickListener((View.OnClickListener)activity.context);
        activity.hintView.setOnClickListener((View.OnClickListener)activity.context);
        activity.labelView.setOnClickListener((View.OnClickListener)activity.context);
        activity.photoView.setOnClickListener((View.OnClickListener)activity.context);
        builder.create().show();
    }
}
