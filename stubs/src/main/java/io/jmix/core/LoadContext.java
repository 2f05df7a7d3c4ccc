/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.core;

/**
 * What a data loader is asked to load; the loaders here build their own query from nothing it
 * carries.
 */
public class LoadContext<E> {
}
