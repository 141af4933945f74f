/*
 * Supplies ScheduleAnswers for Dagger from one provider of the schedule info answer, which is
 * resolved only when get runs and is then wrapped in a new ScheduleAnswers.
 */
package com.evnovia.node.app.service.mono.queries.schedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ScheduleAnswers_Factory implements Factory<ScheduleAnswers> {
  private final Provider<GetScheduleInfoAnswer> scheduleInfoProvider;

  public ScheduleAnswers_Factory(Provider<GetScheduleInfoAnswer> scheduleInfoProvider) {
    this.scheduleInfoProvider = scheduleInfoProvider;
  }

  @Override
  public ScheduleAnswers get() {
    // Each call builds a new ScheduleAnswers; this factory holds no instance of its own even
    // though the class carries singleton scope metadata.
    return newInstance(scheduleInfoProvider.get());
  }

  public static ScheduleAnswers_Factory create(Provider<GetScheduleInfoAnswer> scheduleInfoProvider) {
    return new ScheduleAnswers_Factory(scheduleInfoProvider);
  }

  public static ScheduleAnswers newInstance(GetScheduleInfoAnswer scheduleInfo) {
    return new ScheduleAnswers(scheduleInfo);
  }
}
