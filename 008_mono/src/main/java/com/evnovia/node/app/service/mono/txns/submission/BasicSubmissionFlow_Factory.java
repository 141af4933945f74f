/*
 * Dagger factory that builds BasicSubmissionFlow from providers of its precheck and submission
 * manager. Each get call pulls one value from each provider and passes both to the constructor
 * through newInstance.
 */
package com.evnovia.node.app.service.mono.txns.submission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata records the Singleton scope, but get itself caches nothing, so every call to get
 * builds a new BasicSubmissionFlow.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BasicSubmissionFlow_Factory implements Factory<BasicSubmissionFlow> {
    private final Provider<TransactionPrecheck> precheckProvider;
    private final Provider<PlatformSubmissionManager> submissionManagerProvider;

    public BasicSubmissionFlow_Factory(
            Provider<TransactionPrecheck> precheckProvider,
            Provider<PlatformSubmissionManager> submissionManagerProvider) {
        this.precheckProvider = precheckProvider;
        this.submissionManagerProvider = submissionManagerProvider;
    }

    @Override
    public BasicSubmissionFlow get() {
        return newInstance(precheckProvider.get(), submissionManagerProvider.get());
    }

    /**
     * create only stores the two providers and resolves neither of them.
     */
    public static BasicSubmissionFlow_Factory create(
            Provider<TransactionPrecheck> precheckProvider,
            Provider<PlatformSubmissionManager> submissionManagerProvider) {
        return new BasicSubmissionFlow_Factory(precheckProvider, submissionManagerProvider);
    }

    /**
     * Takes ready instances instead of providers and passes them straight to the constructor, in
     * the same order and with no checks.
     */
    public static BasicSubmissionFlow newInstance(
            TransactionPrecheck precheck, PlatformSubmissionManager submissionManager) {
        return new BasicSubmissionFlow(precheck, submissionManager);
    }
}
