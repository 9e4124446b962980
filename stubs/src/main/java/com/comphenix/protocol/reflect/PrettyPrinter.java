// Stand-in for ProtocolLib's PrettyPrinter.
package com.comphenix.protocol.reflect;

import java.lang.reflect.Field;

public class PrettyPrinter {

  public interface ObjectPrinter {

    boolean print(StringBuilder output, Object value);
  }

  /**
   * hierarchyDepth is ignored here, so nested objects are not expanded as ProtocolLib does.
   */
  public static String printObject(Object object, Class<?> start, Class<?> stop, int hierarchyDepth, ObjectPrinter printer) throws IllegalAccessException {
    StringBuilder output = new StringBuilder();
    for (Class<?> clazz = start; clazz != null && clazz != stop; clazz = clazz.getSuperclass()) {
      for (Field field : clazz.getDeclaredFields()) {
        Object value = field.get(object);
        output.append(field.getName()).append(" = ");
        if (value == null || !printer.print(output, value)) output.append(value);
        output.append('\n');
      }
    }
    return output.toString();
  }
}
