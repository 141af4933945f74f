/*
 * Creates the EvnoviaEvmContext from six inputs: the HandleContext, tinybar values, the
 * system-contract gas calculator, the operations object, the EVM block source, and a reference to
 * pending creation metadata. The constructor and create() only keep the providers, so none of
 * these inputs is fetched until get() is called. Each call fetches them again from left to right
 * and passes them to TransactionModule.provideEvnoviaEvmContext through the static
 * provideEvnoviaEvmContext. That method throws NullPointerException if the module returns null.
 */
package com.evnovia.node.app.service.contract.impl.exec;

import com.evnovia.node.app.service.contract.impl.exec.gas.SystemContractGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.gas.TinybarValues;
import com.evnovia.node.app.service.contract.impl.exec.scope.EvnoviaOperations;
import com.evnovia.node.app.service.contract.impl.exec.utils.PendingCreationMetadataRef;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaEvmBlocks;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaEvmContext;
import com.evnovia.node.app.spi.workflows.HandleContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.evnovia.node.app.service.contract.impl.annotations.TransactionScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionModule_ProvideEvnoviaEvmContextFactory implements Factory<EvnoviaEvmContext> {
  private final Provider<HandleContext> contextProvider;

  private final Provider<TinybarValues> tinybarValuesProvider;

  private final Provider<SystemContractGasCalculator> systemContractGasCalculatorProvider;

  private final Provider<EvnoviaOperations> evnoviaOperationsProvider;

  private final Provider<EvnoviaEvmBlocks> evnoviaEvmBlocksProvider;

  // Last of the six inputs. The module method receives the PendingCreationMetadataRef object
  // itself, and this factory neither reads nor sets what it refers to.
  private final Provider<PendingCreationMetadataRef> pendingCreationMetadataRefProvider;

  public TransactionModule_ProvideEvnoviaEvmContextFactory(
      Provider<HandleContext> contextProvider, Provider<TinybarValues> tinybarValuesProvider,
      Provider<SystemContractGasCalculator> systemContractGasCalculatorProvider,
      Provider<EvnoviaOperations> evnoviaOperationsProvider,
      Provider<EvnoviaEvmBlocks> evnoviaEvmBlocksProvider,
      Provider<PendingCreationMetadataRef> pendingCreationMetadataRefProvider) {
    this.contextProvider = contextProvider;
    this.tinybarValuesProvider = tinybarValuesProvider;
    this.systemContractGasCalculatorProvider = systemContractGasCalculatorProvider;
    this.evnoviaOperationsProvider = evnoviaOperationsProvider;
    this.evnoviaEvmBlocksProvider = evnoviaEvmBlocksProvider;
    this.pendingCreationMetadataRefProvider = pendingCreationMetadataRefProvider;
  }

  @Override
  public EvnoviaEvmContext get() {
    // If any provider throws, the providers later in this argument list are never called and no
    // context is built. For example, a failing gas-calculator provider means the operations,
    // blocks and metadata-ref providers are skipped.
    return provideEvnoviaEvmContext(contextProvider.get(), tinybarValuesProvider.get(), systemContractGasCalculatorProvider.get(), evnoviaOperationsProvider.get(), evnoviaEvmBlocksProvider.get(), pendingCreationMetadataRefProvider.get());
  }

  public static TransactionModule_ProvideEvnoviaEvmContextFactory create(
      Provider<HandleContext> contextProvider, Provider<TinybarValues> tinybarValuesProvider,
      Provider<SystemContractGasCalculator> systemContractGasCalculatorProvider,
      Provider<EvnoviaOperations> evnoviaOperationsProvider,
      Provider<EvnoviaEvmBlocks> evnoviaEvmBlocksProvider,
      Provider<PendingCreationMetadataRef> pendingCreationMetadataRefProvider) {
    return new TransactionModule_ProvideEvnoviaEvmContextFactory(contextProvider, tinybarValuesProvider, systemContractGasCalculatorProvider, evnoviaOperationsProvider, evnoviaEvmBlocksProvider, pendingCreationMetadataRefProvider);
  }

  // Callable without a factory when all six inputs are already at hand. Its parameter order
  // matches both the constructor's and the order in which get() resolves the providers.
  public static EvnoviaEvmContext provideEvnoviaEvmContext(HandleContext context,
      TinybarValues tinybarValues,
      SystemContractGasCalculator systemContractGasCalculator, EvnoviaOperations evnoviaOperations,
      EvnoviaEvmBlocks evnoviaEvmBlocks, PendingCreationMetadataRef pendingCreationMetadataRef) {
    return Preconditions.checkNotNullFromProvides(TransactionModule.provideEvnoviaEvmContext(context, tinybarValues, systemContractGasCalculator, evnoviaOperations, evnoviaEvmBlocks, pendingCreationMetadataRef));
  }
}
