package com.melvelin.gccss;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.zhihuiyisheng.R;

/**
 * Pay page: shows the book ("bookname") and its price ("bookcost") for menu "menuid", titled by the
 * string resource in "texttitle" when given. No payment service is connected, so paying always
 * answers "not paid" and the purchased list (app.menuIds) stays as it was.
 */
public class PayPageActivity extends MyActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_page);
		int title = getIntent().getIntExtra("texttitle", 0);
		if (title != 0) {
			((TextView) findViewById(R.id.tv_pay_title)).setText(title);
		}
		CharSequence bookName = getIntent().getCharSequenceExtra("bookname");
		((TextView) findViewById(R.id.tv_pay_bookname)).setText(getString(R.string.pay_bookname, bookName));
		((TextView) findViewById(R.id.tv_pay_bookcost)).setText(getString(R.string.pay_bookcost,
				getIntent().getExtras().get("bookcost")));
		findViewById(R.id.tv_pay_back).setOnClickListener(this);
		findViewById(R.id.btn_pay).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_pay) {
			// 未接入支付：不记入已购菜单
			Toast.makeText(this, R.string.pay_not_paid, Toast.LENGTH_SHORT).show();
			setResult(RESULT_CANCELED);
		} else {
			finish();
		}
	}
}
