/*
 * Builds the title screen buttons and sets their click handlers. Start, about and help each make a
 * new layer the current view and remove the cover layer. More calls Main.showMore, and exit asks
 * for confirmation in an Android dialog. The static m_ismusic flag is shared with other screens,
 * which check it before playing the click sound. The two music buttons toggle that flag, and
 * update shows the one that matches it by moving the other to -999, -999.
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

public class CoverButton extends JViewGroup {
    
	/**
	 * Static, so it is shared by every screen's click handlers. It starts true, so sounds play
	 * until music is switched off.
	 */
	public static boolean m_ismusic = true;
	
	//开始按钮
	public Button m_begin = null;
	//更多按钮
	public Button m_more = null;
	//关于按钮
	public Button m_about = null;
	//帮助按钮
	public Button m_help = null;
	//退出按钮
	public Button m_exit = null;
	//商店按钮
	public Button m_shop = null;
	
	//音乐开启按钮
	public Button m_musicOn = null;
	
	//音乐关闭按钮
	public Button m_musicOff = null;
	
	
	public CoverButton(){
		//初始化开始按钮
		m_begin = new Button(new TextureRegion(Assets.m_begin1),
				new TextureRegion(Assets.m_begin2));
		// Centred horizontally at y 575. For example, a 480-wide screen and a 200-wide button give
		// x = 140.
		m_begin.setPosition(Gdx.getPixWidth() / 2 - m_begin.getWidth() / 2, 575);
		addChild(m_begin);
		
		//初始化更多按钮
		m_more = new Button(new TextureRegion(Assets.m_more1),
				new TextureRegion(Assets.m_more2));
		m_more.setPosition(0,650);
		addChild(m_more);
		
		m_about = new Button(new TextureRegion(Assets.m_about1),
				new TextureRegion(Assets.m_about2));
		m_about.setPosition(Gdx.getPixWidth() - m_begin.getWidth() + 10,650);
		addChild(m_about);
		
		m_help = new Button(new TextureRegion(Assets.m_help1),
				new TextureRegion(Assets.m_help2));
		m_help.setPosition(30,720);
		addChild(m_help);
		
		m_exit = new Button(new TextureRegion(Assets.m_exit1),
				new TextureRegion(Assets.m_exit2));
		m_exit.setPosition(Gdx.getPixWidth() - m_begin.getWidth()
		-10,720);
		addChild(m_exit);
		
		//音乐按钮
		m_musicOff = new Button(new TextureRegion(Assets.m_music2));
		m_musicOff.setPosition(10, 60);
		addChild(m_musicOff);
		m_musicOn = new Button(new TextureRegion(Assets.m_music1));
		m_musicOn.setPosition(10, 60);
		addChild(m_musicOn);
		
		buttonEvent();
	}
	

	@Override
	public void update(float delta) {
		super.update(delta);
		// Runs every frame, so the visible music button always ends up at 8, 55, even after a
		// click handler has placed it at 0, 50.
		if(m_ismusic){//如果开启音乐
			m_musicOff.setPosition(-999, -999);
			m_musicOn.setPosition(8, 55);
		}else{
			m_musicOn.setPosition(-999, -999);
			m_musicOff.setPosition(8, 55);
		}
	}
	
	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
    
	//按钮的事件处理
	protected void buttonEvent(){
		//按下开始按钮就会进入漫画场景
		m_begin.clickListener = new Button.ClickListener() {
			public void clicked(Button btn) {
				if(CoverButton.m_ismusic){//如果开启音乐
					Assets.m_buttonmusic.play();
				}
				ManageMainGUI.s_manange.setCurrenJView(new ManageComicLayer());
				ManageCoverLayer.m_mcl.remove();
			}
		};
		
		//按下更多按钮就会进入更多
		m_more.clickListener = new Button.ClickListener() {
			public void clicked(Button btn) {
				if(CoverButton.m_ismusic){//如果开启音乐
					Assets.m_buttonmusic.play();
				}
				Main.main.showMore();
			}
		};
        
		m_about.clickListener = new Button.ClickListener() {
			public void clicked(Button btn) {
				if(CoverButton.m_ismusic){//如果开启音乐
					Assets.m_buttonmusic.play();
				}
				ManageMainGUI.s_manange.setCurrenJView(new ManageAboutLayer());
				ManageCoverLayer.m_mcl.remove();
			}
		};
		
		m_help.clickListener = new Button.ClickListener() {
			public void clicked(Button btn) {
				if(CoverButton.m_ismusic){//如果开启音乐
					Assets.m_buttonmusic.play();
				}
				ManageMainGUI.s_manange.setCurrenJView(new ManageHelpLayer());
				ManageCoverLayer.m_mcl.remove();
			}
		};
		
		//按下退出按钮就会退出游戏
		m_exit.clickListener = new Button.ClickListener() {
			public void clicked(Button btn) {
				if(CoverButton.m_ismusic){//如果开启音乐
					Assets.m_buttonmusic.play();
				}
				// The dialog is built inside a Runnable posted to Main.s_handler rather than
				// directly in the click callback.
				Main.s_handler.post(new Runnable(){
					@Override
					public void run() {
						// Gdx.app is cast to an Android Context so it can own the dialog.
						AlertDialog.Builder alert = new AlertDialog.Builder((Context) Gdx.app);
						alert.setMessage("确定退出游戏吗？");
						// The cancel handler is empty, so pressing it only closes the dialog.
						alert.setNegativeButton("取消",new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog,int which) {
							}
						});
						alert.setPositiveButton("确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int whichButton) {
								Gdx.app.exit();
							}
						});
						alert.show();
					}
				});
			}
		};
		
		m_musicOn.clickListener = new Button.ClickListener() {
			
			@Override
			public void clicked(Button btn) {
				// Turns music off. This handler plays no click sound.
				m_musicOn.setPosition(-999, -999);
				m_musicOff.setPosition(0, 50);
				m_ismusic = false;
			}
		};
		
		m_musicOff.clickListener = new Button.ClickListener() {
			
			@Override
			public void clicked(Button btn) {
				// The flag is set before the check, so turning music on always plays the click
				// sound.
				m_ismusic = true;
				if(m_ismusic){//如果开启音乐
					Assets.m_buttonmusic.play();
				}
				m_musicOff.setPosition(-999, -999);
				m_musicOn.setPosition(0, 50);
			}
		};
	}
}
