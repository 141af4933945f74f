/*
 * Builds StakeInfoManager instances from a single dependency: a provider of Suppliers for the
 * MerkleMapLike of MerkleStakingInfo keyed by EntityNum. get() takes one Supplier from it and
 * passes it to newInstance, which calls the constructor. create() wraps the factory's constructor.
 */
package com.evnovia.node.app.service.mono.ledger.accounts.staking;

import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.merkle.MerkleStakingInfo;
import com.evnovia.node.app.service.mono.utils.EntityNum;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StakeInfoManager_Factory implements Factory<StakeInfoManager> {
  private final Provider<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>> stakingInfoProvider;

  public StakeInfoManager_Factory(
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>> stakingInfoProvider) {
    this.stakingInfoProvider = stakingInfoProvider;
  }

  @Override
  public StakeInfoManager get() {
    // The Supplier is passed on without being called, so the map's contents play no part in
    // construction. Each call builds a new manager.
    return newInstance(stakingInfoProvider.get());
  }

  public static StakeInfoManager_Factory create(
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>> stakingInfoProvider) {
    return new StakeInfoManager_Factory(stakingInfoProvider);
  }

  public static StakeInfoManager newInstance(
      Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>> stakingInfo) {
    return new StakeInfoManager(stakingInfo);
  }
}
