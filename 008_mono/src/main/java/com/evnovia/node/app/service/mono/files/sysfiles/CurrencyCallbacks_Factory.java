/*
 * Builds CurrencyCallbacks from three providers: a fee calculator, an exchange and a supplier of
 * midnight exchange rates. get resolves each provider once, in that order, and passes the values
 * through newInstance to the CurrencyCallbacks constructor. create and the constructor only store
 * the providers.
 */
package com.evnovia.node.app.service.mono.files.sysfiles;

import com.evnovia.node.app.service.mono.fees.FeeCalculator;
import com.evnovia.node.app.service.mono.fees.HbarCentExchange;
import com.evnovia.node.app.service.mono.state.submerkle.ExchangeRates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrencyCallbacks_Factory implements Factory<CurrencyCallbacks> {
  private final Provider<FeeCalculator> feesProvider;

  private final Provider<HbarCentExchange> exchangeProvider;

  // Yields a Supplier, so CurrencyCallbacks receives the supplier itself and reads the midnight
  // rates when it asks for them, not when it is built.
  private final Provider<Supplier<ExchangeRates>> midnightRatesProvider;

  public CurrencyCallbacks_Factory(Provider<FeeCalculator> feesProvider,
      Provider<HbarCentExchange> exchangeProvider,
      Provider<Supplier<ExchangeRates>> midnightRatesProvider) {
    this.feesProvider = feesProvider;
    this.exchangeProvider = exchangeProvider;
    this.midnightRatesProvider = midnightRatesProvider;
  }

  @Override
  public CurrencyCallbacks get() {
    // Builds a new CurrencyCallbacks on every call. The singleton scope above is metadata only,
    // and nothing is cached here.
    return newInstance(feesProvider.get(), exchangeProvider.get(), midnightRatesProvider.get());
  }

  public static CurrencyCallbacks_Factory create(Provider<FeeCalculator> feesProvider,
      Provider<HbarCentExchange> exchangeProvider,
      Provider<Supplier<ExchangeRates>> midnightRatesProvider) {
    return new CurrencyCallbacks_Factory(feesProvider, exchangeProvider, midnightRatesProvider);
  }

  // Direct path for callers already holding the three values. The argument order must match the
  // CurrencyCallbacks constructor.
  public static CurrencyCallbacks newInstance(FeeCalculator fees, HbarCentExchange exchange,
      Supplier<ExchangeRates> midnightRates) {
    return new CurrencyCallbacks(fees, exchange, midnightRates);
  }
}
