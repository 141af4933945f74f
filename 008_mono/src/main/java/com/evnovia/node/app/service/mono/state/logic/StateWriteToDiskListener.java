/*
 * Reacts to the platform's notifications that a state has been written to disk. When the saved
 * state is a freeze state, it logs the consensus timestamp, round number and sequence, then asks
 * UpgradeActions to externalize the freeze if an upgrade is pending.
 */
package com.evnovia.node.app.service.mono.state.logic;

import com.evnovia.node.app.service.mono.txns.network.UpgradeActions;
import com.swirlds.common.notification.listeners.StateWriteToDiskCompleteListener;
import com.swirlds.common.notification.listeners.StateWriteToDiskCompleteNotification;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Singleton
public class StateWriteToDiskListener implements StateWriteToDiskCompleteListener {
    private static final Logger log = LogManager.getLogger(StateWriteToDiskListener.class);

    private final UpgradeActions upgradeActions;

    @Inject
    public StateWriteToDiskListener(UpgradeActions upgradeActions) {
        this.upgradeActions = upgradeActions;
    }

    @Override
    public void notify(StateWriteToDiskCompleteNotification notification) {
        // Only freeze-state saves go further; any other saved state returns at once with no
        // logging and no upgrade action.
        if (notification.isFreezeState()) {
            log.info("Notification Received: Freeze State Finished. consensusTimestamp: {}, roundNumber: {}, sequence: {}",
                    notification.getConsensusTimestamp(), notification.getRoundNumber(), notification.getSequence());
            upgradeActions.externalizeFreezeIfUpgradePending();
        }
    }
}
