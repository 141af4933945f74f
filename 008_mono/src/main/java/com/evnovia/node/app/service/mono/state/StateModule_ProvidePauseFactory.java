/*
 * Supplies the Pause utility from StateModule.providePause, which takes no arguments, through a
 * single shared factory returned by create().
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.utils.Pause;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModule_ProvidePauseFactory implements Factory<Pause> {
    @Override
    public Pause get() {
        // No caching at this level; each get() calls the module method again.
        return providePause();
    }

    public static StateModule_ProvidePauseFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Pause providePause() {
        // Rejects a null Pause with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(StateModule.providePause());
    }

    // Nested holder defers creating INSTANCE until create() is first called.
    private static final class InstanceHolder {
        private static final StateModule_ProvidePauseFactory INSTANCE =
                new StateModule_ProvidePauseFactory();
    }
}
