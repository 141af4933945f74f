/*
 * Supplies the working NFT store as a Supplier of UniqueTokenMapAdapter. It forwards the
 * MutableStateChildren from its provider to StateModule.provideWorkingNfts. The static method
 * carries the call to the module and is reused by get().
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenMapAdapter;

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
public final class StateModule_ProvideWorkingNftsFactory
    implements Factory<Supplier<UniqueTokenMapAdapter>> {
  // Stored without being invoked, so nothing about the working state is needed until get() is
  // called.
  private final Provider<MutableStateChildren> workingStateProvider;

  public StateModule_ProvideWorkingNftsFactory(
      Provider<MutableStateChildren> workingStateProvider) {
    this.workingStateProvider = workingStateProvider;
  }

  @Override
  public Supplier<UniqueTokenMapAdapter> get() {
    // No caching here; every call obtains the working state again and asks StateModule for a
    // supplier.
    return provideWorkingNfts(workingStateProvider.get());
  }

  public static StateModule_ProvideWorkingNftsFactory create(
      Provider<MutableStateChildren> workingStateProvider) {
    return new StateModule_ProvideWorkingNftsFactory(workingStateProvider);
  }

  public static Supplier<UniqueTokenMapAdapter> provideWorkingNfts(
      MutableStateChildren workingState) {
    // A null result from StateModule stops here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(StateModule.provideWorkingNfts(workingState));
  }
}
