/*
 * Dagger factory for StructuralPrecheck, which takes two integer limits, operation counters, a
 * signed-state view factory and an accessor factory. Both limits arrive as Provider<Integer>,
 * distinguished only by the MaxSignedTxnSize and MaxProtoMsgDepth qualifiers listed in the
 * metadata. SubmissionModule provides them: the size comes from the platform's transaction config,
 * and the depth is fixed at 50. get unboxes each Integer into the int parameters of newInstance.
 */
package com.evnovia.node.app.service.mono.txns.submission;

import com.evnovia.node.app.service.mono.context.primitives.SignedStateViewFactory;
import com.evnovia.node.app.service.mono.stats.HapiOpCounters;
import com.evnovia.node.app.service.mono.utils.accessors.AccessorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.evnovia.node.app.service.mono.txns.submission.annotations.MaxSignedTxnSize", "com.evnovia.node.app.service.mono.txns.submission.annotations.MaxProtoMsgDepth"})
@DaggerGenerated
public final class StructuralPrecheck_Factory implements Factory<StructuralPrecheck> {
    // This field and the next share a type, so only their position keeps them apart. Swapping them
    // would compile and silently pass the size limit as the depth limit.
    private final Provider<Integer> maxSignedTxnSizeProvider;
    private final Provider<Integer> maxProtoMessageDepthProvider;
    private final Provider<HapiOpCounters> countersProvider;
    private final Provider<SignedStateViewFactory> stateViewFactoryProvider;
    private final Provider<AccessorFactory> accessorFactoryProvider;

    public StructuralPrecheck_Factory(
            Provider<Integer> maxSignedTxnSizeProvider,
            Provider<Integer> maxProtoMessageDepthProvider,
            Provider<HapiOpCounters> countersProvider,
            Provider<SignedStateViewFactory> stateViewFactoryProvider,
            Provider<AccessorFactory> accessorFactoryProvider) {
        this.maxSignedTxnSizeProvider = maxSignedTxnSizeProvider;
        this.maxProtoMessageDepthProvider = maxProtoMessageDepthProvider;
        this.countersProvider = countersProvider;
        this.stateViewFactoryProvider = stateViewFactoryProvider;
        this.accessorFactoryProvider = accessorFactoryProvider;
    }

    @Override
    public StructuralPrecheck get() {
        // Unboxing happens on the call to newInstance, so a null Integer from either limit
        // provider throws a NullPointerException here.
        return newInstance(
                maxSignedTxnSizeProvider.get(),
                maxProtoMessageDepthProvider.get(),
                countersProvider.get(),
                stateViewFactoryProvider.get(),
                accessorFactoryProvider.get());
    }

    public static StructuralPrecheck_Factory create(
            Provider<Integer> maxSignedTxnSizeProvider,
            Provider<Integer> maxProtoMessageDepthProvider,
            Provider<HapiOpCounters> countersProvider,
            Provider<SignedStateViewFactory> stateViewFactoryProvider,
            Provider<AccessorFactory> accessorFactoryProvider) {
        return new StructuralPrecheck_Factory(
                maxSignedTxnSizeProvider,
                maxProtoMessageDepthProvider,
                countersProvider,
                stateViewFactoryProvider,
                accessorFactoryProvider);
    }

    // Takes the limits as primitive ints, so a caller using newInstance directly cannot pass null
    // for them.
    public static StructuralPrecheck newInstance(
            int maxSignedTxnSize,
            int maxProtoMessageDepth,
            HapiOpCounters counters,
            SignedStateViewFactory stateViewFactory,
            AccessorFactory accessorFactory) {
        return new StructuralPrecheck(
                maxSignedTxnSize,
                maxProtoMessageDepth,
                counters,
                stateViewFactory,
                accessorFactory);
    }
}
