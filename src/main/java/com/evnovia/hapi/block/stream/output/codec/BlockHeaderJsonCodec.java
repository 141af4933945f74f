/*
 * Converts BlockHeader between JSON and the message. parseImpl starts from defaults (null versions
 * and timestamp, number 0, hash algorithm at protobuf ordinal 0) and overwrites each field whose
 * key appears. Nested objects go to the SemanticVersion and Timestamp JSON codecs with one less
 * depth. toJSONImpl writes only fields that differ from those same defaults, so printing and then
 * parsing restores omitted fields to their defaults.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.node.base.BlockHashAlgorithm;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link BlockHeader}.
 */
@SuppressWarnings("UnnecessaryLocalVariable")
public final class BlockHeaderJsonCodec extends JsonCodec<BlockHeader> {

    @NonNull
    @Override
    protected final BlockHeader parseImpl(
            @Nullable JSONParser.ObjContext root,
            boolean strictMode,
            int maxDepth,
            int maxSize
    ) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Each local holds a field's default until its key is seen. A key given twice keeps its
        // last value.
        try {
            SemanticVersion temp_hapi_proto_version = null;
            SemanticVersion temp_software_version = null;
            long temp_number = 0L;
            Timestamp temp_block_timestamp = null;
            // Ordinal 0 is the protobuf default for the enum. toJSONImpl compares against this
            // same value to decide whether to omit the field.
            BlockHashAlgorithm temp_hash_algorithm = BlockHashAlgorithm.fromProtobufOrdinal(0);
            for (final var kvPair : root.pair()) {
                String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "hapiProtoVersion" -> {
                        // Nested objects are parsed with strictMode false whatever the outer
                        // setting, so unknown keys inside them are ignored. Passing maxDepth - 1
                        // uses up one level, so deep nesting eventually trips the check above.
                        // getChild takes the first object child of the value node.
                        temp_hapi_proto_version = SemanticVersion.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class,0),
                                false, maxDepth - 1, maxSize);
                    }
                    case "softwareVersion" -> {
                        temp_software_version = SemanticVersion.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class,0),
                                false, maxDepth - 1, maxSize);
                    }
                    case "number" -> {
                        temp_number = JsonTools.parseLong(kvPair.value());

                    }
                    case "blockTimestamp" -> {
                        temp_block_timestamp = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class,0),
                                false, maxDepth - 1, maxSize);
                    }
                    case "hashAlgorithm" -> {
                        // The enum is read from the value's string text. toJSONImpl writes
                        // protoName(), so fromString must accept that name for a round trip to
                        // work.
                        temp_hash_algorithm = BlockHashAlgorithm.fromString(kvPair.value().STRING().getText());

                    }
                    default -> {
                        // Unknown top-level keys fail only in strict mode; otherwise they are
                        // skipped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new BlockHeader (
                    temp_hapi_proto_version,
                    temp_software_version,
                    temp_number,
                    temp_block_timestamp,
                    temp_hash_algorithm);
        } catch (Exception ex) {
            // Every exception is wrapped here, including a ParseException from a nested codec,
            // which ends up wrapped a second time.
            throw new ParseException(ex);
        }

    }

    @Override
    protected String toJSONImpl(
            @NonNull final BlockHeader data,
            final String indent,
            final boolean inline
    ) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        // a. Create a list to store each field
        final List<String> fieldLines = new ArrayList<>();
        // Nested messages receive childIndent so their inner lines sit one level deeper than this
        // object's braces.
        if (data.hapiProtoVersion() != null) {
            fieldLines.add(JsonTools.field(childIndent, "hapiProtoVersion", SemanticVersion.JSON, data.hapiProtoVersion()));
        }
        if (data.softwareVersion() != null) {
            fieldLines.add(JsonTools.field(childIndent, "softwareVersion", SemanticVersion.JSON, data.softwareVersion()));
        }
        // A zero block number is omitted and parses back as 0L. A null timestamp or version is
        // likewise left out and returns as null.
        if (data.number() != 0L) {
            fieldLines.add(JsonTools.field("number", data.number()));
        }
        if (data.blockTimestamp() != null) {
            fieldLines.add(JsonTools.field(childIndent, "blockTimestamp", Timestamp.JSON, data.blockTimestamp()));
        }
        if (data.hashAlgorithm() != BlockHashAlgorithm.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("hashAlgorithm", data.hashAlgorithm().protoName()));
        }

        // Fields are joined with a comma, a newline and the child indent. A header whose fields
        // are all default prints as "{", a newline and the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // e. Append  closing parentheses with proper indentation
        sb.append(indent + "}");

        return sb.toString();
    }

}
