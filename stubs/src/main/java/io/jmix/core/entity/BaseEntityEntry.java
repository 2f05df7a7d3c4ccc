/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.core.entity;

import io.jmix.core.Entity;
import io.jmix.core.EntityEntry;

import javax.annotation.Nullable;

/**
 * The entry that each entity class extends with the accessors of its own id.
 */
public abstract class BaseEntityEntry implements EntityEntry {

    private final Entity source;

    protected BaseEntityEntry(Entity source) {
        this.source = source;
    }

    @Override
    public Entity getSource() {
        return source;
    }

    /**
     * This entry keeps no state besides its source, which stays bound to its own instance, so there
     * is nothing to take over.
     */
    @Override
    public void copy(@Nullable EntityEntry entry) {
    }
}
