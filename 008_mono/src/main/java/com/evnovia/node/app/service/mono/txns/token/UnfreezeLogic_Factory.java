/*
 * Builds UnfreezeLogic for injection from a TypedTokenStore and an AccountStore, each drawn from
 * its provider when get runs. The class's scope metadata is empty, and create and newInstance
 * offer construction from providers or from ready values.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.TypedTokenStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnfreezeLogic_Factory implements Factory<UnfreezeLogic> {
  private final Provider<TypedTokenStore> tokenStoreProvider;

  private final Provider<AccountStore> accountStoreProvider;

  public UnfreezeLogic_Factory(
      Provider<TypedTokenStore> tokenStoreProvider, Provider<AccountStore> accountStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public UnfreezeLogic get() {
    // The token store is resolved before the account store, matching the constructor's order. Each
    // call returns a newly constructed UnfreezeLogic, since the factory stores nothing.
    return newInstance(tokenStoreProvider.get(), accountStoreProvider.get());
  }

  public static UnfreezeLogic_Factory create(
      Provider<TypedTokenStore> tokenStoreProvider, Provider<AccountStore> accountStoreProvider) {
    return new UnfreezeLogic_Factory(tokenStoreProvider, accountStoreProvider);
  }

  public static UnfreezeLogic newInstance(TypedTokenStore tokenStore, AccountStore accountStore) {
    return new UnfreezeLogic(tokenStore, accountStore);
  }
}
