// Stand-in for Minecraft 1.20.1's TextureAtlasSprite; not the real code.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation atlasLocation;
    private final SpriteContents contents;
    private final int x;
    private final int y;
    private final int atlasWidth;
    private final int atlasHeight;

    protected TextureAtlasSprite(ResourceLocation atlasLocation, SpriteContents contents, int atlasWidth, int atlasHeight, int x, int y) {
        this.atlasLocation = atlasLocation;
        this.contents = contents;
        this.x = x;
        this.y = y;
        this.atlasWidth = atlasWidth;
        this.atlasHeight = atlasHeight;
    }

    public interface Ticker extends AutoCloseable {
        /** tickAndUpload */
        void m_245385_();

        @Override
        default void close() {
        }
    }

    public int m_174743_() {
        return x;
    }

    public int m_174744_() {
        return y;
    }

    /** getU0 */
    public float m_118409_() {
        return m_118367_(0);
    }

    /** getU1 */
    public float m_118410_() {
        return m_118367_(16);
    }

    /** getV0 */
    public float m_118411_() {
        return m_118393_(0);
    }

    /** getV1 */
    public float m_118412_() {
        return m_118393_(16);
    }

    /** getU (u in 0..16) */
    public float m_118367_(double u) {
        return (float) ((x + contents.m_246492_() * u / 16) / atlasWidth);
    }

    /** getV */
    public float m_118393_(double v) {
        return (float) ((y + contents.m_245330_() * v / 16) / atlasHeight);
    }

    public SpriteContents m_245424_() {
        return contents;
    }

    public ResourceLocation m_247685_() {
        return atlasLocation;
    }

    /** uploadFirstFrame */
    public void m_118416_() {
        // Writes only mip level zero into the in-memory atlas pixels, while Minecraft uploads
        // every mip level to the bound GL texture.
        contents.upload(TextureAtlas.pixelsOf(atlasLocation), x, y, 0);
    }

    /** createTicker */
    public Ticker m_247406_() {
        return contents.createTicker(TextureAtlas.pixelsOf(atlasLocation), x, y);
    }
}
