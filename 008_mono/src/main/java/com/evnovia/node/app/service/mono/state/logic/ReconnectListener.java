/*
 * Reacts to a finished reconnect in three steps: it logs the notification's timestamp, round and
 * sequence, then logs a summary of the received state, then has UpgradeActions catch up on side
 * effects that were missed.
 */
package com.evnovia.node.app.service.mono.state.logic;

import com.evnovia.node.app.service.mono.ServicesState;
import com.evnovia.node.app.service.mono.txns.network.UpgradeActions;
import com.swirlds.common.notification.listeners.ReconnectCompleteListener;
import com.swirlds.common.notification.listeners.ReconnectCompleteNotification;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** The listener invoked after a reconnect is finished */
@Singleton
public class ReconnectListener implements ReconnectCompleteListener {

  private static final Logger log = LogManager.getLogger(ReconnectListener.class);

  private final UpgradeActions upgradeActions;

  @Inject
  public ReconnectListener(final UpgradeActions upgradeActions) {
    this.upgradeActions = upgradeActions;
  }

  @Override
  public void notify(final ReconnectCompleteNotification notification) {
    log.info(
        "Notification Received: Reconnect Finished. consensusTimestamp: {}, roundNumber: {},"
            + " sequence: {}",
        notification.getConsensusTimestamp(),
        notification.getRoundNumber(),
        notification.getSequence());
    // The state is cast to ServicesState. Any other type throws ClassCastException here, so
    // neither the summary nor the catch-up runs.
    final var state = (ServicesState) notification.getState();
    state.logSummary();
    // Catch-up runs last, only after the state summary has been logged.
    upgradeActions.catchUpOnMissedSideEffects();
  }
}
