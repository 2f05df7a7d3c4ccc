/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers. It hosts screen controllers without a web UI.
 */
package io.jmix.ui;

import io.jmix.core.LoadContext;
import io.jmix.ui.component.Table;
import io.jmix.ui.model.DataContext;
import io.jmix.ui.screen.EditedEntityContainer;
import io.jmix.ui.screen.Install;
import io.jmix.ui.screen.Screen;
import io.jmix.ui.screen.Subscribe;
import io.jmix.ui.screen.Target;
import io.jmix.ui.screen.UiDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Creates screen controllers from their XML descriptors and wires them: their data context, the
 * components of the descriptor, their {@link Subscribe} and {@link Install} methods.
 */
@Component
public class Screens {

    private final ApplicationContext applicationContext;
    private final EntityManagerFactory entityManagerFactory;

    public Screens(ApplicationContext applicationContext, EntityManagerFactory entityManagerFactory) {
        this.applicationContext = applicationContext;
        this.entityManagerFactory = entityManagerFactory;
    }

    public <S extends Screen> S create(Class<S> controllerClass) {
        S screen = BeanUtils.instantiateClass(controllerClass);
        Element descriptor = readDescriptor(controllerClass);

        // the ids of the data containers, and of the container that each loader fills
        List<String> containers = new ArrayList<>();
        Map<String, String> containerOfLoader = new HashMap<>();
        for (String tag : List.of("instance", "collection")) {
            for (Element container : elements(descriptor, tag)) {
                containers.add(container.getAttribute("id"));
                for (Element loader : elements(container, "loader")) {
                    containerOfLoader.put(loader.getAttribute("id"), container.getAttribute("id"));
                }
            }
        }
        EditedEntityContainer edited = controllerClass.getAnnotation(EditedEntityContainer.class);
        if (edited != null && !containers.contains(edited.value())) {
            throw new IllegalStateException("The descriptor of " + controllerClass.getName()
                    + " has no data container '" + edited.value() + "'");
        }

        Map<String, Object> components = new HashMap<>();
        Map<Table<Object>, String> tableContainers = new HashMap<>();
        // Only table elements become components in this stub, whereas Jmix builds every component
        // that the descriptor declares.
        for (Element element : elements(descriptor, "table")) {
            Table<Object> table = new Table<>();
            components.put(element.getAttribute("id"), table);
            tableContainers.put(table, element.getAttribute("dataContainer"));
        }

        DataContext dataContext = new DataContext(entityManagerFactory);
        ReflectionUtils.doWithFields(controllerClass, field -> {
            Object value = field.getType() == DataContext.class ? dataContext
                    : components.containsKey(field.getName()) ? components.get(field.getName())
                    : applicationContext.getBean(field.getType());
            ReflectionUtils.makeAccessible(field);
            ReflectionUtils.setField(field, screen, value);
        }, field -> field.isAnnotationPresent(Autowired.class));

        // In Jmix, @Subscribe without an id subscribes to the screen's own events, and with an id
        // to the events of that component. This stub skips methods without an id, binds each id
        // only as a table selection listener, and fails when the descriptor has no table with that
        // id.
        ReflectionUtils.doWithMethods(controllerClass, method -> {
            String id = method.getAnnotation(Subscribe.class).value();
            @SuppressWarnings("unchecked")
            Table<Object> table = (Table<Object>) components.get(id);
            if (table == null) {
                throw new IllegalStateException(controllerClass.getName() + "." + method.getName()
                        + " subscribes to '" + id + "', which its descriptor has no table of");
            }
            ReflectionUtils.makeAccessible(method);
            table.addSelectionListener(event -> ReflectionUtils.invokeMethod(method, screen, event));
        }, method -> method.isAnnotationPresent(Subscribe.class)
                && !method.getAnnotation(Subscribe.class).value().isEmpty());

        screen.init(components, () -> ReflectionUtils.doWithMethods(controllerClass, method -> {
            String container = containerOfLoader.get(method.getAnnotation(Install.class).to());
            ReflectionUtils.makeAccessible(method);
            // The load delegate always gets an empty LoadContext in this stub, while in Jmix the
            // loader passes one holding its query and parameters.
            List<?> items = (List<?>) ReflectionUtils.invokeMethod(method, screen, new LoadContext<>());
            tableContainers.forEach((table, tableContainer) -> {
                if (tableContainer.equals(container)) {
                    table.setItems(new ArrayList<>(items));
                }
            });
        }, method -> method.isAnnotationPresent(Install.class)
                && method.getAnnotation(Install.class).target() == Target.DATA_LOADER));
        return screen;
    }

    private static Element readDescriptor(Class<?> controllerClass) {
        String path = controllerClass.getPackageName().replace('.', '/') + "/"
                + controllerClass.getAnnotation(UiDescriptor.class).value();
        try (InputStream stream = controllerClass.getClassLoader().getResourceAsStream(path)) {
            if (stream == null) {
                throw new IllegalStateException("Screen descriptor " + path + " of "
                        + controllerClass.getName() + " not found");
            }
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream)
                    .getDocumentElement();
        } catch (IOException | ParserConfigurationException | SAXException e) {
            throw new IllegalStateException("Cannot read screen descriptor " + path, e);
        }
    }

    private static List<Element> elements(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        List<Element> elements = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            elements.add((Element) nodes.item(i));
        }
        return elements;
    }
}
