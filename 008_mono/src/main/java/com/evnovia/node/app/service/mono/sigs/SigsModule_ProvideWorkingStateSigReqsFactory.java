/*
 * Supplies the SigRequirements bound under the WorkingStateSigReqs qualifier. SigsModule builds it
 * from file numbers, signature waivers, the mutable working state and global dynamic properties.
 * Four providers are captured at construction, and each get() resolves them in that order. The
 * values go to provideWorkingStateSigReqs, which delegates to the module and throws
 * NullPointerException if it returns null. The QualifierMetadata entry separates this binding from
 * any unqualified SigRequirements, so injection points must carry that qualifier to receive it.
 */
package com.evnovia.node.app.service.mono.sigs;

import com.evnovia.node.app.service.mono.config.FileNumbers;
import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.sigs.order.SigRequirements;
import com.evnovia.node.app.service.mono.sigs.order.SignatureWaivers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.sigs.annotations.WorkingStateSigReqs")
@DaggerGenerated
public final class SigsModule_ProvideWorkingStateSigReqsFactory
    implements Factory<SigRequirements> {
  private final Provider<FileNumbers> fileNumbersProvider;

  private final Provider<SignatureWaivers> signatureWaiversProvider;

  /**
   * Resolved on every get(), so each SigRequirements is built against whatever
   * MutableStateChildren the provider returns at that time.
   */
  private final Provider<MutableStateChildren> workingStateProvider;

  private final Provider<GlobalDynamicProperties> propertiesProvider;

  public SigsModule_ProvideWorkingStateSigReqsFactory(
      Provider<FileNumbers> fileNumbersProvider,
      Provider<SignatureWaivers> signatureWaiversProvider,
      Provider<MutableStateChildren> workingStateProvider,
      Provider<GlobalDynamicProperties> propertiesProvider) {
    this.fileNumbersProvider = fileNumbersProvider;
    this.signatureWaiversProvider = signatureWaiversProvider;
    this.workingStateProvider = workingStateProvider;
    this.propertiesProvider = propertiesProvider;
  }

  /**
   * A new module call happens per invocation; this factory keeps no result between calls.
   */
  @Override
  public SigRequirements get() {
    return provideWorkingStateSigReqs(
        fileNumbersProvider.get(),
        signatureWaiversProvider.get(),
        workingStateProvider.get(),
        propertiesProvider.get());
  }

  public static SigsModule_ProvideWorkingStateSigReqsFactory create(
      Provider<FileNumbers> fileNumbersProvider,
      Provider<SignatureWaivers> signatureWaiversProvider,
      Provider<MutableStateChildren> workingStateProvider,
      Provider<GlobalDynamicProperties> propertiesProvider) {
    return new SigsModule_ProvideWorkingStateSigReqsFactory(
        fileNumbersProvider, signatureWaiversProvider, workingStateProvider, propertiesProvider);
  }

  /**
   * Static route for callers that already hold all four inputs; argument order matches the module
   * method.
   */
  public static SigRequirements provideWorkingStateSigReqs(
      FileNumbers fileNumbers,
      SignatureWaivers signatureWaivers,
      MutableStateChildren workingState,
      GlobalDynamicProperties properties) {
    return Preconditions.checkNotNullFromProvides(
        SigsModule.provideWorkingStateSigReqs(
            fileNumbers, signatureWaivers, workingState, properties));
  }
}
