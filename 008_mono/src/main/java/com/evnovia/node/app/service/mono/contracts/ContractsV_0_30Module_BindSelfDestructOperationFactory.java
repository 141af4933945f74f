/*
 * Produces the self-destruct Operation for the V_0_30 qualifier. It gathers four dependencies: a
 * GasCalculator, the TransactionContext, an address-checking BiPredicate and an EvmSigsVerifier.
 * get resolves all four from their providers and passes them, in that fixed order, to the static
 * bindSelfDestructOperation. That method calls ContractsV_0_30Module.bindSelfDestructOperation and
 * refuses a null result. This is the only factory here that depends on transaction context and
 * signature verification.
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

import javax.inject.Provider;

import org.hyperledger.besu.datatypes.Address;
import org.hyperledger.besu.evm.frame.MessageFrame;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_30")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
})
public final class ContractsV_0_30Module_BindSelfDestructOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // Resolved afresh on each get, so the Operation is built with whatever TransactionContext the
  // provider returns at that call.
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  private final Provider<EvmSigsVerifier> evmSigsVerifierProvider;

  public ContractsV_0_30Module_BindSelfDestructOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider, Provider<TransactionContext> txnCtxProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<EvmSigsVerifier> evmSigsVerifierProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.evmSigsVerifierProvider = evmSigsVerifierProvider;
  }

  @Override
  public Operation get() {
    // Java evaluates these four provider calls left to right, matching the parameter order of
    // bindSelfDestructOperation. A reordering of that method's parameters must be mirrored here
    // and in create.
    return bindSelfDestructOperation(gasCalculatorProvider.get(), txnCtxProvider.get(), addressValidatorProvider.get(), evmSigsVerifierProvider.get());
  }

  public static ContractsV_0_30Module_BindSelfDestructOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<TransactionContext> txnCtxProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<EvmSigsVerifier> evmSigsVerifierProvider) {
    return new ContractsV_0_30Module_BindSelfDestructOperationFactory(gasCalculatorProvider, txnCtxProvider, addressValidatorProvider, evmSigsVerifierProvider);
  }

  // Usable directly with ready-made dependencies, skipping the providers entirely. It still
  // enforces the non-null result rule.
  public static Operation bindSelfDestructOperation(GasCalculator gasCalculator,
      TransactionContext txnCtx, BiPredicate<Address, MessageFrame> addressValidator,
      EvmSigsVerifier evmSigsVerifier) {
    return Preconditions.checkNotNullFromProvides(ContractsV_0_30Module.bindSelfDestructOperation(gasCalculator, txnCtx, addressValidator, evmSigsVerifier));
  }
}
