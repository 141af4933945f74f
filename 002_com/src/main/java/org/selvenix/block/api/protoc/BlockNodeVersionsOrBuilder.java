/*
 * Defines read access shared by a versions message and its builder. It holds two optional
 * SemanticVersion fields, each with a presence check, and a repeated list of plugin versions that
 * can be read whole, by index, by count, or as OrBuilder views.
 */
package org.selvenix.block.api.protoc;

public interface BlockNodeVersionsOrBuilder extends
    // @@protoc_insertion_point(interface_extends:org.selvenix.block.api.BlockNodeVersions)
    com.google.protobuf.MessageOrBuilder {

  /**
   * @return Whether the streamProtoVersion field is set.
   */
  boolean hasStreamProtoVersion();
  /**
   * @return The streamProtoVersion.
   */
  com.evretor.api.proto.java.SemanticVersion getStreamProtoVersion();
  /**
   * For an unset field the protobuf getter returns the default instance rather than null, so
   * has-methods are the only way to detect absence.
   */
  com.evretor.api.proto.java.SemanticVersionOrBuilder getStreamProtoVersionOrBuilder();

  /**
   * @return Whether the blockNodeVersion field is set.
   */
  boolean hasBlockNodeVersion();
  /**
   * @return The blockNodeVersion.
   */
  com.evretor.api.proto.java.SemanticVersion getBlockNodeVersion();
  com.evretor.api.proto.java.SemanticVersionOrBuilder getBlockNodeVersionOrBuilder();

  java.util.List<org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion> 
      getInstalledPluginVersionsList();
  /**
   * index must lie between zero and getInstalledPluginVersionsCount() minus one; otherwise the
   * backing list throws IndexOutOfBoundsException.
   */
  org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersion getInstalledPluginVersions(int index);
  int getInstalledPluginVersionsCount();
  java.util.List<? extends org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersionOrBuilder> 
      getInstalledPluginVersionsOrBuilderList();
  org.selvenix.block.api.protoc.BlockNodeVersions.PluginVersionOrBuilder getInstalledPluginVersionsOrBuilder(
      int index);
}
