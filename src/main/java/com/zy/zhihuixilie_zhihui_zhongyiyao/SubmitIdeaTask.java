package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

final class SubmitIdeaTask extends AsyncTask {

    final ThirdActivity activity;

    SubmitIdeaTask(ThirdActivity thirdactivity) {
        activity = thirdactivity;
    }

    /**
     * The text in contentView is sent as "idea" (IdeaFeek); the SOAP result is returned.
     */
    protected final Object doInBackground(Object aobj[]) {
        HashMap hashmap = new HashMap();
        hashmap.put("idea", activity.contentView.getText()
                .toString());
        hashmap.put("sex", "");
        hashmap.put("age", "");
        hashmap.put("star", "");
        return SoapClient.callSoap("IdeaFeek",
                hashmap, activity.context, activity.app
                .getIosServiceUrl());
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // activity.progressDialog must be non-null when the task finishes. The thank-you toast
        // only when the server answers "true" (feedback stored).
        activity.progressDialog.dismiss();
        if (obj != null && ((SoapObject) obj).getProperty(0).toString().equals("true"))
            Toast.makeText(activity.context, "吐槽成功,谢谢你!!!", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity.context, "吐槽失败,请重试!", Toast.LENGTH_SHORT).show();
    }
}
