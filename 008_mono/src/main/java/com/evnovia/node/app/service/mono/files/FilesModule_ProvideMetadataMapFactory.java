/*
 * Derives the Map<FileID, HFileMeta> metadata map from the String-keyed blob store by delegating
 * to FilesModule.provideMetadataMap, pulling the blob store from its provider on each get call.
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
public final class FilesModule_ProvideMetadataMapFactory
        implements Factory<Map<FileID, HFileMeta>> {
    /**
     * The data map factory depends on the same binding, so file contents and file metadata are
     * both derived from the blob store.
     */
    private final Provider<Map<String, byte[]>> blobStoreProvider;

    public FilesModule_ProvideMetadataMapFactory(Provider<Map<String, byte[]>> blobStoreProvider) {
        this.blobStoreProvider = blobStoreProvider;
    }

    @Override
    public Map<FileID, HFileMeta> get() {
        return provideMetadataMap(blobStoreProvider.get());
    }

    public static FilesModule_ProvideMetadataMapFactory create(
            Provider<Map<String, byte[]>> blobStoreProvider) {
        return new FilesModule_ProvideMetadataMapFactory(blobStoreProvider);
    }

    public static Map<FileID, HFileMeta> provideMetadataMap(Map<String, byte[]> blobStore) {
        // A null result from the module becomes a NullPointerException; no fallback map is
        // supplied.
        return Preconditions.checkNotNullFromProvides(FilesModule.provideMetadataMap(blobStore));
    }
}
