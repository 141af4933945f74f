/*
 * Creates a TransitionRunner from three collaborators: an EntityIdSource, the TransactionContext
 * and the TransitionLogicLookup. get() resolves each one from its provider and passes them to
 * newInstance, which calls the TransitionRunner constructor. A caller that already holds all three
 * objects can call newInstance and bypass the providers.
 */
package com.evnovia.node.app.service.mono.txns;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is declared only as metadata. get() constructs a new runner on each call, so
 * any sharing of one runner happens outside this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TransitionRunner_Factory implements Factory<TransitionRunner> {
    private final Provider<EntityIdSource> idsProvider;

    private final Provider<TransactionContext> txnCtxProvider;

    private final Provider<TransitionLogicLookup> lookupProvider;

    public TransitionRunner_Factory(
            final Provider<EntityIdSource> idsProvider,
            final Provider<TransactionContext> txnCtxProvider,
            final Provider<TransitionLogicLookup> lookupProvider) {
        this.idsProvider = idsProvider;
        this.txnCtxProvider = txnCtxProvider;
        this.lookupProvider = lookupProvider;
    }

    @Override
    public TransitionRunner get() {
        // Providers are resolved in argument order, ids first, then the context, then the lookup,
        // matching the constructor's parameter order.
        return newInstance(idsProvider.get(), txnCtxProvider.get(), lookupProvider.get());
    }

    public static TransitionRunner_Factory create(
            final Provider<EntityIdSource> idsProvider,
            final Provider<TransactionContext> txnCtxProvider,
            final Provider<TransitionLogicLookup> lookupProvider) {
        return new TransitionRunner_Factory(idsProvider, txnCtxProvider, lookupProvider);
    }

    public static TransitionRunner newInstance(
            final EntityIdSource ids, final TransactionContext txnCtx, final TransitionLogicLookup lookup) {
        return new TransitionRunner(ids, txnCtx, lookup);
    }
}
