/*
 * Builds HfsSystemFilesManager instances for Dagger from six injected providers: an address book
 * supplier, file numbers, properties, the tiered file system, a key supplier and system file
 * callbacks. get resolves all six and passes them through newInstance to the manager's constructor
 * in parameter order. create wraps providers in a factory, and newInstance accepts ready values.
 * The address book and key arrive as Supplier values, so the manager receives a way to fetch them
 * rather than the fetched values. Each get builds a new manager.
 */
package com.evnovia.node.app.service.mono.state.initialization;

import com.evnovia.node.app.service.mono.config.FileNumbers;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.files.SysFileCallbacks;
import com.evnovia.node.app.service.mono.files.TieredEvnoviaFs;
import com.evnovia.node.app.service.mono.legacy.core.jproto.JEd25519Key;
import com.swirlds.common.system.address.AddressBook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * Singleton is recorded only as metadata, since nothing here caches the manager. A CompositeProps
 * qualifier marks one of the dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class HfsSystemFilesManager_Factory implements Factory<HfsSystemFilesManager> {
    // This provider yields a Supplier rather than an AddressBook, so get resolves only the
    // supplier. The book itself is fetched only when something calls that supplier.
    private final Provider<Supplier<AddressBook>> bookSupplierProvider;

    private final Provider<FileNumbers> fileNumbersProvider;

    private final Provider<PropertySource> propertiesProvider;

    private final Provider<TieredEvnoviaFs> hfsProvider;

    // Follows the same two-step pattern as the address book: get resolves the Supplier, and the
    // key is produced only when that supplier is called.
    private final Provider<Supplier<JEd25519Key>> keySupplierProvider;

    private final Provider<SysFileCallbacks> callbacksProvider;

    public HfsSystemFilesManager_Factory(
            Provider<Supplier<AddressBook>> bookSupplierProvider,
            Provider<FileNumbers> fileNumbersProvider,
            Provider<PropertySource> propertiesProvider,
            Provider<TieredEvnoviaFs> hfsProvider,
            Provider<Supplier<JEd25519Key>> keySupplierProvider,
            Provider<SysFileCallbacks> callbacksProvider) {
        this.bookSupplierProvider = bookSupplierProvider;
        this.fileNumbersProvider = fileNumbersProvider;
        this.propertiesProvider = propertiesProvider;
        this.hfsProvider = hfsProvider;
        this.keySupplierProvider = keySupplierProvider;
        this.callbacksProvider = callbacksProvider;
    }

    @Override
    public HfsSystemFilesManager get() {
        // Makes six provider calls per get, in constructor-parameter order. A failure in any of
        // them means no manager is built.
        return newInstance(
                bookSupplierProvider.get(),
                fileNumbersProvider.get(),
                propertiesProvider.get(),
                hfsProvider.get(),
                keySupplierProvider.get(),
                callbacksProvider.get());
    }

    // Static counterpart of the constructor, taking the six providers in the same order.
    public static HfsSystemFilesManager_Factory create(
            Provider<Supplier<AddressBook>> bookSupplierProvider,
            Provider<FileNumbers> fileNumbersProvider,
            Provider<PropertySource> propertiesProvider,
            Provider<TieredEvnoviaFs> hfsProvider,
            Provider<Supplier<JEd25519Key>> keySupplierProvider,
            Provider<SysFileCallbacks> callbacksProvider) {
        return new HfsSystemFilesManager_Factory(
                bookSupplierProvider,
                fileNumbersProvider,
                propertiesProvider,
                hfsProvider,
                keySupplierProvider,
                callbacksProvider);
    }

    public static HfsSystemFilesManager newInstance(
            Supplier<AddressBook> bookSupplier,
            FileNumbers fileNumbers,
            PropertySource properties,
            TieredEvnoviaFs hfs,
            Supplier<JEd25519Key> keySupplier,
            SysFileCallbacks callbacks) {
        // Forwards the six values unchanged to the manager's constructor, with no provider lookup.
        return new HfsSystemFilesManager(
                bookSupplier, fileNumbers, properties, hfs, keySupplier, callbacks);
    }
}
