// Stand-in for the Minecraft server's Packet.
package net.minecraft.server;

public interface Packet {}
