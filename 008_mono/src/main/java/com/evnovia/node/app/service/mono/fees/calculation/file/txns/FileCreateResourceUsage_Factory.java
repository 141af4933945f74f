/*
 * Dagger factory that builds FileCreateResourceUsage instances. create wraps a FileOpsUsage
 * provider. get draws one dependency from that provider and passes it to newInstance, which calls
 * the constructor directly.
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
public final class FileCreateResourceUsage_Factory
        implements Factory<FileCreateResourceUsage> {
    private final Provider<FileOpsUsage> fileOpsUsageProvider;

    public FileCreateResourceUsage_Factory(final Provider<FileOpsUsage> fileOpsUsageProvider) {
        this.fileOpsUsageProvider = fileOpsUsageProvider;
    }

    // Each call asks the provider again and constructs a fresh object, because this factory keeps
    // no reference to what it built.
    @Override
    public FileCreateResourceUsage get() {
        return newInstance(fileOpsUsageProvider.get());
    }

    public static FileCreateResourceUsage_Factory create(
            final Provider<FileOpsUsage> fileOpsUsageProvider) {
        return new FileCreateResourceUsage_Factory(fileOpsUsageProvider);
    }

    // Static entry point that skips the provider, usable when a FileOpsUsage is already at hand.
    public static FileCreateResourceUsage newInstance(final FileOpsUsage fileOpsUsage) {
        return new FileCreateResourceUsage(fileOpsUsage);
    }
}
