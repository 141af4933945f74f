/*
 * Turns a TokenFeeScheduleUpdateTransitionLogic into the List<TransitionLogic> that
 * TokenLogicModule.provideFeesUpdateLogic builds. get() takes one logic object from the Provider
 * and passes it to the static method, which calls the module and rejects a null list.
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
 * The empty scope leaves this binding unscoped. Every get() asks the module for a list again,
 * using whatever logic object the provider yields at that moment.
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
public final class TokenLogicModule_ProvideFeesUpdateLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TokenFeeScheduleUpdateTransitionLogic> feesUpdateLogicProvider;

  public TokenLogicModule_ProvideFeesUpdateLogicFactory(
      Provider<TokenFeeScheduleUpdateTransitionLogic> feesUpdateLogicProvider) {
    this.feesUpdateLogicProvider = feesUpdateLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideFeesUpdateLogic(feesUpdateLogicProvider.get());
  }

  public static TokenLogicModule_ProvideFeesUpdateLogicFactory create(
      Provider<TokenFeeScheduleUpdateTransitionLogic> feesUpdateLogicProvider) {
    return new TokenLogicModule_ProvideFeesUpdateLogicFactory(feesUpdateLogicProvider);
  }

  public static List<TransitionLogic> provideFeesUpdateLogic(
      TokenFeeScheduleUpdateTransitionLogic feesUpdateLogic) {
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideFeesUpdateLogic(feesUpdateLogic));
  }
}
