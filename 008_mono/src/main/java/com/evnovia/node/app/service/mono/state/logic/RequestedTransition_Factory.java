/*
 * Dagger factory for RequestedTransition, which needs five collaborators: the transaction's last
 * step, the system-operation policies, the transaction context, the network context manager and
 * the HAPI operation permissions. The providers are stored at construction and only read in get().
 * get() passes one value from each, in that order, to newInstance and so on to the
 * RequestedTransition constructor.
 */
package com.evnovia.node.app.service.mono.state.logic;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.domain.security.HapiOpPermissions;
import com.evnovia.node.app.service.mono.txns.TransactionLastStep;
import com.evnovia.node.app.service.mono.txns.auth.SystemOpPolicies;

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
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class RequestedTransition_Factory implements Factory<RequestedTransition> {
  private final Provider<TransactionLastStep> lastStepProvider;

  private final Provider<SystemOpPolicies> opPoliciesProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  // NetworkCtxManager has no import, so it resolves to the type of that name in this package.
  private final Provider<NetworkCtxManager> networkCtxManagerProvider;

  private final Provider<HapiOpPermissions> hapiOpPermissionsProvider;

  public RequestedTransition_Factory(
      Provider<TransactionLastStep> lastStepProvider,
      Provider<SystemOpPolicies> opPoliciesProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<NetworkCtxManager> networkCtxManagerProvider,
      Provider<HapiOpPermissions> hapiOpPermissionsProvider) {
    this.lastStepProvider = lastStepProvider;
    this.opPoliciesProvider = opPoliciesProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.networkCtxManagerProvider = networkCtxManagerProvider;
    this.hapiOpPermissionsProvider = hapiOpPermissionsProvider;
  }

  @Override
  public RequestedTransition get() {
    // Each provider is asked once per get(), left to right. The call builds a new
    // RequestedTransition every time, and an exception from any provider leaves none built.
    return newInstance(
        lastStepProvider.get(),
        opPoliciesProvider.get(),
        txnCtxProvider.get(),
        networkCtxManagerProvider.get(),
        hapiOpPermissionsProvider.get());
  }

  public static RequestedTransition_Factory create(
      Provider<TransactionLastStep> lastStepProvider,
      Provider<SystemOpPolicies> opPoliciesProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<NetworkCtxManager> networkCtxManagerProvider,
      Provider<HapiOpPermissions> hapiOpPermissionsProvider) {
    return new RequestedTransition_Factory(
        lastStepProvider,
        opPoliciesProvider,
        txnCtxProvider,
        networkCtxManagerProvider,
        hapiOpPermissionsProvider);
  }

  // Every parameter has a distinct type, so a swapped argument here or in the constructor call
  // would fail to compile.
  public static RequestedTransition newInstance(
      TransactionLastStep lastStep,
      SystemOpPolicies opPolicies,
      TransactionContext txnCtx,
      NetworkCtxManager networkCtxManager,
      HapiOpPermissions hapiOpPermissions) {
    return new RequestedTransition(
        lastStep, opPolicies, txnCtx, networkCtxManager, hapiOpPermissions);
  }
}
