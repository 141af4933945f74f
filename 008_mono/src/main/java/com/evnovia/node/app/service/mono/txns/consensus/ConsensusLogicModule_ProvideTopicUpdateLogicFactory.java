/*
 * Supplies the TransitionLogic list that ConsensusLogicModule builds from a
 * TopicUpdateTransitionLogic. get() gets the logic object from its provider and passes it through
 * provideTopicUpdateLogic, which calls the module method and refuses a null result. With no scope
 * recorded, every get() call runs the module method again.
 */
package com.evnovia.node.app.service.mono.txns.consensus;

import com.evnovia.node.app.service.mono.txns.TransitionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsensusLogicModule_ProvideTopicUpdateLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TopicUpdateTransitionLogic> topicUpdateLogicProvider;

  public ConsensusLogicModule_ProvideTopicUpdateLogicFactory(
      Provider<TopicUpdateTransitionLogic> topicUpdateLogicProvider) {
    this.topicUpdateLogicProvider = topicUpdateLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideTopicUpdateLogic(topicUpdateLogicProvider.get());
  }

  public static ConsensusLogicModule_ProvideTopicUpdateLogicFactory create(
      Provider<TopicUpdateTransitionLogic> topicUpdateLogicProvider) {
    return new ConsensusLogicModule_ProvideTopicUpdateLogicFactory(topicUpdateLogicProvider);
  }

  public static List<TransitionLogic> provideTopicUpdateLogic(TopicUpdateTransitionLogic topicUpdateLogic) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so no null
    // list escapes.
    return Preconditions.checkNotNullFromProvides(ConsensusLogicModule.provideTopicUpdateLogic(topicUpdateLogic));
  }
}
