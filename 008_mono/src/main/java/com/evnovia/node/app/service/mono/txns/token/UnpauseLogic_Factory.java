/*
 * Builds UnpauseLogic objects from one TypedTokenStore dependency. create stores the provider, and
 * get resolves a store and passes it to newInstance, the only place the constructor is called.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.store.TypedTokenStore;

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
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class UnpauseLogic_Factory implements Factory<UnpauseLogic> {
  private final Provider<TypedTokenStore> tokenStoreProvider;

  public UnpauseLogic_Factory(Provider<TypedTokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  // Makes a new UnpauseLogic on every call. The singleton scope recorded on the class is applied
  // by the component that wraps this factory, not here.
  @Override
  public UnpauseLogic get() {
    return newInstance(tokenStoreProvider.get());
  }

  public static UnpauseLogic_Factory create(Provider<TypedTokenStore> tokenStoreProvider) {
    return new UnpauseLogic_Factory(tokenStoreProvider);
  }

  public static UnpauseLogic newInstance(TypedTokenStore tokenStore) {
    return new UnpauseLogic(tokenStore);
  }
}
