/*
 * Builds the EvnoviaWorldUpdater.Enhancement from three collaborators: the general, native and
 * system-contract operations objects. Construction and create() only capture the providers, so no
 * operations object is obtained until get() runs. Each get() resolves all three providers and
 * hands them to TransactionModule.provideEnhancement through the static provideEnhancement, which
 * rejects a null result.
 */
package com.evnovia.node.app.service.contract.impl.exec;

import com.evnovia.node.app.service.contract.impl.exec.scope.EvnoviaNativeOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.EvnoviaOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.SystemContractOperations;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaWorldUpdater;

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
public final class TransactionModule_ProvideEnhancementFactory implements Factory<EvnoviaWorldUpdater.Enhancement> {
  private final Provider<EvnoviaOperations> operationsProvider;

  private final Provider<EvnoviaNativeOperations> nativeOperationsProvider;

  private final Provider<SystemContractOperations> systemContractOperationsProvider;

  public TransactionModule_ProvideEnhancementFactory(Provider<EvnoviaOperations> operationsProvider,
      Provider<EvnoviaNativeOperations> nativeOperationsProvider,
      Provider<SystemContractOperations> systemContractOperationsProvider) {
    this.operationsProvider = operationsProvider;
    this.nativeOperationsProvider = nativeOperationsProvider;
    this.systemContractOperationsProvider = systemContractOperationsProvider;
  }

  @Override
  public EvnoviaWorldUpdater.Enhancement get() {
    // Java evaluates these arguments left to right: operations first, then native operations, then
    // system-contract operations. If one provider throws, the providers after it are never asked
    // and no Enhancement is built.
    return provideEnhancement(operationsProvider.get(), nativeOperationsProvider.get(), systemContractOperationsProvider.get());
  }

  public static TransactionModule_ProvideEnhancementFactory create(
      Provider<EvnoviaOperations> operationsProvider,
      Provider<EvnoviaNativeOperations> nativeOperationsProvider,
      Provider<SystemContractOperations> systemContractOperationsProvider) {
    return new TransactionModule_ProvideEnhancementFactory(operationsProvider, nativeOperationsProvider, systemContractOperationsProvider);
  }

  public static EvnoviaWorldUpdater.Enhancement provideEnhancement(EvnoviaOperations operations,
      EvnoviaNativeOperations nativeOperations,
      SystemContractOperations systemContractOperations) {
    // Usable without a factory instance once the three collaborators are already resolved. A null
    // Enhancement from the module raises NullPointerException here instead of being passed on to
    // the world updater.
    return Preconditions.checkNotNullFromProvides(TransactionModule.provideEnhancement(operations, nativeOperations, systemContractOperations));
  }
}
