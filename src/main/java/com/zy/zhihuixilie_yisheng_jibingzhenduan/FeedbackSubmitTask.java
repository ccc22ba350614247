/*
 * Sends the text typed into JianJieActivity's feedback field to the SOAP method IdeaFeek and
 * reports the outcome with a toast. The other three parameters are sent as empty strings.
 * contentInput must already be set, which JianJieAddDialogListener does when it inflates the
 * dialog.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.gclass.SoapClient;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

final class FeedbackSubmitTask extends AsyncTask {
    final JianJieActivity activity;

    FeedbackSubmitTask(JianJieActivity act) {
        this.activity = act;
    }

    @Override
    protected Object doInBackground(Object... params) {
        HashMap<String, Object> params2 = new HashMap<String, Object>();
        // The text is read when the task runs, not when it is created.
        params2.put("idea", activity.contentInput.getText().toString());
        params2.put("sex", "");
        params2.put("age", "");
        params2.put("star", "");
        return SoapClient.callSoap("IdeaFeek", params2, activity.context, activity.application2.getIosServiceUrl());
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        activity.loadingDialog.dismiss();
        // The thank-you toast only when the server answers "true" (feedback stored).
        if (result != null && ((SoapObject) result).getProperty(0).toString().equals("true"))
            Toast.makeText(activity.context, "吐槽成功,谢谢你!!!", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity.context, "吐槽失败,请重试!", Toast.LENGTH_SHORT).show();
    }
}
