/*
 * Builds the in-game button overlay: a dash button with a saved use count, a pause panel that
 * slides in from the right holding resume, music and back-to-menu buttons, and a shop button that
 * sells dash items through a payment dialog. The constructor loads saved values, places the
 * buttons and wires their click listeners. Each frame, update moves the panel and its buttons, and
 * draw paints the panel and count, then polls two payment flags. Clicks and payment callbacks
 * reach the map layer only through static pause flags in ManageMapLayer. Buttons are hidden by
 * moving them 999 pixels away rather than by removing them.
 */
package poe.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;
import com.badlogic.gdx.scenes.scene2d.actors.Button;
import com.badlogic.gdx.utils.Array;

import org.spsdk.SmsData;
import org.spsdk.SmsListener;

public class GameButton extends JViewGroup{
	
	/**
	 * How far right the pause panel sits when closed; update moves m_pauserectX between this and 0
	 * in steps of 20, so opening or closing takes 6 updates.
	 */
	public static final int m_rectshowX = 120;
	
	Hero m_hero = null;
	public Button m_buttona = null;
	public Button m_buttonb = null;
	public Button m_back = null;
	public Button m_statr = null;//开始
	public Button m_pause = null;
	public Button m_on = null;
	public Button m_off = null;
	/**
	 * Current rightward shift of the pause panel and its buttons: 120 means closed, 0 fully open.
	 */
	public float  m_pauserectX = 0;
	/**
	 * Set by the pause click and cleared by update once m_pauserectX reaches 0; while it or
	 * m_ispauserectXAdd1 is set, pause and resume clicks are ignored so the two slides never run
	 * together.
	 */
	public static boolean m_ispauserectXAdd = false;//暂停后的展示
	public boolean        m_ispauserectXAdd1 = false;//继续游戏后的展示
	public static Button m_buy = null;
	/**
	 * True once the dash count has run out; draw then shows Assets.m_chongcihui in place of the
	 * dash button.
	 */
	public static boolean m_ischongcihui = false;
	/**
	 * Remaining dash uses, read from saved slot 12 and written back there on every change.
	 */
	public static int m_chongcicishu = 0;
	public CionNum m_chongcinum = null;
	public static final int BUYCionNumberMAX = 15;//游戏中道具购买的数量
	send m_send = null;
	send m_send1 = null;
	/**
	 * Story unlock already paid, read from saved slot 13 being 1.
	 */
	public boolean m_juqingjifeiOne = false;
	/**
	 * Set once the unlock dialog has been shown this session, so the per-frame check in draw does
	 * not open it again.
	 */
	public boolean m_juqingjifeiOne1 = false;
	/**
	 * Set by the shop click and consumed by the next draw, which opens the item payment dialog
	 * once.
	 */
	public boolean m_isdaojujifei = false;
    
	Array<SmsData> smsList = new Array<SmsData>();//计费策略
	SmsData cardSms;//剧情激活计费币数
	SmsData cardSms1;//道具计费的套餐
	
	public GameButton(){
		m_chongcicishu = DBctrl.readGameGate(12);
		m_pauserectX = m_rectshowX;//暂停矩形
		m_hero = new Hero();
		m_buttona = new Button(new TextureRegion(Assets.m_buttona), new TextureRegion(Assets.m_buttonb));
		m_buttona.setPosition(Gdx.getPixWidth()-Assets.m_buttona.getWidth(), Gdx.getPixHeight()-Assets.m_buttona.getHeight());
		m_buttonb = new Button(new TextureRegion(Assets.m_buttonc), new TextureRegion(Assets.m_buttond));
		m_buttonb.setPosition(0, Gdx.getPixHeight()-Assets.m_buttonb.getHeight());
		m_back = new Button(new TextureRegion(Assets.m_back3), new TextureRegion(Assets.m_back4));
		// Panel buttons start off screen at 999,999 until update places them.
		m_back.setPosition(999, 999);
		m_statr = new Button(new TextureRegion(Assets.m_statr));
		m_statr.setPosition(999, 999);
		m_pause = new Button(new TextureRegion(Assets.m_pause));
		m_pause.setPosition(999, 999);
		m_buy = new Button(new TextureRegion(Assets.m_shop1), new TextureRegion(Assets.m_shop2));
		m_buy.setPosition(999, 999);
		m_on = new Button(new TextureRegion(Assets.m_on));
		m_on.setPosition(999, 999);
		m_off = new Button(new TextureRegion(Assets.m_off));
		m_off.setPosition(999, 999);
		m_chongcinum = new CionNum(Assets.m_chongcinum);
		m_juqingjifeiOne = false;
		int activated = DBctrl.readGameGate(13);
		if(activated == 1){
			m_juqingjifeiOne = true;
		}
		addChild(m_buttonb);
		addChild(m_back);
		addChild(m_on);
		addChild(m_off);
		addChild(m_statr);
		addChild(m_pause);
		addChild(m_buy);
		
		 //给定sms 计费代码
		cardSms = new SmsData();
		cardSms1 = new SmsData();
	    cardSms.id = "levelthrow"; 
	    cardSms.tip="激活后续游戏关卡";
	    cardSms.price = 80; 
	    cardSms.useJuziUI = true;
	    cardSms1.id = "buygo"; 
	    cardSms1.tip="购买"+BUYCionNumberMAX+"个冲刺道具";
	    cardSms1.price = 50;
	    cardSms1.useJuziUI = true;
	    
	    // Order matters: isJuQingJiFei uses index 0 and isDaoJuJiFei uses index 1.
	    smsList.add(cardSms);
	    smsList.add(cardSms1);
		// Listeners are attached last, after every button field they touch exists.
		buttonEvent();
	}
	
	public void update(float dt){
		super.update(dt);
		// Opening slide: the shift shrinks by 20 per update and is clamped at 0, e.g. 120, 100,
		// ... 0 over six updates.
		if(m_ispauserectXAdd){
			m_pauserectX-=20;
			if(m_pauserectX<=0){
				m_pauserectX = 0;
				m_ispauserectXAdd = false;
			}
		}
		if(m_ispauserectXAdd1){
			m_pauserectX+=20;
			if(m_pauserectX>=m_rectshowX){
				m_pauserectX=m_rectshowX;
				m_ispauserectXAdd1 = false;
			}
		}
		// While the score panel is drawn, the panel buttons get a further 120 pixels of shift,
		// matching the extra offset draw gives the panel image, and pause and shop are hidden.
		if(Map.m_isdrawScoreRect){
			m_back.setPosition(
					Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX+120, 
					Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+80-100);
			m_statr.setPosition(
					Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX+120, 
					Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+240-100);
			// Only one of the on/off toggles is on screen, chosen from CoverButton.m_ismusic every
			// frame; the other is placed 999 pixels lower.
			if(CoverButton.m_ismusic){
					m_on.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX+120, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+160-100);
					m_off.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX+120, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+160-100+999);
			}else{
				m_on.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX+120, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+160-100+999);
				m_off.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX+120, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+160-100);
			}
			// While an event holds the game, pause and shop stay wherever the click handlers put
			// them, which keeps them hidden.
			if(ManageMapLayer.m_isNoxEternalEvent == false){
				m_pause.setPosition(
						Gdx.getPixWidth()-Assets.m_pause.getWidth()-10, 
						Gdx.getPixHeight()-Assets.m_pause.getHeight()-10+999);
				m_buy.setPosition(
						Gdx.getPixWidth()-Assets.m_pause.getWidth()-90,
						Gdx.getPixHeight()-Assets.m_pause.getHeight()-10+999);
				
			}
		}else{
			m_back.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+80-100);
			m_statr.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+240-100);
			if(CoverButton.m_ismusic){
					m_on.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+160-100);
					m_off.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+160-100+999);
			}else{
				m_on.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+160-100+999);
				m_off.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+160-100);
			}
			if(ManageMapLayer.m_isNoxEternalEvent == false){
				m_pause.setPosition(Gdx.getPixWidth()-Assets.m_pause.getWidth()-10, Gdx.getPixHeight()-Assets.m_pause.getHeight()-10);
				m_buy.setPosition(Gdx.getPixWidth()-m_buy.getWidth()-90,Gdx.getPixHeight()-m_buy.getHeight()+10);
			}
		}
	}
	
	protected void draw(SpriteBatch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		if(Map.m_isdrawScoreRect){
			// The panel image uses the same shift as its buttons, so they slide together.
			batch.draw(Assets.m_pauserect, Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+m_pauserectX+m_rectshowX, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()-Assets.m_pause.getHeight());
			batch.draw(Assets.m_chongcihui, 0, Gdx.getPixHeight()-Assets.m_buttonb.getHeight()+999);
			m_buttonb.setPosition(0, Gdx.getPixHeight()-Assets.m_buttonb.getHeight()+999);
		}else{
			batch.draw(Assets.m_pauserect, Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+m_pauserectX, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()-Assets.m_pause.getHeight());
			batch.draw(Assets.m_x1, 110, Gdx.getPixHeight()-Assets.m_x1.getHeight()-20);
			// The dash count is drawn beside the Assets.m_x1 image.
			m_chongcinum.drawNumber(batch, m_chongcicishu, 160, Gdx.getPixHeight()-m_chongcinum.getHeight()-20);
			// With no dashes left, the m_chongcihui image replaces the dash button, which is moved
			// away so it cannot be tapped.
			if(m_ischongcihui){
				batch.draw(Assets.m_chongcihui, 0, Gdx.getPixHeight()-Assets.m_buttonb.getHeight());
				m_buttonb.setPosition(0, Gdx.getPixHeight()-Assets.m_buttonb.getHeight()+999);
			}else{
				batch.draw(Assets.m_chongcihui, 0, Gdx.getPixHeight()-Assets.m_buttonb.getHeight()+999);
				m_buttonb.setPosition(0, Gdx.getPixHeight()-Assets.m_buttonb.getHeight());
			}
		}
		
		// Both payment checks run from draw, so they are polled every frame; each is guarded so
		// one trigger opens one dialog.
		isDaoJuJiFei();
		isJuQingJiFei();
	}
	//剧情激活计费参数,一次性，主界面，游戏界面
	public void isJuQingJiFei(){
		// Triggers only on level 1, once the map reaches m_mapY 533 or more, when the unlock is
		// neither saved nor already offered this session.
		if(m_juqingjifeiOne == false && m_juqingjifeiOne1 == false && Map.m_mapY>=533&&LevelButton.m_currentlevel == 1){
			// The game is paused and pause and shop are hidden while the dialog is up.
			ManageMapLayer.m_isNoxEternalEvent = true;
			ManageMapLayer.m_isButtonPauseGame = true;
			m_buy.setPosition(Gdx.getPixWidth()-m_buy.getWidth()-90,Gdx.getPixHeight()-m_buy.getHeight()+10+999);
			m_pause.setPosition(
					Gdx.getPixWidth()-Assets.m_pause.getWidth()-10, 
					Gdx.getPixHeight()-Assets.m_pause.getHeight()-10+999);
			
			Main.main.showSmsGUI(smsList.get(0),  new SmsListener(){    
			    public void smsOK(SmsData paramSmsData) {
			    	ManageMapLayer.m_isNoxEternalEvent = false;
				    ManageMapLayer.m_isButtonPauseGame = false;
			    	// Saves the unlock so the dialog does not return on later runs.
			    	DBctrl.updateGameGate(13, 1);
			    	m_juqingjifeiOne = true;
			    }    
			         
			    public void smsFail(SmsData paramSmsData) {  
				    ManageMapLayer.m_isNoxEternalEvent = false;
				    ManageMapLayer.m_isButtonPauseGame = false;
				    // Without payment, the player is sent back to the cover screen and the map
				    // layer is removed.
				    ManageMainGUI.s_manange.setCurrenJView(new ManageCoverLayer());
					ManageMapLayer.m_mml.remove();
			    }    
			    public void smsCancel(SmsData paramSmsData) {  
			    	ManageMapLayer.m_isNoxEternalEvent = false;
				    ManageMapLayer.m_isButtonPauseGame = false;
				    ManageMainGUI.s_manange.setCurrenJView(new ManageCoverLayer());
					ManageMapLayer.m_mml.remove();
			    }    
			});
			// Set right after showing rather than in the callbacks, since draw calls this again
			// next frame before any answer arrives.
			m_juqingjifeiOne1 = true;
		}
	}
	//道具计费参数,多次性，游戏中，购买按钮
	public void isDaoJuJiFei(){
		if(m_isdaojujifei){
			Main.main.showSmsGUI(smsList.get(1),  new SmsListener(){    
			    public void smsOK(SmsData paramSmsData) {  
			    	ManageMapLayer.m_isNoxEternalEvent = false;
				    ManageMapLayer.m_isButtonPauseGame = false;
			    	// Example: 3 left plus a purchase gives 18, saved to slot 12; clearing
			    	// m_ischongcihui brings the dash button back.
			    	m_chongcicishu += BUYCionNumberMAX;
			    	DBctrl.updateGameGate(12, m_chongcicishu);
			    	m_ischongcihui = false;
			    }    
			         
			    public void smsFail(SmsData paramSmsData) {   
			    	ManageMapLayer.m_isNoxEternalEvent = false;
				    ManageMapLayer.m_isButtonPauseGame = false;
			    }    
			    public void smsCancel(SmsData paramSmsData) {  
			    	ManageMapLayer.m_isNoxEternalEvent = false;
				    ManageMapLayer.m_isButtonPauseGame = false;
			    }    
			});
			// Cleared at once so the next frame does not open a second dialog.
			m_isdaojujifei = false;
		}
	}
	protected void buttonEvent(){
		m_buttona.clickListener = new Button.ClickListener(){
			public void clicked(Button button) {
				m_hero.collideGlod();//金币

			}
		};
		// Acts only while the count is positive when clicked, so items bought after a start at 0
		// can be used.
		m_buttonb.clickListener = new Button.ClickListener(){
			public void clicked(Button button) {
				if(m_chongcicishu>0){
					if(CoverButton.m_ismusic)Assets.m_eatrushmusic.play();
					m_hero.collideYellewRush();

					m_chongcicishu--;
					// At zero the count is clamped, the out-of-dashes flag is set and the button
					// is moved away immediately instead of waiting for draw.
					if(m_chongcicishu<=0){
						m_chongcicishu = 0;
						m_ischongcihui = true;
						m_buttonb.setPosition(0, Gdx.getPixHeight()-Assets.m_buttonb.getHeight()+999);
					}
			    	DBctrl.updateGameGate(12, m_chongcicishu);
				}
			}
		};
		m_statr.clickListener = new Button.ClickListener(){
			public void clicked(Button button) {
				if(CoverButton.m_ismusic)Assets.m_buttonmusic.play();
				// Ignored while a slide runs; otherwise resume starts the closing slide and clears
				// both pause flags.
				if(m_ispauserectXAdd1||m_ispauserectXAdd){
					return;
				}
				m_ispauserectXAdd1 = true;
				ManageMapLayer.m_isButtonPauseGame = false;
				ManageMapLayer.m_isNoxEternalEvent = false;
			}
		};
		// Tapping the on toggle turns music off; on the next frame update shows the toggle that
		// matches the new m_ismusic value.
		m_on.clickListener = new Button.ClickListener(){
			public void clicked(Button button) {
				if(CoverButton.m_ismusic)Assets.m_buttonmusic.play();
				m_on.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+160-100);
				m_off.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+160-100+999);
				CoverButton.m_ismusic = false;
			    Assets.m_gamemusic.pause();
			}
		};
		m_off.clickListener = new Button.ClickListener(){
			public void clicked(Button button) {
				if(CoverButton.m_ismusic)Assets.m_buttonmusic.play();
				m_on.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+160-100+999);
				m_off.setPosition(Gdx.getPixWidth()-Assets.m_pauserect.getWidth()+18+m_pauserectX, Gdx.getPixHeight()-Assets.m_pauserect.getHeight()+160-100);
				CoverButton.m_ismusic = true;
				Assets.m_gamemusic.play();
			}
		};
		// Starts the opening slide and sets both pause flags; shop and dash are hidden, and update
		// leaves them hidden while m_isNoxEternalEvent is set.
		m_pause.clickListener = new Button.ClickListener(){
			public void clicked(Button button) {
				if(m_ispauserectXAdd1||m_ispauserectXAdd){
					return;
				}
				if(CoverButton.m_ismusic)Assets.m_buttonmusic.play();
				m_ispauserectXAdd = true;
				ManageMapLayer.m_isButtonPauseGame = true;
				ManageMapLayer.m_isNoxEternalEvent = true;
				m_buy.setPosition(Gdx.getPixWidth()-m_buy.getWidth()-90,Gdx.getPixHeight()-m_buy.getHeight()+10+999);
				m_buttonb.setPosition(0, Gdx.getPixHeight()-Assets.m_buttonb.getHeight()+999);
			}
		};
		// Only raises m_isdaojujifei and m_isButtonPauseGame; the dialog opens on the next draw
		// through isDaoJuJiFei, whose callbacks clear both pause flags.
		m_buy.clickListener = new Button.ClickListener(){
			public void clicked(Button button) {
				if(CoverButton.m_ismusic)Assets.m_buttonmusic.play();

				m_isdaojujifei = true;
				ManageMapLayer.m_isButtonPauseGame = true;
				m_buy.setPosition(Gdx.getPixWidth()-m_buy.getWidth()-90,Gdx.getPixHeight()-m_buy.getHeight()+10+999);
				m_pause.setPosition(
						Gdx.getPixWidth()-Assets.m_pause.getWidth()-10, 
						Gdx.getPixHeight()-Assets.m_pause.getHeight()-10+999);
				
			}
		};
		m_back.clickListener = new Button.ClickListener(){
			public void clicked(Button button) {
				if(CoverButton.m_ismusic)Assets.m_buttonmusic.play();
			
				// The Android dialog is built inside a Runnable posted to Main.s_handler rather
				// than directly in the game's click callback.
				Main.s_handler.post(new Runnable(){
					public void run() {
						AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app);
						alert.setMessage("是否返回到主菜单");
						alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				    	    public void onClick(DialogInterface dialog, int which) {
				    	    	
				    	    }
				    	});
				    	alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				    	    public void onClick(DialogInterface dialog, int whichButton) {
				    	    	// Confirming resets Hero, Map and ArrayMap state and unpauses,
				    	    	// then swaps to a new cover layer before removing the map layer.
				    	    	Hero.dieInit();
						    	Map.dieInit();
						    	ArrayMap.dieInit();
						    	ManageMapLayer.m_isButtonPauseGame = false;
				    	    	ManageMainGUI.s_manange.setCurrenJView(new ManageCoverLayer());
								ManageMapLayer.m_mml.remove();
				    	    }
				    	});
				    	alert.show();
					}
				});
				
			}
		};
	}
}
