package com.e4a.runtime.components;

/** Anything a program creates and receives events from. */
public interface Component {
}
