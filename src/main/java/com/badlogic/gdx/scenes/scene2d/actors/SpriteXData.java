/*
 * Loads sprite animation data from a byte stream in one of two layouts, selected by the leading
 * int, and draws single frames. Tile sets cut TextureRegions out of the images passed by the
 * caller. Frames are lists of tile patches with a bounding rect and collision rects, and actions
 * are sequences of frame numbers with optional per-entry delays. Each loader fills local arrays
 * and assigns them to the instance only after every reader has returned, so a failed read never
 * leaves a half-filled object. SpriteX instances share one data object and pass their own action
 * and entry to drawFrame; no playback state is kept here.
 */
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ArrayByteInput;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;

public final class SpriteXData
{
    /**
     * The stream's first int is compared with these two values to choose the loader; any other
     * value is rejected.
     */
    private static final int SPX_HEADER2011 = 1397774387;
    private static final int SPX_HEADER39 = 1397772888;

    /**
     * The 39 layout requires exactly SPX_VERSION. The 2011 layout accepts MIN through MAX, and MAX
     * additionally carries an image size table.
     */
    private static final int SPX_VERSION = 34;
    private static final int SPX_MIN_VERSION = 11;
    private static final int SPX_MAX_VERSION = 12;
    private SpxFrame[] frames; // 帧
    /**
     * Package-private so SpriteX can index action sequences directly.
     */
    SpxAction[] actions; // 动画序列
    private SpxTileSet[] tileSets;
    private ImageTiled[] images;

    /**
     * Binds an image id to a region. The 2011 layout finds images by this id, while the 39 layout
     * uses only images[0]. The constructors without an id use 1000.
     */
    public static final class ImageTiled
    {
        private int id = 1000;
        private TextureRegion region;

        public ImageTiled(int id, Texture texture)
        {
            this.id = id;
            region = new TextureRegion(texture);
        }

        public ImageTiled(int id, TextureRegion region)
        {
            this.id = id;
            this.region = region;
        }

        public ImageTiled(Texture texture)
        {
            this(1000, texture);
        }

        public ImageTiled(TextureRegion region)
        {
            this(1000, region);
        }
    }

    /**
     * tiles is indexed by a patch's tileIndex; for INDEX-mode sets it stays null.
     */
    static final class SpxTileSet
    {

        static final int SPX_TILE_INDEX = 0x0001;
        static final int SPX_TILE_CLIP = 0x0002;
        TextureRegion[] tiles;
    }

    /**
     * x and y are offsets from the sprite position, and transform is passed unchanged to
     * drawRegion.
     */
    static final class SpxTilePatch
    {

        short tileSetIndex;
        short tileIndex;
        short x;
        short y;
        byte transform;

        private final void drawPatch(SpriteXData spx, SpriteX sprite, SpriteBatch context, int x, int y)
        {
            // In the 39 layout tileSetIndex is never read and keeps its default of 0, which
            // selects the only tile set that loader builds.
            final SpxTileSet tileSet = spx.tileSets[tileSetIndex];
            final TextureRegion tile = tileSet.tiles[tileIndex];

            context.drawRegion(tile, transform, this.x + x, this.y + y);
        }
    }

    /**
     * flagBits is filled only by the 2011 reader, and referencePoint only by the 39 reader.
     */
    static final class SpxFrame
    {

        static final int SPX_PATCH_TILE = 0x0001;
        int flagBits;
        Rect rect;
        SpxTilePatch[] patchs;
        Rect[] collides;
        Vector2[] referencePoint;
    }

    /**
     * frameDelays exists only in SPX_DELAY mode; SpriteX checks mode before reading it.
     */
    static final class SpxAction
    {

        static final int SPX_DELAY = 1;
        static final int SPX_NODELAY = 2;
        int mode;
        short[] frameSequences;
        int[] frameDelays;

    }

    private SpriteXData()
    {

    }

    /**
     * An IOException is printed and turned into null. An unknown header, a bad version or a
     * missing image id throws instead, because those are unchecked exceptions and pass through the
     * catch.
     */
    public static final SpriteXData loadSpriteX(ArrayByteInput is, ImageTiled... images)
    {
        if (is == null)
            throw new NullPointerException("InputStream is null!");
        SpriteXData spx = null;
        try
        {
            final int header = is.readInt();
            switch (header)
            {
            case SPX_HEADER2011:
                spx = loadSpriteX2011(is, images);
                break;
            case SPX_HEADER39:
                spx = loadSpriteX39(is, images);
                break;
            default:
                throw new NullPointerException("文件头不正确!");
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            spx = null;
        }

        return spx;
    }

    public static final SpriteXData loadSpriteX(String fileName, ImageTiled... images)
    {
        if (fileName == null)
            return null;
        // Reads the whole internal file into a byte-array input, hands it to the stream loader,
        // then closes it.
        final ArrayByteInput is = Gdx.files.internal(fileName).readArrayByte();
        SpriteXData spx = loadSpriteX(is, images);
        is.close();

        return spx;
    }

    public final TextureRegion getImageFromID(int imageID)
    {
        // Linear search that returns the first match, so duplicate ids resolve to the earliest
        // image; returns null if none match.
        for (int i = 0; i < images.length; i++)
        {
            if (images[i].id == imageID)
                return images[i].region;
        }

        return null;
    }

    public int getActionCount()
    {
        return actions.length;
    }

    final SpxFrame getSpxFrame(int index)
    {
        // Rejects frame numbers outside the loaded frames with an IndexOutOfBoundsException.
        if (index < 0 || index >= frames.length)
            throw new IndexOutOfBoundsException("index:" + index + "越界！");
        return frames[index];
    }

    void drawFrame(SpriteX sprite, SpriteBatch context, int x, int y, int actionIndex,
            int sequenceIndex)
    {
        // Resolves action, then sequence entry, then frame, and draws the patches in array order;
        // actionIndex and sequenceIndex are not bounds-checked here.
        final SpxAction action = actions[actionIndex];
        final int frameIndex = action.frameSequences[sequenceIndex];
        final SpxFrame frame = frames[frameIndex];
        final SpxTilePatch[] patchs = frame.patchs;
        for (int i = 0; i < patchs.length; i++)
        {
            if (patchs[i] == null)
                continue;
            patchs[i].drawPatch(this, sprite, context, x, y);
        }
    }

    /** 读取 SPX_HEADER39 文件头的数据 */
    private static final SpriteXData loadSpriteX39(ArrayByteInput is, ImageTiled... images)
            throws IOException
    {
        // One version byte must equal SPX_VERSION; the byte after it is read and skipped.
        int version = is.readUByte();
        if (version != SPX_VERSION)
            throw new NullPointerException("版本不正确!");
        is.readByte();
        // Read Texture
        SpriteXData spx = new SpriteXData();
        spx.images = images;
        // Every tile is cut from images[0], so this layout supports exactly one source image.
        int tileCount = is.readInt();
        SpxTileSet tileSet = new SpxTileSet();
        tileSet.tiles = new TextureRegion[tileCount];
        for (int i = 0; i < tileCount; i++)
        {
            // readRect39 stores width and height, turning them into edges: 10, 20, 32, 16 becomes
            // left 10, top 20, right 42, bottom 36.
            final Rect rect = readRect39(is);
            tileSet.tiles[i] = new TextureRegion(images[0].region, rect.left, rect.top,
                    rect.getWidth(), rect.getHeight());
        }
        SpxTileSet[] tileSets = new SpxTileSet[] { tileSet };
        // Read Frames
        int frameCount = is.readInt();
        SpxFrame[] frames = new SpxFrame[frameCount];
        // The reader returns true or throws, so the null branch is reached only if that contract
        // changes.
        if (!readFrames39(is, frames))
            spx = null;
        else
        {
            // Read Actions
            int actionCount = is.readInt();
            SpxAction[] actions = new SpxAction[actionCount];
            if (!readActions39(is, actions))
                spx = null;
            else
            {
                spx.tileSets = tileSets;
                spx.frames = frames;
                spx.actions = actions;
            }
        }
        return spx;
    }

    private static final boolean readFrames39(ArrayByteInput is, SpxFrame[] frames)
            throws IOException
    {
        for (int i = 0; i < frames.length; i++)
        {
            SpxFrame frame = new SpxFrame();
            int patchCount = is.readInt();
            int collisionCount = is.readInt();
            int referencePointCount = is.readInt();
            Rect rect = new Rect();
            // Unlike readRect39, the frame rect is stored as absolute edges in the order top,
            // bottom, left, right.
            rect.top = is.readShort();
            rect.bottom = is.readShort();
            rect.left = is.readShort();
            rect.right = is.readShort();
            frame.rect = rect;
            SpxTilePatch[] patchs = new SpxTilePatch[patchCount];
            for (int j = 0; j < patchCount; j++)
            {
                SpxTilePatch tilePatch = new SpxTilePatch();
                tilePatch.tileIndex = is.readShort();
                tilePatch.x = is.readShort();
                tilePatch.y = is.readShort();
                // Each transform takes two bytes in the stream but is narrowed to a byte.
                tilePatch.transform = (byte) is.readShort();
                patchs[j] = tilePatch;
            }
            Rect[] collisions = new Rect[collisionCount];
            for (int j = 0; j < collisionCount; j++)
            {
                collisions[j] = readRect39(is);
            }
            Vector2[] referencePoint = new Vector2[referencePointCount];
            for (int j = 0; j < referencePointCount; j++)
            {
                // Java evaluates arguments left to right, so the first short becomes x and the
                // second y.
                referencePoint[j] = new Vector2(is.readShort(), is.readShort());
            }
            frame.patchs = patchs;
            frame.collides = collisions;
            frame.referencePoint = referencePoint;
            frames[i] = frame;
        }
        return true;
    }

    private static final boolean readActions39(ArrayByteInput is, SpxAction[] actions)
            throws IOException
    {
        for (int i = 0; i < actions.length; i++)
        {
            SpxAction action = new SpxAction();
            int frameSequenceCount = is.readInt();
            // A mode byte of 1 means delayed; any other value is treated as no delay. The int that
            // follows is skipped.
            action.mode = (is.readByte() == 1) ? SpxAction.SPX_DELAY : SpxAction.SPX_NODELAY;
            is.readInt();
            switch (action.mode & 0xff)
            {
            case SpxAction.SPX_DELAY:
                short[] frameSequences = new short[frameSequenceCount];
                int[] frameDelays = new int[frameSequenceCount];
                for (int j = 0; j < frameSequenceCount; j++)
                {
                    frameSequences[j] = is.readShort();
                    // Delayed entries interleave a frame short and a delay short; the 2011 layout
                    // stores two separate arrays with int delays instead.
                    frameDelays[j] = is.readShort();
                }
                action.frameSequences = frameSequences;
                action.frameDelays = frameDelays;
                break;
            case SpxAction.SPX_NODELAY:
                short[] frameSequences2 = new short[frameSequenceCount];
                is.readShortArray(frameSequences2, 0, frameSequenceCount);
                action.frameSequences = frameSequences2;
                break;
            }
            actions[i] = action;
        }
        return true;
    }

    private static final Rect readRect39(ArrayByteInput is) throws IOException
    {
        Rect rect = new Rect();
        rect.left = is.readShort();
        rect.top = is.readShort();
        rect.right = is.readShort() + rect.left;
        rect.bottom = is.readShort() + rect.top;
        return rect;
    }

    /** 读取 SPX_HEADER2011 文件头的数据 */
    private static final SpriteXData loadSpriteX2011(ArrayByteInput is, ImageTiled... images)
            throws IOException
    {
        // A version byte outside MIN..MAX throws.
        int version = is.readUByte();
        if (version < SPX_MIN_VERSION || version > SPX_MAX_VERSION)
            throw new NullPointerException("版本不正确!");
        SpriteXData spx = new SpriteXData();
        spx.images = images;

        // The image ID table, the size table and the action ID table are read only to advance the
        // stream; their contents are discarded.
        int imageIDTableCount = is.readUShort();
        short[] imageIDTable = new short[imageIDTableCount];
        is.readShortArray(imageIDTable, 0, imageIDTableCount);
        if (version == SPX_MAX_VERSION)
        {
            short[] imageSizeTable = new short[imageIDTableCount * 2];
            is.readShortArray(imageSizeTable, 0, imageSizeTable.length);

        }
        int actionIDTableCount = is.readUShort();
        short[] actionIDTable = new short[actionIDTableCount];
        is.readShortArray(actionIDTable, 0, actionIDTableCount);
        int tileSetCount = is.readUShort();
        SpxTileSet[] tileSets = new SpxTileSet[tileSetCount];
        // spx is passed because tile-set reading looks images up through spx.images, which is
        // assigned above.
        if (!readTileSets2011(is, tileSets, spx))
            spx = null;
        else
        {
            // Read Frames
            int frameCount = is.readUShort();
            SpxFrame[] frames = new SpxFrame[frameCount];
            if (!readFrames2011(is, frames))
                spx = null;
            else
            {
                // Read Actions
                int actionCount = is.readUShort();
                SpxAction[] actions = new SpxAction[actionCount];
                if (!readActions2011(is, actions))
                    spx = null;
                else
                {
                    spx.tileSets = tileSets;
                    spx.frames = frames;
                    spx.actions = actions;
                }
            }
        }
        return spx;
    }

    private static final boolean readTileSets2011(ArrayByteInput is, SpxTileSet[] tileSets,
            SpriteXData spx) throws IOException
    {
        for (int i = 0; i < tileSets.length; i++)
        {
            SpxTileSet tileSet = new SpxTileSet();
            int mode = is.readUByte();
            int imageID = is.readUShort();
            final TextureRegion imageRegion = spx.getImageFromID(imageID);
            // Throws an unchecked exception, so loadSpriteX does not catch it and it reaches the
            // caller.
            if(imageRegion == null)
                throw new GdxRuntimeException("not search imageID:"+imageID);
            if (mode == SpxTileSet.SPX_TILE_INDEX)
            {
                // Four unsigned shorts are skipped and no tiles are built for an INDEX-mode set.
                is.readUShort();
                is.readUShort();
                is.readUShort();
                is.readUShort();             
            }
            else if (mode == SpxTileSet.SPX_TILE_CLIP)
            {
                int tileCount = is.readUShort();
                TextureRegion[] tiles = new TextureRegion[tileCount];                
                for (int j = 0; j < tileCount; j++)
                {
                    Rect rect = readRect2011(is);
                    // Tiles are cut relative to the looked-up image region, using the absolute
                    // edges from readRect2011.
                    tiles[j] = new TextureRegion(imageRegion, rect.left, rect.top, rect.getWidth(), rect.getHeight());
                }
                tileSet.tiles = tiles;
            }
            else
            {
                throw new IOException("Invalid tileset mode");
            }
            tileSets[i] = tileSet;
        }
        return true;
    }

    private static final boolean readFrames2011(ArrayByteInput is, SpxFrame[] frames)
            throws IOException
    {
        for (int i = 0; i < frames.length; i++)
        {
            SpxFrame frame = new SpxFrame();
            frame.flagBits = is.readInt();
            frame.rect = readRect2011(is);
            int patchCount = is.readUShort();
            SpxTilePatch[] patchs = new SpxTilePatch[patchCount];
            // j advances only when a tile patch is stored, and any other patch type throws, so
            // every slot is filled before the loop ends.
            for (int j = 0; j < patchCount;)
            {
                final int patchType = is.readUByte();
                switch (patchType)
                {
                case SpxFrame.SPX_PATCH_TILE:
                    SpxTilePatch tilePatch = new SpxTilePatch();
                    tilePatch.tileSetIndex = is.readShort();
                    tilePatch.tileIndex = is.readShort();
                    // In this layout the transform byte comes before x and y, unlike the 39
                    // layout.
                    tilePatch.transform = is.readByte();
                    tilePatch.x = is.readShort();
                    tilePatch.y = is.readShort();
                    patchs[j++] = tilePatch;
                    continue;
                default:
                    throw new IOException("Invalid patch type");
                }
            }
            int collisionCount = is.readUShort();
            Rect[] collisions = new Rect[collisionCount];
            for (int j = 0; j < collisionCount; j++)
            {
                collisions[j] = readRect2011(is);
            }
            frame.patchs = patchs;
            frame.collides = collisions;
            frames[i] = frame;
        }
        return true;
    }

    private static final boolean readActions2011(ArrayByteInput is, SpxAction[] actions)
            throws IOException
    {
        for (int i = 0; i < actions.length; i++)
        {
            SpxAction action = new SpxAction();
            action.mode = is.readByte();
            // Each action's rect is read and discarded.
            readRect2011(is);
            // Masking makes negative mode bytes 128–255, so only 1 and 2 are accepted and
            // everything else throws.
            switch (action.mode & 0xff)
            {
            case SpxAction.SPX_DELAY:                
                int frameSequenceCount = is.readUShort();
                short[] frameSequences = new short[frameSequenceCount];
                int[] frameDelays = new int[frameSequenceCount];
                is.readShortArray(frameSequences, 0, frameSequences.length);
                // Delays follow as a separate int array after all frame numbers.
                is.readIntArray(frameDelays, 0, frameDelays.length);
                action.frameSequences = frameSequences;
                action.frameDelays = frameDelays;
                break;
            case SpxAction.SPX_NODELAY:                
                int frameSequenceCount2 = is.readUShort();
                short[] frameSequences2 = new short[frameSequenceCount2];
                is.readShortArray(frameSequences2, 0, frameSequences2.length);
                action.frameSequences = frameSequences2;
                break;
            default:
                throw new IOException("Invalid action delay mode");
            }
            actions[i] = action;
        }
        return true;
    }

    /**
     * Reads absolute edges in the order left, top, right, bottom, with no size-to-edge conversion
     * as in readRect39.
     */
    private static final Rect readRect2011(ArrayByteInput is) throws IOException
    {
        Rect rect = new Rect();
        rect.left = is.readShort();
        rect.top = is.readShort();
        rect.right = is.readShort();
        rect.bottom = is.readShort();
        return rect;
    }

}
