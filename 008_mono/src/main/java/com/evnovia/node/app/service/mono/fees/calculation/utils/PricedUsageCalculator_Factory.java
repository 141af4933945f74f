/*
 * Builds PricedUsageCalculator objects. get() resolves an AccessorBasedUsages, a fee multiplier
 * source and an overflow-checking calculator from their providers, and newInstance() passes them
 * to the constructor. AccessorBasedUsages is the type that AccessorBasedUsages_Factory in this
 * package builds.
 */
package com.evnovia.node.app.service.mono.fees.calculation.utils;

import com.evnovia.node.app.hapi.fees.calc.OverflowCheckingCalc;
import com.evnovia.node.app.service.mono.fees.congestion.FeeMultiplierSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unlike the other factories here, the qualifier metadata names GenericPriceMultiplier, so a
 * qualified binding takes part in this injection. The recorded scope is javax.inject.Singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.fees.annotations.GenericPriceMultiplier")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PricedUsageCalculator_Factory implements Factory<PricedUsageCalculator> {
  private final Provider<AccessorBasedUsages> accessorBasedUsagesProvider;

  private final Provider<FeeMultiplierSource> feeMultiplierSourceProvider;

  private final Provider<OverflowCheckingCalc> calculatorProvider;

  public PricedUsageCalculator_Factory(
      Provider<AccessorBasedUsages> accessorBasedUsagesProvider,
      Provider<FeeMultiplierSource> feeMultiplierSourceProvider,
      Provider<OverflowCheckingCalc> calculatorProvider) {
    this.accessorBasedUsagesProvider = accessorBasedUsagesProvider;
    this.feeMultiplierSourceProvider = feeMultiplierSourceProvider;
    this.calculatorProvider = calculatorProvider;
  }

  // Resolves the usages, the multiplier source and then the calculator, with one get() each per
  // call, and builds a new object every time.
  @Override
  public PricedUsageCalculator get() {
    return newInstance(accessorBasedUsagesProvider.get(), feeMultiplierSourceProvider.get(), calculatorProvider.get());
  }

  public static PricedUsageCalculator_Factory create(
      Provider<AccessorBasedUsages> accessorBasedUsagesProvider,
      Provider<FeeMultiplierSource> feeMultiplierSourceProvider,
      Provider<OverflowCheckingCalc> calculatorProvider) {
    return new PricedUsageCalculator_Factory(accessorBasedUsagesProvider, feeMultiplierSourceProvider, calculatorProvider);
  }

  public static PricedUsageCalculator newInstance(AccessorBasedUsages accessorBasedUsages,
      FeeMultiplierSource feeMultiplierSource, OverflowCheckingCalc calculator) {
    return new PricedUsageCalculator(accessorBasedUsages, feeMultiplierSource, calculator);
  }
}
