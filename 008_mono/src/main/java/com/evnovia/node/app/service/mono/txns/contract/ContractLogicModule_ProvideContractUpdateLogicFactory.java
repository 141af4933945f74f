/*
 * Gives Dagger the list of contract-update transition logic by pulling eight dependencies from
 * their providers and passing them to ContractLogicModule.provideContractUpdateLogic. The
 * constructor and create only store providers, and nothing is resolved until get() runs. On each
 * call, get() asks every provider once, in constructor order, then routes the values through the
 * static provideContractUpdateLogic method. That static method can also be called directly with
 * ready-made values, which skips the providers. No field changes after construction, so the
 * factory keeps no state between calls.
 */
package com.evnovia.node.app.service.mono.txns.contract;

import com.evnovia.node.app.service.mono.context.NodeInfo;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.txns.TransitionLogic;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;
import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata mark the binding as unscoped and unqualified, so every
 * get() runs the module method again instead of reusing an earlier list.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContractLogicModule_ProvideContractUpdateLogicFactory
    implements Factory<List<TransitionLogic>> {
  private final Provider<EvnoviaLedger> ledgerProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<OptionValidator> validatorProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  /**
   * Holds a Supplier rather than an adapter; the supplier is passed on as is, and this factory
   * never calls it to fetch an adapter.
   */
  private final Provider<Supplier<AccountStorageAdapter>> accountsProvider;

  private final Provider<GlobalDynamicProperties> propertiesProvider;

  private final Provider<NodeInfo> nodeInfoProvider;

  public ContractLogicModule_ProvideContractUpdateLogicFactory(
      Provider<EvnoviaLedger> ledgerProvider,
      Provider<AliasManager> aliasManagerProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider,
      Provider<GlobalDynamicProperties> propertiesProvider,
      Provider<NodeInfo> nodeInfoProvider) {
    this.ledgerProvider = ledgerProvider;
    this.aliasManagerProvider = aliasManagerProvider;
    this.validatorProvider = validatorProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.accountsProvider = accountsProvider;
    this.propertiesProvider = propertiesProvider;
    this.nodeInfoProvider = nodeInfoProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    // All eight provider lookups happen here on every call; if any provider throws, get() fails
    // and returns no list.
    return provideContractUpdateLogic(
        ledgerProvider.get(),
        aliasManagerProvider.get(),
        validatorProvider.get(),
        sigImpactHistorianProvider.get(),
        txnCtxProvider.get(),
        accountsProvider.get(),
        propertiesProvider.get(),
        nodeInfoProvider.get());
  }

  /**
   * Static entry point for wiring the factory from providers; it does the same as calling the
   * constructor.
   */
  public static ContractLogicModule_ProvideContractUpdateLogicFactory create(
      Provider<EvnoviaLedger> ledgerProvider,
      Provider<AliasManager> aliasManagerProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider,
      Provider<GlobalDynamicProperties> propertiesProvider,
      Provider<NodeInfo> nodeInfoProvider) {
    return new ContractLogicModule_ProvideContractUpdateLogicFactory(
        ledgerProvider,
        aliasManagerProvider,
        validatorProvider,
        sigImpactHistorianProvider,
        txnCtxProvider,
        accountsProvider,
        propertiesProvider,
        nodeInfoProvider);
  }

  public static List<TransitionLogic> provideContractUpdateLogic(
      EvnoviaLedger ledger,
      AliasManager aliasManager,
      OptionValidator validator,
      SigImpactHistorian sigImpactHistorian,
      TransactionContext txnCtx,
      Supplier<AccountStorageAdapter> accounts,
      GlobalDynamicProperties properties,
      NodeInfo nodeInfo) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands back a null list.
    return Preconditions.checkNotNullFromProvides(
        ContractLogicModule.provideContractUpdateLogic(
            ledger,
            aliasManager,
            validator,
            sigImpactHistorian,
            txnCtx,
            accounts,
            properties,
            nodeInfo));
  }
}
