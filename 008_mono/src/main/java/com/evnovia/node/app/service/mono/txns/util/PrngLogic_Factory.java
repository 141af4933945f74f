/*
 * Builds a PrngLogic from dynamic properties, a supplier of the records running-hash leaf, and a
 * side-effects tracker. get asks each provider for its value in that order and feeds the values to
 * newInstance, the only construction point. The running-hash dependency comes as a Supplier inside
 * a Provider, so the factory passes the supplier on and never reads a leaf itself.
 */
package com.evnovia.node.app.service.mono.txns.util;

import com.evnovia.node.app.service.mono.context.SideEffectsTracker;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.stream.RecordsRunningHashLeaf;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class PrngLogic_Factory implements Factory<PrngLogic> {
  private final Provider<GlobalDynamicProperties> propertiesProvider;

  // There are two layers of indirection here. The provider yields a Supplier, and PrngLogic
  // receives that Supplier unread, so reading the leaf is put off until later code calls it.
  private final Provider<Supplier<RecordsRunningHashLeaf>> runningHashLeafSupplierProvider;

  private final Provider<SideEffectsTracker> sideEffectsTrackerProvider;

  public PrngLogic_Factory(
      Provider<GlobalDynamicProperties> propertiesProvider,
      Provider<Supplier<RecordsRunningHashLeaf>> runningHashLeafSupplierProvider,
      Provider<SideEffectsTracker> sideEffectsTrackerProvider) {
    this.propertiesProvider = propertiesProvider;
    this.runningHashLeafSupplierProvider = runningHashLeafSupplierProvider;
    this.sideEffectsTrackerProvider = sideEffectsTrackerProvider;
  }

  @Override
  public PrngLogic get() {
    return newInstance(
        propertiesProvider.get(),
        runningHashLeafSupplierProvider.get(),
        sideEffectsTrackerProvider.get());
  }

  public static PrngLogic_Factory create(
      Provider<GlobalDynamicProperties> propertiesProvider,
      Provider<Supplier<RecordsRunningHashLeaf>> runningHashLeafSupplierProvider,
      Provider<SideEffectsTracker> sideEffectsTrackerProvider) {
    return new PrngLogic_Factory(propertiesProvider, runningHashLeafSupplierProvider, sideEffectsTrackerProvider);
  }

  // Static entry point that skips the providers, for use when the three objects are already at
  // hand.
  public static PrngLogic newInstance(
      GlobalDynamicProperties properties,
      Supplier<RecordsRunningHashLeaf> runningHashLeafSupplier,
      SideEffectsTracker sideEffectsTracker) {
    return new PrngLogic(properties, runningHashLeafSupplier, sideEffectsTracker);
  }
}
