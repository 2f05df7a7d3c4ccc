/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.core;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.springframework.stereotype.Component;

/**
 * Tells the state of an entity instance.
 */
@Component
public class EntityStates {

    private final EntityManagerFactory entityManagerFactory;

    public EntityStates(EntityManagerFactory entityManagerFactory) {
        this.entityManagerFactory = entityManagerFactory;
    }

    /**
     * Whether the instance is not stored yet: no row has its id.
     */
    public boolean isNew(Object entity) {
        Object id = ((Entity) entity).__getEntityEntry().getEntityId();
        if (id == null) {
            return true;
        }
        EntityManager entityManager = entityManagerFactory.createEntityManager();
        try {
            return entityManager.find(entity.getClass(), id) == null;
        } finally {
            entityManager.close();
        }
    }
}
