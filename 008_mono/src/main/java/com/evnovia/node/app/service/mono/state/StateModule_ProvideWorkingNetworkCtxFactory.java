/*
 * Yields a Supplier of MerkleNetworkContext built by StateModule.provideWorkingNetworkCtx from the
 * MutableStateChildren that its provider returns. get() simply forwards to the static method, so
 * both entry points behave alike.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;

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
public final class StateModule_ProvideWorkingNetworkCtxFactory
    implements Factory<Supplier<MerkleNetworkContext>> {
  // Resolution is deferred: the factory asks this provider for the working state only inside
  // get().
  private final Provider<MutableStateChildren> workingStateProvider;

  public StateModule_ProvideWorkingNetworkCtxFactory(
      Provider<MutableStateChildren> workingStateProvider) {
    this.workingStateProvider = workingStateProvider;
  }

  @Override
  public Supplier<MerkleNetworkContext> get() {
    // A new call fetches the working state anew; this class caches neither the state nor the
    // returned supplier.
    return provideWorkingNetworkCtx(workingStateProvider.get());
  }

  public static StateModule_ProvideWorkingNetworkCtxFactory create(
      Provider<MutableStateChildren> workingStateProvider) {
    return new StateModule_ProvideWorkingNetworkCtxFactory(workingStateProvider);
  }

  public static Supplier<MerkleNetworkContext> provideWorkingNetworkCtx(
      MutableStateChildren workingState) {
    // Guards against a null supplier from StateModule by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        StateModule.provideWorkingNetworkCtx(workingState));
  }
}
