/*
 * Supplies a Function<EthTxData, EthTxSigs> from StateModule.provideSigsFunction. With no
 * dependencies, create() always returns the one shared factory held in InstanceHolder.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.hapi.utils.ethereum.EthTxData;
import com.evnovia.node.app.hapi.utils.ethereum.EthTxSigs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Function;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModule_ProvideSigsFunctionFactory
        implements Factory<Function<EthTxData, EthTxSigs>> {
    @Override
    public Function<EthTxData, EthTxSigs> get() {
        // Returns whatever function the module method yields on this call; the factory keeps none
        // itself.
        return provideSigsFunction();
    }

    public static StateModule_ProvideSigsFunctionFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Function<EthTxData, EthTxSigs> provideSigsFunction() {
        // A null function throws a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(StateModule.provideSigsFunction());
    }

    // Class initialization runs once, on first access from create(), which makes INSTANCE a lazily
    // built singleton.
    private static final class InstanceHolder {
        private static final StateModule_ProvideSigsFunctionFactory INSTANCE =
                new StateModule_ProvideSigsFunctionFactory();
    }
}
