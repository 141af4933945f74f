/*
 * Supplies TopLevelTransition to Dagger from nine providers. They cover signature and key
 * screening, network context and utilization, the requested transition, the transaction context,
 * fee charging, hollow account finalization and global dynamic properties. create stores the
 * providers, and get() resolves them and builds the transition through newInstance. Four of these
 * dependency types, NetworkCtxManager, RequestedTransition, TransactionContext and
 * NetworkUtilization, are also requested by TriggeredTransition_Factory. Whether both transitions
 * share the same objects is decided by the providers each factory is given.
 */
package com.evnovia.node.app.service.mono.state.logic;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.fees.charging.TxnChargingPolicyAgent;
import com.evnovia.node.app.service.mono.txns.crypto.HollowAccountFinalizationLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked with singleton scope metadata, but get() still builds a new TopLevelTransition each time,
 * so any sharing must come from the caller holding on to the result.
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
public final class TopLevelTransition_Factory implements Factory<TopLevelTransition> {
  // Fields appear in the same order as the constructor parameters, which is also the order in
  // which get() resolves them.
  private final Provider<SigsAndPayerKeyScreen> sigsAndPayerKeyScreenProvider;

  private final Provider<NetworkCtxManager> networkCtxManagerProvider;

  private final Provider<RequestedTransition> requestedTransitionProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<NonPayerKeysScreen> nonPayerKeysScreenProvider;

  private final Provider<NetworkUtilization> networkUtilizationProvider;

  private final Provider<TxnChargingPolicyAgent> chargingPolicyAgentProvider;

  private final Provider<HollowAccountFinalizationLogic> hollowAccountFinalizationLogicProvider;

  private final Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;

  // Stores all nine providers without resolving any, so wiring this factory builds none of the
  // nine dependencies.
  public TopLevelTransition_Factory(
      Provider<SigsAndPayerKeyScreen> sigsAndPayerKeyScreenProvider,
      Provider<NetworkCtxManager> networkCtxManagerProvider,
      Provider<RequestedTransition> requestedTransitionProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<NonPayerKeysScreen> nonPayerKeysScreenProvider,
      Provider<NetworkUtilization> networkUtilizationProvider,
      Provider<TxnChargingPolicyAgent> chargingPolicyAgentProvider,
      Provider<HollowAccountFinalizationLogic> hollowAccountFinalizationLogicProvider,
      Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider) {
    this.sigsAndPayerKeyScreenProvider = sigsAndPayerKeyScreenProvider;
    this.networkCtxManagerProvider = networkCtxManagerProvider;
    this.requestedTransitionProvider = requestedTransitionProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.nonPayerKeysScreenProvider = nonPayerKeysScreenProvider;
    this.networkUtilizationProvider = networkUtilizationProvider;
    this.chargingPolicyAgentProvider = chargingPolicyAgentProvider;
    this.hollowAccountFinalizationLogicProvider = hollowAccountFinalizationLogicProvider;
    this.globalDynamicPropertiesProvider = globalDynamicPropertiesProvider;
  }

  // Each call asks all nine providers once, from sigsAndPayerKeyScreenProvider through
  // globalDynamicPropertiesProvider. A provider that throws stops the call before the providers
  // after it run and before TopLevelTransition is constructed.
  @Override
  public TopLevelTransition get() {
    return newInstance(
        sigsAndPayerKeyScreenProvider.get(),
        networkCtxManagerProvider.get(),
        requestedTransitionProvider.get(),
        txnCtxProvider.get(),
        nonPayerKeysScreenProvider.get(),
        networkUtilizationProvider.get(),
        chargingPolicyAgentProvider.get(),
        hollowAccountFinalizationLogicProvider.get(),
        globalDynamicPropertiesProvider.get());
  }

  // Static creation method used in place of the constructor. It adds no validation, so a null
  // provider fails only when get() calls it.
  public static TopLevelTransition_Factory create(
      Provider<SigsAndPayerKeyScreen> sigsAndPayerKeyScreenProvider,
      Provider<NetworkCtxManager> networkCtxManagerProvider,
      Provider<RequestedTransition> requestedTransitionProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<NonPayerKeysScreen> nonPayerKeysScreenProvider,
      Provider<NetworkUtilization> networkUtilizationProvider,
      Provider<TxnChargingPolicyAgent> chargingPolicyAgentProvider,
      Provider<HollowAccountFinalizationLogic> hollowAccountFinalizationLogicProvider,
      Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider) {
    return new TopLevelTransition_Factory(
        sigsAndPayerKeyScreenProvider,
        networkCtxManagerProvider,
        requestedTransitionProvider,
        txnCtxProvider,
        nonPayerKeysScreenProvider,
        networkUtilizationProvider,
        chargingPolicyAgentProvider,
        hollowAccountFinalizationLogicProvider,
        globalDynamicPropertiesProvider);
  }

  // Passes the nine values positionally to the TopLevelTransition constructor, so this list must
  // stay in step with that constructor's parameters and with the order used in get().
  public static TopLevelTransition newInstance(
      SigsAndPayerKeyScreen sigsAndPayerKeyScreen,
      NetworkCtxManager networkCtxManager,
      RequestedTransition requestedTransition,
      TransactionContext txnCtx,
      NonPayerKeysScreen nonPayerKeysScreen,
      NetworkUtilization networkUtilization,
      TxnChargingPolicyAgent chargingPolicyAgent,
      HollowAccountFinalizationLogic hollowAccountFinalizationLogic,
      GlobalDynamicProperties globalDynamicProperties) {
    return new TopLevelTransition(
        sigsAndPayerKeyScreen,
        networkCtxManager,
        requestedTransition,
        txnCtx,
        nonPayerKeysScreen,
        networkUtilization,
        chargingPolicyAgent,
        hollowAccountFinalizationLogic,
        globalDynamicProperties);
  }
}
