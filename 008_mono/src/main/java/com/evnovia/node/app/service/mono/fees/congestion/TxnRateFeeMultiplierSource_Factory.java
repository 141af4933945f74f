/*
 * Supplies TxnRateFeeMultiplierSource objects built from three collaborators: global dynamic
 * properties, a FunctionalityThrottling instance and UsageLimits. get fetches one value from each
 * provider and hands them to newInstance, which calls the source's constructor with the arguments
 * in that same order. It carries the same HandleThrottle qualifier metadata and singleton scope
 * marking as GasPriceMultiplierSource_Factory, and adds UsageLimits as a third input.
 */
package com.evnovia.node.app.service.mono.fees.congestion;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.throttling.FunctionalityThrottling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
@QualifierMetadata("com.evnovia.node.app.service.mono.throttling.annotations.HandleThrottle")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class TxnRateFeeMultiplierSource_Factory
        implements Factory<TxnRateFeeMultiplierSource> {
    private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

    private final Provider<FunctionalityThrottling> throttlingProvider;

    private final Provider<UsageLimits> usageLimitsProvider;

    public TxnRateFeeMultiplierSource_Factory(
            Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
            Provider<FunctionalityThrottling> throttlingProvider,
            Provider<UsageLimits> usageLimitsProvider) {
        this.dynamicPropertiesProvider = dynamicPropertiesProvider;
        this.throttlingProvider = throttlingProvider;
        this.usageLimitsProvider = usageLimitsProvider;
    }

    @Override
    public TxnRateFeeMultiplierSource get() {
        // Each call yields a new source, and the factory does not cache the result. A provider
        // exception stops construction before any later provider is queried.
        return newInstance(
                dynamicPropertiesProvider.get(), throttlingProvider.get(), usageLimitsProvider.get());
    }

    public static TxnRateFeeMultiplierSource_Factory create(
            Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
            Provider<FunctionalityThrottling> throttlingProvider,
            Provider<UsageLimits> usageLimitsProvider) {
        return new TxnRateFeeMultiplierSource_Factory(
                dynamicPropertiesProvider, throttlingProvider, usageLimitsProvider);
    }

    // Callers that already hold the three values can use this static path directly, without any
    // providers.
    public static TxnRateFeeMultiplierSource newInstance(
            GlobalDynamicProperties dynamicProperties,
            FunctionalityThrottling throttling,
            UsageLimits usageLimits) {
        return new TxnRateFeeMultiplierSource(dynamicProperties, throttling, usageLimits);
    }
}
