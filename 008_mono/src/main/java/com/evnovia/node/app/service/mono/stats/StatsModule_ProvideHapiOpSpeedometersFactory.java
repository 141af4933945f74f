/*
 * Adapts StatsModule.provideHapiOpSpeedometers to Dagger's Factory interface. The speedometers are
 * built from HapiOpCounters plus NodeLocalProperties, so resolving this factory first resolves the
 * counters through countersProvider. get() passes both values to provideHapiOpSpeedometers, which
 * forwards them to the module method and rejects a null result.
 */
package com.evnovia.node.app.service.mono.stats;

import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class StatsModule_ProvideHapiOpSpeedometersFactory implements Factory<HapiOpSpeedometers> {
  // Supplies the counters that the speedometers are built from; whether the speedometers see the
  // same counter instance as the other stats objects depends on how this provider is scoped.
  private final Provider<HapiOpCounters> countersProvider;

  private final Provider<NodeLocalProperties> nodeLocalPropertiesProvider;

  public StatsModule_ProvideHapiOpSpeedometersFactory(Provider<HapiOpCounters> countersProvider,
      Provider<NodeLocalProperties> nodeLocalPropertiesProvider) {
    this.countersProvider = countersProvider;
    this.nodeLocalPropertiesProvider = nodeLocalPropertiesProvider;
  }

  @Override
  public HapiOpSpeedometers get() {
    return provideHapiOpSpeedometers(countersProvider.get(), nodeLocalPropertiesProvider.get());
  }

  public static StatsModule_ProvideHapiOpSpeedometersFactory create(
      Provider<HapiOpCounters> countersProvider,
      Provider<NodeLocalProperties> nodeLocalPropertiesProvider) {
    return new StatsModule_ProvideHapiOpSpeedometersFactory(countersProvider, nodeLocalPropertiesProvider);
  }

  public static HapiOpSpeedometers provideHapiOpSpeedometers(HapiOpCounters counters,
      NodeLocalProperties nodeLocalProperties) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StatsModule.provideHapiOpSpeedometers(counters, nodeLocalProperties));
  }
}
