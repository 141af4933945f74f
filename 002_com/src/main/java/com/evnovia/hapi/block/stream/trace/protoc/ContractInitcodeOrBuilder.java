/*
 * Declares the read access that ContractInitcode and its Builder share, so callers can query the
 * oneof's case and either alternative without knowing which of the two they hold.
 */
package com.evnovia.hapi.block.stream.trace.protoc;

public interface ContractInitcodeOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.block.stream.trace.ContractInitcode)
    com.google.protobuf.MessageOrBuilder {

  boolean hasFailedInitcode();
  com.google.protobuf.ByteString getFailedInitcode();

  boolean hasExecutedInitcode();
  com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcode getExecutedInitcode();
  com.evnovia.hapi.block.stream.trace.protoc.ExecutedInitcodeOrBuilder getExecutedInitcodeOrBuilder();

  public com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode.CodeCase getCodeCase();
}
