// Stand-in for the node's app-spi, which the program that loads the contract service hands in; written from its callers, the contract service's system delete and undelete handlers.
package com.evnovia.node.app.spi.workflows;

/** What a {@link TransactionHandler} is given for checks that need no state. */
public interface PureChecksContext {}
