/*
 * Plays the frame animations held in a shared SpriteXData as a scene view. The constructor starts
 * playback. After that, update adds each delta to a timer and, once the current entry's delay is
 * reached, steps to the next sequence entry and counts one play each time the sequence comes back
 * to the start entry. When the count runs out, stop() is called and the stop and visibility flags
 * given to play are applied. Width, height, flag bits and collision rects are all read from the
 * frame the current entry points to, so they change as the animation advances. The play, pause and
 * stop methods share the playing and isPause flags.
 */
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.Trans;
import com.badlogic.gdx.math.Matrix3;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rect;
import com.badlogic.gdx.scenes.scene2d.JView;
import com.badlogic.gdx.scenes.scene2d.JViewGroup;

/**
 * SpriteXCanvas 属性的精灵
 */
public class SpriteX extends JView implements Trans
{

    /** 常规模式播放 */
    public static final int SPX_PLAY_NORMAL = 0x01;
    /** 倒放模式播放 */
    public static final int SPX_PLAY_BACK = 0x02;
    /** 停在最后一帧 */
    public static final int SPX_STOP_END = 0x04;
    /** 停在第一帧 */
    public static final int SPX_STOP_START = 0x08;
    /** 播完后不可见 */
    public static final int SPX_END_NO_VISIBLE = 0x10;

    public static final int SPX_FLOAT_UNIT = 1000 * 10;
    private SpriteXData spx; // 帧数据

    private int playParam; // 播放参数

    private int sequenceIndex; // 动画帧

    private int actionIndex; // 动画序列

    /**
     * -1 means endless looping: update only decrements a positive count and only stops at exactly
     * 0. stop() copies initPlayerCount back so the sprite can be played again.
     */
    private int initPlayerCount = -1, playCount = initPlayerCount;// 播放几次

    /**
     * Loop boundary: each time update lands on this entry after a delay has elapsed, one play is
     * counted.
     */
    private int startSequenceIndex;// 开始末尾帧

    private int updateTime; // 每帧执行时间计时

    private boolean isPause, playing;// 暂停标志

    /**
     * Kept as fields so a rotated draw allocates nothing; worldTransform also serves as scratch
     * space while localTransform is being built.
     */
    private final Matrix3 localTransform = new Matrix3(), worldTransform = new Matrix3();
    /**
     * oldBatchTransform keeps the batch's matrix from before a rotated draw so resetTransform can
     * put it back.
     */
    private final Matrix4 batchTransform = new Matrix4(), oldBatchTransform = new Matrix4();

    public SpriteX(SpriteXData spx)
    {
        enabled = false;
        if (spx == null)
            throw new NullPointerException("SpriteXData is null!");
        this.spx = spx;
        // Starts at entry 0 with PLAY_NORMAL and STOP_END; playCount is still -1 here, so the
        // sprite loops until it is stopped.
        play();
    }

    public SpriteXData getSpriteX()
    {
        return this.spx;
    }

    public final int getFlagBits()
    {
        // Frames loaded from the 39 layout never have flagBits assigned, so this returns 0 for
        // them.
        return spx.getSpxFrame(getSequenceFrameIndex()).flagBits;
    }

    /**
     * 动画序列
     * @param actionIndex
     */
    public void setActionFromIndex(int actionIndex)
    {
        if (actionIndex < 0 || actionIndex >= spx.getActionCount())
            throw new IndexOutOfBoundsException("actionIndex:" + actionIndex + "越界！");
        // Resets to entry 0 because the old index may be past the end of the new action's
        // sequence; startSequenceIndex and the timer are left unchanged.
        sequenceIndex = 0;
        this.actionIndex = actionIndex;
    }

    public final int getActionCount()
    {
        return spx.getActionCount();
    }

    public final int getActionIndex()
    {
        return actionIndex;
    }

    public final int getSequenceCount()
    {
        return spx.actions[actionIndex].frameSequences.length;
    }

    /** 得到当前动画帧 */
    public final int getSequenceIndex()
    {
        return sequenceIndex;
    }

    /** getSequenceIndex() 动画帧的精灵序数( 指向 SpriteXData.frames[] 或帧数据帧) */
    public final int getSequenceFrameIndex()
    {
        // Maps a sequence position to a frame number: for frameSequences {3, 3, 5} and
        // sequenceIndex 2 this returns 5.
        return spx.actions[actionIndex].frameSequences[sequenceIndex];
    }

    /** 设置当前动画帧 */
    public final void setSequenceIndex(int sequenceIndex)
    {
        // An index out of range is ignored silently rather than rejected.
        if (sequenceIndex >= 0 && sequenceIndex < spx.actions[actionIndex].frameSequences.length)
            this.sequenceIndex = sequenceIndex;
    }

    /** 播到最后一帧时的回调 */
    protected void lastFrame()
    {
    	
    }

    private final void nextFrame()
    {
        sequenceIndex++;
        // 超过结尾时回到第一帧
        if (sequenceIndex >= getSequenceCount())
        {
            // While this callback runs, sequenceIndex still equals getSequenceCount(); it wraps to
            // 0 only afterwards.
            lastFrame();
            sequenceIndex = 0;
        }
    }

    public final int getSequenceDelay()
    {
        SpriteXData.SpxAction action = spx.actions[actionIndex];
        // NODELAY actions report 0, so every update that reaches this point advances one entry.
        return (action.mode == SpriteXData.SpxAction.SPX_DELAY) ? action.frameDelays[sequenceIndex] : 0;
    }

    /** 设置播放次数 */
    public void setPlayCount(int playCount)
    {
        // Ignored while playing; otherwise sets both the live count and the value stop() restores.
        if (!playing)
        {
            this.playCount = playCount;
            this.initPlayerCount = playCount;
        }
    }

    public void play()
    {
        play(SpriteX.SPX_STOP_END | SpriteX.SPX_PLAY_NORMAL, 0);
    }

    /**
     * If paused, this resumes and returns true, ignoring both arguments. Otherwise it returns
     * false when the count is 0, the start entry is out of range, or playback is already running.
     */
    public boolean play(int param, int startSequenceIndex)
    {
        boolean started = false;
        if (isPause)
        {
            pause();
            started = true;
        }
        else
        {
            if (playCount == 0 || startSequenceIndex < 0 || startSequenceIndex >= getSequenceCount())
                return started;
            if (playing)
                return started;
            setSequenceIndex(startSequenceIndex);
            this.startSequenceIndex = startSequenceIndex;
            this.playParam = param;
            started = playing = true;
        }
        return started;
    }

    public void pause()
    {
        if (playing)
        {
            // Toggles, so a second call resumes; has no effect when not playing.
            isPause = !isPause;
        }
    }

    /** 只停止播放 */
    public void stop()
    {
        playing = isPause = false;
        playCount = initPlayerCount;
    }

    public boolean isPlay()
    {
        return playing;
    }

    public boolean isPause()
    {
        return this.isPause;
    }

    @Override
    public void update(float delta)
    {
        // 如果停止或暂停播放则不调用
        if (!playing || isPause || !visible)
            return;
        super.update(delta);
        updateTime += delta;
        int delayTime = getSequenceDelay();
        // With delays {2, 5}, the first entry is left once the timer reaches 2 and the second once
        // it reaches 5; the timer restarts at 0 each time.
        if (updateTime >= delayTime)
        {
            updateTime = 0;
            // Without PLAY_NORMAL the entry never moves, so it always equals startSequenceIndex
            // and each elapsed delay counts as a full play.
            if ((playParam & SPX_PLAY_NORMAL) != 0)
            {
                nextFrame();
            }
            // With 4 entries, start entry 1 and a count of 2, the visits run 2,3,0,1 (count
            // becomes 1) and then 2,3,0,1 (count becomes 0, stop).
            if (getSequenceIndex() == startSequenceIndex)
            {
                if (playCount > 0)
                    playCount--;
                if (playCount == 0)
                    stop();
            }
        }

        // This block only runs in the same call that stopped playback, because later calls return
        // early on !playing. STOP_START wins over STOP_END.
        if (!isPlay())
        {
            if ((playParam & SPX_STOP_START) != 0)
                setSequenceIndex(startSequenceIndex);
            else if ((playParam & SPX_STOP_END) != 0)
                setSequenceIndex(getSequenceCount() - 1);
            if ((playParam & SPX_END_NO_VISIBLE) != 0)
                setVisible(false);
        }
    }

    @Override
    public float getWidth()
    {
        // Overwrites the inherited width from the current frame's rect on every call.
        width = spx.getSpxFrame(getSequenceFrameIndex()).rect.getWidth();
        return width;
    }

    @Override
    public float getHeight()
    {
        height = spx.getSpxFrame(getSequenceFrameIndex()).rect.getHeight();
        return height;
    }

    public final int getFrameCollideCount()
    {
        return spx.getSpxFrame(getSequenceFrameIndex()).collides.length;
    }

    /** 根据序数取碰撞区 */
    public final Rect getFrameCollideFromIndex(int collideIndex)
    {
        Rect rect = null;
        // Returns null for an index out of range; otherwise returns a new Rect moved by the
        // truncated position, so callers may change it freely.
        if (collideIndex >= 0 && collideIndex < getFrameCollideCount())
        {
            rect = new Rect(spx.getSpxFrame(getSequenceFrameIndex()).collides[collideIndex]);
            rect.translate((int) posX, (int) posY);
        }
        return rect;
    }

    @Override
    protected boolean touchDown(float x, float y, int pointer)
    {
        // Touches are never consumed; isInside also returns null, so this view is never
        // hit-tested.
        return false;
    }

    @Override
    protected void touchDragged(float x, float y, int pointer)
    {
    }

    @Override
    protected void touchUp(float x, float y, int pointer)
    {
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha)
    {
        // Only a nonzero rotation switches the batch matrix; scale or origin alone are drawn
        // without a transform.
        if (rotation != 0)
            applyTransform(batch);
        spx.drawFrame(this, batch, (int) posX, (int) posY, actionIndex, sequenceIndex);
        if (rotation != 0)
            resetTransform(batch);
    }

    private final void applyTransform(SpriteBatch batch)
    {
        Matrix4 newBatchTransform = updateTransform();

        // end() flushes what was queued under the old matrix before the matrix is swapped, and
        // begin() resumes drawing under the new one.
        batch.end();
        oldBatchTransform.set(batch.getTransformMatrix());
        batch.setTransformMatrix(newBatchTransform);
        batch.begin();

    }

    /**
     * Builds T(origin)·R·S·T(-origin) in localTransform first, because worldTransform is used as
     * scratch until then, and only afterwards overwrites worldTransform with the parent product.
     */
    private final Matrix4 updateTransform()
    {
        Matrix3 temp = worldTransform;
        if (originX == 0 && originY == 0)
            localTransform.idt();
        else
            localTransform.setToTranslation(originX, originY);
        if (rotation != 0)
            localTransform.mul(temp.setToRotation(rotation));
        if (scaleX != 1 || scaleY != 1)
            localTransform.mul(temp.setToScaling(scaleX, scaleY));

        if (originX != 0 || originY != 0)
            localTransform.mul(temp.setToTranslation(-originX, -originY));

        // Finds the nearest ancestor with transform enabled; groups without it are skipped and
        // contribute no matrix.
        JViewGroup parentGroup = parent;
        while (parentGroup != null)
        {
            if (parentGroup.transform)
                break;
            parentGroup = parentGroup.parent;
        }
        if (parentGroup != null)
        {
            worldTransform.set(parentGroup.worldTransform);
            worldTransform.mul(localTransform);
        }
        else
        {
            worldTransform.set(localTransform);
        }
        // The 3x3 world matrix is copied into the reused 4x4 matrix that the batch expects.
        batchTransform.set(worldTransform);
        return batchTransform;

    }

    private final void resetTransform(SpriteBatch batch)
    {
        // Reset transform.
        batch.end();
        // Puts back the matrix saved in applyTransform, again between end() and begin() so the
        // flush uses the rotated matrix.
        batch.setTransformMatrix(oldBatchTransform);
        batch.begin();
    }

    @Override
    public JView isInside(float touchX, float touchY)
    {
        return null;
    }

}
