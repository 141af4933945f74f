/*
 * Builds StakePeriodManager instances from three providers: the transaction context, a Supplier of
 * the network context, and the property source. get() queries them in that order, one get() each,
 * and passes the results to newInstance, which calls the manager's constructor. create() is a
 * static wrapper around the factory's constructor.
 */
package com.evnovia.node.app.service.mono.ledger.accounts.staking;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * The CompositeProps qualifier and the Singleton scope are recorded only as metadata and change
 * nothing in this class's behaviour. get() never reuses a previous instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
public final class StakePeriodManager_Factory implements Factory<StakePeriodManager> {
  private final Provider<TransactionContext> txnCtxProvider;

  /**
   * This has two levels: the provider yields a Supplier, and only the manager later obtains the
   * MerkleNetworkContext from it.
   */
  private final Provider<Supplier<MerkleNetworkContext>> networkCtxProvider;

  private final Provider<PropertySource> propertiesProvider;

  public StakePeriodManager_Factory(
      Provider<TransactionContext> txnCtxProvider,
      Provider<Supplier<MerkleNetworkContext>> networkCtxProvider,
      Provider<PropertySource> propertiesProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.networkCtxProvider = networkCtxProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public StakePeriodManager get() {
    // Arguments are evaluated left to right, so the transaction context is fetched first and the
    // property source last.
    return newInstance(
        txnCtxProvider.get(), networkCtxProvider.get(), propertiesProvider.get());
  }

  public static StakePeriodManager_Factory create(
      Provider<TransactionContext> txnCtxProvider,
      Provider<Supplier<MerkleNetworkContext>> networkCtxProvider,
      Provider<PropertySource> propertiesProvider) {
    return new StakePeriodManager_Factory(txnCtxProvider, networkCtxProvider, propertiesProvider);
  }

  public static StakePeriodManager newInstance(
      TransactionContext txnCtx,
      Supplier<MerkleNetworkContext> networkCtx,
      PropertySource properties) {
    return new StakePeriodManager(txnCtx, networkCtx, properties);
  }
}
