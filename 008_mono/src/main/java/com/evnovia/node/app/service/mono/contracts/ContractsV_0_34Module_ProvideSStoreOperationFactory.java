/*
 * Supplies the SStore EVM Operation as a dependency. get() reads a GasCalculator and a
 * GlobalDynamicProperties from their providers, in that order, and passes both to
 * ContractsV_0_34Module.provideSStoreOperation. The result is returned only if it is non-null.
 * Nothing is cached, so each get() builds a new operation from whatever the providers return at
 * that moment.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_34")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class ContractsV_0_34Module_ProvideSStoreOperationFactory implements Factory<Operation> {
    private final Provider<GasCalculator> gasCalculatorProvider;

    // Source of the dynamic properties object handed to the module method alongside the gas
    // calculator.
    private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

    public ContractsV_0_34Module_ProvideSStoreOperationFactory(
            Provider<GasCalculator> gasCalculatorProvider,
            Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
        this.gasCalculatorProvider = gasCalculatorProvider;
        this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    }

    @Override
    public Operation get() {
        // The gas calculator provider is read before the properties provider, so a failure in the
        // first means the second is never asked.
        return provideSStoreOperation(gasCalculatorProvider.get(), dynamicPropertiesProvider.get());
    }

    public static ContractsV_0_34Module_ProvideSStoreOperationFactory create(
            Provider<GasCalculator> gasCalculatorProvider,
            Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
        return new ContractsV_0_34Module_ProvideSStoreOperationFactory(gasCalculatorProvider, dynamicPropertiesProvider);
    }

    public static Operation provideSStoreOperation(GasCalculator gasCalculator,
            GlobalDynamicProperties dynamicProperties) {
        // A null result from the module method raises NullPointerException here rather than
        // reaching dependents.
        return Preconditions.checkNotNullFromProvides(ContractsV_0_34Module.provideSStoreOperation(gasCalculator, dynamicProperties));
    }
}
