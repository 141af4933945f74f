/*
 * Supplies DualStateAccessor objects: create() hands out one shared factory, and each get() goes
 * through newInstance() to the no-argument constructor, so every call returns a new accessor whose
 * dual state starts out null.
 */
package com.evnovia.node.app.service.mono.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DualStateAccessor_Factory implements Factory<DualStateAccessor> {
    @Override
    public DualStateAccessor get() {
        return newInstance();
    }

    public static DualStateAccessor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DualStateAccessor newInstance() {
        return new DualStateAccessor();
    }

    // Lazy holder: INSTANCE is built once, when create() first touches this class.
    private static final class InstanceHolder {
        private static final DualStateAccessor_Factory INSTANCE = new DualStateAccessor_Factory();
    }
}
