/*
 * Builds at class load the file descriptor that declares the BlockItemSet and BlockEnd message
 * types, from embedded serialized data linked against the descriptor from BlockItemOuterClass. The
 * same static block looks up both message descriptors by index and builds their field accessor
 * tables, which the message classes read from the static fields. No extensions are declared, so
 * both registerAllExtensions overloads add nothing.
 */
package org.selvenix.block.api.protoc;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;
import com.evnovia.hapi.block.stream.protoc.BlockItemOuterClass;

public final class SharedMessageTypes extends GeneratedFile {
  private SharedMessageTypes() {}
  static {
    // Throws at class load if the protobuf runtime in use is not compatible with the stated
    // version.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "SharedMessageTypes");
  }
  /**
   * Empty because this descriptor declares no extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Delegates to the lite overload, so both registry kinds get the same empty registration.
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
  private static  final Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor bytes split across string literals; they are parsed only by the call
    // below.
    String[] descriptorData = {
      "\n)block-node/api/shared_message_types.pr" +
      "oto\022\023org.selvenix.block.api\032\035block/stream/bl" +
      "ock_item.proto\"L\n\014BlockItemSet\022<\n\013block_" +
      "items\030\001 \003(\0132\'.com.evnovia.hapi.block.stre" +
      "am.BlockItem\" \n\010BlockEnd\022\024\n\014block_number" +
      "\030\001 \001(\004B\036\n\032org.selvenix.block.api.protocP\001b\006pr" +
      "oto3"
    };
    // Parsing resolves references to types from the dependency, so that dependency's descriptor is
    // obtained first and passed in the array.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          BlockItemOuterClass.getDescriptor(),
        });
    // The indexes 0 and 1 follow the order in which the message types appear in the descriptor
    // data, so reordering them breaks these lookups.
    internal_static_org_selvenix_block_api_BlockItemSet_descriptor =
      getDescriptor().getMessageType(0);
    // The camel-case name BlockItems is used to find the matching accessor methods by reflection.
    internal_static_org_selvenix_block_api_BlockItemSet_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        SharedMessageTypes.internal_static_org_selvenix_block_api_BlockItemSet_descriptor,
        new String[] {"BlockItems", });
    internal_static_org_selvenix_block_api_BlockEnd_descriptor =
      getDescriptor().getMessageType(1);
    // BlockNumber names the single field whose accessors this table resolves.
    internal_static_org_selvenix_block_api_BlockEnd_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        SharedMessageTypes.internal_static_org_selvenix_block_api_BlockEnd_descriptor,
        new String[] {"BlockNumber", });
    descriptor.resolveAllFeaturesImmutable();
    BlockItemOuterClass.getDescriptor();
  }

  static final Descriptors.Descriptor
    internal_static_org_selvenix_block_api_BlockItemSet_descriptor;
  static final
    GeneratedMessage.FieldAccessorTable
      internal_static_org_selvenix_block_api_BlockItemSet_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_org_selvenix_block_api_BlockEnd_descriptor;
  static final
    GeneratedMessage.FieldAccessorTable
      internal_static_org_selvenix_block_api_BlockEnd_fieldAccessorTable;

  // @@protoc_insertion_point(outer_class_scope)
}
