package com.ucweb.union.base.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks classes that are created by reflection through their constructor, so it must be kept.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KeepInit {
}
