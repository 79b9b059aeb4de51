// Stand-in for Guava's @GwtCompatible marker, which the project's Guava fragments are annotated with.
package com.google.common.annotations;

public @interface GwtCompatible {
}
