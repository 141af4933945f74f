/*
 * Dagger factory that builds a SemanticPrecheck around the transition-logic lookup, resolving the
 * provider afresh on every get.
 */
package com.evnovia.node.app.service.mono.txns.submission;

import com.evnovia.node.app.service.mono.txns.TransitionLogicLookup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SemanticPrecheck_Factory implements Factory<SemanticPrecheck> {
    private final Provider<TransitionLogicLookup> transitionLogicProvider;

    public SemanticPrecheck_Factory(Provider<TransitionLogicLookup> transitionLogicProvider) {
        this.transitionLogicProvider = transitionLogicProvider;
    }

    /**
     * Nothing is cached here. Two get calls give two SemanticPrecheck instances, each holding
     * whatever the provider returned at that moment.
     */
    @Override
    public SemanticPrecheck get() {
        return newInstance(transitionLogicProvider.get());
    }

    /**
     * create only captures the provider and does not call it until get runs.
     */
    public static SemanticPrecheck_Factory create(Provider<TransitionLogicLookup> transitionLogicProvider) {
        return new SemanticPrecheck_Factory(transitionLogicProvider);
    }

    public static SemanticPrecheck newInstance(TransitionLogicLookup transitionLogic) {
        return new SemanticPrecheck(transitionLogic);
    }
}
