/*
 * Builds OpUsageCtxHelper objects from four providers. get() resolves a state view, file numbers,
 * a token-map supplier and an alias manager, then newInstance() hands them to the helper's
 * constructor. Nothing built is kept, so each get() returns a new helper.
 */
package com.evnovia.node.app.service.mono.fees.calculation.utils;

import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.merkle.MerkleToken;
import com.evnovia.node.app.service.mono.utils.EntityNum;
import com.evnovia.node.app.spi.numbers.EvnoviaFileNumbers;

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
public final class OpUsageCtxHelper_Factory implements Factory<OpUsageCtxHelper> {
  private final Provider<StateView> workingViewProvider;

  private final Provider<EvnoviaFileNumbers> fileNumbersProvider;

  // This provider yields a Supplier, not the token map itself. The helper receives a handle it can
  // call later, and each call gives whatever map that supplier returns at that time.
  private final Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> tokensProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  public OpUsageCtxHelper_Factory(Provider<StateView> workingViewProvider,
      Provider<EvnoviaFileNumbers> fileNumbersProvider,
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> tokensProvider,
      Provider<AliasManager> aliasManagerProvider) {
    this.workingViewProvider = workingViewProvider;
    this.fileNumbersProvider = fileNumbersProvider;
    this.tokensProvider = tokensProvider;
    this.aliasManagerProvider = aliasManagerProvider;
  }

  // Resolves the four providers in argument order: working view, file numbers, tokens supplier,
  // then alias manager.
  @Override
  public OpUsageCtxHelper get() {
    return newInstance(workingViewProvider.get(), fileNumbersProvider.get(), tokensProvider.get(), aliasManagerProvider.get());
  }

  public static OpUsageCtxHelper_Factory create(Provider<StateView> workingViewProvider,
      Provider<EvnoviaFileNumbers> fileNumbersProvider,
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> tokensProvider,
      Provider<AliasManager> aliasManagerProvider) {
    return new OpUsageCtxHelper_Factory(workingViewProvider, fileNumbersProvider, tokensProvider, aliasManagerProvider);
  }

  // Takes already resolved values. The tokens argument is still a Supplier and is handed on
  // without being called.
  public static OpUsageCtxHelper newInstance(StateView workingView, EvnoviaFileNumbers fileNumbers,
      Supplier<MerkleMapLike<EntityNum, MerkleToken>> tokens, AliasManager aliasManager) {
    return new OpUsageCtxHelper(workingView, fileNumbers, tokens, aliasManager);
  }
}
