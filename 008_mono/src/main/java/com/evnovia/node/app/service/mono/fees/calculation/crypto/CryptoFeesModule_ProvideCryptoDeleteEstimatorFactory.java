/*
 * Dagger factory that supplies a list of transaction resource-usage estimators built around a
 * CryptoDeleteResourceUsage. get takes one estimator from the provider and hands it to the static
 * provideCryptoDeleteEstimator, which delegates to CryptoFeesModule.provideCryptoDeleteEstimator
 * and rejects a null result. The empty scope metadata means no scope is declared for the list.
 */
package com.evnovia.node.app.service.mono.fees.calculation.crypto;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.txns.CryptoDeleteResourceUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CryptoFeesModule_ProvideCryptoDeleteEstimatorFactory implements Factory<List<TxnResourceUsageEstimator>> {
  private final Provider<CryptoDeleteResourceUsage> cryptoDeleteResourceUsageProvider;

  public CryptoFeesModule_ProvideCryptoDeleteEstimatorFactory(
      Provider<CryptoDeleteResourceUsage> cryptoDeleteResourceUsageProvider) {
    this.cryptoDeleteResourceUsageProvider = cryptoDeleteResourceUsageProvider;
  }

  @Override
  public List<TxnResourceUsageEstimator> get() {
    // The module method runs again on every get, receiving whatever estimator the provider returns
    // at that moment.
    return provideCryptoDeleteEstimator(cryptoDeleteResourceUsageProvider.get());
  }

  public static CryptoFeesModule_ProvideCryptoDeleteEstimatorFactory create(
      Provider<CryptoDeleteResourceUsage> cryptoDeleteResourceUsageProvider) {
    return new CryptoFeesModule_ProvideCryptoDeleteEstimatorFactory(cryptoDeleteResourceUsageProvider);
  }

  public static List<TxnResourceUsageEstimator> provideCryptoDeleteEstimator(
      CryptoDeleteResourceUsage cryptoDeleteResourceUsage) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null list never reaches the consumer.
    return Preconditions.checkNotNullFromProvides(CryptoFeesModule.provideCryptoDeleteEstimator(cryptoDeleteResourceUsage));
  }
}
