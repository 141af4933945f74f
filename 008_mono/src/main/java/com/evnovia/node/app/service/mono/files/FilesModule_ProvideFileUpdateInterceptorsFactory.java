/*
 * Assembles the Set<FileUpdateInterceptor> by passing six inputs to
 * FilesModule.provideFileUpdateInterceptors: file numbers, the SysFileCallbacks built by
 * SysFileCallbacks_Factory, a supplier of the AddressBook, a FeeSchedulesManager, a
 * TxnAwareRatesManager and a PropertySource. get draws one value from each provider in that fixed
 * order. The static method forwards them unchanged to the module and rejects a null set. Unlike
 * the other factories here, its scope metadata is empty, so the binding is unscoped and Dagger may
 * build a new set each time one is injected.
 */
package com.evnovia.node.app.service.mono.files;

import com.evnovia.node.app.service.mono.config.FileNumbers;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.files.interceptors.FeeSchedulesManager;
import com.evnovia.node.app.service.mono.files.interceptors.TxnAwareRatesManager;
import com.swirlds.common.system.address.AddressBook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;
import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * Records the CompositeProps qualifier on a dependency key of this binding; removing it would
 * change which bound instance Dagger injects.
 */
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
@ScopeMetadata
public final class FilesModule_ProvideFileUpdateInterceptorsFactory
        implements Factory<Set<FileUpdateInterceptor>> {
    private final Provider<FileNumbers> fileNumsProvider;

    private final Provider<SysFileCallbacks> sysFileCallbacksProvider;

    /**
     * The address book arrives as a Supplier, so the factory hands over a way to read it later
     * rather than a single AddressBook value.
     */
    private final Provider<Supplier<AddressBook>> addressBookProvider;

    private final Provider<FeeSchedulesManager> feeSchedulesManagerProvider;

    private final Provider<TxnAwareRatesManager> txnAwareRatesManagerProvider;

    private final Provider<PropertySource> propertiesProvider;

    public FilesModule_ProvideFileUpdateInterceptorsFactory(
            Provider<FileNumbers> fileNumsProvider,
            Provider<SysFileCallbacks> sysFileCallbacksProvider,
            Provider<Supplier<AddressBook>> addressBookProvider,
            Provider<FeeSchedulesManager> feeSchedulesManagerProvider,
            Provider<TxnAwareRatesManager> txnAwareRatesManagerProvider,
            Provider<PropertySource> propertiesProvider) {
        this.fileNumsProvider = fileNumsProvider;
        this.sysFileCallbacksProvider = sysFileCallbacksProvider;
        this.addressBookProvider = addressBookProvider;
        this.feeSchedulesManagerProvider = feeSchedulesManagerProvider;
        this.txnAwareRatesManagerProvider = txnAwareRatesManagerProvider;
        this.propertiesProvider = propertiesProvider;
    }

    @Override
    public Set<FileUpdateInterceptor> get() {
        // Every call queries all six providers again, and because the binding is unscoped, each
        // injection point can receive its own set.
        return provideFileUpdateInterceptors(
                fileNumsProvider.get(),
                sysFileCallbacksProvider.get(),
                addressBookProvider.get(),
                feeSchedulesManagerProvider.get(),
                txnAwareRatesManagerProvider.get(),
                propertiesProvider.get());
    }

    public static FilesModule_ProvideFileUpdateInterceptorsFactory create(
            Provider<FileNumbers> fileNumsProvider,
            Provider<SysFileCallbacks> sysFileCallbacksProvider,
            Provider<Supplier<AddressBook>> addressBookProvider,
            Provider<FeeSchedulesManager> feeSchedulesManagerProvider,
            Provider<TxnAwareRatesManager> txnAwareRatesManagerProvider,
            Provider<PropertySource> propertiesProvider) {
        return new FilesModule_ProvideFileUpdateInterceptorsFactory(
                fileNumsProvider,
                sysFileCallbacksProvider,
                addressBookProvider,
                feeSchedulesManagerProvider,
                txnAwareRatesManagerProvider,
                propertiesProvider);
    }

    public static Set<FileUpdateInterceptor> provideFileUpdateInterceptors(
            FileNumbers fileNums,
            SysFileCallbacks sysFileCallbacks,
            Supplier<AddressBook> addressBook,
            FeeSchedulesManager feeSchedulesManager,
            TxnAwareRatesManager txnAwareRatesManager,
            PropertySource properties) {
        // A null set from the module causes a NullPointerException here, while an empty set passes
        // the check.
        return Preconditions.checkNotNullFromProvides(
                FilesModule.provideFileUpdateInterceptors(
                        fileNums,
                        sysFileCallbacks,
                        addressBook,
                        feeSchedulesManager,
                        txnAwareRatesManager,
                        properties));
    }
}
