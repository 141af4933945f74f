/*
 * Assembles the call-code Operation for the V_0_34 qualifier from four graph inputs: an
 * EvmSigsVerifier, a GasCalculator, an Address/MessageFrame validator and a map from String keys
 * to PrecompiledContract instances. get() resolves each provider once per call and forwards the
 * values, in that order, to ContractsV_0_34Module.bindCallCodeOperation. The result is checked for
 * null before it is returned.
 */
package com.evnovia.node.app.service.mono.contracts;

import com.evnovia.node.app.service.mono.contracts.sources.EvmSigsVerifier;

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
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_34")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContractsV_0_34Module_BindCallCodeOperationFactory implements Factory<Operation> {
  private final Provider<EvmSigsVerifier> sigsVerifierProvider;

  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  // The precompile map is keyed by String; this factory passes the map as received and never reads
  // its entries.
  private final Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider;

  public ContractsV_0_34Module_BindCallCodeOperationFactory(
      Provider<EvmSigsVerifier> sigsVerifierProvider,
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider) {
    this.sigsVerifierProvider = sigsVerifierProvider;
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.precompiledContractMapProvider = precompiledContractMapProvider;
  }

  @Override
  public Operation get() {
    // Arguments follow the module method's parameter order. All four have distinct types, so
    // getting the order wrong fails to compile rather than silently swapping values.
    return bindCallCodeOperation(sigsVerifierProvider.get(), gasCalculatorProvider.get(), addressValidatorProvider.get(), precompiledContractMapProvider.get());
  }

  // create is the entry point the component uses; it only forwards the four providers to the
  // constructor.
  public static ContractsV_0_34Module_BindCallCodeOperationFactory create(
      Provider<EvmSigsVerifier> sigsVerifierProvider,
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider) {
    return new ContractsV_0_34Module_BindCallCodeOperationFactory(sigsVerifierProvider, gasCalculatorProvider, addressValidatorProvider, precompiledContractMapProvider);
  }

  public static Operation bindCallCodeOperation(EvmSigsVerifier sigsVerifier,
      GasCalculator gasCalculator, BiPredicate<Address, MessageFrame> addressValidator,
      Map<String, PrecompiledContract> precompiledContractMap) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_34Module.bindCallCodeOperation(sigsVerifier, gasCalculator, addressValidator, precompiledContractMap));
  }
}
