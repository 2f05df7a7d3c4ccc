/*
 * Gives each life-cycle event kind a fixed integer id, which is the value Jmix stores for the
 * enum, and maps a stored id back to its constant.
 */
package com.company.fetchissueproject.core;

import io.jmix.core.metamodel.datatype.impl.EnumClass;

import javax.annotation.Nullable;

public enum LifeCycleEventType implements EnumClass<Integer> {

    LCE_CREATE(1),

    LCE_RELEASE(2),

    LCE_CHECK(3),

    LCE_APPROVE(4),

    LCE_REJECT(5),

    LCE_BOOK(6),

    LCE_EXECUTE(7),

    LCE_SUBMIT(8),

    LCE_CANCEL(9),

    LCE_SUPERSEDED(10),

    LCE_MODIFY(11);


    private Integer id;

    LifeCycleEventType(Integer value) {
        this.id = value;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Nullable
    public static LifeCycleEventType fromId(Integer id) {
        // Scans the constants in declaration order; an unknown id, or null, matches none of them,
        // so the method returns null.
        for (LifeCycleEventType type : LifeCycleEventType.values()) {
            if (type.getId().equals(id)) {
                return type;
            }
        }
        return null;
    }
}
