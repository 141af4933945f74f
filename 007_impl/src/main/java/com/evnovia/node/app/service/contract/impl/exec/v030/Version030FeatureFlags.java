/*
 * Answers feature questions for version 0.30 contract execution: whether CREATE2 is allowed is
 * read from the contracts config carried by the given frame, and implicit creation is always off.
 */
package com.evnovia.node.app.service.contract.impl.exec.v030;

import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.utils.FrameUtils;
import com.evnovia.node.config.data.ContractsConfig;

import edu.umd.cs.findbugs.annotations.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.hyperledger.besu.evm.frame.MessageFrame;

/**
 * Describes which features are enabled/disabled in version 0.30.0.
 */
@Singleton
public class Version030FeatureFlags implements FeatureFlags {
    @Inject
    public Version030FeatureFlags() {
        // Dagger2
    }

    @Override
    public boolean isCreate2Enabled(@NonNull MessageFrame frame) {
        // Looked up on every call; this class caches nothing.
        return FrameUtils.configOf(frame).getConfigData(ContractsConfig.class).allowCreate2();
    }

    @Override
    public boolean isImplicitCreationEnabled() {
        // Constant, independent of any frame or config.
        return false;
    }
}
