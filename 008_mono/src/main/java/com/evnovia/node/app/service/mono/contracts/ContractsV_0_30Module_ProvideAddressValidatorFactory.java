/*
 * Builds the BiPredicate over an Address and a MessageFrame that the V_0_30 contracts setup uses
 * as its address validator. The predicate is made from the String-keyed PrecompiledContract map by
 * ContractsV_0_30Module.provideAddressValidator. Its output type matches the
 * addressValidatorProvider consumed by the ext-code-hash, ext-code-size, self-destruct and
 * static-call factories.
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
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_30")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
})
public final class ContractsV_0_30Module_ProvideAddressValidatorFactory implements Factory<BiPredicate<Address, MessageFrame>> {
  private final Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider;

  public ContractsV_0_30Module_ProvideAddressValidatorFactory(
      Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider) {
    this.precompiledContractMapProvider = precompiledContractMapProvider;
  }

  @Override
  public BiPredicate<Address, MessageFrame> get() {
    // The map is resolved at call time, so the validator reflects the map the provider currently
    // returns.
    return provideAddressValidator(precompiledContractMapProvider.get());
  }

  public static ContractsV_0_30Module_ProvideAddressValidatorFactory create(
      Provider<Map<String, PrecompiledContract>> precompiledContractMapProvider) {
    return new ContractsV_0_30Module_ProvideAddressValidatorFactory(precompiledContractMapProvider);
  }

  public static BiPredicate<Address, MessageFrame> provideAddressValidator(
      Map<String, PrecompiledContract> precompiledContractMap) {
    // Rejects a null predicate with NullPointerException, so the operation factories that depend
    // on it never receive null.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_30Module.provideAddressValidator(precompiledContractMap));
  }
}
