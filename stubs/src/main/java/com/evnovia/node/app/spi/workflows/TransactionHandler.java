// Stand-in for the node's app-spi, which the program that loads the contract service hands in; written from its callers, the contract service's system delete and undelete handlers.
package com.evnovia.node.app.spi.workflows;

import com.evnovia.node.app.spi.fees.FeeContext;
import com.evnovia.node.app.spi.fees.Fees;

/**
 * Handles one kind of transaction through the node's stages: checks that need no state, checks before
 * consensus, handling after consensus, and the fees it charges.
 */
public interface TransactionHandler {

    /** @param context the transaction to check without reading state */
    void pureChecks(PureChecksContext context) throws PreCheckException;

    /** @param context the transaction to check before consensus */
    void preHandle(PreHandleContext context) throws PreCheckException;

    /** @param context the transaction to handle after consensus */
    void handle(HandleContext context) throws HandleException;

    /**
     * @param feeContext the transaction to price
     * @return the fees the transaction is charged
     */
    Fees calculateFees(FeeContext feeContext);
}
