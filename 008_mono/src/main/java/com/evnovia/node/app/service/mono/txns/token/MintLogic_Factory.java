/*
 * Builds MintLogic objects for Dagger from five collaborators: usage limits, an option validator,
 * the token and account stores, and the global dynamic properties. create only keeps the five
 * providers. Each get() resolves them all and passes the values to newInstance, which calls the
 * MintLogic constructor with them.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.TypedTokenStore;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope recorded here is metadata for the component. Nothing in this class caches,
 * so each get() yields a new MintLogic.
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
public final class MintLogic_Factory implements Factory<MintLogic> {
  private final Provider<UsageLimits> usageLimitsProvider;

  private final Provider<OptionValidator> validatorProvider;

  private final Provider<TypedTokenStore> tokenStoreProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  public MintLogic_Factory(Provider<UsageLimits> usageLimitsProvider,
      Provider<OptionValidator> validatorProvider, Provider<TypedTokenStore> tokenStoreProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    this.usageLimitsProvider = usageLimitsProvider;
    this.validatorProvider = validatorProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
  }

  @Override
  public MintLogic get() {
    // Providers are called left to right in the constructor's parameter order, usage limits first
    // and dynamic properties last. If one provider throws, the ones after it are never called and
    // no MintLogic is built.
    return newInstance(usageLimitsProvider.get(), validatorProvider.get(), tokenStoreProvider.get(), accountStoreProvider.get(), dynamicPropertiesProvider.get());
  }

  public static MintLogic_Factory create(Provider<UsageLimits> usageLimitsProvider,
      Provider<OptionValidator> validatorProvider, Provider<TypedTokenStore> tokenStoreProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    return new MintLogic_Factory(usageLimitsProvider, validatorProvider, tokenStoreProvider, accountStoreProvider, dynamicPropertiesProvider);
  }

  // newInstance skips the providers entirely, so callers that already hold the five values can
  // build a MintLogic directly.
  public static MintLogic newInstance(UsageLimits usageLimits, OptionValidator validator,
      TypedTokenStore tokenStore, AccountStore accountStore,
      GlobalDynamicProperties dynamicProperties) {
    return new MintLogic(usageLimits, validator, tokenStore, accountStore, dynamicProperties);
  }
}
