/*
 * Produces a Consumer<ExchangeRateSet> built by FilesModule.provideExchangeRateSetUpdate around an
 * HbarCentExchange drawn from its provider. get, create and the static method give the usual
 * provider, construction and direct-call paths.
 */
package com.evnovia.node.app.service.mono.files;

import com.evnovia.node.app.service.mono.fees.HbarCentExchange;
import com.evretor.api.proto.java.ExchangeRateSet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Consumer;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class FilesModule_ProvideExchangeRateSetUpdateFactory
        implements Factory<Consumer<ExchangeRateSet>> {
    private final Provider<HbarCentExchange> exchangeProvider;

    public FilesModule_ProvideExchangeRateSetUpdateFactory(
            Provider<HbarCentExchange> exchangeProvider) {
        this.exchangeProvider = exchangeProvider;
    }

    @Override
    public Consumer<ExchangeRateSet> get() {
        return provideExchangeRateSetUpdate(exchangeProvider.get());
    }

    public static FilesModule_ProvideExchangeRateSetUpdateFactory create(
            Provider<HbarCentExchange> exchangeProvider) {
        return new FilesModule_ProvideExchangeRateSetUpdateFactory(exchangeProvider);
    }

    public static Consumer<ExchangeRateSet> provideExchangeRateSetUpdate(
            HbarCentExchange exchange) {
        // The module must return a non-null consumer; otherwise checkNotNullFromProvides throws a
        // NullPointerException when the value is provided.
        return Preconditions.checkNotNullFromProvides(
                FilesModule.provideExchangeRateSetUpdate(exchange));
    }
}
