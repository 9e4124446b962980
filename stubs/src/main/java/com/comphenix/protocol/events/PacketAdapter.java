// Stand-in for ProtocolLib's PacketAdapter.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class PacketAdapter {

  protected final JavaPlugin plugin;

  /**
   * The types are ignored here, while ProtocolLib limits the adapter to them.
   */
  public PacketAdapter(JavaPlugin plugin, PacketType... types) {
    this.plugin = plugin;
  }

  public abstract void onPacketSending(PacketEvent event);
}
