/*
 * This block is a loot box: using it or breaking it drops one randomly chosen gun at its position.
 * Both paths call giveRandomGun only when level.f_46443_ is false. The pool is rebuilt from the
 * ModItems lists on every call.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.block;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.RegistryObject;

public class GunResourceBoxBlock extends Block {

    public GunResourceBoxBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            level.m_7471_(pos, false);
            giveRandomGun(level, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state,
                              @Nullable BlockEntity blockEntity, ItemStack tool) {
        if (!level.f_46443_) {
            giveRandomGun(level, pos);
        }
        // super is not called, so this override records the block stat and the 0.005 exhaustion
        // itself, on both sides, unlike the drop.
        player.m_36246_(Stats.f_12949_.m_12902_(this));
        player.m_36399_(0.005F);
    }

    private static void giveRandomGun(Level level, BlockPos pos) {
        List<RegistryObject<Item>> pool = new ArrayList<>();
        for (RegistryObject<Item> gun : ModItems.GUNS) {
            // Reference comparison with these two RegistryObject fields keeps those guns out of
            // the pool.
            if (gun != ModItems.MINIGUN && gun != ModItems.ONE_SHOT_PISTOL) {
                pool.add(gun);
            }
        }
        // addAll does not deduplicate, so a gun in both lists counts twice. For example, with 8
        // base guns and 4 expansion guns, each has a 1 in 12 chance.
        pool.addAll(ModItems.EXPANSION_GUNS);

        // With an empty pool nothing is spawned, and the random call never gets a bound of zero.
        if (!pool.isEmpty()) {
            ItemStack reward = new ItemStack(pool.get(level.f_46441_.m_188503_(pool.size())).get());
            Block.m_49840_(level, pos, reward);
        }
    }
}
