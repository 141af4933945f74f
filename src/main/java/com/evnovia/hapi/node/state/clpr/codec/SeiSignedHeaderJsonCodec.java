/*
 * Converts SeiSignedHeader records to and from JSON. The record has two optional message members,
 * header and commit. Parsing walks the pairs of an already parsed JSON object and hands each
 * nested object to the JSON codec of its member type. Output builds an indented object that omits
 * any member that is null.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiCommit;
import com.evnovia.hapi.node.state.clpr.SeiHeader;
import com.evnovia.hapi.node.state.clpr.SeiSignedHeader;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON codec for SeiSignedHeader */
public final class SeiSignedHeaderJsonCodec extends JsonCodec<SeiSignedHeader> {

    /**
     * Keys are normalised with JsonTools.toJsonFieldName before matching. A key that appears twice
     * keeps its last value, and a missing key leaves that member null. Nested objects are always
     * parsed with strict mode off, whatever mode this call uses.
     */
    @NonNull
    @Override
    protected final SeiSignedHeader parseImpl(
            final @Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            var temp_header = (SeiHeader) null;
            var temp_commit = (SeiCommit) null;

            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "header" -> temp_header = SeiHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "commit" -> temp_commit = SeiCommit.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // In non-strict mode an unrecognised key is skipped silently.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SeiSignedHeader(temp_header, temp_commit);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(final @NonNull SeiSignedHeader data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace is not indented, because it follows text already
        // on the current line.
        sb.append((inline) ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", SeiHeader.JSON, data.header()));
        }
        if (data.commit() != null) {
            fieldLines.add(JsonTools.field(childIndent, "commit", SeiCommit.JSON, data.commit()));
        }
        // With no members present the output is just the braces. For example, indent "" and inline
        // false give "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Members are separated by a comma, a newline and the child indent, so the last member
            // has no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
