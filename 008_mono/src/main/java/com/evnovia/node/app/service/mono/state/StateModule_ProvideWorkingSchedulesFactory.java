/*
 * Provides a Supplier of ScheduledTransactions by passing the MutableStateChildren from its
 * provider to StateModule.provideWorkingSchedules. The static provideWorkingSchedules is shared by
 * get() and by callers that already hold the working state and want to bypass the provider.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.state.logic.ScheduledTransactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "removal"})
public final class StateModule_ProvideWorkingSchedulesFactory
    implements Factory<Supplier<ScheduledTransactions>> {
  // The working state is fetched from this provider inside get(), not when the factory is
  // constructed.
  private final Provider<MutableStateChildren> workingStateProvider;

  public StateModule_ProvideWorkingSchedulesFactory(
      Provider<MutableStateChildren> workingStateProvider) {
    this.workingStateProvider = workingStateProvider;
  }

  @Override
  public Supplier<ScheduledTransactions> get() {
    // Because no result is stored, repeated calls each go through the provider and StateModule
    // again.
    return provideWorkingSchedules(workingStateProvider.get());
  }

  public static StateModule_ProvideWorkingSchedulesFactory create(
      Provider<MutableStateChildren> workingStateProvider) {
    return new StateModule_ProvideWorkingSchedulesFactory(workingStateProvider);
  }

  public static Supplier<ScheduledTransactions> provideWorkingSchedules(
      MutableStateChildren workingState) {
    // Dagger's Preconditions throws a NullPointerException if StateModule returns null, so
    // consumers see a non-null supplier or a failure at provision.
    return Preconditions.checkNotNullFromProvides(
        StateModule.provideWorkingSchedules(workingState));
  }
}
