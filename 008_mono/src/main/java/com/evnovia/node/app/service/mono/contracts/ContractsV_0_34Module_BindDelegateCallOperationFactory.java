/*
 * Provides the delegate-call Operation under the V_0_34 qualifier from a GasCalculator and an
 * Address/MessageFrame validator. get() resolves both providers and reaches
 * ContractsV_0_34Module.bindDelegateCallOperation through the static bindDelegateCallOperation,
 * which refuses a null result. Unlike the call and call-code factories, it is given no signature
 * verifier or precompile map.
 */
package com.evnovia.node.app.service.mono.contracts;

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
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_34")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContractsV_0_34Module_BindDelegateCallOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // Forwarded to the module method unchanged; the factory never evaluates the predicate itself.
  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  public ContractsV_0_34Module_BindDelegateCallOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
  }

  @Override
  public Operation get() {
    // Nothing is cached here: every call asks both providers again and invokes the module method
    // again.
    return bindDelegateCallOperation(gasCalculatorProvider.get(), addressValidatorProvider.get());
  }

  public static ContractsV_0_34Module_BindDelegateCallOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider) {
    return new ContractsV_0_34Module_BindDelegateCallOperationFactory(gasCalculatorProvider, addressValidatorProvider);
  }

  public static Operation bindDelegateCallOperation(GasCalculator gasCalculator,
      BiPredicate<Address, MessageFrame> addressValidator) {
    // NullPointerException is thrown when the module method yields null.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_34Module.bindDelegateCallOperation(gasCalculator, addressValidator));
  }
}
