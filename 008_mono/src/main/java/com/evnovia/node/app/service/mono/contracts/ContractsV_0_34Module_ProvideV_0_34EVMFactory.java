/*
 * Supplies the EVM instance as a dependency. get() reads a Set of Operation objects and a
 * GasCalculator from their providers and passes them, in that order, to
 * ContractsV_0_34Module.provideV_0_34EVM. The EVM is returned only after a non-null check. No EVM
 * is kept between get() calls, so each call builds a new one from the current set.
 */
package com.evnovia.node.app.service.mono.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

import org.hyperledger.besu.evm.EVM;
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
public final class ContractsV_0_34Module_ProvideV_0_34EVMFactory implements Factory<EVM> {
    // Set of operations handed whole to the module method.
    private final Provider<Set<Operation>> evnoviaOperationsProvider;

    private final Provider<GasCalculator> gasCalculatorProvider;

    public ContractsV_0_34Module_ProvideV_0_34EVMFactory(
            Provider<Set<Operation>> evnoviaOperationsProvider,
            Provider<GasCalculator> gasCalculatorProvider) {
        this.evnoviaOperationsProvider = evnoviaOperationsProvider;
        this.gasCalculatorProvider = gasCalculatorProvider;
    }

    @Override
    public EVM get() {
        // The operation set is fetched before the gas calculator, and both are fetched again on
        // every call.
        return provideV_0_34EVM(evnoviaOperationsProvider.get(), gasCalculatorProvider.get());
    }

    public static ContractsV_0_34Module_ProvideV_0_34EVMFactory create(
            Provider<Set<Operation>> evnoviaOperationsProvider,
            Provider<GasCalculator> gasCalculatorProvider) {
        return new ContractsV_0_34Module_ProvideV_0_34EVMFactory(evnoviaOperationsProvider, gasCalculatorProvider);
    }

    public static EVM provideV_0_34EVM(Set<Operation> evnoviaOperations, GasCalculator gasCalculator) {
        // NullPointerException is thrown if the module method returns null, so no dependent
        // receives a null EVM.
        return Preconditions.checkNotNullFromProvides(ContractsV_0_34Module.provideV_0_34EVM(evnoviaOperations, gasCalculator));
    }
}
