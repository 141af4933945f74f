/*
 * Builds the Operation returned by ContractsV_0_38Module.bindExtCodeCopyOperation for the V_0_38
 * qualifier. Its inputs are a gas calculator, an address validator and the strict system-account
 * detector. The three providers are only stored at construction. The get method resolves them in
 * parameter order on every call and produces a new Operation each time, leaving any reuse to
 * whoever holds this factory.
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
public final class ContractsV_0_38Module_BindExtCodeCopyOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  // This field has the same Predicate<Address> type as the non-strict detector used by the
  // delegate-call, static-call and self-destruct factories. The qualifier, not the type, picks
  // which one is injected, so swapping the bindings would still compile.
  private final Provider<Predicate<Address>> strictEvnoviaSystemAccountDetectorProvider;

  public ContractsV_0_38Module_BindExtCodeCopyOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Predicate<Address>> strictEvnoviaSystemAccountDetectorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.strictEvnoviaSystemAccountDetectorProvider = strictEvnoviaSystemAccountDetectorProvider;
  }

  @Override
  public Operation get() {
    return bindExtCodeCopyOperation(gasCalculatorProvider.get(), addressValidatorProvider.get(), strictEvnoviaSystemAccountDetectorProvider.get());
  }

  public static ContractsV_0_38Module_BindExtCodeCopyOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Predicate<Address>> strictEvnoviaSystemAccountDetectorProvider) {
    return new ContractsV_0_38Module_BindExtCodeCopyOperationFactory(gasCalculatorProvider, addressValidatorProvider, strictEvnoviaSystemAccountDetectorProvider);
  }

  // This static entry point needs no Provider wrappers. The get method also routes through it, so
  // both paths apply the same non-null check to the module's result.
  public static Operation bindExtCodeCopyOperation(GasCalculator gasCalculator,
      BiPredicate<Address, MessageFrame> addressValidator,
      Predicate<Address> strictEvnoviaSystemAccountDetector) {
    return Preconditions.checkNotNullFromProvides(ContractsV_0_38Module.bindExtCodeCopyOperation(gasCalculator, addressValidator, strictEvnoviaSystemAccountDetector));
  }
}
