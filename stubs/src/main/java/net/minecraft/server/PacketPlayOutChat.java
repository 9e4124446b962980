// Stand-in for Spigot's chat packet.
package net.minecraft.server;

import net.md_5.bungee.api.chat.BaseComponent;

public class PacketPlayOutChat implements Packet {

  /**
   * In Spigot this field is an IChatBaseComponent.
   */
  public String a;
  public BaseComponent[] components;
}
