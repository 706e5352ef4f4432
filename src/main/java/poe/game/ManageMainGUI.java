/*
 * Root GUI object. create shows a Logo as the first view, and the static s_manange lets other
 * screens swap views. statrLoad and endLoad post the show and the cancel of a progress dialog to
 * the Android UI thread through Main.s_handler. Because both are posted in that order to the same
 * handler, the cancel runs after the show. pause acts only when the pop-up flag s_intgame is 1.
 */
package poe.game;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.scenes.scene2d.MainGUI;

public class ManageMainGUI extends MainGUI {
    public static ManageMainGUI s_manange = null;
    Logo m_logo = null;
    public static ProgressDialog dialog = null;
    public static int s_intgame=0;//1表示出现弹出框
    @Override
    public void create() {
        s_manange = this;
		
        super.create();
        //第一次加载就开始了logo图
		
        m_logo = new Logo();
        setCurrenJView(m_logo);

    }

    public static void statrLoad() {

        Main.s_handler.post(new Runnable() {
            public void run() {
                // The dialog is built inside the posted runnable, so it is created on the UI
                // thread; until that runs, dialog is still null.
                ManageMainGUI.dialog = new ProgressDialog((AndroidApplication) Gdx.app);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog,
                                         int keyCode, KeyEvent event) {
                        // Consuming the back key keeps the loading dialog open until endLoad
                        // cancels it.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
                dialog.setMessage("加载中请稍等...");
                ManageMainGUI.dialog.show();
            }
        });
    }

    public static void endLoad() {

        Main.s_handler.post(new Runnable() {
            public void run() {
                ManageMainGUI.dialog.cancel();
                ManageMainGUI.dialog = null;
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void pause() {
        // m_isNoxEternalEvent is set inside the branch, so a repeated pause skips it. super.pause
        // runs only here, and the buy button is parked at 9999, 9999.
        if (ManageMapLayer.m_isNoxEternalEvent == false && s_intgame==1) {
            super.pause();
            GameButton.m_ispauserectXAdd = true;
            ManageMapLayer.m_isButtonPauseGame = true;

            ManageMapLayer.m_isNoxEternalEvent = true;
            GameButton.m_buy.setPosition(9999, 9999);
        }

    }

    @Override
    public void resume() {
        super.resume();
    }
}
