/*
 * Builds the object that bundles four token and NFT query answer handlers, drawing each handler
 * from its own Provider. Dagger's component calls create once with the four providers, then calls
 * get whenever a TokenAnswers is needed. newInstance is the plain constructor call, so get and any
 * hand-written wiring end up in the same constructor. The factory keeps no instance of its own, so
 * any sharing implied by the singleton scope metadata comes from the component that wraps it.
 */
package com.evnovia.node.app.service.mono.queries.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TokenAnswers_Factory implements Factory<TokenAnswers> {
  private final Provider<GetTokenInfoAnswer> tokenInfoProvider;

  private final Provider<GetTokenNftInfoAnswer> nftInfoProvider;

  private final Provider<GetTokenNftInfosAnswer> tokenNftInfosProvider;

  private final Provider<GetAccountNftInfosAnswer> accountNftInfosProvider;

  public TokenAnswers_Factory(Provider<GetTokenInfoAnswer> tokenInfoProvider,
      Provider<GetTokenNftInfoAnswer> nftInfoProvider,
      Provider<GetTokenNftInfosAnswer> tokenNftInfosProvider,
      Provider<GetAccountNftInfosAnswer> accountNftInfosProvider) {
    this.tokenInfoProvider = tokenInfoProvider;
    this.nftInfoProvider = nftInfoProvider;
    this.tokenNftInfosProvider = tokenNftInfosProvider;
    this.accountNftInfosProvider = accountNftInfosProvider;
  }

  @Override
  public TokenAnswers get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, and each
    // call to get yields a new TokenAnswers.
    return newInstance(tokenInfoProvider.get(), nftInfoProvider.get(), tokenNftInfosProvider.get(), accountNftInfosProvider.get());
  }

  public static TokenAnswers_Factory create(Provider<GetTokenInfoAnswer> tokenInfoProvider,
      Provider<GetTokenNftInfoAnswer> nftInfoProvider,
      Provider<GetTokenNftInfosAnswer> tokenNftInfosProvider,
      Provider<GetAccountNftInfosAnswer> accountNftInfosProvider) {
    return new TokenAnswers_Factory(tokenInfoProvider, nftInfoProvider, tokenNftInfosProvider, accountNftInfosProvider);
  }

  public static TokenAnswers newInstance(GetTokenInfoAnswer tokenInfo,
      GetTokenNftInfoAnswer nftInfo, GetTokenNftInfosAnswer tokenNftInfos,
      GetAccountNftInfosAnswer accountNftInfos) {
    return new TokenAnswers(tokenInfo, nftInfo, tokenNftInfos, accountNftInfos);
  }
}
