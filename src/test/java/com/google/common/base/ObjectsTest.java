/*
 * Checks that the string helper prints the simple class name, then named, unnamed and null entries
 * in the order they were added.
 */
package com.google.common.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ObjectsTest {
    @Test
    public void toStringHelperPrintsNamedUnnamedAndNullEntriesInOrder() {
        String text = Objects.toStringHelper(new ObjectsTest()).add("x", 1).addValue("y").add("z", (Object) null).add("n", 5L).toString();
        assertEquals("ObjectsTest{x=1, y, z=null, n=5}", text);
    }
}
