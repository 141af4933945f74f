/*
 * Supplies the working alias map, keyed by ByteString with EntityNum values, wrapped in a
 * Supplier. It hands the MutableStateChildren from its provider to
 * StateModule.provideWorkingAliases. The static provideWorkingAliases is the single route to the
 * module, used by get() and open to direct callers.
 */
package com.evnovia.node.app.service.mono.state;

import com.google.protobuf.ByteString;
import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.utils.EntityNum;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "removal"})
public final class StateModule_ProvideWorkingAliasesFactory
    implements Factory<Supplier<Map<ByteString, EntityNum>>> {
  // Holds only the provider, so obtaining the working state is deferred until a supplier is
  // actually requested.
  private final Provider<MutableStateChildren> workingStateProvider;

  public StateModule_ProvideWorkingAliasesFactory(
      Provider<MutableStateChildren> workingStateProvider) {
    this.workingStateProvider = workingStateProvider;
  }

  @Override
  public Supplier<Map<ByteString, EntityNum>> get() {
    // The singleton scope is recorded only as metadata; this method itself keeps nothing, so
    // repeated calls reach StateModule each time.
    return provideWorkingAliases(workingStateProvider.get());
  }

  public static StateModule_ProvideWorkingAliasesFactory create(
      Provider<MutableStateChildren> workingStateProvider) {
    return new StateModule_ProvideWorkingAliasesFactory(workingStateProvider);
  }

  public static Supplier<Map<ByteString, EntityNum>> provideWorkingAliases(
      MutableStateChildren workingState) {
    // Rejects a null result from StateModule with a NullPointerException, keeping null out of the
    // graph.
    return Preconditions.checkNotNullFromProvides(
        StateModule.provideWorkingAliases(workingState));
  }
}
