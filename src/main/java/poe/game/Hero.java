/*
 * Drives the player character of a tilt-controlled game. On each unpaused frame, update reads the
 * accelerometer's Y axis to pick a ground or flight sub-state and a horizontal speed, HeroState
 * turns that sub-state into movement, wrap-around, ceiling clamps and an animation choice before
 * placing the sprite, and npcTimeLogic ends pickups. The public collide methods launch or redirect
 * the hero and record the current pickup in m_heroeatnpc, refusing while certain other pickups are
 * active. Drawing places the particle and effect sprites for that pickup and a pickup icon, and
 * runs the start timer in heroGo. Position, speeds and most states are static and shared, and the
 * constructor resets them.
 */
package poe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rect;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;
import com.badlogic.gdx.scenes.scene2d.actors.SpriteX;

/**
 * A climb subtracts speed from m_heroY and a fall or death adds to it, so a higher flight means a
 * smaller m_heroY. The ground, flight and top-level states are static, while the sprite children
 * and the die sub-state belong to the instance.
 */
public class Hero extends JViewGroup
{
	public static float m_heroY = 0;
	public static float m_heroX = 0;
	/**
	 * Vertical speed held as a whole number: while climbing it is lowered each frame and
	 * subtracted from m_heroY, while falling it grows by m_heroDownYDecrease up to 15 and is
	 * added.
	 */
	public static int m_heroSpeedY = 20;
	/**
	 * Horizontal step per frame, rewritten by GravityMove from the tilt reading.
	 */
	public static int m_heroSpeedX = 5;
	/**
	 * Subtracted from m_heroSpeedY on each climbing frame before the cast to int, so fractions
	 * round toward zero: 36 less 1.2 gives 34, acting like 2, and 60 less 0.5 gives 59, acting
	 * like 1.
	 */
	public static float m_heroSpeedYDecrease = 2;
	/**
	 * Added to m_heroSpeedY on each falling frame before the cap of 15.
	 */
	public float m_heroDownYDecrease = 1;
	/**
	 * Ceiling for the boosted climbs (sub-states 3, 4 and 8 to 11): m_heroY is clamped so it never
	 * goes below this value.
	 */
	public static int m_upline = 280;
	/**
	 * Ceiling for ordinary flight (sub-states 0 to 2), so a plain climb stops at a larger m_heroY
	 * than a boosted one.
	 */
	public static int m_centreline = 450;
	public static int m_belowline = 460;
	public int HERO_ONTHEGROUND = 0;
	public static int HERO_FLY = 1;
	public static int HERO_DIE = 2;
	/**
	 * Top-level state: 0 on the ground, HERO_FLY (1) in flight, HERO_DIE (2) dying; GravityMove
	 * and HeroState both switch on it.
	 */
	public static int m_herothreestate = 0;//主角三种状态
	public int HEROONTHEGROUND_STAND = 0;
	public int HEROONTHEGROUND_LEFT = 1;
	public int HEROONTHEGROUND_RIGHT = 2;
	public static int m_heroonthegroundstate = 0;//主角在地面上
	public static int HEROFLY_LEFT = 1;
	public static int HEROFLY_RIGHT = 2;
	public int HEROFLY_BIG = 3;
	public int HEROFLY_QUICKENFLY = 4;
	public static int HEROFLY_DOWNLEFT = 5;
	public static int HEROFLY_DOWNRIGHT = 6;
	public static int HEROFLY_DOWN = 7;
	public int HEROFLY_QUICKENFLYLEFT = 8;
	public int HEROFLY_QUICKENFLYRIGHT = 9;
	public int HEROFLY_BIGLEFT = 10;
	public int HEROFLY_BIGRIGHT = 11;
	public static int HEROFLY_FLY = 0;
	/**
	 * Flight sub-state, one of the HEROFLY_ codes; codes 5 to 7 are the descents, and entering any
	 * of them ends a diamond pickup in npcTimeLogic.
	 */
	public static int m_heroflystate = HEROFLY_FLY;//主角在飞状态
	public int HERODIE_DIE = 0;
	public int m_herodiestate = HERODIE_DIE;//主角挂状态
	/**
	 * Code of the active pickup from the HEROEAT_ list, 0 when none; it decides which effect and
	 * icon are drawn, which collisions are refused and whether tilt directions are swapped.
	 */
	public static int m_heroeatnpc = 0;
	public static int HEROEAT_REDRUSH = 1;//主角吃到各种道具
	public static int HEROEAT_YELLEWRUSH = 2;
	public static int HEROEAT_BALLOON = 3;
	public static int HEROEAT_DIAMOND = 4;
	public static int HEROEAT_GOLD = 5;
	public static int HEROEAT_PARACHUTE = 6;
	public static int HEROEAT_MAGNET = 7;
	public static int HEROEAT_BEER = 8;
	public static int HEROEAT_FEATHER = 9;
	public static int HEROEAT_WEUGHT = 10;
	public float m_gamecurrntsec = 0;
	/**
	 * Seconds spent in the current timed pickup; reset to 0 on expiry, and several collide methods
	 * accept a new pickup only while it is exactly 0.
	 */
	public static float s_npctime = 0;
	public static float m_gamecurrntsec1 = 0;
	/**
	 * Seconds counted by heroGo toward its launch at 8.
	 */
	public static float s_npctime1 = 0;
	/**
	 * Length in seconds of every timed pickup checked in npcTimeLogic.
	 */
	public float m_npcmaxtime = 5;
	HeroEffect m_heroEffect = null;
	MyParticle m_myParticle = null;
	MyParticle m_diamondParticle = null;
	SpriteX m_kuangSpX = null;
	/**
	 * Set by the constructor and cleared after heroGo's launch, so that launch happens once per
	 * Hero.
	 */
	public static boolean m_isherogo = false;

	private SpriteX m_hero = null;

	public Hero()
	{
		// These fields are static, so without this reset a new Hero would inherit the timers,
		// states and pickup of the previous one.
		s_npctime1 = 0;
		s_npctime = 0;
		m_herothreestate = 0;
		m_heroonthegroundstate = 0;
		m_heroeatnpc = 0;

		m_hero = new SpriteX(Assets.m_hero_data);
		m_hero.setActionFromIndex(0);
		// m_heroY is the view height less the sprite height less 20; m_heroX centres the sprite,
		// so a 60-wide sprite in a 480-wide view gets 210.
		m_heroY = Gdx.getPixHeight() - m_hero.getHeight() - 20;
		m_heroX = Gdx.getPixWidth() / 2 - m_hero.getWidth() / 2;
		m_heroEffect = new HeroEffect();
		m_myParticle = new MyParticle("effect/xc2");
		m_diamondParticle = new MyParticle("effect/diamondeffect");
		m_kuangSpX = new SpriteX(Assets.m_gold_dataNpc);

		addChild(m_diamondParticle);
		addChild(m_myParticle);
		addChild(m_heroEffect.m_heroeffect);
		addChild(m_hero);

		m_isherogo = true;
	}

	public static void dieInit()
	{
		// Pickup and flight state are left as they are.
		m_herothreestate = 0;
		m_heroonthegroundstate = 0;
		// Uses fixed offsets of 30 and 90 rather than the sprite size the constructor uses.
		m_heroX = Gdx.getPixWidth() / 2 - 30;
		m_heroY = Gdx.getPixHeight() - 90;
	}

	@Override
	public void update(float delta)
	{
		// Nothing moves while either pause flag is set. Order matters: GravityMove picks sub-state
		// and speed from the tilt, HeroState applies them and places the sprite, then npcTimeLogic
		// may end a pickup and relaunch the hero for the next frame.
		if (!ManageMapLayer.m_isPauseGame && !ManageMapLayer.m_isButtonPauseGame)
		{
			super.update(delta);
			GravityMove();
			HeroState();
			npcTimeLogic();
		}
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		drawHeroEffect(batch, parentAlpha);
		drawKuangSpX(batch, parentAlpha);
		heroGo();
	}

	public void drawKuangSpX(SpriteBatch batch, float parentAlpha)
	{
		// Codes 1 to 3 and 6 to 10 draw the Assets.m_kuangSpX texture at y 55, 30 pixels left of
		// centre, then draw m_kuangSpX with the matching NPCACTION_ action at y 60. Codes 0, 4
		// (diamond) and 5 (gold) reach the default branch, which hides the sprite and draws the
		// texture at y -999.
		switch (m_heroeatnpc)
		{
			case 1:
				m_kuangSpX.setVisible(true);
				batch.draw(Assets.m_kuangSpX, Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getWidth()
						/ 2 - 30, 55);
				m_kuangSpX.setActionFromIndex(Assets.NPCACTION_REDRUSH);
				m_kuangSpX.setPosition(Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getHeight() / 2
						+ 10 - 30, 60);
				m_kuangSpX.draw(batch, parentAlpha);
				break;
			case 2:
				m_kuangSpX.setVisible(true);
				batch.draw(Assets.m_kuangSpX, Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getWidth()
						/ 2 - 30, 55);
				m_kuangSpX.setActionFromIndex(Assets.NPCACTION_YELLEWRUSH);
				m_kuangSpX.setPosition(Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getHeight() / 2
						+ 10 - 30, 60);
				m_kuangSpX.draw(batch, parentAlpha);
				break;
			case 3:
				m_kuangSpX.setVisible(true);
				batch.draw(Assets.m_kuangSpX, Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getWidth()
						/ 2 - 30, 55);
				m_kuangSpX.setActionFromIndex(Assets.NPCACTION_BALLOON);
				m_kuangSpX.setPosition(Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getHeight() / 2
						+ 10 - 30, 60);
				m_kuangSpX.draw(batch, parentAlpha);
				break;
			case 6:
				m_kuangSpX.setVisible(true);
				batch.draw(Assets.m_kuangSpX, Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getWidth()
						/ 2 - 30, 55);
				m_kuangSpX.setActionFromIndex(Assets.NPCACTION_PARACHUTE);
				m_kuangSpX.setPosition(Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getHeight() / 2
						+ 10 - 30, 60);
				m_kuangSpX.draw(batch, parentAlpha);
				break;
			case 7:
				m_kuangSpX.setVisible(true);
				batch.draw(Assets.m_kuangSpX, Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getWidth()
						/ 2 - 30, 55);
				m_kuangSpX.setActionFromIndex(Assets.NPCACTION_MAGNET);
				m_kuangSpX.setPosition(Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getHeight() / 2
						+ 10 - 30, 60);
				m_kuangSpX.draw(batch, parentAlpha);
				break;
			case 8:
				m_kuangSpX.setVisible(true);
				batch.draw(Assets.m_kuangSpX, Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getWidth()
						/ 2 - 30, 55);
				m_kuangSpX.setActionFromIndex(Assets.NPCACTION_BEER);
				m_kuangSpX.setPosition(Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getHeight() / 2
						+ 10 - 30, 60);
				m_kuangSpX.draw(batch, parentAlpha);
				break;
			case 9:
				m_kuangSpX.setVisible(true);
				batch.draw(Assets.m_kuangSpX, Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getWidth()
						/ 2 - 30, 55);
				m_kuangSpX.setActionFromIndex(Assets.NPCACTION_FEATHER);
				m_kuangSpX.setPosition(Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getHeight() / 2
						+ 10 - 30, 60);
				m_kuangSpX.draw(batch, parentAlpha);
				break;
			case 10:
				m_kuangSpX.setVisible(true);
				batch.draw(Assets.m_kuangSpX, Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getWidth()
						/ 2 - 30, 55);
				m_kuangSpX.setActionFromIndex(Assets.NPCACTION_WEUGHT);
				m_kuangSpX.setPosition(Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getHeight() / 2
						+ 10 - 30, 60);
				m_kuangSpX.draw(batch, parentAlpha);
				break;
			default:
				batch.draw(Assets.m_kuangSpX, Gdx.getPixWidth() / 2 - Assets.m_kuangSpX.getWidth()
						/ 2, -999);
				m_kuangSpX.setVisible(false);
				break;
		}
	}

	public void GravityMove()
	{
		// Only states 0 and 1 react to the tilt; while dying this method does nothing.
		switch (m_herothreestate)
		{
			case 0:
				//在地面上：站立、左滑、右滑
				if (Gdx.input.getAccelerometerY() >= -0.5
						&& Gdx.input.getAccelerometerY() <= 0.5)
				{
					// A reading within 0.5 of level stands still; the loops below cannot also
					// match because they need a reading beyond 0.5 either way.
					m_heroonthegroundstate = HEROONTHEGROUND_STAND;
				}
				// Left tilt: the loop keeps running, so the last i with reading >= i wins, the
				// largest whole number from -10 to -2 not above the reading. A reading of -3.7
				// ends on i = -4, speed 20; any reading from -2 up to -0.5 gives 10; below -10
				// nothing matches and the state stays. With HEROEAT_BEER the direction is swapped.
				for (int i = -10; i < -1; i++)
				{
					if (Gdx.input.getAccelerometerY() >= i
							&& Gdx.input.getAccelerometerY() < -0.5)
					{
						if (m_heroeatnpc == HEROEAT_BEER)
						{
							m_heroonthegroundstate = HEROONTHEGROUND_RIGHT;
							m_heroSpeedX = -i * 5;
						} else
						{
							m_heroonthegroundstate = HEROONTHEGROUND_LEFT;
							m_heroSpeedX = -i * 5;
						}

					}
				}
				// Right tilt mirrors the left loop: the last match is the smallest i from 10 down
				// to 2 not below the reading, so 3.7 ends on i = 4 and speed 20, 0.8 gives 10, and
				// above 10 nothing changes.
				for (int i = 10; i > 1; i--)
				{
					if (Gdx.input.getAccelerometerY() > 0.5
							&& Gdx.input.getAccelerometerY() <= i)
					{
						if (m_heroeatnpc == HEROEAT_BEER)
						{
							m_heroonthegroundstate = HEROONTHEGROUND_LEFT;
							m_heroSpeedX = i * 5;
						} else
						{
							m_heroonthegroundstate = HEROONTHEGROUND_RIGHT;
							m_heroSpeedX = i * 5;
						}
					}
				}
				break;
			// Flight splits into four groups: plain, QUICKEN, BIG and the descents. Tilt only
			// switches direction inside the group the sub-state is already in, so a climb stays a
			// climb. The groups are tested one after another, but each assigns only codes of its
			// own group, so at most one applies per frame.
			case 1:
				//飞行状态按方向细分，每种状态下飞的方向不同
				if (m_heroflystate == HEROFLY_FLY || m_heroflystate == HEROFLY_LEFT
						|| m_heroflystate == HEROFLY_RIGHT)
				{
					if (Gdx.input.getAccelerometerY() >= -0.5
							&& Gdx.input.getAccelerometerY() <= 0.5
							&& m_heroflystate != HEROFLY_DOWNLEFT
							&& m_heroflystate != HEROFLY_DOWNRIGHT
							&& m_heroflystate != HEROFLY_DOWN)
					{
						m_heroflystate = HEROFLY_FLY;
					}

					for (int i = -10; i < -1; i++)
					{
						if (Gdx.input.getAccelerometerY() >= i
								&& Gdx.input.getAccelerometerY() < -0.5
								&& m_heroflystate != HEROFLY_DOWNLEFT
								&& m_heroflystate != HEROFLY_DOWNRIGHT
								&& m_heroflystate != HEROFLY_DOWN)
						{
							if (m_heroeatnpc == HEROEAT_BEER)
							{
								m_heroflystate = HEROFLY_RIGHT;
								m_heroSpeedX = -i * 5;
							} else
							{
								m_heroflystate = HEROFLY_LEFT;
								m_heroSpeedX = -i * 5;
							}
						}
					}
					for (int i = 10; i > 1; i--)
					{
						if (Gdx.input.getAccelerometerY() > 0.5
								&& Gdx.input.getAccelerometerY() <= i
								&& m_heroflystate != HEROFLY_DOWNLEFT
								&& m_heroflystate != HEROFLY_DOWNRIGHT
								&& m_heroflystate != HEROFLY_DOWN)
						{
							if (m_heroeatnpc == HEROEAT_BEER)
							{
								m_heroflystate = HEROFLY_LEFT;
								m_heroSpeedX = i * 5;
							} else
							{
								m_heroflystate = HEROFLY_RIGHT;
								m_heroSpeedX = i * 5;
							}
						}
					}
				}
				if (m_heroflystate == HEROFLY_QUICKENFLY
						|| m_heroflystate == HEROFLY_QUICKENFLYLEFT
						|| m_heroflystate == HEROFLY_QUICKENFLYRIGHT)
				{
					if (Gdx.input.getAccelerometerY() >= -0.5
							&& Gdx.input.getAccelerometerY() <= 0.5
							&& m_heroflystate != HEROFLY_DOWNLEFT
							&& m_heroflystate != HEROFLY_DOWNRIGHT
							&& m_heroflystate != HEROFLY_DOWN)
					{
						m_heroflystate = HEROFLY_QUICKENFLY;
					}
					for (int i = -10; i < -1; i++)
					{
						if (Gdx.input.getAccelerometerY() >= i
								&& Gdx.input.getAccelerometerY() < -0.5
								&& m_heroflystate != HEROFLY_DOWNLEFT
								&& m_heroflystate != HEROFLY_DOWNRIGHT
								&& m_heroflystate != HEROFLY_DOWN)
						{
							if (m_heroeatnpc == HEROEAT_BEER)
							{
								m_heroflystate = HEROFLY_QUICKENFLYRIGHT;
								m_heroSpeedX = -i * 5;
							} else
							{
								m_heroflystate = HEROFLY_QUICKENFLYLEFT;
								m_heroSpeedX = -i * 5;
							}
						}
					}
					for (int i = 10; i > 1; i--)
					{
						if (Gdx.input.getAccelerometerY() > 0.5
								&& Gdx.input.getAccelerometerY() <= i
								&& m_heroflystate != HEROFLY_DOWNLEFT
								&& m_heroflystate != HEROFLY_DOWNRIGHT
								&& m_heroflystate != HEROFLY_DOWN)
						{
							if (m_heroeatnpc == HEROEAT_BEER)
							{
								m_heroflystate = HEROFLY_QUICKENFLYLEFT;
								m_heroSpeedX = i * 5;
							} else
							{
								m_heroflystate = HEROFLY_QUICKENFLYRIGHT;
								m_heroSpeedX = i * 5;
							}
						}
					}
				}
				if (m_heroflystate == HEROFLY_BIG || m_heroflystate == HEROFLY_BIGLEFT
						|| m_heroflystate == HEROFLY_BIGRIGHT)
				{
					if (Gdx.input.getAccelerometerY() >= -0.5
							&& Gdx.input.getAccelerometerY() <= 0.5
							&& m_heroflystate != HEROFLY_DOWNLEFT
							&& m_heroflystate != HEROFLY_DOWNRIGHT
							&& m_heroflystate != HEROFLY_DOWN)
					{
						m_heroflystate = HEROFLY_BIG;
					}
					// In the BIG group the step is i times 2 rather than 5, so the same -3.7 tilt
					// gives a step of 8 instead of 20.
					for (int i = -10; i < -1; i++)
					{
						if (Gdx.input.getAccelerometerY() >= i
								&& Gdx.input.getAccelerometerY() < -0.5
								&& m_heroflystate != HEROFLY_DOWNLEFT
								&& m_heroflystate != HEROFLY_DOWNRIGHT
								&& m_heroflystate != HEROFLY_DOWN)
						{
							if (m_heroeatnpc == HEROEAT_BEER)
							{
								m_heroflystate = HEROFLY_BIGRIGHT;
								m_heroSpeedX = -i * 2;//这里应该慢一点
							} else
							{
								m_heroflystate = HEROFLY_BIGLEFT;
								m_heroSpeedX = -i * 2;//这里应该慢一点
							}
						}
					}
					for (int i = 10; i > 1; i--)
					{
						if (Gdx.input.getAccelerometerY() > 0.5
								&& Gdx.input.getAccelerometerY() <= i
								&& m_heroflystate != HEROFLY_DOWNLEFT
								&& m_heroflystate != HEROFLY_DOWNRIGHT
								&& m_heroflystate != HEROFLY_DOWN)
						{
							if (m_heroeatnpc == HEROEAT_BEER)
							{
								m_heroflystate = HEROFLY_BIGLEFT;
								m_heroSpeedX = i * 2;//这里应该慢一点
							} else
							{
								m_heroflystate = HEROFLY_BIGRIGHT;
								m_heroSpeedX = i * 2;//这里应该慢一点
							}
						}
					}
				}
				if (m_heroflystate == HEROFLY_DOWN
						|| m_heroflystate == HEROFLY_DOWNLEFT
						|| m_heroflystate == HEROFLY_DOWNRIGHT)
				{
					// Descents take direction and speed from the tilt like the other groups and
					// stay descents until some other call changes the sub-state.
					if (Gdx.input.getAccelerometerY() >= -0.5
							&& Gdx.input.getAccelerometerY() <= 0.5)
					{
						m_heroflystate = HEROFLY_DOWN;
					}
					for (int i = -10; i < -1; i++)
					{
						if (Gdx.input.getAccelerometerY() >= i
								&& Gdx.input.getAccelerometerY() < -0.5)
						{
							if (m_heroeatnpc == HEROEAT_BEER)
							{
								m_heroflystate = HEROFLY_DOWNRIGHT;
								m_heroSpeedX = -i * 5;
							} else
							{
								m_heroflystate = HEROFLY_DOWNLEFT;
								m_heroSpeedX = -i * 5;
							}
						}
					}
					for (int i = 10; i > 1; i--)
					{
						if (Gdx.input.getAccelerometerY() > 0.5
								&& Gdx.input.getAccelerometerY() <= i)
						{
							if (m_heroeatnpc == HEROEAT_BEER)
							{
								m_heroflystate = HEROFLY_DOWNLEFT;
								m_heroSpeedX = i * 5;
							} else
							{
								m_heroflystate = HEROFLY_DOWNRIGHT;
								m_heroSpeedX = i * 5;
							}
						}
					}
				}
				break;
		}
	}

	public void HeroState()
	{
		// Applies the sub-state chosen by GravityMove and picks the sprite's action; most branches
		// call setActionFromIndex only when the index differs, so the same action is not set again
		// every frame.
		switch (m_herothreestate)
		{
			case 0:
				switch (m_heroonthegroundstate)
				{
					case 0:
						if (m_hero.getActionIndex() != 0)
						{
							m_hero.setActionFromIndex(0);
						}
						break;
					case 1:
						if (m_hero.getActionIndex() != 2)
						{
							m_hero.setActionFromIndex(2);
						}
						m_heroX = m_heroX - m_heroSpeedX;// 往左滑动
						// Wrap-around: once the sprite is fully past the left edge it reappears
						// beyond the right one; with width 60 and a 480 view, an x below -60
						// becomes 510.
						if (m_heroX + m_hero.getWidth() < 0)
						{
							m_heroX = Gdx.getPixWidth() + m_hero.getWidth() / 2;
						}
						break;
					case 2:
						if (m_hero.getActionIndex() != 3)
						{
							m_hero.setActionFromIndex(3);
						}
						m_heroX = m_heroX + m_heroSpeedX;// 往右滑动
						// Mirror of the left wrap: with the same sizes, an x above 540 becomes
						// -30.
						if (m_heroX - m_hero.getWidth() > Gdx.getPixWidth())
						{
							m_heroX = 0 - m_hero.getWidth() / 2;
						}
						break;
					default:
						break;
				}
				break;
			case 1:
				switch (m_heroflystate)
				{
					case 0:
						if (m_hero.getActionIndex() != 1)
						{
							m_hero.setActionFromIndex(1);
						}
						// A plain climb loses the decrease each frame and rises by the new speed,
						// or by double with HEROEAT_FEATHER. After collideJump (30, decrease 2)
						// the steps are 28, 26, ... 2, 0, 210 in all, or 420 with the feather,
						// unless the ceiling stops it first.
						if (m_heroeatnpc != HEROEAT_FEATHER)
						{
							m_heroSpeedY = (int) (m_heroSpeedY - m_heroSpeedYDecrease);
							m_heroY = m_heroY - m_heroSpeedY;
						}
						if (m_heroeatnpc == HEROEAT_FEATHER)
						{
							m_heroSpeedY = (int) (m_heroSpeedY - m_heroSpeedYDecrease);
							m_heroY = m_heroY - m_heroSpeedY * 2;
						}
						// When the climb is spent, the tilt at that moment picks which descent
						// follows; a reading beyond 10 either way matches none and leaves the
						// sub-state unchanged.
						if (m_heroSpeedY <= 0)
						{
							m_heroSpeedY = 0;
							if (Gdx.input.getAccelerometerY() >= -0.5
									&& Gdx.input.getAccelerometerY() <= 0.5)
							{
								m_heroflystate = HEROFLY_DOWN;
							}
							if (Gdx.input.getAccelerometerY() >= -10
									&& Gdx.input.getAccelerometerY() < -0.5)
							{
								m_heroflystate = HEROFLY_DOWNLEFT;
							}
							if (Gdx.input.getAccelerometerY() > 0.5
									&& Gdx.input.getAccelerometerY() <= 10)
							{
								m_heroflystate = HEROFLY_DOWNRIGHT;
							}
						}
						// Clamp at m_centreline so a plain climb cannot pass it however large the
						// launch speed.
						if (m_heroY <= m_centreline)
						{
							m_heroY = m_centreline;
						}
						break;
					case 1:
						// Actions 4 and 5 are set with sequence index 1 on every frame, without
						// the index check used in the other branches.
						m_hero.setActionFromIndex(4);
						m_hero.setSequenceIndex(1);
						if (m_heroeatnpc != HEROEAT_FEATHER)
						{
							m_heroX = m_heroX - m_heroSpeedX;
							m_heroSpeedY = (int) (m_heroSpeedY - m_heroSpeedYDecrease);
							m_heroY = m_heroY - m_heroSpeedY;
						}
						if (m_heroeatnpc == HEROEAT_FEATHER)
						{
							m_heroX = m_heroX - m_heroSpeedX;
							m_heroSpeedY = (int) (m_heroSpeedY - m_heroSpeedYDecrease);
							m_heroY = m_heroY - m_heroSpeedY * 2;
						}
						if (m_heroSpeedY <= 0)
						{
							m_heroSpeedY = 0;
							if (Gdx.input.getAccelerometerY() >= -0.5
									&& Gdx.input.getAccelerometerY() <= 0.5)
							{
								m_heroflystate = HEROFLY_DOWN;
							}
							if (Gdx.input.getAccelerometerY() >= -10
									&& Gdx.input.getAccelerometerY() < -0.5)
							{
								m_heroflystate = HEROFLY_DOWNLEFT;
							}
							if (Gdx.input.getAccelerometerY() > 0.5
									&& Gdx.input.getAccelerometerY() <= 10)
							{
								m_heroflystate = HEROFLY_DOWNRIGHT;
							}
						}
						if (m_heroY <= m_centreline)
						{
							m_heroY = m_centreline;
						}
						if (m_heroX + m_hero.getWidth() < 0)
						{
							m_heroX = Gdx.getPixWidth() + m_hero.getWidth() / 2;
						}
						break;
					case 2:
						m_hero.setActionFromIndex(5);
						m_hero.setSequenceIndex(1);
						if (m_heroeatnpc != HEROEAT_FEATHER)
						{
							m_heroX = m_heroX + m_heroSpeedX;
							m_heroSpeedY = (int) (m_heroSpeedY - m_heroSpeedYDecrease);
							m_heroY = m_heroY - m_heroSpeedY;
						}
						if (m_heroeatnpc == HEROEAT_FEATHER)
						{
							m_heroX = m_heroX + m_heroSpeedX;
							m_heroSpeedY = (int) (m_heroSpeedY - m_heroSpeedYDecrease);
							m_heroY = m_heroY - m_heroSpeedY * 2;
						}
						if (m_heroSpeedY <= 0)
						{
							m_heroSpeedY = 0;
							if (Gdx.input.getAccelerometerY() >= -0.5
									&& Gdx.input.getAccelerometerY() <= 0.5)
							{
								m_heroflystate = HEROFLY_DOWN;
							}
							if (Gdx.input.getAccelerometerY() >= -10
									&& Gdx.input.getAccelerometerY() < -0.5)
							{
								m_heroflystate = HEROFLY_DOWNLEFT;
							}
							if (Gdx.input.getAccelerometerY() > 0.5
									&& Gdx.input.getAccelerometerY() <= 10)
							{
								m_heroflystate = HEROFLY_DOWNRIGHT;
							}
						}
						if (m_heroY <= m_centreline)
						{
							m_heroY = m_centreline;
						}
						if (m_heroX - m_hero.getWidth() > Gdx.getPixWidth())
						{
							m_heroX = 0 - m_hero.getWidth() / 2;
						}
						break;
					// BIG climb: there is no deceleration, so the hero rises by m_heroSpeedY (18
					// after collideBalloon) each frame until clamped at m_upline, and stays there
					// until something else, such as the timer in npcTimeLogic, changes the
					// sub-state.
					case 3:
						m_hero.setActionFromIndex(7);
						m_hero.setSequenceIndex(3);
						m_heroY = m_heroY - m_heroSpeedY;
						if (m_heroY <= m_upline)
						{
							m_heroY = m_upline;
						}
						break;
					// Boosted climb at constant speed; it ends when the speed is 0 or the pickup
					// time reaches m_npcmaxtime, and the tilt then picks the descent.
					case 4:
						if (m_hero.getActionIndex() != 6)
						{
							m_hero.setActionFromIndex(6);
						}
						m_heroY = m_heroY - m_heroSpeedY;
						if (m_heroSpeedY <= 0 || s_npctime >= m_npcmaxtime)
						{
							m_heroSpeedY = 0;
							if (Gdx.input.getAccelerometerY() >= -0.5
									&& Gdx.input.getAccelerometerY() <= 0.5)
							{
								m_heroflystate = HEROFLY_DOWN;
							}
							if (Gdx.input.getAccelerometerY() >= -10
									&& Gdx.input.getAccelerometerY() < -0.5)
							{
								m_heroflystate = HEROFLY_DOWNLEFT;
							}
							if (Gdx.input.getAccelerometerY() > 0.5
									&& Gdx.input.getAccelerometerY() <= 10)
							{
								m_heroflystate = HEROFLY_DOWNRIGHT;
							}
						}
						if (m_heroY <= m_upline)
						{
							m_heroY = m_upline;
						}
						break;
					// Descent drifting left. The parachute (6) sinks a fixed 5 per frame and the
					// weight (10) sinks twice the current m_heroSpeedY, which those branches leave
					// unchanged; any other pickup grows the speed by m_heroDownYDecrease up to 15
					// and sinks 80% of it, at most 12 per frame. Each path moves horizontally
					// once.
					case 5:
						if (m_hero.getActionIndex() != 8)
						{
							m_hero.setActionFromIndex(8);
						}
						switch (m_heroeatnpc)
						{
							case 6:
								m_heroY = m_heroY + 5;
								m_heroX = m_heroX - m_heroSpeedX;
								break;
							case 10:
								m_heroY = m_heroY + m_heroSpeedY * 2;
								m_heroX = m_heroX - m_heroSpeedX;
								break;
						}
						if (m_heroeatnpc != HEROEAT_WEUGHT
								&& m_heroeatnpc != HEROEAT_PARACHUTE)
						{
							m_heroSpeedY = (int) (m_heroSpeedY + m_heroDownYDecrease);
							if (m_heroSpeedY >= 15)
							{
								m_heroSpeedY = 15;
							}
							m_heroY = (float) (m_heroY + m_heroSpeedY * 0.8);
							m_heroX = m_heroX - m_heroSpeedX;
						}
						if (m_heroX + m_hero.getWidth() < 0)
						{
							m_heroX = Gdx.getPixWidth() + m_hero.getWidth() / 2;
						}
						break;
					case 6:
						if (m_hero.getActionIndex() != 8)
						{
							m_hero.setActionFromIndex(8);
						}
						switch (m_heroeatnpc)
						{
							case 6:
								m_heroY = m_heroY + 5;
								m_heroX = m_heroX + m_heroSpeedX;
								break;
							case 10:
								m_heroY = m_heroY + m_heroSpeedY * 2;
								m_heroX = m_heroX + m_heroSpeedX;
								break;
						}
						if (m_heroeatnpc != HEROEAT_WEUGHT
								&& m_heroeatnpc != HEROEAT_PARACHUTE)
						{
							m_heroSpeedY = (int) (m_heroSpeedY + m_heroDownYDecrease);
							if (m_heroSpeedY >= 15)
							{
								m_heroSpeedY = 15;
							}
							m_heroY = (float) (m_heroY + m_heroSpeedY * 0.8);
							m_heroX = m_heroX + m_heroSpeedX;
						}
						if (m_heroX - m_hero.getWidth() > Gdx.getPixWidth())
						{
							m_heroX = 0 - m_hero.getWidth() / 2;
						}
						break;
					// Straight descent: the same vertical rules as cases 5 and 6, with no
					// horizontal movement and so no wrap check.
					case 7:
						if (m_hero.getActionIndex() != 8)
						{
							m_hero.setActionFromIndex(8);
						}
						switch (m_heroeatnpc)
						{
							case 6:
								m_heroY = m_heroY + 5;
								break;
							case 10:
								m_heroY = m_heroY + m_heroSpeedY * 2;
								break;
						}
						if (m_heroeatnpc != HEROEAT_WEUGHT
								&& m_heroeatnpc != HEROEAT_PARACHUTE)
						{
							m_heroSpeedY = (int) (m_heroSpeedY + m_heroDownYDecrease);
							if (m_heroSpeedY >= 15)
							{
								m_heroSpeedY = 15;
							}
							m_heroY = (float) (m_heroY + m_heroSpeedY * 0.8);
						}
						break;
					// Boosted climb drifting left: same ending rules as case 4, plus the left
					// wrap.
					case 8:
						if (m_hero.getActionIndex() != 6)
						{
							m_hero.setActionFromIndex(6);
						}
						m_heroX = m_heroX - m_heroSpeedX;
						m_heroY = m_heroY - m_heroSpeedY;
						if (m_heroSpeedY <= 0 || s_npctime >= m_npcmaxtime)
						{
							m_heroSpeedY = 0;
							if (Gdx.input.getAccelerometerY() >= -0.5
									&& Gdx.input.getAccelerometerY() <= 0.5)
							{
								m_heroflystate = HEROFLY_DOWN;
							}
							if (Gdx.input.getAccelerometerY() >= -10
									&& Gdx.input.getAccelerometerY() < -0.5)
							{
								m_heroflystate = HEROFLY_DOWNLEFT;
							}
							if (Gdx.input.getAccelerometerY() > 0.5
									&& Gdx.input.getAccelerometerY() <= 10)
							{
								m_heroflystate = HEROFLY_DOWNRIGHT;
							}
						}
						if (m_heroY <= m_upline)
						{
							m_heroY = m_upline;
						}
						if (m_heroX + m_hero.getWidth() < 0)
						{
							m_heroX = Gdx.getPixWidth() + m_hero.getWidth() / 2;
						}
						break;
					case 9:
						if (m_hero.getActionIndex() != 6)
						{
							m_hero.setActionFromIndex(6);
						}
						m_heroX = m_heroX + m_heroSpeedX;
						m_heroY = m_heroY - m_heroSpeedY;
						if (m_heroSpeedY <= 0 || s_npctime >= m_npcmaxtime)
						{
							m_heroSpeedY = 0;
							if (Gdx.input.getAccelerometerY() >= -0.5
									&& Gdx.input.getAccelerometerY() <= 0.5)
							{
								m_heroflystate = HEROFLY_DOWN;
							}
							if (Gdx.input.getAccelerometerY() >= -10
									&& Gdx.input.getAccelerometerY() < -0.5)
							{
								m_heroflystate = HEROFLY_DOWNLEFT;
							}
							if (Gdx.input.getAccelerometerY() > 0.5
									&& Gdx.input.getAccelerometerY() <= 10)
							{
								m_heroflystate = HEROFLY_DOWNRIGHT;
							}
						}
						if (m_heroY <= m_upline)
						{
							m_heroY = m_upline;
						}
						if (m_heroX - m_hero.getWidth() > Gdx.getPixWidth())
						{
							m_heroX = 0 - m_hero.getWidth() / 2;
						}
						break;
					// BIG climb drifting left: like case 3, plus the left wrap.
					case 10:
						m_hero.setActionFromIndex(7);
						m_hero.setSequenceIndex(3);
						m_heroX = m_heroX - m_heroSpeedX;
						m_heroY = m_heroY - m_heroSpeedY;
						if (m_heroY <= m_upline)
						{
							m_heroY = m_upline;
						}
						if (m_heroX + m_hero.getWidth() < 0)
						{
							m_heroX = Gdx.getPixWidth() + m_hero.getWidth() / 2;
						}
						break;
					case 11:
						m_hero.setActionFromIndex(7);
						m_hero.setSequenceIndex(3);
						m_heroX = m_heroX + m_heroSpeedX;
						m_heroY = m_heroY - m_heroSpeedY;
						if (m_heroY <= m_upline)
						{
							m_heroY = m_upline;
						}
						if (m_heroX - m_hero.getWidth() > Gdx.getPixWidth())
						{
							m_heroX = 0 - m_hero.getWidth() / 2;
						}
						break;
					default:
						break;
				}
				break;
			// Dying drops the hero by 50 per frame with action 9; within this class m_herodiestate
			// is only set at its declaration, so its case 0 is the one taken.
			case 2:
				switch (m_herodiestate)
				{
					case 0:
						if (m_hero.getActionIndex() != 9)
						{
							m_hero.setActionFromIndex(9);
						}
						m_heroY = m_heroY + 50;
						break;

					default:
						break;
				}
				break;
		}

		// The sprite is placed from the static coordinates after every branch, so a change made to
		// m_heroX or m_heroY between frames shows on the next update.
		m_hero.setPosition(m_heroX, m_heroY);
	}

	public void collideGlod()
	{
		// Ignored while the diamond, balloon or either rush is active. Otherwise a launch of 36
		// with decrease 1.2, which the int cast turns into steps of 34, 32, ... 2, 306 in all if
		// the ceiling allows; m_heroeatnpc is left unchanged.
		if (m_heroeatnpc != HEROEAT_DIAMOND && m_heroeatnpc != HEROEAT_BALLOON
				&& m_heroeatnpc != HEROEAT_YELLEWRUSH && m_heroeatnpc != HEROEAT_REDRUSH)
		{
			m_herothreestate = HERO_FLY;
			m_heroflystate = HEROFLY_FLY;
			m_heroSpeedYDecrease = 1.2f;
			m_heroSpeedY = 36;
		}
	}

	public void collideDiamond()
	{
		// The diamond launch is 60 with decrease 0.5, giving steps 59, 58, ... 1, still capped at
		// m_centreline. The effect sprite is hidden even when the launch is refused.
		if (m_heroeatnpc != HEROEAT_BALLOON && m_heroeatnpc != HEROEAT_YELLEWRUSH
				&& m_heroeatnpc != HEROEAT_REDRUSH)
		{
			m_herothreestate = HERO_FLY;
			m_heroflystate = HEROFLY_FLY;
			m_heroSpeedYDecrease = 0.5f;
			m_heroSpeedY = 60;
			m_heroeatnpc = HEROEAT_DIAMOND;
		}
		m_heroEffect.m_heroeffect.setVisible(false);
	}

	public void diamondEffect(SpriteBatch batch)
	{
		if (m_heroeatnpc == HEROEAT_DIAMOND)
		{
			// Keeps the diamond particle 10 above the hero on each drawn frame; other methods move
			// it to -9999 when the diamond is not in use.
			m_diamondParticle.setPos(m_heroX, m_heroY - 10);
		}
	}

	public void collideRedRush()
	{
		// No guard: a rush always takes over, climbing at a constant 60 per frame up to m_upline,
		// and moves the diamond particle away. Both rushes are timed by npcTimeLogic.
		m_herothreestate = HERO_FLY;
		m_heroflystate = HEROFLY_QUICKENFLY;
		m_heroSpeedYDecrease = 0.5f;
		m_heroSpeedY = 60;
		m_heroeatnpc = HEROEAT_REDRUSH;
		m_heroEffect.m_heroeffect.setVisible(false);
		m_diamondParticle.setPos(-9999, -9999);
	}

	public void redRushEffect(SpriteBatch batch)
	{
		if (m_heroeatnpc == HEROEAT_REDRUSH)
		{
			// Both rushes share m_myParticle, which npcTimeLogic moves to -9999 when their time
			// runs out.
			m_myParticle.setPos(m_heroX, m_heroY - 10);
		}
	}

	public void collideYellewRush()
	{
		m_herothreestate = HERO_FLY;
		m_heroflystate = HEROFLY_QUICKENFLY;
		m_heroSpeedYDecrease = 0.5f;
		m_heroSpeedY = 60;
		m_heroeatnpc = HEROEAT_YELLEWRUSH;
		m_heroEffect.m_heroeffect.setVisible(false);
		m_diamondParticle.setPos(-9999, -9999);
	}

	public void yellewRushEffect(SpriteBatch batch)
	{
		if (m_heroeatnpc == HEROEAT_YELLEWRUSH)
		{
			m_myParticle.setPos(m_heroX, m_heroY - 10);
		}
	}

	public void collideJump()
	{
		// Refused during the balloon, either rush or the diamond; otherwise a launch of 30 with
		// decrease 2, identical to collideTouchbreak below.
		if (m_heroeatnpc != HEROEAT_BALLOON
				&& (m_heroeatnpc != HEROEAT_YELLEWRUSH && m_heroeatnpc != HEROEAT_REDRUSH)
				&& m_heroeatnpc != HEROEAT_DIAMOND)
		{
			m_herothreestate = HERO_FLY;
			m_heroflystate = HEROFLY_FLY;
			m_heroSpeedYDecrease = 2;
			m_heroSpeedY = 30;
		}
	}

	public void collideTouchbreak()
	{
		if (m_heroeatnpc != HEROEAT_BALLOON
				&& (m_heroeatnpc != HEROEAT_YELLEWRUSH && m_heroeatnpc != HEROEAT_REDRUSH)
				&& m_heroeatnpc != HEROEAT_DIAMOND)
		{
			m_herothreestate = HERO_FLY;
			m_heroflystate = HEROFLY_FLY;
			m_heroSpeedYDecrease = 2;
			m_heroSpeedY = 30;
		}
	}

	public void collideDown(int downOrFly)
	{
		if (m_heroeatnpc != HEROEAT_BALLOON
				&& (m_heroeatnpc != HEROEAT_YELLEWRUSH && m_heroeatnpc != HEROEAT_REDRUSH)
				&& m_heroeatnpc != HEROEAT_DIAMOND)
		{
			// downOrFly 0 sends the hero straight into the descent with speed 27, which the next
			// falling frame caps at 15 unless the parachute or weight is active; 1 starts a short
			// climb of 12 with decrease 3, steps 9, 6, 3, 0. Other values do nothing.
			switch (downOrFly)
			{
				case 0:
					m_herothreestate = HERO_FLY;
					m_heroflystate = HEROFLY_DOWN;
					m_heroSpeedYDecrease = 3;
					m_heroSpeedY = 27;
					break;
				case 1:
					m_herothreestate = HERO_FLY;
					m_heroflystate = HEROFLY_FLY;
					m_heroSpeedYDecrease = 3;
					m_heroSpeedY = 12;
					break;
			}
		}
	}

	public void collideBalloon()
	{
		// Refused during either rush or while a timed pickup is running (s_npctime not 0). It
		// leaves m_heroSpeedYDecrease alone, which the BIG climb does not use.
		if (m_heroeatnpc != HEROEAT_YELLEWRUSH && m_heroeatnpc != HEROEAT_REDRUSH
				&& s_npctime == 0)
		{
			m_herothreestate = HERO_FLY;
			m_heroflystate = HEROFLY_BIG;
			m_heroSpeedY = 18;
			m_heroeatnpc = HEROEAT_BALLOON;
			m_heroEffect.m_heroeffect.setVisible(false);
			m_diamondParticle.setPos(-9999, -9999);
		}
	}

	public void collideParachute()
	{
		// Refused during the rushes, balloon or beer, or while the timer runs; launches like a 35
		// jump and records the pickup so that later descents sink a fixed 5 per frame.
		if (m_heroeatnpc != HEROEAT_YELLEWRUSH && m_heroeatnpc != HEROEAT_REDRUSH
				&& m_heroeatnpc != HEROEAT_BALLOON && m_heroeatnpc != HEROEAT_BEER
				&& s_npctime == 0)
		{
			m_herothreestate = HERO_FLY;
			m_heroflystate = HEROFLY_FLY;
			m_heroSpeedYDecrease = 2;
			m_heroSpeedY = 35;
			m_heroeatnpc = HEROEAT_PARACHUTE;
			m_diamondParticle.setPos(-9999, -9999);
		}
	}

	public void ParachuteEffect()
	{
		// Shown only while descending with the parachute; otherwise it hides the effect sprite
		// that the beer, feather, weight and magnet effects also use.
		if (m_heroeatnpc == HEROEAT_PARACHUTE
				&& (m_heroflystate == HEROFLY_DOWN
						|| m_heroflystate == HEROFLY_DOWNLEFT || m_heroflystate == HEROFLY_DOWNRIGHT))
		{
			if (m_heroEffect.m_heroeffect.getActionIndex() != 1)
			{
				m_heroEffect.m_heroeffect.setActionFromIndex(1);
			}
			m_heroEffect.setGoldEffectPos(m_heroX, m_heroY);
			m_heroEffect.m_heroeffect.play();
			m_heroEffect.m_heroeffect.setVisible(true);
		} else
			m_heroEffect.m_heroeffect.setVisible(false);
	}

	public void collideBeer()
	{
		// While beer is active GravityMove swaps the tilt directions on the ground and in every
		// flight group.
		if (m_heroeatnpc != HEROEAT_YELLEWRUSH && m_heroeatnpc != HEROEAT_REDRUSH
				&& s_npctime == 0)
		{
			m_herothreestate = HERO_FLY;
			m_heroflystate = HEROFLY_FLY;
			m_heroSpeedYDecrease = 2;
			m_heroSpeedY = 35;
			m_heroeatnpc = HEROEAT_BEER;
			m_diamondParticle.setPos(-9999, -9999);
		}
	}

	public void BeerEffect()
	{
		if (m_heroeatnpc == HEROEAT_BEER)
		{
			if (m_heroEffect.m_heroeffect.getActionIndex() != 5)
			{
				m_heroEffect.m_heroeffect.setActionFromIndex(5);
			}
			m_heroEffect.setGoldEffectPos(m_heroX, m_heroY);
			m_heroEffect.m_heroeffect.play();
			m_heroEffect.m_heroeffect.setVisible(true);
		}
	}

	public void collideFeather()
	{
		// The feather doubles the rise per frame in the plain flight branches of HeroState.
		if (m_heroeatnpc != HEROEAT_YELLEWRUSH && m_heroeatnpc != HEROEAT_REDRUSH
				&& m_heroeatnpc != HEROEAT_BALLOON && m_heroeatnpc != HEROEAT_BEER
				&& s_npctime == 0)
		{
			m_herothreestate = HERO_FLY;
			m_heroflystate = HEROFLY_FLY;
			m_heroSpeedYDecrease = 2;
			m_heroSpeedY = 35;
			m_heroeatnpc = HEROEAT_FEATHER;
			m_diamondParticle.setPos(-9999, -9999);
		}
	}

	public void FeatherEffect()
	{
		if (m_heroeatnpc == HEROEAT_FEATHER)
		{
			if (m_heroEffect.m_heroeffect.getActionIndex() != 7)
			{
				m_heroEffect.m_heroeffect.setActionFromIndex(7);
			}
			m_heroEffect.setGoldEffectPos(m_heroX, m_heroY);
			m_heroEffect.m_heroeffect.play();
			m_heroEffect.m_heroeffect.setVisible(true);
		}
	}

	public void collideWeught()
	{
		// Only records the pickup: unlike the others it does not launch, so the hero keeps its
		// motion until a descent applies the weight rule.
		if (m_heroeatnpc != HEROEAT_YELLEWRUSH && m_heroeatnpc != HEROEAT_REDRUSH
				&& m_heroeatnpc != HEROEAT_BALLOON && m_heroeatnpc != HEROEAT_BEER
				&& s_npctime == 0)
		{
			m_heroeatnpc = HEROEAT_WEUGHT;
			m_diamondParticle.setPos(-9999, -9999);
		}
	}

	public void WeughtEffect()
	{
		if (m_heroeatnpc == HEROEAT_WEUGHT)
		{
			if (m_heroEffect.m_heroeffect.getActionIndex() != 3)
			{
				m_heroEffect.m_heroeffect.setActionFromIndex(3);
			}
			m_heroEffect.setGoldEffectPos(m_heroX, m_heroY);
			m_heroEffect.m_heroeffect.play();
			m_heroEffect.m_heroeffect.setVisible(true);
		}
	}

	public void collideMagnet()
	{
		// Refused during every other timed pickup, the rushes, and while the timer runs; within
		// this class the magnet affects only the effect sprite, the icon and the timer.
		if (m_heroeatnpc != HEROEAT_YELLEWRUSH && m_heroeatnpc != HEROEAT_REDRUSH
				&& m_heroeatnpc != HEROEAT_BALLOON && m_heroeatnpc != HEROEAT_BEER
				&& m_heroeatnpc != HEROEAT_FEATHER && m_heroeatnpc != HEROEAT_WEUGHT
				&& m_heroeatnpc != HEROEAT_PARACHUTE && s_npctime == 0)
		{
			m_herothreestate = HERO_FLY;
			m_heroflystate = HEROFLY_FLY;
			m_heroSpeedYDecrease = 2;
			m_heroSpeedY = 35;
			m_heroeatnpc = HEROEAT_MAGNET;
			m_diamondParticle.setPos(-9999, -9999);
		}
	}

	public void MagnetEffect()
	{
		if (m_heroeatnpc == HEROEAT_MAGNET)
		{
			if (m_heroEffect.m_heroeffect.getActionIndex() != 4)
			{
				m_heroEffect.m_heroeffect.setActionFromIndex(4);
			}
			m_heroEffect.setGoldEffectPos(m_heroX, m_heroY);
			m_heroEffect.m_heroeffect.play();
			m_heroEffect.m_heroeffect.setVisible(true);
		}
	}

	public void drawHeroEffect(SpriteBatch batch, float parentAlpha)
	{
		diamondEffect(batch);
		redRushEffect(batch);
		yellewRushEffect(batch);
		// ParachuteEffect runs before the beer, feather, weight and magnet effects so that its
		// hiding of the shared effect sprite is undone by whichever of them is active.
		ParachuteEffect();
		BeerEffect();
		FeatherEffect();
		WeughtEffect();
		MagnetEffect();
	}

	public void npcTimeAdd()
	{
		float temptime = Gdx.graphics.getDeltaTime();
		if (temptime < 1 && temptime > 0)
			temptime = 1;
		// The frame time is in milliseconds (a frame shorter than 1 ms counts as 1), so with
		// m_npcmaxtime at 5 a timed pickup lasts 5 seconds. A zero delta adds nothing.
		m_gamecurrntsec = temptime / 1000;
		s_npctime = s_npctime + m_gamecurrntsec;
	}

	public static void heroGo()
	{
		if (m_isherogo)
		{
			float temptime = Gdx.graphics.getDeltaTime();
			if (temptime < 1 && temptime > 0)
				temptime = 1;
			// This counts seconds the same way as npcTimeAdd, so the threshold of 8 is reached
			// after 8 seconds. It runs from draw, which does not check the pause flags, so the
			// count keeps rising while the game is paused.
			m_gamecurrntsec1 = temptime / 1000;
			s_npctime1 = s_npctime1 + m_gamecurrntsec1;
			// Unless the balloon or a rush is running, after 8 seconds this gives the same launch
			// as collideDiamond, then resets its counter and clears m_isherogo so it does not
			// repeat.
			if (s_npctime1 >= 8 && m_heroeatnpc != HEROEAT_BALLOON
					&& m_heroeatnpc != HEROEAT_YELLEWRUSH
					&& m_heroeatnpc != HEROEAT_REDRUSH)
			{
				m_herothreestate = HERO_FLY;
				m_heroflystate = HEROFLY_FLY;
				m_heroSpeedYDecrease = 0.5f;
				m_heroSpeedY = 60;
				m_heroeatnpc = HEROEAT_DIAMOND;
				m_gamecurrntsec1 = 0;
				s_npctime1 = 0;
				m_isherogo = false;
			}
		}
	}

	public void npcTimeLogic()
	{
		// The diamond is not timed: it ends as soon as the hero enters any descent, and
		// eatTimeOver starts a fresh climb.
		if (m_heroeatnpc == HEROEAT_DIAMOND
				&& (m_heroflystate == HEROFLY_DOWN
						|| m_heroflystate == HEROFLY_DOWNLEFT || m_heroflystate == HEROFLY_DOWNRIGHT))
		{
			m_gamecurrntsec = 0;
			s_npctime = 0;
			m_heroeatnpc = 0;
			m_diamondParticle.setPos(-9999, -9999);
			eatTimeOver();
		}
		// Each other pickup adds the frame's seconds; on reaching m_npcmaxtime (5) the pickup is
		// cleared, the timer reset to 0 so new pickups are accepted again, and the hero
		// relaunched.
		if (m_heroeatnpc == HEROEAT_BALLOON || m_heroeatnpc == HEROEAT_REDRUSH
				|| m_heroeatnpc == HEROEAT_YELLEWRUSH || m_heroeatnpc == HEROEAT_BEER
				|| m_heroeatnpc == HEROEAT_PARACHUTE || m_heroeatnpc == HEROEAT_WEUGHT
				|| m_heroeatnpc == HEROEAT_FEATHER || m_heroeatnpc == HEROEAT_MAGNET)
		{
			npcTimeAdd();
			if (s_npctime >= m_npcmaxtime)
			{
				m_gamecurrntsec = 0;
				s_npctime = 0;
				m_heroeatnpc = 0;
				eatTimeOver();
				m_heroEffect.m_heroeffect.setVisible(false);
				m_myParticle.setPos(-9999, -9999);
			}
		}
	}

	public void eatTimeOver()
	{
		// Ends a pickup with a plain climb of 30 and decrease 2, 210 of rise before a descent,
		// whatever the hero was doing.
		m_herothreestate = HERO_FLY;
		m_heroflystate = HEROFLY_FLY;
		m_heroSpeedYDecrease = 2;
		m_heroSpeedY = 30;
	}

	public Rect getHeroRect()
	{
		// Returns the collision rectangle at index 0 for the hero sprite's current frame.
		return m_hero.getFrameCollideFromIndex(0);
	}
}
