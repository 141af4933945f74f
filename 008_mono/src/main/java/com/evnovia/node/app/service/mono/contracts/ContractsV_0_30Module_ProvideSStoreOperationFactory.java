/*
 * Supplies an EVM Operation to the Dagger graph by fetching a GasCalculator and
 * GlobalDynamicProperties from their providers and passing them to
 * ContractsV_0_30Module.provideSStoreOperation. Control runs from get() to the static
 * provideSStoreOperation and then to the module method. A null result is rejected with a
 * NullPointerException before it can reach a caller.
 */
package com.evnovia.node.app.service.mono.contracts;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * The singleton scope is only metadata for the component to apply; this factory keeps no instance,
 * so each direct get() call builds a new Operation.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_30")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContractsV_0_30Module_ProvideSStoreOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  public ContractsV_0_30Module_ProvideSStoreOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
  }

  @Override
  public Operation get() {
    // Both providers are resolved on every call and passed in the order the module method takes
    // them.
    return provideSStoreOperation(gasCalculatorProvider.get(), dynamicPropertiesProvider.get());
  }

  public static ContractsV_0_30Module_ProvideSStoreOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    return new ContractsV_0_30Module_ProvideSStoreOperationFactory(gasCalculatorProvider, dynamicPropertiesProvider);
  }

  public static Operation provideSStoreOperation(GasCalculator gasCalculator,
      GlobalDynamicProperties dynamicProperties) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null Operation.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_30Module.provideSStoreOperation(gasCalculator, dynamicProperties));
  }
}
