/*
 * Detail screen that, on creation, reads the "Name" string list and the "xiaobuwei" and "havaPart"
 * extras and starts JianJieLoadTask behind a loading dialog. onClick dispatches on view id to
 * clear the photo, pick an image (request code 2), take a camera picture (request code 1), or
 * submit the typed text through FeedbackSubmitTask after empty-input and network checks.
 * onActivityResult handles those two request codes, saving the camera image to external storage
 * and showing either image in photoView. startListTask lets code holding this activity run
 * JianJieRateTask on a list.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.guidetodeduce.ResultItem;
import com.melvelin.model.TitleContent;
import com.melvelin.zhihuiyisheng.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class JianJieActivity extends MyActivity implements View.OnClickListener{
	
    ListView resultList;
	TextView titleView, contentView;
	EditText contentInput;
	ImageView photoView;
	String bodyPart,havePart;
	Dialog loadingDialog;
	
	Context context;
	
    CdssDatabaseHelper dataHelper=null;
    
    List<ResultItem> itemList=new ArrayList<ResultItem>();
    
    List<String> names=new ArrayList<String>();
    List<TitleContent> resultItems=new ArrayList<TitleContent>();
    List<String> labels=new ArrayList<String>();
    
    ProgressItemAdapter helper;

    TextView backView,summaryView,hintView,labelView;
    EditText complaintInput; 
    
     MyApplication application2;

	// 用给定列表启动列表任务
	static void startListTask(JianJieActivity activity, List list)
	{
		new JianJieRateTask(activity, list).execute(new String[0]);
	}
	 
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Results other than RESULT_OK, such as a cancelled camera or picker, are ignored and
		// leave photoView as it was.
		if(resultCode==RESULT_OK)
		{
			if(requestCode==1)
			{
				String sdStatus = Environment.getExternalStorageState();
				
				if(sdStatus.equals(Environment.MEDIA_MOUNTED)) 
				{ 
				    //检测sd是否可用
	    			DateFormat df=new DateFormat();
	    			// The file name comes from the current time in 24-hour form, so a picture
	    			// taken at 14:05:09 ends in "_140509.jpg"; two pictures within the same second
	    			// share one name, and the second overwrites the first.
	    			CharSequence cs=df.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA));
	    			String filename=cs.toString()+".jpg";
	    			Toast.makeText(this,filename, Toast.LENGTH_LONG).show();
	    			// With no output location set on the capture intent, the camera returns a
	    			// small bitmap in the "data" extra, and that bitmap is what gets saved and
	    			// shown.
	    			Bundle bundle = data.getExtras();
					Bitmap bitmap = (Bitmap)bundle.get("data");//绑定数据
					
					FileOutputStream b = null;
					//建立zyimg文件夹
					File file = new File("/sdcard/zyimg/");
					// The result of mkdirs is not needed: an existing folder is fine, and a folder
					// that cannot be made shows up as the FileNotFoundException below.
					file.mkdirs();// 创建文件夹
					String fileName = "/sdcard/zyimg/"+filename;
					
					try{
						b = new FileOutputStream(fileName);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
					}catch(FileNotFoundException e){
						e.printStackTrace();
					}finally{
						// The stream is flushed and closed only if it was opened; if opening
						// failed, the error is just logged and the bitmap is still shown below.
						try{
							//关闭流
							if(b!=null)
							{
								b.flush();
								b.close();
							}
							}catch(IOException e){
								e.printStackTrace();
								}
						}
					
				    photoView.setImageBitmap(bitmap);
				}
			}
			else if(requestCode == 2)
			{
				// Request code 2 is the picker started by the tupian case; a result with no extras
				// gets a toast asking the user to pick again.
				if(data.getExtras()!=null)
				{
					Bundle bundle = data.getExtras();
					Bitmap bitmap = (Bitmap)bundle.get("data");
					photoView.setImageBitmap(bitmap);
				}
				else
				{
					Toast.makeText(context, "选取图片失败,重新选取!!!",Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	public void onClick(View v) 
	{
		switch(v.getId())
		{
			case R.id.imageView1:
				photoView.setImageBitmap(null);
				break;
			case R.id.tupian:
				Intent intent3 = new Intent(Intent.ACTION_GET_CONTENT);
				intent3.addCategory(Intent.CATEGORY_OPENABLE);
				intent3.setType("image/*");
				// These crop extras ask for a square 80 by 80 crop returned inline in the "data"
				// extra, which onActivityResult reads for request code 2.
				intent3.putExtra("crop", "true");
                intent3.putExtra("aspectX", 1);
                intent3.putExtra("aspectY", 1);
                intent3.putExtra("outputX", 80);
                intent3.putExtra("outputY", 80);
                intent3.putExtra("return-data", true);
				startActivityForResult(intent3,2);
				break;
			case R.id.xiangji:
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(intent, 1);
				break;
			case R.id.fabiao:
				// Only an exactly empty string is rejected here; text made only of spaces passes
				// on to the network check.
				if(contentInput.getText().toString().equals("")||contentInput.getText().toString()==null)
				{
					Toast.makeText(context, "请输入吐槽内容!!!", Toast.LENGTH_SHORT).show();
					return;
				}
				if(!SoapClient.isNetworkAvailable(this))
				{
					Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
					return;
				}
				// resultItems is emptied only after both checks pass, so a rejected submit keeps
				// the earlier items.
				resultItems.clear();
				loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
				loadingDialog.show();
				new FeedbackSubmitTask(this).execute(new HashMap[0]);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_yaopinxiangxi);
		
		context = this;
		
		application2 = (MyApplication)getApplication();
		
		dataHelper = new CdssDatabaseHelper(context);
		
		complaintInput = (EditText)findViewById(R.id.tucao);
		complaintInput.setOnClickListener(new JianJieAddDialogListener(this));
		
		titleView=(TextView)findViewById(R.id.tv_title);
		backView=(TextView)findViewById(R.id.tv_jibingfenlei_fanhui);
		backView.setOnClickListener(new JianJieCloseListener(this));
				
		resultList = (ListView)findViewById(R.id.listView1);
		
		Intent intent = getIntent();
		// All extras are stored before JianJieLoadTask starts; getStringArrayListExtra yields null
		// when "Name" is absent, and that null replaces the empty list set at construction.
		names=intent.getStringArrayListExtra("Name");
		bodyPart=intent.getStringExtra("xiaobuwei");
		havePart=intent.getStringExtra("havaPart");
		
		loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后...");
		loadingDialog.show();
		HashMap map = new HashMap();
		new JianJieLoadTask(this).execute(new HashMap[] { map });
	}
}
