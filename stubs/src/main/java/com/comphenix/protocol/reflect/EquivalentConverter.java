// Stand-in for ProtocolLib's EquivalentConverter.
package com.comphenix.protocol.reflect;

public interface EquivalentConverter<T> {

  T getSpecific(Object generic);
}
