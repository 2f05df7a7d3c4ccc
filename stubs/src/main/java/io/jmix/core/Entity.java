/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.core;

/**
 * An entity of the application: it carries an entry with the framework's data about the instance.
 */
public interface Entity {

    EntityEntry __getEntityEntry();

    void __copyEntityEntry();
}
