/*
 * Supplies ScheduleSignResourceUsage objects to a Dagger component from a ScheduleOpsUsage
 * provider and a GlobalDynamicProperties provider. create wraps the providers once, and get
 * resolves both and passes the values to newInstance, which invokes the constructor. The only
 * state held is the two final provider references.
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
 * Singleton scope is only recorded here; get creates a new ScheduleSignResourceUsage on every
 * call.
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
public final class ScheduleSignResourceUsage_Factory implements Factory<ScheduleSignResourceUsage> {
  private final Provider<ScheduleOpsUsage> scheduleOpsUsageProvider;

  private final Provider<GlobalDynamicProperties> propertiesProvider;

  public ScheduleSignResourceUsage_Factory(Provider<ScheduleOpsUsage> scheduleOpsUsageProvider,
      Provider<GlobalDynamicProperties> propertiesProvider) {
    this.scheduleOpsUsageProvider = scheduleOpsUsageProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public ScheduleSignResourceUsage get() {
    // The providers are resolved at call time, in constructor-parameter order: operation usage,
    // then properties.
    return newInstance(scheduleOpsUsageProvider.get(), propertiesProvider.get());
  }

  public static ScheduleSignResourceUsage_Factory create(
      Provider<ScheduleOpsUsage> scheduleOpsUsageProvider,
      Provider<GlobalDynamicProperties> propertiesProvider) {
    return new ScheduleSignResourceUsage_Factory(scheduleOpsUsageProvider, propertiesProvider);
  }

  // Direct construction path for callers that already hold the two dependencies.
  public static ScheduleSignResourceUsage newInstance(ScheduleOpsUsage scheduleOpsUsage,
      GlobalDynamicProperties properties) {
    return new ScheduleSignResourceUsage(scheduleOpsUsage, properties);
  }
}
