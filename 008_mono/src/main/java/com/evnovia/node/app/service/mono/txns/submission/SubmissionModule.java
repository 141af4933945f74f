/*
 * Dagger module that supplies the two integer limits used by the structural precheck. The maximum
 * signed transaction size is read from the platform's TransactionConfig. The maximum protobuf
 * message depth is a fixed value of 50.
 */
package com.evnovia.node.app.service.mono.txns.submission;

import com.evnovia.node.app.service.mono.txns.submission.annotations.MaxProtoMsgDepth;
import com.evnovia.node.app.service.mono.txns.submission.annotations.MaxSignedTxnSize;
import com.swirlds.common.config.TransactionConfig;
import com.swirlds.common.system.Platform;

import dagger.Module;
import dagger.Provides;

import edu.umd.cs.findbugs.annotations.NonNull;

@Module
public final class SubmissionModule {
    /**
     * The module has only static provider methods, so the constructor throws to block
     * instantiation.
     */
    private SubmissionModule() {
        throw new UnsupportedOperationException("Utility Class");
    }

    @Provides
    @MaxSignedTxnSize
    static int provideMaxSignedTxnSize(@NonNull final Platform platform) {
        return platform.getContext().getConfiguration().getConfigData(TransactionConfig.class).transactionMaxBytes();
    }

    @Provides
    @MaxProtoMsgDepth
    static int provideMaxProtoMsgDepth() {
        return 50;
    }
}
