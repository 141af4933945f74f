/*
 * Builds TokenFeeScheduleUpdateTransitionLogic objects for Dagger from five collaborators: the
 * token store, a transaction context, the account store, a SigImpactHistorian and the global
 * dynamic properties. create keeps the five providers untouched. Each get() resolves all of them,
 * and newInstance hands the values to the constructor. Unlike the other transition logic factories
 * here, the token store comes before the transaction context in every parameter list.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.TypedTokenStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded Singleton scope is metadata only. This factory caches nothing and builds a new
 * object on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenFeeScheduleUpdateTransitionLogic_Factory implements Factory<TokenFeeScheduleUpdateTransitionLogic> {
  private final Provider<TypedTokenStore> tokenStoreProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  public TokenFeeScheduleUpdateTransitionLogic_Factory(
      Provider<TypedTokenStore> tokenStoreProvider, Provider<TransactionContext> txnCtxProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
  }

  @Override
  public TokenFeeScheduleUpdateTransitionLogic get() {
    // Providers are resolved left to right in constructor order, token store first and dynamic
    // properties last. If any one throws, the later ones are not called and nothing is built.
    return newInstance(tokenStoreProvider.get(), txnCtxProvider.get(), accountStoreProvider.get(), sigImpactHistorianProvider.get(), dynamicPropertiesProvider.get());
  }

  public static TokenFeeScheduleUpdateTransitionLogic_Factory create(
      Provider<TypedTokenStore> tokenStoreProvider, Provider<TransactionContext> txnCtxProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    return new TokenFeeScheduleUpdateTransitionLogic_Factory(tokenStoreProvider, txnCtxProvider, accountStoreProvider, sigImpactHistorianProvider, dynamicPropertiesProvider);
  }

  // This parameter order must match the constructor's. Each of the five has a distinct type, so a
  // mismatch fails to compile rather than silently swapping values.
  public static TokenFeeScheduleUpdateTransitionLogic newInstance(TypedTokenStore tokenStore,
      TransactionContext txnCtx, AccountStore accountStore, SigImpactHistorian sigImpactHistorian,
      GlobalDynamicProperties dynamicProperties) {
    return new TokenFeeScheduleUpdateTransitionLogic(tokenStore, txnCtx, accountStore, sigImpactHistorian, dynamicProperties);
  }
}
