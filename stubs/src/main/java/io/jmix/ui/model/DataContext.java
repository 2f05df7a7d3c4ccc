/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.ui.model;

import io.jmix.core.Entity;
import io.jmix.core.EntityEntry;
import io.jmix.core.entity.annotation.JmixGeneratedValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;

import org.springframework.beans.BeanUtils;

/**
 * The entities of a screen, new or edited, saved together in one transaction by {@link #commit()}.
 */
public class DataContext {

    private final EntityManagerFactory entityManagerFactory;
    private final List<Object> entities = new ArrayList<>();

    public DataContext(EntityManagerFactory entityManagerFactory) {
        this.entityManagerFactory = entityManagerFactory;
    }

    public <T> T create(Class<T> entityClass) {
        return merge(BeanUtils.instantiateClass(entityClass));
    }

    /**
     * Holds an entity for the commit, with its id filled where it has none and the class asks the
     * framework to generate it.
     */
    public <T> T merge(T entity) {
        EntityEntry entry = ((Entity) entity).__getEntityEntry();
        boolean generated = Arrays.stream(entity.getClass().getDeclaredFields())
                .anyMatch(field -> field.isAnnotationPresent(JmixGeneratedValue.class));
        if (generated && entry.getGeneratedIdOrNull() == null) {
            entry.setGeneratedId(UUID.randomUUID());
        }
        entities.add(entity);
        return entity;
    }

    public void commit() {
        EntityManager entityManager = entityManagerFactory.createEntityManager();
        EntityTransaction transaction = entityManager.getTransaction();
        try {
            transaction.begin();
            entities.forEach(entityManager::merge);
            transaction.commit();
            entities.clear();
        } finally {
            if (transaction.isActive()) {
                transaction.rollback();
            }
            entityManager.close();
        }
    }
}
