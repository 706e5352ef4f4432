/*
 * Runs one game screen: the constructor builds the hero, map, scene, tile grid, score display and
 * buttons and adds them as children, and each update then runs a collision pass over the tile
 * grid. The pass walks every row and column and checks two cell layers. A cell counts only when it
 * is present, its sprite's first collision frame overlaps the hero's rect, and its iscollide flag
 * is still set. The cell id, the hero's m_heroflystate and its m_heroeatnpc then choose the
 * effect: hide the sprite, clear iscollide, sometimes set iseffect or change the id, call a Hero
 * collide method, raise the static ArrayMap score, and play a sound when CoverButton.m_ismusic is
 * on. Static fields hold flags and the current instance so other classes can reach them.
 */
package poe.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

/**
 * A view group that owns the play-field children and, after each child update, resolves the hero's
 * contacts with grid cells by changing the cell's state and calling a Hero method.
 */
public class ManageMapLayer extends JViewGroup{
	public static boolean m_isPauseGame = false;
	public static boolean m_isButtonPauseGame = false;
	/**
	 * Static handle to the latest constructed layer; each constructor call overwrites it with the
	 * new instance, so it refers to whichever layer was built last.
	 */
	public static ManageMapLayer m_mml = null;
	/**
	 * Class-wide flag; the constructor resets it to false, so each new layer starts with it
	 * cleared whatever a previous game left behind.
	 */
	public static boolean m_isNoxEternalEvent = false;
	/**
	 * Two-layer grid of cells read by collideLogic through getMapInfo1 and getMapInfo2; its
	 * m_arrayMapRow and m_arrayMapCol bound the scan.
	 */
	ArrayMap m_arrayMap = null;
	/**
	 * The hero whose rect is tested against cells and whose collide methods receive every contact;
	 * its fly and eat states steer the dispatch.
	 */
	Hero m_hero = null;
	Map m_map = null;
	MapScene m_mapScene = null;
	GameButton m_gameButton = null;
	ScoreRect m_scorerect = null;
	public ManageMapLayer(){
		// Writes the shared ManageMainGUI.s_intgame value before any child exists.
		ManageMainGUI.s_intgame = 1;
		m_isNoxEternalEvent = false;
		// Publishes this instance statically before the children are created, so m_mml already
		// points here while their constructors run.
		m_mml = this;
		m_hero = new Hero();
		m_map = new Map();
		m_mapScene = new MapScene();
		m_arrayMap = new ArrayMap();
		m_gameButton = new GameButton();
		m_scorerect = new ScoreRect();
		// The children go in as map, scene, grid, hero, score and buttons; reordering these calls
		// changes their order inside the group.
		this.addChild(m_map);
		this.addChild(m_mapScene);
		this.addChild(m_arrayMap);
		this.addChild(m_hero);
		this.addChild(m_scorerect);
		this.addChild(m_gameButton);
		
	}
	
	@Override
	public void update(float deltaTime) {
		// The base update runs first, so the collision pass below sees the hero and cells as they
		// stand after this frame's child updates.
		super.update(deltaTime);
		collideLogic();
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		// Drawing is left entirely to the base group; this layer adds nothing of its own.
		super.draw(batch, parentAlpha);
		
	}
	
	
	
	/**
	 * Scans every grid position once per frame, layer 1 then layer 2, and applies id-specific
	 * effects to overlapping cells. Nothing is returned; all results are side effects on cells,
	 * the hero, the static score and sounds. Apart from the id rewrites for 14 and 16, the checks
	 * for one cell read the same id and iscollide, so more than one check can act on a cell in one
	 * pass when its id and states match.
	 */
	public void collideLogic(){
		// The bounds come from the grid itself; with zero rows or columns the method does nothing.
		for(int i = 0; i < m_arrayMap.m_arrayMapRow; i++)
			for(int j = 0; j < m_arrayMap.m_arrayMapCol; j++){
				// Empty positions are skipped before any rect work is done.
				if(m_arrayMap.getMapInfo1(i, j).ishave){
					// If either the hero rect or the cell's first collision frame is null, the
					// cell is skipped this frame rather than dereferenced.
					if(m_hero.getHeroRect() != null && m_arrayMap.getMapInfo1(i, j).gold.getFrameCollideFromIndex(0) != null){
						// This unbraced if guards the iscollide block below, so a cell is handled
						// only when the rects intersect and it is still collidable.
						if(m_hero.getHeroRect().intersect(m_arrayMap.getMapInfo1(i, j).gold.getFrameCollideFromIndex(0)))
						if(m_arrayMap.getMapInfo1(i, j).iscollide){
							// Ids 5 to 10 are collected: the sprite is hidden and iscollide is
							// cleared, so later frames skip the cell; iseffect is set and the
							// score rises by one. For example, touching three such cells in one
							// frame adds 3 to ArrayMap.m_score.
							if(m_arrayMap.getMapInfo1(i, j).id == 5 || m_arrayMap.getMapInfo1(i, j).id == 6 || m_arrayMap.getMapInfo1(i, j).id == 7 || m_arrayMap.getMapInfo1(i, j).id == 8 || m_arrayMap.getMapInfo1(i, j).id == 9 || m_arrayMap.getMapInfo1(i, j).id == 10){
								m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo1(i, j).iscollide = false;
								m_arrayMap.getMapInfo1(i, j).iseffect = true;
								m_hero.collideGlod();
								ArrayMap.m_score++;
								if(CoverButton.m_ismusic)
									Assets.m_eatgoldmusic.play();
							}
							// Ids 1 to 4 are taken the same way but call collideDiamond and leave
							// the score unchanged.
							if(m_arrayMap.getMapInfo1(i, j).id == 1 || m_arrayMap.getMapInfo1(i, j).id == 2 || m_arrayMap.getMapInfo1(i, j).id == 3 || m_arrayMap.getMapInfo1(i, j).id == 4){							
								m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo1(i, j).iscollide = false;
								m_arrayMap.getMapInfo1(i, j).iseffect = true;
								m_hero.collideDiamond();
								if(CoverButton.m_ismusic)
									Assets.m_eatdiamondmusic.play();
							}
							// Id 19 is hidden and disabled without setting iseffect, then
							// collideRedRush runs.
							if(m_arrayMap.getMapInfo1(i, j).id == 19){
								m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo1(i, j).iscollide = false;
								m_hero.collideRedRush();
								if(CoverButton.m_ismusic)
									Assets.m_eatrushmusic.play();
							}
							// Id 24 mirrors id 19 but calls collideYellewRush; both use the same
							// rush sound.
							if(m_arrayMap.getMapInfo1(i, j).id == 24){
								m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo1(i, j).iscollide = false;
								m_hero.collideYellewRush();
								if(CoverButton.m_ismusic)
									Assets.m_eatrushmusic.play();
							}
							// Ids 11 and 12 act only while the hero is in a down state. iscollide
							// is set to true instead of cleared, so the cell stays active and
							// fires again on any later frame that still overlaps in a down state.
							if(m_arrayMap.getMapInfo1(i, j).id == 11 || m_arrayMap.getMapInfo1(i, j).id == 12){
								if(m_hero.m_heroflystate == Hero.HEROFLY_DOWNLEFT || m_hero.m_heroflystate == Hero.HEROFLY_DOWNRIGHT || m_hero.m_heroflystate == Hero.HEROFLY_DOWN){
									m_arrayMap.getMapInfo1(i, j).iscollide = true;
									m_hero.collideJump();
									if(CoverButton.m_ismusic)
										Assets.m_eatjumpmusic.play();
								}								
							}
							// Id 14 ignores the hero in the three fly states. In a down state with
							// one of the four listed eat values, the cell is removed with iseffect
							// set and no Hero call. Otherwise the hero gets collideTouchbreak, the
							// sprite switches to the grey break action and the id becomes 15.
							if(m_arrayMap.getMapInfo1(i, j).id == 14){
								if(m_hero.m_heroflystate == Hero.HEROFLY_FLY || m_hero.m_heroflystate == Hero.HEROFLY_RIGHT || m_hero.m_heroflystate == Hero.HEROFLY_LEFT){									
								}else{
									if(m_hero.m_heroflystate == Hero.HEROFLY_DOWN || m_hero.m_heroflystate == Hero.HEROFLY_DOWNLEFT || m_hero.m_heroflystate == Hero.HEROFLY_DOWNRIGHT){
										if(m_hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_REDRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_DIAMOND || m_hero.m_heroeatnpc == Hero.HEROEAT_BALLOON){
											m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
											m_arrayMap.getMapInfo1(i, j).iscollide = false;
											m_arrayMap.getMapInfo1(i, j).iseffect = true;
										}else{
											if(CoverButton.m_ismusic)
												Assets.m_eatbreakmusic.play();
											m_hero.collideTouchbreak();
											m_arrayMap.getMapInfo1(i, j).gold.setActionFromIndex(Assets.NPCACTION_GREYTOUCHBREAK);
											// The id is rewritten before the check for 15 and 17
											// further down, so that check runs on this same cell
											// in this pass; whether it removes the cell depends on
											// the fly state after collideTouchbreak.
											m_arrayMap.getMapInfo1(i, j).id = 15;
										}										
									}
								}
							}
							// Id 16 follows the rule for 14 but uses the white break action and
							// becomes id 17.
							if(m_arrayMap.getMapInfo1(i, j).id == 16){
								if(m_hero.m_heroflystate == Hero.HEROFLY_FLY || m_hero.m_heroflystate == m_hero.HEROFLY_RIGHT|| m_hero.m_heroflystate == m_hero.HEROFLY_LEFT){									
								}else{
									if(m_hero.m_heroflystate == m_hero.HEROFLY_DOWN || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNRIGHT){
										if(m_hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_REDRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_DIAMOND || m_hero.m_heroeatnpc == Hero.HEROEAT_BALLOON){
											m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
											m_arrayMap.getMapInfo1(i, j).iscollide = false;
											m_arrayMap.getMapInfo1(i, j).iseffect = true;
										}else{
											if(CoverButton.m_ismusic)
												Assets.m_eatbreakmusic.play();
											m_hero.collideTouchbreak();
											m_arrayMap.getMapInfo1(i, j).gold.setActionFromIndex(Assets.NPCACTION_WRITETOUCHBREAK);
											m_arrayMap.getMapInfo1(i, j).id = 17;
										}									
									}
								}
							}
							// Ids 15 and 17 are removed only when hit in a down state, with
							// another collideTouchbreak call. A plain hit on 14 therefore takes
							// one down contact to become 15 and a down contact while it is 15 to
							// disappear.
							if(m_arrayMap.getMapInfo1(i, j).id == 15 || m_arrayMap.getMapInfo1(i, j).id == 17){
								if(m_hero.m_heroflystate == m_hero.HEROFLY_DOWN || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNRIGHT){
									if(CoverButton.m_ismusic)
										Assets.m_eatbreakmusic.play();
									m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
									m_arrayMap.getMapInfo1(i, j).iscollide = false;
									m_hero.collideTouchbreak();
								}
							}	
							// Ids 13, 18, 23 and 28 are handled by three blocks split by fly-state
							// group. In the normal fly states the cell is always removed, and
							// collideDown(0) plus the down sound follow unless m_heroeatnpc holds
							// one of the four listed values.
							if(m_arrayMap.getMapInfo1(i, j).id == 13 || m_arrayMap.getMapInfo1(i, j).id == 18|| m_arrayMap.getMapInfo1(i, j).id == 23 || m_arrayMap.getMapInfo1(i, j).id == 28){
								if(m_hero.m_heroflystate == Hero.HEROFLY_FLY || m_hero.m_heroflystate == m_hero.HEROFLY_LEFT || m_hero.m_heroflystate == m_hero.HEROFLY_RIGHT){
									if(m_hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_REDRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_DIAMOND || m_hero.m_heroeatnpc == Hero.HEROEAT_BALLOON){
										m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo1(i, j).iscollide = false;
									}else{
										if(CoverButton.m_ismusic)
											Assets.m_eatdownmusic.play();
										m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo1(i, j).iscollide = false;
										m_hero.collideDown(0);
									}									
								}
							}
							// The same ids in the quicken fly states behave like the block above
							// but play the kill sound instead.
							if(m_arrayMap.getMapInfo1(i, j).id == 13 || m_arrayMap.getMapInfo1(i, j).id == 18|| m_arrayMap.getMapInfo1(i, j).id == 23 || m_arrayMap.getMapInfo1(i, j).id == 28){
								if(m_hero.m_heroflystate == m_hero.HEROFLY_QUICKENFLY || m_hero.m_heroflystate == m_hero.HEROFLY_QUICKENFLYLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_QUICKENFLYRIGHT){
									if(m_hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_REDRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_DIAMOND || m_hero.m_heroeatnpc == Hero.HEROEAT_BALLOON){
										m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo1(i, j).iscollide = false;
									}else{
										if(CoverButton.m_ismusic)
											Assets.m_killdownmusic.play();
										m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo1(i, j).iscollide = false;
										m_hero.collideDown(0);
									}									
								}
							}
							// In a down state these ids are removed whatever the eat state, and
							// collideDown gets 1 instead of 0. These blocks don't recheck
							// iscollide, so if collideDown changes the fly state, a later block
							// can also run on the same cell.
							if(m_arrayMap.getMapInfo1(i, j).id == 13 || m_arrayMap.getMapInfo1(i, j).id == 18|| m_arrayMap.getMapInfo1(i, j).id == 23 || m_arrayMap.getMapInfo1(i, j).id == 28){
								if(m_hero.m_heroflystate == m_hero.HEROFLY_DOWN || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNRIGHT){
									if(CoverButton.m_ismusic)
										Assets.m_eatdownmusic.play();
									m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
									m_arrayMap.getMapInfo1(i, j).iscollide = false;
									m_hero.collideDown(1);
								}
							}
							// Ids 20, 25, 21, 27, 26 and 22 are pickups that need no particular
							// fly or eat state. Each one hides and disables the cell and calls its
							// own Hero method, without a sound or iseffect.
							if(m_arrayMap.getMapInfo1(i, j).id == 20 ){
									m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
									m_arrayMap.getMapInfo1(i, j).iscollide = false;
									m_hero.collideBalloon();								
							}
							if(m_arrayMap.getMapInfo1(i, j).id == 25 ){
								m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo1(i, j).iscollide = false;
								m_hero.collideBeer();								
							}
							if(m_arrayMap.getMapInfo1(i, j).id == 21 ){
								m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo1(i, j).iscollide = false;
								m_hero.collideParachute();								
							}
							if(m_arrayMap.getMapInfo1(i, j).id == 27 ){
								m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo1(i, j).iscollide = false;
								m_hero.collideWeught();								
							}
							if(m_arrayMap.getMapInfo1(i, j).id == 26 ){
								m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo1(i, j).iscollide = false;
								m_hero.collideFeather();								
							}
							if(m_arrayMap.getMapInfo1(i, j).id == 22 ){
								m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo1(i, j).iscollide = false;
								m_hero.collideMagnet();								
							}
							// Ids 29 to 33 repeat the three-way fly-state rule used for 13, 18, 23
							// and 28, with the same sounds and collideDown arguments.
							if(m_arrayMap.getMapInfo1(i, j).id == 29 || m_arrayMap.getMapInfo1(i, j).id == 30 || m_arrayMap.getMapInfo1(i, j).id == 31 || m_arrayMap.getMapInfo1(i, j).id == 32 || m_arrayMap.getMapInfo1(i, j).id == 33){
								if(m_hero.m_heroflystate == Hero.HEROFLY_FLY || m_hero.m_heroflystate == m_hero.HEROFLY_LEFT || m_hero.m_heroflystate == m_hero.HEROFLY_RIGHT){
									if(m_hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_REDRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_DIAMOND || m_hero.m_heroeatnpc == Hero.HEROEAT_BALLOON){
										m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo1(i, j).iscollide = false;
									}else{
										if(CoverButton.m_ismusic)
											Assets.m_eatdownmusic.play();
										m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo1(i, j).iscollide = false;
										m_hero.collideDown(0);
									}									
								}
							}
							if(m_arrayMap.getMapInfo1(i, j).id == 29 || m_arrayMap.getMapInfo1(i, j).id == 30 || m_arrayMap.getMapInfo1(i, j).id == 31 || m_arrayMap.getMapInfo1(i, j).id == 32 || m_arrayMap.getMapInfo1(i, j).id == 33){
								if(m_hero.m_heroflystate == m_hero.HEROFLY_QUICKENFLY || m_hero.m_heroflystate == m_hero.HEROFLY_QUICKENFLYLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_QUICKENFLYRIGHT){
									if(m_hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_REDRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_DIAMOND || m_hero.m_heroeatnpc == Hero.HEROEAT_BALLOON){
										m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo1(i, j).iscollide = false;
									}else{
										if(CoverButton.m_ismusic)
											Assets.m_killdownmusic.play();
										m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo1(i, j).iscollide = false;
										m_hero.collideDown(0);
									}									
								}
							}
							// For ids 29 to 33 in a down state, removal and collideDown(1) happen
							// whatever the eat state.
							if(m_arrayMap.getMapInfo1(i, j).id == 29 || m_arrayMap.getMapInfo1(i, j).id == 30 || m_arrayMap.getMapInfo1(i, j).id == 31 || m_arrayMap.getMapInfo1(i, j).id == 32 || m_arrayMap.getMapInfo1(i, j).id == 33){
								if(m_hero.m_heroflystate == m_hero.HEROFLY_DOWN || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNRIGHT){
									if(CoverButton.m_ismusic)
										Assets.m_eatdownmusic.play();
									m_arrayMap.getMapInfo1(i, j).gold.setVisible(false);
									m_arrayMap.getMapInfo1(i, j).iscollide = false;
									m_hero.collideDown(1);
								}
							}
						}
					}
				}
				// second layer of map cells
				if(m_arrayMap.getMapInfo2(i, j).ishave){
					// Layer 2 at the same position goes through the same checks with the same id
					// rules. A position with overlapping cells in both layers can therefore
					// trigger twice in one frame; two gold cells, for example, raise the score by
					// 2.
					if(m_hero.getHeroRect() != null && m_arrayMap.getMapInfo2(i, j).gold.getFrameCollideFromIndex(0) != null){
						if(m_hero.getHeroRect().intersect(m_arrayMap.getMapInfo2(i, j).gold.getFrameCollideFromIndex(0)))
						if(m_arrayMap.getMapInfo2(i, j).iscollide){
							// Gold ids 5 to 10 in this layer also add one to the shared score
							// each.
							if(m_arrayMap.getMapInfo2(i, j).id == 5 || m_arrayMap.getMapInfo2(i, j).id == 6 || m_arrayMap.getMapInfo2(i, j).id == 7 || m_arrayMap.getMapInfo2(i, j).id == 8 || m_arrayMap.getMapInfo2(i, j).id == 9 || m_arrayMap.getMapInfo2(i, j).id == 10){
								m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo2(i, j).iscollide = false;
								m_arrayMap.getMapInfo2(i, j).iseffect = true;
								m_hero.collideGlod();
								ArrayMap.m_score++;
								if(CoverButton.m_ismusic)
									Assets.m_eatgoldmusic.play();
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 1 || m_arrayMap.getMapInfo2(i, j).id == 2 || m_arrayMap.getMapInfo2(i, j).id == 3 || m_arrayMap.getMapInfo2(i, j).id == 4){							
								m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo2(i, j).iscollide = false;
								m_arrayMap.getMapInfo2(i, j).iseffect = true;
								m_hero.collideDiamond();
								if(CoverButton.m_ismusic)
									Assets.m_eatdiamondmusic.play();
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 19){
								m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo2(i, j).iscollide = false;
								m_hero.collideRedRush();
								if(CoverButton.m_ismusic)
									Assets.m_eatrushmusic.play();
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 24){
								m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo2(i, j).iscollide = false;
								m_hero.collideYellewRush();
								if(CoverButton.m_ismusic)
									Assets.m_eatrushmusic.play();
							}
							// As in layer 1, ids 11 and 12 stay collidable, so they can trigger
							// again on later frames.
							if(m_arrayMap.getMapInfo2(i, j).id == 11 || m_arrayMap.getMapInfo2(i, j).id == 12){
								if(m_hero.m_heroflystate == Hero.HEROFLY_DOWNLEFT || m_hero.m_heroflystate == Hero.HEROFLY_DOWNRIGHT || m_hero.m_heroflystate == Hero.HEROFLY_DOWN){
									m_arrayMap.getMapInfo2(i, j).iscollide = true;
									m_hero.collideJump();
									if(CoverButton.m_ismusic)
										Assets.m_eatjumpmusic.play();						
								}
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 14){
								if(m_hero.m_heroflystate == Hero.HEROFLY_FLY || m_hero.m_heroflystate == m_hero.HEROFLY_RIGHT|| m_hero.m_heroflystate == m_hero.HEROFLY_LEFT){									
								}else{
									if(m_hero.m_heroflystate == m_hero.HEROFLY_DOWN || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNRIGHT){
										if(m_hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_REDRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_DIAMOND || m_hero.m_heroeatnpc == Hero.HEROEAT_BALLOON){
											m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
											m_arrayMap.getMapInfo2(i, j).iscollide = false;
											m_arrayMap.getMapInfo2(i, j).iseffect = true;
										}else{
											// In this layer the break sound plays after the id and
											// action change rather than before; the cell ends in
											// the same state either way.
											m_hero.collideTouchbreak();
											m_arrayMap.getMapInfo2(i, j).gold.setActionFromIndex(Assets.NPCACTION_GREYTOUCHBREAK);
											m_arrayMap.getMapInfo2(i, j).id = 15;
											if(CoverButton.m_ismusic)
												Assets.m_eatbreakmusic.play();
										}										
									}
								}
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 16){
								if(m_hero.m_heroflystate == Hero.HEROFLY_FLY || m_hero.m_heroflystate == m_hero.HEROFLY_RIGHT|| m_hero.m_heroflystate == m_hero.HEROFLY_LEFT){									
								}else{
									if(m_hero.m_heroflystate == m_hero.HEROFLY_DOWN || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNRIGHT){
										if(m_hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_REDRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_DIAMOND || m_hero.m_heroeatnpc == Hero.HEROEAT_BALLOON){
											m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
											m_arrayMap.getMapInfo2(i, j).iscollide = false;
											m_arrayMap.getMapInfo2(i, j).iseffect = true;
										}else{
											m_hero.collideTouchbreak();
											m_arrayMap.getMapInfo2(i, j).gold.setActionFromIndex(Assets.NPCACTION_WRITETOUCHBREAK);
											// Becoming 17 here also lets the check just below act
											// on the cell in the same pass.
											m_arrayMap.getMapInfo2(i, j).id = 17;
											if(CoverButton.m_ismusic)
												Assets.m_eatbreakmusic.play();
										}									
									}
								}
							}
							// Broken ids 15 and 17 in this layer disappear on a down contact.
							if(m_arrayMap.getMapInfo2(i, j).id == 15 || m_arrayMap.getMapInfo2(i, j).id == 17){
								if(m_hero.m_heroflystate == m_hero.HEROFLY_DOWN || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNRIGHT){
									m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
									m_arrayMap.getMapInfo2(i, j).iscollide = false;
									m_hero.collideTouchbreak();
									if(CoverButton.m_ismusic)
										Assets.m_eatbreakmusic.play();
								}
							}	
							// Ids 13, 18, 23 and 28 in layer 2 use the same three fly-state blocks
							// as layer 1.
							if(m_arrayMap.getMapInfo2(i, j).id == 13 || m_arrayMap.getMapInfo2(i, j).id == 18|| m_arrayMap.getMapInfo2(i, j).id == 23 || m_arrayMap.getMapInfo2(i, j).id == 28){
								if(m_hero.m_heroflystate == Hero.HEROFLY_FLY || m_hero.m_heroflystate == m_hero.HEROFLY_LEFT || m_hero.m_heroflystate == m_hero.HEROFLY_RIGHT){
									if(m_hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_REDRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_DIAMOND || m_hero.m_heroeatnpc == Hero.HEROEAT_BALLOON){
										m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo2(i, j).iscollide = false;
									}else{
										if(CoverButton.m_ismusic)
											Assets.m_eatdownmusic.play();
										m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo2(i, j).iscollide = false;
										m_hero.collideDown(0);
									}									
								}
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 13 || m_arrayMap.getMapInfo2(i, j).id == 18|| m_arrayMap.getMapInfo2(i, j).id == 23 || m_arrayMap.getMapInfo2(i, j).id == 28){
								if(m_hero.m_heroflystate == m_hero.HEROFLY_QUICKENFLY || m_hero.m_heroflystate == m_hero.HEROFLY_QUICKENFLYLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_QUICKENFLYRIGHT){
									if(m_hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_REDRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_DIAMOND || m_hero.m_heroeatnpc == Hero.HEROEAT_BALLOON){
										m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo2(i, j).iscollide = false;
									}else{
										if(CoverButton.m_ismusic)
											Assets.m_killdownmusic.play();
										m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo2(i, j).iscollide = false;
										m_hero.collideDown(0);
									}									
								}
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 13 || m_arrayMap.getMapInfo2(i, j).id == 18|| m_arrayMap.getMapInfo2(i, j).id == 23 || m_arrayMap.getMapInfo2(i, j).id == 28){
								if(m_hero.m_heroflystate == m_hero.HEROFLY_DOWN || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNRIGHT){
									if(CoverButton.m_ismusic)
										Assets.m_eatdownmusic.play();
									m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
									m_arrayMap.getMapInfo2(i, j).iscollide = false;
									m_hero.collideDown(1);
								}
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 20 ){
								
									m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
									m_arrayMap.getMapInfo2(i, j).iscollide = false;
									m_hero.collideBalloon();
								
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 25 ){
								
								m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo2(i, j).iscollide = false;
								m_hero.collideBeer();
							
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 21 ){
								
								m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo2(i, j).iscollide = false;
								m_hero.collideParachute();
							
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 27 ){
								
								m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo2(i, j).iscollide = false;
								m_hero.collideWeught();
							
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 26 ){
								
								m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo2(i, j).iscollide = false;
								m_hero.collideFeather();
							
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 22 ){
								
								m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
								m_arrayMap.getMapInfo2(i, j).iscollide = false;
								m_hero.collideMagnet();
							
							}
							// Ids 29 to 33 in layer 2 follow the same fly-state rules as in layer
							// 1.
							if(m_arrayMap.getMapInfo2(i, j).id == 29 || m_arrayMap.getMapInfo2(i, j).id == 30 || m_arrayMap.getMapInfo2(i, j).id == 31 || m_arrayMap.getMapInfo2(i, j).id == 32 || m_arrayMap.getMapInfo2(i, j).id == 33){
								if(m_hero.m_heroflystate == Hero.HEROFLY_FLY || m_hero.m_heroflystate == m_hero.HEROFLY_LEFT || m_hero.m_heroflystate == m_hero.HEROFLY_RIGHT){
									if(m_hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_REDRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_DIAMOND || m_hero.m_heroeatnpc == Hero.HEROEAT_BALLOON){
										m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo2(i, j).iscollide = false;
									}else{
										if(CoverButton.m_ismusic)
											Assets.m_eatdownmusic.play();
										m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo2(i, j).iscollide = false;
										m_hero.collideDown(0);
									}									
								}
							}
							if(m_arrayMap.getMapInfo2(i, j).id == 29 || m_arrayMap.getMapInfo2(i, j).id == 30 || m_arrayMap.getMapInfo2(i, j).id == 31 || m_arrayMap.getMapInfo2(i, j).id == 32 || m_arrayMap.getMapInfo2(i, j).id == 33){
								if(m_hero.m_heroflystate == m_hero.HEROFLY_QUICKENFLY || m_hero.m_heroflystate == m_hero.HEROFLY_QUICKENFLYLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_QUICKENFLYRIGHT){
									if(m_hero.m_heroeatnpc == Hero.HEROEAT_YELLEWRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_REDRUSH || m_hero.m_heroeatnpc == Hero.HEROEAT_DIAMOND || m_hero.m_heroeatnpc == Hero.HEROEAT_BALLOON){
										m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo2(i, j).iscollide = false;
									}else{
										if(CoverButton.m_ismusic)
											Assets.m_killdownmusic.play();
										m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
										m_arrayMap.getMapInfo2(i, j).iscollide = false;
										m_hero.collideDown(0);
									}									
								}
							}
							// The down-state case removes these cells and calls collideDown(1)
							// whatever the eat state, as in layer 1.
							if(m_arrayMap.getMapInfo2(i, j).id == 29 || m_arrayMap.getMapInfo2(i, j).id == 30 || m_arrayMap.getMapInfo2(i, j).id == 31 || m_arrayMap.getMapInfo2(i, j).id == 32 || m_arrayMap.getMapInfo2(i, j).id == 33){
								if(m_hero.m_heroflystate == m_hero.HEROFLY_DOWN || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNLEFT || m_hero.m_heroflystate == m_hero.HEROFLY_DOWNRIGHT){
									if(CoverButton.m_ismusic)
										Assets.m_eatdownmusic.play();
									m_arrayMap.getMapInfo2(i, j).gold.setVisible(false);
									m_arrayMap.getMapInfo2(i, j).iscollide = false;
									m_hero.collideDown(1);
								}
							}
						}
					}
					
				}
			}
		
	}
	public void SaveGame(){
		
	}
	
	public void ReadGame(){
		
	}

}
