/*
 * Supplies GrantKycLogic objects to Dagger from a token store and an account store. create stores
 * the two providers untouched. Each get() resolves them, token store first, and passes the results
 * to newInstance, which is the single place that calls the GrantKycLogic constructor.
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
 * The Singleton scope recorded here describes GrantKycLogic's binding. This factory does not
 * cache, so every get() call builds a fresh object.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GrantKycLogic_Factory implements Factory<GrantKycLogic> {
  private final Provider<TypedTokenStore> tokenStoreProvider;

  private final Provider<AccountStore> accountStoreProvider;

  public GrantKycLogic_Factory(Provider<TypedTokenStore> tokenStoreProvider,
      Provider<AccountStore> accountStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public GrantKycLogic get() {
    // Each call asks both providers again, so the result depends on what they return at that
    // moment.
    return newInstance(tokenStoreProvider.get(), accountStoreProvider.get());
  }

  public static GrantKycLogic_Factory create(Provider<TypedTokenStore> tokenStoreProvider,
      Provider<AccountStore> accountStoreProvider) {
    return new GrantKycLogic_Factory(tokenStoreProvider, accountStoreProvider);
  }

  public static GrantKycLogic newInstance(TypedTokenStore tokenStore, AccountStore accountStore) {
    return new GrantKycLogic(tokenStore, accountStore);
  }
}
