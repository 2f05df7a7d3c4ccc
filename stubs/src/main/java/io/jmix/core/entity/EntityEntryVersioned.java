/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.core.entity;

/**
 * An entry of an entity with an optimistic-lock version.
 */
public interface EntityEntryVersioned {

    Object getVersion();

    void setVersion(Object version);
}
