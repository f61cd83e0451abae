// Stand-in for Forge's FMLPostInitializationEvent (see README): lifecycle event passed to @Mod.EventHandler
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
