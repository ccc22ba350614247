/*
 * Shows a search box with two mode buttons, one for drugs and one for diseases. Tapping a mode
 * highlights it green, clears the other and changes the input hint, while the cancel button closes
 * the screen.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.zhihuiyisheng.R;

public class ZhaoYaoSouSuoActivity extends MyActivity implements View.OnClickListener{
	
	EditText searchInput;
	TextView cancelButton, drugButton, diseaseButton;
	ListView resultList;
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_quxiao:
			finish();
			break;
		
		case R.id.tv_yaopin:
			// Each mode case sets the other button back to transparent, so only one mode is
			// highlighted at a time.
			drugButton.setBackgroundColor(Color.GREEN);
			diseaseButton.setBackgroundColor(Color.TRANSPARENT);
			searchInput.setHint("请输入药品名称");
			break;
			
		case R.id.tv_jibing:
			diseaseButton.setBackgroundColor(Color.GREEN);
			drugButton.setBackgroundColor(Color.TRANSPARENT);
			searchInput.setHint("请输入疾病名要名称");
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_sousuo);
		
		searchInput =(EditText)findViewById(R.id.et_shuru);
		cancelButton =(TextView)findViewById(R.id.tv_quxiao);
		drugButton=(TextView)findViewById(R.id.tv_yaopin);
		diseaseButton=(TextView)findViewById(R.id.tv_jibing);
		// Disease mode is highlighted at start, but the input hint changes only once a mode button
		// is tapped.
		diseaseButton.setBackgroundColor(Color.GREEN);
		
		cancelButton.setOnClickListener(this);
		drugButton.setOnClickListener(this);
		diseaseButton.setOnClickListener(this);
		
		resultList =(ListView)findViewById(R.id.lv_sousuo);
		
	}
}
