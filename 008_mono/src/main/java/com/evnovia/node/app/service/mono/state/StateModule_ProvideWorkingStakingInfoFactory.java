/*
 * Supplies staking info as a Supplier of a MerkleMapLike that maps EntityNum to MerkleStakingInfo.
 * It forwards the MutableStateChildren from its provider to StateModule.provideWorkingStakingInfo.
 * As in the other working-state factories, get() is a thin call to the static method. A caller
 * that already holds the working state can use that static method without a provider.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.merkle.MerkleStakingInfo;
import com.evnovia.node.app.service.mono.utils.EntityNum;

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
public final class StateModule_ProvideWorkingStakingInfoFactory
    implements Factory<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>> {
  // The provider is invoked lazily in get(), so constructing this factory does not touch the
  // working state.
  private final Provider<MutableStateChildren> workingStateProvider;

  public StateModule_ProvideWorkingStakingInfoFactory(
      Provider<MutableStateChildren> workingStateProvider) {
    this.workingStateProvider = workingStateProvider;
  }

  @Override
  public Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>> get() {
    // No cached value: each request reads the working state again and passes it to StateModule.
    return provideWorkingStakingInfo(workingStateProvider.get());
  }

  public static StateModule_ProvideWorkingStakingInfoFactory create(
      Provider<MutableStateChildren> workingStateProvider) {
    return new StateModule_ProvideWorkingStakingInfoFactory(workingStateProvider);
  }

  public static Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>> provideWorkingStakingInfo(
      MutableStateChildren workingState) {
    // Dagger's Preconditions throws a NullPointerException if StateModule returns null, so a null
    // map supplier never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(
        StateModule.provideWorkingStakingInfo(workingState));
  }
}
