// Stand-in for Minecraft 1.20.1's sound events (not the game): the ones the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11679_ = new SoundEvent("f_11679_");
    public static final SoundEvent f_11676_ = new SoundEvent("f_11676_");
    public static final SoundEvent f_11847_ = new SoundEvent("f_11847_");
    public static final SoundEvent f_11874_ = new SoundEvent("f_11874_");
    public static final SoundEvent f_11913_ = new SoundEvent("f_11913_");
    public static final SoundEvent f_12018_ = new SoundEvent("f_12018_");
    public static final SoundEvent f_12019_ = new SoundEvent("f_12019_");
    public static final SoundEvent f_12088_ = new SoundEvent("f_12088_");
}
