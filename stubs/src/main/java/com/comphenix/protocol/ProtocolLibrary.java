// Stand-in for ProtocolLib's ProtocolLibrary and protocol manager.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.PacketPlayOutChat;

public class ProtocolLibrary {

  public static ProtocolLibrary manager;

  private final List<PacketAdapter> listeners = new ArrayList<>();

  public static ProtocolLibrary getProtocolManager() {
    return manager;
  }

  public void addPacketListener(PacketAdapter adapter) {
    listeners.add(adapter);
  }

  /**
   * Ignores the type and always builds a chat packet, unlike ProtocolLib, which creates a packet
   * of the given type.
   */
  public PacketContainer createPacket(PacketType type) {
    return new PacketContainer(type, new PacketPlayOutChat());
  }

  public PacketContainer sendServerPacket(PacketContainer packet) {
    PacketEvent event = new PacketEvent(packet);
    for (PacketAdapter listener : listeners) listener.onPacketSending(event);
    return event.getPacket();
  }
}
