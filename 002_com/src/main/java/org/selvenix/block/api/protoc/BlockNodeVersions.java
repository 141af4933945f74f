/*
 * Holds a version report as immutable protobuf messages: two optional SemanticVersion values and
 * an ordered list of nested PluginVersion messages. Each PluginVersion carries a plugin id string,
 * an optional SemanticVersion and a list of feature name strings. Apart from the default
 * instances, both message types are created only through their Builder classes. A builder's
 * buildPartial copies set fields into a new instance according to the presence bits in bitField0_,
 * and hands lists over frozen so builder and message can share them. Every parseFrom overload goes
 * through the static PARSER, which drives Builder.mergeFrom(CodedInputStream) tag by tag;
 * descriptors and reflection tables come from NodeService.
 */
package org.selvenix.block.api.protoc;

import com.evretor.api.proto.java.SemanticVersion;
import com.evretor.api.proto.java.SemanticVersionOrBuilder;

/**
 * <p>
 * A container for the versions of the server software components, as well as
 * other important features it supports.
 * </p>
 *
 * Protobuf type {@code org.selvenix.block.api.BlockNodeVersions}
 */
public final class BlockNodeVersions extends com.google.protobuf.GeneratedMessage
        implements
        // @@protoc_insertion_point(message_implements:org.selvenix.block.api.BlockNodeVersions)
        BlockNodeVersionsOrBuilder {
private static final long serialVersionUID = 0L;
  /**
   * Presence bits of the built message: 0x1 means streamProtoVersion_ was set and 0x2 means
   * blockNodeVersion_ was set. The plugin list has no bit, because an empty list already means
   * absent and is skipped by writeTo, equals and hashCode alike.
   */
  private int bitField0_;
  static {
    // Runs once at class load and checks that the protobuf runtime library on the classpath is
    // compatible with the labelled version 4.34.0. If it is not, class initialization fails before
    // any message of this type can be made.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "BlockNodeVersions");
  }
  // Use BlockNodeVersions.newBuilder() to construct.
  private BlockNodeVersions(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // Only records builder-level state such as unknown fields; the field values are copied in
    // afterwards by the builder's buildPartialRepeatedFields and buildPartial0.
    super(builder);
  }
  private BlockNodeVersions() {
    // Used only to create DEFAULT_INSTANCE; the empty list keeps getInstalledPluginVersionsList
    // and its count and index getters from ever seeing null.
    installedPluginVersions_ = java.util.Collections.emptyList();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor lives in NodeService and is shared by this class, its Builder and
    // reflection-based tools such as JSON or text formatting.
    return NodeService.internal_static_org_selvenix_block_api_BlockNodeVersions_descriptor;
  }

  @Override
  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
    return NodeService.internal_static_org_selvenix_block_api_BlockNodeVersions_descriptor;
  }

  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds reflective accessors to this class and its Builder on
    // first use; later calls return the same prepared table.
    return NodeService.internal_static_org_selvenix_block_api_BlockNodeVersions_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BlockNodeVersions.class, Builder.class);
  }

  /**
   * Read-only view implemented by both PluginVersion and PluginVersion.Builder, so code that only
   * reads can accept either a finished message or one still being built.
   */
  public interface PluginVersionOrBuilder extends
      // @@protoc_insertion_point(interface_extends:org.selvenix.block.api.BlockNodeVersions.PluginVersion)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <pre>
     * A unique identifier for the plugin that is installed.
     * </pre>
     *
     * <code>string plugin_id = 1 [json_name = "pluginId"];</code>
     * @return The pluginId.
     */
    java.lang.String getPluginId();
    /**
     * <pre>
     * A unique identifier for the plugin that is installed.
     * </pre>
     *
     * <code>string plugin_id = 1 [json_name = "pluginId"];</code>
     * @return The bytes for pluginId.
     */
    com.google.protobuf.ByteString
        getPluginIdBytes();

    /**
     * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
     * @return Whether the pluginSoftwareVersion field is set.
     */
    boolean hasPluginSoftwareVersion();
    /**
     * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
     * @return The pluginSoftwareVersion.
     */
    SemanticVersion getPluginSoftwareVersion();
    /**
     * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
     */
    SemanticVersionOrBuilder getPluginSoftwareVersionOrBuilder();

    /**
     * <pre>
     * An optional list of names of features the plugin supports.
     * </pre>
     *
     * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
     * @return A list containing the pluginFeatureNames.
     */
    java.util.List<java.lang.String>
        getPluginFeatureNamesList();
    /**
     * <pre>
     * An optional list of names of features the plugin supports.
     * </pre>
     *
     * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
     * @return The count of pluginFeatureNames.
     */
    int getPluginFeatureNamesCount();
    /**
     * <pre>
     * An optional list of names of features the plugin supports.
     * </pre>
     *
     * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
     * @param index The index of the element to return.
     * @return The pluginFeatureNames at the given index.
     */
    java.lang.String getPluginFeatureNames(int index);
    /**
     * <pre>
     * An optional list of names of features the plugin supports.
     * </pre>
     *
     * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
     * @param index The index of the value to return.
     * @return The bytes of the pluginFeatureNames at the given index.
     */
    com.google.protobuf.ByteString
        getPluginFeatureNamesBytes(int index);
  }
  /**
   * <pre>
   * Provides information about a given installed plugin.
   * </pre>
   *
   * Protobuf type {@code org.selvenix.block.api.BlockNodeVersions.PluginVersion}
   */
  public static final class PluginVersion extends
      com.google.protobuf.GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:org.selvenix.block.api.BlockNodeVersions.PluginVersion)
      PluginVersionOrBuilder {
  private static final long serialVersionUID = 0L;
    /**
     * Only bit 0x1 is used here and it marks pluginSoftwareVersion_ as set; plugin id and feature
     * names have no bit because an empty value is treated as absent when writing.
     */
    private int bitField0_;
    static {
      // Same class-load compatibility check as the outer message, repeated because a nested class
      // is initialized on its own.
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 34,
        /* patch= */ 0,
        /* suffix= */ "",
        "PluginVersion");
    }
    // Use PluginVersion.newBuilder() to construct.
    private PluginVersion(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Field values are filled in afterwards by Builder.buildPartial0; this call only passes
      // builder-level state to the superclass.
      super(builder);
    }
    private PluginVersion() {
      // Defaults used by DEFAULT_INSTANCE: empty id and an empty immutable name list, so getters
      // return empty values rather than null.
      pluginId_ = "";
      pluginFeatureNames_ =
          com.google.protobuf.LazyStringArrayList.emptyList();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NodeService.internal_static_org_selvenix_block_api_BlockNodeVersions_PluginVersion_descriptor;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return NodeService.internal_static_org_selvenix_block_api_BlockNodeVersions_PluginVersion_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NodeService.internal_static_org_selvenix_block_api_BlockNodeVersions_PluginVersion_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PluginVersion.class, Builder.class);
    }

    public static final int PLUGIN_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString; the two getters below convert on demand and
     * cache the converted form back here. The field is volatile so another thread reading after
     * the swap sees a fully formed object, and both forms carry the same text.
     */
    @SuppressWarnings("serial")
    private volatile java.lang.Object pluginId_ = "";
    /**
     * <pre>
     * A unique identifier for the plugin that is installed.
     * </pre>
     *
     * <code>string plugin_id = 1 [json_name = "pluginId"];</code>
     * @return The pluginId.
     */
    @Override
    public java.lang.String getPluginId() {
      // Returns the cached String if present; otherwise decodes the ByteString once and replaces
      // the field with the String, so later calls skip the decode.
      java.lang.Object ref = pluginId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // Bytes only reach this field through the parser's readStringRequireUtf8 or the builder's
        // UTF-8 check, so decoding here reproduces the original text.
        java.lang.String s = bs.toStringUtf8();
        pluginId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * A unique identifier for the plugin that is installed.
     * </pre>
     *
     * <code>string plugin_id = 1 [json_name = "pluginId"];</code>
     * @return The bytes for pluginId.
     */
    @Override
    public com.google.protobuf.ByteString
        getPluginIdBytes() {
      java.lang.Object ref = pluginId_;
      if (ref instanceof java.lang.String) {
        // Encodes the String once and caches the ByteString, so repeated byte access, for example
        // during serialization, does not re-encode. The next getPluginId call swaps it back to a
        // String.
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pluginId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PLUGIN_SOFTWARE_VERSION_FIELD_NUMBER = 2;
    /**
     * Null while unset; presence is tracked by bit 0x1 of bitField0_, not by this reference.
     */
    private SemanticVersion pluginSoftwareVersion_;
    /**
     * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
     * @return Whether the pluginSoftwareVersion field is set.
     */
    @Override
    public boolean hasPluginSoftwareVersion() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
     * @return The pluginSoftwareVersion.
     */
    @Override
    public SemanticVersion getPluginSoftwareVersion() {
      // Falls back to the shared default SemanticVersion, so callers never receive null even when
      // hasPluginSoftwareVersion() is false.
      return pluginSoftwareVersion_ == null ? SemanticVersion.getDefaultInstance() : pluginSoftwareVersion_;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
     */
    @Override
    public SemanticVersionOrBuilder getPluginSoftwareVersionOrBuilder() {
      return pluginSoftwareVersion_ == null ? SemanticVersion.getDefaultInstance() : pluginSoftwareVersion_;
    }

    public static final int PLUGIN_FEATURE_NAMES_FIELD_NUMBER = 3;
    /**
     * Each element may be stored as a String or as bytes and is converted on access. In a built
     * message this list has been made immutable by the builder before hand-off, so it can be
     * shared safely with that builder.
     */
    @SuppressWarnings("serial")
    private com.google.protobuf.LazyStringArrayList pluginFeatureNames_ =
        com.google.protobuf.LazyStringArrayList.emptyList();
    /**
     * <pre>
     * An optional list of names of features the plugin supports.
     * </pre>
     *
     * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
     * @return A list containing the pluginFeatureNames.
     */
    public com.google.protobuf.ProtocolStringList
        getPluginFeatureNamesList() {
      // Returns the list itself rather than a copy; it is immutable, so callers cannot change the
      // message through it.
      return pluginFeatureNames_;
    }
    /**
     * <pre>
     * An optional list of names of features the plugin supports.
     * </pre>
     *
     * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
     * @return The count of pluginFeatureNames.
     */
    public int getPluginFeatureNamesCount() {
      return pluginFeatureNames_.size();
    }
    /**
     * <pre>
     * An optional list of names of features the plugin supports.
     * </pre>
     *
     * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
     * @param index The index of the element to return.
     * @return The pluginFeatureNames at the given index.
     */
    public java.lang.String getPluginFeatureNames(int index) {
      return pluginFeatureNames_.get(index);
    }
    /**
     * <pre>
     * An optional list of names of features the plugin supports.
     * </pre>
     *
     * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
     * @param index The index of the value to return.
     * @return The bytes of the pluginFeatureNames at the given index.
     */
    public com.google.protobuf.ByteString
        getPluginFeatureNamesBytes(int index) {
      // getByteString returns the UTF-8 bytes of the element, converting from the String form when
      // needed; an out-of-range index throws.
      return pluginFeatureNames_.getByteString(index);
    }

    /**
     * Cache of the initialization check: -1 means not yet computed, 1 true and 0 false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // There are no required fields, so the check always succeeds and the cached result is 1.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Proto3 rule: an empty id is omitted from the output, so a parsed copy gets back the same
      // empty default.
      if (!com.google.protobuf.GeneratedMessage.isStringEmpty(pluginId_)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 1, pluginId_);
      }
      // The version is written only when its presence bit is set, even if it equals the default
      // instance; this keeps has-state across a round trip.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(2, getPluginSoftwareVersion());
      }
      // Each name is written as its own field-3 record in list order; getRaw passes the stored
      // form so no String/bytes conversion is forced.
      for (int i = 0; i < pluginFeatureNames_.size(); i++) {
        com.google.protobuf.GeneratedMessage.writeString(output, 3, pluginFeatureNames_.getRaw(i));
      }
      // Fields read earlier but not known to this message are written back unchanged, so unknown
      // data survives a parse and reserialize.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until first computed; a message is immutable, so the cached value stays
      // valid for its lifetime.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // computeStringSize counts the tag byte, the length varint and the UTF-8 bytes; for id "ab"
      // that is 1 + 1 + 2 = 4 bytes.
      if (!com.google.protobuf.GeneratedMessage.isStringEmpty(pluginId_)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(1, pluginId_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getPluginSoftwareVersion());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < pluginFeatureNames_.size(); i++) {
          // NoTag size is the length varint plus the UTF-8 bytes; tags are added separately below.
          dataSize += computeStringSizeNoTag(pluginFeatureNames_.getRaw(i));
        }
        size += dataSize;
        // Field 3's tag fits in one byte, so each element adds exactly one tag byte. For names "a"
        // and "bc", dataSize is (1+1)+(1+2)=5 and the tags add 2, giving 7.
        size += 1 * getPluginFeatureNamesList().size();
      }
      // Unknown fields count toward the size because writeTo emits them too.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
      // Same reference short-circuits all field comparisons.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion)) {
        // For any other type the comparison is passed to the superclass rather than returning
        // false directly.
        return super.equals(obj);
      }
      org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion other = (org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion) obj;

      // Compares decoded text, so an id cached as bytes in one message and as a String in the
      // other still compares equal.
      if (!getPluginId()
          .equals(other.getPluginId())) return false;
      // A version set to the default value and an unset version differ here, because presence is
      // compared before content.
      if (hasPluginSoftwareVersion() != other.hasPluginSoftwareVersion()) return false;
      if (hasPluginSoftwareVersion()) {
        if (!getPluginSoftwareVersion()
            .equals(other.getPluginSoftwareVersion())) return false;
      }
      // Order-sensitive comparison: the same names in another order make the messages unequal.
      if (!getPluginFeatureNamesList()
          .equals(other.getPluginFeatureNamesList())) return false;
      // Unknown fields take part in equality, so two messages differing only in unrecognised data
      // are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A cached value of 0 means not yet computed; otherwise the stored result is reused since
      // the message cannot change.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from a fixed seed, folds in the descriptor and then each field number with its
      // value; optional and repeated fields contribute only when present or nonempty, matching how
      // equals treats them.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + PLUGIN_ID_FIELD_NUMBER;
      hash = (53 * hash) + getPluginId().hashCode();
      if (hasPluginSoftwareVersion()) {
        hash = (37 * hash) + PLUGIN_SOFTWARE_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getPluginSoftwareVersion().hashCode();
      }
      if (getPluginFeatureNamesCount() > 0) {
        hash = (37 * hash) + PLUGIN_FEATURE_NAMES_FIELD_NUMBER;
        hash = (53 * hash) + getPluginFeatureNamesList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The byte-array, ByteString and ByteBuffer overloads delegate straight to PARSER and report
      // malformed input as InvalidProtocolBufferException carrying the partial message.
      return PARSER.parseFrom(data);
    }
    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Stream overloads go through parseWithIOException so a real I/O failure reaches the caller
      // as IOException rather than being wrapped as a parse error.
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first and then exactly that many bytes, so several messages
      // can be read one after another from one stream.
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from the default instance yields an empty builder, because toBuilder skips
      // merging for DEFAULT_INSTANCE.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion prototype) {
      // Copies the prototype's set fields into a fresh builder using the same merge rules as
      // mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // For any non-default message a new builder merges this message's fields in; the default
      // instance needs no merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      // The parent is notified through onChanged whenever this nested builder changes, so an
      // enclosing builder can mark its cached state stale.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * Provides information about a given installed plugin.
     * </pre>
     *
     * Protobuf type {@code org.selvenix.block.api.BlockNodeVersions.PluginVersion}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:org.selvenix.block.api.BlockNodeVersions.PluginVersion)
        org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersionOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return NodeService.internal_static_org_selvenix_block_api_BlockNodeVersions_PluginVersion_descriptor;
      }

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NodeService.internal_static_org_selvenix_block_api_BlockNodeVersions_PluginVersion_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.class, org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.Builder.class);
      }

      // Construct using org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.newBuilder()
      private Builder() {
        // Only does work when the library-wide alwaysUseFieldBuilders flag is set; otherwise
        // nested builders are created lazily on first request.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.alwaysUseFieldBuilders) {
          // Eagerly moves the version into a SingleFieldBuilder, the same switch that
          // getPluginSoftwareVersionBuilder would make later.
          internalGetPluginSoftwareVersionFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets every field to its default and drops all presence bits, so a following build
        // yields a message equal to the default instance.
        super.clear();
        bitField0_ = 0;
        pluginId_ = "";
        pluginSoftwareVersion_ = null;
        if (pluginSoftwareVersionBuilder_ != null) {
          // dispose detaches the nested builder from this parent so its later changes no longer
          // notify this builder.
          pluginSoftwareVersionBuilder_.dispose();
          pluginSoftwareVersionBuilder_ = null;
        }
        // Replaces rather than empties the list, because a built message may still share the
        // previous list object.
        pluginFeatureNames_ =
            com.google.protobuf.LazyStringArrayList.emptyList();
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return NodeService.internal_static_org_selvenix_block_api_BlockNodeVersions_PluginVersion_descriptor;
      }

      @Override
      public org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion getDefaultInstanceForType() {
        return org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.getDefaultInstance();
      }

      @Override
      public org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion build() {
        // The message's isInitialized only ever returns true, so this check does not throw here
        // and build behaves like buildPartial.
        org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion buildPartial() {
        org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion result = new org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion(this);
        // With no bits set every field stays at the defaults the message class already assigns, so
        // the copy step is skipped.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Builder and message use different bit layouts: builder bit 0x2 (version set) becomes
       * message bit 0x1, while builder bits 0x1 and 0x4 only decide whether the id and the list
       * are copied. For builder bits 0x6 the result gets the version and names, and its bitField0_
       * becomes 0x1.
       */
      private void buildPartial0(org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // Shares the stored String or ByteString object; both are immutable, so no copy is
          // needed.
          result.pluginId_ = pluginId_;
        }
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          // If a nested builder is active its build() supplies the current value; otherwise the
          // plain stored message is used.
          result.pluginSoftwareVersion_ = pluginSoftwareVersionBuilder_ == null
              ? pluginSoftwareVersion_
              : pluginSoftwareVersionBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          // Freezing the list before sharing it means the builder can no longer change it in
          // place; ensurePluginFeatureNamesIsMutable makes a fresh copy before the next edit, so
          // this message never sees later changes.
          pluginFeatureNames_.makeImmutable();
          result.pluginFeatureNames_ = pluginFeatureNames_;
        }
        // OR rather than assignment keeps any bits already present on the result.
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Messages of other types fall back to the descriptor-driven merge in the superclass.
        if (other instanceof org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion) {
          return mergeFrom((org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion other) {
        // Merging the default instance adds nothing, so it returns early without calling
        // onChanged.
        if (other == org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.getDefaultInstance()) return this;
        // Proto3 merge rule: only a nonempty id replaces the current one, so merging a message
        // with an empty id keeps the id already set here.
        if (!other.getPluginId().isEmpty()) {
          pluginId_ = other.pluginId_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (other.hasPluginSoftwareVersion()) {
          // Merges field by field into any version already set, instead of replacing it outright.
          mergePluginSoftwareVersion(other.getPluginSoftwareVersion());
        }
        // Appends the other message's names after the existing ones. If this list is empty the
        // other's frozen list is adopted without copying, and bit 0x4 makes buildPartial0 carry it
        // forward. Example: ["x"] merged with ["y","z"] gives ["x","y","z"].
        if (!other.pluginFeatureNames_.isEmpty()) {
          if (pluginFeatureNames_.isEmpty()) {
            pluginFeatureNames_ = other.pluginFeatureNames_;
            bitField0_ |= 0x00000004;
          } else {
            // The current list may be a frozen or shared one, so it is copied first when it cannot
            // be modified.
            ensurePluginFeatureNamesIsMutable();
            pluginFeatureNames_.addAll(other.pluginFeatureNames_);
          }
          onChanged();
        }
        // Unknown fields from the other message are combined with this builder's, so unrecognised
        // data is kept through merges.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No required fields exist, so a builder is always buildable.
        return true;
      }

      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected up front, even though this message declares no extensions.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input, which ends the loop in the case below.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // A tag is the field number shifted left three bits ORed with the wire type;
              // length-delimited data uses type 2, so field 1 is (1<<3)|2 = 10, field 2 is 18 and
              // field 3 is 26.
              case 10: {
                // Invalid UTF-8 makes this throw; if the id appears more than once, the last
                // occurrence wins.
                pluginId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                // Reads into the nested version builder, so repeated occurrences of field 2 merge
                // into one value rather than replacing each other.
                input.readMessage(
                    internalGetPluginSoftwareVersionFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // Each field-3 record appends one name, so the list keeps the order of the input.
              case 26: {
                ensurePluginFeatureNamesIsMutable();
                pluginFeatureNames_.add(input.readStringRequireUtf8());
                break;
              } // case 26
              default: {
                // Unrecognised tags are kept as unknown fields; a false return means an end-group
                // tag was seen, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // If the parse error wraps a real IOException, that IOException is rethrown instead.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder is still told this builder may have
          // changed.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder presence bits: 0x1 id set, 0x2 version set, 0x4 feature name list set.
       * buildPartial0 reads them to decide what to copy.
       */
      private int bitField0_;

      /**
       * Same String-or-ByteString scheme as the message field, but not volatile, since a builder
       * is not shared between threads.
       */
      private java.lang.Object pluginId_ = "";
      /**
       * <pre>
       * A unique identifier for the plugin that is installed.
       * </pre>
       *
       * <code>string plugin_id = 1 [json_name = "pluginId"];</code>
       * @return The pluginId.
       */
      public java.lang.String getPluginId() {
        // Converts and caches the String form the same way as the message getter, with the
        // branches in the opposite order.
        java.lang.Object ref = pluginId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          pluginId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <pre>
       * A unique identifier for the plugin that is installed.
       * </pre>
       *
       * <code>string plugin_id = 1 [json_name = "pluginId"];</code>
       * @return The bytes for pluginId.
       */
      public com.google.protobuf.ByteString
          getPluginIdBytes() {
        java.lang.Object ref = pluginId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          pluginId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
       * A unique identifier for the plugin that is installed.
       * </pre>
       *
       * <code>string plugin_id = 1 [json_name = "pluginId"];</code>
       * @param value The pluginId to set.
       * @return This builder for chaining.
       */
      public Builder setPluginId(
          java.lang.String value) {
        // Null is rejected; to reset the id use clearPluginId instead.
        if (value == null) { throw new NullPointerException(); }
        pluginId_ = value;
        // Bit 0x1 tells buildPartial0 to copy this id into the built message.
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * A unique identifier for the plugin that is installed.
       * </pre>
       *
       * <code>string plugin_id = 1 [json_name = "pluginId"];</code>
       * @return This builder for chaining.
       */
      public Builder clearPluginId() {
        // Restores the empty default and clears the bit, so build leaves the result's own empty id
        // in place.
        pluginId_ = getDefaultInstance().getPluginId();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * A unique identifier for the plugin that is installed.
       * </pre>
       *
       * <code>string plugin_id = 1 [json_name = "pluginId"];</code>
       * @param value The bytes for pluginId to set.
       * @return This builder for chaining.
       */
      public Builder setPluginIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects bytes that are not valid UTF-8, so the String getters can later decode them
        // without loss.
        checkByteStringIsUtf8(value);
        pluginId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Holds the version while no nested builder exists; once
       * internalGetPluginSoftwareVersionFieldBuilder runs, this field is nulled and the
       * SingleFieldBuilder below owns the value.
       */
      private SemanticVersion pluginSoftwareVersion_;
      private com.google.protobuf.SingleFieldBuilder<
          SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder> pluginSoftwareVersionBuilder_;
      /**
       * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
       * @return Whether the pluginSoftwareVersion field is set.
       */
      public boolean hasPluginSoftwareVersion() {
        // Reports the builder's bit 0x2, which maps to the message's bit 0x1 at build time.
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
       * @return The pluginSoftwareVersion.
       */
      public SemanticVersion getPluginSoftwareVersion() {
        // Reads from whichever holder is active, falling back to the default instance when nothing
        // is stored.
        if (pluginSoftwareVersionBuilder_ == null) {
          return pluginSoftwareVersion_ == null ? SemanticVersion.getDefaultInstance() : pluginSoftwareVersion_;
        } else {
          return pluginSoftwareVersionBuilder_.getMessage();
        }
      }
      /**
       * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
       */
      public Builder setPluginSoftwareVersion(SemanticVersion value) {
        if (pluginSoftwareVersionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          pluginSoftwareVersion_ = value;
        } else {
          pluginSoftwareVersionBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
       */
      public Builder setPluginSoftwareVersion(
          SemanticVersion.Builder builderForValue) {
        if (pluginSoftwareVersionBuilder_ == null) {
          // builderForValue is built at call time, so later changes to that builder do not affect
          // this one.
          pluginSoftwareVersion_ = builderForValue.build();
        } else {
          pluginSoftwareVersionBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
       */
      public Builder mergePluginSoftwareVersion(SemanticVersion value) {
        if (pluginSoftwareVersionBuilder_ == null) {
          // Merges only into a real, set value. If the field is unset, null or the shared default
          // instance, the incoming value simply replaces it, avoiding a pointless nested builder.
          if (((bitField0_ & 0x00000002) != 0) &&
            pluginSoftwareVersion_ != null &&
            pluginSoftwareVersion_ != SemanticVersion.getDefaultInstance()) {
            // Moves the current value into a nested builder and merges the incoming fields into
            // it; getPluginSoftwareVersionBuilder also sets the presence bit.
            getPluginSoftwareVersionBuilder().mergeFrom(value);
          } else {
            pluginSoftwareVersion_ = value;
          }
        } else {
          pluginSoftwareVersionBuilder_.mergeFrom(value);
        }
        // On the replacing path a non-null value marks the field present and notifies the parent;
        // a null value leaves the bit unchanged.
        if (pluginSoftwareVersion_ != null) {
          bitField0_ |= 0x00000002;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
       */
      public Builder clearPluginSoftwareVersion() {
        // Clears the bit and both holders, so neither a stored value nor a nested builder survives
        // into the next build.
        bitField0_ = (bitField0_ & ~0x00000002);
        pluginSoftwareVersion_ = null;
        if (pluginSoftwareVersionBuilder_ != null) {
          pluginSoftwareVersionBuilder_.dispose();
          pluginSoftwareVersionBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
       */
      public SemanticVersion.Builder getPluginSoftwareVersionBuilder() {
        // Requesting the nested builder marks the field as set, even if the caller then changes
        // nothing; the built message will carry a default-valued version.
        bitField0_ |= 0x00000002;
        onChanged();
        return internalGetPluginSoftwareVersionFieldBuilder().getBuilder();
      }
      /**
       * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
       */
      public SemanticVersionOrBuilder getPluginSoftwareVersionOrBuilder() {
        // Returns the live nested builder's view when one exists, so reads reflect edits in
        // progress.
        if (pluginSoftwareVersionBuilder_ != null) {
          return pluginSoftwareVersionBuilder_.getMessageOrBuilder();
        } else {
          return pluginSoftwareVersion_ == null ?
              SemanticVersion.getDefaultInstance() : pluginSoftwareVersion_;
        }
      }
      /**
       * <code>.com.evnovia.hapi.node.base.SemanticVersion plugin_software_version = 2 [json_name = "pluginSoftwareVersion"];</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder> 
          internalGetPluginSoftwareVersionFieldBuilder() {
        if (pluginSoftwareVersionBuilder_ == null) {
          // Seeds the nested builder with the current value and links it to this builder as
          // parent, so its edits trigger onChanged here.
          pluginSoftwareVersionBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder>(
                  getPluginSoftwareVersion(),
                  getParentForChildren(),
                  isClean());
          // From now on the SingleFieldBuilder is the only holder; nulling the plain field
          // prevents two copies from drifting apart.
          pluginSoftwareVersion_ = null;
        }
        return pluginSoftwareVersionBuilder_;
      }

      /**
       * Starts as the shared immutable empty list; it is replaced by a private copy before the
       * first edit.
       */
      private com.google.protobuf.LazyStringArrayList pluginFeatureNames_ =
          com.google.protobuf.LazyStringArrayList.emptyList();
      private void ensurePluginFeatureNamesIsMutable() {
        // An unmodifiable list, whether the shared empty one, one frozen by a build or one adopted
        // from another message, is copied before editing; that copy is why built messages are
        // unaffected by later edits.
        if (!pluginFeatureNames_.isModifiable()) {
          pluginFeatureNames_ = new com.google.protobuf.LazyStringArrayList(pluginFeatureNames_);
        }
        // Marks the list as set so buildPartial0 hands it to the built message.
        bitField0_ |= 0x00000004;
      }
      /**
       * <pre>
       * An optional list of names of features the plugin supports.
       * </pre>
       *
       * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
       * @return A list containing the pluginFeatureNames.
       */
      public com.google.protobuf.ProtocolStringList
          getPluginFeatureNamesList() {
        // Freezes the current list before returning it, so the caller's list stays unchanged: the
        // next edit through this builder copies it first.
        pluginFeatureNames_.makeImmutable();
        return pluginFeatureNames_;
      }
      /**
       * <pre>
       * An optional list of names of features the plugin supports.
       * </pre>
       *
       * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
       * @return The count of pluginFeatureNames.
       */
      public int getPluginFeatureNamesCount() {
        // Counts the list as it stands, without freezing it.
        return pluginFeatureNames_.size();
      }
      /**
       * <pre>
       * An optional list of names of features the plugin supports.
       * </pre>
       *
       * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
       * @param index The index of the element to return.
       * @return The pluginFeatureNames at the given index.
       */
      public java.lang.String getPluginFeatureNames(int index) {
        return pluginFeatureNames_.get(index);
      }
      /**
       * <pre>
       * An optional list of names of features the plugin supports.
       * </pre>
       *
       * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
       * @param index The index of the value to return.
       * @return The bytes of the pluginFeatureNames at the given index.
       */
      public com.google.protobuf.ByteString
          getPluginFeatureNamesBytes(int index) {
        return pluginFeatureNames_.getByteString(index);
      }
      /**
       * <pre>
       * An optional list of names of features the plugin supports.
       * </pre>
       *
       * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
       * @param index The index to set the value at.
       * @param value The pluginFeatureNames to set.
       * @return This builder for chaining.
       */
      public Builder setPluginFeatureNames(
          int index, java.lang.String value) {
        // Null is rejected before copying; an out-of-range index makes set throw.
        if (value == null) { throw new NullPointerException(); }
        ensurePluginFeatureNamesIsMutable();
        pluginFeatureNames_.set(index, value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * An optional list of names of features the plugin supports.
       * </pre>
       *
       * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
       * @param value The pluginFeatureNames to add.
       * @return This builder for chaining.
       */
      public Builder addPluginFeatureNames(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        ensurePluginFeatureNamesIsMutable();
        pluginFeatureNames_.add(value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * An optional list of names of features the plugin supports.
       * </pre>
       *
       * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
       * @param values The pluginFeatureNames to add.
       * @return This builder for chaining.
       */
      public Builder addAllPluginFeatureNames(
          java.lang.Iterable<java.lang.String> values) {
        ensurePluginFeatureNamesIsMutable();
        // Copies every element of values into the list in iteration order.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, pluginFeatureNames_);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * An optional list of names of features the plugin supports.
       * </pre>
       *
       * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
       * @return This builder for chaining.
       */
      public Builder clearPluginFeatureNames() {
        // Replaces the list with the shared empty one instead of clearing in place, since a built
        // message may share the old list.
        pluginFeatureNames_ =
          com.google.protobuf.LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * An optional list of names of features the plugin supports.
       * </pre>
       *
       * <code>repeated string plugin_feature_names = 3 [json_name = "pluginFeatureNames"];</code>
       * @param value The bytes of the pluginFeatureNames to add.
       * @return This builder for chaining.
       */
      public Builder addPluginFeatureNamesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Checked before storing, so invalid UTF-8 never enters the list.
        checkByteStringIsUtf8(value);
        ensurePluginFeatureNamesIsMutable();
        // Stores the ByteString form; conversion to String happens later only if a caller asks for
        // it.
        pluginFeatureNames_.add(value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:org.selvenix.block.api.BlockNodeVersions.PluginVersion)
    }

    // @@protoc_insertion_point(class_scope:org.selvenix.block.api.BlockNodeVersions.PluginVersion)
    private static final org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion DEFAULT_INSTANCE;
    static {
      // Built with the no-arg constructor, so every field holds its empty default; used as the
      // fallback for unset values and as the builder starting point.
      DEFAULT_INSTANCE = new org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion();
    }

    public static org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a fresh builder and returns buildPartial, so messages never pass through the
     * required-field check.
     */
    private static final com.google.protobuf.Parser<PluginVersion>
        PARSER = new com.google.protobuf.AbstractParser<PluginVersion>() {
      @Override
      public PluginVersion parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parse gets its own builder, so the shared parser can serve several threads at once.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaches what had been read before the error, so callers can inspect partial data
          // through the exception.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Any other IOException is wrapped as a parse error, still carrying the partial message.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial is enough here because this message has no required fields to check.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<PluginVersion> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<PluginVersion> getParserForType() {
      return PARSER;
    }

    @Override
    public org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public static final int STREAM_PROTO_VERSION_FIELD_NUMBER = 1;
  /**
   * Null while unset; presence is bit 0x1 of bitField0_.
   */
  private SemanticVersion streamProtoVersion_;
  /**
   * <pre>
   * A semantic version of streaming v1 proto files.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.base.SemanticVersion stream_proto_version = 1 [json_name = "streamProtoVersion"];</code>
   * @return Whether the streamProtoVersion field is set.
   */
  @Override
  public boolean hasStreamProtoVersion() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * A semantic version of streaming v1 proto files.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.base.SemanticVersion stream_proto_version = 1 [json_name = "streamProtoVersion"];</code>
   * @return The streamProtoVersion.
   */
  @Override
  public SemanticVersion getStreamProtoVersion() {
    // Returns the shared default SemanticVersion when unset, so callers never get null; use
    // hasStreamProtoVersion to tell unset from default.
    return streamProtoVersion_ == null ? SemanticVersion.getDefaultInstance() : streamProtoVersion_;
  }
  /**
   * <pre>
   * A semantic version of streaming v1 proto files.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.base.SemanticVersion stream_proto_version = 1 [json_name = "streamProtoVersion"];</code>
   */
  @Override
  public SemanticVersionOrBuilder getStreamProtoVersionOrBuilder() {
    return streamProtoVersion_ == null ? SemanticVersion.getDefaultInstance() : streamProtoVersion_;
  }

  public static final int BLOCK_NODE_VERSION_FIELD_NUMBER = 2;
  /**
   * Null while unset; presence is bit 0x2 of bitField0_.
   */
  private SemanticVersion blockNodeVersion_;
  /**
   * <pre>
   * A semantic version of the block node.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.base.SemanticVersion block_node_version = 2 [json_name = "blockNodeVersion"];</code>
   * @return Whether the blockNodeVersion field is set.
   */
  @Override
  public boolean hasBlockNodeVersion() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <pre>
   * A semantic version of the block node.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.base.SemanticVersion block_node_version = 2 [json_name = "blockNodeVersion"];</code>
   * @return The blockNodeVersion.
   */
  @Override
  public SemanticVersion getBlockNodeVersion() {
    // Same fallback as the stream proto version: unset yields the default instance, not null.
    return blockNodeVersion_ == null ? SemanticVersion.getDefaultInstance() : blockNodeVersion_;
  }
  /**
   * <pre>
   * A semantic version of the block node.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.base.SemanticVersion block_node_version = 2 [json_name = "blockNodeVersion"];</code>
   */
  @Override
  public SemanticVersionOrBuilder getBlockNodeVersionOrBuilder() {
    return blockNodeVersion_ == null ? SemanticVersion.getDefaultInstance() : blockNodeVersion_;
  }

  public static final int INSTALLED_PLUGIN_VERSIONS_FIELD_NUMBER = 3;
  /**
   * In a built message this is either the empty list from the constructor or a list the builder
   * made unmodifiable before hand-off.
   */
  @SuppressWarnings("serial")
  private java.util.List<org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion> installedPluginVersions_;
  /**
   * <pre>
   * Installed plugins, and their version information
   * </pre>
   *
   * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
   */
  @Override
  public java.util.List<org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion> getInstalledPluginVersionsList() {
    // Returns the stored list without copying; it cannot be changed through this reference.
    return installedPluginVersions_;
  }
  /**
   * <pre>
   * Installed plugins, and their version information
   * </pre>
   *
   * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
   */
  @Override
  public java.util.List<? extends org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersionOrBuilder> 
      getInstalledPluginVersionsOrBuilderList() {
    // The same list object, typed as read-only views.
    return installedPluginVersions_;
  }
  /**
   * <pre>
   * Installed plugins, and their version information
   * </pre>
   *
   * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
   */
  @Override
  public int getInstalledPluginVersionsCount() {
    return installedPluginVersions_.size();
  }
  /**
   * <pre>
   * Installed plugins, and their version information
   * </pre>
   *
   * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
   */
  @Override
  public org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion getInstalledPluginVersions(int index) {
    // An index outside 0 to count-1 makes get throw.
    return installedPluginVersions_.get(index);
  }
  /**
   * <pre>
   * Installed plugins, and their version information
   * </pre>
   *
   * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
   */
  @Override
  public org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersionOrBuilder getInstalledPluginVersionsOrBuilder(
      int index) {
    return installedPluginVersions_.get(index);
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No required fields, here or in PluginVersion, so the check always passes.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in field-number order, each singular version only when its presence bit
    // is set.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getStreamProtoVersion());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(2, getBlockNodeVersion());
    }
    for (int i = 0; i < installedPluginVersions_.size(); i++) {
      // Each plugin is written as its own length-delimited field-3 record; writeMessage uses that
      // plugin's memoized size for the length prefix.
      output.writeMessage(3, installedPluginVersions_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; the message is immutable, so a computed size is cached for good.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getStreamProtoVersion());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getBlockNodeVersion());
    }
    for (int i = 0; i < installedPluginVersions_.size(); i++) {
      // Counts tag, length varint and body per plugin: a plugin whose body is 4 bytes adds 1 + 1 +
      // 4 = 6.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, installedPluginVersions_.get(i));
    }
    // Unknown fields are included because writeTo emits them.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof org.selvenix.block.api.protoc.BlockNodeVersions)) {
      // Other types are compared by the superclass instead of being rejected outright.
      return super.equals(obj);
    }
    org.selvenix.block.api.protoc.BlockNodeVersions other = (org.selvenix.block.api.protoc.BlockNodeVersions) obj;

    // An explicitly set default version differs from an unset one here, because presence is
    // checked first.
    if (hasStreamProtoVersion() != other.hasStreamProtoVersion()) return false;
    if (hasStreamProtoVersion()) {
      if (!getStreamProtoVersion()
          .equals(other.getStreamProtoVersion())) return false;
    }
    if (hasBlockNodeVersion() != other.hasBlockNodeVersion()) return false;
    if (hasBlockNodeVersion()) {
      if (!getBlockNodeVersion()
          .equals(other.getBlockNodeVersion())) return false;
    }
    // List equality is element by element in order, using PluginVersion.equals.
    if (!getInstalledPluginVersionsList()
        .equals(other.getInstalledPluginVersionsList())) return false;
    // Unknown fields count, so messages with different unrecognised data are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks no cached hash; the value is stored after the first computation.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each field mixes in its number and value only when present, so unset fields leave the hash
    // untouched, in line with equals.
    if (hasStreamProtoVersion()) {
      hash = (37 * hash) + STREAM_PROTO_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getStreamProtoVersion().hashCode();
    }
    if (hasBlockNodeVersion()) {
      hash = (37 * hash) + BLOCK_NODE_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getBlockNodeVersion().hashCode();
    }
    // An empty plugin list adds nothing, so a message without plugins hashes like one that never
    // had the field.
    if (getInstalledPluginVersionsCount() > 0) {
      hash = (37 * hash) + INSTALLED_PLUGIN_VERSIONS_FIELD_NUMBER;
      hash = (53 * hash) + getInstalledPluginVersionsList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static org.selvenix.block.api.protoc.BlockNodeVersions parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // All parseFrom overloads route through PARSER; malformed bytes raise
    // InvalidProtocolBufferException carrying the partial message.
    return PARSER.parseFrom(data);
  }
  public static org.selvenix.block.api.protoc.BlockNodeVersions parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static org.selvenix.block.api.protoc.BlockNodeVersions parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static org.selvenix.block.api.protoc.BlockNodeVersions parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static org.selvenix.block.api.protoc.BlockNodeVersions parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static org.selvenix.block.api.protoc.BlockNodeVersions parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static org.selvenix.block.api.protoc.BlockNodeVersions parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Uses parseWithIOException so stream read failures surface as IOException.
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static org.selvenix.block.api.protoc.BlockNodeVersions parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static org.selvenix.block.api.protoc.BlockNodeVersions parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then that many bytes, for streams holding several messages
    // one after another.
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static org.selvenix.block.api.protoc.BlockNodeVersions parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static org.selvenix.block.api.protoc.BlockNodeVersions parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static org.selvenix.block.api.protoc.BlockNodeVersions parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance returns an empty builder without merging.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(org.selvenix.block.api.protoc.BlockNodeVersions prototype) {
    // Equivalent to a fresh builder merged with the prototype's set fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Non-default messages are copied into the new builder through mergeFrom, which shares their
    // immutable lists until the first edit.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessage.BuilderParent parent) {
    // Builders created this way report edits to the given parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * A container for the versions of the server software components, as well as
   * other important features it supports.
   * </pre>
   *
   * Protobuf type {@code org.selvenix.block.api.BlockNodeVersions}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:org.selvenix.block.api.BlockNodeVersions)
      org.selvenix.block.api.protoc.BlockNodeVersionsOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return NodeService.internal_static_org_selvenix_block_api_BlockNodeVersions_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NodeService.internal_static_org_selvenix_block_api_BlockNodeVersions_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              org.selvenix.block.api.protoc.BlockNodeVersions.class, org.selvenix.block.api.protoc.BlockNodeVersions.Builder.class);
    }

    // Construct using org.selvenix.block.api.protoc.BlockNodeVersions.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the library-wide flag is set, all three nested builders are created at once instead
      // of lazily.
      if (org.selvenix.block.api.protoc.BlockNodeVersions.alwaysUseFieldBuilders) {
        internalGetStreamProtoVersionFieldBuilder();
        internalGetBlockNodeVersionFieldBuilder();
        internalGetInstalledPluginVersionsFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // Drops every presence bit, including the list-ownership bit 0x4.
      bitField0_ = 0;
      streamProtoVersion_ = null;
      if (streamProtoVersionBuilder_ != null) {
        streamProtoVersionBuilder_.dispose();
        streamProtoVersionBuilder_ = null;
      }
      blockNodeVersion_ = null;
      if (blockNodeVersionBuilder_ != null) {
        blockNodeVersionBuilder_.dispose();
        blockNodeVersionBuilder_ = null;
      }
      // Resets whichever holder currently owns the plugin list: the plain list is replaced, while
      // an active RepeatedFieldBuilder is emptied in place.
      if (installedPluginVersionsBuilder_ == null) {
        installedPluginVersions_ = java.util.Collections.emptyList();
      } else {
        installedPluginVersions_ = null;
        installedPluginVersionsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return NodeService.internal_static_org_selvenix_block_api_BlockNodeVersions_descriptor;
    }

    @Override
    public org.selvenix.block.api.protoc.BlockNodeVersions getDefaultInstanceForType() {
      return org.selvenix.block.api.protoc.BlockNodeVersions.getDefaultInstance();
    }

    @Override
    public org.selvenix.block.api.protoc.BlockNodeVersions build() {
      // The message's isInitialized only ever returns true, so this never throws here.
      org.selvenix.block.api.protoc.BlockNodeVersions result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public org.selvenix.block.api.protoc.BlockNodeVersions buildPartial() {
      org.selvenix.block.api.protoc.BlockNodeVersions result = new org.selvenix.block.api.protoc.BlockNodeVersions(this);
      // Runs before the bit check because the list must be handed over even when no singular field
      // was set.
      buildPartialRepeatedFields(result);
      // Copies the singular versions only when some presence bit is set; otherwise the result
      // keeps its null fields and zero bits.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(org.selvenix.block.api.protoc.BlockNodeVersions result) {
      // In plain-list mode an owned list (bit 0x4) is wrapped unmodifiable and the bit cleared, so
      // the next edit copies into a fresh ArrayList and the built message keeps an unchanging
      // list. An unowned list is already immutable and is shared as is.
      if (installedPluginVersionsBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          installedPluginVersions_ = java.util.Collections.unmodifiableList(installedPluginVersions_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.installedPluginVersions_ = installedPluginVersions_;
      } else {
        // In builder mode the RepeatedFieldBuilder produces the list, building any nested plugin
        // builders it holds.
        result.installedPluginVersions_ = installedPluginVersionsBuilder_.build();
      }
    }

    private void buildPartial0(org.selvenix.block.api.protoc.BlockNodeVersions result) {
      // Here builder and message bits share positions: 0x1 stream version, 0x2 block node version.
      // Builder bits 0x3 give the result both versions and bits 0x3; bit 0x4 is not copied,
      // because the list is handled separately.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Takes the value from the nested builder when one is active, otherwise from the plain
        // field.
        result.streamProtoVersion_ = streamProtoVersionBuilder_ == null
            ? streamProtoVersion_
            : streamProtoVersionBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.blockNodeVersion_ = blockNodeVersionBuilder_ == null
            ? blockNodeVersion_
            : blockNodeVersionBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      // OR keeps any bits already present on the result.
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Other message types are merged by the superclass using descriptors.
      if (other instanceof org.selvenix.block.api.protoc.BlockNodeVersions) {
        return mergeFrom((org.selvenix.block.api.protoc.BlockNodeVersions)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(org.selvenix.block.api.protoc.BlockNodeVersions other) {
      // Merging the default instance is a no-op and skips onChanged.
      if (other == org.selvenix.block.api.protoc.BlockNodeVersions.getDefaultInstance()) return this;
      if (other.hasStreamProtoVersion()) {
        // Merges into an existing version rather than replacing it, as mergeStreamProtoVersion
        // describes.
        mergeStreamProtoVersion(other.getStreamProtoVersion());
      }
      if (other.hasBlockNodeVersion()) {
        mergeBlockNodeVersion(other.getBlockNodeVersion());
      }
      // Plain-list mode: the other message's plugins are appended after this builder's. If this
      // list is empty, the other's immutable list is adopted without copying. Example: [A] merged
      // with [B, C] gives [A, B, C].
      if (installedPluginVersionsBuilder_ == null) {
        if (!other.installedPluginVersions_.isEmpty()) {
          if (installedPluginVersions_.isEmpty()) {
            installedPluginVersions_ = other.installedPluginVersions_;
            // The adopted list belongs to the other message, so the ownership bit is cleared and
            // the next edit copies it.
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            // Copies into a private ArrayList before appending, when this builder does not already
            // own its list.
            ensureInstalledPluginVersionsIsMutable();
            installedPluginVersions_.addAll(other.installedPluginVersions_);
          }
          onChanged();
        }
      } else {
        // Builder mode: an empty builder is discarded and the other list adopted, the same as
        // plain mode; otherwise the messages are appended to the builder.
        if (!other.installedPluginVersions_.isEmpty()) {
          if (installedPluginVersionsBuilder_.isEmpty()) {
            installedPluginVersionsBuilder_.dispose();
            installedPluginVersionsBuilder_ = null;
            installedPluginVersions_ = other.installedPluginVersions_;
            bitField0_ = (bitField0_ & ~0x00000004);
            // A new field builder is created straight away only under the global flag; otherwise
            // plain-list mode resumes until a nested builder is requested.
            installedPluginVersionsBuilder_ = 
              org.selvenix.block.api.protoc.BlockNodeVersions.alwaysUseFieldBuilders ?
                 internalGetInstalledPluginVersionsFieldBuilder() : null;
          } else {
            installedPluginVersionsBuilder_.addAllMessages(other.installedPluginVersions_);
          }
        }
      }
      // Unknown fields from the other message are combined with this builder's.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A 0 tag marks the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1, length-delimited; the bytes are merged into the nested stream
            // version builder, so repeated occurrences merge.
            case 10: {
              input.readMessage(
                  internalGetStreamProtoVersionFieldBuilder().getBuilder(),
                  extensionRegistry);
              // Marks the field as set even if the nested message was empty.
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            // Tag 18 is field 2, handled the same way as field 1.
            case 18: {
              input.readMessage(
                  internalGetBlockNodeVersionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              // Tag 26 is field 3: each record is parsed as a complete PluginVersion by its own
              // parser and appended, so plugins are never merged with each other.
              org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion m =
                  input.readMessage(
                      org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.parser(),
                      extensionRegistry);
              // Appends to whichever holder is active, first copying the plain list if this
              // builder does not own it.
              if (installedPluginVersionsBuilder_ == null) {
                ensureInstalledPluginVersionsIsMutable();
                installedPluginVersions_.add(m);
              } else {
                installedPluginVersionsBuilder_.addMessage(m);
              }
              break;
            } // case 26
            default: {
              // Unknown tags are stored and later written back; a false return signals an
              // end-group tag and stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.unwrapIOException();
      } finally {
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder bits: 0x1 stream version set, 0x2 block node version set, 0x4 plugin list is this
     * builder's own modifiable ArrayList.
     */
    private int bitField0_;

    /**
     * Plain holder used until a SingleFieldBuilder is created; after that it stays null and the
     * field builder owns the value.
     */
    private SemanticVersion streamProtoVersion_;
    private com.google.protobuf.SingleFieldBuilder<
        SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder> streamProtoVersionBuilder_;
    /**
     * <pre>
     * A semantic version of streaming v1 proto files.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion stream_proto_version = 1 [json_name = "streamProtoVersion"];</code>
     * @return Whether the streamProtoVersion field is set.
     */
    public boolean hasStreamProtoVersion() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * A semantic version of streaming v1 proto files.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion stream_proto_version = 1 [json_name = "streamProtoVersion"];</code>
     * @return The streamProtoVersion.
     */
    public SemanticVersion getStreamProtoVersion() {
      // Reads from the active holder, falling back to the default instance when nothing is stored.
      if (streamProtoVersionBuilder_ == null) {
        return streamProtoVersion_ == null ? SemanticVersion.getDefaultInstance() : streamProtoVersion_;
      } else {
        return streamProtoVersionBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * A semantic version of streaming v1 proto files.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion stream_proto_version = 1 [json_name = "streamProtoVersion"];</code>
     */
    public Builder setStreamProtoVersion(SemanticVersion value) {
      // The null check happens only on the plain path; in builder mode the value goes straight to
      // setMessage.
      if (streamProtoVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        streamProtoVersion_ = value;
      } else {
        streamProtoVersionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A semantic version of streaming v1 proto files.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion stream_proto_version = 1 [json_name = "streamProtoVersion"];</code>
     */
    public Builder setStreamProtoVersion(
        SemanticVersion.Builder builderForValue) {
      if (streamProtoVersionBuilder_ == null) {
        // builderForValue is built now, so later changes to it do not reach this builder.
        streamProtoVersion_ = builderForValue.build();
      } else {
        streamProtoVersionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A semantic version of streaming v1 proto files.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion stream_proto_version = 1 [json_name = "streamProtoVersion"];</code>
     */
    public Builder mergeStreamProtoVersion(SemanticVersion value) {
      if (streamProtoVersionBuilder_ == null) {
        // Merges into the current value only when it is set, non-null and not the shared default;
        // otherwise the incoming value simply replaces it.
        if (((bitField0_ & 0x00000001) != 0) &&
          streamProtoVersion_ != null &&
          streamProtoVersion_ != SemanticVersion.getDefaultInstance()) {
          // Switches this field to a nested builder and merges the incoming fields into it; the
          // getter sets the presence bit itself.
          getStreamProtoVersionBuilder().mergeFrom(value);
        } else {
          streamProtoVersion_ = value;
        }
      } else {
        streamProtoVersionBuilder_.mergeFrom(value);
      }
      // On the replacing path a non-null value marks the field set and notifies the parent.
      if (streamProtoVersion_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * A semantic version of streaming v1 proto files.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion stream_proto_version = 1 [json_name = "streamProtoVersion"];</code>
     */
    public Builder clearStreamProtoVersion() {
      // Clears the bit, the plain value and any nested builder, so the next build has no stream
      // version.
      bitField0_ = (bitField0_ & ~0x00000001);
      streamProtoVersion_ = null;
      if (streamProtoVersionBuilder_ != null) {
        streamProtoVersionBuilder_.dispose();
        streamProtoVersionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A semantic version of streaming v1 proto files.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion stream_proto_version = 1 [json_name = "streamProtoVersion"];</code>
     */
    public SemanticVersion.Builder getStreamProtoVersionBuilder() {
      // Asking for the nested builder marks the field as set, so a build afterwards includes a
      // version even if nothing was edited.
      bitField0_ |= 0x00000001;
      onChanged();
      return internalGetStreamProtoVersionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * A semantic version of streaming v1 proto files.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion stream_proto_version = 1 [json_name = "streamProtoVersion"];</code>
     */
    public SemanticVersionOrBuilder getStreamProtoVersionOrBuilder() {
      // Returns the live builder's view when one exists, so reads reflect edits in progress.
      if (streamProtoVersionBuilder_ != null) {
        return streamProtoVersionBuilder_.getMessageOrBuilder();
      } else {
        return streamProtoVersion_ == null ?
            SemanticVersion.getDefaultInstance() : streamProtoVersion_;
      }
    }
    /**
     * <pre>
     * A semantic version of streaming v1 proto files.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion stream_proto_version = 1 [json_name = "streamProtoVersion"];</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder> 
        internalGetStreamProtoVersionFieldBuilder() {
      if (streamProtoVersionBuilder_ == null) {
        // Seeds the nested builder with the current value and makes this builder its parent, so
        // its edits trigger onChanged here.
        streamProtoVersionBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder>(
                getStreamProtoVersion(),
                getParentForChildren(),
                isClean());
        // The SingleFieldBuilder now holds the only copy; keeping the plain field too would let
        // the two disagree.
        streamProtoVersion_ = null;
      }
      return streamProtoVersionBuilder_;
    }

    /**
     * Plain holder for the block node version; it follows the same handover to
     * blockNodeVersionBuilder_ as the stream version.
     */
    private SemanticVersion blockNodeVersion_;
    private com.google.protobuf.SingleFieldBuilder<
        SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder> blockNodeVersionBuilder_;
    /**
     * <pre>
     * A semantic version of the block node.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion block_node_version = 2 [json_name = "blockNodeVersion"];</code>
     * @return Whether the blockNodeVersion field is set.
     */
    public boolean hasBlockNodeVersion() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * A semantic version of the block node.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion block_node_version = 2 [json_name = "blockNodeVersion"];</code>
     * @return The blockNodeVersion.
     */
    public SemanticVersion getBlockNodeVersion() {
      // Reads from the active holder, with the default instance as fallback.
      if (blockNodeVersionBuilder_ == null) {
        return blockNodeVersion_ == null ? SemanticVersion.getDefaultInstance() : blockNodeVersion_;
      } else {
        return blockNodeVersionBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * A semantic version of the block node.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion block_node_version = 2 [json_name = "blockNodeVersion"];</code>
     */
    public Builder setBlockNodeVersion(SemanticVersion value) {
      // Null is rejected only while no nested builder exists; bit 0x2 is set either way.
      if (blockNodeVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        blockNodeVersion_ = value;
      } else {
        blockNodeVersionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A semantic version of the block node.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion block_node_version = 2 [json_name = "blockNodeVersion"];</code>
     */
    public Builder setBlockNodeVersion(
        SemanticVersion.Builder builderForValue) {
      if (blockNodeVersionBuilder_ == null) {
        blockNodeVersion_ = builderForValue.build();
      } else {
        blockNodeVersionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A semantic version of the block node.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion block_node_version = 2 [json_name = "blockNodeVersion"];</code>
     */
    public Builder mergeBlockNodeVersion(SemanticVersion value) {
      if (blockNodeVersionBuilder_ == null) {
        // Merges only into a set, non-null, non-default value; otherwise it replaces.
        if (((bitField0_ & 0x00000002) != 0) &&
          blockNodeVersion_ != null &&
          blockNodeVersion_ != SemanticVersion.getDefaultInstance()) {
          getBlockNodeVersionBuilder().mergeFrom(value);
        } else {
          blockNodeVersion_ = value;
        }
      } else {
        blockNodeVersionBuilder_.mergeFrom(value);
      }
      // The bit is set only when a plain value now exists.
      if (blockNodeVersion_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * A semantic version of the block node.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion block_node_version = 2 [json_name = "blockNodeVersion"];</code>
     */
    public Builder clearBlockNodeVersion() {
      // Removes the value from both holders and clears bit 0x2.
      bitField0_ = (bitField0_ & ~0x00000002);
      blockNodeVersion_ = null;
      if (blockNodeVersionBuilder_ != null) {
        blockNodeVersionBuilder_.dispose();
        blockNodeVersionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A semantic version of the block node.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion block_node_version = 2 [json_name = "blockNodeVersion"];</code>
     */
    public SemanticVersion.Builder getBlockNodeVersionBuilder() {
      // Marks the field present before handing out the nested builder.
      bitField0_ |= 0x00000002;
      onChanged();
      return internalGetBlockNodeVersionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * A semantic version of the block node.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion block_node_version = 2 [json_name = "blockNodeVersion"];</code>
     */
    public SemanticVersionOrBuilder getBlockNodeVersionOrBuilder() {
      if (blockNodeVersionBuilder_ != null) {
        return blockNodeVersionBuilder_.getMessageOrBuilder();
      } else {
        // Falls back to the default instance so callers never see null.
        return blockNodeVersion_ == null ?
            SemanticVersion.getDefaultInstance() : blockNodeVersion_;
      }
    }
    /**
     * <pre>
     * A semantic version of the block node.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.base.SemanticVersion block_node_version = 2 [json_name = "blockNodeVersion"];</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder> 
        internalGetBlockNodeVersionFieldBuilder() {
      if (blockNodeVersionBuilder_ == null) {
        // Moves the current value into a new SingleFieldBuilder parented to this builder.
        blockNodeVersionBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            SemanticVersion, SemanticVersion.Builder, SemanticVersionOrBuilder>(
                getBlockNodeVersion(),
                getParentForChildren(),
                isClean());
        // The plain field is nulled so only the field builder owns the value.
        blockNodeVersion_ = null;
      }
      return blockNodeVersionBuilder_;
    }

    /**
     * Starts as the shared immutable empty list; bit 0x4 records when this builder owns a private
     * ArrayList that it may edit in place.
     */
    private java.util.List<org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion> installedPluginVersions_ =
      java.util.Collections.emptyList();
    private void ensureInstalledPluginVersionsIsMutable() {
      // Copies the list once, the first time an edit is needed, and sets the ownership bit.
      // Example: after a merge adopts another message's list of two plugins, adding one more first
      // copies those two into a new ArrayList, then appends, leaving the other message untouched.
      if (!((bitField0_ & 0x00000004) != 0)) {
        installedPluginVersions_ = new java.util.ArrayList<org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion>(installedPluginVersions_);
        bitField0_ |= 0x00000004;
       }
    }

    /**
     * Once created this owns the plugin list and installedPluginVersions_ is null; every list
     * method then takes its builder branch.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion, org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.Builder, org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersionOrBuilder> installedPluginVersionsBuilder_;

    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public java.util.List<org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion> getInstalledPluginVersionsList() {
      if (installedPluginVersionsBuilder_ == null) {
        // Returns an unmodifiable view, so callers cannot bypass the ownership bit; the view
        // reflects later edits made through this builder.
        return java.util.Collections.unmodifiableList(installedPluginVersions_);
      } else {
        return installedPluginVersionsBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public int getInstalledPluginVersionsCount() {
      if (installedPluginVersionsBuilder_ == null) {
        return installedPluginVersions_.size();
      } else {
        // In builder mode the count comes from the RepeatedFieldBuilder, which may hold messages
        // and nested builders mixed.
        return installedPluginVersionsBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion getInstalledPluginVersions(int index) {
      if (installedPluginVersionsBuilder_ == null) {
        return installedPluginVersions_.get(index);
      } else {
        // getMessage builds the element if a nested builder is held at that index.
        return installedPluginVersionsBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public Builder setInstalledPluginVersions(
        int index, org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion value) {
      if (installedPluginVersionsBuilder_ == null) {
        // Null is rejected before the list is copied, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureInstalledPluginVersionsIsMutable();
        // An out-of-range index makes set throw after the copy has already been made.
        installedPluginVersions_.set(index, value);
        onChanged();
      } else {
        installedPluginVersionsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public Builder setInstalledPluginVersions(
        int index, org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.Builder builderForValue) {
      if (installedPluginVersionsBuilder_ == null) {
        ensureInstalledPluginVersionsIsMutable();
        installedPluginVersions_.set(index, builderForValue.build());
        onChanged();
      } else {
        installedPluginVersionsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public Builder addInstalledPluginVersions(org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion value) {
      if (installedPluginVersionsBuilder_ == null) {
        // Null is rejected only on the plain path; the builder path passes the value to
        // addMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureInstalledPluginVersionsIsMutable();
        installedPluginVersions_.add(value);
        onChanged();
      } else {
        installedPluginVersionsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public Builder addInstalledPluginVersions(
        int index, org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion value) {
      if (installedPluginVersionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureInstalledPluginVersionsIsMutable();
        // Inserts at the index and shifts later elements right; an index above the count throws.
        installedPluginVersions_.add(index, value);
        onChanged();
      } else {
        installedPluginVersionsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public Builder addInstalledPluginVersions(
        org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.Builder builderForValue) {
      if (installedPluginVersionsBuilder_ == null) {
        ensureInstalledPluginVersionsIsMutable();
        // The builder is built at call time, so later edits to builderForValue are not reflected
        // here.
        installedPluginVersions_.add(builderForValue.build());
        onChanged();
      } else {
        installedPluginVersionsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public Builder addInstalledPluginVersions(
        int index, org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.Builder builderForValue) {
      if (installedPluginVersionsBuilder_ == null) {
        ensureInstalledPluginVersionsIsMutable();
        installedPluginVersions_.add(index, builderForValue.build());
        onChanged();
      } else {
        installedPluginVersionsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public Builder addAllInstalledPluginVersions(
        java.lang.Iterable<? extends org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion> values) {
      if (installedPluginVersionsBuilder_ == null) {
        ensureInstalledPluginVersionsIsMutable();
        // Appends every element of values in iteration order after copying the list into this
        // builder's ownership.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, installedPluginVersions_);
        onChanged();
      } else {
        installedPluginVersionsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public Builder clearInstalledPluginVersions() {
      if (installedPluginVersionsBuilder_ == null) {
        // Replaces the list with the shared empty one and clears the ownership bit, so a message
        // built earlier keeps its plugins.
        installedPluginVersions_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        // Builder mode empties the RepeatedFieldBuilder in place and keeps it as the holder.
        installedPluginVersionsBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public Builder removeInstalledPluginVersions(int index) {
      if (installedPluginVersionsBuilder_ == null) {
        ensureInstalledPluginVersionsIsMutable();
        // Removes by index and shifts later elements left; an out-of-range index throws.
        installedPluginVersions_.remove(index);
        onChanged();
      } else {
        installedPluginVersionsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.Builder getInstalledPluginVersionsBuilder(
        int index) {
      // Forces the switch to builder mode; the returned nested builder's edits appear in the next
      // build.
      return internalGetInstalledPluginVersionsFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersionOrBuilder getInstalledPluginVersionsOrBuilder(
        int index) {
      if (installedPluginVersionsBuilder_ == null) {
        // Returns the stored message in plain mode, or the builder's view, which may be a nested
        // builder still in progress.
        return installedPluginVersions_.get(index);  } else {
        return installedPluginVersionsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public java.util.List<? extends org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersionOrBuilder> 
         getInstalledPluginVersionsOrBuilderList() {
      if (installedPluginVersionsBuilder_ != null) {
        // The builder's view list reflects nested builders as they change.
        return installedPluginVersionsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(installedPluginVersions_);
      }
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.Builder addInstalledPluginVersionsBuilder() {
      // Appends a default PluginVersion and returns its nested builder, so the caller fills it in
      // place; the element counts as present even if left empty.
      return internalGetInstalledPluginVersionsFieldBuilder().addBuilder(
          org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.getDefaultInstance());
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.Builder addInstalledPluginVersionsBuilder(
        int index) {
      // Inserts a default element at index, shifting later ones, and returns its builder.
      return internalGetInstalledPluginVersionsFieldBuilder().addBuilder(
          index, org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.getDefaultInstance());
    }
    /**
     * <pre>
     * Installed plugins, and their version information
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockNodeVersions.PluginVersion installed_plugin_versions = 3 [json_name = "installedPluginVersions"];</code>
     */
    public java.util.List<org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.Builder> 
         getInstalledPluginVersionsBuilderList() {
      // Returns live builders for every element, turning each stored message into a builder.
      return internalGetInstalledPluginVersionsFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion, org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.Builder, org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersionOrBuilder> 
        internalGetInstalledPluginVersionsFieldBuilder() {
      if (installedPluginVersionsBuilder_ == null) {
        // Passes the current list together with the ownership bit, so the field builder knows
        // whether it may edit that list or must copy it first; this builder becomes its parent.
        installedPluginVersionsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion, org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion.Builder, org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersionOrBuilder>(
                installedPluginVersions_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        // The RepeatedFieldBuilder now owns the list; the plain reference is dropped so the two
        // cannot diverge.
        installedPluginVersions_ = null;
      }
      return installedPluginVersionsBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:org.selvenix.block.api.BlockNodeVersions)
  }

  // @@protoc_insertion_point(class_scope:org.selvenix.block.api.BlockNodeVersions)
  private static final org.selvenix.block.api.protoc.BlockNodeVersions DEFAULT_INSTANCE;
  static {
    // Created with empty fields and an empty plugin list; serves as fallback for unset fields and
    // as the starting point of newBuilder.
    DEFAULT_INSTANCE = new org.selvenix.block.api.protoc.BlockNodeVersions();
  }

  public static org.selvenix.block.api.protoc.BlockNodeVersions getDefaultInstance() {
    // The same instance is returned every time, which is what the identity checks in toBuilder and
    // mergeFrom rely on.
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<BlockNodeVersions>
      PARSER = new com.google.protobuf.AbstractParser<BlockNodeVersions>() {
    @Override
    public BlockNodeVersions parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // A new builder per call, so the single shared PARSER can be used from several threads.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partially read message to the exception before rethrowing, so callers can
        // recover what was parsed.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Converts an uninitialized-message failure into a parse error that carries the partial
        // message.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other IOException is wrapped as a parse error with the partial message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Returns without the required-field check; none exist, so this matches build().
      return builder.buildPartial();
    }
  };

  /**
   * Exposes the same parser instance used by every parseFrom overload and by PluginVersion-style
   * nested parsing.
   */
  public static com.google.protobuf.Parser<BlockNodeVersions> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<BlockNodeVersions> getParserForType() {
    // Lets generic code that holds only a message instance parse more messages of this type.
    return PARSER;
  }

  @Override
  public org.selvenix.block.api.protoc.BlockNodeVersions getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
