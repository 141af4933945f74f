/*
 * Supplies the call Operation for the V_0_34 qualifier. It gathers five inputs from providers: the
 * four the call-code factory takes, plus GlobalDynamicProperties. It passes them to
 * ContractsV_0_34Module.bindCallOperation, and the static bindCallOperation wraps that call in a
 * non-null check. The factory stores only its providers, so it carries no other state between
 * calls.
 */
package com.evnovia.node.app.service.mono.contracts;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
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

/**
 * Singleton scope is recorded as metadata for the component to honour; a direct get() on this
 * factory still runs the module method every time.
 */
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
public final class ContractsV_0_34Module_BindCallOperationFactory implements Factory<Operation> {
  private final Provider<EvmSigsVerifier> sigsVerifierProvider;

  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

  // Maps String keys to PrecompiledContract instances and is handed to the module method
  // untouched.
  private final Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider;

  // In this package only this factory and the SStore one take GlobalDynamicProperties; the value
  // is forwarded here, not read.
  private final Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;

  public ContractsV_0_34Module_BindCallOperationFactory(
      Provider<EvmSigsVerifier> sigsVerifierProvider,
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider,
      Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider) {
    this.sigsVerifierProvider = sigsVerifierProvider;
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressValidatorProvider = addressValidatorProvider;
    this.precompiledContractMapProvider = precompiledContractMapProvider;
    this.globalDynamicPropertiesProvider = globalDynamicPropertiesProvider;
  }

  @Override
  public Operation get() {
    // Each get() resolves all five providers in declaration order before the module call, so a
    // provider that throws stops construction before the module method runs.
    return bindCallOperation(sigsVerifierProvider.get(), gasCalculatorProvider.get(), addressValidatorProvider.get(), precompiledContractMapProvider.get(), globalDynamicPropertiesProvider.get());
  }

  public static ContractsV_0_34Module_BindCallOperationFactory create(
      Provider<EvmSigsVerifier> sigsVerifierProvider,
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
      Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider,
      Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider) {
    return new ContractsV_0_34Module_BindCallOperationFactory(sigsVerifierProvider, gasCalculatorProvider, addressValidatorProvider, precompiledContractMapProvider, globalDynamicPropertiesProvider);
  }

  public static Operation bindCallOperation(EvmSigsVerifier sigsVerifier,
      GasCalculator gasCalculator, BiPredicate<Address, MessageFrame> addressValidator,
      Map<String, PrecompiledContract> precompiledContractMap,
      GlobalDynamicProperties globalDynamicProperties) {
    // A null result from the module method surfaces as a NullPointerException rather than as a
    // null Operation in the graph.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_34Module.bindCallOperation(sigsVerifier, gasCalculator, addressValidator, precompiledContractMap, globalDynamicProperties));
  }
}
