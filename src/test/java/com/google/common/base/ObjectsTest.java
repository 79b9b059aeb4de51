package com.google.common.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ObjectsTest {
    @Test
    public void toStringHelperPrintsNamedUnnamedAndNullEntriesInOrder() {
        String text = Objects.a(new ObjectsTest()).a("x", 1).a("y").a("z", (Object) null).a("n", 5L).toString();
        assertEquals("ObjectsTest{x=1, y, z=null, n=5}", text);
    }
}
