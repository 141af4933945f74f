/*
 * Builds AccessorBasedUsages objects from seven injected dependencies. create() wraps the
 * providers in a factory, get() pulls one value from each provider, and newInstance() passes those
 * values to the AccessorBasedUsages constructor. The factory keeps only the providers and never
 * the object it built, so each get() call returns a new object.
 */
package com.evnovia.node.app.service.mono.fees.calculation.utils;

import com.evnovia.node.app.hapi.fees.usage.consensus.ConsensusOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.crypto.CryptoOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.file.FileOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.token.TokenOpsUsage;
import com.evnovia.node.app.hapi.fees.usage.util.UtilOpsUsage;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded scope is javax.inject.Singleton, yet nothing in this class caches. Any one-instance
 * behaviour has to come from outside this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccessorBasedUsages_Factory implements Factory<AccessorBasedUsages> {
  // Each field holds a provider, not a value, so a dependency is resolved only when get() runs,
  // not when the factory is built.
  private final Provider<FileOpsUsage> fileOpsUsageProvider;

  private final Provider<TokenOpsUsage> tokenOpsUsageProvider;

  private final Provider<CryptoOpsUsage> cryptoOpsUsageProvider;

  private final Provider<OpUsageCtxHelper> opUsageCtxHelperProvider;

  private final Provider<ConsensusOpsUsage> consensusOpsUsageProvider;

  private final Provider<UtilOpsUsage> utilOpsUsageProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  // Only stores the providers and calls none of them, so building the factory never triggers
  // building the usage estimators or the properties.
  public AccessorBasedUsages_Factory(Provider<FileOpsUsage> fileOpsUsageProvider,
      Provider<TokenOpsUsage> tokenOpsUsageProvider,
      Provider<CryptoOpsUsage> cryptoOpsUsageProvider,
      Provider<OpUsageCtxHelper> opUsageCtxHelperProvider,
      Provider<ConsensusOpsUsage> consensusOpsUsageProvider,
      Provider<UtilOpsUsage> utilOpsUsageProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    this.fileOpsUsageProvider = fileOpsUsageProvider;
    this.tokenOpsUsageProvider = tokenOpsUsageProvider;
    this.cryptoOpsUsageProvider = cryptoOpsUsageProvider;
    this.opUsageCtxHelperProvider = opUsageCtxHelperProvider;
    this.consensusOpsUsageProvider = consensusOpsUsageProvider;
    this.utilOpsUsageProvider = utilOpsUsageProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
  }

  // Calls each provider's get() left to right: file, token, crypto, helper, consensus, util, then
  // properties. Any side effects of those providers happen in that order, and a null result is
  // passed on unchanged.
  @Override
  public AccessorBasedUsages get() {
    return newInstance(fileOpsUsageProvider.get(), tokenOpsUsageProvider.get(), cryptoOpsUsageProvider.get(), opUsageCtxHelperProvider.get(), consensusOpsUsageProvider.get(), utilOpsUsageProvider.get(), dynamicPropertiesProvider.get());
  }

  public static AccessorBasedUsages_Factory create(Provider<FileOpsUsage> fileOpsUsageProvider,
      Provider<TokenOpsUsage> tokenOpsUsageProvider,
      Provider<CryptoOpsUsage> cryptoOpsUsageProvider,
      Provider<OpUsageCtxHelper> opUsageCtxHelperProvider,
      Provider<ConsensusOpsUsage> consensusOpsUsageProvider,
      Provider<UtilOpsUsage> utilOpsUsageProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    return new AccessorBasedUsages_Factory(fileOpsUsageProvider, tokenOpsUsageProvider, cryptoOpsUsageProvider, opUsageCtxHelperProvider, consensusOpsUsageProvider, utilOpsUsageProvider, dynamicPropertiesProvider);
  }

  // Builds straight from already resolved dependencies and skips the providers. get() delegates
  // here.
  public static AccessorBasedUsages newInstance(FileOpsUsage fileOpsUsage,
      TokenOpsUsage tokenOpsUsage, CryptoOpsUsage cryptoOpsUsage, OpUsageCtxHelper opUsageCtxHelper,
      ConsensusOpsUsage consensusOpsUsage, UtilOpsUsage utilOpsUsage,
      GlobalDynamicProperties dynamicProperties) {
    return new AccessorBasedUsages(fileOpsUsage, tokenOpsUsage, cryptoOpsUsage, opUsageCtxHelper, consensusOpsUsage, utilOpsUsage, dynamicProperties);
  }
}
