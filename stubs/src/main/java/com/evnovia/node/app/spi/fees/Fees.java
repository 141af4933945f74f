// Stand-in for the node's app-spi, which the program that loads the contract service hands in; written from its callers, the contract service's system delete and undelete handlers.
package com.evnovia.node.app.spi.fees;

/** The fees a transaction handler charges for a transaction. */
public final class Fees {

    /** No fee at all. */
    public static final Fees FREE = new Fees();

    /**
     * This stub's Fees holds no amounts; the app-spi's Fees carries node, network and service
     * fees, all zero in FREE.
     */
    private Fees() {}
}
