/*
 * Turns a supplier of a VirtualMapLike, keyed by VirtualBlobKey with VirtualBlobValue values, into
 * the Map<String, byte[]> blob store through FilesModule.provideBlobStore. That String-keyed map
 * is the input the data map and metadata map factories in this package consume.
 */
package com.evnovia.node.app.service.mono.files;

import com.evnovia.node.app.service.mono.state.adapters.VirtualMapLike;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobKey;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class FilesModule_ProvideBlobStoreFactory
        implements Factory<Map<String, byte[]>> {
    private final Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>>
            storageProvider;

    public FilesModule_ProvideBlobStoreFactory(
            Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>>
                    storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Map<String, byte[]> get() {
        // The supplier itself is passed on, not a map read from it at this moment.
        return provideBlobStore(storageProvider.get());
    }

    public static FilesModule_ProvideBlobStoreFactory create(
            Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>>
                    storageProvider) {
        return new FilesModule_ProvideBlobStoreFactory(storageProvider);
    }

    public static Map<String, byte[]> provideBlobStore(
            Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>> storage) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so consumers of the blob store never receive null along this path.
        return Preconditions.checkNotNullFromProvides(FilesModule.provideBlobStore(storage));
    }
}
