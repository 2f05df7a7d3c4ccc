/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.core.metamodel.datatype.impl;

/**
 * An enum whose constants are stored as their ids.
 */
public interface EnumClass<T> {

    T getId();
}
