/*
 * Supplies the static-call EVM Operation as a dependency. get() reads a gas calculator, an address
 * predicate and a String-keyed map of precompiled contracts from their providers, then delegates
 * to ContractsV_0_34Module.bindStaticCallOperation. get() and the static bindStaticCallOperation
 * share one non-null check, so both paths fail the same way on a null result. Nothing is kept
 * between get() calls.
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

/**
 * Only the V_0_34 qualifier is listed here, whereas the self-destruct binding also lists V_0_30.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_34")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class ContractsV_0_34Module_BindStaticCallOperationFactory implements Factory<Operation> {
    private final Provider<GasCalculator> gasCalculatorProvider;

    private final Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider;

    // String-keyed precompiled contract map; the address predicate factory asks for a provider of
    // this same map type.
    private final Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider;

    public ContractsV_0_34Module_BindStaticCallOperationFactory(
            Provider<GasCalculator> gasCalculatorProvider,
            Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
            Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider) {
        this.gasCalculatorProvider = gasCalculatorProvider;
        this.addressValidatorProvider = addressValidatorProvider;
        this.precompiledContractMapProvider = precompiledContractMapProvider;
    }

    @Override
    public Operation get() {
        // All three providers are asked again on each call, so the operation gets whatever objects
        // they return at that moment.
        return bindStaticCallOperation(gasCalculatorProvider.get(), addressValidatorProvider.get(), precompiledContractMapProvider.get());
    }

    public static ContractsV_0_34Module_BindStaticCallOperationFactory create(
            Provider<GasCalculator> gasCalculatorProvider,
            Provider<BiPredicate<Address, MessageFrame>> addressValidatorProvider,
            Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider) {
        return new ContractsV_0_34Module_BindStaticCallOperationFactory(gasCalculatorProvider, addressValidatorProvider, precompiledContractMapProvider);
    }

    public static Operation bindStaticCallOperation(GasCalculator gasCalculator,
            BiPredicate<Address, MessageFrame> addressValidator,
            Map<String, PrecompiledContract> precompiledContractMap) {
        // Null from the module method becomes a NullPointerException here rather than a null
        // Operation handed to dependents.
        return Preconditions.checkNotNullFromProvides(ContractsV_0_34Module.bindStaticCallOperation(gasCalculator, addressValidator, precompiledContractMap));
    }
}
