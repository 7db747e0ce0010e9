// Stand-in for Minecraft 1.20.1's SpriteContents; not the real code.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.resources.metadata.animation.AnimationMetadataSection;
import net.minecraft.client.resources.metadata.animation.FrameSize;
import net.minecraft.resources.ResourceLocation;

public class SpriteContents implements AutoCloseable {
    private final ResourceLocation name;
    private final int width;
    private final int height;
    private final NativeImage originalImage;
    public NativeImage[] f_243731_;
    private final int frames;
    private final int frameTime;

    public SpriteContents(ResourceLocation name, FrameSize size, NativeImage image, AnimationMetadataSection metadata) {
        this.name = name;
        this.width = size.f_244129_();
        this.height = size.f_244503_();
        this.originalImage = image;
        this.f_243731_ = new NativeImage[] {image};
        this.frames = image.m_84982_() / width * (image.m_85084_() / height);
        this.frameTime = metadata.defaultFrameTime();
    }

    public ResourceLocation m_246162_() {
        return name;
    }

    public int m_246492_() {
        return width;
    }

    public int m_245330_() {
        return height;
    }

    public NativeImage getOriginalImage() {
        return originalImage;
    }

    /** increaseMipLevel */
    public void m_246368_(int mipLevel) {
        f_243731_ = new NativeImage[mipLevel + 1];
        f_243731_[0] = originalImage;
        for (int level = 1; level <= mipLevel; level++) {
            NativeImage above = f_243731_[level - 1];
            NativeImage image = new NativeImage(Math.max(1, above.m_84982_() / 2), Math.max(1, above.m_85084_() / 2), false);
            for (int y = 0; y < image.m_85084_(); y++) {
                // Each mip pixel copies the top-left source pixel, while Minecraft's
                // MipmapGenerator blends four.
                for (int x = 0; x < image.m_84982_(); x++) image.m_84988_(x, y, above.m_84985_(x * 2, y * 2));
            }
            f_243731_[level] = image;
        }
    }

    void upload(NativeImage target, int x, int y, int frame) {
        int fromX = frame % (originalImage.m_84982_() / width) * width;
        int fromY = frame / (originalImage.m_84982_() / width) * height;
        for (int i = 0; i < width * height; i++) {
            target.m_84988_(x + i % width, y + i / width, originalImage.m_84985_(fromX + i % width, fromY + i / width));
        }
    }

    TextureAtlasSprite.Ticker createTicker(NativeImage target, int x, int y) {
        if (frames <= 1) return null;
        int[] ticks = {0};
        return () -> {
            // Frames play in sheet order and each lasts the same frame time; Minecraft also
            // honours per-frame times, frame order and interpolation from the metadata.
            if (++ticks[0] % frameTime == 0) upload(target, x, y, ticks[0] / frameTime % frames);
        };
    }

    @Override
    public void close() {
        for (NativeImage image : f_243731_) image.close();
    }
}
