/*
 * Converts a SemanticVersion to and from JSON. parse reads three integers and two strings from a
 * parsed JSON object; missing keys leave 0 or an empty string. toJSON writes back only the fields
 * that differ from those defaults, one per line inside braces.
 */
package com.evnovia.hapi.node.base.codec;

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

public final class SemanticVersionJsonCodec extends JsonCodec<SemanticVersion> {
    @Override
    @NonNull
    public SemanticVersion parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            int temp_major = 0;
            int temp_minor = 0;
            int temp_patch = 0;
            String temp_pre = "";
            String temp_build = "";
            // Keys pass through toJsonFieldName before matching, and for a repeated key the last
            // value wins.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "major" -> temp_major = JsonTools.parseInteger(kvPair.value());
                    case "minor" -> temp_minor = JsonTools.parseInteger(kvPair.value());
                    case "patch" -> temp_patch = JsonTools.parseInteger(kvPair.value());
                    // When the JSON value is a string token, its text goes through checkSize
                    // against maxSize and then unescape. Otherwise null is passed along in place
                    // of the text.
                    case "pre" -> temp_pre = JsonTools.unescape(JsonTools.checkSize("pre",
                            kvPair.value().STRING() == null
                                    ? null
                                    : kvPair.value().STRING().getText(),
                            maxSize));
                    case "build" -> temp_build = JsonTools.unescape(JsonTools.checkSize("build",
                            kvPair.value().STRING() == null
                                    ? null
                                    : kvPair.value().STRING().getText(),
                            maxSize));
                    // Unknown keys are skipped silently, except in strictMode, where the key's
                    // text is reported through UnknownFieldException.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SemanticVersion(temp_major, temp_minor, temp_patch, temp_pre, temp_build);
        } catch (Exception ex) {
            // Every exception, including an unknown key in strict mode or a failed number parse,
            // is rethrown wrapped in ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final SemanticVersion data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline drops the indent before the opening brace only; field lines get indent plus two
        // spaces and the closing brace gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero integers are treated as defaults and omitted; a version of major 1 and minor 0, for
        // example, prints only the major line.
        if (data.major() != 0) {
            fieldLines.add(JsonTools.field("major", data.major()));
        }
        if (data.minor() != 0) {
            fieldLines.add(JsonTools.field("minor", data.minor()));
        }
        if (data.patch() != 0) {
            fieldLines.add(JsonTools.field("patch", data.patch()));
        }
        // pre and build are left out when they are null or empty, matching the empty-string
        // defaults parse uses.
        if (data.pre() != null && !data.pre().isEmpty()) {
            fieldLines.add(JsonTools.field("pre", data.pre()));
        }
        if (data.build() != null && !data.build().isEmpty()) {
            fieldLines.add(JsonTools.field("build", data.build()));
        }
        // With no fields to print, the output is just an opening and a closing brace on separate
        // lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
