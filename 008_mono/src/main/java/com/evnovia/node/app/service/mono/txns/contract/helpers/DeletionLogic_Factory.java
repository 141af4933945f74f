/*
 * Builds DeletionLogic for Dagger from five providers. The constructor and create only store them;
 * get() resolves each provider on every call and passes the values to newInstance, which calls the
 * DeletionLogic constructor in the same order. newInstance can also be used directly with concrete
 * dependencies. The factory holds no mutable state.
 */
package com.evnovia.node.app.service.mono.txns.contract.helpers;

import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and unqualified, so each get()
 * yields a new DeletionLogic.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeletionLogic_Factory implements Factory<DeletionLogic> {
  private final Provider<EvnoviaLedger> ledgerProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<OptionValidator> validatorProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  /**
   * Delivers a Supplier rather than an adapter, so no storage lookup happens while the factory
   * runs.
   */
  private final Provider<Supplier<AccountStorageAdapter>> contractsProvider;

  public DeletionLogic_Factory(Provider<EvnoviaLedger> ledgerProvider,
      Provider<AliasManager> aliasManagerProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<Supplier<AccountStorageAdapter>> contractsProvider) {
    this.ledgerProvider = ledgerProvider;
    this.aliasManagerProvider = aliasManagerProvider;
    this.validatorProvider = validatorProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.contractsProvider = contractsProvider;
  }

  @Override
  public DeletionLogic get() {
    // If any provider throws here, no DeletionLogic is built and the exception reaches the caller
    // of get().
    return newInstance(ledgerProvider.get(), aliasManagerProvider.get(), validatorProvider.get(), sigImpactHistorianProvider.get(), contractsProvider.get());
  }

  public static DeletionLogic_Factory create(Provider<EvnoviaLedger> ledgerProvider,
      Provider<AliasManager> aliasManagerProvider, Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<Supplier<AccountStorageAdapter>> contractsProvider) {
    return new DeletionLogic_Factory(ledgerProvider, aliasManagerProvider, validatorProvider, sigImpactHistorianProvider, contractsProvider);
  }

  public static DeletionLogic newInstance(EvnoviaLedger ledger, AliasManager aliasManager,
      OptionValidator validator, SigImpactHistorian sigImpactHistorian,
      Supplier<AccountStorageAdapter> contracts) {
    return new DeletionLogic(ledger, aliasManager, validator, sigImpactHistorian, contracts);
  }
}
