/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.core;

/**
 * What happens to the instances that refer to a deleted one.
 */
public enum DeletePolicy {
    CASCADE
}
