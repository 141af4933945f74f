// Stand-in for the node's app-spi, which the program that loads the contract service hands in; written from its callers, the contract service's system delete and undelete handlers.
package com.evnovia.node.app.spi.workflows;

import com.evnovia.hapi.node.base.ResponseCodeEnum;

/** Thrown when a transaction is rejected while it is handled after consensus, with the response code that says why. */
public class HandleException extends RuntimeException {

    private final ResponseCodeEnum responseCode;

    /** @param responseCode why the transaction is rejected */
    public HandleException(final ResponseCodeEnum responseCode) {
        super(responseCode.protoName());
        this.responseCode = responseCode;
    }

    /** @return why the transaction is rejected */
    public ResponseCodeEnum responseCode() {
        return responseCode;
    }
}
