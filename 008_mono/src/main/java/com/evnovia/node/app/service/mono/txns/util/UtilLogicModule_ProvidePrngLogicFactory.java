/*
 * Turns the module method UtilLogicModule.providePrngLogic into a Factory that yields a list of
 * TransitionLogic built around one UtilPrngTransitionLogic. get resolves the transition logic from
 * its provider and passes it through the static providePrngLogic helper.
 */
package com.evnovia.node.app.service.mono.txns.util;

import com.evnovia.node.app.service.mono.txns.TransitionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * The empty scope metadata marks this binding as unscoped, so every get calls the module method
 * again and builds a new list.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class UtilLogicModule_ProvidePrngLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<UtilPrngTransitionLogic> utilPrngLogicProvider;

  public UtilLogicModule_ProvidePrngLogicFactory(
      Provider<UtilPrngTransitionLogic> utilPrngLogicProvider) {
    this.utilPrngLogicProvider = utilPrngLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return providePrngLogic(utilPrngLogicProvider.get());
  }

  public static UtilLogicModule_ProvidePrngLogicFactory create(
      Provider<UtilPrngTransitionLogic> utilPrngLogicProvider) {
    return new UtilLogicModule_ProvidePrngLogicFactory(utilPrngLogicProvider);
  }

  public static List<TransitionLogic> providePrngLogic(UtilPrngTransitionLogic utilPrngLogic) {
    // Throws NullPointerException if the module method returns null, because a provides method may
    // not return null.
    return Preconditions.checkNotNullFromProvides(UtilLogicModule.providePrngLogic(utilPrngLogic));
  }
}
