/*
 * Builds TopicDeleteTransitionLogic objects from a supplier of the topic map, an OptionValidator,
 * a SigImpactHistorian and a TransactionContext. get() asks each of the four providers for its
 * value and passes them to newInstance, which calls the constructor in that order. Providers are
 * only stored by the constructor and create, so dependencies are first resolved when get() runs.
 * The singleton scope is metadata only, and each get() call creates a new logic object.
 */
package com.evnovia.node.app.service.mono.txns.consensus;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.merkle.MerkleTopic;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;
import com.evnovia.node.app.service.mono.utils.EntityNum;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TopicDeleteTransitionLogic_Factory implements Factory<TopicDeleteTransitionLogic> {
  /**
   * Yields a Supplier of the topic map rather than the map, and the Supplier reaches the
   * constructor unchanged.
   */
  private final Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> topicsProvider;

  private final Provider<OptionValidator> validatorProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<TransactionContext> transactionContextProvider;

  public TopicDeleteTransitionLogic_Factory(
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> topicsProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> transactionContextProvider) {
    this.topicsProvider = topicsProvider;
    this.validatorProvider = validatorProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.transactionContextProvider = transactionContextProvider;
  }

  @Override
  public TopicDeleteTransitionLogic get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // each once per get() call.
    return newInstance(topicsProvider.get(), validatorProvider.get(), sigImpactHistorianProvider.get(), transactionContextProvider.get());
  }

  public static TopicDeleteTransitionLogic_Factory create(
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> topicsProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> transactionContextProvider) {
    // Takes the providers in the same order as the constructor parameters.
    return new TopicDeleteTransitionLogic_Factory(topicsProvider, validatorProvider, sigImpactHistorianProvider, transactionContextProvider);
  }

  public static TopicDeleteTransitionLogic newInstance(
      Supplier<MerkleMapLike<EntityNum, MerkleTopic>> topics, OptionValidator validator,
      SigImpactHistorian sigImpactHistorian, TransactionContext transactionContext) {
    // Lets code holding the four dependencies build the logic directly, without any providers
    // involved.
    return new TopicDeleteTransitionLogic(topics, validator, sigImpactHistorian, transactionContext);
  }
}
