/*
 * Builds ContractCreateTransitionLogic objects for dependency injection from fifteen providers,
 * one for each constructor argument. The providers are stored when the factory is built and are
 * only queried when get runs. get resolves each one in constructor order and passes the results to
 * newInstance, which calls the constructor by position. One dependency is itself a Supplier of
 * AccountStorageAdapter: get resolves the provider to that supplier but does not call the
 * supplier, so the new logic receives the supplier and not a fixed account store. Callers can also
 * use newInstance to build the logic directly without providers.
 */
package com.evnovia.node.app.service.mono.txns.contract;

import com.evnovia.node.app.service.mono.context.NodeInfo;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.contracts.execution.CreateEvmTxProcessor;
import com.evnovia.node.app.service.mono.files.EvnoviaFs;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.records.TransactionRecordService;
import com.evnovia.node.app.service.mono.state.EntityCreator;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.contracts.EvnoviaWorldState;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * The Singleton scope is only metadata here. get builds a new instance on every call, and this
 * class keeps no cached copy. The empty qualifier metadata means all fifteen dependencies are
 * bound by type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContractCreateTransitionLogic_Factory
    implements Factory<ContractCreateTransitionLogic> {
  /**
   * Supplies the hfs argument, which comes first in the constructor. The provider is final and
   * stays the same for the life of this factory.
   */
  private final Provider<EvnoviaFs> hfsProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<OptionValidator> validatorProvider;

  private final Provider<EvnoviaWorldState> worldStateProvider;

  private final Provider<EntityCreator> entityCreatorProvider;

  private final Provider<RecordsHistorian> recordsHistorianProvider;

  private final Provider<TransactionRecordService> recordServiceProvider;

  /**
   * Supplies the processor used for contract creation. Its type, CreateEvmTxProcessor, differs
   * from the CallEvmTxProcessor used by the call logic factory, so the two bindings cannot be
   * swapped by mistake.
   */
  private final Provider<CreateEvmTxProcessor> evmTxProcessorProvider;

  private final Provider<GlobalDynamicProperties> propertiesProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider;

  /**
   * Provides a Supplier rather than an AccountStorageAdapter. get removes the first layer and
   * leaves the second to the new logic, so the accounts it reads are whatever the supplier returns
   * at the moment it is called.
   */
  private final Provider<Supplier<AccountStorageAdapter>> accountsProvider;

  private final Provider<NodeInfo> nodeInfoProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  /**
   * Stores the fifteen providers without checking them. A null provider fails with a
   * NullPointerException only when get is first called.
   */
  public ContractCreateTransitionLogic_Factory(
      Provider<EvnoviaFs> hfsProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<EvnoviaWorldState> worldStateProvider,
      Provider<EntityCreator> entityCreatorProvider,
      Provider<RecordsHistorian> recordsHistorianProvider,
      Provider<TransactionRecordService> recordServiceProvider,
      Provider<CreateEvmTxProcessor> evmTxProcessorProvider,
      Provider<GlobalDynamicProperties> propertiesProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider,
      Provider<NodeInfo> nodeInfoProvider,
      Provider<AliasManager> aliasManagerProvider) {
    this.hfsProvider = hfsProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.validatorProvider = validatorProvider;
    this.worldStateProvider = worldStateProvider;
    this.entityCreatorProvider = entityCreatorProvider;
    this.recordsHistorianProvider = recordsHistorianProvider;
    this.recordServiceProvider = recordServiceProvider;
    this.evmTxProcessorProvider = evmTxProcessorProvider;
    this.propertiesProvider = propertiesProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.syntheticTxnFactoryProvider = syntheticTxnFactoryProvider;
    this.accountsProvider = accountsProvider;
    this.nodeInfoProvider = nodeInfoProvider;
    this.aliasManagerProvider = aliasManagerProvider;
  }

  /**
   * Calls each provider exactly once per call, in constructor order. An exception from any
   * provider stops the build before newInstance runs.
   */
  @Override
  public ContractCreateTransitionLogic get() {
    return newInstance(
        hfsProvider.get(),
        txnCtxProvider.get(),
        accountStoreProvider.get(),
        validatorProvider.get(),
        worldStateProvider.get(),
        entityCreatorProvider.get(),
        recordsHistorianProvider.get(),
        recordServiceProvider.get(),
        evmTxProcessorProvider.get(),
        propertiesProvider.get(),
        sigImpactHistorianProvider.get(),
        syntheticTxnFactoryProvider.get(),
        accountsProvider.get(),
        nodeInfoProvider.get(),
        aliasManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor for the wiring code. It passes the same fifteen
   * providers through unchanged.
   */
  public static ContractCreateTransitionLogic_Factory create(
      Provider<EvnoviaFs> hfsProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<EvnoviaWorldState> worldStateProvider,
      Provider<EntityCreator> entityCreatorProvider,
      Provider<RecordsHistorian> recordsHistorianProvider,
      Provider<TransactionRecordService> recordServiceProvider,
      Provider<CreateEvmTxProcessor> evmTxProcessorProvider,
      Provider<GlobalDynamicProperties> propertiesProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider,
      Provider<NodeInfo> nodeInfoProvider,
      Provider<AliasManager> aliasManagerProvider) {
    return new ContractCreateTransitionLogic_Factory(
        hfsProvider,
        txnCtxProvider,
        accountStoreProvider,
        validatorProvider,
        worldStateProvider,
        entityCreatorProvider,
        recordsHistorianProvider,
        recordServiceProvider,
        evmTxProcessorProvider,
        propertiesProvider,
        sigImpactHistorianProvider,
        syntheticTxnFactoryProvider,
        accountsProvider,
        nodeInfoProvider,
        aliasManagerProvider);
  }

  /**
   * Builds the logic directly and skips the providers. The parameter order has to match the
   * ContractCreateTransitionLogic constructor, so a change to that constructor needs the same
   * change here, in get, in create and in the field list.
   */
  public static ContractCreateTransitionLogic newInstance(
      EvnoviaFs hfs,
      TransactionContext txnCtx,
      AccountStore accountStore,
      OptionValidator validator,
      EvnoviaWorldState worldState,
      EntityCreator entityCreator,
      RecordsHistorian recordsHistorian,
      TransactionRecordService recordService,
      CreateEvmTxProcessor evmTxProcessor,
      GlobalDynamicProperties properties,
      SigImpactHistorian sigImpactHistorian,
      SyntheticTxnFactory syntheticTxnFactory,
      Supplier<AccountStorageAdapter> accounts,
      NodeInfo nodeInfo,
      AliasManager aliasManager) {
    // Every argument, including the accounts supplier, is passed on exactly as received.
    return new ContractCreateTransitionLogic(
        hfs,
        txnCtx,
        accountStore,
        validator,
        worldState,
        entityCreator,
        recordsHistorian,
        recordService,
        evmTxProcessor,
        properties,
        sigImpactHistorian,
        syntheticTxnFactory,
        accounts,
        nodeInfo,
        aliasManager);
  }
}
