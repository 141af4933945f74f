/*
 * Builds, once at class load, a protobuf file descriptor holding one message type, then derives
 * that message's descriptor and a reflection accessor table from it. The first static block checks
 * the protobuf runtime version before the second parses the serialized descriptor data. The
 * package-private static fields hold values only once class initialization finishes, and both
 * extension registration overloads do nothing.
 */
package com.evnovia.hapi.block.stream.trace.protoc;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class ConsensusService extends GeneratedFile {
  /**
   * The private constructor means no instances exist; the class only holds static descriptor
   * state.
   */
  private ConsensusService() {}
  static {
    // Class loading fails if the protobuf runtime on the classpath is not compatible with 4.34.1.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "ConsensusService");
  }
  /**
   * Empty because this file declares no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts and delegates to the lite overload, so both overloads stay empty together.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Descriptor of the single message type, taken from the file descriptor in the static block.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_trace_SubmitMessageTraceData_descriptor;
  /**
   * Pairs the message descriptor with the property names SequenceNumber and RunningHash, in the
   * order listed.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_trace_SubmitMessageTraceData_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned exactly once, in the static block below.
   */
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The concatenated literals form one serialized file description, which is parsed below.
    String[] descriptorData = {
      "\n*block/stream/trace/consensus_service.p" +
      "roto\022#com.evnovia.hapi.block.stream.trac" +
      "e\"G\n\026SubmitMessageTraceData\022\027\n\017sequence_" +
      "number\030\001 \001(\003\022\024\n\014running_hash\030\002 \001(\014B.\n*co" +
      "m.evnovia.hapi.block.stream.trace.protoc" +
      "P\001b\006proto3"
    };
    // The empty dependency array means this file's descriptor refers to no other file descriptors.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Index 0 is the only message type this file declares.
    internal_static_com_evnovia_hapi_block_stream_trace_SubmitMessageTraceData_descriptor =
      getDescriptor().getMessageType(0);
    internal_static_com_evnovia_hapi_block_stream_trace_SubmitMessageTraceData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_trace_SubmitMessageTraceData_descriptor,
        new String[] { "SequenceNumber", "RunningHash", });
    // Runs last, once the descriptor and accessor table both exist.
    descriptor.resolveAllFeaturesImmutable();
  }
}
