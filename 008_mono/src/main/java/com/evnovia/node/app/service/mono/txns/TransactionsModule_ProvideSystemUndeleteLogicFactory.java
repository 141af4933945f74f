/*
 * Builds the list of TransitionLogic used for system undeletes. It pulls the file and contract
 * system-undelete logics from their providers and hands both to
 * TransactionsModule.provideSystemUndeleteLogic. get() serves injection, while the static
 * provideSystemUndeleteLogic takes ready instances. Both paths finish in the same non-null check.
 * Which logics appear in the list, and in what order, is decided by the module method.
 */
package com.evnovia.node.app.service.mono.txns;

import com.evnovia.node.app.service.mono.txns.contract.ContractSysUndelTransitionLogic;
import com.evnovia.node.app.service.mono.txns.file.FileSysUndelTransitionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * No scope value is given, so the binding is unscoped. Each injection point may receive its own
 * list rather than one shared instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TransactionsModule_ProvideSystemUndeleteLogicFactory implements Factory<List<TransitionLogic>> {
    private final Provider<FileSysUndelTransitionLogic> fileSysUndelTransitionLogicProvider;

    private final Provider<ContractSysUndelTransitionLogic> contractSysUndelTransitionLogicProvider;

    public TransactionsModule_ProvideSystemUndeleteLogicFactory(
            final Provider<FileSysUndelTransitionLogic> fileSysUndelTransitionLogicProvider,
            final Provider<ContractSysUndelTransitionLogic> contractSysUndelTransitionLogicProvider) {
        this.fileSysUndelTransitionLogicProvider = fileSysUndelTransitionLogicProvider;
        this.contractSysUndelTransitionLogicProvider = contractSysUndelTransitionLogicProvider;
    }

    @Override
    public List<TransitionLogic> get() {
        // The file undelete logic is obtained before the contract undelete logic. Both must
        // resolve before the module method is invoked.
        return provideSystemUndeleteLogic(
                fileSysUndelTransitionLogicProvider.get(), contractSysUndelTransitionLogicProvider.get());
    }

    public static TransactionsModule_ProvideSystemUndeleteLogicFactory create(
            final Provider<FileSysUndelTransitionLogic> fileSysUndelTransitionLogicProvider,
            final Provider<ContractSysUndelTransitionLogic> contractSysUndelTransitionLogicProvider) {
        return new TransactionsModule_ProvideSystemUndeleteLogicFactory(
                fileSysUndelTransitionLogicProvider, contractSysUndelTransitionLogicProvider);
    }

    public static List<TransitionLogic> provideSystemUndeleteLogic(
            final FileSysUndelTransitionLogic fileSysUndelTransitionLogic,
            final ContractSysUndelTransitionLogic contractSysUndelTransitionLogic) {
        // checkNotNullFromProvides throws a NullPointerException on a null list, so callers never
        // see null from either get() or this method.
        return Preconditions.checkNotNullFromProvides(TransactionsModule.provideSystemUndeleteLogic(
                fileSysUndelTransitionLogic, contractSysUndelTransitionLogic));
    }
}
