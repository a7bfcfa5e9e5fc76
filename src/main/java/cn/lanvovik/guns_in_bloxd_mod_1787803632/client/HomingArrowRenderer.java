/*
 * Renders HomingArrowEntity with ArrowRenderer's drawing unchanged and returns the same
 * homing_arrow.png texture for every entity. ClientEvents registers it for
 * ModEntities.HOMING_ARROW.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.client;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.HomingArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HomingArrowRenderer extends ArrowRenderer<HomingArrowEntity> {

    /**
     * The texture does not vary by entity, so one shared location is built once.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("guns_in_bloxd_mod_1787803632", "textures/entity/homing_arrow.png");

    public HomingArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(HomingArrowEntity entity) {
        return TEXTURE;
    }
}
