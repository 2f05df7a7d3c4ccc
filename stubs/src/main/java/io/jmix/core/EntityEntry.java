/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.core;

import javax.annotation.Nullable;

/**
 * Reads and writes the identity of the entity instance it belongs to.
 */
public interface EntityEntry {

    Entity getSource();

    @Nullable
    Object getEntityId();

    void setEntityId(@Nullable Object id);

    /**
     * The id that the framework generates for a new instance, or null while there is none.
     */
    @Nullable
    Object getGeneratedIdOrNull();

    void setGeneratedId(Object id);

    /**
     * Takes over the state of another entry of the same instance.
     */
    void copy(@Nullable EntityEntry entry);
}
