/*
 * Builds ConfigCallbacks objects from fourteen injected providers. The constructor and create only
 * store the providers, and nothing is resolved until get runs. get asks each provider for its
 * value once, in parameter order, and hands the results to newInstance. newInstance calls the
 * ConfigCallbacks constructor with those values in the same order. Callers that already hold the
 * dependencies can call newInstance directly.
 */
package com.evnovia.node.app.service.mono.files.sysfiles;

import com.evnovia.node.app.service.mono.config.FileNumbers;
import com.evnovia.node.app.service.mono.context.domain.security.HapiOpPermissions;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.context.properties.PropertySources;
import com.evnovia.node.app.service.mono.fees.congestion.MultiplierSources;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;
import com.evnovia.node.app.service.mono.state.merkle.MerkleStakingInfo;
import com.evnovia.node.app.service.mono.throttling.ExpiryThrottle;
import com.evnovia.node.app.service.mono.throttling.FunctionalityThrottling;
import com.evnovia.node.app.service.mono.utils.EntityNum;
import com.swirlds.common.system.address.AddressBook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded here as metadata. get builds a new ConfigCallbacks on every
 * call, so a single shared instance depends on whoever calls this factory caching the result. The
 * qualifier names listed here tell apart inputs whose Java types match, such as the three
 * FunctionalityThrottling providers.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.evnovia.node.app.service.mono.throttling.annotations.HapiThrottle","com.evnovia.node.app.service.mono.throttling.annotations.HandleThrottle","com.evnovia.node.app.service.mono.throttling.annotations.ScheduleThrottle","com.evnovia.node.app.service.mono.context.annotations.CompositeProps"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigCallbacks_Factory implements Factory<ConfigCallbacks> {
  private final Provider<HapiOpPermissions> hapiOpPermissionsProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropsProvider;

  private final Provider<PropertySources> propertySourcesProvider;

  private final Provider<ExpiryThrottle> expiryThrottleProvider;

  // The hapi, handle and schedule throttling providers share one type, so only their position
  // separates them. Swapping two of them here, in the constructor, in get or in newInstance would
  // still compile but would pass the wrong throttling into ConfigCallbacks.
  private final Provider<FunctionalityThrottling> hapiThrottlingProvider;

  private final Provider<FunctionalityThrottling> handleThrottlingProvider;

  private final Provider<FunctionalityThrottling> scheduleThrottlingProvider;

  // This provider, along with the network context and staking info providers, yields a Supplier
  // rather than the value itself. get passes the suppliers along unchanged, so ConfigCallbacks can
  // read the address book, network context or staking map when it needs them rather than at
  // construction.
  private final Provider<Supplier<AddressBook>> addressBookProvider;

  private final Provider<PropertySource> propertiesProvider;

  private final Provider<Supplier<MerkleNetworkContext>> networkCtxProvider;

  private final Provider<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>> stakingInfosProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<FileNumbers> fileNumbersProvider;

  private final Provider<MultiplierSources> multiplierSourcesProvider;

  // Only stores the providers and calls none of them, so constructing the factory does not require
  // any dependency to be ready yet.
  public ConfigCallbacks_Factory(Provider<HapiOpPermissions> hapiOpPermissionsProvider,
      Provider<GlobalDynamicProperties> dynamicPropsProvider,
      Provider<PropertySources> propertySourcesProvider,
      Provider<ExpiryThrottle> expiryThrottleProvider,
      Provider<FunctionalityThrottling> hapiThrottlingProvider,
      Provider<FunctionalityThrottling> handleThrottlingProvider,
      Provider<FunctionalityThrottling> scheduleThrottlingProvider,
      Provider<Supplier<AddressBook>> addressBookProvider,
      Provider<PropertySource> propertiesProvider,
      Provider<Supplier<MerkleNetworkContext>> networkCtxProvider,
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>> stakingInfosProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<FileNumbers> fileNumbersProvider,
      Provider<MultiplierSources> multiplierSourcesProvider) {
    this.hapiOpPermissionsProvider = hapiOpPermissionsProvider;
    this.dynamicPropsProvider = dynamicPropsProvider;
    this.propertySourcesProvider = propertySourcesProvider;
    this.expiryThrottleProvider = expiryThrottleProvider;
    this.hapiThrottlingProvider = hapiThrottlingProvider;
    this.handleThrottlingProvider = handleThrottlingProvider;
    this.scheduleThrottlingProvider = scheduleThrottlingProvider;
    this.addressBookProvider = addressBookProvider;
    this.propertiesProvider = propertiesProvider;
    this.networkCtxProvider = networkCtxProvider;
    this.stakingInfosProvider = stakingInfosProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.fileNumbersProvider = fileNumbersProvider;
    this.multiplierSourcesProvider = multiplierSourcesProvider;
  }

  @Override
  public ConfigCallbacks get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, each exactly once per call. If any provider throws, no ConfigCallbacks is built and
    // the exception propagates to the caller.
    return newInstance(hapiOpPermissionsProvider.get(), dynamicPropsProvider.get(), propertySourcesProvider.get(), expiryThrottleProvider.get(), hapiThrottlingProvider.get(), handleThrottlingProvider.get(), scheduleThrottlingProvider.get(), addressBookProvider.get(), propertiesProvider.get(), networkCtxProvider.get(), stakingInfosProvider.get(), sigImpactHistorianProvider.get(), fileNumbersProvider.get(), multiplierSourcesProvider.get());
  }

  // Static alternative to the constructor with the identical parameter order. It returns a fresh
  // factory on each call, and separate factories share nothing.
  public static ConfigCallbacks_Factory create(
      Provider<HapiOpPermissions> hapiOpPermissionsProvider,
      Provider<GlobalDynamicProperties> dynamicPropsProvider,
      Provider<PropertySources> propertySourcesProvider,
      Provider<ExpiryThrottle> expiryThrottleProvider,
      Provider<FunctionalityThrottling> hapiThrottlingProvider,
      Provider<FunctionalityThrottling> handleThrottlingProvider,
      Provider<FunctionalityThrottling> scheduleThrottlingProvider,
      Provider<Supplier<AddressBook>> addressBookProvider,
      Provider<PropertySource> propertiesProvider,
      Provider<Supplier<MerkleNetworkContext>> networkCtxProvider,
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>> stakingInfosProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<FileNumbers> fileNumbersProvider,
      Provider<MultiplierSources> multiplierSourcesProvider) {
    return new ConfigCallbacks_Factory(hapiOpPermissionsProvider, dynamicPropsProvider, propertySourcesProvider, expiryThrottleProvider, hapiThrottlingProvider, handleThrottlingProvider, scheduleThrottlingProvider, addressBookProvider, propertiesProvider, networkCtxProvider, stakingInfosProvider, sigImpactHistorianProvider, fileNumbersProvider, multiplierSourcesProvider);
  }

  // Builds ConfigCallbacks straight from resolved values, bypassing the providers. The arguments
  // go to the constructor in the same fourteen-position order, which must keep matching that
  // constructor's signature.
  public static ConfigCallbacks newInstance(HapiOpPermissions hapiOpPermissions,
      GlobalDynamicProperties dynamicProps, PropertySources propertySources,
      ExpiryThrottle expiryThrottle, FunctionalityThrottling hapiThrottling,
      FunctionalityThrottling handleThrottling, FunctionalityThrottling scheduleThrottling,
      Supplier<AddressBook> addressBook, PropertySource properties,
      Supplier<MerkleNetworkContext> networkCtx,
      Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>> stakingInfos,
      SigImpactHistorian sigImpactHistorian, FileNumbers fileNumbers,
      MultiplierSources multiplierSources) {
    return new ConfigCallbacks(hapiOpPermissions, dynamicProps, propertySources, expiryThrottle, hapiThrottling, handleThrottling, scheduleThrottling, addressBook, properties, networkCtx, stakingInfos, sigImpactHistorian, fileNumbers, multiplierSources);
  }
}
