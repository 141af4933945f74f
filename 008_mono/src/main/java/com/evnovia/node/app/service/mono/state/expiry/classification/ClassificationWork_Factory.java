/*
 * Supplies ClassificationWork to Dagger by drawing the global dynamic properties, an EntityLookup
 * and the expiry throttle from their providers and passing them, in that order, to the
 * constructor. The providers are stored at construction and read only when get() is called, once
 * each per call.
 */
package com.evnovia.node.app.service.mono.state.expiry.classification;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.throttling.ExpiryThrottle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassificationWork_Factory implements Factory<ClassificationWork> {
  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  private final Provider<EntityLookup> lookupProvider;

  private final Provider<ExpiryThrottle> expiryThrottleProvider;

  public ClassificationWork_Factory(Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<EntityLookup> lookupProvider, Provider<ExpiryThrottle> expiryThrottleProvider) {
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    this.lookupProvider = lookupProvider;
    this.expiryThrottleProvider = expiryThrottleProvider;
  }

  @Override
  public ClassificationWork get() {
    // Each call yields a fresh ClassificationWork, with each of the three providers read once,
    // left to right.
    return newInstance(dynamicPropertiesProvider.get(), lookupProvider.get(), expiryThrottleProvider.get());
  }

  public static ClassificationWork_Factory create(
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<EntityLookup> lookupProvider, Provider<ExpiryThrottle> expiryThrottleProvider) {
    return new ClassificationWork_Factory(dynamicPropertiesProvider, lookupProvider, expiryThrottleProvider);
  }

  // Takes the three dependencies as plain values for callers outside Dagger, in the same order as
  // the ClassificationWork constructor.
  public static ClassificationWork newInstance(GlobalDynamicProperties dynamicProperties,
      EntityLookup lookup, ExpiryThrottle expiryThrottle) {
    return new ClassificationWork(dynamicProperties, lookup, expiryThrottle);
  }
}
