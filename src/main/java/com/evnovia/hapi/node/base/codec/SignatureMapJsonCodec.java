/*
 * Converts a SignatureMap, a list of SignaturePair messages under the key "sigPair", between a
 * JSON object tree and JSON text, handing each element to SignaturePair.JSON.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.base.SignaturePair;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * JSON Codec for parsing and writing SignatureMap objects.
 */
public final class SignatureMapJsonCodec extends JsonCodec< SignatureMap> {

    @NonNull
    @Override
    protected final SignatureMap parseImpl(@Nullable final JSONParser.ObjContext root,
                               final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // The depth check runs outside the try block, so this message is thrown without wrapping.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Stays empty if the object has no "sigPair" key.
            List<SignaturePair> sigPair = Collections.emptyList();
            for (final JSONParser.PairContext kvPair: root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "sigPair" -> {
                        // The array is checked against maxSize before its elements are parsed,
                        // each one with maxDepth - 1.
                        sigPair = JsonTools.parseObjArray(JsonTools.checkSize("sigPair",kvPair.value().arr().value(), maxSize),
                                SignaturePair.JSON, maxDepth - 1, maxSize);
                    }
                    // Unknown keys throw only in strict mode; otherwise they are ignored.
                    default -> { if (strictMode) { throw new UnknownFieldException(kvPair.STRING().getText()); } }
                }
            }
            return new SignatureMap(sigPair);
        } catch (final Exception ex) {
            // Failures from element parsing or the size check are wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    protected String toJSONImpl(@NonNull SignatureMap data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
            // When inline is set, the opening brace gets no indent, while the closing brace always
            // gets indent.
            sb.append(inline ? "{\n" : indent + "{\n");
            String childIndent = indent + "  ";
            List<String> fieldLines = new java.util.ArrayList<>();
            // An empty list writes no field, so an empty SignatureMap becomes just the braces, and
            // parsing that text gives back an empty list.
            if (!data.sigPair().isEmpty())
                fieldLines.add(com.evnovia.pbj.runtime.JsonTools.arrayField(childIndent, "sigPair",
                        SignaturePair.JSON,
                        data.sigPair()));
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
        sb.append(indent+"}");
        return sb.toString();
    }
}
