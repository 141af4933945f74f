package com.evnovia.hapi.util;

/**
 * An exception thrown which indicates that an invalid EvnoviaFunctionality value has been specified.
 */
public class UnknownEvnoviaFunctionality extends Exception {
}
