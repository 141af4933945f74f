/*
 * Builds the list of HTS call translators from a set of CallTranslator of HtsCallAttempt. get()
 * retrieves the whole set from its provider and passes it to
 * HtsTranslatorsModule.provideCallAttemptTranslators. The module turns it into a List, and this
 * factory checks that the list is not null before returning it.
 */
package com.evnovia.node.app.service.contract.impl.exec.processors;

import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;
import java.util.Set;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HtsTranslatorsModule_ProvideCallAttemptTranslatorsFactory implements Factory<List<CallTranslator<HtsCallAttempt>>> {
  /**
   * This provider yields the complete set of translators, not a single one. Each get() call asks
   * it for the set again.
   */
  private final Provider<Set<CallTranslator<HtsCallAttempt>>> translatorsProvider;

  public HtsTranslatorsModule_ProvideCallAttemptTranslatorsFactory(
      Provider<Set<CallTranslator<HtsCallAttempt>>> translatorsProvider) {
    this.translatorsProvider = translatorsProvider;
  }

  @Override
  public List<CallTranslator<HtsCallAttempt>> get() {
    return provideCallAttemptTranslators(translatorsProvider.get());
  }

  public static HtsTranslatorsModule_ProvideCallAttemptTranslatorsFactory create(
      Provider<Set<CallTranslator<HtsCallAttempt>>> translatorsProvider) {
    return new HtsTranslatorsModule_ProvideCallAttemptTranslatorsFactory(translatorsProvider);
  }

  public static List<CallTranslator<HtsCallAttempt>> provideCallAttemptTranslators(
      Set<CallTranslator<HtsCallAttempt>> translators) {
    // How the set is ordered or filtered into the List is decided entirely by the module method.
    // This line only forwards the set and throws a NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(HtsTranslatorsModule.provideCallAttemptTranslators(translators));
  }
}
