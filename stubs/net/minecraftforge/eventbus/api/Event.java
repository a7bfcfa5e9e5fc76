// Stand-in for Forge 47's event (not Forge).
package net.minecraftforge.eventbus.api;

public class Event {}
