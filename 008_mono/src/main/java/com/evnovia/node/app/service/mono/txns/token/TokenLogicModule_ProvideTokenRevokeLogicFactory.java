/*
 * Turns a TokenRevokeKycTransitionLogic into the List<TransitionLogic> from
 * TokenLogicModule.provideTokenRevokeLogic. create() wraps a Provider of that type. get() resolves
 * it on each call and forwards the value through a static method that rejects a null list.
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
 * The binding is unscoped. Repeated get() calls run the provider and the module again rather than
 * reusing an earlier list.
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
public final class TokenLogicModule_ProvideTokenRevokeLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TokenRevokeKycTransitionLogic> tokenRevokeLogicProvider;

  public TokenLogicModule_ProvideTokenRevokeLogicFactory(
      Provider<TokenRevokeKycTransitionLogic> tokenRevokeLogicProvider) {
    this.tokenRevokeLogicProvider = tokenRevokeLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideTokenRevokeLogic(tokenRevokeLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenRevokeLogicFactory create(
      Provider<TokenRevokeKycTransitionLogic> tokenRevokeLogicProvider) {
    return new TokenLogicModule_ProvideTokenRevokeLogicFactory(tokenRevokeLogicProvider);
  }

  public static List<TransitionLogic> provideTokenRevokeLogic(
      TokenRevokeKycTransitionLogic tokenRevokeLogic) {
    // A null list from the module throws NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideTokenRevokeLogic(tokenRevokeLogic));
  }
}
