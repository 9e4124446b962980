// Stand-in for ProtocolLib's BukkitConverters.
package com.comphenix.protocol.wrappers;

import com.comphenix.protocol.reflect.EquivalentConverter;

import java.util.Collections;
import java.util.Map;

import net.md_5.bungee.api.chat.BaseComponent;

public class BukkitConverters {

  /**
   * Holds a single converter here, for BaseComponent arrays to JSON text, where ProtocolLib's map
   * has many.
   */
  public static Map<Class<?>, EquivalentConverter<Object>> getConvertersForGeneric() {
    return Collections.singletonMap(BaseComponent[].class, generic -> ComponentConverter.fromBaseComponent((BaseComponent[]) generic));
  }
}
