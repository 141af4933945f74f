/*
 * Builds and holds the protobuf descriptors for the block stream subscribe service's request and
 * response messages. The same static-initializer sequence applies: a runtime version check, then
 * parsing the serialized file against SharedMessageTypes, then fetching message descriptors by
 * index and building their reflection tables. Neither message has nested types, so there are only
 * two descriptor and accessor-table pairs.
 */
package org.selvenix.block.api.protoc;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * Static-only holder; the private constructor blocks instantiation.
 */
public final class BlockStreamSubscribeServiceOuterClass extends GeneratedFile {
    /**
     * Request descriptor at message index 0, with StartBlockNumber and EndBlockNumber as its
     * fields.
     */
    static final Descriptors.Descriptor
      internal_static_org_selvenix_block_api_SubscribeStreamRequest_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_org_selvenix_block_api_SubscribeStreamRequest_fieldAccessorTable;
    /**
     * Response descriptor at message index 1.
     */
    static final Descriptors.Descriptor
      internal_static_org_selvenix_block_api_SubscribeStreamResponse_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_org_selvenix_block_api_SubscribeStreamResponse_fieldAccessorTable;

    private BlockStreamSubscribeServiceOuterClass() {}
    
    static {
      // Runs before the descriptor block because static initializers execute in textual order.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 34, 0,
        "",
        "BlockStreamSubscribeServiceOuterClass");
    }
    /**
     * Empty body, so the registry is left as it was.
     */
    public static void registerAllExtensions(
        ExtensionRegistryLite registry) {
    }

    /**
     * Forwards to the lite overload; the cast cannot fail since ExtensionRegistry extends
     * ExtensionRegistryLite.
     */
    public static void registerAllExtensions(
        ExtensionRegistry registry) {
      registerAllExtensions(
          (ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor
        getDescriptor() {
      return descriptor;
    }
    private static final Descriptors.FileDescriptor
        descriptor;
    static {
      // The serialized descriptor bytes are split into string chunks and must stay byte-exact to
      // parse.
      String[] descriptorData = {
        "\n3block-node/api/block_stream_subscribe_service.proto\022\023org.selvenix.block.api\032)block-node/" +
        "api/shared_message_types.proto\"N\n\026Subscri" +
        "beStreamRequest\022\032\n\022start_block_number\030\001 " +
        "\001(\004\022\030\n\020end_block_number\030\002 \001(\004\"\357\002\n\027Subscri" +
        "beStreamResponse\022C\n\006status\030\001 \001(\01621.org.hi" +
        "ero.block.api.SubscribeStreamResponse.Co" +
        "deH\000\0228\n\013block_items\030\002 \001(\0132!.org.selvenix.blo" +
        "ck.api.BlockItemSetH\000\0225\n\014end_of_block\030\003 \001" +
        "(\0132\035.org.selvenix.block.api.BlockEndH\000\"\221\001\n\004" +
        "Code\022\013\n\007UNKNOWN\020\000\022\013\n\007SUCCESS\020\001\022\023\n\017INVALID" +
        "_REQUEST\020\002\022\t\n\005ERROR\020\003\022\036\n\032INVALID_START_B" +
        "LOCK_NUMBER\020\004\022\034\n\030INVALID_END_BLOCK_NUMBE" +
        "R\020\005\022\021\n\rNOT_AVAILABLE\020\006B\n\n\010response2\222\001\n\033Bl" +
        "ockStreamSubscribeService\022s\n\024subscribeBl" +
        "ockStream\022+.org.selvenix.block.api.Subscrib" +
        "eStreamRequest\032,.org.selvenix.block.api.Sub" +
        "scribeStreamResponse0\001B\036\n\032org.selvenix.blo" +
        "ck.api.protocP\001b\006proto3"
      };
      // Parsing needs the SharedMessageTypes descriptor as a dependency; evaluating the argument
      // initializes that class first.
      descriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new Descriptors.FileDescriptor[] {
            org.selvenix.block.api.protoc.SharedMessageTypes.getDescriptor(),
          });
      internal_static_org_selvenix_block_api_SubscribeStreamRequest_descriptor =
        getDescriptor().getMessageType(0);
      internal_static_org_selvenix_block_api_SubscribeStreamRequest_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_org_selvenix_block_api_SubscribeStreamRequest_descriptor,
          new String[] { "StartBlockNumber", "EndBlockNumber", });
      internal_static_org_selvenix_block_api_SubscribeStreamResponse_descriptor =
        getDescriptor().getMessageType(1);
      // The three field names come first, then the oneof name, Response, which is the order
      // FieldAccessorTable expects.
      internal_static_org_selvenix_block_api_SubscribeStreamResponse_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_org_selvenix_block_api_SubscribeStreamResponse_descriptor,
          new String[] { "Status", "BlockItems", "EndOfBlock", "Response", });
      // Resolves and freezes feature settings once both tables are built.
      descriptor.resolveAllFeaturesImmutable();
      // Calls the dependency's getDescriptor() again; the returned value is not used.
      org.selvenix.block.api.protoc.SharedMessageTypes.getDescriptor();
    }
}
