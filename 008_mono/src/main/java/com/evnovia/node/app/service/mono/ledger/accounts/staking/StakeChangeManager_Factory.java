/*
 * Builds StakeChangeManager instances from a StakeInfoManager provider and a provider of
 * account-storage Suppliers. get() takes one value from each, in that order, and passes them to
 * newInstance, which calls the constructor. create() wraps the factory's constructor.
 */
package com.evnovia.node.app.service.mono.ledger.accounts.staking;

import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StakeChangeManager_Factory implements Factory<StakeChangeManager> {
  private final Provider<StakeInfoManager> stakeInfoManagerProvider;

  /**
   * This yields a Supplier, which is handed on unopened. The manager reaches the
   * AccountStorageAdapter only when it calls that Supplier.
   */
  private final Provider<Supplier<AccountStorageAdapter>> accountsProvider;

  public StakeChangeManager_Factory(
      Provider<StakeInfoManager> stakeInfoManagerProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider) {
    this.stakeInfoManagerProvider = stakeInfoManagerProvider;
    this.accountsProvider = accountsProvider;
  }

  @Override
  public StakeChangeManager get() {
    // A new manager is built on every call, and a throwing provider stops construction.
    return newInstance(stakeInfoManagerProvider.get(), accountsProvider.get());
  }

  public static StakeChangeManager_Factory create(
      Provider<StakeInfoManager> stakeInfoManagerProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider) {
    return new StakeChangeManager_Factory(stakeInfoManagerProvider, accountsProvider);
  }

  public static StakeChangeManager newInstance(
      StakeInfoManager stakeInfoManager, Supplier<AccountStorageAdapter> accounts) {
    return new StakeChangeManager(stakeInfoManager, accounts);
  }
}
