/*
 * Supplies the NamedDigestFactory taken from StateModule.provideDigestFactory, which needs no
 * inputs, so a single shared factory object serves every request through create().
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.utils.NamedDigestFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModule_ProvideDigestFactoryFactory
        implements Factory<NamedDigestFactory> {
    @Override
    public NamedDigestFactory get() {
        // Calls the module method on every get(); this class holds no digest factory of its own.
        return provideDigestFactory();
    }

    public static StateModule_ProvideDigestFactoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NamedDigestFactory provideDigestFactory() {
        return Preconditions.checkNotNullFromProvides(StateModule.provideDigestFactory());
    }

    // Lazy holder: the JVM initializes this nested class, and thus INSTANCE, once, on the first
    // create() call.
    private static final class InstanceHolder {
        private static final StateModule_ProvideDigestFactoryFactory INSTANCE =
                new StateModule_ProvideDigestFactoryFactory();
    }
}
