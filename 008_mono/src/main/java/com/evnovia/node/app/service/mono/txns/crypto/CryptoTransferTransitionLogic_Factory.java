/*
 * Builds CryptoTransferTransitionLogic objects from six injected dependencies: the ledger,
 * transaction context, dynamic properties, implied-transfers marshal, semantic checks and span-map
 * accessor. The constructor only stores the providers. Each get() resolves all six and passes them
 * to newInstance, which calls the constructor. Nothing is cached inside the factory, so each get()
 * returns a new logic object.
 */
package com.evnovia.node.app.service.mono.txns.crypto;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.grpc.marshalling.ImpliedTransfersMarshal;
import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.PureTransferSemanticChecks;
import com.evnovia.node.app.service.mono.txns.span.ExpandHandleSpanMapAccessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata. This class itself builds a fresh instance per
 * get(), so reuse of one instance has to come from whatever wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CryptoTransferTransitionLogic_Factory implements Factory<CryptoTransferTransitionLogic> {
  // Each field holds a provider rather than a value, so no dependency is resolved until get()
  // runs. Constructing the factory therefore does not trigger construction of the ledger or any
  // other dependency.
  private final Provider<EvnoviaLedger> ledgerProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  private final Provider<ImpliedTransfersMarshal> impliedTransfersMarshalProvider;

  private final Provider<PureTransferSemanticChecks> transferSemanticChecksProvider;

  private final Provider<ExpandHandleSpanMapAccessor> spanMapAccessorProvider;

  // Parameter order here must line up with the field assignments below and with the order get()
  // uses. Swapping two providers of different types would not compile, but the order is still what
  // keeps each provider paired with the matching constructor argument.
  public CryptoTransferTransitionLogic_Factory(Provider<EvnoviaLedger> ledgerProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<ImpliedTransfersMarshal> impliedTransfersMarshalProvider,
      Provider<PureTransferSemanticChecks> transferSemanticChecksProvider,
      Provider<ExpandHandleSpanMapAccessor> spanMapAccessorProvider) {
    this.ledgerProvider = ledgerProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    this.impliedTransfersMarshalProvider = impliedTransfersMarshalProvider;
    this.transferSemanticChecksProvider = transferSemanticChecksProvider;
    this.spanMapAccessorProvider = spanMapAccessorProvider;
  }

  @Override
  public CryptoTransferTransitionLogic get() {
    // The six providers are resolved left to right in declaration order. If one throws, the later
    // providers are never called and no logic object is built.
    return newInstance(ledgerProvider.get(), txnCtxProvider.get(), dynamicPropertiesProvider.get(), impliedTransfersMarshalProvider.get(), transferSemanticChecksProvider.get(), spanMapAccessorProvider.get());
  }

  // Does the same as the public constructor. The providers are stored without null checks, so a
  // null one fails only when get() later calls it.
  public static CryptoTransferTransitionLogic_Factory create(Provider<EvnoviaLedger> ledgerProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<ImpliedTransfersMarshal> impliedTransfersMarshalProvider,
      Provider<PureTransferSemanticChecks> transferSemanticChecksProvider,
      Provider<ExpandHandleSpanMapAccessor> spanMapAccessorProvider) {
    return new CryptoTransferTransitionLogic_Factory(ledgerProvider, txnCtxProvider, dynamicPropertiesProvider, impliedTransfersMarshalProvider, transferSemanticChecksProvider, spanMapAccessorProvider);
  }

  // Builds the logic from already-resolved dependencies, with no providers involved. get()
  // delegates here, so any change to construction only needs to happen in this one place.
  public static CryptoTransferTransitionLogic newInstance(EvnoviaLedger ledger,
      TransactionContext txnCtx, GlobalDynamicProperties dynamicProperties,
      ImpliedTransfersMarshal impliedTransfersMarshal,
      PureTransferSemanticChecks transferSemanticChecks,
      ExpandHandleSpanMapAccessor spanMapAccessor) {
    return new CryptoTransferTransitionLogic(ledger, txnCtx, dynamicProperties, impliedTransfersMarshal, transferSemanticChecks, spanMapAccessor);
  }
}
