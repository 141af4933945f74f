/*
 * Converts a SignatureList, a list of Signature messages under the key "sigs", between a JSON
 * object tree and JSON text, handing each element to Signature.JSON.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Signature;
import com.evnovia.hapi.node.base.SignatureList;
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
 * JSON Codec for parsing and writing SignatureList objects.
 */
public final class SignatureListJsonCodec extends JsonCodec< SignatureList> {

    @NonNull
    @Override
    protected final SignatureList parseImpl(@Nullable final JSONParser.ObjContext root,
                               final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // The depth check runs before the try block, so this message is thrown as is rather than
        // wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Stays an empty list when the key is absent.
            List<Signature> sigs = Collections.emptyList();
            for (final JSONParser.PairContext kvPair: root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "sigs" -> {
                        // The array is checked against maxSize before its elements are parsed,
                        // each one a level deeper with maxDepth - 1.
                        sigs = JsonTools.parseObjArray(JsonTools.checkSize("sigs",kvPair.value().arr().value(), maxSize), Signature.JSON,
                                    maxDepth - 1, maxSize);
                    }
                    // Unknown keys throw only in strict mode; otherwise they are ignored.
                    default -> { if (strictMode) { throw new UnknownFieldException(kvPair.STRING().getText()); } }
                }
            }
            return new SignatureList(sigs);
        } catch (final Exception ex) {
            // Errors from element parsing or the size check arrive wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    protected String toJSONImpl(@NonNull SignatureList data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
            // When inline is set, the opening brace gets no indent, while the closing brace always
            // gets indent.
            sb.append(inline ? "{\n" : indent + "{\n");
            String childIndent = indent + "  ";
            List<String> fieldLines = new java.util.ArrayList<>();
            // An empty list writes no field, so an empty SignatureList becomes just the braces,
            // and parsing that text gives back an empty list.
            if (!data.sigs().isEmpty())
                fieldLines.add(com.evnovia.pbj.runtime.JsonTools.arrayField(childIndent, "sigs", Signature.JSON,
                        data.sigs()));
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
        sb.append(indent+"}");
        return sb.toString();
    }
}
