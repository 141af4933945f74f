package org.selvenix.block.api.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.BlockNodeVersions;
import org.selvenix.block.api.BlockNodeVersions.PluginVersion;
import org.selvenix.block.api.schema.BlockNodeVersionsSchema;

/**
 * JSON codec for parsing and writing {@link BlockNodeVersions} objects.
 */
public final class BlockNodeVersionsJsonCodec extends JsonCodec<BlockNodeVersions> {
    /**
     * Parses a {@link BlockNodeVersions} object from the given JSON object context using the
     * provided parse options.
     *
     * @param root when parsing an OBJECT value is expected. Otherwise, {@code null}
     * @param strictMode true to fail on unknown JSON properties, false to ignore unknown JSON properties.
     * @param maxDepth to prevent stack overflows during parsing, the maximum depth of the
     *                 object will be restricted to the specified value.
     * @param maxSize maximum size to parse, will abort parsing if message is larger.
     * @return The parsed {@link BlockNodeVersions} object.
     * @throws ParseException if parsing fails.
     */
    @NonNull
    @Override
    protected final BlockNodeVersions parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to collect parsed values
            SemanticVersion temp_stream_proto_version = null;
            SemanticVersion temp_block_node_version = null;
            // Absent keys leave both versions null and the plugin list empty, which toJSONImpl
            // then omits.
            List<PluginVersion> temp_installed_plugin_versions = Collections.emptyList();
            // read sequential fields
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Cases are matched against the name returned by toJsonFieldName, while strict
                // mode reports the raw key.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "streamProtoVersion" -> {
                        // Nested objects are always parsed with strictMode false, so unknown
                        // properties inside them are ignored even when this parse is strict.
                        temp_stream_proto_version = SemanticVersion.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "blockNodeVersion" -> {
                        temp_block_node_version = SemanticVersion.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "installedPluginVersions" -> {
                        // A repeated key replaces the earlier list rather than adding to it; the
                        // array length is checked against maxSize before any element is parsed.
                        temp_installed_plugin_versions = JsonTools.parseObjArray(
                                JsonTools.checkSize("installed_plugin_versions", kvPair.value().arr().value(), maxSize),
                                PluginVersion.JSON,
                                maxDepth - 1,
                                maxSize);
                    }
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // call model constructor to create object
            return new BlockNodeVersions(
                    temp_stream_proto_version, temp_block_node_version, temp_installed_plugin_versions);
        } catch (Exception ex) {
            // Every exception is wrapped, including ParseException and UnknownFieldException
            // thrown here or by nested codecs, so callers find the original as the cause.
            throw new ParseException(ex);
        }
    }

    /**
     * Returns a JSON representation of this object following the PBJ JSON schema.
     *
     * @param indent Optional number of spaces to indent, empty string for no added whitespace.
     * @param inline if this object is being concatenated to an outer object, suppress extra whitespace that would
     *               otherwise be added after a comma.
     * @param data Data object to serialize to JSON.
     * @return A JSON representation of this object.
     */
    @Override
    protected String toJSONImpl(@NonNull BlockNodeVersions data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Inline output starts the brace without indent; the closing brace always carries indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.streamProtoVersion() != null) {
            fieldLines.add(JsonTools.field(childIndent, "streamProtoVersion", SemanticVersion.JSON, data.streamProtoVersion()));
        }
        if (data.blockNodeVersion() != null) {
            fieldLines.add(JsonTools.field(childIndent, "blockNodeVersion", SemanticVersion.JSON, data.blockNodeVersion()));
        }
        // An empty plugin list is omitted, matching the empty-list default on parse.
        if (!data.installedPluginVersions().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent,
                    "installedPluginVersions",
                    BlockNodeVersions.PluginVersion.JSON,
                    data.installedPluginVersions()));
        }
        // With no fields set, the output is only the braces, for example "{\n}" with an empty
        // indent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

    /**
     * JSON codec for the {@link PluginVersion} class within the {@link BlockNodeVersions} record.
     */
    public static final class PluginVersionJsonCodec extends JsonCodec<PluginVersion> {
        /**
         * Parses a {@link PluginVersion} object from the given JSON object context using the
         * provided parse options.
         *
         * @param root when parsing an OBJECT value is expected. Otherwise, {@code null}
         * @param strictMode true to fail on unknown JSON properties, false to ignore unknown JSON properties.
         * @param maxDepth to prevent stack overflows during parsing, the maximum depth of the
         *                 object will be restricted to the specified value.
         * @param maxSize maximum size to parse, will abort parsing if message is larger.
         * @return The parsed {@link PluginVersion} object.
         * @throws ParseException if parsing fails.
         */
        @NonNull
        @Override
        protected final PluginVersion parseImpl(
                @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            // Same depth budget rule as the outer codec; the nested SemanticVersion gets maxDepth
            // - 1.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Initialize object to collect parsed values
                String temp_plugin_id = "";
                SemanticVersion temp_plugin_software_version = null;
                List<String> temp_plugin_feature_names = Collections.emptyList();
                // read sequential fields
                for (JSONParser.PairContext kvPair : root.pair()) {
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        case "pluginId" -> {
                            temp_plugin_id = JsonTools.unescape(JsonTools.checkSize(
                                    "plugin_id",
                                    kvPair.value().STRING() == null
                                            ? null
                                            : kvPair.value().STRING().getText(),
                                    maxSize));
                        }
                        case "pluginSoftwareVersion" -> {
                            // Parsed with strictMode false like the outer codec's nested versions,
                            // so unknown properties inside it never fail the parse.
                            temp_plugin_software_version = SemanticVersion.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        }
                        case "pluginFeatureNames" -> {
                            // Extract a list of Strings
                            temp_plugin_feature_names = JsonTools.checkSize(
                                            "plugin_feature_names", kvPair.value().arr().value(), maxSize)
                                    .stream()
                                    .map(v -> JsonTools.unescape(JsonTools.checkSize(
                                            "plugin_feature_names",
                                            v.STRING() == null ? null : v.STRING().getText(),
                                            maxSize)))
                                    .toList();
                        }
                        default -> {
                            // Unknown keys are skipped unless strictMode is set; the exception
                            // names the key as written.
                            if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
                // call model constructor to create object
                return new PluginVersion(temp_plugin_id, temp_plugin_software_version, temp_plugin_feature_names);
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }

        /**
         * Returns a JSON representation of this object following the PBJ JSON schema.
         *
         * @param indent Optional number of spaces to indent, empty string for no added whitespace.
         * @param inline if this object is being concatenated to an outer object, suppress extra whitespace that would
         *               otherwise be added after a comma.
         * @param data Data object to serialize to JSON.
         * @return A JSON representation of this object.
         */
        @Override
        protected String toJSONImpl(@NonNull PluginVersion data, String indent, boolean inline) {
            StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String childIndent = indent + "  ";
            List<String> fieldLines = new ArrayList<>();
            if (data.pluginId() != null && !data.pluginId().isEmpty()) {
                // This overload takes no indent; the childIndent appended before each joined line
                // supplies it.
                fieldLines.add(JsonTools.field("pluginId", data.pluginId()));
            }
            if (data.pluginSoftwareVersion() != null) {
                fieldLines.add(JsonTools.field(
                        childIndent, "pluginSoftwareVersion", SemanticVersion.JSON, data.pluginSoftwareVersion()));
            }
            if (!data.pluginFeatureNames().isEmpty()) {
                // A string array is written from its field definition rather than through a codec.
                fieldLines.add(JsonTools.arrayField(
                        "pluginFeatureNames",
                        BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_FEATURE_NAMES,
                        data.pluginFeatureNames()));
            }
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent + "}");
            return sb.toString();
        }
    }
}
