/*
 * Builds GetAccountDetailsResourceUsage objects for Dagger. It holds one Provider for each
 * constructor argument and pulls a value from each only when get() is called. create wraps the
 * three providers in a factory. get resolves them in the order crypto ops usage, alias manager,
 * dynamic properties, and newInstance passes those values straight to the constructor.
 */
package com.evnovia.node.app.service.mono.fees.calculation.crypto.queries;

import com.evnovia.node.app.hapi.fees.usage.crypto.CryptoOpsUsage;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded here. get itself builds a new object on every call, so any
 * caching has to come from whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAccountDetailsResourceUsage_Factory implements Factory<GetAccountDetailsResourceUsage> {
  private final Provider<CryptoOpsUsage> cryptoOpsUsageProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  // Stores the providers without calling them or checking them for null, so a null provider shows
  // up only as a NullPointerException at the first get().
  public GetAccountDetailsResourceUsage_Factory(
      Provider<CryptoOpsUsage> cryptoOpsUsageProvider, Provider<AliasManager> aliasManagerProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    this.cryptoOpsUsageProvider = cryptoOpsUsageProvider;
    this.aliasManagerProvider = aliasManagerProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
  }

  @Override
  public GetAccountDetailsResourceUsage get() {
    return newInstance(cryptoOpsUsageProvider.get(), aliasManagerProvider.get(), dynamicPropertiesProvider.get());
  }

  public static GetAccountDetailsResourceUsage_Factory create(
      Provider<CryptoOpsUsage> cryptoOpsUsageProvider, Provider<AliasManager> aliasManagerProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    return new GetAccountDetailsResourceUsage_Factory(cryptoOpsUsageProvider, aliasManagerProvider, dynamicPropertiesProvider);
  }

  public static GetAccountDetailsResourceUsage newInstance(CryptoOpsUsage cryptoOpsUsage,
      AliasManager aliasManager, GlobalDynamicProperties dynamicProperties) {
    return new GetAccountDetailsResourceUsage(cryptoOpsUsage, aliasManager, dynamicProperties);
  }
}
