// Stand-in for Minecraft 1.20.1's AnimationMetadataSection and its serializer; not the real code.
package net.minecraft.client.resources.metadata.animation;

import com.google.gson.JsonObject;

import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

/** The frames play in order, each for defaultFrameTime ticks; -1 sizes are worked out from the image. */
public record AnimationMetadataSection(int frameWidth, int frameHeight, int defaultFrameTime) {
    public static final MetadataSectionSerializer<AnimationMetadataSection> f_119011_ = new MetadataSectionSerializer<>() {
        @Override
        public String m_7991_() {
            return "animation";
        }

        @Override
        public AnimationMetadataSection m_6322_(JsonObject json) {
            // Ignores frames and interpolate; Minecraft also reads a custom frame order.
            return new AnimationMetadataSection(json.has("width") ? json.get("width").getAsInt() : -1,
                    json.has("height") ? json.get("height").getAsInt() : -1, json.has("frametime") ? json.get("frametime").getAsInt() : 1);
        }
    };
    public static final AnimationMetadataSection f_119012_ = new AnimationMetadataSection(-1, -1, 1);

    /** calculateFrameSize */
    public FrameSize m_245821_(int imageWidth, int imageHeight) {
        int side = Math.min(imageWidth, imageHeight);
        return frameWidth == -1 && frameHeight == -1 ? new FrameSize(side, side)
                : new FrameSize(frameWidth == -1 ? imageWidth : frameWidth, frameHeight == -1 ? imageHeight : frameHeight);
    }
}
