// Stand-in for ProtocolLib's PacketEvent.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

public class PacketEvent {

  private PacketContainer packet;

  /**
   * No player or cancel state is kept here, unlike ProtocolLib's PacketEvent.
   */
  public PacketEvent(PacketContainer packet) {
    this.packet = packet;
  }

  public PacketType getPacketType() {
    return packet.getType();
  }

  public PacketContainer getPacket() {
    return packet;
  }

  public void setPacket(PacketContainer packet) {
    this.packet = packet;
  }
}
