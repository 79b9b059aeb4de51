// Stand-in for Guava's @Beta marker, which the project's Guava fragments are annotated with.
package com.google.common.annotations;

public @interface Beta {
}
