/*
 * Builds ContractSysUndelTransitionLogic for Dagger from six providers. The constructor and create
 * keep the providers, and get() resolves each one and hands the results to newInstance, which
 * invokes the logic's constructor. Calling newInstance directly with concrete values bypasses the
 * providers. Nothing is cached or mutated between calls.
 */
package com.evnovia.node.app.service.mono.txns.contract;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.txns.contract.ContractSysUndelTransitionLogic.LegacySystemUndeleter;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * Singleton scope metadata belongs to the produced binding; this factory itself constructs a new
 * instance on every get(). The qualifier metadata notes that one dependency is bound under
 * CompositeProps.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
public final class ContractSysUndelTransitionLogic_Factory implements Factory<ContractSysUndelTransitionLogic> {
  private final Provider<OptionValidator> validatorProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  /**
   * Provides the LegacySystemUndeleter nested in ContractSysUndelTransitionLogic, which the
   * constructor receives as its delegate.
   */
  private final Provider<LegacySystemUndeleter> delegateProvider;

  /**
   * Carries a Supplier of the storage adapter; the factory passes it along without calling it.
   */
  private final Provider<Supplier<AccountStorageAdapter>> contractsProvider;

  private final Provider<PropertySource> propertiesProvider;

  public ContractSysUndelTransitionLogic_Factory(Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<LegacySystemUndeleter> delegateProvider,
      Provider<Supplier<AccountStorageAdapter>> contractsProvider,
      Provider<PropertySource> propertiesProvider) {
    this.validatorProvider = validatorProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.delegateProvider = delegateProvider;
    this.contractsProvider = contractsProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public ContractSysUndelTransitionLogic get() {
    // Here the historian comes before the transaction context, the reverse of the deletion
    // factory, to match this logic's constructor; distinct parameter types turn any mismatch into
    // a compile error.
    return newInstance(validatorProvider.get(), sigImpactHistorianProvider.get(), txnCtxProvider.get(), delegateProvider.get(), contractsProvider.get(), propertiesProvider.get());
  }

  public static ContractSysUndelTransitionLogic_Factory create(
      Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<LegacySystemUndeleter> delegateProvider,
      Provider<Supplier<AccountStorageAdapter>> contractsProvider,
      Provider<PropertySource> propertiesProvider) {
    return new ContractSysUndelTransitionLogic_Factory(validatorProvider, sigImpactHistorianProvider, txnCtxProvider, delegateProvider, contractsProvider, propertiesProvider);
  }

  public static ContractSysUndelTransitionLogic newInstance(OptionValidator validator,
      SigImpactHistorian sigImpactHistorian, TransactionContext txnCtx,
      LegacySystemUndeleter delegate, Supplier<AccountStorageAdapter> contracts,
      PropertySource properties) {
    return new ContractSysUndelTransitionLogic(validator, sigImpactHistorian, txnCtx, delegate, contracts, properties);
  }
}
