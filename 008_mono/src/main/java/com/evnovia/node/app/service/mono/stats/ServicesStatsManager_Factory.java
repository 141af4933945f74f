/*
 * Assembles ServicesStatsManager from ten dependencies: expiry stats, operation counters and
 * speedometers, throttle and entity-utilization gauges, running averages, miscellaneous
 * speedometers, node-local properties, and suppliers for the contract-storage and bytecode virtual
 * maps. get() pulls one value from each provider, in field order, and hands them by position to
 * newInstance, which calls the constructor. The two map dependencies arrive as Supplier objects,
 * so the manager receives the Supplier itself rather than a map value. Factories for several of
 * these inputs, such as ExpiryStats, HapiOpCounters and EntityUtilGauges, sit in this package.
 */
package com.evnovia.node.app.service.mono.stats;

import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;
import com.evnovia.node.app.service.mono.state.adapters.VirtualMapLike;
import com.evnovia.node.app.service.mono.state.virtual.ContractKey;
import com.evnovia.node.app.service.mono.state.virtual.IterableContractValue;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobKey;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ServicesStatsManager_Factory implements Factory<ServicesStatsManager> {
  private final Provider<ExpiryStats> expiryStatsProvider;

  private final Provider<HapiOpCounters> opCountersProvider;

  private final Provider<ThrottleGauges> throttleGaugesProvider;

  private final Provider<MiscRunningAvgs> runningAvgsProvider;

  private final Provider<EntityUtilGauges> entityUtilGaugesProvider;

  private final Provider<MiscSpeedometers> speedometersProvider;

  private final Provider<HapiOpSpeedometers> opSpeedometersProvider;

  private final Provider<NodeLocalProperties> localPropertiesProvider;

  // Yields a Supplier rather than the contract-storage map, so a further get() on the result is
  // needed to reach the map itself.
  private final Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> storageProvider;

  // Has the same shape as storageProvider, but for the VirtualBlobKey to VirtualBlobValue map that
  // the constructor receives as bytecode.
  private final Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>> bytecodeProvider;

  public ServicesStatsManager_Factory(Provider<ExpiryStats> expiryStatsProvider,
      Provider<HapiOpCounters> opCountersProvider,
      Provider<ThrottleGauges> throttleGaugesProvider,
      Provider<MiscRunningAvgs> runningAvgsProvider,
      Provider<EntityUtilGauges> entityUtilGaugesProvider,
      Provider<MiscSpeedometers> speedometersProvider,
      Provider<HapiOpSpeedometers> opSpeedometersProvider,
      Provider<NodeLocalProperties> localPropertiesProvider,
      Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> storageProvider,
      Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>> bytecodeProvider) {
    this.expiryStatsProvider = expiryStatsProvider;
    this.opCountersProvider = opCountersProvider;
    this.throttleGaugesProvider = throttleGaugesProvider;
    this.runningAvgsProvider = runningAvgsProvider;
    this.entityUtilGaugesProvider = entityUtilGaugesProvider;
    this.speedometersProvider = speedometersProvider;
    this.opSpeedometersProvider = opSpeedometersProvider;
    this.localPropertiesProvider = localPropertiesProvider;
    this.storageProvider = storageProvider;
    this.bytecodeProvider = bytecodeProvider;
  }

  @Override
  public ServicesStatsManager get() {
    // Each call resolves all ten providers from left to right and builds a new manager; an
    // exception from any provider stops the work before the constructor runs.
    return newInstance(expiryStatsProvider.get(), opCountersProvider.get(), throttleGaugesProvider.get(), runningAvgsProvider.get(), entityUtilGaugesProvider.get(), speedometersProvider.get(), opSpeedometersProvider.get(), localPropertiesProvider.get(), storageProvider.get(), bytecodeProvider.get());
  }

  public static ServicesStatsManager_Factory create(Provider<ExpiryStats> expiryStatsProvider,
      Provider<HapiOpCounters> opCountersProvider,
      Provider<ThrottleGauges> throttleGaugesProvider,
      Provider<MiscRunningAvgs> runningAvgsProvider,
      Provider<EntityUtilGauges> entityUtilGaugesProvider,
      Provider<MiscSpeedometers> speedometersProvider,
      Provider<HapiOpSpeedometers> opSpeedometersProvider,
      Provider<NodeLocalProperties> localPropertiesProvider,
      Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> storageProvider,
      Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>> bytecodeProvider) {
    // Wraps the ten providers without calling any of them, so no dependency is resolved until
    // get() runs.
    return new ServicesStatsManager_Factory(expiryStatsProvider, opCountersProvider, throttleGaugesProvider, runningAvgsProvider, entityUtilGaugesProvider, speedometersProvider, opSpeedometersProvider, localPropertiesProvider, storageProvider, bytecodeProvider);
  }

  public static ServicesStatsManager newInstance(ExpiryStats expiryStats,
      HapiOpCounters opCounters, ThrottleGauges throttleGauges, MiscRunningAvgs runningAvgs,
      EntityUtilGauges entityUtilGauges, MiscSpeedometers speedometers,
      HapiOpSpeedometers opSpeedometers, NodeLocalProperties localProperties,
      Supplier<VirtualMapLike<ContractKey, IterableContractValue>> storage,
      Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>> bytecode) {
    // Lets a caller that already holds every dependency build the manager without providers; the
    // values reach the constructor unchanged and unchecked.
    return new ServicesStatsManager(expiryStats, opCounters, throttleGauges, runningAvgs, entityUtilGauges, speedometers, opSpeedometers, localProperties, storage, bytecode);
  }
}
