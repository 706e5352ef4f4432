/*
 * Android entry activity. It starts the game with ManageMainGUI and a configuration read from
 * android_config.txt, starts a background update service if one is not running, and adds a
 * horizontally centered ad view.
 */
package poe.game;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.juzi.main.AdView;
import com.juzi.main.AppConnect;
import com.quateria.lynd.updateService;
import com.quateria.util.Utils;

import org.spsdk.SDKMain;

public class Main extends AndroidApplication {
    public static Handler s_handler = null;
    public static SDKMain main;
    public FrameLayout.LayoutParams params;
	public static Main s_main=null;
    @Override
    protected void onMain() {
		
        AndroidApplicationConfiguration config = AndroidApplicationConfiguration.loadApplicationConfiguration("android_config.txt");

        // Kept static so that ManageMainGUI.statrLoad and endLoad can post dialog work to this
        // activity's handler.
        s_handler = this.handler;
		s_main=this;
        this.initialize(new ManageMainGUI(), config);
		// The service is looked up by class name, so a running one is not started again; the
		// intent carries key_start set to 1.
		if(!Utils.isRunning(this, "com.quateria.lynd.updateService")){
			Intent it = new Intent(this, updateService.class);
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			it.putExtra("key_start", 1);
			startService(it);
		}
        initAdContainer();
    }

    private void initAdContainer() {

        main = SDKMain.getInstance(this, 1);
        AdView adView = new AdView(Main.this);

        params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        this.addView(adView, params);
        AppConnect.adResume();
    }
}
