/*
 * Builds AutoRenewCalcs from crypto operation usage, a supplier of the contract storage map and
 * the global dynamic properties. get() resolves all three providers in constructor order and
 * forwards them to newInstance, which calls the constructor directly. Storage arrives as a
 * Supplier rather than a map, so the calculator holds a way to fetch the map instead of one fixed
 * map instance. Nothing is cached here, so each get() call yields a new AutoRenewCalcs.
 */
package com.evnovia.node.app.service.mono.fees.calculation;

import com.evnovia.node.app.hapi.fees.usage.crypto.CryptoOpsUsage;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.state.adapters.VirtualMapLike;
import com.evnovia.node.app.service.mono.state.virtual.ContractKey;
import com.evnovia.node.app.service.mono.state.virtual.IterableContractValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class AutoRenewCalcs_Factory implements Factory<AutoRenewCalcs> {
    private final Provider<CryptoOpsUsage> cryptoOpsUsageProvider;

    // Resolving this provider yields the Supplier, not the map, so no storage is read while the
    // calculator is being built.
    private final Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> storageProvider;

    private final Provider<GlobalDynamicProperties> propertiesProvider;

    public AutoRenewCalcs_Factory(
            Provider<CryptoOpsUsage> cryptoOpsUsageProvider,
            Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> storageProvider,
            Provider<GlobalDynamicProperties> propertiesProvider) {
        this.cryptoOpsUsageProvider = cryptoOpsUsageProvider;
        this.storageProvider = storageProvider;
        this.propertiesProvider = propertiesProvider;
    }

    @Override
    public AutoRenewCalcs get() {
        return newInstance(
                cryptoOpsUsageProvider.get(), storageProvider.get(), propertiesProvider.get());
    }

    public static AutoRenewCalcs_Factory create(
            Provider<CryptoOpsUsage> cryptoOpsUsageProvider,
            Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> storageProvider,
            Provider<GlobalDynamicProperties> propertiesProvider) {
        return new AutoRenewCalcs_Factory(cryptoOpsUsageProvider, storageProvider, propertiesProvider);
    }

    // Takes already resolved values, so a caller may pass any Supplier, such as one over a test
    // map, without going through the providers.
    public static AutoRenewCalcs newInstance(
            CryptoOpsUsage cryptoOpsUsage,
            Supplier<VirtualMapLike<ContractKey, IterableContractValue>> storage,
            GlobalDynamicProperties properties) {
        return new AutoRenewCalcs(cryptoOpsUsage, storage, properties);
    }
}
