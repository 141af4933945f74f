/*
 * Assembles the Operation produced by ContractsV_0_38Module.bindSelfDestructOperation from five
 * dependencies: a gas calculator, the transaction context, an address validator, the non-strict
 * system-account detector and an EVM signature verifier. Unlike the other operation factories
 * here, it also needs a TransactionContext and an EvmSigsVerifier. Its qualifier list names V_0_30
 * as well as V_0_38, so the binding or one of its parameters carries the V_0_30 qualifier. The
 * providers are stored at construction and resolved only inside get, once per call, with a new
 * Operation each time.
 */
package com.evnovia.node.app.service.mono.contracts;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.contracts.sources.EvmSigsVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

import javax.inject.Provider;

import org.hyperledger.besu.datatypes.Address;
import org.hyperledger.besu.evm.frame.MessageFrame;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_38",
    "com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_30",
    "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContractsV_0_38Module_BindSelfDestructOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  // This detector shares the Predicate<Address> type with the strict one. The qualifier decides
  // that the non-strict detector is injected, and the compiler cannot tell the two apart.
  private final Provider<Predicate<Address>> evnoviaSystemAccountDetectorProvider;

  private final Provider<EvmSigsVerifier> sigsVerifierProvider;

  public ContractsV_0_38Module_BindSelfDestructOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider, Provider<TransactionContext> txnCtxProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Predicate<Address>> evnoviaSystemAccountDetectorProvider,
      Provider<EvmSigsVerifier> sigsVerifierProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.evnoviaSystemAccountDetectorProvider = evnoviaSystemAccountDetectorProvider;
    this.sigsVerifierProvider = sigsVerifierProvider;
  }

  @Override
  public Operation get() {
    // All five providers are resolved on every call in the order bindSelfDestructOperation
    // declares its parameters, so this factory never reuses a transaction context or verifier
    // between calls.
    return bindSelfDestructOperation(gasCalculatorProvider.get(), txnCtxProvider.get(), addressValidatorProvider.get(), evnoviaSystemAccountDetectorProvider.get(), sigsVerifierProvider.get());
  }

  public static ContractsV_0_38Module_BindSelfDestructOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<TransactionContext> txnCtxProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Predicate<Address>> evnoviaSystemAccountDetectorProvider,
      Provider<EvmSigsVerifier> sigsVerifierProvider) {
    return new ContractsV_0_38Module_BindSelfDestructOperationFactory(gasCalculatorProvider, txnCtxProvider, addressValidatorProvider, evnoviaSystemAccountDetectorProvider, sigsVerifierProvider);
  }

  public static Operation bindSelfDestructOperation(GasCalculator gasCalculator,
      TransactionContext txnCtx, BiPredicate<Address, MessageFrame> addressValidator,
      Predicate<Address> evnoviaSystemAccountDetector, EvmSigsVerifier sigsVerifier) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException, so no null Operation is handed on.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_38Module.bindSelfDestructOperation(gasCalculator, txnCtx, addressValidator, evnoviaSystemAccountDetector, sigsVerifier));
  }
}
