/*
 * Builds EndOfStakingPeriodCalculator instances from eight dependency providers. The constructor,
 * or create(), stores the providers. Each get() then pulls one value from every provider in
 * parameter order and hands them to newInstance, which calls the calculator's constructor. Three
 * of those values are Suppliers over accounts, staking infos and network context. They are passed
 * through without being invoked, so the calculator decides when to read them. Callers that already
 * hold the values can skip the providers and call newInstance directly.
 */
package com.evnovia.node.app.service.mono.ledger.accounts.staking;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.state.EntityCreator;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;
import com.evnovia.node.app.service.mono.state.merkle.MerkleStakingInfo;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory;
import com.evnovia.node.app.service.mono.utils.EntityNum;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * The scope annotation records javax.inject.Singleton and the qualifier annotation records
 * CompositeProps, but only as metadata. Nothing in this class caches, so every get() call yields a
 * fresh calculator.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
public final class EndOfStakingPeriodCalculator_Factory
    implements Factory<EndOfStakingPeriodCalculator> {
  /**
   * This is a provider of a Supplier rather than of the storage itself. get() takes one Supplier
   * per build, and only the calculator later calls that Supplier to reach the
   * AccountStorageAdapter.
   */
  private final Provider<Supplier<AccountStorageAdapter>> accountsProvider;

  /**
   * This has the same two-level shape as accountsProvider. It yields a Supplier of the
   * MerkleMapLike from EntityNum keys to MerkleStakingInfo values.
   */
  private final Provider<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>>
      stakingInfosProvider;

  private final Provider<Supplier<MerkleNetworkContext>> networkCtxProvider;

  private final Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider;

  private final Provider<RecordsHistorian> recordsHistorianProvider;

  private final Provider<EntityCreator> creatorProvider;

  private final Provider<PropertySource> propertiesProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  /**
   * The providers are stored without null checks. A null provider surfaces only as a
   * NullPointerException when get() dereferences it, not at construction.
   */
  public EndOfStakingPeriodCalculator_Factory(
      Provider<Supplier<AccountStorageAdapter>> accountsProvider,
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>> stakingInfosProvider,
      Provider<Supplier<MerkleNetworkContext>> networkCtxProvider,
      Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider,
      Provider<RecordsHistorian> recordsHistorianProvider,
      Provider<EntityCreator> creatorProvider,
      Provider<PropertySource> propertiesProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    this.accountsProvider = accountsProvider;
    this.stakingInfosProvider = stakingInfosProvider;
    this.networkCtxProvider = networkCtxProvider;
    this.syntheticTxnFactoryProvider = syntheticTxnFactoryProvider;
    this.recordsHistorianProvider = recordsHistorianProvider;
    this.creatorProvider = creatorProvider;
    this.propertiesProvider = propertiesProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
  }

  @Override
  public EndOfStakingPeriodCalculator get() {
    // Java evaluates these arguments left to right, so each provider's get() is called once, in
    // this fixed order, before the constructor runs. If any provider throws, the exception
    // propagates and no calculator is built, though earlier providers have already been queried.
    return newInstance(
        accountsProvider.get(),
        stakingInfosProvider.get(),
        networkCtxProvider.get(),
        syntheticTxnFactoryProvider.get(),
        recordsHistorianProvider.get(),
        creatorProvider.get(),
        propertiesProvider.get(),
        dynamicPropertiesProvider.get());
  }

  /**
   * This static method is equivalent to the constructor and takes the same eight providers in the
   * same order.
   */
  public static EndOfStakingPeriodCalculator_Factory create(
      Provider<Supplier<AccountStorageAdapter>> accountsProvider,
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>> stakingInfosProvider,
      Provider<Supplier<MerkleNetworkContext>> networkCtxProvider,
      Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider,
      Provider<RecordsHistorian> recordsHistorianProvider,
      Provider<EntityCreator> creatorProvider,
      Provider<PropertySource> propertiesProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    return new EndOfStakingPeriodCalculator_Factory(
        accountsProvider,
        stakingInfosProvider,
        networkCtxProvider,
        syntheticTxnFactoryProvider,
        recordsHistorianProvider,
        creatorProvider,
        propertiesProvider,
        dynamicPropertiesProvider);
  }

  public static EndOfStakingPeriodCalculator newInstance(
      Supplier<AccountStorageAdapter> accounts,
      Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>> stakingInfos,
      Supplier<MerkleNetworkContext> networkCtx,
      SyntheticTxnFactory syntheticTxnFactory,
      RecordsHistorian recordsHistorian,
      EntityCreator creator,
      PropertySource properties,
      GlobalDynamicProperties dynamicProperties) {
    // This is the construction path that get() also uses. Every value is passed on unchanged,
    // including the three Suppliers, which are not called here.
    return new EndOfStakingPeriodCalculator(
        accounts,
        stakingInfos,
        networkCtx,
        syntheticTxnFactory,
        recordsHistorian,
        creator,
        properties,
        dynamicProperties);
  }
}
