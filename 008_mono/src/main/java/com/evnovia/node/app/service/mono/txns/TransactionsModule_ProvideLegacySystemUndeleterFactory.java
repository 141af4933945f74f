/*
 * Supplies ContractSysUndelTransitionLogic.LegacySystemUndeleter to dependency injection. It
 * resolves a SmartContractRequestHandler from its provider and gives it to
 * TransactionsModule.provideLegacySystemUndeleter. The static provideLegacySystemUndeleter does
 * the actual work, and get() only fetches the handler first, so both routes end in the same null
 * check.
 */
package com.evnovia.node.app.service.mono.txns;

import com.evnovia.node.app.service.mono.legacy.handler.SmartContractRequestHandler;
import com.evnovia.node.app.service.mono.txns.contract.ContractSysUndelTransitionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope appears only as metadata here. get() calls the module method anew each time,
 * so sharing one undeleter relies on caching done outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TransactionsModule_ProvideLegacySystemUndeleterFactory
        implements Factory<ContractSysUndelTransitionLogic.LegacySystemUndeleter> {
    private final Provider<SmartContractRequestHandler> contractsProvider;

    public TransactionsModule_ProvideLegacySystemUndeleterFactory(
            final Provider<SmartContractRequestHandler> contractsProvider) {
        this.contractsProvider = contractsProvider;
    }

    @Override
    public ContractSysUndelTransitionLogic.LegacySystemUndeleter get() {
        return provideLegacySystemUndeleter(contractsProvider.get());
    }

    public static TransactionsModule_ProvideLegacySystemUndeleterFactory create(
            final Provider<SmartContractRequestHandler> contractsProvider) {
        return new TransactionsModule_ProvideLegacySystemUndeleterFactory(contractsProvider);
    }

    public static ContractSysUndelTransitionLogic.LegacySystemUndeleter provideLegacySystemUndeleter(
            final SmartContractRequestHandler contracts) {
        // If the module method returns null, checkNotNullFromProvides fails with a
        // NullPointerException instead of letting a null undeleter reach its consumers.
        return Preconditions.checkNotNullFromProvides(TransactionsModule.provideLegacySystemUndeleter(contracts));
    }
}
