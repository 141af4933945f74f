/*
 * Reads and writes BlockNodeVersions as JSON; each of its three fields is a SemanticVersion
 * handled by SemanticVersion.JSON. Parsing walks the root object's pairs and fills whichever of
 * the three names it sees, leaving the others null. Writing emits only the non-null fields, one
 * per line, one indent level deeper than the braces.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockNodeVersions;
import com.evnovia.hapi.node.base.SemanticVersion;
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
 * JSON codec for BlockNodeVersions.
 */
public final class BlockNodeVersionsJsonCodec extends JsonCodec<BlockNodeVersions> {

    /** {@inheritDoc} */
    @NonNull
    @Override
    protected final BlockNodeVersions parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested versions are parsed with maxDepth - 1, so a call with maxDepth 0 accepts this
        // object but fails on any version inside it.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            SemanticVersion temp_address_book_version = null;
            SemanticVersion temp_stream_proto_version = null;
            SemanticVersion temp_software_version = null;
            // A null root fails at root.pair() and comes out of this method as a ParseException,
            // through the catch below.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Names are normalized before matching. If a name appears twice, the later value
                // overwrites the earlier one, so the last occurrence wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested versions are always parsed with strictMode false, whatever flag this
                    // call was given.
                    case "addressBookVersion" -> temp_address_book_version = SemanticVersion.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "streamProtoVersion" -> temp_stream_proto_version = SemanticVersion.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "softwareVersion" -> temp_software_version = SemanticVersion.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new BlockNodeVersions(temp_address_book_version, temp_stream_proto_version, temp_software_version);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException and nested ParseExceptions, is
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull final BlockNodeVersions data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.addressBookVersion() != null) {
            fieldLines.add(JsonTools.field(childIndent, "addressBookVersion", SemanticVersion.JSON, data.addressBookVersion()));
        }
        if (data.streamProtoVersion() != null) {
            fieldLines.add(JsonTools.field(childIndent, "streamProtoVersion", SemanticVersion.JSON, data.streamProtoVersion()));
        }
        if (data.softwareVersion() != null) {
            fieldLines.add(JsonTools.field(childIndent, "softwareVersion", SemanticVersion.JSON, data.softwareVersion()));
        }
        // Fields are joined by a comma, a newline and childIndent. With indent "" and two fields
        // this gives "{\n  a,\n  b\n}"; with no fields it gives just "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
