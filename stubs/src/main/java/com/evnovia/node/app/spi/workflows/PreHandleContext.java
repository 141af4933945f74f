// Stand-in for the node's app-spi, which the program that loads the contract service hands in; written from the callers in 007_impl.
package com.evnovia.node.app.spi.workflows;

/** What a {@link TransactionHandler} is given for checks before consensus. */
public interface PreHandleContext {}
