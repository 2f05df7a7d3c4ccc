/*
 * Spring Boot entry point: scanning and auto-configuration start from this package, and main
 * passes its arguments on.
 */
package com.company.fetchissueproject;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class FetchissueprojectApplication {

    public static void main(String[] args) {
        SpringApplication.run(FetchissueprojectApplication.class, args);
    }
}
