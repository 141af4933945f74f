/*
 * Builds BlocklistAccountCreator instances for Dagger from seven injected providers, covering the
 * account supplier, entity ids, the account backing store, the genesis key source, properties, the
 * alias manager and account numbers. get resolves each provider once per call and passes the
 * values to newInstance, which forwards them to the creator's constructor in the same order.
 * create wraps a set of providers, and newInstance lets callers supply ready values without
 * providers. No instance is cached here, so every get yields a new creator.
 */
package com.evnovia.node.app.service.mono.state.initialization;

import com.evnovia.node.app.service.mono.config.AccountNumbers;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.backing.BackingStore;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;
import com.evnovia.node.app.service.mono.legacy.core.jproto.JEd25519Key;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evretor.api.proto.java.AccountID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * Singleton scope is recorded only as metadata, since this class builds a fresh creator on every
 * get. A CompositeProps qualifier marks one of its dependencies.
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
public final class BlocklistAccountCreator_Factory implements Factory<BlocklistAccountCreator> {
    // Stored providers are not called until get runs, so building this factory does not force any
    // dependency to be created.
    private final Provider<Supplier<EvnoviaAccount>> accountSupplierProvider;

    private final Provider<EntityIdSource> idsProvider;

    // Unlike BackedSystemAccountsCreator, which takes no store at construction, this creator is
    // handed the account store keyed by AccountID when it is built.
    private final Provider<BackingStore<AccountID, EvnoviaAccount>> accountsProvider;

    private final Provider<Supplier<JEd25519Key>> genesisKeySourceProvider;

    private final Provider<PropertySource> propertiesProvider;

    private final Provider<AliasManager> aliasManagerProvider;

    // AccountNumbers is a different type from the EvnoviaAccountNumbers used by the other creators,
    // so one binding does not serve both.
    private final Provider<AccountNumbers> accountNumbersProvider;

    public BlocklistAccountCreator_Factory(
            Provider<Supplier<EvnoviaAccount>> accountSupplierProvider,
            Provider<EntityIdSource> idsProvider,
            Provider<BackingStore<AccountID, EvnoviaAccount>> accountsProvider,
            Provider<Supplier<JEd25519Key>> genesisKeySourceProvider,
            Provider<PropertySource> propertiesProvider,
            Provider<AliasManager> aliasManagerProvider,
            Provider<AccountNumbers> accountNumbersProvider) {
        this.accountSupplierProvider = accountSupplierProvider;
        this.idsProvider = idsProvider;
        this.accountsProvider = accountsProvider;
        this.genesisKeySourceProvider = genesisKeySourceProvider;
        this.propertiesProvider = propertiesProvider;
        this.aliasManagerProvider = aliasManagerProvider;
        this.accountNumbersProvider = accountNumbersProvider;
    }

    @Override
    public BlocklistAccountCreator get() {
        // Makes seven provider calls per get, one per constructor parameter and in parameter
        // order. If any provider throws, no creator is built.
        return newInstance(
                accountSupplierProvider.get(),
                idsProvider.get(),
                accountsProvider.get(),
                genesisKeySourceProvider.get(),
                propertiesProvider.get(),
                aliasManagerProvider.get(),
                accountNumbersProvider.get());
    }

    // Static counterpart of the constructor, taking the same seven providers in the same order.
    public static BlocklistAccountCreator_Factory create(
            Provider<Supplier<EvnoviaAccount>> accountSupplierProvider,
            Provider<EntityIdSource> idsProvider,
            Provider<BackingStore<AccountID, EvnoviaAccount>> accountsProvider,
            Provider<Supplier<JEd25519Key>> genesisKeySourceProvider,
            Provider<PropertySource> propertiesProvider,
            Provider<AliasManager> aliasManagerProvider,
            Provider<AccountNumbers> accountNumbersProvider) {
        return new BlocklistAccountCreator_Factory(
                accountSupplierProvider,
                idsProvider,
                accountsProvider,
                genesisKeySourceProvider,
                propertiesProvider,
                aliasManagerProvider,
                accountNumbersProvider);
    }

    // Forwards its seven arguments unchanged and in order to the creator's constructor, with no
    // provider lookup.
    public static BlocklistAccountCreator newInstance(
            Supplier<EvnoviaAccount> accountSupplier,
            EntityIdSource ids,
            BackingStore<AccountID, EvnoviaAccount> accounts,
            Supplier<JEd25519Key> genesisKeySource,
            PropertySource properties,
            AliasManager aliasManager,
            AccountNumbers accountNumbers) {
        return new BlocklistAccountCreator(
                accountSupplier,
                ids,
                accounts,
                genesisKeySource,
                properties,
                aliasManager,
                accountNumbers);
    }
}
