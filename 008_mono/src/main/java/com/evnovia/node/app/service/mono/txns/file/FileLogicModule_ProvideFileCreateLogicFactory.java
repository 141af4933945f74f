/*
 * Contributes a List<TransitionLogic> by resolving a FileCreateTransitionLogic and passing it to
 * FileLogicModule.provideFileCreateLogic. get() goes through the static provideFileCreateLogic,
 * which can also be called directly with a ready instance.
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
 * The binding is unscoped: nothing is stored between calls, so each get() resolves the create
 * logic again and rebuilds the list through the module.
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
public final class FileLogicModule_ProvideFileCreateLogicFactory
    implements Factory<List<TransitionLogic>> {
  private final Provider<FileCreateTransitionLogic> fileCreateTransitionLogicProvider;

  public FileLogicModule_ProvideFileCreateLogicFactory(
      Provider<FileCreateTransitionLogic> fileCreateTransitionLogicProvider) {
    this.fileCreateTransitionLogicProvider = fileCreateTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideFileCreateLogic(fileCreateTransitionLogicProvider.get());
  }

  public static FileLogicModule_ProvideFileCreateLogicFactory create(
      Provider<FileCreateTransitionLogic> fileCreateTransitionLogicProvider) {
    return new FileLogicModule_ProvideFileCreateLogicFactory(
        fileCreateTransitionLogicProvider);
  }

  public static List<TransitionLogic> provideFileCreateLogic(
      FileCreateTransitionLogic fileCreateTransitionLogic) {
    // A null from the module method stops here with a NullPointerException, so consumers of the
    // list binding never see null.
    return Preconditions.checkNotNullFromProvides(
        FileLogicModule.provideFileCreateLogic(fileCreateTransitionLogic));
  }
}
