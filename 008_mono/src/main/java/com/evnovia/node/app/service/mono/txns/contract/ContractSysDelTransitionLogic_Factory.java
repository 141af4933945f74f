/*
 * Builds ContractSysDelTransitionLogic for Dagger from six providers. The constructor and create
 * store the providers; get() resolves each one and passes the results to newInstance, which calls
 * the logic's constructor with the same argument order. newInstance can also be called directly
 * with concrete values when no providers are at hand. The factory holds no mutable state.
 */
package com.evnovia.node.app.service.mono.txns.contract;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.txns.contract.ContractSysDelTransitionLogic.LegacySystemDeleter;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * The Singleton scope metadata describes the target binding, but this factory caches nothing, so
 * each direct get() builds a fresh instance. The qualifier metadata records that one dependency
 * carries the CompositeProps qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
public final class ContractSysDelTransitionLogic_Factory implements Factory<ContractSysDelTransitionLogic> {
  private final Provider<OptionValidator> validatorProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  /**
   * Supplies the LegacySystemDeleter nested in ContractSysDelTransitionLogic, which the
   * constructor takes as its delegate.
   */
  private final Provider<LegacySystemDeleter> delegateProvider;

  /**
   * Passes a Supplier, so the account storage adapter is fetched by whoever calls it, not while
   * this factory runs.
   */
  private final Provider<Supplier<AccountStorageAdapter>> contractsProvider;

  private final Provider<PropertySource> propertiesProvider;

  public ContractSysDelTransitionLogic_Factory(Provider<OptionValidator> validatorProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<LegacySystemDeleter> delegateProvider,
      Provider<Supplier<AccountStorageAdapter>> contractsProvider,
      Provider<PropertySource> propertiesProvider) {
    this.validatorProvider = validatorProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.delegateProvider = delegateProvider;
    this.contractsProvider = contractsProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public ContractSysDelTransitionLogic get() {
    // The order is validator, transaction context, historian, delegate, contracts, properties,
    // matching the constructor exactly; because all six types differ, a reordering fails to
    // compile instead of silently swapping values.
    return newInstance(validatorProvider.get(), txnCtxProvider.get(), sigImpactHistorianProvider.get(), delegateProvider.get(), contractsProvider.get(), propertiesProvider.get());
  }

  public static ContractSysDelTransitionLogic_Factory create(
      Provider<OptionValidator> validatorProvider, Provider<TransactionContext> txnCtxProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<LegacySystemDeleter> delegateProvider,
      Provider<Supplier<AccountStorageAdapter>> contractsProvider,
      Provider<PropertySource> propertiesProvider) {
    return new ContractSysDelTransitionLogic_Factory(validatorProvider, txnCtxProvider, sigImpactHistorianProvider, delegateProvider, contractsProvider, propertiesProvider);
  }

  public static ContractSysDelTransitionLogic newInstance(OptionValidator validator,
      TransactionContext txnCtx, SigImpactHistorian sigImpactHistorian,
      LegacySystemDeleter delegate, Supplier<AccountStorageAdapter> contracts,
      PropertySource properties) {
    return new ContractSysDelTransitionLogic(validator, txnCtx, sigImpactHistorian, delegate, contracts, properties);
  }
}
