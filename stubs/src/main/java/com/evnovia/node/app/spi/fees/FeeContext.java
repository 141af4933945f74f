// Stand-in for the node's app-spi, which the program that loads the contract service hands in; written from the callers in 007_impl.
package com.evnovia.node.app.spi.fees;

/** What a transaction handler is given to price a transaction. */
public interface FeeContext {}
