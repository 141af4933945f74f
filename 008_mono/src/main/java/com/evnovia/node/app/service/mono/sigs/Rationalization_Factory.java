/*
 * Builds Rationalization objects for Dagger from five dependencies: a synchronous verifier, a
 * signature-impact historian, signature requirements, a reusable body-signing factory and an alias
 * manager. The providers are stored at construction. Each get() draws one value from every
 * provider and hands them to newInstance, which invokes the Rationalization constructor. The
 * QualifierMetadata entry records the WorkingStateSigReqs qualifier on one of these dependencies,
 * so that dependency is resolved from the qualified binding rather than an unqualified one.
 */
package com.evnovia.node.app.service.mono.sigs;

import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.sigs.factories.ReusableBodySigningFactory;
import com.evnovia.node.app.service.mono.sigs.order.SigRequirements;
import com.evnovia.node.app.service.mono.sigs.verification.SyncVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.sigs.annotations.WorkingStateSigReqs")
@DaggerGenerated
public final class Rationalization_Factory implements Factory<Rationalization> {
  private final Provider<SyncVerifier> syncVerifierProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<SigRequirements> sigReqsProvider;

  private final Provider<ReusableBodySigningFactory> bodySigningFactoryProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  public Rationalization_Factory(
      Provider<SyncVerifier> syncVerifierProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<SigRequirements> sigReqsProvider,
      Provider<ReusableBodySigningFactory> bodySigningFactoryProvider,
      Provider<AliasManager> aliasManagerProvider) {
    this.syncVerifierProvider = syncVerifierProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.sigReqsProvider = sigReqsProvider;
    this.bodySigningFactoryProvider = bodySigningFactoryProvider;
    this.aliasManagerProvider = aliasManagerProvider;
  }

  /**
   * Pulls from the providers in constructor-parameter order and returns a new Rationalization on
   * every call; nothing is cached here, so any sharing comes from how the providers themselves
   * behave.
   */
  @Override
  public Rationalization get() {
    return newInstance(
        syncVerifierProvider.get(),
        sigImpactHistorianProvider.get(),
        sigReqsProvider.get(),
        bodySigningFactoryProvider.get(),
        aliasManagerProvider.get());
  }

  /**
   * Static wiring entry that only stores the providers; no dependency is resolved until get()
   * runs.
   */
  public static Rationalization_Factory create(
      Provider<SyncVerifier> syncVerifierProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<SigRequirements> sigReqsProvider,
      Provider<ReusableBodySigningFactory> bodySigningFactoryProvider,
      Provider<AliasManager> aliasManagerProvider) {
    return new Rationalization_Factory(
        syncVerifierProvider,
        sigImpactHistorianProvider,
        sigReqsProvider,
        bodySigningFactoryProvider,
        aliasManagerProvider);
  }

  /**
   * Lets code that already holds the five dependencies build a Rationalization without going
   * through providers.
   */
  public static Rationalization newInstance(
      SyncVerifier syncVerifier,
      SigImpactHistorian sigImpactHistorian,
      SigRequirements sigReqs,
      ReusableBodySigningFactory bodySigningFactory,
      AliasManager aliasManager) {
    return new Rationalization(
        syncVerifier, sigImpactHistorian, sigReqs, bodySigningFactory, aliasManager);
  }
}
