/*
 * Assembles EthereumTransactionHandler for Dagger from six stored providers. The constructor and
 * create only keep the providers, and nothing is resolved until get() runs. get() resolves five of
 * them and delegates to newInstance, where construction actually happens. The
 * TransactionComponent.Factory provider is the exception: it reaches the handler unresolved, so
 * that factory is obtained by the handler rather than here.
 */
package com.evnovia.node.app.service.contract.impl.handlers;

import com.evnovia.node.app.service.contract.impl.ContractServiceComponent;
import com.evnovia.node.app.service.contract.impl.exec.TransactionComponent;
import com.evnovia.node.app.service.contract.impl.infra.EthTxSigsCache;
import com.evnovia.node.app.service.contract.impl.infra.EthereumCallDataHydration;
import com.evnovia.node.app.service.entityid.EntityIdFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EthereumTransactionHandler_Factory implements Factory<EthereumTransactionHandler> {
  /**
   * Supplies the signature cache, resolved in get() and passed as the handler's first argument.
   */
  private final Provider<EthTxSigsCache> ethereumSignaturesProvider;

  private final Provider<EthereumCallDataHydration> callDataHydrationProvider;

  /**
   * Unlike the other five fields, this provider is handed to the handler as is rather than
   * resolved in get().
   */
  private final Provider<TransactionComponent.Factory> providerProvider;

  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<EntityIdFactory> entityIdFactoryProvider;

  private final Provider<ContractServiceComponent> componentProvider;

  public EthereumTransactionHandler_Factory(Provider<EthTxSigsCache> ethereumSignaturesProvider,
      Provider<EthereumCallDataHydration> callDataHydrationProvider,
      Provider<TransactionComponent.Factory> providerProvider,
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<EntityIdFactory> entityIdFactoryProvider,
      Provider<ContractServiceComponent> componentProvider) {
    this.ethereumSignaturesProvider = ethereumSignaturesProvider;
    this.callDataHydrationProvider = callDataHydrationProvider;
    this.providerProvider = providerProvider;
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.entityIdFactoryProvider = entityIdFactoryProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public EthereumTransactionHandler get() {
    // Each call resolves five providers and builds a new handler. The TransactionComponent.Factory
    // provider is passed along unresolved, and the compiler accepts the dagger.internal.Provider
    // field where newInstance declares a javax.inject.Provider.
    return newInstance(ethereumSignaturesProvider.get(), callDataHydrationProvider.get(), providerProvider, gasCalculatorProvider.get(), entityIdFactoryProvider.get(), componentProvider.get());
  }

  public static EthereumTransactionHandler_Factory create(
      Provider<EthTxSigsCache> ethereumSignaturesProvider,
      Provider<EthereumCallDataHydration> callDataHydrationProvider,
      Provider<TransactionComponent.Factory> providerProvider,
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<EntityIdFactory> entityIdFactoryProvider,
      Provider<ContractServiceComponent> componentProvider) {
    return new EthereumTransactionHandler_Factory(ethereumSignaturesProvider, callDataHydrationProvider, providerProvider, gasCalculatorProvider, entityIdFactoryProvider, componentProvider);
  }

  /**
   * Takes the TransactionComponent.Factory as a standard javax.inject.Provider, so a caller can
   * pass any such provider and the factory is resolved inside the handler rather than here.
   */
  public static EthereumTransactionHandler newInstance(EthTxSigsCache ethereumSignatures,
      EthereumCallDataHydration callDataHydration,
      javax.inject.Provider<TransactionComponent.Factory> provider,
      GasCalculator gasCalculator, EntityIdFactory entityIdFactory,
      ContractServiceComponent component) {
    return new EthereumTransactionHandler(ethereumSignatures, callDataHydration, provider, gasCalculator, entityIdFactory, component);
  }
}
