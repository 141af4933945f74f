/*
 * Supplies ScheduleDeleteResourceUsage objects to a Dagger component from a ScheduleOpsUsage
 * provider and a GlobalDynamicProperties provider. create wraps the two providers once, and get
 * resolves both and passes them to newInstance, which calls the constructor. The provider
 * references are final and are the only state the factory holds.
 */
package com.evnovia.node.app.service.mono.fees.calculation.schedule.txns;

import com.evnovia.node.app.hapi.fees.usage.schedule.ScheduleOpsUsage;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded here; each get call still builds a new
 * ScheduleDeleteResourceUsage.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScheduleDeleteResourceUsage_Factory implements Factory<ScheduleDeleteResourceUsage> {
  private final Provider<ScheduleOpsUsage> scheduleOpsUsageProvider;

  private final Provider<GlobalDynamicProperties> propertiesProvider;

  public ScheduleDeleteResourceUsage_Factory(Provider<ScheduleOpsUsage> scheduleOpsUsageProvider,
      Provider<GlobalDynamicProperties> propertiesProvider) {
    this.scheduleOpsUsageProvider = scheduleOpsUsageProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public ScheduleDeleteResourceUsage get() {
    // Both providers are read on every call, in the same order as the constructor's parameters.
    return newInstance(scheduleOpsUsageProvider.get(), propertiesProvider.get());
  }

  public static ScheduleDeleteResourceUsage_Factory create(
      Provider<ScheduleOpsUsage> scheduleOpsUsageProvider,
      Provider<GlobalDynamicProperties> propertiesProvider) {
    return new ScheduleDeleteResourceUsage_Factory(scheduleOpsUsageProvider, propertiesProvider);
  }

  // Builds an instance straight from supplied values without going through any provider.
  public static ScheduleDeleteResourceUsage newInstance(ScheduleOpsUsage scheduleOpsUsage,
      GlobalDynamicProperties properties) {
    return new ScheduleDeleteResourceUsage(scheduleOpsUsage, properties);
  }
}
