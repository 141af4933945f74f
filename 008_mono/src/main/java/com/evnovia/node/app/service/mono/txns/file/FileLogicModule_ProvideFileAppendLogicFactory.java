/*
 * Contributes a List<TransitionLogic> to the graph by getting a FileAppendTransitionLogic from its
 * provider and passing it to FileLogicModule.provideFileAppendLogic. get() and the static
 * provideFileAppendLogic share that path; the static method also works without any provider.
 */
package com.evnovia.node.app.service.mono.txns.file;

import com.evnovia.node.app.service.mono.txns.TransitionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * The empty scope metadata marks this binding as unscoped, so each get() asks the provider again
 * and calls the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation"
})
public final class FileLogicModule_ProvideFileAppendLogicFactory
    implements Factory<List<TransitionLogic>> {
  private final Provider<FileAppendTransitionLogic> fileAppendTransitionLogicProvider;

  public FileLogicModule_ProvideFileAppendLogicFactory(
      Provider<FileAppendTransitionLogic> fileAppendTransitionLogicProvider) {
    this.fileAppendTransitionLogicProvider = fileAppendTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideFileAppendLogic(fileAppendTransitionLogicProvider.get());
  }

  public static FileLogicModule_ProvideFileAppendLogicFactory create(
      Provider<FileAppendTransitionLogic> fileAppendTransitionLogicProvider) {
    return new FileLogicModule_ProvideFileAppendLogicFactory(
        fileAppendTransitionLogicProvider);
  }

  public static List<TransitionLogic> provideFileAppendLogic(
      FileAppendTransitionLogic fileAppendTransitionLogic) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // otherwise the list comes back unchanged.
    return Preconditions.checkNotNullFromProvides(
        FileLogicModule.provideFileAppendLogic(fileAppendTransitionLogic));
  }
}
