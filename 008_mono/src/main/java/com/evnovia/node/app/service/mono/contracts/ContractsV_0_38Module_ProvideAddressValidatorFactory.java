/*
 * Produces the V_0_38 BiPredicate<Address, MessageFrame>, the same type as the address validator
 * the operation factories in this package depend on. It is built by
 * ContractsV_0_38Module.provideAddressValidator from a map of precompiled contracts keyed by
 * String. The map provider is resolved only when get runs, and each call builds a new predicate.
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
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_38")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContractsV_0_38Module_ProvideAddressValidatorFactory implements Factory<BiPredicate<Address, MessageFrame>> {
  // The validator is built from whatever map this provider returns at get time. This factory
  // neither copies nor inspects the map.
  private final Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider;

  public ContractsV_0_38Module_ProvideAddressValidatorFactory(
      Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider) {
    this.precompiledContractMapProvider = precompiledContractMapProvider;
  }

  @Override
  public BiPredicate<Address, MessageFrame> get() {
    return provideAddressValidator(precompiledContractMapProvider.get());
  }

  public static ContractsV_0_38Module_ProvideAddressValidatorFactory create(
      Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider) {
    return new ContractsV_0_38Module_ProvideAddressValidatorFactory(precompiledContractMapProvider);
  }

  public static BiPredicate<Address, MessageFrame> provideAddressValidator(
      Map<String, PrecompiledContract> precompiledContractMap) {
    // If the module method returns null, this throws NullPointerException instead of handing a
    // null validator to the operations that need one.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_38Module.provideAddressValidator(precompiledContractMap));
  }
}
