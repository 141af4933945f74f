/*
 * Builds CryptoUpdateTransitionLogic objects from seven injected dependencies: the ledger, option
 * validator, signature-impact historian, transaction context, dynamic properties, an
 * account-storage supplier and node info. The constructor stores the providers. Each get()
 * resolves them all in declaration order and forwards them to newInstance, which invokes the
 * constructor. No instance is held here, so each get() constructs a new object.
 */
package com.evnovia.node.app.service.mono.txns.crypto;

import com.evnovia.node.app.service.mono.context.NodeInfo;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * The Singleton scope appears only as metadata. The factory itself keeps no instance, so
 * single-instance behaviour must be supplied by whatever wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CryptoUpdateTransitionLogic_Factory implements Factory<CryptoUpdateTransitionLogic> {
  private final Provider<EvnoviaLedger> ledgerProvider;

  private final Provider<OptionValidator> validatorProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  // This provider yields a Supplier, not the AccountStorageAdapter itself. get() passes that
  // Supplier unchanged to the constructor, so no storage adapter is obtained while the logic
  // object is being built. When it is obtained depends on how CryptoUpdateTransitionLogic calls
  // the Supplier.
  private final Provider<Supplier<AccountStorageAdapter>> accountsProvider;

  private final Provider<NodeInfo> nodeInfoProvider;

  // The seven providers are stored as given, with no null checks. A null provider would only fail
  // at the first get().
  public CryptoUpdateTransitionLogic_Factory(Provider<EvnoviaLedger> ledgerProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider,
      Provider<NodeInfo> nodeInfoProvider) {
    this.ledgerProvider = ledgerProvider;
    this.validatorProvider = validatorProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    this.accountsProvider = accountsProvider;
    this.nodeInfoProvider = nodeInfoProvider;
  }

  @Override
  public CryptoUpdateTransitionLogic get() {
    // Arguments evaluate left to right, so the providers are queried from ledgerProvider through
    // nodeInfoProvider in that order. An exception from any of them stops construction before the
    // later providers are asked.
    return newInstance(ledgerProvider.get(), validatorProvider.get(), sigImpactHistorianProvider.get(), txnCtxProvider.get(), dynamicPropertiesProvider.get(), accountsProvider.get(), nodeInfoProvider.get());
  }

  // Does the same as the public constructor and keeps the same parameter order. It offers no extra
  // validation.
  public static CryptoUpdateTransitionLogic_Factory create(Provider<EvnoviaLedger> ledgerProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider,
      Provider<NodeInfo> nodeInfoProvider) {
    return new CryptoUpdateTransitionLogic_Factory(ledgerProvider, validatorProvider, sigImpactHistorianProvider, txnCtxProvider, dynamicPropertiesProvider, accountsProvider, nodeInfoProvider);
  }

  // Lets callers with already-resolved dependencies build the logic directly. get() funnels
  // through this method too, so both paths create the object in one place.
  public static CryptoUpdateTransitionLogic newInstance(EvnoviaLedger ledger,
      OptionValidator validator, SigImpactHistorian sigImpactHistorian, TransactionContext txnCtx,
      GlobalDynamicProperties dynamicProperties, Supplier<AccountStorageAdapter> accounts,
      NodeInfo nodeInfo) {
    return new CryptoUpdateTransitionLogic(ledger, validator, sigImpactHistorian, txnCtx, dynamicProperties, accounts, nodeInfo);
  }
}
