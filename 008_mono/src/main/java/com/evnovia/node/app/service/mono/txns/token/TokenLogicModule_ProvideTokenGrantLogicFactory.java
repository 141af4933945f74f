/*
 * Turns a TokenGrantKycTransitionLogic, the type that TokenGrantKycTransitionLogic_Factory builds,
 * into the List<TransitionLogic> from TokenLogicModule.provideTokenGrantLogic. get() resolves the
 * stored Provider and passes the value through a null-checked static call.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.txns.TransitionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * Nothing is cached here. Each get() asks the provider and the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenLogicModule_ProvideTokenGrantLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TokenGrantKycTransitionLogic> tokenGrantLogicProvider;

  public TokenLogicModule_ProvideTokenGrantLogicFactory(
      Provider<TokenGrantKycTransitionLogic> tokenGrantLogicProvider) {
    this.tokenGrantLogicProvider = tokenGrantLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideTokenGrantLogic(tokenGrantLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenGrantLogicFactory create(
      Provider<TokenGrantKycTransitionLogic> tokenGrantLogicProvider) {
    return new TokenLogicModule_ProvideTokenGrantLogicFactory(tokenGrantLogicProvider);
  }

  public static List<TransitionLogic> provideTokenGrantLogic(
      TokenGrantKycTransitionLogic tokenGrantLogic) {
    // A null list from the module causes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideTokenGrantLogic(tokenGrantLogic));
  }
}
