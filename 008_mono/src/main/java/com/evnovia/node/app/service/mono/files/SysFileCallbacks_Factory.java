/*
 * Builds SysFileCallbacks from ConfigCallbacks, ThrottlesCallback and CurrencyCallbacks, each
 * fetched from its provider when get runs. The resulting SysFileCallbacks is one of the inputs to
 * FilesModule_ProvideFileUpdateInterceptorsFactory, so this factory feeds the file update
 * interceptor set.
 */
package com.evnovia.node.app.service.mono.files;

import com.evnovia.node.app.service.mono.files.sysfiles.ConfigCallbacks;
import com.evnovia.node.app.service.mono.files.sysfiles.CurrencyCallbacks;
import com.evnovia.node.app.service.mono.files.sysfiles.ThrottlesCallback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class SysFileCallbacks_Factory implements Factory<SysFileCallbacks> {
    private final Provider<ConfigCallbacks> configCallbacksProvider;

    private final Provider<ThrottlesCallback> throttlesCallbackProvider;

    private final Provider<CurrencyCallbacks> currencyCallbacksProvider;

    public SysFileCallbacks_Factory(
            Provider<ConfigCallbacks> configCallbacksProvider,
            Provider<ThrottlesCallback> throttlesCallbackProvider,
            Provider<CurrencyCallbacks> currencyCallbacksProvider) {
        this.configCallbacksProvider = configCallbacksProvider;
        this.throttlesCallbackProvider = throttlesCallbackProvider;
        this.currencyCallbacksProvider = currencyCallbacksProvider;
    }

    @Override
    public SysFileCallbacks get() {
        // Providers are called in the order config, throttles, currency, and an exception from one
        // leaves the rest uncalled.
        return newInstance(
                configCallbacksProvider.get(),
                throttlesCallbackProvider.get(),
                currencyCallbacksProvider.get());
    }

    public static SysFileCallbacks_Factory create(
            final Provider<ConfigCallbacks> configCallbacksProvider,
            final Provider<ThrottlesCallback> throttlesCallbackProvider,
            final Provider<CurrencyCallbacks> currencyCallbacksProvider) {
        return new SysFileCallbacks_Factory(
                configCallbacksProvider, throttlesCallbackProvider, currencyCallbacksProvider);
    }

    // Arguments are passed positionally, so their order here must match the SysFileCallbacks
    // constructor.
    public static SysFileCallbacks newInstance(
            final ConfigCallbacks configCallbacks,
            final ThrottlesCallback throttlesCallback,
            final CurrencyCallbacks currencyCallbacks) {
        return new SysFileCallbacks(configCallbacks, throttlesCallback, currencyCallbacks);
    }
}
