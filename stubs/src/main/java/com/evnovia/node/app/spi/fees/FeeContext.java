// Stand-in for the node's app-spi, which the program that loads the contract service hands in; written from its callers, the contract service's system delete and undelete handlers.
package com.evnovia.node.app.spi.fees;

/** What a transaction handler is given to price a transaction. */
public interface FeeContext {}
