/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.data;

import java.util.UUID;

import org.eclipse.persistence.config.SessionCustomizer;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.mappings.DatabaseMapping;
import org.eclipse.persistence.mappings.DirectToFieldMapping;
import org.eclipse.persistence.mappings.converters.Converter;
import org.eclipse.persistence.sessions.Session;
import org.springframework.util.ReflectionUtils;

/**
 * EclipseLink 2.7 would store a UUID attribute as serialized bytes: this stores it as its text in a
 * VARCHAR(36) column, which the references to it then hold too.
 */
public class UuidSessionCustomizer implements SessionCustomizer {

    @Override
    public void customize(Session session) {
        for (ClassDescriptor descriptor : session.getDescriptors().values()) {
            for (DatabaseMapping mapping : descriptor.getMappings()) {
                if (mapping instanceof DirectToFieldMapping && ReflectionUtils.findField(
                        descriptor.getJavaClass(), mapping.getAttributeName(), UUID.class) != null) {
                    ((DirectToFieldMapping) mapping).setConverter(new UuidConverter());
                }
            }
        }
    }

    static class UuidConverter implements Converter {

        @Override
        public Object convertObjectValueToDataValue(Object objectValue, Session session) {
            return objectValue == null ? null : objectValue.toString();
        }

        @Override
        public Object convertDataValueToObjectValue(Object dataValue, Session session) {
            return dataValue == null ? null : UUID.fromString((String) dataValue);
        }

        @Override
        public boolean isMutable() {
            return false;
        }

        @Override
        public void initialize(DatabaseMapping mapping, Session session) {
        }
    }
}
