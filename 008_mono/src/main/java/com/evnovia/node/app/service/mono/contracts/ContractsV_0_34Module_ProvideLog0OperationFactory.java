/*
 * Supplies the Log0 EVM Operation as a dependency. get() reads a GasCalculator from its single
 * provider and passes it to ContractsV_0_34Module.provideLog0Operation, returning the result only
 * if it is non-null. No operation is kept between calls.
 */
package com.evnovia.node.app.service.mono.contracts;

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
public final class ContractsV_0_34Module_ProvideLog0OperationFactory implements Factory<Operation> {
    private final Provider<GasCalculator> gasCalculatorProvider;

    public ContractsV_0_34Module_ProvideLog0OperationFactory(
            Provider<GasCalculator> gasCalculatorProvider) {
        this.gasCalculatorProvider = gasCalculatorProvider;
    }

    @Override
    public Operation get() {
        // The gas calculator is fetched anew on each call, so repeated get() calls build separate
        // operations.
        return provideLog0Operation(gasCalculatorProvider.get());
    }

    public static ContractsV_0_34Module_ProvideLog0OperationFactory create(
            Provider<GasCalculator> gasCalculatorProvider) {
        return new ContractsV_0_34Module_ProvideLog0OperationFactory(gasCalculatorProvider);
    }

    public static Operation provideLog0Operation(GasCalculator gasCalculator) {
        // A null from the module method raises NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(ContractsV_0_34Module.provideLog0Operation(gasCalculator));
    }
}
