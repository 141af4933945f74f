/*
 * Supplies the list of transaction usage estimators for file deletion. get asks its provider for a
 * FileDeleteResourceUsage and passes it to the static provideFileDeleteEstimator, which calls
 * FileFeesModule's provider method and null-checks what comes back. create builds the factory from
 * a provider for wiring code.
 */
package com.evnovia.node.app.service.mono.fees.calculation.file;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.FileDeleteResourceUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * No scope is recorded, so nothing is cached between calls and every get call goes through the
 * module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FileFeesModule_ProvideFileDeleteEstimatorFactory
        implements Factory<List<TxnResourceUsageEstimator>> {
    // Queried on each get call rather than at construction, so the estimator instance comes from
    // whatever this provider returns at that moment.
    private final Provider<FileDeleteResourceUsage> fileDeleteResourceUsageProvider;

    public FileFeesModule_ProvideFileDeleteEstimatorFactory(
            Provider<FileDeleteResourceUsage> fileDeleteResourceUsageProvider) {
        this.fileDeleteResourceUsageProvider = fileDeleteResourceUsageProvider;
    }

    @Override
    public List<TxnResourceUsageEstimator> get() {
        return provideFileDeleteEstimator(fileDeleteResourceUsageProvider.get());
    }

    public static FileFeesModule_ProvideFileDeleteEstimatorFactory create(
            Provider<FileDeleteResourceUsage> fileDeleteResourceUsageProvider) {
        return new FileFeesModule_ProvideFileDeleteEstimatorFactory(fileDeleteResourceUsageProvider);
    }

    public static List<TxnResourceUsageEstimator> provideFileDeleteEstimator(
            FileDeleteResourceUsage fileDeleteResourceUsage) {
        // A null from the module method makes checkNotNullFromProvides throw, which keeps a null
        // list out of injection.
        return Preconditions.checkNotNullFromProvides(
                FileFeesModule.provideFileDeleteEstimator(fileDeleteResourceUsage));
    }
}
