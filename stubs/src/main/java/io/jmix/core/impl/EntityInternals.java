/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.core.impl;

import io.jmix.core.Entity;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.annotation.Nullable;

/**
 * The parts of an entity's behaviour that its enhanced methods hand over to the framework.
 */
public final class EntityInternals {

    private EntityInternals() {
    }

    /**
     * Nothing in the stand-in subscribes to an entity's property changes, so there is no one to
     * tell.
     */
    public static void fireListeners(Entity entity, String property, @Nullable Object oldValue,
                                     @Nullable Object newValue) {
    }

    /**
     * Two instances are equal when they are of the same class and have the same id; an instance
     * without an id equals only itself.
     */
    public static boolean equals(Entity entity, @Nullable Object other) {
        if (entity == other) {
            return true;
        }
        if (other == null || entity.getClass() != other.getClass()) {
            return false;
        }
        Object id = entity.__getEntityEntry().getEntityId();
        return id != null && id.equals(((Entity) other).__getEntityEntry().getEntityId());
    }

    public static int hashCode(Entity entity) {
        Object id = entity.__getEntityEntry().getEntityId();
        return id != null ? id.hashCode() : System.identityHashCode(entity);
    }

    public static String toString(Entity entity) {
        return entity.getClass().getName() + "-" + entity.__getEntityEntry().getEntityId();
    }

    /**
     * The stand-in keeps no state outside the fields that default serialization writes, so there
     * is nothing to prepare.
     */
    public static void beforeWriteObject(Entity entity, ObjectOutputStream stream,
                                         String idAttribute) {
    }

    public static void beforeReadObject(Entity entity, ObjectInputStream stream,
                                        String idAttribute) {
    }
}
