/*
 * Wires RemovalHelper from seven dependencies: expiry stats, ClassificationWork, the global
 * dynamic properties, ContractGC, AccountGC, ExpiryRecordsHelper and the expiry throttle. The
 * classifier, contractGC, accountGC and recordsHelper parameters take the types returned by the
 * ClassificationWork, ContractGC, AccountGC and ExpiryRecordsHelper factories in this document.
 * The constructor only keeps the providers, and get() reads them and passes the values through
 * newInstance to the RemovalHelper constructor in the same order.
 */
package com.evnovia.node.app.service.mono.state.expiry.removal;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.state.expiry.ExpiryRecordsHelper;
import com.evnovia.node.app.service.mono.state.expiry.classification.ClassificationWork;
import com.evnovia.node.app.service.mono.stats.ExpiryStats;
import com.evnovia.node.app.service.mono.throttling.ExpiryThrottle;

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
    "rawtypes"
})
public final class RemovalHelper_Factory implements Factory<RemovalHelper> {
  private final Provider<ExpiryStats> expiryStatsProvider;

  private final Provider<ClassificationWork> classifierProvider;

  private final Provider<GlobalDynamicProperties> propertiesProvider;

  // ContractGC and AccountGC arrive as separate providers, so the two removal paths are resolved
  // independently of each other.
  private final Provider<ContractGC> contractGCProvider;

  private final Provider<AccountGC> accountGCProvider;

  private final Provider<ExpiryRecordsHelper> recordsHelperProvider;

  // The expiry throttle is taken directly here and is also a dependency of ContractGC and
  // AccountGC, whose factories ask for it as well.
  private final Provider<ExpiryThrottle> expiryThrottleProvider;

  public RemovalHelper_Factory(Provider<ExpiryStats> expiryStatsProvider,
      Provider<ClassificationWork> classifierProvider,
      Provider<GlobalDynamicProperties> propertiesProvider,
      Provider<ContractGC> contractGCProvider, Provider<AccountGC> accountGCProvider,
      Provider<ExpiryRecordsHelper> recordsHelperProvider,
      Provider<ExpiryThrottle> expiryThrottleProvider) {
    this.expiryStatsProvider = expiryStatsProvider;
    this.classifierProvider = classifierProvider;
    this.propertiesProvider = propertiesProvider;
    this.contractGCProvider = contractGCProvider;
    this.accountGCProvider = accountGCProvider;
    this.recordsHelperProvider = recordsHelperProvider;
    this.expiryThrottleProvider = expiryThrottleProvider;
  }

  @Override
  public RemovalHelper get() {
    // Makes seven provider reads per call, in parameter order. If any read throws, no
    // RemovalHelper is made.
    return newInstance(expiryStatsProvider.get(), classifierProvider.get(), propertiesProvider.get(), contractGCProvider.get(), accountGCProvider.get(), recordsHelperProvider.get(), expiryThrottleProvider.get());
  }

  public static RemovalHelper_Factory create(Provider<ExpiryStats> expiryStatsProvider,
      Provider<ClassificationWork> classifierProvider,
      Provider<GlobalDynamicProperties> propertiesProvider,
      Provider<ContractGC> contractGCProvider, Provider<AccountGC> accountGCProvider,
      Provider<ExpiryRecordsHelper> recordsHelperProvider,
      Provider<ExpiryThrottle> expiryThrottleProvider) {
    return new RemovalHelper_Factory(expiryStatsProvider, classifierProvider, propertiesProvider, contractGCProvider, accountGCProvider, recordsHelperProvider, expiryThrottleProvider);
  }

  // Serves direct use without Dagger. Callers must supply all seven values in this exact order.
  public static RemovalHelper newInstance(ExpiryStats expiryStats, ClassificationWork classifier,
      GlobalDynamicProperties properties, ContractGC contractGC, AccountGC accountGC,
      ExpiryRecordsHelper recordsHelper, ExpiryThrottle expiryThrottle) {
    return new RemovalHelper(expiryStats, classifier, properties, contractGC, accountGC, recordsHelper, expiryThrottle);
  }
}
