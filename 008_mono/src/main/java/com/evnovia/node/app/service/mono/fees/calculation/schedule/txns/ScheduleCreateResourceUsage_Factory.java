/*
 * Supplies ScheduleCreateResourceUsage objects to a Dagger component from two injected providers,
 * one for ScheduleOpsUsage and one for GlobalDynamicProperties. create wraps both providers once,
 * and get resolves them and hands the values to newInstance, which calls the constructor. No state
 * is kept beyond the two provider references, which are fixed after construction.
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
 * Singleton scope is only recorded here; get itself makes a new ScheduleCreateResourceUsage on
 * every call.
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
public final class ScheduleCreateResourceUsage_Factory implements Factory<ScheduleCreateResourceUsage> {
  private final Provider<ScheduleOpsUsage> scheduleOpsUsageProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  public ScheduleCreateResourceUsage_Factory(Provider<ScheduleOpsUsage> scheduleOpsUsageProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    this.scheduleOpsUsageProvider = scheduleOpsUsageProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
  }

  @Override
  public ScheduleCreateResourceUsage get() {
    // Values are resolved in constructor-parameter order, operation usage first and then dynamic
    // properties, and that order must match the ScheduleCreateResourceUsage constructor.
    return newInstance(scheduleOpsUsageProvider.get(), dynamicPropertiesProvider.get());
  }

  public static ScheduleCreateResourceUsage_Factory create(
      Provider<ScheduleOpsUsage> scheduleOpsUsageProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    return new ScheduleCreateResourceUsage_Factory(scheduleOpsUsageProvider, dynamicPropertiesProvider);
  }

  // Lets callers pass concrete dependencies directly, skipping the providers.
  public static ScheduleCreateResourceUsage newInstance(ScheduleOpsUsage scheduleOpsUsage,
      GlobalDynamicProperties dynamicProperties) {
    return new ScheduleCreateResourceUsage(scheduleOpsUsage, dynamicProperties);
  }
}
