/*
 * Builds StakeStartupHelper instances from a StakeInfoManager, a PropertySource, a
 * RewardCalculator and a StakePeriodManager. get() draws one value from each provider in that
 * order and passes them to newInstance, which calls the helper's constructor. create() is a static
 * wrapper around the factory's constructor. RewardCalculator itself takes a StakePeriodManager and
 * a StakeInfoManager, so the helper and its calculator draw those types from providers separately.
 * Whether they end up with shared instances is settled by those providers, not here.
 */
package com.evnovia.node.app.service.mono.ledger.accounts.staking;

import com.evnovia.node.app.service.mono.context.properties.PropertySource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
public final class StakeStartupHelper_Factory implements Factory<StakeStartupHelper> {
  private final Provider<StakeInfoManager> stakeInfoManagerProvider;

  private final Provider<PropertySource> propertiesProvider;

  private final Provider<RewardCalculator> rewardCalculatorProvider;

  private final Provider<StakePeriodManager> stakePeriodManagerProvider;

  /**
   * The four providers are stored unchecked. A null one fails with a NullPointerException only
   * when get() runs.
   */
  public StakeStartupHelper_Factory(
      Provider<StakeInfoManager> stakeInfoManagerProvider,
      Provider<PropertySource> propertiesProvider,
      Provider<RewardCalculator> rewardCalculatorProvider,
      Provider<StakePeriodManager> stakePeriodManagerProvider) {
    this.stakeInfoManagerProvider = stakeInfoManagerProvider;
    this.propertiesProvider = propertiesProvider;
    this.rewardCalculatorProvider = rewardCalculatorProvider;
    this.stakePeriodManagerProvider = stakePeriodManagerProvider;
  }

  @Override
  public StakeStartupHelper get() {
    // If any provider throws, the exception propagates and no helper is built. Providers earlier
    // in the argument list have already been queried by then.
    return newInstance(
        stakeInfoManagerProvider.get(),
        propertiesProvider.get(),
        rewardCalculatorProvider.get(),
        stakePeriodManagerProvider.get());
  }

  public static StakeStartupHelper_Factory create(
      Provider<StakeInfoManager> stakeInfoManagerProvider,
      Provider<PropertySource> propertiesProvider,
      Provider<RewardCalculator> rewardCalculatorProvider,
      Provider<StakePeriodManager> stakePeriodManagerProvider) {
    return new StakeStartupHelper_Factory(
        stakeInfoManagerProvider,
        propertiesProvider,
        rewardCalculatorProvider,
        stakePeriodManagerProvider);
  }

  public static StakeStartupHelper newInstance(
      StakeInfoManager stakeInfoManager,
      PropertySource properties,
      RewardCalculator rewardCalculator,
      StakePeriodManager stakePeriodManager) {
    return new StakeStartupHelper(
        stakeInfoManager, properties, rewardCalculator, stakePeriodManager);
  }
}
