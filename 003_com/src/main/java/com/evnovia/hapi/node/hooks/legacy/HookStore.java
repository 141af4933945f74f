/*
 * Holds the protobuf file descriptor for one message type and exposes it for reflection. Loading
 * the class first checks the protobuf runtime version. A second static block then parses the
 * embedded descriptor data against the BasicTypes and HookTypes descriptors, so those classes
 * initialize first. It caches the first message's descriptor and its accessor table.
 */
package com.evnovia.hapi.node.hooks.legacy;

public final class HookStore {
  private HookStore() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full registry is a subclass of the lite one, so the cast just routes to the lite
    // overload, which adds nothing to the registry.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_hooks_HookStoreTransactionBody_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_hooks_HookStoreTransactionBody_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Runs before the descriptor block because static initializers execute in source order; an
    // incompatible protobuf runtime throws here and class loading fails.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 31,
      /* patch= */ 1,
      /* suffix= */ "",
      HookStore.class.getName());
  }
  static {
    java.lang.String[] descriptorData = {
      "\n\031services/hook_store.proto\022\032com.evnovia." +
      "hapi.node.hooks\032\032services/basic_types.p" +
      "roto\032\031services/hook_types.proto\"\205\001\n\030Hook" +
      "StoreTransactionBody\022\036\n\007hook_id\030\001 \001(\0132\r" +
      ".proto.HookId\022I\n\017storage_updates\030\002 \003(\0132" +
      "0.com.evnovia.hapi.node.hooks.EvmHookStor" +
      "ageUpdateB%\n!com.evnovia.hapi.node.hooks." +
      "legacyP\001b\006proto3"
    };
    // The dependency array must supply every file the data refers to; if a referenced type cannot
    // be resolved, building throws and class initialization fails.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evnovia.hapi.node.hooks.legacy.HookTypes.getDescriptor(),
        });
    // Position 0 is the first message type declared in the parsed file.
    internal_static_com_evnovia_hapi_node_hooks_HookStoreTransactionBody_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Camel-case field names; the table later finds accessors by prefixing them, so "HookId"
    // resolves getHookId on the message class.
    internal_static_com_evnovia_hapi_node_hooks_HookStoreTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_HookStoreTransactionBody_descriptor,
        new java.lang.String[] { "HookId", "StorageUpdates", });
    // Must follow construction; it fixes the resolved feature settings of every descriptor in the
    // file so later reads see stable values.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evnovia.hapi.node.hooks.legacy.HookTypes.getDescriptor();
  }
}
