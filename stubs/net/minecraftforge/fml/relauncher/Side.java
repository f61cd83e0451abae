// Stand-in for Forge's Side (see README): logical side
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
