/*
 * Dagger-generated factory that builds the hasScheduleCapacity translator from a method registry
 * and a contract metrics provider. The Singleton scope metadata describes the binding, but the
 * factory itself keeps no instance. Each get() resolves both providers and constructs a new
 * translator through newInstance.
 */
package com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.hasschedulecapacity;

import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
})
public final class HasScheduleCapacityTranslator_Factory implements Factory<HasScheduleCapacityTranslator> {
  // Resolved on every get(), never cached by this factory.
  private final Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider;

  private final Provider<ContractMetrics> contractMetricsProvider;

  public HasScheduleCapacityTranslator_Factory(
      Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider,
      Provider<ContractMetrics> contractMetricsProvider) {
    this.systemContractMethodRegistryProvider = systemContractMethodRegistryProvider;
    this.contractMetricsProvider = contractMetricsProvider;
  }

  @Override
  public HasScheduleCapacityTranslator get() {
    // Arguments follow the translator constructor's order: registry first, then metrics.
    return newInstance(systemContractMethodRegistryProvider.get(), contractMetricsProvider.get());
  }

  // Static entry point for the generated component; it wraps the given providers and does not
  // resolve them yet.
  public static HasScheduleCapacityTranslator_Factory create(
      Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider,
      Provider<ContractMetrics> contractMetricsProvider) {
    return new HasScheduleCapacityTranslator_Factory(systemContractMethodRegistryProvider, contractMetricsProvider);
  }

  // Builds a translator straight from already-resolved dependencies, skipping the providers.
  public static HasScheduleCapacityTranslator newInstance(
      SystemContractMethodRegistry systemContractMethodRegistry, ContractMetrics contractMetrics) {
    return new HasScheduleCapacityTranslator(systemContractMethodRegistry, contractMetrics);
  }
}
