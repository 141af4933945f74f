/*
 * Builds DeleteAllowanceLogic objects from an account store and a typed token store. The
 * constructor records both providers. Each get() resolves them in that order and passes them to
 * newInstance, which calls the constructor.
 */
package com.evnovia.node.app.service.mono.txns.crypto;

import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.TypedTokenStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ScopeMetadata is empty, so the binding is unscoped. Every get() creates a new
 * DeleteAllowanceLogic with freshly requested stores, and the factory shares none of them between
 * calls.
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
public final class DeleteAllowanceLogic_Factory implements Factory<DeleteAllowanceLogic> {
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<TypedTokenStore> tokenStoreProvider;

  public DeleteAllowanceLogic_Factory(Provider<AccountStore> accountStoreProvider,
      Provider<TypedTokenStore> tokenStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public DeleteAllowanceLogic get() {
    // The account store is requested before the token store. If the account-store provider throws,
    // the token-store provider is never called.
    return newInstance(accountStoreProvider.get(), tokenStoreProvider.get());
  }

  // Does the same as the public constructor, and neither provider is null-checked here.
  public static DeleteAllowanceLogic_Factory create(Provider<AccountStore> accountStoreProvider,
      Provider<TypedTokenStore> tokenStoreProvider) {
    return new DeleteAllowanceLogic_Factory(accountStoreProvider, tokenStoreProvider);
  }

  // Constructs the logic straight from the two stores, without providers. get() delegates here as
  // well.
  public static DeleteAllowanceLogic newInstance(AccountStore accountStore,
      TypedTokenStore tokenStore) {
    return new DeleteAllowanceLogic(accountStore, tokenStore);
  }
}
