/*
 * Maps SemanticVersion to and from JSON objects keyed major, minor, patch, pre and build. parse
 * starts from zeros and empty strings and overwrites only the keys present. toJSON drops zero
 * numbers and tests each string against the empty literal before writing it. Children are joined
 * in the same order the fields are declared.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for the {@link SemanticVersion} data model object.
 */
@SuppressWarnings("DuplicatedCode")
public final class SemanticVersionJsonCodec implements JsonCodec<SemanticVersion> {
    @NonNull @Override
    public SemanticVersion parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode)
            throws IOException {
        int major = 0;
        int minor = 0;
        int patch = 0;
        String pre = "";
        String build = "";
        // Numbers go through parseInteger. pre and build take the raw STRING token text and
        // unescape it, so those keys must hold JSON strings. Unknown keys fail only in strictMode,
        // and a repeated key keeps its last value.
        for (JSONParser.PairContext kvPair : root.pair()) {
            switch (kvPair.STRING().getText()) {
                case "major" -> major = JsonTools.parseInteger(kvPair.value());
                case "minor" -> minor = JsonTools.parseInteger(kvPair.value());
                case "patch" -> patch = JsonTools.parseInteger(kvPair.value());
                case "pre" -> pre = JsonTools.unescape(kvPair.value().STRING().getText());
                case "build" -> build = JsonTools.unescape(kvPair.value().STRING().getText());
                default -> {
                    if (strictMode) {
                        throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
        }
        return new SemanticVersion(major, minor, patch, pre, build);
    }

    @Override
    public String toJSON(@NonNull final SemanticVersion data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        // make a list of lines to join later
        final List<String> fieldLines = new ArrayList<>();
        if (data.major() != 0) {
            fieldLines.add(JsonTools.field("major", data.major()));
        }
        if (data.minor() != 0) {
            fieldLines.add(JsonTools.field("minor", data.minor()));
        }
        if (data.patch() != 0) {
            fieldLines.add(JsonTools.field("patch", data.patch()));
        }
        if (data.pre() != "") {
            fieldLines.add(JsonTools.field("pre", data.pre()));
        }
        if (data.build() != "") {
            fieldLines.add(JsonTools.field("build", data.build()));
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
