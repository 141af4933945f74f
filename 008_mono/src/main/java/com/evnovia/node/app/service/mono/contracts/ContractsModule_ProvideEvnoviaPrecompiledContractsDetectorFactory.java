/*
 * Supplies a Named-qualified Predicate over Besu Address values by delegating to
 * ContractsModule.provideEvnoviaPrecompiledContractsDetector. The factory has no dependencies and
 * no fields, so create() returns one shared instance. Each get() calls the module method again and
 * rejects a null result.
 */
package com.evnovia.node.app.service.mono.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Predicate;

import org.hyperledger.besu.datatypes.Address;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ContractsModule_ProvideEvnoviaPrecompiledContractsDetectorFactory implements Factory<Predicate<Address>> {
  @Override
  public Predicate<Address> get() {
    return provideEvnoviaPrecompiledContractsDetector();
  }

  public static ContractsModule_ProvideEvnoviaPrecompiledContractsDetectorFactory create() {
    // The same instance comes back on every call. It is built when InstanceHolder is first
    // initialised, and JVM class initialisation makes that one-time setup thread-safe without
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static Predicate<Address> provideEvnoviaPrecompiledContractsDetector() {
    return Preconditions.checkNotNullFromProvides(ContractsModule.provideEvnoviaPrecompiledContractsDetector());
  }

  private static final class InstanceHolder {
    private static final ContractsModule_ProvideEvnoviaPrecompiledContractsDetectorFactory INSTANCE = new ContractsModule_ProvideEvnoviaPrecompiledContractsDetectorFactory();
  }
}
