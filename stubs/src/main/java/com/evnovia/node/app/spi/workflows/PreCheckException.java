// Stand-in for the node's app-spi, which the program that loads the contract service hands in; written from its callers, the contract service's system delete and undelete handlers.
package com.evnovia.node.app.spi.workflows;

import com.evnovia.hapi.node.base.ResponseCodeEnum;

/** Thrown when a transaction is rejected before consensus (pure checks or pre-handle), with the response code that says why. */
public class PreCheckException extends Exception {

    private final ResponseCodeEnum responseCode;

    /** @param responseCode why the transaction is rejected */
    public PreCheckException(final ResponseCodeEnum responseCode) {
        super(responseCode.protoName());
        this.responseCode = responseCode;
    }

    /** @return why the transaction is rejected */
    public ResponseCodeEnum responseCode() {
        return responseCode;
    }
}
