/*
 * Supplies EventExpansion instances to Dagger from four dependencies: a Cryptography engine, a
 * SigReqsManager, an ExpandHandleSpan and a PrefetchProcessor. The constructor stores one provider
 * per dependency. get() pulls a value from each provider and passes them to newInstance, which
 * calls the EventExpansion constructor directly. create() is the static entry point for wiring the
 * factory. No instance is cached here, so each get() builds a new one.
 */
package com.evnovia.node.app.service.mono.sigs;

import com.evnovia.node.app.service.mono.sigs.order.SigReqsManager;
import com.evnovia.node.app.service.mono.txns.prefetch.PrefetchProcessor;
import com.evnovia.node.app.service.mono.txns.span.ExpandHandleSpan;
import com.swirlds.common.crypto.Cryptography;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EventExpansion_Factory implements Factory<EventExpansion> {
  /**
   * Supplies the Cryptography engine, which becomes the first EventExpansion constructor argument.
   */
  private final Provider<Cryptography> engineProvider;

  private final Provider<SigReqsManager> sigReqsManagerProvider;

  private final Provider<ExpandHandleSpan> expandHandleSpanProvider;

  private final Provider<PrefetchProcessor> prefetchProcessorProvider;

  public EventExpansion_Factory(
      Provider<Cryptography> engineProvider,
      Provider<SigReqsManager> sigReqsManagerProvider,
      Provider<ExpandHandleSpan> expandHandleSpanProvider,
      Provider<PrefetchProcessor> prefetchProcessorProvider) {
    this.engineProvider = engineProvider;
    this.sigReqsManagerProvider = sigReqsManagerProvider;
    this.expandHandleSpanProvider = expandHandleSpanProvider;
    this.prefetchProcessorProvider = prefetchProcessorProvider;
  }

  /**
   * Each call asks all four providers once, in field order, and builds a fresh EventExpansion; if
   * any provider throws, no instance is made.
   */
  @Override
  public EventExpansion get() {
    return newInstance(
        engineProvider.get(),
        sigReqsManagerProvider.get(),
        expandHandleSpanProvider.get(),
        prefetchProcessorProvider.get());
  }

  public static EventExpansion_Factory create(
      Provider<Cryptography> engineProvider,
      Provider<SigReqsManager> sigReqsManagerProvider,
      Provider<ExpandHandleSpan> expandHandleSpanProvider,
      Provider<PrefetchProcessor> prefetchProcessorProvider) {
    return new EventExpansion_Factory(
        engineProvider,
        sigReqsManagerProvider,
        expandHandleSpanProvider,
        prefetchProcessorProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build an EventExpansion without
   * providers; argument order must match the EventExpansion constructor exactly.
   */
  public static EventExpansion newInstance(
      Cryptography engine,
      SigReqsManager sigReqsManager,
      ExpandHandleSpan expandHandleSpan,
      PrefetchProcessor prefetchProcessor) {
    return new EventExpansion(engine, sigReqsManager, expandHandleSpan, prefetchProcessor);
  }
}
