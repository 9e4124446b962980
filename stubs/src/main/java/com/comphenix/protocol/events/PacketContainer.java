// Stand-in for ProtocolLib's PacketContainer.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.reflect.StructureModifier;

public class PacketContainer {

  private final PacketType type;
  private final Object handle;

  public PacketContainer(PacketType type, Object handle) {
    this.type = type;
    this.handle = handle;
  }

  public PacketType getType() {
    return type;
  }

  public Object getHandle() {
    return handle;
  }

  public StructureModifier<Object> getModifier() {
    return new StructureModifier<>(handle, Object.class);
  }

  public StructureModifier<String> getChatComponents() {
    return new StructureModifier<>(handle, String.class);
  }

  public PacketContainer deepClone() {
    PacketContainer copy = ProtocolLibrary.getProtocolManager().createPacket(type);
    // Copies field references only, so arrays such as the components stay shared, unlike
    // ProtocolLib's deep copy.
    for (int i = 0; i < handle.getClass().getFields().length; i++) copy.getModifier().write(i, getModifier().read(i));
    return copy;
  }
}
