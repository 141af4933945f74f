/*
 * Supplies WipeLogic instances from three providers: a token store, an account store and dynamic
 * properties. create only stores the providers. get resolves each one and passes the results to
 * newInstance, which is the only caller of the WipeLogic constructor. Code that already holds the
 * three objects can call newInstance directly.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.store.AccountStore;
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
public final class WipeLogic_Factory implements Factory<WipeLogic> {
  // The providers are stored instead of resolved values, so every get asks them again when it
  // builds, not when the factory is made.
  private final Provider<TypedTokenStore> tokenStoreProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  public WipeLogic_Factory(
      Provider<TypedTokenStore> tokenStoreProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
  }

  @Override
  public WipeLogic get() {
    // Arguments are evaluated left to right, so the token store is requested first, then the
    // account store, then the properties. An exception from any provider stops the build before
    // the constructor runs.
    return newInstance(
        tokenStoreProvider.get(), accountStoreProvider.get(), dynamicPropertiesProvider.get());
  }

  public static WipeLogic_Factory create(
      Provider<TypedTokenStore> tokenStoreProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    return new WipeLogic_Factory(tokenStoreProvider, accountStoreProvider, dynamicPropertiesProvider);
  }

  public static WipeLogic newInstance(
      TypedTokenStore tokenStore,
      AccountStore accountStore,
      GlobalDynamicProperties dynamicProperties) {
    return new WipeLogic(tokenStore, accountStore, dynamicProperties);
  }
}
