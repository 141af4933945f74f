/*
 * Derives a Map<FileID, byte[]> from the String-keyed blob store by delegating to
 * FilesModule.provideDataMap, taking the blob store from its provider on each get call.
 */
package com.evnovia.node.app.service.mono.files;

import com.evretor.api.proto.java.FileID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class FilesModule_ProvideDataMapFactory
        implements Factory<Map<FileID, byte[]>> {
    /**
     * The metadata map factory depends on the same binding, so both FileID-keyed file maps are
     * built from the blob store binding.
     */
    private final Provider<Map<String, byte[]>> blobStoreProvider;

    public FilesModule_ProvideDataMapFactory(Provider<Map<String, byte[]>> blobStoreProvider) {
        this.blobStoreProvider = blobStoreProvider;
    }

    @Override
    public Map<FileID, byte[]> get() {
        return provideDataMap(blobStoreProvider.get());
    }

    public static FilesModule_ProvideDataMapFactory create(
            Provider<Map<String, byte[]>> blobStoreProvider) {
        return new FilesModule_ProvideDataMapFactory(blobStoreProvider);
    }

    public static Map<FileID, byte[]> provideDataMap(Map<String, byte[]> blobStore) {
        // A null return from the module method is rejected with a NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNullFromProvides(FilesModule.provideDataMap(blobStore));
    }
}
