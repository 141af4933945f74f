/*
 * Builds TopicUpdateTransitionLogic objects from six injected dependencies: a supplier of account
 * storage, a supplier of the topic map, an OptionValidator, a TransactionContext, an EvnoviaLedger
 * and a SigImpactHistorian. get() asks each provider for its value and passes all six to
 * newInstance, which calls the constructor in that order. The constructor and create only store
 * the providers, so nothing is resolved until get() runs. The singleton scope is metadata only,
 * and every get() call creates a new logic object.
 */
package com.evnovia.node.app.service.mono.txns.consensus;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.merkle.MerkleTopic;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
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
public final class TopicUpdateTransitionLogic_Factory implements Factory<TopicUpdateTransitionLogic> {
  /**
   * Holds a Supplier of AccountStorageAdapter; the Supplier itself, not an adapter taken from it,
   * is handed to the constructor.
   */
  private final Provider<Supplier<AccountStorageAdapter>> accountsProvider;

  /**
   * Also a Supplier, of the topic map; the two Supplier providers differ only in their type
   * arguments, so swapping them fails to compile.
   */
  private final Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> topicsProvider;

  private final Provider<OptionValidator> validatorProvider;

  private final Provider<TransactionContext> transactionContextProvider;

  private final Provider<EvnoviaLedger> ledgerProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  public TopicUpdateTransitionLogic_Factory(
      Provider<Supplier<AccountStorageAdapter>> accountsProvider,
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> topicsProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<TransactionContext> transactionContextProvider,
      Provider<EvnoviaLedger> ledgerProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider) {
    this.accountsProvider = accountsProvider;
    this.topicsProvider = topicsProvider;
    this.validatorProvider = validatorProvider;
    this.transactionContextProvider = transactionContextProvider;
    this.ledgerProvider = ledgerProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
  }

  @Override
  public TopicUpdateTransitionLogic get() {
    // Arguments are evaluated left to right, so the six providers are asked in field order, from
    // accounts to sigImpactHistorian, each once per get() call.
    return newInstance(accountsProvider.get(), topicsProvider.get(), validatorProvider.get(), transactionContextProvider.get(), ledgerProvider.get(), sigImpactHistorianProvider.get());
  }

  public static TopicUpdateTransitionLogic_Factory create(
      Provider<Supplier<AccountStorageAdapter>> accountsProvider,
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> topicsProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<TransactionContext> transactionContextProvider,
      Provider<EvnoviaLedger> ledgerProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider) {
    // Takes the providers in the same order as the constructor parameters, so the wiring matches
    // what get() uses.
    return new TopicUpdateTransitionLogic_Factory(accountsProvider, topicsProvider, validatorProvider, transactionContextProvider, ledgerProvider, sigImpactHistorianProvider);
  }

  public static TopicUpdateTransitionLogic newInstance(Supplier<AccountStorageAdapter> accounts,
      Supplier<MerkleMapLike<EntityNum, MerkleTopic>> topics, OptionValidator validator,
      TransactionContext transactionContext, EvnoviaLedger ledger,
      SigImpactHistorian sigImpactHistorian) {
    // Lets code holding all six dependencies build the logic directly; the argument order must
    // follow the constructor's parameter list.
    return new TopicUpdateTransitionLogic(accounts, topics, validator, transactionContext, ledger, sigImpactHistorian);
  }
}
