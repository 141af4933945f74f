/*
 * Builds AccountStore instances for Dagger from two injected dependencies: an OptionValidator and
 * the account BackingStore keyed by AccountID. get() pulls a value from each Provider on every
 * call and passes both to newInstance. create and newInstance let callers wire the factory from
 * providers, or build a store directly from plain values.
 */
package com.evnovia.node.app.service.mono.store;

import com.evnovia.node.app.service.mono.ledger.backing.BackingStore;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;
import com.evretor.api.proto.java.AccountID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded as metadata here. This class keeps no built instance, so each
 * get() constructs a new AccountStore.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccountStore_Factory implements Factory<AccountStore> {
  private final Provider<OptionValidator> validatorProvider;

  private final Provider<BackingStore<AccountID, EvnoviaAccount>> accountsProvider;

  public AccountStore_Factory(
      Provider<OptionValidator> validatorProvider,
      Provider<BackingStore<AccountID, EvnoviaAccount>> accountsProvider) {
    this.validatorProvider = validatorProvider;
    this.accountsProvider = accountsProvider;
  }

  @Override
  public AccountStore get() {
    // The providers are resolved in constructor-argument order, the validator first and then the
    // accounts, before any AccountStore exists.
    return newInstance(validatorProvider.get(), accountsProvider.get());
  }

  public static AccountStore_Factory create(
      Provider<OptionValidator> validatorProvider,
      Provider<BackingStore<AccountID, EvnoviaAccount>> accountsProvider) {
    return new AccountStore_Factory(validatorProvider, accountsProvider);
  }

  public static AccountStore newInstance(
      OptionValidator validator, BackingStore<AccountID, EvnoviaAccount> accounts) {
    return new AccountStore(validator, accounts);
  }
}
