// Stand-in for Forge 47's physical sides (not Forge).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
