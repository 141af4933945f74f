/*
 * Provides an IntFunction that maps an int to a BiPredicate over ExchangeRates and
 * ExchangeRateSet, taken from FilesModule.provideLimitChangeTestFactory, which needs no inputs.
 */
package com.evnovia.node.app.service.mono.files;

import com.evnovia.node.app.service.mono.state.submerkle.ExchangeRates;
import com.evretor.api.proto.java.ExchangeRateSet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.BiPredicate;
import java.util.function.IntFunction;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class FilesModule_ProvideLimitChangeTestFactoryFactory
        implements Factory<IntFunction<BiPredicate<ExchangeRates, ExchangeRateSet>>> {
    @Override
    public IntFunction<BiPredicate<ExchangeRates, ExchangeRateSet>> get() {
        return provideLimitChangeTestFactory();
    }

    /**
     * With no dependencies the factory holds no state, so create always returns the one shared
     * instance instead of allocating a new one.
     */
    public static FilesModule_ProvideLimitChangeTestFactoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static IntFunction<BiPredicate<ExchangeRates, ExchangeRateSet>>
            provideLimitChangeTestFactory() {
        return Preconditions.checkNotNullFromProvides(
                FilesModule.provideLimitChangeTestFactory());
    }

    /**
     * The holder class defers building the instance until first use, and JVM class initialization
     * runs that construction once.
     */
    private static final class InstanceHolder {
        private static final FilesModule_ProvideLimitChangeTestFactoryFactory INSTANCE =
                new FilesModule_ProvideLimitChangeTestFactoryFactory();
    }
}
