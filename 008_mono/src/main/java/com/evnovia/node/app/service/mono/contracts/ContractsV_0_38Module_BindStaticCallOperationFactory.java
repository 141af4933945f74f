/*
 * Supplies the V_0_38 Operation built by ContractsV_0_38Module.bindStaticCallOperation from a gas
 * calculator, an address validator and the non-strict system-account detector. The constructor and
 * create only keep the providers. The get method resolves them anew on each call and returns a
 * freshly built Operation, since the factory caches nothing.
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
public final class ContractsV_0_38Module_BindStaticCallOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  // This field has the same Predicate<Address> type as the strict detector that the ext-code
  // factories receive. The qualifier, not the type, selects the non-strict one here, and a wrong
  // binding would still compile.
  private final Provider<Predicate<Address>> evnoviaSystemAccountDetectorProvider;

  public ContractsV_0_38Module_BindStaticCallOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Predicate<Address>> evnoviaSystemAccountDetectorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.evnoviaSystemAccountDetectorProvider = evnoviaSystemAccountDetectorProvider;
  }

  @Override
  public Operation get() {
    return bindStaticCallOperation(gasCalculatorProvider.get(), addressValidatorProvider.get(), evnoviaSystemAccountDetectorProvider.get());
  }

  public static ContractsV_0_38Module_BindStaticCallOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Predicate<Address>> evnoviaSystemAccountDetectorProvider) {
    return new ContractsV_0_38Module_BindStaticCallOperationFactory(gasCalculatorProvider, addressValidatorProvider, evnoviaSystemAccountDetectorProvider);
  }

  public static Operation bindStaticCallOperation(GasCalculator gasCalculator,
      BiPredicate<Address, MessageFrame> addressValidator,
      Predicate<Address> evnoviaSystemAccountDetector) {
    // This method can be called directly with plain values, without providers, and gives the same
    // null check as get. A null from the module method surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_38Module.bindStaticCallOperation(gasCalculator, addressValidator, evnoviaSystemAccountDetector));
  }
}
