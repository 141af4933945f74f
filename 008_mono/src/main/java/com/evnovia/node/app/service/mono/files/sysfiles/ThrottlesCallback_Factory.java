/*
 * Builds ThrottlesCallback from a multiplier-source provider and three FunctionalityThrottling
 * providers. get resolves the four providers once each, in field order, and newInstance passes the
 * values unchanged to the ThrottlesCallback constructor. The constructor and create store the
 * providers without resolving them.
 */
package com.evnovia.node.app.service.mono.files.sysfiles;

import com.evnovia.node.app.service.mono.fees.congestion.MultiplierSources;
import com.evnovia.node.app.service.mono.throttling.FunctionalityThrottling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The three throttling inputs share one Java type, and the qualifiers listed here are what
 * distinguish them for injection. Within this class, only argument position keeps hapi, handle and
 * schedule throttling apart.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.evnovia.node.app.service.mono.throttling.annotations.HapiThrottle","com.evnovia.node.app.service.mono.throttling.annotations.HandleThrottle","com.evnovia.node.app.service.mono.throttling.annotations.ScheduleThrottle"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThrottlesCallback_Factory implements Factory<ThrottlesCallback> {
  private final Provider<MultiplierSources> multiplierSourcesProvider;

  private final Provider<FunctionalityThrottling> hapiThrottlingProvider;

  private final Provider<FunctionalityThrottling> handleThrottlingProvider;

  private final Provider<FunctionalityThrottling> scheduleThrottlingProvider;

  public ThrottlesCallback_Factory(Provider<MultiplierSources> multiplierSourcesProvider,
      Provider<FunctionalityThrottling> hapiThrottlingProvider,
      Provider<FunctionalityThrottling> handleThrottlingProvider,
      Provider<FunctionalityThrottling> scheduleThrottlingProvider) {
    this.multiplierSourcesProvider = multiplierSourcesProvider;
    this.hapiThrottlingProvider = hapiThrottlingProvider;
    this.handleThrottlingProvider = handleThrottlingProvider;
    this.scheduleThrottlingProvider = scheduleThrottlingProvider;
  }

  @Override
  public ThrottlesCallback get() {
    // Builds a fresh ThrottlesCallback on every call. An exception from any provider stops
    // construction and reaches the caller.
    return newInstance(multiplierSourcesProvider.get(), hapiThrottlingProvider.get(), handleThrottlingProvider.get(), scheduleThrottlingProvider.get());
  }

  public static ThrottlesCallback_Factory create(
      Provider<MultiplierSources> multiplierSourcesProvider,
      Provider<FunctionalityThrottling> hapiThrottlingProvider,
      Provider<FunctionalityThrottling> handleThrottlingProvider,
      Provider<FunctionalityThrottling> scheduleThrottlingProvider) {
    return new ThrottlesCallback_Factory(multiplierSourcesProvider, hapiThrottlingProvider, handleThrottlingProvider, scheduleThrottlingProvider);
  }

  // Direct construction path for callers already holding the four values. Keep the argument order
  // hapi, handle, schedule to match the ThrottlesCallback constructor, because a swap would still
  // compile.
  public static ThrottlesCallback newInstance(MultiplierSources multiplierSources,
      FunctionalityThrottling hapiThrottling, FunctionalityThrottling handleThrottling,
      FunctionalityThrottling scheduleThrottling) {
    return new ThrottlesCallback(multiplierSources, hapiThrottling, handleThrottling, scheduleThrottling);
  }
}
