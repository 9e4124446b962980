// Stand-in for ProtocolLib's MinecraftReflection.
package com.comphenix.protocol.utility;

import net.minecraft.server.Packet;

public class MinecraftReflection {

  public static boolean isMinecraftClass(Class<?> clazz) {
    return clazz.getName().startsWith("net.minecraft.");
  }

  public static Class<?> getPacketClass() {
    return Packet.class;
  }
}
