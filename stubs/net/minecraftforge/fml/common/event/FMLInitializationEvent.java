// Stand-in for Forge's FMLInitializationEvent (see README): lifecycle event passed to @Mod.EventHandler
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
