/*
 * Creates the TransitionLogicLookup from a map that pairs each EvnoviaFunctionality with its list
 * of TransitionLogic candidates, taken from a provider. get() resolves the map and hands it to
 * newInstance. newInstance calls the TransitionLogicLookup constructor directly rather than going
 * through a module method.
 */
package com.evnovia.node.app.service.mono.txns;

import com.evretor.api.proto.java.EvnoviaFunctionality;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Only the Singleton scope is recorded here. The map provider is queried again on every get()
 * call, and a new lookup is built each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TransitionLogicLookup_Factory implements Factory<TransitionLogicLookup> {
    private final Provider<Map<EvnoviaFunctionality, List<TransitionLogic>>> transitionsProvider;

    public TransitionLogicLookup_Factory(
            final Provider<Map<EvnoviaFunctionality, List<TransitionLogic>>> transitionsProvider) {
        this.transitionsProvider = transitionsProvider;
    }

    @Override
    public TransitionLogicLookup get() {
        return newInstance(transitionsProvider.get());
    }

    public static TransitionLogicLookup_Factory create(
            final Provider<Map<EvnoviaFunctionality, List<TransitionLogic>>> transitionsProvider) {
        return new TransitionLogicLookup_Factory(transitionsProvider);
    }

    public static TransitionLogicLookup newInstance(
            final Map<EvnoviaFunctionality, List<TransitionLogic>> transitions) {
        return new TransitionLogicLookup(transitions);
    }
}
