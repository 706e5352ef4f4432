/*
 * Full-screen demo activity for SMS billing. onCreate creates an SmsService, registers two bill
 * items with it and gives this activity to both button listeners. onCallback turns each billing
 * result code into a toast, and onDestroy releases SmsUI before the superclass teardown.
 */
package com.braratra;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.braratra.obj.BillItem;
import com.braratra.service.ICallback;
import com.braratra.sms.SmsService;
import com.braratra.sms.SmsUI;

import dradalin.game.R;

/**
 * <p>
 * Title: BraraTraActivity
 * </p>
 * <p>
 * Description:Demo例子
 * </p>
 * 
 */
public class BraraTraActivity extends Activity implements ICallback {
	private Button button01;
	private Button button02;

	/**
	 * 计费接入类
	 */
	SmsService smsService = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature request below must still come before setContentView, or Android
		// rejects it.
		super.onCreate(savedInstanceState);

		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 去掉状态栏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The buttons are looked up only after the layout is set, because findViewById returns
		// null before it.
		setContentView(R.layout.banner_xml);

		button01 = (Button) findViewById(R.Banner_xml.Button01);
		button02 = (Button) findViewById(R.Banner_xml.Button02);

		// 初始化计费Service,把需要进行短代计费的product逐个加入到计费中
		smsService = SmsService.create(this);
		// 添加单个支付信息，参数1：支付id
		smsService.addBillItem(new BillItem("001", "无限复活", "想拥有无限复活的能力吗,赶紧购买尝试无限生命的快感吧!", 2));
		smsService.addBillItem(new BillItem("002", "无限复活2", "想拥有无限复活的能力吗,赶紧购买尝试无限生命的快感吧2!", 4));


		// Each listener is given this activity, the same object whose onCallback reports billing
		// results.
		button01.setOnClickListener(new Button01ClickListener(this));
		button02.setOnClickListener(new Button02ClickListener(this));
	}// end of onCreate

	/**
	 * <p>
	 * Title: onCallback
	 * </p>
	 * <p>
	 * Description: 返回结果处理
	 * </p>
	 * 
	 * @param resultcode
	 *            结果码
	 * @param msg
	 *            结果描述信息
	 */
	@Override
	public boolean onCallback(int resultcode, String msg) {
		// Code 1040 shows a success toast, 1046 shows an unsupported-service toast, and every
		// other code shows a failure toast.
		if (resultcode == 1040) {
			Toast.makeText(this.getApplicationContext(), "付费成功!",
					1000).show();
		} else if (resultcode == 1046) {
			Toast.makeText(this.getApplicationContext(), "对不起,暂不支持此服务!",
					1000).show();
		} else {
			Toast.makeText(this.getApplicationContext(),
					"付费失败!", 1000).show();
		}
		// Returns false for every result code.
		return false;
	}

	/**
	 * <p>
	 * Title: onDestroy
	 * </p>
	 * <p>
	 * Description: 清理资源,程序结束时清理
	 * </p>
	 */
	@Override
	protected void onDestroy() {
		// clean SmsUI Resource
		SmsUI.destroy();
		super.onDestroy();
	}
}
