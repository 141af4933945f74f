/*
 * Builds NarratedLedgerCharging objects from node info, a FeeDistribution, fee exemptions and an
 * account-store supplier. get() resolves the four providers in that order, and newInstance() calls
 * the constructor with them. The accounts argument arrives as a Supplier, so the account store is
 * looked up when the charging object calls it, not when this factory resolves dependencies.
 */
package com.evnovia.node.app.service.mono.fees.charging;

import com.evnovia.node.app.service.mono.context.NodeInfo;
import com.evnovia.node.app.service.mono.fees.FeeExemptions;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NarratedLedgerCharging_Factory implements Factory<NarratedLedgerCharging> {
  private final Provider<NodeInfo> nodeInfoProvider;

  private final Provider<FeeDistribution> feeDistributionProvider;

  private final Provider<FeeExemptions> feeExemptionsProvider;

  // A provider of a supplier: get() on this field returns the Supplier itself and never calls it.
  private final Provider<Supplier<AccountStorageAdapter>> accountsProvider;

  public NarratedLedgerCharging_Factory(Provider<NodeInfo> nodeInfoProvider,
      Provider<FeeDistribution> feeDistributionProvider,
      Provider<FeeExemptions> feeExemptionsProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider) {
    this.nodeInfoProvider = nodeInfoProvider;
    this.feeDistributionProvider = feeDistributionProvider;
    this.feeExemptionsProvider = feeExemptionsProvider;
    this.accountsProvider = accountsProvider;
  }

  // No object is kept here, so each call builds a new charging object with freshly resolved
  // dependencies.
  @Override
  public NarratedLedgerCharging get() {
    return newInstance(nodeInfoProvider.get(), feeDistributionProvider.get(), feeExemptionsProvider.get(), accountsProvider.get());
  }

  public static NarratedLedgerCharging_Factory create(Provider<NodeInfo> nodeInfoProvider,
      Provider<FeeDistribution> feeDistributionProvider,
      Provider<FeeExemptions> feeExemptionsProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider) {
    return new NarratedLedgerCharging_Factory(nodeInfoProvider, feeDistributionProvider, feeExemptionsProvider, accountsProvider);
  }

  // Takes resolved values; accounts stays an uncalled Supplier.
  public static NarratedLedgerCharging newInstance(NodeInfo nodeInfo,
      FeeDistribution feeDistribution, FeeExemptions feeExemptions,
      Supplier<AccountStorageAdapter> accounts) {
    return new NarratedLedgerCharging(nodeInfo, feeDistribution, feeExemptions, accounts);
  }
}
