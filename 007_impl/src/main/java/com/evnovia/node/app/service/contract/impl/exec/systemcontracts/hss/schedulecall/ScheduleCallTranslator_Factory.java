/*
 * Dagger-generated factory that builds the schedule-call translator from a decoder, a method
 * registry and contract metrics. Each dependency arrives as a provider and is resolved only when
 * get() runs. The Singleton scope metadata describes the binding, but this factory keeps no
 * instance, so every get() builds a new translator. newInstance gives the same construction for
 * callers that already hold the three dependencies.
 */
package com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulecall;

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
public final class ScheduleCallTranslator_Factory implements Factory<ScheduleCallTranslator> {
  // Supplies the decoder the translator uses to turn call input into schedule transactions;
  // resolved on each get().
  private final Provider<ScheduleCallDecoder> decoderProvider;

  private final Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider;

  private final Provider<ContractMetrics> contractMetricsProvider;

  public ScheduleCallTranslator_Factory(
      Provider<ScheduleCallDecoder> decoderProvider,
      Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider,
      Provider<ContractMetrics> contractMetricsProvider) {
    this.decoderProvider = decoderProvider;
    this.systemContractMethodRegistryProvider = systemContractMethodRegistryProvider;
    this.contractMetricsProvider = contractMetricsProvider;
  }

  @Override
  public ScheduleCallTranslator get() {
    // Providers are resolved in constructor order: decoder, registry, metrics. Each call yields a
    // separate translator unless the providers themselves return shared instances.
    return newInstance(
        decoderProvider.get(),
        systemContractMethodRegistryProvider.get(),
        contractMetricsProvider.get());
  }

  public static ScheduleCallTranslator_Factory create(
      Provider<ScheduleCallDecoder> decoderProvider,
      Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider,
      Provider<ContractMetrics> contractMetricsProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new ScheduleCallTranslator_Factory(decoderProvider, systemContractMethodRegistryProvider, contractMetricsProvider);
  }

  // Direct construction path that bypasses the providers; argument order must match the translator
  // constructor.
  public static ScheduleCallTranslator newInstance(ScheduleCallDecoder decoder,
      SystemContractMethodRegistry systemContractMethodRegistry, ContractMetrics contractMetrics) {
    return new ScheduleCallTranslator(decoder, systemContractMethodRegistry, contractMetrics);
  }
}
