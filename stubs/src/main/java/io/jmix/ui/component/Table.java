/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.ui.component;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

/**
 * A table of entities, one a row, where one row can be selected.
 */
public class Table<E> {

    private List<E> items = List.of();
    private E selected;
    private final List<Consumer<SelectionEvent<E>>> selectionListeners = new ArrayList<>();

    public List<E> getItems() {
        return items;
    }

    public void setItems(List<E> items) {
        this.items = items;
        this.selected = null;
    }

    @Nullable
    public E getSingleSelected() {
        return selected;
    }

    /**
     * Selects a row, as a click does, and tells the selection listeners.
     */
    public void setSelected(@Nullable E item) {
        selected = item;
        selectionListeners.forEach(listener -> listener.accept(new SelectionEvent<>(this)));
    }

    public void addSelectionListener(Consumer<SelectionEvent<E>> listener) {
        selectionListeners.add(listener);
    }

    public static class SelectionEvent<E> extends EventObject {

        public SelectionEvent(Table<E> source) {
            super(source);
        }
    }
}
