/*
 * Supplies GetScheduleInfoResourceUsage objects to a Dagger component, building each one from a
 * ScheduleOpsUsage drawn from an injected provider. The component calls create once to wrap the
 * provider, then calls get each time it needs an instance, and get passes the resolved dependency
 * to newInstance, which runs the constructor.
 */
package com.evnovia.node.app.service.mono.fees.calculation.schedule.queries;

import com.evnovia.node.app.hapi.fees.usage.schedule.ScheduleOpsUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded here; get builds a new object on every call, so keeping one
 * shared instance is up to whatever holds this factory.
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
public final class GetScheduleInfoResourceUsage_Factory implements Factory<GetScheduleInfoResourceUsage> {
  private final Provider<ScheduleOpsUsage> scheduleOpsUsageProvider;

  public GetScheduleInfoResourceUsage_Factory(Provider<ScheduleOpsUsage> scheduleOpsUsageProvider) {
    this.scheduleOpsUsageProvider = scheduleOpsUsageProvider;
  }

  @Override
  public GetScheduleInfoResourceUsage get() {
    // The provider is read on each call rather than when the factory is built, so the dependency
    // is resolved only when an instance is requested.
    return newInstance(scheduleOpsUsageProvider.get());
  }

  public static GetScheduleInfoResourceUsage_Factory create(
      Provider<ScheduleOpsUsage> scheduleOpsUsageProvider) {
    return new GetScheduleInfoResourceUsage_Factory(scheduleOpsUsageProvider);
  }

  public static GetScheduleInfoResourceUsage newInstance(ScheduleOpsUsage scheduleOpsUsage) {
    return new GetScheduleInfoResourceUsage(scheduleOpsUsage);
  }
}
