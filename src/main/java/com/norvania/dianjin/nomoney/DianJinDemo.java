/*
 * Sets up a point-wall banner platform. onCreate passes the account and initializes the platform,
 * then builds a colored OfferBanner into ads_Layout and wires the ad button, an offer-wall state
 * listener and the close button, each given this activity. onDestroy releases the platform, and
 * the Back key asks for confirmation before leaving.
 */
package com.norvania.dianjin.nomoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.OfferBanner;
import com.nd.dianjin.OfferBanner.AnimationType;
import com.nd.dianjin.OfferBanner.BackgroundStyle;
import com.nd.dianjin.utility.BannerColorConfig;

import dradalin.game.R;

public class DianJinDemo extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The account is set before initialize and before any banner is created.
		DianJinPlatform.setAccount( "123");//向点金传递用户帐号
		//参数1为context, 参数2为应用ID, 参数3为应用密钥
		DianJinPlatform.initialize(this, 0, "YOUR_APP_KEY");

		setContentView(R.layout.banner_xml);
		LinearLayout adsLayout = (LinearLayout) findViewById(R.Banner_xml.ads_Layout);
		
		//设置banner文字/背景的颜色
		BannerColorConfig colorConfig = new BannerColorConfig();
		colorConfig.setBackgroundColor(Color.BLUE);
		colorConfig.setDetailColor(Color.WHITE);
		colorConfig.setNameColor(Color.WHITE);
		colorConfig.setRewardColor(Color.WHITE);
		colorConfig.setBackgroundStyle(BackgroundStyle.BLACK);
		//调用OfferBanner的4参构造器
		OfferBanner banner = new OfferBanner(this,
								10000,
								AnimationType.ANIMATION_PUSHLEFT, //banner文字轮播动画
								colorConfig); //banner颜色设置
		// The banner is built in code with the color config above and added to the layout
		// container rather than declared in XML.
		adsLayout.addView(banner); //给布局添加banner View
		
		findViewById(2130968587);
		Button adButton = (Button) findViewById(R.Banner_xml.ad_Button);
		adButton.setOnClickListener(new AdButtonListener(this));
		DianJinPlatform.setOfferWallStateListener(
				new OfferWallStateHandler(this));
		
		findViewById(2130968590);
		findViewById(2130968592);
		findViewById(2130968593);
		
		Button close = (Button) findViewById(R.Banner_xml.close);
		close.setOnClickListener(new CloseButtonListener(this));
	}
	
	@Override
	protected void onDestroy() {
		//退出时释放点金平台资源
		DianJinPlatform.destroy();
		// The platform is released before the superclass teardown runs.
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
			.setTitle("点金Demo")
			.setMessage("是否确认退出点金Demo?")
			.setCancelable(false)
			.setPositiveButton("确定", new ExitConfirmListener(this))
			.setNegativeButton("取消", new ExitCancelListener(this))
			.show();
			// Back is reported as handled, so it never closes the activity directly; the dialog
			// cannot be cancelled and must be answered with a button.
			return true;
		}
		// Keys other than Back get the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
