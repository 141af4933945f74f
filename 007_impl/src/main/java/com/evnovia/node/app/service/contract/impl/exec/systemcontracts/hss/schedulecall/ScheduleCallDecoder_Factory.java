/*
 * Dagger-generated factory for the decoder, which needs no dependencies. create() hands out one
 * shared factory, and every get() builds a new decoder.
 */
package com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.schedulecall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ScheduleCallDecoder_Factory implements Factory<ScheduleCallDecoder> {
  @Override
  public ScheduleCallDecoder get() {
    return newInstance();
  }

  public static ScheduleCallDecoder_Factory create() {
    // Returns the same factory object each time, held by the nested holder class.
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleCallDecoder newInstance() {
    return new ScheduleCallDecoder();
  }

  // The JVM initializes this holder only on first access, so the shared factory is created lazily
  // and exactly once.
  private static final class InstanceHolder {
    static final ScheduleCallDecoder_Factory INSTANCE = new ScheduleCallDecoder_Factory();
  }
}
