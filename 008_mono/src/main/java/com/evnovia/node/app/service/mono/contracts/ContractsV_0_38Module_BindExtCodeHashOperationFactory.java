/*
 * Produces the V_0_38 Operation from ContractsV_0_38Module.bindExtCodeHashOperation. It uses a gas
 * calculator, an address validator and the strict system-account detector. Construction and create
 * only keep the providers. Each get resolves all three afresh and returns a newly built Operation;
 * the factory holds no state beyond the providers and caches nothing.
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
public final class ContractsV_0_38Module_BindExtCodeHashOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  // The strict detector is injected here, as it is for the copy and size factories, while the
  // call-style factories take a differently qualified Predicate<Address>. Only the qualifier keeps
  // the two apart, because their types are identical.
  private final Provider<Predicate<Address>> strictEvnoviaSystemAccountDetectorProvider;

  public ContractsV_0_38Module_BindExtCodeHashOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Predicate<Address>> strictEvnoviaSystemAccountDetectorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.strictEvnoviaSystemAccountDetectorProvider = strictEvnoviaSystemAccountDetectorProvider;
  }

  @Override
  public Operation get() {
    return bindExtCodeHashOperation(gasCalculatorProvider.get(), addressValidatorProvider.get(), strictEvnoviaSystemAccountDetectorProvider.get());
  }

  public static ContractsV_0_38Module_BindExtCodeHashOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Predicate<Address>> strictEvnoviaSystemAccountDetectorProvider) {
    return new ContractsV_0_38Module_BindExtCodeHashOperationFactory(gasCalculatorProvider, addressValidatorProvider, strictEvnoviaSystemAccountDetectorProvider);
  }

  public static Operation bindExtCodeHashOperation(GasCalculator gasCalculator,
      BiPredicate<Address, MessageFrame> addressValidator,
      Predicate<Address> strictEvnoviaSystemAccountDetector) {
    // If the module method hands back null, checkNotNullFromProvides throws NullPointerException
    // at this point rather than letting a null Operation be injected.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_38Module.bindExtCodeHashOperation(gasCalculator, addressValidator, strictEvnoviaSystemAccountDetector));
  }
}
