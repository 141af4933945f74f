/*
 * Supplies the LOG1 operation for the V066 services, built by V066Module.provideLog1Operation from
 * a gas calculator taken from one provider. Singleton scope appears only as annotation metadata,
 * and get() reaches the module method on every call.
 */
package com.evnovia.node.app.service.contract.impl.exec.v066;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV066")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V066Module_ProvideLog1OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V066Module_ProvideLog1OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // One provider lookup per call; its result goes directly to the static method and is not kept.
    return provideLog1Operation(gasCalculatorProvider.get());
  }

  public static V066Module_ProvideLog1OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V066Module_ProvideLog1OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog1Operation(GasCalculator gasCalculator) {
    // The static form can be used without the provider, and it rejects a null module result with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(V066Module.provideLog1Operation(gasCalculator));
  }
}
