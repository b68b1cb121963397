/*
 * Annotation holding permissionNames as one string, empty by default.
 */
package com.e4a.runtime.annotations;

public @interface UsesPermissions {
    String permissionNames() default "";
}
