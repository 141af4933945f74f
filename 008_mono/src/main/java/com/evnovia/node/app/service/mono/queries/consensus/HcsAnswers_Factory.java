/*
 * Supplies HcsAnswers objects built around one GetTopicInfoAnswer, which is pulled from a stored
 * Provider each time get() runs; a GetTopicInfoAnswer_Factory fits that Provider slot.
 */
package com.evnovia.node.app.service.mono.queries.consensus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class HcsAnswers_Factory implements Factory<HcsAnswers> {
  private final Provider<GetTopicInfoAnswer> getTopicInfoProvider;

  public HcsAnswers_Factory(Provider<GetTopicInfoAnswer> getTopicInfoProvider) {
    this.getTopicInfoProvider = getTopicInfoProvider;
  }

  @Override
  public HcsAnswers get() {
    // Nothing is cached: each call asks the provider anew and wraps its result in a new
    // HcsAnswers.
    return newInstance(getTopicInfoProvider.get());
  }

  public static HcsAnswers_Factory create(Provider<GetTopicInfoAnswer> getTopicInfoProvider) {
    return new HcsAnswers_Factory(getTopicInfoProvider);
  }

  // Lets callers that already hold the answer skip the Provider layer.
  public static HcsAnswers newInstance(GetTopicInfoAnswer getTopicInfo) {
    return new HcsAnswers(getTopicInfo);
  }
}
