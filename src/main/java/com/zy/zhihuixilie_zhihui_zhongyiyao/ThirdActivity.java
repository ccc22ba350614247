/*
 * A screen that loads a drug list on start and lets the user post a complaint with an optional
 * picture. onCreate wires the back button, list item clicks and the complaint field. It reads the
 * QiGuanName string list and, when the network is available, starts LoadDrugsTask with one empty
 * map. onClick handles taking a photo, picking a gallery image, clearing the picture and
 * submitting, which runs SubmitIdeaTask behind a loading dialog. onActivityResult puts a returned
 * picture into imageView.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.AndroidMethod;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_yisheng_duizhengzhaoyao.StringListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThirdActivity extends MyActivity implements  View.OnClickListener  {

    StringListAdapter adapter;
    Context context;
    CdssDatabaseHelper helper;
    Dialog progressDialog;
    TextView backButton;
    TextView complaintEdit;
    TextView contentView;
    TextView tipView;
    TextView hintView;
    ImageView imageView;
    TextView countView;
    ListView listView;
    TextView titleView;
    MyApplication app;
    List<String> qiGuanNames;

    List<String> items;

    public  ThirdActivity() {
        helper = null;
        items = new ArrayList<>();
        qiGuanNames = new ArrayList<>();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.xiangji:
                // Request code 1 marks camera results for onActivityResult.
                Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                startActivityForResult(intent1, 1);
                break;
            case R.id.tupian:
                // Request code 2. The crop extras ask for an 80x80 square, and return-data asks
                // for the bitmap to come back inline in the result intent.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 80);
                intent.putExtra("outputY", 80);
                intent.putExtra("return-data", true);
                startActivityForResult(intent, 2);
                break;
            case R.id.imageView1:
                // Tapping the picture removes it by clearing the bitmap.
                imageView.setImageBitmap(null);
                break;
            case R.id.fabiao:
                if(contentView.getText().toString().equals("") || contentView.getText().toString() == null){
                    Toast.makeText(context, "请输入吐槽内容!!!", Toast.LENGTH_SHORT).show();
                }else{
                    // The network is checked before any dialog is created, so no dialog is shown
                    // when offline.
                    if (!AndroidMethod.isNetworkAvailable(this)) {
                        Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog is shown before the task starts; nothing in onClick dismisses
                        // it.
                        progressDialog = DialogUtils.createLoadingDialog(this, "加载中...");
                        progressDialog.show();
                        SubmitIdeaTask submittask = new SubmitIdeaTask(this);
                        // The task takes HashMap varargs, and this empty array passes no
                        // parameters.
                        submittask.execute(new HashMap[0]);
                    }
                }
                break;
            default:
                break;
        }
    }


    // The camera (1) and the gallery crop (2) both return the picture inline as "data".
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and null data leave the current image as it is.
        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK && data != null) {
            // getParcelableExtra returns null when "data" is absent, and a null bitmap clears the
            // view.
            imageView.setImageBitmap((Bitmap) data.getParcelableExtra("data"));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.melvelin.zhihuiyisheng.R.layout.zhongyiyao_second);
        context = this;
        app = (MyApplication)getApplication();
        helper = new CdssDatabaseHelper(context);
        titleView = (TextView)findViewById(R.id.tv_title);
        backButton = (TextView)findViewById(R.id.tv_second_fanhui);

        backButton.setOnClickListener(new FinishClickListener(this));
        listView = (ListView)findViewById(R.id.lv_second);
        AdapterView.OnItemClickListener onitemclicklistener = new KnowledgePageClickListener(this);

        listView.setOnItemClickListener(onitemclicklistener);
        complaintEdit = (EditText)findViewById(R.id.tucao);
        complaintEdit.setOnClickListener(new ShowPostDialogListener(this));
        // Read as a string list here; it is null if the launching intent did not include the
        // extra.
        qiGuanNames = getIntent().getStringArrayListExtra("QiGuanName");
        // When offline, only a toast is shown and nothing is loaded.
        if(!AndroidMethod.isNetworkAvailable(context))
        {
            Toast.makeText(context, "请先检查网络！", Toast.LENGTH_SHORT).show();
        } else{

                progressDialog = DialogUtils.createLoadingDialog(context, "请稍后...");
                // items is emptied before the task starts, so the load begins from an empty list.
                items.clear();
                HashMap map = new HashMap<>();

                // The task receives a single empty map as its only parameter.
                LoadDrugsTask loaddrugstask = new LoadDrugsTask(this);
                loaddrugstask.execute(new HashMap[] {
                        map
                });


        }
    }
}
