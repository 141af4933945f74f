/*
 * Assembles an AccountGC for Dagger from an alias manager, the expiry throttle, a signature-impact
 * historian, TreasuryReturns and a BackingStore of accounts keyed by AccountID. get() reads all
 * five providers and calls newInstance, which passes the values straight to the AccountGC
 * constructor. TreasuryReturns is the type that TreasuryReturns_Factory in this package returns.
 */
package com.evnovia.node.app.service.mono.state.expiry.removal;

import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.backing.BackingStore;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.service.mono.throttling.ExpiryThrottle;
import com.evretor.api.proto.java.AccountID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountGC_Factory implements Factory<AccountGC> {
  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<ExpiryThrottle> expiryThrottleProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<TreasuryReturns> treasuryReturnsProvider;

  // The generic type is part of the binding key. Only a BackingStore keyed by AccountID with
  // EvnoviaAccount values satisfies this provider.
  private final Provider<BackingStore<AccountID, EvnoviaAccount>> backingAccountsProvider;

  // The constructor only keeps the providers and calls none of them, so a failing provider shows
  // up on the first get().
  public AccountGC_Factory(Provider<AliasManager> aliasManagerProvider,
      Provider<ExpiryThrottle> expiryThrottleProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TreasuryReturns> treasuryReturnsProvider,
      Provider<BackingStore<AccountID, EvnoviaAccount>> backingAccountsProvider) {
    this.aliasManagerProvider = aliasManagerProvider;
    this.expiryThrottleProvider = expiryThrottleProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.treasuryReturnsProvider = treasuryReturnsProvider;
    this.backingAccountsProvider = backingAccountsProvider;
  }

  @Override
  public AccountGC get() {
    // Providers are read left to right, once each per call. The expiry throttle provider is also
    // requested by the ContractGC, TreasuryReturns and RemovalHelper factories.
    return newInstance(aliasManagerProvider.get(), expiryThrottleProvider.get(), sigImpactHistorianProvider.get(), treasuryReturnsProvider.get(), backingAccountsProvider.get());
  }

  public static AccountGC_Factory create(Provider<AliasManager> aliasManagerProvider,
      Provider<ExpiryThrottle> expiryThrottleProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TreasuryReturns> treasuryReturnsProvider,
      Provider<BackingStore<AccountID, EvnoviaAccount>> backingAccountsProvider) {
    return new AccountGC_Factory(aliasManagerProvider, expiryThrottleProvider, sigImpactHistorianProvider, treasuryReturnsProvider, backingAccountsProvider);
  }

  // The argument order matches the AccountGC constructor, and the backing store must be exactly
  // BackingStore<AccountID, EvnoviaAccount>.
  public static AccountGC newInstance(AliasManager aliasManager, ExpiryThrottle expiryThrottle,
      SigImpactHistorian sigImpactHistorian, TreasuryReturns treasuryReturns,
      BackingStore<AccountID, EvnoviaAccount> backingAccounts) {
    return new AccountGC(aliasManager, expiryThrottle, sigImpactHistorian, treasuryReturns, backingAccounts);
  }
}
