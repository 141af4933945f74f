/*
 * Assembles the set of gRPC BindableService objects by resolving nine controller providers and
 * handing the controllers to GrpcModule.provideBindableServices. The constructor and create() only
 * store providers, so nothing is resolved until get() runs. get() fetches each controller in
 * parameter order and delegates to the static provideBindableServices. That method adds Dagger's
 * null check for provides methods, so a null set from GrpcModule fails here instead of reaching
 * the caller.
 */
package com.evnovia.node.app.service.mono.grpc;

import com.evnovia.node.app.service.mono.grpc.controllers.ConsensusController;
import com.evnovia.node.app.service.mono.grpc.controllers.ContractController;
import com.evnovia.node.app.service.mono.grpc.controllers.CryptoController;
import com.evnovia.node.app.service.mono.grpc.controllers.FileController;
import com.evnovia.node.app.service.mono.grpc.controllers.FreezeController;
import com.evnovia.node.app.service.mono.grpc.controllers.NetworkController;
import com.evnovia.node.app.service.mono.grpc.controllers.ScheduleController;
import com.evnovia.node.app.service.mono.grpc.controllers.TokenController;
import com.evnovia.node.app.service.mono.grpc.controllers.UtilController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.grpc.BindableService;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
})
public final class GrpcModule_ProvideBindableServicesFactory implements Factory<Set<BindableService>> {
  // There is one provider per controller, and the nine fields match the parameters of
  // GrpcModule.provideBindableServices in the same order.
  private final Provider<CryptoController> cryptoControllerProvider;

  private final Provider<FileController> fileControllerProvider;

  private final Provider<FreezeController> freezeControllerProvider;

  private final Provider<ContractController> contractControllerProvider;

  private final Provider<ConsensusController> consensusControllerProvider;

  private final Provider<NetworkController> networkControllerProvider;

  private final Provider<TokenController> tokenControllerProvider;

  private final Provider<ScheduleController> scheduleControllerProvider;

  private final Provider<UtilController> utilControllerProvider;

  // Stores the providers without calling them, so building this factory does not construct any
  // controller.
  public GrpcModule_ProvideBindableServicesFactory(
      Provider<CryptoController> cryptoControllerProvider,
      Provider<FileController> fileControllerProvider,
      Provider<FreezeController> freezeControllerProvider,
      Provider<ContractController> contractControllerProvider,
      Provider<ConsensusController> consensusControllerProvider,
      Provider<NetworkController> networkControllerProvider,
      Provider<TokenController> tokenControllerProvider,
      Provider<ScheduleController> scheduleControllerProvider,
      Provider<UtilController> utilControllerProvider) {
    this.cryptoControllerProvider = cryptoControllerProvider;
    this.fileControllerProvider = fileControllerProvider;
    this.freezeControllerProvider = freezeControllerProvider;
    this.contractControllerProvider = contractControllerProvider;
    this.consensusControllerProvider = consensusControllerProvider;
    this.networkControllerProvider = networkControllerProvider;
    this.tokenControllerProvider = tokenControllerProvider;
    this.scheduleControllerProvider = scheduleControllerProvider;
    this.utilControllerProvider = utilControllerProvider;
  }

  // Each call resolves all nine providers again and asks GrpcModule for a new set. This factory
  // caches nothing, and whether a provider returns a shared controller depends on how that
  // provider was bound.
  @Override
  public Set<BindableService> get() {
    // Java evaluates arguments left to right, so controllers are requested from crypto first to
    // util last. If one provider throws, the providers after it are not called.
    return provideBindableServices(cryptoControllerProvider.get(), fileControllerProvider.get(), freezeControllerProvider.get(), contractControllerProvider.get(), consensusControllerProvider.get(), networkControllerProvider.get(), tokenControllerProvider.get(), scheduleControllerProvider.get(), utilControllerProvider.get());
  }

  // Returns a new factory over the given providers and invokes none of them.
  public static GrpcModule_ProvideBindableServicesFactory create(
      Provider<CryptoController> cryptoControllerProvider,
      Provider<FileController> fileControllerProvider,
      Provider<FreezeController> freezeControllerProvider,
      Provider<ContractController> contractControllerProvider,
      Provider<ConsensusController> consensusControllerProvider,
      Provider<NetworkController> networkControllerProvider,
      Provider<TokenController> tokenControllerProvider,
      Provider<ScheduleController> scheduleControllerProvider,
      Provider<UtilController> utilControllerProvider) {
    return new GrpcModule_ProvideBindableServicesFactory(cryptoControllerProvider, fileControllerProvider, freezeControllerProvider, contractControllerProvider, consensusControllerProvider, networkControllerProvider, tokenControllerProvider, scheduleControllerProvider, utilControllerProvider);
  }

  // Can be used without any providers when the controllers are already at hand. The contents and
  // iteration order of the set are decided entirely by GrpcModule.provideBindableServices.
  public static Set<BindableService> provideBindableServices(CryptoController cryptoController,
      FileController fileController, FreezeController freezeController,
      ContractController contractController, ConsensusController consensusController,
      NetworkController networkController, TokenController tokenController,
      ScheduleController scheduleController, UtilController utilController) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive a null set.
    return Preconditions.checkNotNullFromProvides(GrpcModule.provideBindableServices(cryptoController, fileController, freezeController, contractController, consensusController, networkController, tokenController, scheduleController, utilController));
  }
}
