/*
 * Supplies ContractAnswers objects that gather five query answers: bytecode, contract info, lookup
 * by Solidity id, contract records and local contract calls. The constructor or create stores the
 * five Providers. get() pulls one value from each and hands them to newInstance in that same
 * order. Nothing is cached, so each get() yields a new ContractAnswers.
 */
package com.evnovia.node.app.service.mono.queries.contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class ContractAnswers_Factory implements Factory<ContractAnswers> {
  // Each of the five fields holds a Provider rather than a value, so no answer object is built
  // until get() runs.
  private final Provider<GetBytecodeAnswer> getBytecodeProvider;

  private final Provider<GetContractInfoAnswer> getContractInfoProvider;

  private final Provider<GetBySolidityIdAnswer> getBySolidityIdAnswerProvider;

  private final Provider<GetContractRecordsAnswer> getContractRecordsProvider;

  private final Provider<ContractCallLocalAnswer> contractCallLocalProvider;

  public ContractAnswers_Factory(Provider<GetBytecodeAnswer> getBytecodeProvider,
      Provider<GetContractInfoAnswer> getContractInfoProvider,
      Provider<GetBySolidityIdAnswer> getBySolidityIdAnswerProvider,
      Provider<GetContractRecordsAnswer> getContractRecordsProvider,
      Provider<ContractCallLocalAnswer> contractCallLocalProvider) {
    this.getBytecodeProvider = getBytecodeProvider;
    this.getContractInfoProvider = getContractInfoProvider;
    this.getBySolidityIdAnswerProvider = getBySolidityIdAnswerProvider;
    this.getContractRecordsProvider = getContractRecordsProvider;
    this.contractCallLocalProvider = contractCallLocalProvider;
  }

  @Override
  public ContractAnswers get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. A
    // null provider throws NullPointerException at its own get() call, after the earlier providers
    // have already run.
    return newInstance(getBytecodeProvider.get(), getContractInfoProvider.get(), getBySolidityIdAnswerProvider.get(), getContractRecordsProvider.get(), contractCallLocalProvider.get());
  }

  public static ContractAnswers_Factory create(Provider<GetBytecodeAnswer> getBytecodeProvider,
      Provider<GetContractInfoAnswer> getContractInfoProvider,
      Provider<GetBySolidityIdAnswer> getBySolidityIdAnswerProvider,
      Provider<GetContractRecordsAnswer> getContractRecordsProvider,
      Provider<ContractCallLocalAnswer> contractCallLocalProvider) {
    return new ContractAnswers_Factory(getBytecodeProvider, getContractInfoProvider, getBySolidityIdAnswerProvider, getContractRecordsProvider, contractCallLocalProvider);
  }

  // Lets callers that already hold all five answers build ContractAnswers directly, with no
  // Provider involved; the arguments go to the constructor in the same order.
  public static ContractAnswers newInstance(GetBytecodeAnswer getBytecode,
      GetContractInfoAnswer getContractInfo, GetBySolidityIdAnswer getBySolidityIdAnswer,
      GetContractRecordsAnswer getContractRecords, ContractCallLocalAnswer contractCallLocal) {
    return new ContractAnswers(getBytecode, getContractInfo, getBySolidityIdAnswer, getContractRecords, contractCallLocal);
  }
}
