/*
 * Checks by reflection how R's nested classes number their ids: outside styleable, each id has top
 * byte 0x7f, each class has a type byte of its own, and entries run from 0 to n-1; each styleable
 * int array needs as many index fields as slots, named so the suffix gives the R.attr field they
 * select.
 */
package com.brirerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackedByTypeAndNumberedWithoutGap() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> types = new HashSet<>();
            Set<Integer> entries = new HashSet<>();
            Field[] fields = type.getFields();
            for (Field field : fields) {
                int id = field.getInt(null);
                // For example 0x7f020003 has top byte 0x7f, type byte 0x02 and entry 3; >>> keeps
                // the shift unsigned.
                assertEquals(type.getSimpleName() + "." + field.getName(), 0x7f, id >>> 24);
                types.add((id >>> 16) & 0xff);
                entries.add(id & 0xffff);
            }
            assertEquals(type.getSimpleName() + " has one type byte", 1, types.size());
            // addAll returns false when this type byte was already added by an earlier class.
            assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.addAll(types));
            // With n fields the set holds at most n entries, so containing 0 to n-1 means exactly
            // those, with no gap or duplicate.
            for (int entry = 0; entry < fields.length; entry++) {
                assertTrue(type.getSimpleName() + " lacks entry " + entry, entries.contains(entry));
            }
        }
    }

    @Test
    public void styleableIndexSelectsItsAttr() throws Exception {
        for (Field array : R.styleable.class.getFields()) {
            if (array.getType() != int[].class) {
                continue;
            }
            int[] attrs = (int[]) array.get(null);
            int named = 0;
            for (Field index : R.styleable.class.getFields()) {
                if (index.getType() == int.class && index.getName().startsWith(array.getName() + "_")) {
                    String attr = index.getName().substring(array.getName().length() + 1);
                    assertEquals(index.getName(), R.attr.class.getField(attr).getInt(null), attrs[index.getInt(null)]);
                    named++;
                }
            }
            assertEquals(array.getName() + " entries named", attrs.length, named);
        }
    }
}
