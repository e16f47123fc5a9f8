/*
 * Checks that every int field in R's nested classes has 0x7f as its top byte, that all fields of
 * one nested class share one type byte not used by any other nested class, and that no id appears
 * twice anywhere.
 */
package com.lorbelix.geography100515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsKeepTheResourceTableRules() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Map<Integer, String> typeOwners = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertEquals(name + " package", 0x7f, id >>> 24);
        if (typeByte == null) {
          // The first field fixes the class's type byte, for example 0x7f0a0001 gives 0x0a.
          typeByte = (id >> 16) & 0xff;
          String other = typeOwners.put(typeByte, type.getSimpleName());
          assertNull(name + " type shared with " + other, other);
        }
        assertEquals(name + " type", (int) typeByte, (id >> 16) & 0xff);
        // The set spans all nested classes, so a repeat across classes also fails.
        assertTrue(name + " stands twice", ids.add(id));
      }
    }
  }
}
