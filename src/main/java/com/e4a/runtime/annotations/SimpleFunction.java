/*
 * Marker annotation with no members, not readable through runtime reflection.
 */
package com.e4a.runtime.annotations;

public @interface SimpleFunction {
}
