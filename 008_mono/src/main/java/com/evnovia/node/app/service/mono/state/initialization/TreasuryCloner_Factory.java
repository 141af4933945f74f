/*
 * Builds TreasuryCloner instances for Dagger from three providers: account numbers, an account
 * supplier and the account backing store. get resolves all three and passes them through
 * newInstance to the cloner's constructor in parameter order, while create wraps providers and
 * newInstance takes ready values. TreasuryCloner is also one of the inputs of
 * BackedSystemAccountsCreator_Factory, so this factory is one way to supply that input.
 */
package com.evnovia.node.app.service.mono.state.initialization;

import com.evnovia.node.app.service.mono.ledger.backing.BackingStore;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.spi.numbers.EvnoviaAccountNumbers;
import com.evretor.api.proto.java.AccountID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * The qualifier metadata is empty, unlike in the other factories here, because none of these three
 * dependencies carries a qualifier such as CompositeProps. Singleton is again recorded only as
 * metadata.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class TreasuryCloner_Factory implements Factory<TreasuryCloner> {
    private final Provider<EvnoviaAccountNumbers> accountNumsProvider;

    private final Provider<Supplier<EvnoviaAccount>> accountSupplierProvider;

    private final Provider<BackingStore<AccountID, EvnoviaAccount>> accountsProvider;

    public TreasuryCloner_Factory(
            Provider<EvnoviaAccountNumbers> accountNumsProvider,
            Provider<Supplier<EvnoviaAccount>> accountSupplierProvider,
            Provider<BackingStore<AccountID, EvnoviaAccount>> accountsProvider) {
        this.accountNumsProvider = accountNumsProvider;
        this.accountSupplierProvider = accountSupplierProvider;
        this.accountsProvider = accountsProvider;
    }

    @Override
    public TreasuryCloner get() {
        // Makes one get call per provider, in constructor order, so each call yields a new cloner.
        return newInstance(
                accountNumsProvider.get(), accountSupplierProvider.get(), accountsProvider.get());
    }

    public static TreasuryCloner_Factory create(
            Provider<EvnoviaAccountNumbers> accountNumsProvider,
            Provider<Supplier<EvnoviaAccount>> accountSupplierProvider,
            Provider<BackingStore<AccountID, EvnoviaAccount>> accountsProvider) {
        return new TreasuryCloner_Factory(
                accountNumsProvider, accountSupplierProvider, accountsProvider);
    }

    public static TreasuryCloner newInstance(
            EvnoviaAccountNumbers accountNums,
            Supplier<EvnoviaAccount> accountSupplier,
            BackingStore<AccountID, EvnoviaAccount> accounts) {
        // Forwards the three values unchanged to the cloner's constructor.
        return new TreasuryCloner(accountNums, accountSupplier, accounts);
    }
}
