/*
 * Builds RewardCalculator instances from a StakePeriodManager and a StakeInfoManager. get() asks
 * each stored provider for one value, period manager first, then passes both to newInstance, which
 * calls the constructor. create() is a static wrapper around the factory's constructor.
 */
package com.evnovia.node.app.service.mono.ledger.accounts.staking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RewardCalculator_Factory implements Factory<RewardCalculator> {
  private final Provider<StakePeriodManager> stakePeriodManagerProvider;

  private final Provider<StakeInfoManager> stakeInfoManagerProvider;

  public RewardCalculator_Factory(
      Provider<StakePeriodManager> stakePeriodManagerProvider,
      Provider<StakeInfoManager> stakeInfoManagerProvider) {
    this.stakePeriodManagerProvider = stakePeriodManagerProvider;
    this.stakeInfoManagerProvider = stakeInfoManagerProvider;
  }

  @Override
  public RewardCalculator get() {
    // No caching happens here. Each call builds a new calculator around whatever managers the two
    // providers return on that call.
    return newInstance(stakePeriodManagerProvider.get(), stakeInfoManagerProvider.get());
  }

  public static RewardCalculator_Factory create(
      Provider<StakePeriodManager> stakePeriodManagerProvider,
      Provider<StakeInfoManager> stakeInfoManagerProvider) {
    return new RewardCalculator_Factory(stakePeriodManagerProvider, stakeInfoManagerProvider);
  }

  public static RewardCalculator newInstance(
      StakePeriodManager stakePeriodManager, StakeInfoManager stakeInfoManager) {
    return new RewardCalculator(stakePeriodManager, stakeInfoManager);
  }
}
