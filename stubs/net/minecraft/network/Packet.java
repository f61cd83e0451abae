// Stand-in for Minecraft's Packet (see README): something the server sends to a client
package net.minecraft.network;

/**
 * Has none of the game's methods.
 */
public interface Packet {
}
