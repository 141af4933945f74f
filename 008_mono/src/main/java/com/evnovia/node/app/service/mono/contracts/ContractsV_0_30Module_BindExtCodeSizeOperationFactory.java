/*
 * Builds the ext-code-size Operation for the V_0_30 contracts configuration. It combines a
 * GasCalculator with a BiPredicate over an Address and a MessageFrame, and passes both to
 * ContractsV_0_30Module.bindExtCodeSizeOperation. create and the constructor only store the two
 * providers. The real work happens in get, which resolves them and routes through the static
 * helper that null-checks the module's result.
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
public final class ContractsV_0_30Module_BindExtCodeSizeOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  public ContractsV_0_30Module_BindExtCodeSizeOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
  }

  @Override
  public Operation get() {
    // Providers are queried left to right, gas calculator first. Nothing is cached here, so
    // keeping one shared instance under the Singleton scope named above is left to whatever holds
    // this factory.
    return bindExtCodeSizeOperation(gasCalculatorProvider.get(), addressValidatorProvider.get());
  }

  public static ContractsV_0_30Module_BindExtCodeSizeOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider) {
    return new ContractsV_0_30Module_BindExtCodeSizeOperationFactory(gasCalculatorProvider, addressValidatorProvider);
  }

  public static Operation bindExtCodeSizeOperation(GasCalculator gasCalculator,
      BiPredicate<Address, MessageFrame> addressValidator) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // Operation reaching the EVM setup.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_30Module.bindExtCodeSizeOperation(gasCalculator, addressValidator));
  }
}
