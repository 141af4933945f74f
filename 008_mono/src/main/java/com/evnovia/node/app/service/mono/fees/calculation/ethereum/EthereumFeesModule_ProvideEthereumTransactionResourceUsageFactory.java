/*
 * Turns the EthereumFeesModule provider method into a Dagger factory that yields a List of
 * TxnResourceUsageEstimator. get resolves one EthereumTransactionResourceUsage and hands it to the
 * static provideEthereumTransactionResourceUsage. That method delegates to the module and rejects
 * a null result. The empty scope annotation marks the binding as unscoped, so the module method
 * runs again on every get.
 */
package com.evnovia.node.app.service.mono.fees.calculation.ethereum;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.ethereum.txns.EthereumTransactionResourceUsage;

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
public final class EthereumFeesModule_ProvideEthereumTransactionResourceUsageFactory implements Factory<List<TxnResourceUsageEstimator>> {
  private final Provider<EthereumTransactionResourceUsage> ethereumTransactionResourceUsageProvider;

  public EthereumFeesModule_ProvideEthereumTransactionResourceUsageFactory(
      Provider<EthereumTransactionResourceUsage> ethereumTransactionResourceUsageProvider) {
    this.ethereumTransactionResourceUsageProvider = ethereumTransactionResourceUsageProvider;
  }

  @Override
  public List<TxnResourceUsageEstimator> get() {
    // The provider is resolved on each call rather than in the constructor, so the estimator
    // passed to the module is whatever the provider returns at that moment.
    return provideEthereumTransactionResourceUsage(ethereumTransactionResourceUsageProvider.get());
  }

  public static EthereumFeesModule_ProvideEthereumTransactionResourceUsageFactory create(
      Provider<EthereumTransactionResourceUsage> ethereumTransactionResourceUsageProvider) {
    return new EthereumFeesModule_ProvideEthereumTransactionResourceUsageFactory(ethereumTransactionResourceUsageProvider);
  }

  public static List<TxnResourceUsageEstimator> provideEthereumTransactionResourceUsage(
      EthereumTransactionResourceUsage ethereumTransactionResourceUsage) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive a null list.
    return Preconditions.checkNotNullFromProvides(EthereumFeesModule.provideEthereumTransactionResourceUsage(ethereumTransactionResourceUsage));
  }
}
