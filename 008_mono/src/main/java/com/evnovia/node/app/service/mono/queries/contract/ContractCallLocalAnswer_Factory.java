/*
 * Supplies ContractCallLocalAnswer objects, wiring in nine dependencies: entity ids, alias lookup,
 * the account store, the option validator, entity access, global dynamic and node-local
 * properties, a supplier of CallLocalEvmTxProcessor and a block metadata provider. The constructor
 * and create only store the nine Providers. get() resolves each one and passes the results by
 * position to newInstance, which calls the ContractCallLocalAnswer constructor. Each get() builds
 * a fresh answer, and the Singleton scope is only recorded as metadata.
 */
package com.evnovia.node.app.service.mono.queries.contract;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;
import com.evnovia.node.app.service.mono.contracts.execution.CallLocalEvmTxProcessor;
import com.evnovia.node.app.service.mono.contracts.execution.StaticBlockMetaProvider;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.contracts.EntityAccess;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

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
public final class ContractCallLocalAnswer_Factory implements Factory<ContractCallLocalAnswer> {
  private final Provider<EntityIdSource> idsProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<OptionValidator> validatorProvider;

  private final Provider<EntityAccess> entityAccessProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  private final Provider<NodeLocalProperties> nodePropertiesProvider;

  // This Provider yields a Supplier, not a processor. get() passes the Supplier through untouched,
  // so no CallLocalEvmTxProcessor is created here; creation waits until the answer calls the
  // Supplier.
  private final Provider<Supplier<CallLocalEvmTxProcessor>> evmTxProcessorProvider;

  // Despite its name, this is a Provider of a StaticBlockMetaProvider, and get() hands over the
  // resolved StaticBlockMetaProvider object itself.
  private final Provider<StaticBlockMetaProvider> blockMetaProvider;

  // Stores the nine Providers without calling any of them, so building the factory triggers no
  // dependency construction and does no null check.
  public ContractCallLocalAnswer_Factory(Provider<EntityIdSource> idsProvider,
      Provider<AliasManager> aliasManagerProvider, Provider<AccountStore> accountStoreProvider,
      Provider<OptionValidator> validatorProvider, Provider<EntityAccess> entityAccessProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<NodeLocalProperties> nodePropertiesProvider,
      Provider<Supplier<CallLocalEvmTxProcessor>> evmTxProcessorProvider,
      Provider<StaticBlockMetaProvider> blockMetaProvider) {
    this.idsProvider = idsProvider;
    this.aliasManagerProvider = aliasManagerProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.validatorProvider = validatorProvider;
    this.entityAccessProvider = entityAccessProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    this.nodePropertiesProvider = nodePropertiesProvider;
    this.evmTxProcessorProvider = evmTxProcessorProvider;
    this.blockMetaProvider = blockMetaProvider;
  }

  @Override
  public ContractCallLocalAnswer get() {
    // Arguments are resolved left to right in parameter order, so idsProvider.get() runs first and
    // blockMetaProvider.get() last. If any provider throws, the ones before it have already been
    // invoked and no answer is built.
    return newInstance(idsProvider.get(), aliasManagerProvider.get(), accountStoreProvider.get(), validatorProvider.get(), entityAccessProvider.get(), dynamicPropertiesProvider.get(), nodePropertiesProvider.get(), evmTxProcessorProvider.get(), blockMetaProvider.get());
  }

  public static ContractCallLocalAnswer_Factory create(Provider<EntityIdSource> idsProvider,
      Provider<AliasManager> aliasManagerProvider, Provider<AccountStore> accountStoreProvider,
      Provider<OptionValidator> validatorProvider, Provider<EntityAccess> entityAccessProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<NodeLocalProperties> nodePropertiesProvider,
      Provider<Supplier<CallLocalEvmTxProcessor>> evmTxProcessorProvider,
      Provider<StaticBlockMetaProvider> blockMetaProvider) {
    return new ContractCallLocalAnswer_Factory(idsProvider, aliasManagerProvider, accountStoreProvider, validatorProvider, entityAccessProvider, dynamicPropertiesProvider, nodePropertiesProvider, evmTxProcessorProvider, blockMetaProvider);
  }

  // Forwards its nine arguments unchanged and in the same order to the ContractCallLocalAnswer
  // constructor; the evmTxProcessorProvider parameter is the Supplier itself.
  public static ContractCallLocalAnswer newInstance(EntityIdSource ids,
      AliasManager aliasManager, AccountStore accountStore, OptionValidator validator,
      EntityAccess entityAccess, GlobalDynamicProperties dynamicProperties,
      NodeLocalProperties nodeProperties,
      Supplier<CallLocalEvmTxProcessor> evmTxProcessorProvider,
      StaticBlockMetaProvider blockMetaProvider) {
    return new ContractCallLocalAnswer(ids, aliasManager, accountStore, validator, entityAccess, dynamicProperties, nodeProperties, evmTxProcessorProvider, blockMetaProvider);
  }
}
