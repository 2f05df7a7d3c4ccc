/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.ui.screen;

/**
 * What an installed method stands in for.
 */
public enum Target {
    /** A data loader: the method gets a {@link io.jmix.core.LoadContext} and returns the list. */
    DATA_LOADER
}
