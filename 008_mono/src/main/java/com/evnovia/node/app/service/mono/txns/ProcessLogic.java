package com.evnovia.node.app.service.mono.txns;

import com.swirlds.common.system.Round;
import com.swirlds.common.system.SoftwareVersion;
import com.swirlds.common.system.transaction.ConsensusTransaction;

/**
 * Defines a type whose implementations encapsulate a meaningful business processing logic in response to
 * a Evnovia-supported transaction managed by the swirlds common infrastructure.
 */
public interface ProcessLogic {
    /**
     * Each transaction of each event in the round goes to incorporateConsensusTxn, with the
     * creator id and software version of the event that carried it.
     */
    default void incorporateConsensus(final Round round) {
        round.forEachEventTransaction((event, tx) -> incorporateConsensusTxn(
                tx, event.getCreatorId().id(), event.getSoftwareVersion()));
    }

    void incorporateConsensusTxn(ConsensusTransaction platformTxn, long creatorId, SoftwareVersion curVersion);
}
