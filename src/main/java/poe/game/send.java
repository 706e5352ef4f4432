/*
 * Shows a purchase dialog that pays by SMS, run as a small state machine over sendState. In
 * STATE_WAIT it draws the item image. A click on the confirm button starts the fee check, and its
 * listener moves the state to STATE_SUCCESS, calling save, or to STATE_FAILS. draw reads the state
 * each frame, and once it is final it moves the confirm button off-screen. The back button calls
 * back, fails or success to match the state. These hooks are empty in this class, so behaviour
 * comes from subclasses overriding them.
 */
package poe.game;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;
import com.badlogic.gdx.scenes.scene2d.actors.Button;

public class send extends JViewGroup{
	private final int STATE_WAIT = 0;			//初始待机状态
	private final int STATE_SENDING = 1;		//        发送中状态
	private final int STATE_FAILS = 2;			//        发送失败状态
	private final int STATE_SUCCESS = 3;		//		  发送成功状态
	
	private int sendState = STATE_WAIT;		//发送阶段变量
	
	
	Texture m_back = null;
	Texture m_buy = null;
	Texture m_success = null;
	Texture m_fail = null;
	public Button m_buttonensure = null;
	public Button m_buttonback = null;
	
	/**
	 * Cleared on the first confirm click, which hides the item image even before the fee check
	 * answers.
	 */
	public boolean m_isdraw = true;
	
	public send(Texture buywhat,String telephonenum,String buynum,String freename,String buyw,String succsee){
		sendState = STATE_WAIT;
		m_buy = buywhat;
		
		m_buttonensure = new Button(new TextureRegion(Assets.m_ok1),new TextureRegion(Assets.m_ok2));
		m_buttonback = new Button(new TextureRegion(Assets.m_back1),new TextureRegion(Assets.m_back2));
		// The two buttons sit 100 px either side of the centre, 200 px below the top edge.
		m_buttonensure.setPosition(Gdx.getPixWidth()/2-m_buttonensure.getWidth()/2-100,Gdx.getPixHeight()-m_buttonensure.getHeight()-200);
		m_buttonback.setPosition(Gdx.getPixWidth()/2-m_buttonback.getWidth()/2+100,Gdx.getPixHeight()-m_buttonback.getHeight()-200);
		this.addChild(m_buttonensure);
		this.addChild(m_buttonback);
		buttonEvent(buynum,freename,buyw,succsee);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(Assets.m_blackback, Gdx.getPixWidth()/2-Assets.m_blackback.getWidth()/2, Gdx.getPixHeight()/2-Assets.m_blackback.getHeight()/2);
		// Moving the confirm button to 9999, 9999 each frame keeps it hidden once a result is in.
		// Only the back button stays to close the dialog.
		if(sendState == STATE_FAILS||sendState == STATE_SUCCESS){
			m_buttonensure.setPosition(9999,9999);
		}
		// STATE_SENDING has no case here, so only the dark backdrop is drawn in it.
		switch(sendState){
		case STATE_WAIT:
			if(m_isdraw){
			batch.draw(m_buy, Gdx.getPixWidth()/2-m_buy.getWidth()/2, Gdx.getPixHeight()/2-m_buy.getHeight()/2);
			}
			break;
		case STATE_FAILS:
			batch.draw(Assets.m_buyfail, Gdx.getPixWidth()/2-Assets.m_buyfail.getWidth()/2, Gdx.getPixHeight()/2-Assets.m_buyfail.getHeight()/2);
			break;
		case STATE_SUCCESS:
			batch.draw(Assets.m_buysuccess, Gdx.getPixWidth()/2-Assets.m_buysuccess.getWidth()/2, Gdx.getPixHeight()/2-Assets.m_buysuccess.getHeight()/2);
			break;
		}
	}
	
	public void fails(){
	}
	
	public void success(){
	}
	
	public void back(){
	}
	public void save(){
	}
	public void buttonEvent(final String buynum,final String freename,final String buyw,final String succsee){
		m_buttonensure.clickListener = new Button.ClickListener() {

			@Override
			public void clicked(Button button) {
				if(CoverButton.m_ismusic){
					Assets.m_buttonmusic.play();
				}
				m_isdraw=false;
				// The fee check starts only from STATE_WAIT. In STATE_SENDING a click does
				// nothing.
				switch(sendState){
				case STATE_WAIT:
					// Its arguments are freename, the main activity and the listener, then buynum,
					// buyw and succsee from the constructor.
					SMS.checkFee(freename, Main.s_main, new SMSListener() {
						
						@Override
						public void smsOK(String arg0) {
							// 计费成功
							sendState = STATE_SUCCESS;
							// Runs the save hook only on success, right after the state change, so
							// draw shows the success image on its next frame.
							save();

						}
						
						@Override
						public void smsFail(String arg0, int arg1) {
							// 计费失败
							sendState = STATE_FAILS;
						}
						
						@Override
						public void smsCancel(String arg0, int arg1) {
							// 取消计费
							sendState = STATE_FAILS;
						}
					}, buynum, buyw, succsee);
					break;
				case STATE_SENDING:
					break;
				}
				
				
				
			}
		};
		
		m_buttonback.clickListener = new Button.ClickListener() {

			@Override
			public void clicked(Button button) {
				if(CoverButton.m_ismusic){
					Assets.m_buttonmusic.play();
				}
				
				// The back button has no case for STATE_SENDING, so in that state it calls no
				// hook.
				switch(sendState){
				case STATE_WAIT:
					back();
					break;
				case STATE_FAILS:
					fails();
					break;
				case STATE_SUCCESS:
					success();
					break;
				}
			}
		};
	}
}
