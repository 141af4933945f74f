/*
 * Supplies the sender's ECDSA Key from the signature cache and the hydrated Ethereum transaction
 * data, via TransactionModule.provideSenderEcdsaKey. Unlike its sibling factories, which
 * null-check what the module returns, this result may be null. Both get() and
 * provideSenderEcdsaKey are marked @Nullable and skip the provides-time null check, so every
 * consumer must handle a missing key.
 */
package com.evnovia.node.app.service.contract.impl.exec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.node.app.service.contract.impl.hevm.HydratedEthTxData;
import com.evnovia.node.app.service.contract.impl.infra.EthTxSigsCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import edu.umd.cs.findbugs.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.evnovia.node.app.service.contract.impl.annotations.TransactionScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionModule_ProvideSenderEcdsaKeyFactory implements Factory<Key> {
  private final Provider<EthTxSigsCache> ethTxSigsCacheProvider;

  // This provider may yield null. The value goes to the module unchanged, since
  // provideSenderEcdsaKey accepts a @Nullable HydratedEthTxData.
  private final Provider<HydratedEthTxData> hydratedEthTxDataProvider;

  public TransactionModule_ProvideSenderEcdsaKeyFactory(
      Provider<EthTxSigsCache> ethTxSigsCacheProvider,
      Provider<HydratedEthTxData> hydratedEthTxDataProvider) {
    this.ethTxSigsCacheProvider = ethTxSigsCacheProvider;
    this.hydratedEthTxDataProvider = hydratedEthTxDataProvider;
  }

  @Override
  @Nullable
  public Key get() {
    return provideSenderEcdsaKey(ethTxSigsCacheProvider.get(), hydratedEthTxDataProvider.get());
  }

  public static TransactionModule_ProvideSenderEcdsaKeyFactory create(
      Provider<EthTxSigsCache> ethTxSigsCacheProvider,
      Provider<HydratedEthTxData> hydratedEthTxDataProvider) {
    return new TransactionModule_ProvideSenderEcdsaKeyFactory(ethTxSigsCacheProvider, hydratedEthTxDataProvider);
  }

  @Nullable
  public static Key provideSenderEcdsaKey(EthTxSigsCache ethTxSigsCache,
      @Nullable HydratedEthTxData hydratedEthTxData) {
    // There is no checkNotNullFromProvides here, so a null from the module reaches callers as is.
    return TransactionModule.provideSenderEcdsaKey(ethTxSigsCache, hydratedEthTxData);
  }
}
