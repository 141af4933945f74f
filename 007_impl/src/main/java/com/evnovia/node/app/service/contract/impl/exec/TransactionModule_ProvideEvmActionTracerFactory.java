/*
 * Produces an EvmActionTracer from TransactionModule.provideEvmActionTracer, which takes no
 * inputs, so the factory has no fields and one shared instance suffices. create() returns that
 * shared instance, and each get() calls the module method again and null-checks its result.
 */
package com.evnovia.node.app.service.contract.impl.exec;

import com.evnovia.node.app.service.contract.impl.exec.tracers.EvmActionTracer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.evnovia.node.app.service.contract.impl.annotations.TransactionScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionModule_ProvideEvmActionTracerFactory implements Factory<EvmActionTracer> {
  @Override
  public EvmActionTracer get() {
    return provideEvmActionTracer();
  }

  public static TransactionModule_ProvideEvmActionTracerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EvmActionTracer provideEvmActionTracer() {
    return Preconditions.checkNotNullFromProvides(TransactionModule.provideEvmActionTracer());
  }

  // The JVM initializes this holder class only on first use, so INSTANCE is built lazily on the
  // first create() and exactly once, even under concurrent calls.
  private static final class InstanceHolder {
    static final TransactionModule_ProvideEvmActionTracerFactory INSTANCE = new TransactionModule_ProvideEvmActionTracerFactory();
  }
}
