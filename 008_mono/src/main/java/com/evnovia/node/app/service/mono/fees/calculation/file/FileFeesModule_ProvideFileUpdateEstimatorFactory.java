/*
 * Supplies the list of transaction usage estimators for file updates. get takes a
 * FileUpdateResourceUsage from its provider and passes it to the static
 * provideFileUpdateEstimator, which calls FileFeesModule's provider method and checks it for null.
 * create turns a provider into a new factory for wiring code.
 */
package com.evnovia.node.app.service.mono.fees.calculation.file;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.FileUpdateResourceUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * Empty scope metadata marks this binding as unscoped, so the module method runs on each get call
 * rather than once.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FileFeesModule_ProvideFileUpdateEstimatorFactory
        implements Factory<List<TxnResourceUsageEstimator>> {
    // Not read at construction; get asks it for an instance on every call.
    private final Provider<FileUpdateResourceUsage> fileUpdateResourceUsageProvider;

    public FileFeesModule_ProvideFileUpdateEstimatorFactory(
            Provider<FileUpdateResourceUsage> fileUpdateResourceUsageProvider) {
        this.fileUpdateResourceUsageProvider = fileUpdateResourceUsageProvider;
    }

    @Override
    public List<TxnResourceUsageEstimator> get() {
        return provideFileUpdateEstimator(fileUpdateResourceUsageProvider.get());
    }

    public static FileFeesModule_ProvideFileUpdateEstimatorFactory create(
            Provider<FileUpdateResourceUsage> fileUpdateResourceUsageProvider) {
        return new FileFeesModule_ProvideFileUpdateEstimatorFactory(fileUpdateResourceUsageProvider);
    }

    public static List<TxnResourceUsageEstimator> provideFileUpdateEstimator(
            FileUpdateResourceUsage fileUpdateResourceUsage) {
        // checkNotNullFromProvides throws when the module method returns null, so a null list
        // never reaches the code that injects it.
        return Preconditions.checkNotNullFromProvides(
                FileFeesModule.provideFileUpdateEstimator(fileUpdateResourceUsage));
    }
}
