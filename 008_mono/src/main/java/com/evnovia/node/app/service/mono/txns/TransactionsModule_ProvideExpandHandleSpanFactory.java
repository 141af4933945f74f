/*
 * Supplies an ExpandHandleSpan to dependency injection. It takes a SpanMapManager and an
 * AccessorFactory from their providers and passes both to
 * TransactionsModule.provideExpandHandleSpan. The instance method get() covers the provider path,
 * while the static provideExpandHandleSpan lets a caller that already has both objects skip the
 * providers. Either path rejects a null result.
 */
package com.evnovia.node.app.service.mono.txns;

import com.evnovia.node.app.service.mono.txns.span.ExpandHandleSpan;
import com.evnovia.node.app.service.mono.txns.span.SpanMapManager;
import com.evnovia.node.app.service.mono.utils.accessors.AccessorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here. get() builds a new span on every call, so a single
 * shared instance depends on caching applied around this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TransactionsModule_ProvideExpandHandleSpanFactory implements Factory<ExpandHandleSpan> {
    private final Provider<SpanMapManager> spanMapManagerProvider;

    private final Provider<AccessorFactory> factoryProvider;

    public TransactionsModule_ProvideExpandHandleSpanFactory(
            final Provider<SpanMapManager> spanMapManagerProvider, final Provider<AccessorFactory> factoryProvider) {
        this.spanMapManagerProvider = spanMapManagerProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ExpandHandleSpan get() {
        // Both providers are resolved on every call, the span manager first and then the accessor
        // factory, before the module method runs.
        return provideExpandHandleSpan(spanMapManagerProvider.get(), factoryProvider.get());
    }

    public static TransactionsModule_ProvideExpandHandleSpanFactory create(
            final Provider<SpanMapManager> spanMapManagerProvider, final Provider<AccessorFactory> factoryProvider) {
        return new TransactionsModule_ProvideExpandHandleSpanFactory(spanMapManagerProvider, factoryProvider);
    }

    public static ExpandHandleSpan provideExpandHandleSpan(
            final SpanMapManager spanMapManager, final AccessorFactory factory) {
        return Preconditions.checkNotNullFromProvides(TransactionsModule.provideExpandHandleSpan(spanMapManager, factory));
    }
}
