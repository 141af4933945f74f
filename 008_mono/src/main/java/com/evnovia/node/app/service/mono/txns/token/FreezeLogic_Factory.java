/*
 * Builds FreezeLogic objects for Dagger from a token store and an account store, each supplied
 * through a provider. create wraps the two providers without calling them. Each later get() asks
 * both providers for a value and hands them to newInstance, which is the one place that calls the
 * FreezeLogic constructor.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.TypedTokenStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata records no scope for FreezeLogic, unlike the other token logic
 * factories here. The factory keeps no instance between calls, so each get() builds a new object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FreezeLogic_Factory implements Factory<FreezeLogic> {
  private final Provider<TypedTokenStore> tokenStoreProvider;

  private final Provider<AccountStore> accountStoreProvider;

  public FreezeLogic_Factory(Provider<TypedTokenStore> tokenStoreProvider,
      Provider<AccountStore> accountStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public FreezeLogic get() {
    return newInstance(tokenStoreProvider.get(), accountStoreProvider.get());
  }

  public static FreezeLogic_Factory create(Provider<TypedTokenStore> tokenStoreProvider,
      Provider<AccountStore> accountStoreProvider) {
    return new FreezeLogic_Factory(tokenStoreProvider, accountStoreProvider);
  }

  public static FreezeLogic newInstance(TypedTokenStore tokenStore, AccountStore accountStore) {
    return new FreezeLogic(tokenStore, accountStore);
  }
}
