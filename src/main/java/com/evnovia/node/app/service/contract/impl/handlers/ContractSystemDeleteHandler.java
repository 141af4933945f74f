/*
 * Each of the three checking stages throws at once without reading its context, so the result
 * never depends on what the transaction contains. The pre-check stages use PreCheckException, the
 * handle stage uses HandleException, and fee calculation returns the shared Fees.FREE value.
 */
package com.evnovia.node.app.service.contract.impl.handlers;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.node.app.spi.fees.FeeContext;
import com.evnovia.node.app.spi.fees.Fees;
import com.evnovia.node.app.spi.workflows.HandleContext;
import com.evnovia.node.app.spi.workflows.HandleException;
import com.evnovia.node.app.spi.workflows.PreCheckException;
import com.evnovia.node.app.spi.workflows.PreHandleContext;
import com.evnovia.node.app.spi.workflows.PureChecksContext;
import com.evnovia.node.app.spi.workflows.TransactionHandler;

import edu.umd.cs.findbugs.annotations.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This exists to disable {@code SystemDelete}; every stage rejects it with {@code NOT_SUPPORTED} and
 * no fees are charged.
 */
@Singleton
public class ContractSystemDeleteHandler implements TransactionHandler {
    @Inject
    public ContractSystemDeleteHandler() {
        // Helps with Dagger code generation
    }

    @Override
    public void preHandle(@NonNull final PreHandleContext context) throws PreCheckException {
        throw new PreCheckException(ResponseCodeEnum.NOT_SUPPORTED);
    }

    @Override
    public void pureChecks(@NonNull final PureChecksContext context) throws PreCheckException {
        // Uses the same code as preHandle, so the rejection holds whichever of the two stages runs
        // first.
        throw new PreCheckException(ResponseCodeEnum.NOT_SUPPORTED);
    }

    @Override
    public void handle(@NonNull final HandleContext context) throws HandleException {
        // Throws HandleException rather than PreCheckException because handle declares only that
        // type.
        throw new HandleException(ResponseCodeEnum.NOT_SUPPORTED);
    }

    @NonNull
    @Override
    public Fees calculateFees(final FeeContext feeContext) {
        // Because this is free, a rejected transaction is charged nothing for this handler's part.
        return Fees.FREE;
    }
}
