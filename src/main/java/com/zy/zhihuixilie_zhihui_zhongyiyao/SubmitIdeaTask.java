package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melvelin.model.TitleContent;
import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

final class SubmitIdeaTask extends AsyncTask {

    final ThirdActivity activity;

    SubmitIdeaTask(ThirdActivity thirdactivity) {
        activity = thirdactivity;
    }

    /**
     * The text in contentView is sent as "ideaContent". The SOAP result is discarded and null is
     * returned.
     */
    protected final Object doInBackground(Object aobj[]) {
        HashMap hashmap = new HashMap();
        hashmap.put("ideaContent", activity.contentView.getText()
                .toString());
        SoapClient.callSoap("GetPageParagraphJson",
                hashmap, activity.context, activity.app
                .getIosServiceUrl());
        return null;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute((TitleContent) obj);
        // activity.progressDialog must be non-null when the task finishes. The toast is shown
        // whatever the call returned.
        activity.progressDialog.dismiss();
        Toast.makeText(activity.context, "吐槽成功,谢谢你!!!", 0).show();
    }
}
