/*
 * Supplies TriggeredTransition to Dagger from nine providers. Among them are a state view, a fee
 * calculator, a fee-charging policy, the schedule store and the signature impact historian,
 * alongside the context, transition and utilization dependencies it shares with
 * TopLevelTransition. create keeps the providers, each get() resolves them once in declaration
 * order, and newInstance hands the values to the TriggeredTransition constructor. No instance is
 * retained here, so each get() yields a distinct transition object.
 */
package com.evnovia.node.app.service.mono.state.logic;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.fees.FeeCalculator;
import com.evnovia.node.app.service.mono.fees.charging.FeeChargingPolicy;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.store.schedule.ScheduleStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata names javax.inject.Singleton, but the class itself does no caching, so a single
 * shared transition depends on how the results of get() are kept.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation"
})
public final class TriggeredTransition_Factory implements Factory<TriggeredTransition> {
  // currentViewProvider feeds the constructor's currentView parameter and feesProvider its fees
  // parameter; the other fields follow the same name-to-parameter pattern.
  private final Provider<StateView> currentViewProvider;

  private final Provider<FeeCalculator> feesProvider;

  private final Provider<FeeChargingPolicy> chargingPolicyProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<NetworkCtxManager> networkCtxManagerProvider;

  private final Provider<RequestedTransition> requestedTransitionProvider;

  private final Provider<ScheduleStore> scheduleStoreProvider;

  private final Provider<NetworkUtilization> networkUtilizationProvider;

  // Holds the nine providers unresolved, so creating the factory builds none of the dependencies,
  // not even the state view or the schedule store.
  public TriggeredTransition_Factory(
      Provider<StateView> currentViewProvider,
      Provider<FeeCalculator> feesProvider,
      Provider<FeeChargingPolicy> chargingPolicyProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<NetworkCtxManager> networkCtxManagerProvider,
      Provider<RequestedTransition> requestedTransitionProvider,
      Provider<ScheduleStore> scheduleStoreProvider,
      Provider<NetworkUtilization> networkUtilizationProvider) {
    this.currentViewProvider = currentViewProvider;
    this.feesProvider = feesProvider;
    this.chargingPolicyProvider = chargingPolicyProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.networkCtxManagerProvider = networkCtxManagerProvider;
    this.requestedTransitionProvider = requestedTransitionProvider;
    this.scheduleStoreProvider = scheduleStoreProvider;
    this.networkUtilizationProvider = networkUtilizationProvider;
  }

  // Resolves every provider on each call, starting with the state view and ending with network
  // utilization. If any provider throws, for example the schedule store provider, the providers
  // after it are never asked and no transition is built.
  @Override
  public TriggeredTransition get() {
    return newInstance(
        currentViewProvider.get(),
        feesProvider.get(),
        chargingPolicyProvider.get(),
        txnCtxProvider.get(),
        sigImpactHistorianProvider.get(),
        networkCtxManagerProvider.get(),
        requestedTransitionProvider.get(),
        scheduleStoreProvider.get(),
        networkUtilizationProvider.get());
  }

  // Static creation entry point that only forwards the providers; nothing is checked until get()
  // runs.
  public static TriggeredTransition_Factory create(
      Provider<StateView> currentViewProvider,
      Provider<FeeCalculator> feesProvider,
      Provider<FeeChargingPolicy> chargingPolicyProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<NetworkCtxManager> networkCtxManagerProvider,
      Provider<RequestedTransition> requestedTransitionProvider,
      Provider<ScheduleStore> scheduleStoreProvider,
      Provider<NetworkUtilization> networkUtilizationProvider) {
    return new TriggeredTransition_Factory(
        currentViewProvider,
        feesProvider,
        chargingPolicyProvider,
        txnCtxProvider,
        sigImpactHistorianProvider,
        networkCtxManagerProvider,
        requestedTransitionProvider,
        scheduleStoreProvider,
        networkUtilizationProvider);
  }

  // Maps the values positionally onto the TriggeredTransition constructor. Changing that
  // constructor's parameters requires matching edits here, in get(), in create and in the field
  // list.
  public static TriggeredTransition newInstance(
      StateView currentView,
      FeeCalculator fees,
      FeeChargingPolicy chargingPolicy,
      TransactionContext txnCtx,
      SigImpactHistorian sigImpactHistorian,
      NetworkCtxManager networkCtxManager,
      RequestedTransition requestedTransition,
      ScheduleStore scheduleStore,
      NetworkUtilization networkUtilization) {
    return new TriggeredTransition(
        currentView,
        fees,
        chargingPolicy,
        txnCtx,
        sigImpactHistorian,
        networkCtxManager,
        requestedTransition,
        scheduleStore,
        networkUtilization);
  }
}
