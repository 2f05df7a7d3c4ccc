/*
 * Checks that fromId maps every constant's id back to that same constant, and that both 0 and null
 * give null instead of throwing.
 */
package com.company.fetchissueproject.core;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class LifeCycleEventTypeTest {

    @Test
    void fromIdGivesTheConstantOfEachIdAndNullForAnUnknownOne() {
        for (LifeCycleEventType type : LifeCycleEventType.values()) {
            assertSame(type, LifeCycleEventType.fromId(type.getId()));
        }
        assertNull(LifeCycleEventType.fromId(0));
        assertNull(LifeCycleEventType.fromId(null));
    }
}
