/*
 * Supplies FileSysUndelTransitionLogic from the same five dependency types, in the same order, as
 * the system-delete factory: hfs, the signature-impact historian, expiries keyed by EntityId, the
 * transaction context and a PropertySource. get() resolves each provider once and constructs
 * through newInstance. create assembles the factory from providers, and newInstance skips them.
 * Only the final provider references are held between calls.
 */
package com.evnovia.node.app.service.mono.txns.file;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.files.EvnoviaFs;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.state.submerkle.EntityId;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

/**
 * The Singleton scope and the CompositeProps qualifier are recorded only as metadata; the
 * qualifier means at least one dependency must be bound under CompositeProps, and get() still
 * constructs anew each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation"
})
public final class FileSysUndelTransitionLogic_Factory
    implements Factory<FileSysUndelTransitionLogic> {
  private final Provider<EvnoviaFs> hfsProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  // The map from this provider is passed to the constructor by reference, with no copy made in
  // this factory.
  private final Provider<Map<EntityId, Long>> expiriesProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<PropertySource> propertiesProvider;

  public FileSysUndelTransitionLogic_Factory(
      Provider<EvnoviaFs> hfsProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<Map<EntityId, Long>> expiriesProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<PropertySource> propertiesProvider) {
    this.hfsProvider = hfsProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.expiriesProvider = expiriesProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public FileSysUndelTransitionLogic get() {
    // A failure in any provider propagates out of get(), and the providers after it in the
    // argument list are not called.
    return newInstance(
        hfsProvider.get(),
        sigImpactHistorianProvider.get(),
        expiriesProvider.get(),
        txnCtxProvider.get(),
        propertiesProvider.get());
  }

  public static FileSysUndelTransitionLogic_Factory create(
      Provider<EvnoviaFs> hfsProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<Map<EntityId, Long>> expiriesProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<PropertySource> propertiesProvider) {
    return new FileSysUndelTransitionLogic_Factory(
        hfsProvider,
        sigImpactHistorianProvider,
        expiriesProvider,
        txnCtxProvider,
        propertiesProvider);
  }

  // This performs no validation, so each argument, null or not, goes straight to the
  // FileSysUndelTransitionLogic constructor.
  public static FileSysUndelTransitionLogic newInstance(
      EvnoviaFs hfs,
      SigImpactHistorian sigImpactHistorian,
      Map<EntityId, Long> expiries,
      TransactionContext txnCtx,
      PropertySource properties) {
    return new FileSysUndelTransitionLogic(
        hfs, sigImpactHistorian, expiries, txnCtx, properties);
  }
}
