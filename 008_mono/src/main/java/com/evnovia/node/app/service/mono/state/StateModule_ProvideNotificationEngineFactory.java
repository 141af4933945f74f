/*
 * Provides a Supplier<NotificationEngine> built by StateModule.provideNotificationEngine from the
 * Platform, which is resolved through platformProvider only when get() is called.
 */
package com.evnovia.node.app.service.mono.state;

import com.swirlds.common.notification.NotificationEngine;
import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModule_ProvideNotificationEngineFactory
        implements Factory<Supplier<NotificationEngine>> {
    // Held as a provider so the Platform need not exist when this factory is constructed.
    private final Provider<Platform> platformProvider;

    public StateModule_ProvideNotificationEngineFactory(Provider<Platform> platformProvider) {
        this.platformProvider = platformProvider;
    }

    @Override
    public Supplier<NotificationEngine> get() {
        // Each call resolves the Platform again and asks the module for a supplier anew.
        return provideNotificationEngine(platformProvider.get());
    }

    public static StateModule_ProvideNotificationEngineFactory create(
            Provider<Platform> platformProvider) {
        return new StateModule_ProvideNotificationEngineFactory(platformProvider);
    }

    public static Supplier<NotificationEngine> provideNotificationEngine(Platform platform) {
        // A null supplier from the module causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(StateModule.provideNotificationEngine(platform));
    }
}
