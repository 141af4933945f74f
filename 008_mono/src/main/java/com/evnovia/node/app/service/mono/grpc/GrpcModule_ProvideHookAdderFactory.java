/*
 * Supplies the Consumer<Thread> hook adder from GrpcModule.provideHookAdder. Because that method
 * takes no inputs, one shared factory instance serves every caller.
 */
package com.evnovia.node.app.service.mono.grpc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Consumer;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
})
public final class GrpcModule_ProvideHookAdderFactory implements Factory<Consumer<Thread>> {
  @Override
  public Consumer<Thread> get() {
    // Each call asks GrpcModule again; the factory itself keeps no Consumer.
    return provideHookAdder();
  }

  public static GrpcModule_ProvideHookAdderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Consumer<Thread> provideHookAdder() {
    return Preconditions.checkNotNullFromProvides(GrpcModule.provideHookAdder());
  }

  // Holder idiom: the JVM creates INSTANCE only when create() first touches this class, and class
  // initialisation makes that thread-safe without locks.
  private static final class InstanceHolder {
    private static final GrpcModule_ProvideHookAdderFactory INSTANCE = new GrpcModule_ProvideHookAdderFactory();
  }
}
