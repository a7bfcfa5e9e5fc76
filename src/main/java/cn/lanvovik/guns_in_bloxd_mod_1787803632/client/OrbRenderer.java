/*
 * Each orb is drawn as one textured square, tinted by the entity's packed RGB colour and sized at
 * twice its radius. The pose stack is pushed, rotated by the orientation from f_114476_ plus 180
 * degrees, and scaled. It is then used to emit four vertices and popped before super runs, so the
 * transform does not leak. ClientEvents uses this renderer for both orb entity types.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.client;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.entity.LightOrbEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class OrbRenderer extends EntityRenderer<LightOrbEntity> {

    private static final ResourceLocation ORB_TEXTURE = new ResourceLocation("guns_in_bloxd_mod_1787803632", "textures/entity/light_orb.png");
    private static final RenderType RENDER_TYPE = RenderType.m_110473_(ORB_TEXTURE);

    public OrbRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.0F;
        this.f_114478_ = 0.0F;
    }

    @Override
    public void m_7392_(LightOrbEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        int color = entity.getOrbColor();
        // Unpacks 0xRRGGBB into floats from 0 to 1 and ignores the top byte. For example, 0xFF8000
        // gives 1.0, about 0.502 and 0.0.
        float red = ((color >> 16) & 255) / 255.0F;
        float green = ((color >> 8) & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;
        // The 0.2 minimum keeps tiny orbs visible: a radius of 0.05 gives 0.1, which is raised to
        // 0.2.
        float diameter = Math.max(0.2F, entity.getOrbRadius() * 2.0F);

        poseStack.m_85836_();
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(diameter, diameter, diameter);

        VertexConsumer consumer = buffer.m_6299_(RENDER_TYPE);
        PoseStack.Pose last = poseStack.m_85850_();
        Matrix4f matrix = last.m_252922_();
        Matrix3f normal = last.m_252943_();
        // This fixed value is used for every vertex in place of the packedLight argument.
        int fullBright = 0xF000F0;
        // The corners span -0.5 to 0.5, so after scaling the square is exactly diameter wide and
        // centred on the entity.
        vertex(consumer, matrix, normal, -0.5F, -0.5F, red, green, blue, 0.0F, 1.0F, fullBright);
        vertex(consumer, matrix, normal, 0.5F, -0.5F, red, green, blue, 1.0F, 1.0F, fullBright);
        vertex(consumer, matrix, normal, 0.5F, 0.5F, red, green, blue, 1.0F, 0.0F, fullBright);
        vertex(consumer, matrix, normal, -0.5F, 0.5F, red, green, blue, 0.0F, 0.0F, fullBright);
        poseStack.m_85849_();

        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal,
                               float x, float y, float red, float green, float blue,
                               float u, float v, int packedLight) {
        // Alpha is fixed at 1.0, and the normal is always (0, 1, 0) before the normal matrix is
        // applied.
        consumer.m_252986_(matrix, x, y, 0.0F)
                .m_85950_(red, green, blue, 1.0F)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(LightOrbEntity entity) {
        return ORB_TEXTURE;
    }
}
