/*
 * Supplies a second Named-qualified Predicate over Besu Address values, this one from
 * ContractsModule.provideEvnoviaSystemAccountDetector. The factory is stateless and shared through
 * a holder class. Every get() delegates to the module and fails on a null result.
 */
package com.evnovia.node.app.service.mono.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Predicate;

import org.hyperledger.besu.datatypes.Address;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ContractsModule_ProvideEvnoviaSystemAccountDetectorFactory implements Factory<Predicate<Address>> {
  @Override
  public Predicate<Address> get() {
    return provideEvnoviaSystemAccountDetector();
  }

  public static ContractsModule_ProvideEvnoviaSystemAccountDetectorFactory create() {
    // Repeated calls return the identical object, because the holder's static field is initialised
    // once on first access.
    return InstanceHolder.INSTANCE;
  }

  public static Predicate<Address> provideEvnoviaSystemAccountDetector() {
    return Preconditions.checkNotNullFromProvides(ContractsModule.provideEvnoviaSystemAccountDetector());
  }

  private static final class InstanceHolder {
    private static final ContractsModule_ProvideEvnoviaSystemAccountDetectorFactory INSTANCE = new ContractsModule_ProvideEvnoviaSystemAccountDetectorFactory();
  }
}
