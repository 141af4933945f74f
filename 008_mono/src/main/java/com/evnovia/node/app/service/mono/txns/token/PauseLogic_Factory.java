/*
 * Supplies PauseLogic objects to Dagger from a single token store provider. create keeps the
 * provider, and every get() asks it for a store and passes that store to newInstance, which calls
 * the PauseLogic constructor.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.store.TypedTokenStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded Singleton scope does not make this factory cache; each get() returns a new
 * PauseLogic.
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
public final class PauseLogic_Factory implements Factory<PauseLogic> {
  private final Provider<TypedTokenStore> tokenStoreProvider;

  public PauseLogic_Factory(Provider<TypedTokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public PauseLogic get() {
    return newInstance(tokenStoreProvider.get());
  }

  public static PauseLogic_Factory create(Provider<TypedTokenStore> tokenStoreProvider) {
    return new PauseLogic_Factory(tokenStoreProvider);
  }

  public static PauseLogic newInstance(TypedTokenStore tokenStore) {
    return new PauseLogic(tokenStore);
  }
}
