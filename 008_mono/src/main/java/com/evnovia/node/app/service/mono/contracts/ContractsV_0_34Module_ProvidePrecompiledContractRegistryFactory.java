/*
 * Supplies a PrecompileContractRegistry as a dependency. get() reads a GasCalculator from its only
 * provider and passes it to ContractsV_0_34Module.providePrecompiledContractRegistry, returning
 * the registry after a non-null check. The gas calculator is the registry's only input here, and
 * no registry is cached between get() calls.
 */
package com.evnovia.node.app.service.mono.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_34")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class ContractsV_0_34Module_ProvidePrecompiledContractRegistryFactory implements Factory<PrecompileContractRegistry> {
    private final Provider<GasCalculator> gasCalculatorProvider;

    public ContractsV_0_34Module_ProvidePrecompiledContractRegistryFactory(
            Provider<GasCalculator> gasCalculatorProvider) {
        this.gasCalculatorProvider = gasCalculatorProvider;
    }

    @Override
    public PrecompileContractRegistry get() {
        // A new registry is requested from the module method on every call.
        return providePrecompiledContractRegistry(gasCalculatorProvider.get());
    }

    public static ContractsV_0_34Module_ProvidePrecompiledContractRegistryFactory create(
            Provider<GasCalculator> gasCalculatorProvider) {
        return new ContractsV_0_34Module_ProvidePrecompiledContractRegistryFactory(gasCalculatorProvider);
    }

    public static PrecompileContractRegistry providePrecompiledContractRegistry(
            GasCalculator gasCalculator) {
        // NullPointerException is thrown if the module method returns null, so dependents never
        // receive a null registry.
        return Preconditions.checkNotNullFromProvides(ContractsV_0_34Module.providePrecompiledContractRegistry(gasCalculator));
    }
}
