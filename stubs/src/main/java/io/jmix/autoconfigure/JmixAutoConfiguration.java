/*
 * Stand-in for the Jmix framework, which no registry reachable here serves: only the members that
 * this project calls, written from those callers.
 */
package io.jmix.autoconfigure;

import io.jmix.core.DataManager;
import io.jmix.core.EntityStates;
import io.jmix.data.UuidSessionCustomizer;
import io.jmix.ui.Screens;

import java.util.Map;

import javax.sql.DataSource;

import org.eclipse.persistence.config.PersistenceUnitProperties;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.boot.autoconfigure.AutoConfigurationPackages;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.liquibase.LiquibaseAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.EclipseLinkJpaVendorAdapter;

/**
 * Persistence of the application's entities through EclipseLink over the application's data
 * source, and the framework's beans that use it.
 */
@Configuration(proxyBeanMethods = false)
@AutoConfigureAfter(DataSourceAutoConfiguration.class)
@AutoConfigureBefore(LiquibaseAutoConfiguration.class)
@Import({DataManager.class, EntityStates.class, Screens.class})
public class JmixAutoConfiguration {

    @Bean
    public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource,
                                                                       BeanFactory beanFactory) {
        LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
        factory.setDataSource(dataSource);
        factory.setJpaVendorAdapter(new EclipseLinkJpaVendorAdapter());
        factory.setPackagesToScan(AutoConfigurationPackages.get(beanFactory).toArray(new String[0]));
        factory.setJpaPropertyMap(Map.of(
                // the entity classes are woven already
                PersistenceUnitProperties.WEAVING, "static",
                PersistenceUnitProperties.SESSION_CUSTOMIZER, UuidSessionCustomizer.class.getName()));
        return factory;
    }
}
