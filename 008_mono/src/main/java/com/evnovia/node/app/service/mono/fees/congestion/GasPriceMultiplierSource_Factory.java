/*
 * Supplies GasPriceMultiplierSource objects by combining the global dynamic properties with a
 * FunctionalityThrottling instance, both fetched from providers when get is called. create keeps
 * the two providers, and get uses newInstance as its direct path to the constructor.
 */
package com.evnovia.node.app.service.mono.fees.congestion;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.throttling.FunctionalityThrottling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The annotations record that one of this binding's dependency keys carries the HandleThrottle
 * qualifier; changing that qualifier changes which bound instance Dagger injects.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
@QualifierMetadata("com.evnovia.node.app.service.mono.throttling.annotations.HandleThrottle")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class GasPriceMultiplierSource_Factory
        implements Factory<GasPriceMultiplierSource> {
    private final Provider<GlobalDynamicProperties> propertiesProvider;

    private final Provider<FunctionalityThrottling> throttlingProvider;

    public GasPriceMultiplierSource_Factory(
            Provider<GlobalDynamicProperties> propertiesProvider,
            Provider<FunctionalityThrottling> throttlingProvider) {
        this.propertiesProvider = propertiesProvider;
        this.throttlingProvider = throttlingProvider;
    }

    @Override
    public GasPriceMultiplierSource get() {
        // Properties are fetched before throttling, and a new source is built on every call.
        return newInstance(propertiesProvider.get(), throttlingProvider.get());
    }

    public static GasPriceMultiplierSource_Factory create(
            Provider<GlobalDynamicProperties> propertiesProvider,
            Provider<FunctionalityThrottling> throttlingProvider) {
        return new GasPriceMultiplierSource_Factory(propertiesProvider, throttlingProvider);
    }

    public static GasPriceMultiplierSource newInstance(
            GlobalDynamicProperties properties, FunctionalityThrottling throttling) {
        return new GasPriceMultiplierSource(properties, throttling);
    }
}
