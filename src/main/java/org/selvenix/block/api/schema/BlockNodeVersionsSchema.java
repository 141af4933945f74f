package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class BlockNodeVersionsSchema implements Schema {

  private BlockNodeVersionsSchema() {}

  /// Field definitions ///

  public static final FieldDefinition STREAM_PROTO_VERSION =
      new FieldDefinition("stream_proto_version", FieldType.MESSAGE, false, false, false, 1);

  public static final FieldDefinition BLOCK_NODE_VERSION =
      new FieldDefinition("block_node_version", FieldType.MESSAGE, false, false, false, 2);

  /**
   * The third argument marks a repeated field, so this holds zero or more plugin version messages.
   * The first two fields each hold at most one message.
   */
  public static final FieldDefinition INSTALLED_PLUGIN_VERSIONS =
      new FieldDefinition("installed_plugin_versions", FieldType.MESSAGE, true, false, false, 3);

  // True if the field is one of this schema's own definitions
  public static boolean valid(final FieldDefinition field) {
      return field != null && getField(field.number()) == field;
  }

  // Get field by field number, null if unknown
  public static FieldDefinition getField(final int fieldNumber) {
    // Every constant needs a case here. A field left out would make valid() return false for its
    // own definition.
    return switch (fieldNumber) {
        case 1 -> STREAM_PROTO_VERSION;
        case 2 -> BLOCK_NODE_VERSION;
        case 3 -> INSTALLED_PLUGIN_VERSIONS;
        default -> null;
    };
  }

  /**
   * The sub-message of {@link BlockNodeVersionsSchema} that holds the details of a plugin.
   */
  public static final class PluginVersionSchema implements Schema {

    private PluginVersionSchema() {}

    /**
     * Field numbers restart at 1 because they belong to this nested message, not to the outer one.
     */
    public static final FieldDefinition PLUGIN_ID =
        new FieldDefinition("plugin_id", FieldType.STRING, false, false, false, 1);

    public static final FieldDefinition PLUGIN_SOFTWARE_VERSION =
        new FieldDefinition("plugin_software_version", FieldType.MESSAGE, false, false, false, 2);

    public static final FieldDefinition PLUGIN_FEATURE_NAMES =
        new FieldDefinition("plugin_feature_names", FieldType.STRING, true, false, false, 3);

    // True if the field is one of this schema's own definitions
    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    // Get field by field number, null if unknown
    public static FieldDefinition getField(final int fieldNumber) {
      return switch (fieldNumber) {
        case 1 -> PLUGIN_ID;
        case 2 -> PLUGIN_SOFTWARE_VERSION;
        case 3 -> PLUGIN_FEATURE_NAMES;
        default -> null;
      };
    }
  }
}
