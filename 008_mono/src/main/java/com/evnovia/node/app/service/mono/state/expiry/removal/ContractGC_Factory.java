/*
 * Creates ContractGC for Dagger from the expiry throttle and three Suppliers: one of the contract
 * account storage adapter, one of the contract storage map keyed by ContractKey, and one of the
 * bytecode map keyed by VirtualBlobKey. Only the throttle reaches ContractGC as a direct value.
 * The three Suppliers are passed on without being called here, so the maps behind them are fetched
 * only when ContractGC calls them. get() reads each provider once and passes the results to the
 * constructor.
 */
package com.evnovia.node.app.service.mono.state.expiry.removal;

import com.evnovia.node.app.service.mono.state.adapters.VirtualMapLike;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.state.virtual.ContractKey;
import com.evnovia.node.app.service.mono.state.virtual.IterableContractValue;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobKey;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobValue;
import com.evnovia.node.app.service.mono.throttling.ExpiryThrottle;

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
    "rawtypes"
})
public final class ContractGC_Factory implements Factory<ContractGC> {
  private final Provider<ExpiryThrottle> expiryThrottleProvider;

  private final Provider<Supplier<AccountStorageAdapter>> contractsProvider;

  // Storage and bytecode both arrive as Suppliers of VirtualMapLike, and Dagger tells these two
  // bindings apart only by their full generic key and value types.
  private final Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> storageProvider;

  private final Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>> bytecodeProvider;

  public ContractGC_Factory(Provider<ExpiryThrottle> expiryThrottleProvider,
      Provider<Supplier<AccountStorageAdapter>> contractsProvider,
      Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> storageProvider,
      Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>> bytecodeProvider) {
    this.expiryThrottleProvider = expiryThrottleProvider;
    this.contractsProvider = contractsProvider;
    this.storageProvider = storageProvider;
    this.bytecodeProvider = bytecodeProvider;
  }

  @Override
  public ContractGC get() {
    // Each call builds a new ContractGC, and the arguments are evaluated in the order throttle,
    // contracts, storage, bytecode.
    return newInstance(expiryThrottleProvider.get(), contractsProvider.get(), storageProvider.get(), bytecodeProvider.get());
  }

  public static ContractGC_Factory create(Provider<ExpiryThrottle> expiryThrottleProvider,
      Provider<Supplier<AccountStorageAdapter>> contractsProvider,
      Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> storageProvider,
      Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>> bytecodeProvider) {
    return new ContractGC_Factory(expiryThrottleProvider, contractsProvider, storageProvider, bytecodeProvider);
  }

  // Parameter order must match the ContractGC constructor. The contracts, storage and bytecode
  // Suppliers are all handed over unopened.
  public static ContractGC newInstance(ExpiryThrottle expiryThrottle,
      Supplier<AccountStorageAdapter> contracts,
      Supplier<VirtualMapLike<ContractKey, IterableContractValue>> storage,
      Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>> bytecode) {
    return new ContractGC(expiryThrottle, contracts, storage, bytecode);
  }
}
