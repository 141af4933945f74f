/*
 * Dagger factory that builds FileUpdateResourceUsage instances. create wraps a FileOpsUsage
 * provider, and get draws one dependency from it and forwards it to newInstance, which invokes the
 * constructor.
 */
package com.evnovia.node.app.service.mono.fees.calculation.file.txns;

import com.evnovia.node.app.hapi.fees.usage.file.FileOpsUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FileUpdateResourceUsage_Factory
        implements Factory<FileUpdateResourceUsage> {
    private final Provider<FileOpsUsage> fileOpsUsageProvider;

    public FileUpdateResourceUsage_Factory(final Provider<FileOpsUsage> fileOpsUsageProvider) {
        this.fileOpsUsageProvider = fileOpsUsageProvider;
    }

    // Nothing is cached here, so each call queries the provider and returns a newly constructed
    // estimator.
    @Override
    public FileUpdateResourceUsage get() {
        return newInstance(fileOpsUsageProvider.get());
    }

    public static FileUpdateResourceUsage_Factory create(
            final Provider<FileOpsUsage> fileOpsUsageProvider) {
        return new FileUpdateResourceUsage_Factory(fileOpsUsageProvider);
    }

    // Constructs directly from an existing FileOpsUsage, with no provider involved.
    public static FileUpdateResourceUsage newInstance(final FileOpsUsage fileOpsUsage) {
        return new FileUpdateResourceUsage(fileOpsUsage);
    }
}
