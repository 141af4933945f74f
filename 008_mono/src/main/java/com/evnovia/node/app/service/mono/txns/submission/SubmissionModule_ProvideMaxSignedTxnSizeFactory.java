/*
 * Dagger factory that exposes SubmissionModule.provideMaxSignedTxnSize as the qualified Integer
 * binding. get resolves the platform provider, delegates to the module's static method, and boxes
 * the int result.
 */
package com.evnovia.node.app.service.mono.txns.submission;

import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks the binding as unscoped, so each get reads the limit again from
 * the platform's configuration instead of reusing an earlier value.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.mono.txns.submission.annotations.MaxSignedTxnSize")
@DaggerGenerated
public final class SubmissionModule_ProvideMaxSignedTxnSizeFactory implements Factory<Integer> {
    private final Provider<Platform> platformProvider;

    public SubmissionModule_ProvideMaxSignedTxnSizeFactory(Provider<Platform> platformProvider) {
        this.platformProvider = platformProvider;
    }

    @Override
    public Integer get() {
        return provideMaxSignedTxnSize(platformProvider.get());
    }

    public static SubmissionModule_ProvideMaxSignedTxnSizeFactory create(
            Provider<Platform> platformProvider) {
        return new SubmissionModule_ProvideMaxSignedTxnSizeFactory(platformProvider);
    }

    /**
     * This is a plain static pass-through to the module method, so it can be called without a
     * factory instance.
     */
    public static int provideMaxSignedTxnSize(Platform platform) {
        return SubmissionModule.provideMaxSignedTxnSize(platform);
    }
}
