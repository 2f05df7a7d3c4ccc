/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.ui.screen;

/**
 * A screen that lists entities to pick from.
 */
public abstract class StandardLookup<E> extends Screen {
}
