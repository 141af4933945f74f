package com.evnovia.node.app.service.mono.cache;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.TokenRelStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenMapAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EntityMapWarmer_Factory implements Factory<EntityMapWarmer> {
  private final Provider<Supplier<AccountStorageAdapter>> accountsStorageAdapterProvider;

  private final Provider<Supplier<UniqueTokenMapAdapter>> nftsAdapterProvider;

  private final Provider<Supplier<TokenRelStorageAdapter>> tokenRelsAdapterProvider;

  private final Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;

  public EntityMapWarmer_Factory(
      Provider<Supplier<AccountStorageAdapter>> accountsStorageAdapterProvider,
      Provider<Supplier<UniqueTokenMapAdapter>> nftsAdapterProvider,
      Provider<Supplier<TokenRelStorageAdapter>> tokenRelsAdapterProvider,
      Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider) {
    this.accountsStorageAdapterProvider = accountsStorageAdapterProvider;
    this.nftsAdapterProvider = nftsAdapterProvider;
    this.tokenRelsAdapterProvider = tokenRelsAdapterProvider;
    this.globalDynamicPropertiesProvider = globalDynamicPropertiesProvider;
  }

  @Override
  public EntityMapWarmer get() {
    return newInstance(accountsStorageAdapterProvider.get(), nftsAdapterProvider.get(), tokenRelsAdapterProvider.get(), globalDynamicPropertiesProvider.get());
  }

  public static EntityMapWarmer_Factory create(
      Provider<Supplier<AccountStorageAdapter>> accountsStorageAdapterProvider,
      Provider<Supplier<UniqueTokenMapAdapter>> nftsAdapterProvider,
      Provider<Supplier<TokenRelStorageAdapter>> tokenRelsAdapterProvider,
      Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider) {
    return new EntityMapWarmer_Factory(accountsStorageAdapterProvider, nftsAdapterProvider, tokenRelsAdapterProvider, globalDynamicPropertiesProvider);
  }

  public static EntityMapWarmer newInstance(Supplier<AccountStorageAdapter> accountsStorageAdapter,
      Supplier<UniqueTokenMapAdapter> nftsAdapter, Supplier<TokenRelStorageAdapter> tokenRelsAdapter,
      GlobalDynamicProperties globalDynamicProperties) {
    return new EntityMapWarmer(accountsStorageAdapter, nftsAdapter, tokenRelsAdapter, globalDynamicProperties);
  }
}
