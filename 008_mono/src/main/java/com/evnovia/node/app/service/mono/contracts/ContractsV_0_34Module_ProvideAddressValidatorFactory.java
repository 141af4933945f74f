/*
 * Supplies a BiPredicate over an Address and a MessageFrame, the same type that the self-destruct
 * and static-call factories request, by passing the precompiled contract map to
 * ContractsV_0_34Module.provideAddressValidator. The predicate is built from the map only, and a
 * new one is made on each get() call.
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
import org.hyperledger.besu.evm.precompile.PrecompiledContract;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_34")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class ContractsV_0_34Module_ProvideAddressValidatorFactory implements Factory<BiPredicate<Address, MessageFrame>> {
    // Source of the String-keyed precompiled contract map, read once per get() call.
    private final Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider;

    public ContractsV_0_34Module_ProvideAddressValidatorFactory(
            Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider) {
        this.precompiledContractMapProvider = precompiledContractMapProvider;
    }

    @Override
    public BiPredicate<Address, MessageFrame> get() {
        return provideAddressValidator(precompiledContractMapProvider.get());
    }

    public static ContractsV_0_34Module_ProvideAddressValidatorFactory create(
            Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider) {
        return new ContractsV_0_34Module_ProvideAddressValidatorFactory(precompiledContractMapProvider);
    }

    public static BiPredicate<Address, MessageFrame> provideAddressValidator(
            Map<String, PrecompiledContract> precompiledContractMap) {
        // A null predicate from the module method is rejected with NullPointerException before any
        // dependent receives it.
        return Preconditions.checkNotNullFromProvides(ContractsV_0_34Module.provideAddressValidator(precompiledContractMap));
    }
}
