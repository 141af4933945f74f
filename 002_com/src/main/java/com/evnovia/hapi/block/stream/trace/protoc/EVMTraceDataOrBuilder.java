/*
 * Declares read access to an EVM trace record, shared by its message and builder. The record has
 * four repeated sections: contract initcodes, contract actions, contract slot usages and logs.
 * Each section is exposed as a whole list, as one element by index, as a count, and as read-only
 * OrBuilder views. An error-details string closes the record. The initcode entries are
 * ContractInitcode messages, so each element of that section in turn holds either failed initcode
 * bytes or an ExecutedInitcode.
 */
package com.evnovia.hapi.block.stream.trace.protoc;

public interface EVMTraceDataOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.block.stream.trace.EVMTraceData)
    com.google.protobuf.MessageOrBuilder {

  java.util.List<com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode>
      getInitcodesList();
  com.evnovia.hapi.block.stream.trace.protoc.ContractInitcode getInitcodes(int index);
  int getInitcodesCount();
  java.util.List<? extends com.evnovia.hapi.block.stream.trace.protoc.ContractInitcodeOrBuilder>
      getInitcodesOrBuilderList();
  com.evnovia.hapi.block.stream.trace.protoc.ContractInitcodeOrBuilder getInitcodesOrBuilder(
      int index);

  /**
   * Contract actions use a message type from a separate stream proto package, not from this trace
   * package.
   */
  java.util.List<com.evnovia.services.stream.proto.ContractAction>
      getContractActionsList();
  com.evnovia.services.stream.proto.ContractAction getContractActions(int index);
  int getContractActionsCount();
  java.util.List<? extends com.evnovia.services.stream.proto.ContractActionOrBuilder>
      getContractActionsOrBuilderList();
  com.evnovia.services.stream.proto.ContractActionOrBuilder getContractActionsOrBuilder(
      int index);

  java.util.List<com.evnovia.hapi.block.stream.trace.protoc.ContractSlotUsage>
      getContractSlotUsagesList();
  com.evnovia.hapi.block.stream.trace.protoc.ContractSlotUsage getContractSlotUsages(int index);
  int getContractSlotUsagesCount();
  java.util.List<? extends com.evnovia.hapi.block.stream.trace.protoc.ContractSlotUsageOrBuilder>
      getContractSlotUsagesOrBuilderList();
  com.evnovia.hapi.block.stream.trace.protoc.ContractSlotUsageOrBuilder getContractSlotUsagesOrBuilder(
      int index);

  java.util.List<com.evnovia.hapi.block.stream.trace.protoc.EvmTransactionLog>
      getLogsList();
  com.evnovia.hapi.block.stream.trace.protoc.EvmTransactionLog getLogs(int index);
  int getLogsCount();
  java.util.List<? extends com.evnovia.hapi.block.stream.trace.protoc.EvmTransactionLogOrBuilder>
      getLogsOrBuilderList();
  com.evnovia.hapi.block.stream.trace.protoc.EvmTransactionLogOrBuilder getLogsOrBuilder(
      int index);

  /**
   * The same text is available as a Java String here and as a raw ByteString below, following
   * protobuf's usual pair of string accessors.
   */
  java.lang.String getErrorDetails();
  com.google.protobuf.ByteString
      getErrorDetailsBytes();
}
