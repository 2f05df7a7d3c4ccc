/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.core;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.springframework.stereotype.Component;

/**
 * Loads entities by JPQL and returns them detached.
 */
@Component
public class DataManager {

    private final EntityManagerFactory entityManagerFactory;

    public DataManager(EntityManagerFactory entityManagerFactory) {
        this.entityManagerFactory = entityManagerFactory;
    }

    public <E> FluentLoader<E> load(Class<E> entityClass) {
        return new FluentLoader<>(entityClass);
    }

    public class FluentLoader<E> {

        private final Class<E> entityClass;
        private String query;

        FluentLoader(Class<E> entityClass) {
            this.entityClass = entityClass;
        }

        public FluentLoader<E> query(String query) {
            this.query = query;
            return this;
        }

        public List<E> list() {
            EntityManager entityManager = entityManagerFactory.createEntityManager();
            try {
                return entityManager.createQuery(query, entityClass).getResultList();
            } finally {
                entityManager.close();
            }
        }
    }
}
