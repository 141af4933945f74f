/*
 * Lets the Dagger injector obtain a Supplier of CallLocalEvmTxProcessor by handing seven
 * dependencies to ContractsModule.provideCallLocalEvmTxProcessorFactory. The constructor only
 * stores the Providers. Each get() call resolves all seven in parameter order and passes them to
 * the static provide method, which rejects a null module result. The static create method wraps
 * the same Providers, while the static provide method accepts already-resolved values. get() keeps
 * no cache, so any single-instance behaviour implied by the Singleton scope metadata has to come
 * from whatever wraps this factory.
 */
package com.evnovia.node.app.service.mono.contracts;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.contracts.execution.CallLocalEvmTxProcessor;
import com.evnovia.node.app.service.mono.contracts.execution.LivePricesSource;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.store.contracts.CodeCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;
import org.hyperledger.besu.evm.processor.MessageCallProcessor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ContractsModule_ProvideCallLocalEvmTxProcessorFactoryFactory implements Factory<Supplier<CallLocalEvmTxProcessor>> {
  private final Provider<CodeCache> codeCacheProvider;

  private final Provider<LivePricesSource> livePricesSourceProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  private final Provider<GasCalculator> gasCalculatorProvider;

  /**
   * The map's values are themselves Providers, so resolving this field yields only the map; this
   * class never builds a MessageCallProcessor itself.
   */
  private final Provider<Map<String, Provider<MessageCallProcessor>>> mcpsProvider;

  /**
   * Like mcpsProvider, this resolves only the map of ContractCreationProcessor Providers, not any
   * processor.
   */
  private final Provider<Map<String, Provider<ContractCreationProcessor>>> ccpsProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  public ContractsModule_ProvideCallLocalEvmTxProcessorFactoryFactory(
      Provider<CodeCache> codeCacheProvider, Provider<LivePricesSource> livePricesSourceProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<Map<String, Provider<MessageCallProcessor>>> mcpsProvider,
      Provider<Map<String, Provider<ContractCreationProcessor>>> ccpsProvider,
      Provider<AliasManager> aliasManagerProvider) {
    // Nothing is resolved here. Building the factory triggers no dependency construction, and a
    // failing dependency surfaces only when get() runs.
    this.codeCacheProvider = codeCacheProvider;
    this.livePricesSourceProvider = livePricesSourceProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.mcpsProvider = mcpsProvider;
    this.ccpsProvider = ccpsProvider;
    this.aliasManagerProvider = aliasManagerProvider;
  }

  @Override
  public Supplier<CallLocalEvmTxProcessor> get() {
    // Java evaluates the arguments left to right. If, say, gasCalculatorProvider throws, then
    // mcpsProvider, ccpsProvider and aliasManagerProvider are never called. Each call asks the
    // module for a new result.
    return provideCallLocalEvmTxProcessorFactory(codeCacheProvider.get(), livePricesSourceProvider.get(), dynamicPropertiesProvider.get(), gasCalculatorProvider.get(), mcpsProvider.get(), ccpsProvider.get(), aliasManagerProvider.get());
  }

  public static ContractsModule_ProvideCallLocalEvmTxProcessorFactoryFactory create(
      Provider<CodeCache> codeCacheProvider, Provider<LivePricesSource> livePricesSourceProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<Map<String, Provider<MessageCallProcessor>>> mcpsProvider,
      Provider<Map<String, Provider<ContractCreationProcessor>>> ccpsProvider,
      Provider<AliasManager> aliasManagerProvider) {
    return new ContractsModule_ProvideCallLocalEvmTxProcessorFactoryFactory(codeCacheProvider, livePricesSourceProvider, dynamicPropertiesProvider, gasCalculatorProvider, mcpsProvider, ccpsProvider, aliasManagerProvider);
  }

  public static Supplier<CallLocalEvmTxProcessor> provideCallLocalEvmTxProcessorFactory(
      CodeCache codeCache, LivePricesSource livePricesSource,
      GlobalDynamicProperties dynamicProperties, GasCalculator gasCalculator,
      Map<String, Provider<MessageCallProcessor>> mcps,
      Map<String, Provider<ContractCreationProcessor>> ccps, AliasManager aliasManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null Supplier fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(ContractsModule.provideCallLocalEvmTxProcessorFactory(codeCache, livePricesSource, dynamicProperties, gasCalculator, mcps, ccps, aliasManager));
  }
}
