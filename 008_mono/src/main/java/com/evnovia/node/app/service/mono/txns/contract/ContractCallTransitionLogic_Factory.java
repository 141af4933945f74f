/*
 * Builds ContractCallTransitionLogic objects for dependency injection from thirteen providers, one
 * for each constructor argument. The constructor, or the static create that does the same job,
 * only stores the providers and fetches nothing. Each get call asks every provider for a value in
 * a fixed order and passes the thirteen results to newInstance, which calls the constructor by
 * position. Callers can also use newInstance directly with ready objects and skip the providers.
 */
package com.evnovia.node.app.service.mono.txns.contract;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.contracts.execution.CallEvmTxProcessor;
import com.evnovia.node.app.service.mono.contracts.sources.EvmSigsVerifier;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.records.TransactionRecordService;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.contracts.CodeCache;
import com.evnovia.node.app.service.mono.store.contracts.EntityAccess;
import com.evnovia.node.app.service.mono.store.contracts.EvnoviaWorldState;
import com.evnovia.node.app.service.mono.store.contracts.WorldLedgers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;

/**
 * The Singleton scope is only recorded as metadata here. This class keeps no instance and builds a
 * new one on every get, so any single-instance behaviour has to come from whatever wraps this
 * factory. The empty qualifier metadata means each dependency is matched by its type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContractCallTransitionLogic_Factory
    implements Factory<ContractCallTransitionLogic> {
  /**
   * Supplies the transaction context. Like every provider field here, it is final, is set once in
   * the constructor and is not called until get runs.
   */
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<EvnoviaWorldState> worldStateProvider;

  private final Provider<TransactionRecordService> recordServiceProvider;

  private final Provider<CallEvmTxProcessor> evmTxProcessorProvider;

  private final Provider<GlobalDynamicProperties> propertiesProvider;

  private final Provider<CodeCache> codeCacheProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<EntityAccess> entityAccessProvider;

  private final Provider<EvmSigsVerifier> sigsVerifierProvider;

  private final Provider<WorldLedgers> worldLedgersProvider;

  /**
   * The gas calculator comes from the Besu EVM library, not from the node's own packages. It is
   * the last constructor argument and has to stay last in newInstance.
   */
  private final Provider<GasCalculator> gasCalculatorProvider;

  /**
   * Stores the providers without checking them for null. A null provider is only found out when
   * get calls it and a NullPointerException is thrown.
   */
  public ContractCallTransitionLogic_Factory(
      Provider<TransactionContext> txnCtxProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<EvnoviaWorldState> worldStateProvider,
      Provider<TransactionRecordService> recordServiceProvider,
      Provider<CallEvmTxProcessor> evmTxProcessorProvider,
      Provider<GlobalDynamicProperties> propertiesProvider,
      Provider<CodeCache> codeCacheProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<AliasManager> aliasManagerProvider,
      Provider<EntityAccess> entityAccessProvider,
      Provider<EvmSigsVerifier> sigsVerifierProvider,
      Provider<WorldLedgers> worldLedgersProvider,
      Provider<GasCalculator> gasCalculatorProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.worldStateProvider = worldStateProvider;
    this.recordServiceProvider = recordServiceProvider;
    this.evmTxProcessorProvider = evmTxProcessorProvider;
    this.propertiesProvider = propertiesProvider;
    this.codeCacheProvider = codeCacheProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.aliasManagerProvider = aliasManagerProvider;
    this.entityAccessProvider = entityAccessProvider;
    this.sigsVerifierProvider = sigsVerifierProvider;
    this.worldLedgersProvider = worldLedgersProvider;
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  /**
   * Resolves all thirteen providers on every call, in the same order as the constructor
   * parameters. If a provider builds a new object per call, each new ContractCallTransitionLogic
   * gets its own set of dependencies. If any provider throws, no instance is built and the
   * exception passes up to the caller.
   */
  @Override
  public ContractCallTransitionLogic get() {
    return newInstance(
        txnCtxProvider.get(),
        accountStoreProvider.get(),
        worldStateProvider.get(),
        recordServiceProvider.get(),
        evmTxProcessorProvider.get(),
        propertiesProvider.get(),
        codeCacheProvider.get(),
        sigImpactHistorianProvider.get(),
        aliasManagerProvider.get(),
        entityAccessProvider.get(),
        sigsVerifierProvider.get(),
        worldLedgersProvider.get(),
        gasCalculatorProvider.get());
  }

  /**
   * Static counterpart of the constructor for the wiring code to call. It passes the same thirteen
   * providers through unchanged and does no other work.
   */
  public static ContractCallTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<EvnoviaWorldState> worldStateProvider,
      Provider<TransactionRecordService> recordServiceProvider,
      Provider<CallEvmTxProcessor> evmTxProcessorProvider,
      Provider<GlobalDynamicProperties> propertiesProvider,
      Provider<CodeCache> codeCacheProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<AliasManager> aliasManagerProvider,
      Provider<EntityAccess> entityAccessProvider,
      Provider<EvmSigsVerifier> sigsVerifierProvider,
      Provider<WorldLedgers> worldLedgersProvider,
      Provider<GasCalculator> gasCalculatorProvider) {
    return new ContractCallTransitionLogic_Factory(
        txnCtxProvider,
        accountStoreProvider,
        worldStateProvider,
        recordServiceProvider,
        evmTxProcessorProvider,
        propertiesProvider,
        codeCacheProvider,
        sigImpactHistorianProvider,
        aliasManagerProvider,
        entityAccessProvider,
        sigsVerifierProvider,
        worldLedgersProvider,
        gasCalculatorProvider);
  }

  /**
   * Builds the logic with no providers involved. The argument order follows the
   * ContractCallTransitionLogic constructor, so any change to that constructor's parameters has to
   * be matched here, in get and in create.
   */
  public static ContractCallTransitionLogic newInstance(
      TransactionContext txnCtx,
      AccountStore accountStore,
      EvnoviaWorldState worldState,
      TransactionRecordService recordService,
      CallEvmTxProcessor evmTxProcessor,
      GlobalDynamicProperties properties,
      CodeCache codeCache,
      SigImpactHistorian sigImpactHistorian,
      AliasManager aliasManager,
      EntityAccess entityAccess,
      EvmSigsVerifier sigsVerifier,
      WorldLedgers worldLedgers,
      GasCalculator gasCalculator) {
    // Arguments go through unchanged, so a null given to newInstance reaches the constructor as it
    // is.
    return new ContractCallTransitionLogic(
        txnCtx,
        accountStore,
        worldState,
        recordService,
        evmTxProcessor,
        properties,
        codeCache,
        sigImpactHistorian,
        aliasManager,
        entityAccess,
        sigsVerifier,
        worldLedgers,
        gasCalculator);
  }
}
