/*
 * Turns a ContractDeleteTransitionLogic into a List of TransitionLogic through
 * ContractLogicModule.provideContractDeleteLogic. No scope is recorded, so each get fetches the
 * delete logic from its provider and asks the module again for the list.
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
public final class ContractLogicModule_ProvideContractDeleteLogicFactory
    implements Factory<List<TransitionLogic>> {
  private final Provider<ContractDeleteTransitionLogic> contractDeleteTransitionLogicProvider;

  public ContractLogicModule_ProvideContractDeleteLogicFactory(
      Provider<ContractDeleteTransitionLogic> contractDeleteTransitionLogicProvider) {
    this.contractDeleteTransitionLogicProvider = contractDeleteTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideContractDeleteLogic(contractDeleteTransitionLogicProvider.get());
  }

  public static ContractLogicModule_ProvideContractDeleteLogicFactory create(
      Provider<ContractDeleteTransitionLogic> contractDeleteTransitionLogicProvider) {
    return new ContractLogicModule_ProvideContractDeleteLogicFactory(
        contractDeleteTransitionLogicProvider);
  }

  /**
   * Uses checkNotNullFromProvides to reject a null return from the module method with a
   * NullPointerException, so a list always comes back if the module returns one.
   */
  public static List<TransitionLogic> provideContractDeleteLogic(
      ContractDeleteTransitionLogic contractDeleteTransitionLogic) {
    return Preconditions.checkNotNullFromProvides(
        ContractLogicModule.provideContractDeleteLogic(contractDeleteTransitionLogic));
  }
}
