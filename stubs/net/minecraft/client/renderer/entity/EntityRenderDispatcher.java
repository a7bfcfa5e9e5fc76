// Stand-in for Minecraft 1.20.1's entity render dispatcher (not the game): the camera's orientation.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    private final Quaternionf cameraOrientation = new Quaternionf();

    public Quaternionf m_253208_() {
        return cameraOrientation;
    }
}
