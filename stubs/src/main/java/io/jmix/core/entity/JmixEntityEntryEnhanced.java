/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.core.entity;

/**
 * Marks an entity class whose entity entry was added by the framework's enhancer.
 */
public interface JmixEntityEntryEnhanced {
}
