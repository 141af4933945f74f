/*
 * Creates the Operation returned by ContractsV_0_38Module.bindExtCodeSizeOperation under the
 * V_0_38 qualifier. It draws a gas calculator, an address validator and the strict system-account
 * detector from providers. The providers are stored untouched by the constructor and by create.
 * They are resolved only inside get, once per call, and every call returns a new Operation rather
 * than a shared one.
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
public final class ContractsV_0_38Module_BindExtCodeSizeOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  // This field is the same Predicate<Address> type as the non-strict detector elsewhere in this
  // package. The qualifier alone determines that the strict variant is supplied.
  private final Provider<Predicate<Address>> strictEvnoviaSystemAccountDetectorProvider;

  public ContractsV_0_38Module_BindExtCodeSizeOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Predicate<Address>> strictEvnoviaSystemAccountDetectorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.strictEvnoviaSystemAccountDetectorProvider = strictEvnoviaSystemAccountDetectorProvider;
  }

  @Override
  public Operation get() {
    // The arguments are resolved left to right and passed in the order bindExtCodeSizeOperation
    // declares them. Any provider that throws here stops the Operation from being built.
    return bindExtCodeSizeOperation(gasCalculatorProvider.get(), addressValidatorProvider.get(), strictEvnoviaSystemAccountDetectorProvider.get());
  }

  public static ContractsV_0_38Module_BindExtCodeSizeOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Predicate<Address>> strictEvnoviaSystemAccountDetectorProvider) {
    return new ContractsV_0_38Module_BindExtCodeSizeOperationFactory(gasCalculatorProvider, addressValidatorProvider, strictEvnoviaSystemAccountDetectorProvider);
  }

  public static Operation bindExtCodeSizeOperation(GasCalculator gasCalculator,
      BiPredicate<Address, MessageFrame> addressValidator,
      Predicate<Address> strictEvnoviaSystemAccountDetector) {
    // A null from the module method becomes a NullPointerException here, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_38Module.bindExtCodeSizeOperation(gasCalculator, addressValidator, strictEvnoviaSystemAccountDetector));
  }
}
