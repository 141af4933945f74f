/*
 * Supplies ContractsModule's strict system-account detector, a Predicate over Besu Address values,
 * to Dagger under a javax.inject.Named qualifier. With no dependencies the factory is stateless
 * and shared through a holder class. get() delegates to the static method, which calls the module
 * and throws a NullPointerException if it returns null.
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
public final class ContractsModule_ProvideStrictEvnoviaSystemAccountDetectorFactory implements Factory<Predicate<Address>> {
  @Override
  public Predicate<Address> get() {
    return provideStrictEvnoviaSystemAccountDetector();
  }

  public static ContractsModule_ProvideStrictEvnoviaSystemAccountDetectorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Lets callers obtain the predicate without a factory instance. Each call asks the module again,
  // because nothing here caches the returned predicate.
  public static Predicate<Address> provideStrictEvnoviaSystemAccountDetector() {
    return Preconditions.checkNotNullFromProvides(ContractsModule.provideStrictEvnoviaSystemAccountDetector());
  }

  private static final class InstanceHolder {
    private static final ContractsModule_ProvideStrictEvnoviaSystemAccountDetectorFactory INSTANCE = new ContractsModule_ProvideStrictEvnoviaSystemAccountDetectorFactory();
  }
}
