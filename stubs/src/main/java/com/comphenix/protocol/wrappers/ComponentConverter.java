// Stand-in for ProtocolLib's ComponentConverter.
package com.comphenix.protocol.wrappers;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class ComponentConverter {

  /**
   * Returns a JSON string here, not a WrappedChatComponent as in ProtocolLib.
   */
  public static String fromBaseComponent(BaseComponent... components) {
    return ComponentSerializer.toString(components);
  }
}
