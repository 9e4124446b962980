// Stand-in for ProtocolLib's StructureModifier.
package com.comphenix.protocol.reflect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class StructureModifier<T> {

  private final Object target;
  private final List<Field> fields = new ArrayList<>();

  public StructureModifier(Object target, Class<T> type) {
    this.target = target;
    // Only public fields are indexed here, whereas ProtocolLib also indexes private ones.
    for (Field field : target.getClass().getFields()) {
      if (type.isAssignableFrom(field.getType())) fields.add(field);
    }
  }

  @SuppressWarnings("unchecked")
  public T read(int index) {
    try {
      return (T) fields.get(index).get(target);
    } catch (IllegalAccessException ex) {
      throw new RuntimeException(ex);
    }
  }

  public void write(int index, T value) {
    try {
      fields.get(index).set(target, value);
    } catch (IllegalAccessException ex) {
      throw new RuntimeException(ex);
    }
  }
}
