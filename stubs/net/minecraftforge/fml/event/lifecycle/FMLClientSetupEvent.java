// Stand-in for Forge 47's client setup event (not Forge).
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}
