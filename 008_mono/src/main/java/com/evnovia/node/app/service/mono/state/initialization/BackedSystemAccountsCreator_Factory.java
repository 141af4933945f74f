/*
 * Builds BackedSystemAccountsCreator instances for Dagger from five injected providers. Each get
 * call asks every provider for its current value and hands the results to newInstance, which calls
 * the creator's constructor directly. The static create method wraps a set of providers in a
 * factory, while newInstance lets callers skip providers entirely. Nothing is cached here, so one
 * shared creator exists only if the code wrapping this factory keeps one.
 */
package com.evnovia.node.app.service.mono.state.initialization;

import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.legacy.core.jproto.JEd25519Key;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.spi.numbers.EvnoviaAccountNumbers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * The scope metadata names Singleton, yet get below builds a new creator on every call. The
 * qualifier metadata records that a CompositeProps qualifier marks one of the injected
 * dependencies.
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
public final class BackedSystemAccountsCreator_Factory
        implements Factory<BackedSystemAccountsCreator> {
    // Providers are stored unresolved, so no dependency is looked up until get runs, and building
    // the factory forces nothing to be created.
    private final Provider<EvnoviaAccountNumbers> accountNumsProvider;

    private final Provider<PropertySource> propertiesProvider;

    private final Provider<Supplier<JEd25519Key>> genesisKeySourceProvider;

    private final Provider<Supplier<EvnoviaAccount>> accountSupplierProvider;

    private final Provider<TreasuryCloner> treasuryClonerProvider;

    public BackedSystemAccountsCreator_Factory(
            Provider<EvnoviaAccountNumbers> accountNumsProvider,
            Provider<PropertySource> propertiesProvider,
            Provider<Supplier<JEd25519Key>> genesisKeySourceProvider,
            Provider<Supplier<EvnoviaAccount>> accountSupplierProvider,
            Provider<TreasuryCloner> treasuryClonerProvider) {
        this.accountNumsProvider = accountNumsProvider;
        this.propertiesProvider = propertiesProvider;
        this.genesisKeySourceProvider = genesisKeySourceProvider;
        this.accountSupplierProvider = accountSupplierProvider;
        this.treasuryClonerProvider = treasuryClonerProvider;
    }

    @Override
    public BackedSystemAccountsCreator get() {
        // Provider values are passed in the constructor's parameter order. The five types all
        // differ, so a misordered argument fails to compile rather than miswiring the creator. If
        // any provider throws, no creator is built.
        return newInstance(
                accountNumsProvider.get(),
                propertiesProvider.get(),
                genesisKeySourceProvider.get(),
                accountSupplierProvider.get(),
                treasuryClonerProvider.get());
    }

    // Static counterpart of the constructor, so callers can build the factory without using new.
    public static BackedSystemAccountsCreator_Factory create(
            Provider<EvnoviaAccountNumbers> accountNumsProvider,
            Provider<PropertySource> propertiesProvider,
            Provider<Supplier<JEd25519Key>> genesisKeySourceProvider,
            Provider<Supplier<EvnoviaAccount>> accountSupplierProvider,
            Provider<TreasuryCloner> treasuryClonerProvider) {
        return new BackedSystemAccountsCreator_Factory(
                accountNumsProvider,
                propertiesProvider,
                genesisKeySourceProvider,
                accountSupplierProvider,
                treasuryClonerProvider);
    }

    // Passes its arguments unchanged and in order to the creator's constructor, with no provider
    // lookup.
    public static BackedSystemAccountsCreator newInstance(
            EvnoviaAccountNumbers accountNums,
            PropertySource properties,
            Supplier<JEd25519Key> genesisKeySource,
            Supplier<EvnoviaAccount> accountSupplier,
            TreasuryCloner treasuryCloner) {
        return new BackedSystemAccountsCreator(
                accountNums,
                properties,
                genesisKeySource,
                accountSupplier,
                treasuryCloner);
    }
}
