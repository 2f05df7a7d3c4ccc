/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.ui.screen;

import java.util.Map;

import org.springframework.util.ReflectionUtils;

/**
 * The base of the screen controllers. {@link io.jmix.ui.Screens} creates and wires them.
 */
public abstract class Screen {

    private Map<String, Object> components = Map.of();
    private Runnable beforeShow = () -> {
    };

    /**
     * Called once by the host that creates the screen: the components of its descriptor by id, and
     * what loads its data when it is shown.
     */
    public void init(Map<String, Object> components, Runnable beforeShow) {
        this.components = components;
        this.beforeShow = beforeShow;
    }

    @SuppressWarnings("unchecked")
    public <T> T getComponent(String id) {
        Object component = components.get(id);
        if (component == null) {
            throw new IllegalArgumentException("No component '" + id + "' in " + getClass().getName());
        }
        return (T) component;
    }

    public void show() {
        beforeShow.run();
    }

    /**
     * Calls the controller's {@link Subscribe} methods without a component id that take this event.
     */
    protected void fireEvent(Object event) {
        ReflectionUtils.doWithMethods(getClass(), method -> {
            ReflectionUtils.makeAccessible(method);
            ReflectionUtils.invokeMethod(method, this, event);
        }, method -> method.isAnnotationPresent(Subscribe.class)
                && method.getAnnotation(Subscribe.class).value().isEmpty()
                && method.getParameterCount() == 1
                && method.getParameterTypes()[0].isInstance(event));
    }
}
