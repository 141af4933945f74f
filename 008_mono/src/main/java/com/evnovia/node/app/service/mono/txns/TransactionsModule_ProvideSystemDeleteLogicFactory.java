/*
 * Builds the list of TransitionLogic used for system deletes. It fetches the file and contract
 * system-delete logics from their providers and gives both to
 * TransactionsModule.provideSystemDeleteLogic. get() is the injection path, and the static
 * provideSystemDeleteLogic accepts the two logics directly. Both routes reject a null list. The
 * module method, not this class, decides the list's order and contents.
 */
package com.evnovia.node.app.service.mono.txns;

import com.evnovia.node.app.service.mono.txns.contract.ContractSysDelTransitionLogic;
import com.evnovia.node.app.service.mono.txns.file.FileSysDelTransitionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TransactionsModule_ProvideSystemDeleteLogicFactory implements Factory<List<TransitionLogic>> {
    private final Provider<FileSysDelTransitionLogic> fileSysDelTransitionLogicProvider;

    private final Provider<ContractSysDelTransitionLogic> contractSysDelTransitionLogicProvider;

    public TransactionsModule_ProvideSystemDeleteLogicFactory(
            final Provider<FileSysDelTransitionLogic> fileSysDelTransitionLogicProvider,
            final Provider<ContractSysDelTransitionLogic> contractSysDelTransitionLogicProvider) {
        this.fileSysDelTransitionLogicProvider = fileSysDelTransitionLogicProvider;
        this.contractSysDelTransitionLogicProvider = contractSysDelTransitionLogicProvider;
    }

    @Override
    public List<TransitionLogic> get() {
        // The file logic is resolved before the contract logic. If either provider fails, no list
        // is produced.
        return provideSystemDeleteLogic(
                fileSysDelTransitionLogicProvider.get(), contractSysDelTransitionLogicProvider.get());
    }

    public static TransactionsModule_ProvideSystemDeleteLogicFactory create(
            final Provider<FileSysDelTransitionLogic> fileSysDelTransitionLogicProvider,
            final Provider<ContractSysDelTransitionLogic> contractSysDelTransitionLogicProvider) {
        return new TransactionsModule_ProvideSystemDeleteLogicFactory(
                fileSysDelTransitionLogicProvider, contractSysDelTransitionLogicProvider);
    }

    public static List<TransitionLogic> provideSystemDeleteLogic(
            final FileSysDelTransitionLogic fileSysDelTransitionLogic,
            final ContractSysDelTransitionLogic contractSysDelTransitionLogic) {
        // A null list from the module method becomes a NullPointerException here, so consumers can
        // iterate the result without a null guard.
        return Preconditions.checkNotNullFromProvides(
                TransactionsModule.provideSystemDeleteLogic(fileSysDelTransitionLogic, contractSysDelTransitionLogic));
    }
}
