/*
 * Builds TopicCreateTransitionLogic objects from seven injected dependencies: usage limits, a
 * topic store, an entity id source, an option validator, a SigImpactHistorian, a transaction
 * context and an account store. get() asks each provider for its value and passes them all to
 * newInstance, which calls the constructor with them in that order. The constructor and create
 * only keep the providers, so no dependency is resolved until get() is called. The singleton scope
 * is metadata only, and each get() call builds a new logic object.
 */
package com.evnovia.node.app.service.mono.txns.consensus;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.TopicStore;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TopicCreateTransitionLogic_Factory implements Factory<TopicCreateTransitionLogic> {
  private final Provider<UsageLimits> usageLimitsProvider;

  private final Provider<TopicStore> topicStoreProvider;

  private final Provider<EntityIdSource> entityIdSourceProvider;

  private final Provider<OptionValidator> validatorProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<TransactionContext> transactionContextProvider;

  private final Provider<AccountStore> accountStoreProvider;

  /**
   * All seven providers are stored as given; nothing is checked or fetched at this point.
   */
  public TopicCreateTransitionLogic_Factory(Provider<UsageLimits> usageLimitsProvider,
      Provider<TopicStore> topicStoreProvider, Provider<EntityIdSource> entityIdSourceProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> transactionContextProvider,
      Provider<AccountStore> accountStoreProvider) {
    this.usageLimitsProvider = usageLimitsProvider;
    this.topicStoreProvider = topicStoreProvider;
    this.entityIdSourceProvider = entityIdSourceProvider;
    this.validatorProvider = validatorProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.transactionContextProvider = transactionContextProvider;
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public TopicCreateTransitionLogic get() {
    // Arguments are evaluated left to right, so the seven providers are queried in declaration
    // order, from usageLimitsProvider to accountStoreProvider, each once per get() call.
    return newInstance(usageLimitsProvider.get(), topicStoreProvider.get(), entityIdSourceProvider.get(), validatorProvider.get(), sigImpactHistorianProvider.get(), transactionContextProvider.get(), accountStoreProvider.get());
  }

  public static TopicCreateTransitionLogic_Factory create(
      Provider<UsageLimits> usageLimitsProvider, Provider<TopicStore> topicStoreProvider,
      Provider<EntityIdSource> entityIdSourceProvider, Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> transactionContextProvider,
      Provider<AccountStore> accountStoreProvider) {
    // Takes the providers in the same order as the constructor, so a call site lists them exactly
    // as get() will use them.
    return new TopicCreateTransitionLogic_Factory(usageLimitsProvider, topicStoreProvider, entityIdSourceProvider, validatorProvider, sigImpactHistorianProvider, transactionContextProvider, accountStoreProvider);
  }

  public static TopicCreateTransitionLogic newInstance(UsageLimits usageLimits,
      TopicStore topicStore, EntityIdSource entityIdSource, OptionValidator validator,
      SigImpactHistorian sigImpactHistorian, TransactionContext transactionContext,
      AccountStore accountStore) {
    // Each parameter has its own type, so a mix-up in argument order fails to compile rather than
    // passing the wrong dependency.
    return new TopicCreateTransitionLogic(usageLimits, topicStore, entityIdSource, validator, sigImpactHistorian, transactionContext, accountStore);
  }
}
