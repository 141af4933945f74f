/*
 * Turns a ContractCallTransitionLogic into a List of TransitionLogic by passing the provided
 * instance to ContractLogicModule.provideContractCallLogic. The empty scope metadata marks this
 * binding as unscoped, so each get fetches a call logic again and asks the module for a new list.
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
public final class ContractLogicModule_ProvideContractCallLogicFactory
    implements Factory<List<TransitionLogic>> {
  private final Provider<ContractCallTransitionLogic> contractCallTransitionLogicProvider;

  public ContractLogicModule_ProvideContractCallLogicFactory(
      Provider<ContractCallTransitionLogic> contractCallTransitionLogicProvider) {
    this.contractCallTransitionLogicProvider = contractCallTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideContractCallLogic(contractCallTransitionLogicProvider.get());
  }

  public static ContractLogicModule_ProvideContractCallLogicFactory create(
      Provider<ContractCallTransitionLogic> contractCallTransitionLogicProvider) {
    return new ContractLogicModule_ProvideContractCallLogicFactory(
        contractCallTransitionLogicProvider);
  }

  /**
   * Checks the module's result with checkNotNullFromProvides, which throws a NullPointerException
   * if the module returns null. Callers therefore never receive a null list.
   */
  public static List<TransitionLogic> provideContractCallLogic(
      ContractCallTransitionLogic contractCallTransitionLogic) {
    return Preconditions.checkNotNullFromProvides(
        ContractLogicModule.provideContractCallLogic(contractCallTransitionLogic));
  }
}
