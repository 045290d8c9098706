/*
 * Has no fields; toString delegates to StringHelper.toJsonString with this object.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * Order description entity.
 */
public class OrderDescriptionEntity {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
