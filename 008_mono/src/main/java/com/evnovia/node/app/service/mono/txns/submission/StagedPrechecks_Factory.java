/*
 * Dagger factory that assembles StagedPrechecks from five stage objects: the syntax, system,
 * semantic, solvency and structural prechecks. get resolves one provider per stage and passes the
 * results through newInstance in the order of the StagedPrechecks constructor. Whether that order
 * is also the order in which the stages run is decided by StagedPrechecks, not here.
 */
package com.evnovia.node.app.service.mono.txns.submission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StagedPrechecks_Factory implements Factory<StagedPrechecks> {
    /**
     * One provider per stage. Each is resolved only inside get, never when the factory is created.
     */
    private final Provider<SyntaxPrecheck> syntaxPrecheckProvider;
    private final Provider<SystemPrecheck> systemPrecheckProvider;
    private final Provider<SemanticPrecheck> semanticPrecheckProvider;
    private final Provider<SolvencyPrecheck> solvencyPrecheckProvider;
    private final Provider<StructuralPrecheck> structuralPrecheckProvider;

    public StagedPrechecks_Factory(
            Provider<SyntaxPrecheck> syntaxPrecheckProvider,
            Provider<SystemPrecheck> systemPrecheckProvider,
            Provider<SemanticPrecheck> semanticPrecheckProvider,
            Provider<SolvencyPrecheck> solvencyPrecheckProvider,
            Provider<StructuralPrecheck> structuralPrecheckProvider) {
        this.syntaxPrecheckProvider = syntaxPrecheckProvider;
        this.systemPrecheckProvider = systemPrecheckProvider;
        this.semanticPrecheckProvider = semanticPrecheckProvider;
        this.solvencyPrecheckProvider = solvencyPrecheckProvider;
        this.structuralPrecheckProvider = structuralPrecheckProvider;
    }

    @Override
    public StagedPrechecks get() {
        // get resolves all five providers before constructing anything. If any stage's provider
        // throws, no StagedPrechecks is built and the exception propagates to the caller.
        return newInstance(
                syntaxPrecheckProvider.get(),
                systemPrecheckProvider.get(),
                semanticPrecheckProvider.get(),
                solvencyPrecheckProvider.get(),
                structuralPrecheckProvider.get());
    }

    /**
     * create is equivalent to the public constructor and only forwards the five providers.
     */
    public static StagedPrechecks_Factory create(
            Provider<SyntaxPrecheck> syntaxPrecheckProvider,
            Provider<SystemPrecheck> systemPrecheckProvider,
            Provider<SemanticPrecheck> semanticPrecheckProvider,
            Provider<SolvencyPrecheck> solvencyPrecheckProvider,
            Provider<StructuralPrecheck> structuralPrecheckProvider) {
        return new StagedPrechecks_Factory(
                syntaxPrecheckProvider,
                systemPrecheckProvider,
                semanticPrecheckProvider,
                solvencyPrecheckProvider,
                structuralPrecheckProvider);
    }

    /**
     * newInstance takes stage objects that are already built and does no checks on them, passing
     * each straight to the constructor in the same five positions. All five types differ, so a
     * misordered argument fails to compile.
     */
    public static StagedPrechecks newInstance(
            SyntaxPrecheck syntaxPrecheck,
            SystemPrecheck systemPrecheck,
            SemanticPrecheck semanticPrecheck,
            SolvencyPrecheck solvencyPrecheck,
            StructuralPrecheck structuralPrecheck) {
        return new StagedPrechecks(
                syntaxPrecheck,
                systemPrecheck,
                semanticPrecheck,
                solvencyPrecheck,
                structuralPrecheck);
    }
}
