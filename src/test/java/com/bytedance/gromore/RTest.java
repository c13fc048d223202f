/*
 * Reflection-based JUnit checks on the generated R class: IDs in the listed nested classes carry
 * the expected top and type bytes and never repeat; styleable arrays ascend and their index
 * constants match array positions.
 */
package com.bytedance.gromore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RTest {

    /**
     * Pairs each checked nested class of R with the byte that bits 16–23 of its IDs must hold;
     * unlisted classes are skipped.
     */
    private static final Map<Class<?>, Integer> TYPE_BYTES = Map.ofEntries(
            Map.entry(R.anim.class, 0x01), Map.entry(R.attr.class, 0x03), Map.entry(R.bool.class, 0x04),
            Map.entry(R.color.class, 0x05), Map.entry(R.dimen.class, 0x06), Map.entry(R.drawable.class, 0x07),
            Map.entry(R.id.class, 0x08), Map.entry(R.integer.class, 0x09), Map.entry(R.layout.class, 0x0b),
            Map.entry(R.mipmap.class, 0x0d), Map.entry(R.raw.class, 0x0e), Map.entry(R.string.class, 0x0f),
            Map.entry(R.style.class, 0x10));

    @Test
    void everyIdCarriesPackageAndTypeByteAndIsUnique() throws IllegalAccessException {
        Map<Integer, String> seen = new HashMap<>();
        for (Map.Entry<Class<?>, Integer> type : TYPE_BYTES.entrySet()) {
            for (Field field : type.getKey().getFields()) {
                int id = field.getInt(null);
                String name = type.getKey().getSimpleName() + "." + field.getName();
                assertEquals(0x7f, id >>> 24, name);
                // For 0x7f0b0002, shifting right 16 gives 0x7f0b and masking keeps 0x0b, the
                // layout byte.
                assertEquals((int) type.getValue(), (id >>> 16) & 0xff, name);
                // put returns the name already stored under this ID, so non-null means two fields
                // share a value.
                assertNull(seen.put(id, name), name);
            }
        }
    }

    @Test
    void everyStyleableSetIsSortedAndEveryIndexFillsOneOfItsSlots() throws IllegalAccessException {
        Map<Integer, Integer> slotsLeft = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int[].class) {
                // Index constants subtract one per value and array positions add one; arrays of
                // lengths 2 and 1 need exactly two constants equal to 0 and one equal to 1.
                slotsLeft.merge(field.getInt(null), -1, Integer::sum);
                continue;
            }
            int[] set = (int[]) field.get(null);
            for (int i = 0; i < set.length; i++) {
                assertTrue(i == 0 || set[i - 1] < set[i], field.getName());
                assertTrue(set[i] >>> 16 == 0x0101 || set[i] >>> 16 == 0x7f03, field.getName());
                slotsLeft.merge(i, 1, Integer::sum);
            }
        }
        slotsLeft.forEach((index, left) -> assertEquals(0, left, "index " + index));
    }
}
