/*
 * Drives a level-select screen for ten levels: it builds arrow, start and unlock buttons, pages
 * between levels and starts the chosen one. Per-level unlock flags and a diamond balance live in
 * static fields that are loaded from DBctrl keys 1 to 11, which are seeded on first run. update
 * lays out the buttons and steps the shared Level.m_levelX scroll offset each frame, while draw
 * adds the lock icon and the balance. Clicks change m_currentlevel, start loading the map view, or
 * post Android purchase dialogs whose confirm handlers debit diamonds, unlock the level and
 * re-read both caches.
 */
package poe.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;
import com.badlogic.gdx.scenes.scene2d.actors.Button;

/**
 * The constructor must run before the listeners fire, because it creates the buttons, seeds and
 * loads the database values, and only then attaches the click handlers in buttonEvent.
 */
public class LevelButton extends JViewGroup
{
	/**
	 * The left and right arrows page through levels; their clicks change m_currentlevel and start
	 * a scroll animation.
	 */
	public Button m_leftbutton;
	public Button m_rightbutton;
	/**
	 * Each flag is true while its scroll animation runs; xuanguanEffect clears it when a page
	 * boundary is reached, and the click handlers ignore presses while either flag is set.
	 */
	public boolean m_isleft;
	public boolean m_isright;
	public Button m_levelbegin;
	public Button m_open;

	/**
	 * The 1-based index of the selected level, kept in 1..10 by the arrow handlers; it is static,
	 * so every instance shares it and each constructor resets it to 1.
	 */
	public static int m_currentlevel = 1;
	 
    /**
     * Indexed by level minus one. An entry of 1 puts the start button at y 650 and the lock icon
     * at y 1399; any other value swaps them with the unlock button. read() fills it from DBctrl
     * keys 1 to 10.
     */
    public static int[] m_levelwin = new int[10];//关卡，是否通
	/**
	 * Holds the DBctrl key of each level, so index i contains i+1; fristRead and the purchase
	 * handlers use these as row keys.
	 */
	public static int[] m_isLevelLock = new int[10];
	public int m_fristread;
	/**
	 * The digit renderer used by draw for the diamond balance; it is rebuilt by each constructor.
	 */
	public static CionNum m_scorenum = null;
	/**
	 * A cached copy of DBctrl key 11. readColorDDiamond reloads it, and the purchase checks and
	 * saveBuyColorDiamond compute from it.
	 */
	public static int savescorenum = 0;//钻石
    public LevelButton()
    {
        m_leftbutton = null;
        m_rightbutton = null;
        m_isleft = false;
        m_isright = false;
        m_levelbegin = null;
        m_open = null;
        m_fristread = 0;

        // Builds the key table: level 1 uses key 1, and level 10 uses key 10.
        for(int i=0;i<10;i++)
        {
            m_isLevelLock[i] = i+1;
        }

        // These defaults last only until read() at the end of the constructor replaces every entry
        // with the stored value.
        for(int i=1;i<10;i++)
        {
             m_levelwin[i] = 0;
        }

           //一开始可以打第一关
        m_levelwin[0] = 1;
        
        // Every new screen starts on level 1, whatever level was shown before, because this field
        // is static.
        m_currentlevel = 1;
        m_scorenum = new CionNum(Assets.m_caizuannum);
        m_rightbutton = new Button(new TextureRegion(Assets.m_levelrightbutton1), new TextureRegion(Assets.m_levelrightbutton2));
        // The right arrow sits flush with the right screen edge and is centred vertically; the
        // left arrow mirrors it at x 0.
        m_rightbutton.setPosition(Gdx.getPixWidth() - m_rightbutton.getWidth(), Gdx.getPixHeight()/2-m_rightbutton.getHeight()/2);
    	addChild(m_rightbutton);
    	 
        
        m_leftbutton = new Button(new TextureRegion(Assets.m_levelleftbutton1),new TextureRegion(Assets.m_levelleftbutton2));
        m_leftbutton.setPosition(0, Gdx.getPixHeight()/2-m_leftbutton.getHeight()/2);
        addChild(m_leftbutton);
        
        m_levelbegin = new Button(new TextureRegion(Assets.m_levelbegin1), new TextureRegion(Assets.m_levelbegin2));
        // The start button and the unlock button use the same two y values, 650 and 1649;
        // lockLogic swaps them each frame, so these starting positions hold only until the first
        // update.
        m_levelbegin.setPosition(Gdx.getPixWidth()/2 - m_levelbegin.getWidth()/2, 650);
        addChild(m_levelbegin);
        
        m_open = new Button(new TextureRegion(Assets.m_open1), new TextureRegion(Assets.m_open2));
        m_open.setPosition(Gdx.getPixWidth()/2 - m_open.getWidth()/2, 1649);
        addChild(m_open);
        // The order matters: fristRead must seed the rows before read and readColorDDiamond load
        // them, and buttonEvent comes last so no click can arrive before the state is set.
        fristRead();
        read();
        readColorDDiamond();
        buttonEvent();
	}
	
	/**
	 * Seeds the progress rows once. DBctrl.readGameGate(1) returning -99 is taken to mean key 1
	 * has no row yet, so on later runs the stored values are left alone.
	 */
	public void fristRead()
	{
		// Only key 1 is checked, so the whole batch below is inserted only when that first row is
		// absent.
		if(DBctrl.readGameGate(1)==-99)
		{
			// Level 1 starts with value 1 and levels 2 to 10 start with 0, so only level 1 shows
			// the start button on a fresh install.
			DBctrl.insertGameGate(m_isLevelLock[0], 1);//第一关
			DBctrl.insertGameGate(m_isLevelLock[1], 0);//第二关
			DBctrl.insertGameGate(m_isLevelLock[2], 0);//第三关
			DBctrl.insertGameGate(m_isLevelLock[3], 0);//第四关
			DBctrl.insertGameGate(m_isLevelLock[4], 0);//第五关
			DBctrl.insertGameGate(m_isLevelLock[5], 0);//第六关
			DBctrl.insertGameGate(m_isLevelLock[6], 0);//第7关
			DBctrl.insertGameGate(m_isLevelLock[7], 0);//第8关
			DBctrl.insertGameGate(m_isLevelLock[8], 0);//第9关
			DBctrl.insertGameGate(m_isLevelLock[9], 0);//第10关
			// Key 11 holds the diamond balance, which starts at 0. Keys 12 and 13 are seeded with
			// 6 and 0 but are not read anywhere in this class.
			DBctrl.insertGameGate(11, 0);//彩钻
			DBctrl.insertGameGate(12, 6);
			DBctrl.insertGameGate(13, 0);
			
		}
	}
	
	/**
	 * Copies DBctrl keys 1..10 into m_levelwin[0..9]; it runs at construction and again after each
	 * purchase so the layout follows the new flag.
	 */
	public void read()
	{
		for(int i=1;i<11;i++)
		{
			m_levelwin[i-1] =  DBctrl.readGameGate(i);
		}
	}
	
	/**
	 * lockLogic runs before xuanguanEffect, so the button layout follows m_currentlevel, which the
	 * arrow clicks change at once, even while the scroll is still moving.
	 */
	public void update(float delta)
    {
		super.update(delta);
		lockLogic();
		xuanguanEffect();
	}
	/**
	 * The group's children draw first, then the lock icon and the diamond icon at (10, 70), with
	 * the count drawn over them.
	 */
	protected void draw(SpriteBatch batch, float parentAlpha)
    {
		super.draw(batch, parentAlpha);
		drawLock(batch, parentAlpha);
		batch.draw(Assets.m_diamond, 10, 70);
		
		 // A balance of zero or less is drawn as 0. For example, a stored value of -50 shows 0,
		 // while 700 shows 700.
		 if(savescorenum>0 )
       {
       	m_scorenum.drawNumber(batch, savescorenum, 80, m_scorenum.getHeight()-7+60);
       }else{
       	m_scorenum.drawNumber(batch, 0L, 80, m_scorenum.getHeight()-7+60);
       }
	}
	/**
	 * Picks one of two fixed y positions for the lock icon from the current level's flag, centring
	 * it horizontally: y 1399 when the flag is 1, otherwise y 400.
	 */
	public void drawLock(SpriteBatch batch, float parentAlpha)
    {
        if(m_levelwin[m_currentlevel-1]==1)
        {
            batch.draw(Assets.m_lock, Gdx.getPixWidth()/2-Assets.m_lock.getWidth()/2, 1399);
        }else{
        	batch.draw(Assets.m_lock, Gdx.getPixWidth()/2-Assets.m_lock.getWidth()/2, 400);
        }
		
	}
	/**
	 * Repositions the start and unlock buttons every frame from the current level's flag, so a
	 * purchase is reflected on the next update without rebuilding the screen.
	 */
	public void lockLogic()
	{
		 if(m_levelwin[m_currentlevel-1]==1)
        {
        	m_levelbegin.setPosition(Gdx.getPixWidth()/2 - m_levelbegin.getWidth()/2, 650);
            m_open.setPosition(Gdx.getPixWidth()/2 - m_open.getWidth()/2, 1649);
        }else{
        	m_levelbegin.setPosition(Gdx.getPixWidth()/2 - m_levelbegin.getWidth()/2, 1649);
            m_open.setPosition(Gdx.getPixWidth()/2 - m_open.getWidth()/2, 650);
        }
	}
	
	/**
	 * Slides the shared Level.m_levelX offset 150 units per frame until it reaches a multiple of
	 * 450, which is one level page. The offset ranges from 0 for level 1 to -4050 for level 10,
	 * and it wraps at both ends.
	 */
	public void xuanguanEffect()
	{
		if(m_isleft)
        {
            // Scrolling left from 0 gives 150, 300 and then 450; 450 % 450 is 0 and 450 is above
            // 0, so the offset jumps to -4050, the page for level 10. The page stops after three
            // frames only if the offset starts on a multiple of 150.
            Level.m_levelX += 150;
            if((Math.abs(Level.m_levelX) % 450) == 0)
            {
                if(Level.m_levelX > 0)
                {
                    Level.m_levelX = -4050;
                }
                m_isleft = false;
            }
        }
        // Scrolling right from -4050 gives -4200, -4350 and then -4500, which wraps to 0, the page
        // for level 1. From 0 it gives -150, -300 and then -450, which is the page for level 2.
        if(m_isright)
        {
            Level.m_levelX -= 150;
            if((Math.abs(Level.m_levelX) % 450) == 0)
            {
                if(Level.m_levelX <= -4500)
                {
                    Level.m_levelX = 0;
                }
                m_isright = false;
            }
        }
	}
	/**
	 * Installs the four click handlers. All of them read and write the shared static fields, and
	 * the button sound plays only while CoverButton.m_ismusic is true.
	 */
	protected void buttonEvent()
    {
        m_leftbutton.clickListener = new Button.ClickListener()
        {
            public void clicked(Button button)
            {
            	if(CoverButton.m_ismusic)
                {
                    Assets.m_buttonmusic.play();
                }
                // A press during an animation changes nothing, so m_currentlevel and the scroll
                // offset always advance together by one page.
                if(!m_isleft && !m_isright)
                {
                    m_isleft = true;
                    // The level wraps from 1 back to 10, matching the jump of m_levelX to -4050 in
                    // xuanguanEffect.
                    m_currentlevel--;
                    if(m_currentlevel <= 0)
                    {
                        m_currentlevel = 10;
                    }
                }
            };
        };

        m_rightbutton.clickListener = new Button.ClickListener()
        {
            public void clicked(Button button)
            {
            	if(CoverButton.m_ismusic)
                {
                    Assets.m_buttonmusic.play();
                }
                // Mirrors the left handler: level 10 wraps to 1, matching the jump of the offset
                // back to 0.
                if(!m_isright && !m_isleft)
                {
                    m_isright = true;
                    m_currentlevel++;
                    if(m_currentlevel > 10)
                    {
                        m_currentlevel = 1;
                    }
                }
            };
        };

        // Starts the selected level. It loads the background textures the level needs inside a
        // statrLoad/endLoad bracket, sets hard mode for levels 6 to 10, switches the current view
        // to a new ManageMapLayer and removes the level layer.
        m_levelbegin.clickListener = new Button.ClickListener()
        {
            public void clicked(Button button)
            {
            	ManageMainGUI.statrLoad();
                if(CoverButton.m_ismusic)
                {
                    Assets.m_buttonmusic.play();
                }
                // Levels n and n+5 need the same backgrounds: 3 times ((level-1) % 5 + 1) images.
                // For example, level 7 gives 3 * 2 = 6 images, files 0 to 5, and level 10 gives
                // 15. Only empty slots are loaded, so textures from an earlier start are reused.
                switch(m_currentlevel)
                {
        		case 1:
        		case 6:
        			for(int k=0;k<3;k++)
                    {
                        if(Assets.m_map[k]==null)
                        {
                        	// Each background is cut as a 480x768 region taken from the image's
                        	// top-left corner.
                        	Assets.m_map[k] = new TextureRegion(new Texture("backgrounds/"+k+".jpg"),0,0,480,768);
                        }
                    }
        			break;
        		case 2:
        		case 7:
        			for(int k=0;k<6;k++)
                    {
                        if(Assets.m_map[k]==null)
                        {
                        	Assets.m_map[k] = new TextureRegion(new Texture("backgrounds/"+k+".jpg"),0,0,480,768);
                        }
                    }
        			break;
        		case 3:
        		case 8:
        			for(int k=0;k<9;k++)
                    {
                        if(Assets.m_map[k]==null)
                        {
                        	Assets.m_map[k] = new TextureRegion(new Texture("backgrounds/"+k+".jpg"),0,0,480,768);
                        }
                    }
        			break;
        		case 4:
        		case 9:
        			for(int k=0;k<12;k++)
                    {
                        if(Assets.m_map[k]==null)
                        {
                            Assets.m_map[k] = new TextureRegion(new Texture("backgrounds/"+k+".jpg"),0,0,480,768);
                        }
                    }
        			break;
        		case 5:
        		case 10:
        			for(int k=0;k<15;k++)
                    {
                        if(Assets.m_map[k]==null)
                        {
                            Assets.m_map[k] = new TextureRegion(new Texture("backgrounds/"+k+".jpg"),0,0,480,768);
                        }
                    }
        			break;
                }
                // This handler only ever sets the flag to true; for levels 1 to 5 it leaves
                // Map.m_ishardMode as it already was.
                if(m_currentlevel==6
                		||m_currentlevel==7
                		||m_currentlevel==8
                		||m_currentlevel==9
                		||m_currentlevel==10)
                {
                	Map.m_ishardMode = true;//第6到10关为困难模式
                }
                // The new view is installed before the level layer is removed, and endLoad runs
                // last to close the loading bracket opened at the top.
                ManageMainGUI.s_manange.setCurrenJView(new ManageMapLayer());
                ManageLevelLayer.m_mll.remove();
                ManageMainGUI.endLoad();
                
            };
        };
        
		// The unlock button opens the purchase dialog for the level currently shown.
		m_open.clickListener = new Button.ClickListener()
        {
            public void clicked(Button button)
            {
            	if(CoverButton.m_ismusic)
                {
                    Assets.m_buttonmusic.play();
                }
        		drawButtonString(m_currentlevel);
            }
        };
	}
	
	/**
	 * Reloads the cached diamond balance from DBctrl key 11.
	 */
	public void readColorDDiamond()
	{
		 savescorenum = DBctrl.readGameGate(11);
	}
	
	/**
	 * Writes savescorenum minus jian to key 11 but does not change the cache. Callers therefore
	 * follow it with readColorDDiamond, and they check first that the balance covers the cost.
	 */
	public void saveBuyColorDiamond(int jian)
	{
		DBctrl.updateGameGate(11, savescorenum-jian);
	}
	
	
	/**
	 * Posts a confirm dialog to buy the given level. The prices rise with the level: 500, 1500,
	 * 3000, 5000, 7500, 10500, 14000, 18000 and 22500 for levels 2 to 10. Level 1 and any value
	 * outside 2..10 match no case, so nothing is shown.
	 */
	public void drawButtonString(int level)
	{
		switch(level)
		{
		case 2:
			// AlertDialog must be built and shown on the Android UI thread, so the dialog is
			// posted through Main.s_handler rather than created on the render thread that handles
			// the click.
			Main.s_handler.post(new Runnable()
		    {
                public void run()
               {   
                 // Gdx.app is cast to Context to serve as the dialog's owner.
                 AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                 alert.setMessage("确定消费500彩钻购买关卡吗？");  
                 alert.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
                     public void onClick(DialogInterface dialog, int which) {
                     	//do nothing
                     }
               });
              alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
              public void onClick(DialogInterface dialog, int whichButton) { 
              	// Checks the balance against the cost. For example, a balance of 800 passes, since
              	// 800 - 500 = 300 >= 0, leaving 300; a balance of 400 gives -100, which falls to
              	// the second dialog.
              	if(savescorenum-500>=0)
              	{
              		saveBuyColorDiamond(500);
              		readColorDDiamond();
              		// Stores 1 under this level's key, then read() refreshes m_levelwin, so the
              		// next lockLogic shows the start button for level 2.
              		DBctrl.updateGameGate(m_isLevelLock[1], 1);//关卡是通关的
                    read();
              	}else{
       		        	// This second dialog only tells the player the balance is too low; it
       		        	// changes no state.
       		        	Main.s_handler.post(new Runnable()
                        {
                            public void run()
                           {   
                        	   AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                               alert.setMessage("您的彩钻不够购买关卡!");  
                               alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
                               public void onClick(DialogInterface dialog, int whichButton) { 
                            	   //do nothing
                                   }
                              });
                               alert.show();
                           }
                         });
       	          }
               	} 
               });
              alert.show();
             }
            });
			break;
		case 3:
			Main.s_handler.post(new Runnable()
		    {
              public void run()
               {   
                 AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                 // The level 3 branch repeats the level 2 flow with a cost of 1500 and key
                 // m_isLevelLock[2]; cases 4 to 10 follow the same pattern with their own costs
                 // and keys.
                 alert.setMessage("确定消1500费彩钻购买关卡吗？");  
                 alert.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
                     public void onClick(DialogInterface dialog, int which) {
                     	//do nothing
                     }
               });
              alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
              public void onClick(DialogInterface dialog, int whichButton) { 
              	if(savescorenum-1500>=0)
              	{
              		saveBuyColorDiamond(1500);
              		readColorDDiamond();
              		DBctrl.updateGameGate(m_isLevelLock[2], 1);//关卡是通关的
                    read();
              	}else{
       		        	Main.s_handler.post(new Runnable()
                        {
                            public void run()
                           {   
                        	   AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                               alert.setMessage("您的彩钻不够购买关卡!");  
                               alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
                               public void onClick(DialogInterface dialog, int whichButton) { 
                            	   //do nothing
                                   }
                              });
                               alert.show();
                           }
                         });
       	          }
               	} 
               });
              alert.show();
             }
            });
			break;
		case 4:
			Main.s_handler.post(new Runnable()
		    {
              public void run()
               {   
                 AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                 alert.setMessage("确定消费3000彩钻购买关卡吗？");  
                 alert.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
                     public void onClick(DialogInterface dialog, int which) {
                     	//do nothing
                     }
               });
              alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
              public void onClick(DialogInterface dialog, int whichButton) { 
              	if(savescorenum-3000>=0)
              	{
              		saveBuyColorDiamond(3000);
              		readColorDDiamond();
              		DBctrl.updateGameGate(m_isLevelLock[3], 1);//关卡是通关的
                    read();
              	}else{
       		        	Main.s_handler.post(new Runnable()
                        {
                            public void run()
                           {   
                        	   AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                               alert.setMessage("您的彩钻不够购买关卡!");  
                               alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
                               public void onClick(DialogInterface dialog, int whichButton) { 
                            	   //do nothing
                                   }
                              });
                               alert.show();
                           }
                         });
       	          }
               	} 
               });
              alert.show();
             }
            });
			break;
		case 5:
			Main.s_handler.post(new Runnable()
		    {
              public void run()
               {   
                 AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                 alert.setMessage("确定消费5000彩钻购买关卡吗？");  
                 alert.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
                     public void onClick(DialogInterface dialog, int which) {
                     	//do nothing
                     }
               });
              alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
              public void onClick(DialogInterface dialog, int whichButton) { 
              	if(savescorenum-5000>=0)
              	{
              		saveBuyColorDiamond(5000);
              		readColorDDiamond();
              		DBctrl.updateGameGate(m_isLevelLock[4], 1);//关卡是通关的
                    read();
              	}else{
       		        	Main.s_handler.post(new Runnable()
                        {
                            public void run()
                           {   
                        	   AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                               alert.setMessage("您的彩钻不够购买关卡!");  
                               alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
                               public void onClick(DialogInterface dialog, int whichButton) { 
                            	   //do nothing
                                   }
                              });
                               alert.show();
                           }
                         });
       	          }
               	} 
               });
              alert.show();
             }
            });
			break;
		case 6:
			Main.s_handler.post(new Runnable()
		    {
              public void run()
               {   
                 AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                 alert.setMessage("确定消费7500彩钻购买关卡吗？");  
                 alert.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
                     public void onClick(DialogInterface dialog, int which) {
                     	//do nothing
                     }
               });
              alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
              public void onClick(DialogInterface dialog, int whichButton) { 
              	if(savescorenum-7500>=0)
              	{
              		saveBuyColorDiamond(7500);
              		readColorDDiamond();
              		DBctrl.updateGameGate(m_isLevelLock[5], 1);//关卡是通关的
                    read();
              	}else{
       		        	Main.s_handler.post(new Runnable()
                        {
                            public void run()
                           {   
                        	   AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                               alert.setMessage("您的彩钻不够购买关卡!");  
                               alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
                               public void onClick(DialogInterface dialog, int whichButton) { 
                            	   //do nothing
                                   }
                              });
                               alert.show();
                           }
                         });
       	          }
               	} 
               });
              alert.show();
             }
            });
			break;
		case 7:
			Main.s_handler.post(new Runnable()
		    {
              public void run()
               {   
                 AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                 alert.setMessage("确定消费10500彩钻购买关卡吗？");  
                 alert.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
                     public void onClick(DialogInterface dialog, int which) {
                     	//do nothing
                     }
               });
              alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
              public void onClick(DialogInterface dialog, int whichButton) { 
              	if(savescorenum-10500>=0)
              	{
              		// The debit goes to the database first, and the re-read brings savescorenum
              		// and the on-screen count into line with it.
              		saveBuyColorDiamond(10500);//购买花费
              		readColorDDiamond();//自动读取彩钻
              		DBctrl.updateGameGate(m_isLevelLock[6], 1);//关卡是通关的
                    read();
              	}else{
       		        	Main.s_handler.post(new Runnable()
                        {
                            public void run()
                           {   
                        	   AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                               alert.setMessage("您的彩钻不够购买关卡!");  
                               alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
                               public void onClick(DialogInterface dialog, int whichButton) { 
                            	   //do nothing
                                   }
                              });
                               alert.show();
                           }
                         });
       	          }
               	} 
               });
              alert.show();
             }
            });
			break;
		case 8:
			Main.s_handler.post(new Runnable()
		    {
              public void run()
               {   
                 AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                 alert.setMessage("确定消费14000彩钻购买关卡吗？");  
                 alert.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
                     public void onClick(DialogInterface dialog, int which) {
                     	//do nothing
                     }
               });
              alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
              public void onClick(DialogInterface dialog, int whichButton) { 
              	if(savescorenum-14000>=0)
              	{
              		saveBuyColorDiamond(14000);
              		readColorDDiamond();
              		DBctrl.updateGameGate(m_isLevelLock[7], 1);//关卡是通关的
                    read();
              	}else{
       		        	Main.s_handler.post(new Runnable()
                        {
                            public void run()
                           {   
                        	   AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                               alert.setMessage("您的彩钻不够购买关卡!");  
                               alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
                               public void onClick(DialogInterface dialog, int whichButton) { 
                            	   //do nothing
                                   }
                              });
                               alert.show();
                           }
                         });
       	          }
               	} 
               });
              alert.show();
             }
            });
			break;
		case 9:
			Main.s_handler.post(new Runnable()
		    {
              public void run()
               {   
                 AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                 alert.setMessage("确定消费18000彩钻购买关卡吗？");  
                 alert.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
                     public void onClick(DialogInterface dialog, int which) {
                     	//do nothing
                     }
               });
              alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
              public void onClick(DialogInterface dialog, int whichButton) { 
              	if(savescorenum-18000>=0)
              	{
              		saveBuyColorDiamond(18000);
              		readColorDDiamond();
              		DBctrl.updateGameGate(m_isLevelLock[8], 1);//关卡是通关的
                    read();
              	}else{
       		        	Main.s_handler.post(new Runnable()
                        {
                            public void run()
                           {   
                        	   AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                               alert.setMessage("您的彩钻不够购买关卡!");  
                               alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
                               public void onClick(DialogInterface dialog, int whichButton) { 
                            	   //do nothing
                                   }
                              });
                               alert.show();
                           }
                         });
       	          }
               	} 
               });
              alert.show();
             }
            });
			break;
		// The highest level costs the most. A balance of 22500 is exactly enough and leaves 0,
		// which draw shows as 0.
		case 10:
			Main.s_handler.post(new Runnable()
		    {
              public void run()
               {   
                 AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                 alert.setMessage("确定消费22500彩钻购买关卡吗？");  
                 alert.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
                     public void onClick(DialogInterface dialog, int which) {
                     	//do nothing
                     }
               });
              alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
              public void onClick(DialogInterface dialog, int whichButton) { 
              	// This check needs the cache to be current; the re-read after each earlier
              	// purchase keeps it so.
              	if(savescorenum-22500>=0)
              	{
              		saveBuyColorDiamond(22500);
              		readColorDDiamond();
              		DBctrl.updateGameGate(m_isLevelLock[9], 1);//关卡是通关的
                    read();
              	}else{
       		        	Main.s_handler.post(new Runnable()
                        {
                            public void run()
                           {   
                        	   AlertDialog.Builder alert = new AlertDialog.Builder((Context)Gdx.app); 
                               alert.setMessage("您的彩钻不够购买关卡!");  
                               alert.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
                               public void onClick(DialogInterface dialog, int whichButton) { 
                            	   //do nothing
                                   }
                              });
                               alert.show();
                           }
                         });
       	          }
               	} 
               });
              alert.show();
             }
            });
			break;
		}
	}
}
