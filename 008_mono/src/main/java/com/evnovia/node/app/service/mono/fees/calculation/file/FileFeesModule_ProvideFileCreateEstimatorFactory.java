/*
 * Supplies the list of transaction usage estimators for file creation. get obtains a
 * FileCreateResourceUsage from its provider and hands it to the static provideFileCreateEstimator,
 * which calls FileFeesModule's provider method and checks its result. create wraps a provider in a
 * new factory for wiring code.
 */
package com.evnovia.node.app.service.mono.fees.calculation.file;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.file.txns.FileCreateResourceUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * Empty scope metadata means no scope here, so each get call runs the module method again instead
 * of reusing an earlier list.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FileFeesModule_ProvideFileCreateEstimatorFactory
        implements Factory<List<TxnResourceUsageEstimator>> {
    // The provider is held and queried lazily inside get, not when the factory is constructed.
    private final Provider<FileCreateResourceUsage> fileCreateResourceUsageProvider;

    public FileFeesModule_ProvideFileCreateEstimatorFactory(
            Provider<FileCreateResourceUsage> fileCreateResourceUsageProvider) {
        this.fileCreateResourceUsageProvider = fileCreateResourceUsageProvider;
    }

    @Override
    public List<TxnResourceUsageEstimator> get() {
        return provideFileCreateEstimator(fileCreateResourceUsageProvider.get());
    }

    public static FileFeesModule_ProvideFileCreateEstimatorFactory create(
            Provider<FileCreateResourceUsage> fileCreateResourceUsageProvider) {
        return new FileFeesModule_ProvideFileCreateEstimatorFactory(fileCreateResourceUsageProvider);
    }

    public static List<TxnResourceUsageEstimator> provideFileCreateEstimator(
            FileCreateResourceUsage fileCreateResourceUsage) {
        // checkNotNullFromProvides throws if the module method returns null, so a caller of get or
        // of this static method never receives a null list.
        return Preconditions.checkNotNullFromProvides(
                FileFeesModule.provideFileCreateEstimator(fileCreateResourceUsage));
    }
}
