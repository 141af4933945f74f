/*
 * Supplies GetExecTimeAnswer for Dagger by wrapping one provider of an execution time tracker and
 * passing its value to the answer's constructor each time get is called.
 */
package com.evnovia.node.app.service.mono.queries.meta;

import com.evnovia.node.app.service.mono.stats.ExecutionTimeTracker;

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
public final class GetExecTimeAnswer_Factory implements Factory<GetExecTimeAnswer> {
  private final Provider<ExecutionTimeTracker> executionTimeTrackerProvider;

  public GetExecTimeAnswer_Factory(Provider<ExecutionTimeTracker> executionTimeTrackerProvider) {
    this.executionTimeTrackerProvider = executionTimeTrackerProvider;
  }

  @Override
  public GetExecTimeAnswer get() {
    // This factory caches nothing: each call builds a new answer around whatever tracker the
    // provider returns, even though the class carries singleton scope metadata.
    return newInstance(executionTimeTrackerProvider.get());
  }

  public static GetExecTimeAnswer_Factory create(
      Provider<ExecutionTimeTracker> executionTimeTrackerProvider) {
    return new GetExecTimeAnswer_Factory(executionTimeTrackerProvider);
  }

  public static GetExecTimeAnswer newInstance(ExecutionTimeTracker executionTimeTracker) {
    return new GetExecTimeAnswer(executionTimeTracker);
  }
}
