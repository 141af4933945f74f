/*
 * Builds the EvmFrameStateFactory by combining the frame-state source, Besu's CodeFactory, and the
 * general and native operations objects. The constructor and create() only store the four
 * providers, so building this factory resolves nothing. get() resolves the providers in
 * declaration order and forwards the values to TransactionModule.provideEvmFrameStateFactory via
 * the static provideEvmFrameStateFactory. That method turns a null module result into a
 * NullPointerException.
 */
package com.evnovia.node.app.service.contract.impl.exec;

import com.evnovia.node.app.service.contract.impl.exec.scope.EvnoviaNativeOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.EvnoviaOperations;
import com.evnovia.node.app.service.contract.impl.state.EvmFrameStateFactory;
import com.evnovia.node.app.service.contract.impl.state.EvmFrameStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.code.CodeFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.evnovia.node.app.service.contract.impl.annotations.TransactionScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionModule_ProvideEvmFrameStateFactoryFactory implements Factory<EvmFrameStateFactory> {
  private final Provider<EvmFrameStates> evmFrameStatesProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  private final Provider<EvnoviaOperations> operationsProvider;

  private final Provider<EvnoviaNativeOperations> nativeOperationsProvider;

  public TransactionModule_ProvideEvmFrameStateFactoryFactory(
      Provider<EvmFrameStates> evmFrameStatesProvider, Provider<CodeFactory> codeFactoryProvider,
      Provider<EvnoviaOperations> operationsProvider,
      Provider<EvnoviaNativeOperations> nativeOperationsProvider) {
    this.evmFrameStatesProvider = evmFrameStatesProvider;
    this.codeFactoryProvider = codeFactoryProvider;
    this.operationsProvider = operationsProvider;
    this.nativeOperationsProvider = nativeOperationsProvider;
  }

  @Override
  public EvmFrameStateFactory get() {
    // A fresh set of four dependencies is drawn on every call, and this class caches neither them
    // nor the resulting EvmFrameStateFactory. If an earlier provider throws, the later ones are
    // never called.
    return provideEvmFrameStateFactory(evmFrameStatesProvider.get(), codeFactoryProvider.get(), operationsProvider.get(), nativeOperationsProvider.get());
  }

  public static TransactionModule_ProvideEvmFrameStateFactoryFactory create(
      Provider<EvmFrameStates> evmFrameStatesProvider, Provider<CodeFactory> codeFactoryProvider,
      Provider<EvnoviaOperations> operationsProvider,
      Provider<EvnoviaNativeOperations> nativeOperationsProvider) {
    return new TransactionModule_ProvideEvmFrameStateFactoryFactory(evmFrameStatesProvider, codeFactoryProvider, operationsProvider, nativeOperationsProvider);
  }

  public static EvmFrameStateFactory provideEvmFrameStateFactory(EvmFrameStates evmFrameStates,
      CodeFactory codeFactory, EvnoviaOperations operations,
      EvnoviaNativeOperations nativeOperations) {
    // The argument order here follows TransactionModule.provideEvmFrameStateFactory: frame states,
    // code factory, operations, native operations. A null return fails fast rather than reaching
    // frame-state code.
    return Preconditions.checkNotNullFromProvides(TransactionModule.provideEvmFrameStateFactory(evmFrameStates, codeFactory, operations, nativeOperations));
  }
}
