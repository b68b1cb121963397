/*
 * Annotation with type and initializer strings, each empty unless given.
 */
package com.e4a.runtime.annotations;

public @interface SimpleProperty {
    String type() default "";

    String initializer() default "";
}
