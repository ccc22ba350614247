package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.model.TitleContent;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;
import java.util.Map;

final class FeedbackSubmitTask extends AsyncTask {
    final JianJieActivity activity;

    FeedbackSubmitTask(JianJieActivity act) {
        this.activity = act;
    }

    @Override
    protected Object doInBackground(Object... params) {
        HashMap<String, Object> params2 = new HashMap<String, Object>();
        // contentInput is set by JianJieAddDialogListener and must exist before this task runs.
        params2.put("ideaContent", activity.contentInput.getText().toString());
        // The SOAP reply is discarded, so the thank-you toast appears whatever the call returned.
        SoapClient.callSoap("GetPageParagraphJson", params2, activity.context, activity.application2.getIosServiceUrl());
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute((TitleContent) result);
        activity.loadingDialog.dismiss();
        Toast.makeText(activity.context, "吐槽成功,谢谢你!!!", Toast.LENGTH_SHORT).show();
    }
}
