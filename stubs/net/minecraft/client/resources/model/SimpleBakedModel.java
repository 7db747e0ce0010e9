// Stand-in for Minecraft 1.20.1's SimpleBakedModel and BuiltInModel; not the real code.
package net.minecraft.client.resources.model;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class SimpleBakedModel implements BakedModel {
    /** Corners of each face (x, y, z each 0 or 1), by Direction ordinal. */
    private static final int[][][] FACES = {
            {{0, 0, 1}, {0, 0, 0}, {1, 0, 0}, {1, 0, 1}},
            {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}},
            {{1, 1, 0}, {1, 0, 0}, {0, 0, 0}, {0, 1, 0}},
            {{0, 1, 1}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}},
            {{0, 1, 0}, {0, 0, 0}, {0, 0, 1}, {0, 1, 1}},
            {{1, 1, 1}, {1, 0, 1}, {1, 0, 0}, {1, 1, 0}}};

    private final List<BakedQuad> unculled;
    private final Map<Direction, List<BakedQuad>> culled;
    private final boolean custom;

    private SimpleBakedModel(List<BakedQuad> unculled, Map<Direction, List<BakedQuad>> culled, boolean custom) {
        this.unculled = unculled;
        this.culled = culled;
        this.custom = custom;
    }

    public static SimpleBakedModel cube(TextureAtlasSprite sprite) {
        Map<Direction, List<BakedQuad>> culled = new EnumMap<>(Direction.class);
        for (Direction side : Direction.values()) culled.put(side, List.of(quad(side, 0.0F, 1.0F, sprite)));
        return new SimpleBakedModel(List.of(), culled, false);
    }

    /** item/generated: a thin plate facing south and north. */
    public static SimpleBakedModel generated(TextureAtlasSprite sprite) {
        // Only a front and back quad are made here; the real item/generated builder also adds edge
        // quads along the sprite's opaque pixels.
        return new SimpleBakedModel(List.of(quad(Direction.SOUTH, 7.5F / 16, 8.5F / 16, sprite),
                quad(Direction.NORTH, 7.5F / 16, 8.5F / 16, sprite)), Map.of(), false);
    }

    /** No quads; custom is BuiltInModel's (builtin/entity) flag. */
    public static SimpleBakedModel empty(boolean custom) {
        return new SimpleBakedModel(List.of(), Map.of(), custom);
    }

    private static BakedQuad quad(Direction side, float zMin, float zMax, TextureAtlasSprite sprite) {
        int[] vertices = new int[32];
        int normal = (side.m_122429_() * 127 & 0xFF) | (side.m_122430_() * 127 & 0xFF) << 8 | (side.m_122431_() * 127 & 0xFF) << 16;
        for (int i = 0; i < 4; i++) {
            int[] corner = FACES[side.ordinal()][i];
            vertices[i * 8] = Float.floatToRawIntBits(corner[0]);
            vertices[i * 8 + 1] = Float.floatToRawIntBits(corner[1]);
            vertices[i * 8 + 2] = Float.floatToRawIntBits(corner[2] == 0 ? zMin : zMax);
            vertices[i * 8 + 3] = -1;
            vertices[i * 8 + 4] = Float.floatToRawIntBits(sprite.m_118367_(i < 2 ? 0 : 16));
            vertices[i * 8 + 5] = Float.floatToRawIntBits(sprite.m_118393_(i == 1 || i == 2 ? 16 : 0));
            vertices[i * 8 + 7] = normal;
        }
        return new BakedQuad(vertices, -1, side, sprite, true);
    }

    @Override
    public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random) {
        return side == null ? unculled : culled.getOrDefault(side, List.of());
    }

    @Override
    public boolean m_7521_() {
        return custom;
    }

    @Override
    public ItemOverrides m_7343_() {
        // Always the empty overrides here, so item predicates never switch models, while the real
        // model returns the overrides it was baked with.
        return ItemOverrides.f_111734_;
    }
}
