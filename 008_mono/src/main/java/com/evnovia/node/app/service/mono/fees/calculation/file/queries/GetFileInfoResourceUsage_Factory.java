/*
 * Builds GetFileInfoResourceUsage instances for dependency injection. get takes a FileOpsUsage
 * from the held provider and hands it to newInstance. create and newInstance are static entry
 * points for wiring code that already has a provider or a FileOpsUsage.
 */
package com.evnovia.node.app.service.mono.fees.calculation.file.queries;

import com.evnovia.node.app.hapi.fees.usage.file.FileOpsUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; get does no caching, so each call creates a fresh
 * instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GetFileInfoResourceUsage_Factory implements Factory<GetFileInfoResourceUsage> {
    private final Provider<FileOpsUsage> fileOpsUsageProvider;

    public GetFileInfoResourceUsage_Factory(Provider<FileOpsUsage> fileOpsUsageProvider) {
        this.fileOpsUsageProvider = fileOpsUsageProvider;
    }

    @Override
    public GetFileInfoResourceUsage get() {
        // The FileOpsUsage is fetched on each call rather than held by the factory.
        return newInstance(fileOpsUsageProvider.get());
    }

    public static GetFileInfoResourceUsage_Factory create(Provider<FileOpsUsage> fileOpsUsageProvider) {
        return new GetFileInfoResourceUsage_Factory(fileOpsUsageProvider);
    }

    public static GetFileInfoResourceUsage newInstance(FileOpsUsage fileOpsUsage) {
        return new GetFileInfoResourceUsage(fileOpsUsage);
    }
}
