/*
 * Builds, once per class load, the protobuf file descriptor describing BlockInfo and the
 * reflective accessor table BlockInfo uses. The static block parses an embedded serialized
 * descriptor against the Timestamp file descriptor it depends on. It then takes the first message
 * type as BlockInfo's descriptor and binds the three field names to accessors, and BlockInfo and
 * its Builder read both results from package-private fields.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class BlockInfoOuterClass {
  static final Descriptors.Descriptor internal_static_proto_BlockInfo_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_proto_BlockInfo_fieldAccessorTable;
  private static Descriptors.FileDescriptor descriptor;

  private BlockInfoOuterClass() {
  }

  /**
   * No extensions are declared, so there is nothing to register; the ExtensionRegistry overload
   * forwards here.
   */
  public static void registerAllExtensions(final ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(final ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  static {
    // Serialized schema descriptor; internalBuildGeneratedFileFrom decodes it and links it to the
    // listed dependency, which is therefore initialized first.
    final String[] descriptorData = {
      "\n#state/blockrecords/block_info.proto\022\005proto\032\017timestamp.proto\"q\n\tBlockInfo\022\025" +
        "\n\rlast_block_no\030\001 \001(\003\0227\n\035first_cons_time_of_last_block\030\002 " +
        "\001(\0132\020.proto.Timestamp\022\024\n\014block_hashes\030\003 \001(\014B&\n\"com.hederahashgrap" +
        "h.api.proto.javaP\001b\006proto3"
    };
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
        TimestampOuterClass.getDescriptor(),
      });
    internal_static_proto_BlockInfo_descriptor = getDescriptor().getMessageTypes().get(0);
    // Names follow field order and must match the getter and setter names on BlockInfo and
    // Builder, since accessors are looked up by reflection.
    internal_static_proto_BlockInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_proto_BlockInfo_descriptor, new String[]{"LastBlockNo", "FirstConsTimeOfLastBlock", "BlockHashes",});
    TimestampOuterClass.getDescriptor();
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}
