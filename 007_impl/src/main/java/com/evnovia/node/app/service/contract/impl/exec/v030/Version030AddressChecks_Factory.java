package com.evnovia.node.app.service.contract.impl.exec.v030;

import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.EvnoviaSystemContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.annotation.processing.Generated;

import org.hyperledger.besu.datatypes.Address;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Version030AddressChecks_Factory implements Factory<Version030AddressChecks> {
  private final Provider<Map<Address, EvnoviaSystemContract>> systemContractsProvider;

  public Version030AddressChecks_Factory(
      Provider<Map<Address, EvnoviaSystemContract>> systemContractsProvider) {
    this.systemContractsProvider = systemContractsProvider;
  }

  @Override
  public Version030AddressChecks get() {
    return newInstance(systemContractsProvider.get());
  }

  public static Version030AddressChecks_Factory create(
      Provider<Map<Address, EvnoviaSystemContract>> systemContractsProvider) {
    return new Version030AddressChecks_Factory(systemContractsProvider);
  }

  public static Version030AddressChecks newInstance(
      Map<Address, EvnoviaSystemContract> systemContracts) {
    return new Version030AddressChecks(systemContracts);
  }
}
