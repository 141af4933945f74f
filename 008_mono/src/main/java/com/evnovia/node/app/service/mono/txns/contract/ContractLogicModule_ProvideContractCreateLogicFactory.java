/*
 * Turns a ContractCreateTransitionLogic into a List of TransitionLogic through
 * ContractLogicModule.provideContractCreateLogic. The binding is unscoped, so every get resolves
 * the create logic provider again before asking the module for the list.
 */
package com.evnovia.node.app.service.mono.txns.contract;

import com.evnovia.node.app.service.mono.txns.TransitionLogic;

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
public final class ContractLogicModule_ProvideContractCreateLogicFactory
    implements Factory<List<TransitionLogic>> {
  private final Provider<ContractCreateTransitionLogic> contractCreateTransitionLogicProvider;

  public ContractLogicModule_ProvideContractCreateLogicFactory(
      Provider<ContractCreateTransitionLogic> contractCreateTransitionLogicProvider) {
    this.contractCreateTransitionLogicProvider = contractCreateTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideContractCreateLogic(contractCreateTransitionLogicProvider.get());
  }

  public static ContractLogicModule_ProvideContractCreateLogicFactory create(
      Provider<ContractCreateTransitionLogic> contractCreateTransitionLogicProvider) {
    return new ContractLogicModule_ProvideContractCreateLogicFactory(
        contractCreateTransitionLogicProvider);
  }

  /**
   * Sends the module's result through checkNotNullFromProvides. A null list from
   * provideContractCreateLogic becomes a NullPointerException here instead of reaching whoever
   * consumes the list.
   */
  public static List<TransitionLogic> provideContractCreateLogic(
      ContractCreateTransitionLogic contractCreateTransitionLogic) {
    return Preconditions.checkNotNullFromProvides(
        ContractLogicModule.provideContractCreateLogic(contractCreateTransitionLogic));
  }
}
