/*
 * Adapts StatsModule.provideThrottleUtilizations to Dagger's Factory interface and produces the
 * ThrottleGauges that ServicesStatsManager consumes. It needs two FunctionalityThrottling values
 * of the same type, told apart only by the HandleThrottle and HapiThrottle qualifiers recorded in
 * @QualifierMetadata, plus NodeLocalProperties. get() resolves all three and passes them to
 * provideThrottleUtilizations, which calls the module method and rejects a null result.
 */
package com.evnovia.node.app.service.mono.stats;

import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;
import com.evnovia.node.app.service.mono.throttling.FunctionalityThrottling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.evnovia.node.app.service.mono.throttling.annotations.HandleThrottle",
    "com.evnovia.node.app.service.mono.throttling.annotations.HapiThrottle"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatsModule_ProvideThrottleUtilizationsFactory implements Factory<ThrottleGauges> {
  // Must be bound to the HandleThrottle-qualified throttling; because both throttling providers
  // share a type, swapping them in the constructor still compiles but passes each throttling into
  // the other's parameter.
  private final Provider<FunctionalityThrottling> handleThrottlingProvider;

  private final Provider<FunctionalityThrottling> hapiThrottlingProvider;

  private final Provider<NodeLocalProperties> nodePropertiesProvider;

  public StatsModule_ProvideThrottleUtilizationsFactory(
      Provider<FunctionalityThrottling> handleThrottlingProvider,
      Provider<FunctionalityThrottling> hapiThrottlingProvider,
      Provider<NodeLocalProperties> nodePropertiesProvider) {
    this.handleThrottlingProvider = handleThrottlingProvider;
    this.hapiThrottlingProvider = hapiThrottlingProvider;
    this.nodePropertiesProvider = nodePropertiesProvider;
  }

  @Override
  public ThrottleGauges get() {
    // Argument order is handle, then Hapi, then properties, matching the module method; the
    // compiler cannot catch a swap of the first two.
    return provideThrottleUtilizations(handleThrottlingProvider.get(), hapiThrottlingProvider.get(), nodePropertiesProvider.get());
  }

  public static StatsModule_ProvideThrottleUtilizationsFactory create(
      Provider<FunctionalityThrottling> handleThrottlingProvider,
      Provider<FunctionalityThrottling> hapiThrottlingProvider,
      Provider<NodeLocalProperties> nodePropertiesProvider) {
    return new StatsModule_ProvideThrottleUtilizationsFactory(handleThrottlingProvider, hapiThrottlingProvider, nodePropertiesProvider);
  }

  public static ThrottleGauges provideThrottleUtilizations(FunctionalityThrottling handleThrottling,
      FunctionalityThrottling hapiThrottling, NodeLocalProperties nodeProperties) {
    return Preconditions.checkNotNullFromProvides(StatsModule.provideThrottleUtilizations(handleThrottling, hapiThrottling, nodeProperties));
  }
}
