// Stand-in for Forge 47's listener priorities (not Forge).
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    NORMAL
}
