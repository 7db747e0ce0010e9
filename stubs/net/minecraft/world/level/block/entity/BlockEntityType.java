// Stand-in for Minecraft 1.20.1's BlockEntityType; not the real code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** EntityBlock makes the block entities here; a type only names its kind. */
public class BlockEntityType<T extends BlockEntity> {
    /** CHEST */
    public static final BlockEntityType<ChestBlockEntity> f_58918_ = Registry.m_122965_(BuiltInRegistries.f_257049_,
            new ResourceLocation("minecraft", "chest"), Builder.m_155273_(ChestBlockEntity::new, Blocks.f_50087_).m_58966_(null));

    public interface BlockEntitySupplier<T extends BlockEntity> {
        /** create */
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        /** of */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
            // The factory and valid blocks are dropped, so this type cannot create block entities
            // or check blocks as Minecraft's does.
            return new Builder<>();
        }

        /** build */
        public BlockEntityType<T> m_58966_(Object dataFixerType) {
            return new BlockEntityType<>();
        }
    }
}
