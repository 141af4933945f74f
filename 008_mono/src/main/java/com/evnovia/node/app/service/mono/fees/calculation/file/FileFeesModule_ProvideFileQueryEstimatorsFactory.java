/*
 * Supplies the set of query usage estimators for file queries. get fetches a
 * GetFileInfoResourceUsage and a GetFileContentsResourceUsage from two providers and passes both
 * to the static provideFileQueryEstimators. That method calls FileFeesModule's provider method and
 * rejects a null result. Unlike the transaction factories, which yield a list, this one yields a
 * set of query estimators.
 */
package com.evnovia.node.app.service.mono.fees.calculation.file;

import com.evnovia.node.app.service.mono.fees.calculation.QueryResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.file.queries.GetFileContentsResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.file.queries.GetFileInfoResourceUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

/**
 * With no scope recorded, each get call asks both providers again and reruns the module method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FileFeesModule_ProvideFileQueryEstimatorsFactory
        implements Factory<Set<QueryResourceUsageEstimator>> {
    // Both providers are held unchanged and are only asked for instances when get runs.
    private final Provider<GetFileInfoResourceUsage> getFileInfoResourceUsageProvider;

    private final Provider<GetFileContentsResourceUsage> getFileContentsResourceUsageProvider;

    public FileFeesModule_ProvideFileQueryEstimatorsFactory(
            Provider<GetFileInfoResourceUsage> getFileInfoResourceUsageProvider,
            Provider<GetFileContentsResourceUsage> getFileContentsResourceUsageProvider) {
        this.getFileInfoResourceUsageProvider = getFileInfoResourceUsageProvider;
        this.getFileContentsResourceUsageProvider = getFileContentsResourceUsageProvider;
    }

    @Override
    public Set<QueryResourceUsageEstimator> get() {
        // The info provider is called before the contents provider, and the two results go to the
        // module method in that same parameter order.
        return provideFileQueryEstimators(
                getFileInfoResourceUsageProvider.get(), getFileContentsResourceUsageProvider.get());
    }

    public static FileFeesModule_ProvideFileQueryEstimatorsFactory create(
            Provider<GetFileInfoResourceUsage> getFileInfoResourceUsageProvider,
            Provider<GetFileContentsResourceUsage> getFileContentsResourceUsageProvider) {
        return new FileFeesModule_ProvideFileQueryEstimatorsFactory(
                getFileInfoResourceUsageProvider, getFileContentsResourceUsageProvider);
    }

    public static Set<QueryResourceUsageEstimator> provideFileQueryEstimators(
            GetFileInfoResourceUsage getFileInfoResourceUsage,
            GetFileContentsResourceUsage getFileContentsResourceUsage) {
        // checkNotNullFromProvides throws if the module method returns null, so injected code
        // never sees a null set.
        return Preconditions.checkNotNullFromProvides(
                FileFeesModule.provideFileQueryEstimators(
                        getFileInfoResourceUsage, getFileContentsResourceUsage));
    }
}
