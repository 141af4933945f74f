/*
 * Builds schedule get-info handlers for Dagger by taking a usage calculator from a provider and
 * passing it to the handler constructor; the public create method is the only way to obtain a
 * factory.
 */
package com.evnovia.node.app.service.schedule.impl.handlers;

import com.evnovia.node.app.hapi.fees.usage.schedule.ScheduleOpsUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is metadata only: this class caches nothing, and each get call builds a new
 * handler.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleGetInfoHandler_Factory implements Factory<ScheduleGetInfoHandler> {
  private final Provider<ScheduleOpsUsage> legacyUsageProvider;

  private ScheduleGetInfoHandler_Factory(Provider<ScheduleOpsUsage> legacyUsageProvider) {
    this.legacyUsageProvider = legacyUsageProvider;
  }

  @Override
  public ScheduleGetInfoHandler get() {
    // The provider is queried on every call.
    return newInstance(legacyUsageProvider.get());
  }

  public static ScheduleGetInfoHandler_Factory create(
      Provider<ScheduleOpsUsage> legacyUsageProvider) {
    return new ScheduleGetInfoHandler_Factory(legacyUsageProvider);
  }

  // Skips the provider so callers can hand in a usage object directly.
  public static ScheduleGetInfoHandler newInstance(ScheduleOpsUsage legacyUsage) {
    return new ScheduleGetInfoHandler(legacyUsage);
  }
}
