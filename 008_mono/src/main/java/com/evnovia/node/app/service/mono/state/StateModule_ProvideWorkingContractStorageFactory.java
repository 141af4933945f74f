/*
 * Builds the binding for contract storage as a Supplier of a VirtualMapLike from ContractKey to
 * IterableContractValue. The MutableStateChildren from its provider is passed to
 * StateModule.provideWorkingContractStorage. get() delegates to the static method, which a caller
 * holding the working state can also use without going through the provider.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.state.adapters.VirtualMapLike;
import com.evnovia.node.app.service.mono.state.virtual.ContractKey;
import com.evnovia.node.app.service.mono.state.virtual.IterableContractValue;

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
public final class StateModule_ProvideWorkingContractStorageFactory
    implements Factory<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> {
  // Read on demand in get(); the factory stores no working state of its own.
  private final Provider<MutableStateChildren> workingStateProvider;

  public StateModule_ProvideWorkingContractStorageFactory(
      Provider<MutableStateChildren> workingStateProvider) {
    this.workingStateProvider = workingStateProvider;
  }

  @Override
  public Supplier<VirtualMapLike<ContractKey, IterableContractValue>> get() {
    // No memoization: a second call fetches the working state again and receives whatever supplier
    // StateModule returns then.
    return provideWorkingContractStorage(workingStateProvider.get());
  }

  public static StateModule_ProvideWorkingContractStorageFactory create(
      Provider<MutableStateChildren> workingStateProvider) {
    return new StateModule_ProvideWorkingContractStorageFactory(workingStateProvider);
  }

  public static Supplier<VirtualMapLike<ContractKey, IterableContractValue>>
      provideWorkingContractStorage(MutableStateChildren workingState) {
    // If StateModule hands back null, Dagger's Preconditions throws a NullPointerException here
    // rather than letting it propagate to consumers.
    return Preconditions.checkNotNullFromProvides(
        StateModule.provideWorkingContractStorage(workingState));
  }
}
