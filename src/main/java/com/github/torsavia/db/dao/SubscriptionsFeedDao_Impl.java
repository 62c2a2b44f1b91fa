package com.github.torsavia.db.dao;

import com.github.torsavia.db.AppDatabase_Impl;
import com.github.torsavia.db.Converters;

import java.util.Collections;
import java.util.List;

/**
 * The feed DAO; the only one that needs a type converter handed to Room.
 */
public final class SubscriptionsFeedDao_Impl {
    public SubscriptionsFeedDao_Impl(AppDatabase_Impl database) {
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.singletonList(Converters.class);
    }
}
