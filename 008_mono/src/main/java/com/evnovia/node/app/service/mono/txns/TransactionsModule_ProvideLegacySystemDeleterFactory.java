/*
 * Supplies ContractSysDelTransitionLogic.LegacySystemDeleter to dependency injection. It takes a
 * SmartContractRequestHandler from its provider and passes it to
 * TransactionsModule.provideLegacySystemDeleter. get() resolves the handler and delegates to the
 * static method, which a caller holding a handler can also call directly.
 */
package com.evnovia.node.app.service.mono.txns;

import com.evnovia.node.app.service.mono.legacy.handler.SmartContractRequestHandler;
import com.evnovia.node.app.service.mono.txns.contract.ContractSysDelTransitionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded as metadata only. This class keeps no instance, so each get() call returns
 * whatever the module method yields that time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TransactionsModule_ProvideLegacySystemDeleterFactory
        implements Factory<ContractSysDelTransitionLogic.LegacySystemDeleter> {
    private final Provider<SmartContractRequestHandler> contractsProvider;

    public TransactionsModule_ProvideLegacySystemDeleterFactory(
            final Provider<SmartContractRequestHandler> contractsProvider) {
        this.contractsProvider = contractsProvider;
    }

    @Override
    public ContractSysDelTransitionLogic.LegacySystemDeleter get() {
        return provideLegacySystemDeleter(contractsProvider.get());
    }

    public static TransactionsModule_ProvideLegacySystemDeleterFactory create(
            final Provider<SmartContractRequestHandler> contractsProvider) {
        return new TransactionsModule_ProvideLegacySystemDeleterFactory(contractsProvider);
    }

    public static ContractSysDelTransitionLogic.LegacySystemDeleter provideLegacySystemDeleter(
            final SmartContractRequestHandler contracts) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so a null deleter is never handed out.
        return Preconditions.checkNotNullFromProvides(TransactionsModule.provideLegacySystemDeleter(contracts));
    }
}
