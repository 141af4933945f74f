/*
 * Supplies FileSysDelTransitionLogic by holding providers for hfs, the signature-impact historian,
 * a map of expiries keyed by EntityId, the transaction context and a PropertySource. get()
 * resolves each provider once, in that order, and passes the values to the constructor through
 * newInstance. create builds the factory from providers, and newInstance builds the logic from
 * resolved values. No state beyond the five provider references is kept.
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
 * The qualifier metadata names CompositeProps, meaning at least one injected dependency is bound
 * under that qualifier rather than its plain type, so the binding that satisfies it must carry the
 * same qualifier.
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
public final class FileSysDelTransitionLogic_Factory implements Factory<FileSysDelTransitionLogic> {
  private final Provider<EvnoviaFs> hfsProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  // Whatever map object this provider returns is handed to the constructor by reference; this
  // factory makes no copy of it.
  private final Provider<Map<EntityId, Long>> expiriesProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<PropertySource> propertiesProvider;

  public FileSysDelTransitionLogic_Factory(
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
  public FileSysDelTransitionLogic get() {
    // All five providers are called on each get(), so a provider with side effects runs once per
    // built instance, even though the class is marked Singleton in its metadata.
    return newInstance(
        hfsProvider.get(),
        sigImpactHistorianProvider.get(),
        expiriesProvider.get(),
        txnCtxProvider.get(),
        propertiesProvider.get());
  }

  public static FileSysDelTransitionLogic_Factory create(
      Provider<EvnoviaFs> hfsProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<Map<EntityId, Long>> expiriesProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<PropertySource> propertiesProvider) {
    return new FileSysDelTransitionLogic_Factory(
        hfsProvider,
        sigImpactHistorianProvider,
        expiriesProvider,
        txnCtxProvider,
        propertiesProvider);
  }

  // The expiries map and the other arguments reach the constructor unchecked and in parameter
  // order.
  public static FileSysDelTransitionLogic newInstance(
      EvnoviaFs hfs,
      SigImpactHistorian sigImpactHistorian,
      Map<EntityId, Long> expiries,
      TransactionContext txnCtx,
      PropertySource properties) {
    return new FileSysDelTransitionLogic(
        hfs, sigImpactHistorian, expiries, txnCtx, properties);
  }
}
