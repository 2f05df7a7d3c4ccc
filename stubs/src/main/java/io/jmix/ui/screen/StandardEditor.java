/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.ui.screen;

import io.jmix.ui.model.DataContext;

import java.util.EventObject;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * A screen that edits one entity and commits it with what its data context holds.
 */
public abstract class StandardEditor<E> extends Screen {

    @Autowired
    private DataContext dataContext;
    @Autowired
    private Validator validator;

    private E editedEntity;

    /**
     * Puts the entity in the screen's data context, to be committed with it.
     */
    public void setEntityToEdit(E entity) {
        editedEntity = dataContext.merge(entity);
    }

    public E getEditedEntity() {
        return editedEntity;
    }

    /**
     * Validates the edited entity; when it is valid, tells the {@link Subscribe} methods that the
     * commit is about to happen and commits the data context.
     *
     * @return the violations that kept it from being committed, empty when it was committed
     */
    public Set<ConstraintViolation<E>> closeWithCommit() {
        Set<ConstraintViolation<E>> violations = validator.validate(editedEntity);
        if (violations.isEmpty()) {
            fireEvent(new BeforeCommitChangesEvent(this));
            dataContext.commit();
        }
        return violations;
    }

    public static class BeforeCommitChangesEvent extends EventObject {

        public BeforeCommitChangesEvent(StandardEditor<?> source) {
            super(source);
        }
    }
}
