/*
 * Supplies the static-call Operation for the V_0_30 contracts configuration. get pulls a
 * GasCalculator, an address-checking BiPredicate and a map of PrecompiledContract instances keyed
 * by String. It forwards them to ContractsV_0_30Module.bindStaticCallOperation through the static
 * helper, which rejects null. The same map type also feeds the address-validator factory in this
 * package, so the operation here gets the map both directly and, through the validator,
 * indirectly.
 */
package com.evnovia.node.app.service.mono.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;
import java.util.function.BiPredicate;

import javax.inject.Provider;

import org.hyperledger.besu.datatypes.Address;
import org.hyperledger.besu.evm.frame.MessageFrame;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;
import org.hyperledger.besu.evm.precompile.PrecompiledContract;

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
public final class ContractsV_0_30Module_BindStaticCallOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  // Map from String keys to precompiled contracts. It is fetched on every get, so later changes
  // made by the provider are picked up only by Operations built afterwards.
  private final Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider;

  public ContractsV_0_30Module_BindStaticCallOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.precompiledContractMapProvider = precompiledContractMapProvider;
  }

  @Override
  public Operation get() {
    // Each get re-reads all three providers and calls the module method again. Whether the result
    // is reused depends on the holder of this factory, not on this code.
    return bindStaticCallOperation(gasCalculatorProvider.get(), addressValidatorProvider.get(), precompiledContractMapProvider.get());
  }

  public static ContractsV_0_30Module_BindStaticCallOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider) {
    return new ContractsV_0_30Module_BindStaticCallOperationFactory(gasCalculatorProvider, addressValidatorProvider, precompiledContractMapProvider);
  }

  public static Operation bindStaticCallOperation(GasCalculator gasCalculator,
      BiPredicate<Address, MessageFrame> addressValidator,
      Map<String, PrecompiledContract> precompiledContractMap) {
    // Throws NullPointerException when the module returns null, keeping the Factory contract of
    // never handing out null.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_30Module.bindStaticCallOperation(gasCalculator, addressValidator, precompiledContractMap));
  }
}
