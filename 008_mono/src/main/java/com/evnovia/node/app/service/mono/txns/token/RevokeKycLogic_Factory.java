/*
 * Builds RevokeKycLogic objects for Dagger from a token store and an account store. create holds
 * the two providers without resolving them. Each get() resolves the token store provider, then the
 * account store provider, and hands both values to newInstance, which calls the RevokeKycLogic
 * constructor.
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
 * Singleton here is only scope metadata for the component. The factory keeps no instance, so
 * repeated get() calls build separate RevokeKycLogic objects.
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
public final class RevokeKycLogic_Factory implements Factory<RevokeKycLogic> {
  private final Provider<TypedTokenStore> tokenStoreProvider;

  private final Provider<AccountStore> accountStoreProvider;

  public RevokeKycLogic_Factory(Provider<TypedTokenStore> tokenStoreProvider,
      Provider<AccountStore> accountStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public RevokeKycLogic get() {
    return newInstance(tokenStoreProvider.get(), accountStoreProvider.get());
  }

  public static RevokeKycLogic_Factory create(Provider<TypedTokenStore> tokenStoreProvider,
      Provider<AccountStore> accountStoreProvider) {
    return new RevokeKycLogic_Factory(tokenStoreProvider, accountStoreProvider);
  }

  public static RevokeKycLogic newInstance(TypedTokenStore tokenStore, AccountStore accountStore) {
    return new RevokeKycLogic(tokenStore, accountStore);
  }
}
