/*
 * Supplies the EVM Operation bound under the ContractsModule.V_0_30 qualifier for the
 * ext-code-hash slot. It pulls a GasCalculator and an address-checking BiPredicate from their
 * providers and hands both to ContractsV_0_30Module.bindExtCodeHashOperation. Dagger gets an
 * instance through create and then calls get each time it needs the Operation. get delegates to
 * the static bindExtCodeHashOperation, which rejects a null result.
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
public final class ContractsV_0_30Module_BindExtCodeHashOperationFactory implements Factory<Operation> {
  // Read on every get call rather than once at construction, so the calculator used is whatever
  // this provider yields at that moment.
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  public ContractsV_0_30Module_BindExtCodeHashOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
  }

  @Override
  public Operation get() {
    return bindExtCodeHashOperation(gasCalculatorProvider.get(), addressValidatorProvider.get());
  }

  public static ContractsV_0_30Module_BindExtCodeHashOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider) {
    return new ContractsV_0_30Module_BindExtCodeHashOperationFactory(gasCalculatorProvider, addressValidatorProvider);
  }

  public static Operation bindExtCodeHashOperation(GasCalculator gasCalculator,
      BiPredicate<Address, MessageFrame> addressValidator) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get never receive a null Operation.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_30Module.bindExtCodeHashOperation(gasCalculator, addressValidator));
  }
}
