package com.e4a.runtime.components;

/** A component with a view on the container. */
public interface VisibleComponent extends Component {
}
