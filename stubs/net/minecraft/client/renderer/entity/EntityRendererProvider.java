// Stand-in for Minecraft 1.20.1's entity renderer provider (not the game).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    /**
     * Holds only the dispatcher, while Minecraft's context also supplies models, renderers and a
     * font.
     */
    class Context {
        private final EntityRenderDispatcher entityRenderDispatcher;

        public Context(EntityRenderDispatcher entityRenderDispatcher) {
            this.entityRenderDispatcher = entityRenderDispatcher;
        }

        public EntityRenderDispatcher m_174022_() {
            return entityRenderDispatcher;
        }
    }
}
