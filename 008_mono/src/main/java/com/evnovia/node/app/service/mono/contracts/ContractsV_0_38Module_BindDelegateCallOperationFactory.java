/*
 * Supplies the Operation built by ContractsV_0_38Module.bindDelegateCallOperation under the V_0_38
 * qualifier. It gets a gas calculator, an address validator and a system-account detector from
 * their providers and passes them to that method. Callers either construct it or use create, then
 * call get. Nothing is resolved before get runs. Each call resolves all three providers again and
 * builds a fresh Operation, because the factory keeps no result; any singleton reuse named in
 * @ScopeMetadata is up to the component that holds it.
 */
package com.evnovia.node.app.service.mono.contracts;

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
    "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContractsV_0_38Module_BindDelegateCallOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  // This field is typed only as Predicate<Address>, the same type as the strict detector the
  // ext-code factories take. The qualifier on the module method's parameter, not the type, decides
  // which detector arrives here, so the compiler would not catch a wrong binding.
  private final Provider<Predicate<Address>> evnoviaSystemAccountDetectorProvider;

  public ContractsV_0_38Module_BindDelegateCallOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Predicate<Address>> evnoviaSystemAccountDetectorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.evnoviaSystemAccountDetectorProvider = evnoviaSystemAccountDetectorProvider;
  }

  @Override
  public Operation get() {
    return bindDelegateCallOperation(gasCalculatorProvider.get(), addressValidatorProvider.get(), evnoviaSystemAccountDetectorProvider.get());
  }

  public static ContractsV_0_38Module_BindDelegateCallOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Predicate<Address>> evnoviaSystemAccountDetectorProvider) {
    return new ContractsV_0_38Module_BindDelegateCallOperationFactory(gasCalculatorProvider, addressValidatorProvider, evnoviaSystemAccountDetectorProvider);
  }

  public static Operation bindDelegateCallOperation(GasCalculator gasCalculator,
      BiPredicate<Address, MessageFrame> addressValidator,
      Predicate<Address> evnoviaSystemAccountDetector) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null Operation never reaches anything that injects this binding.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_38Module.bindDelegateCallOperation(gasCalculator, addressValidator, evnoviaSystemAccountDetector));
  }
}
