/*
 * Converts ThresholdSignature, whose only field is sigs, between a parsed JSON object tree and
 * JSON text. parseImpl passes the sigs object to SignatureList's JSON codec one depth level down.
 * toJSONImpl writes sigs only when it is non-null and sends it back through that codec with a
 * deeper indent.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SignatureList;
import com.evnovia.hapi.node.base.ThresholdSignature;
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
 * Defines a JSON parser and serializer for {@link ThresholdSignature}.
 */
public final class ThresholdSignatureJsonCodec extends JsonCodec<ThresholdSignature> {
    /**
     * Parse from a JSON object
     */
    @Override
    @NonNull
    protected final ThresholdSignature parseImpl(@Nullable final JSONParser.ObjContext objc, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // A negative depth means the nesting limit was already exceeded, so parsing stops before
        // any pair is read.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize values for all fields we read to their default values
            SignatureList temp_sigs = null;

            for (final JSONParser.PairContext kvPair : objc.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "sigs": {
                        // The value is parsed with strict mode off, whatever this call's flag is,
                        // at depth - 1, and a repeated "sigs" key replaces the earlier list.
                        final SignatureList value = SignatureList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),false,  depth - 1, maxSize);
                        temp_sigs = value;
                    } break;
                    default:
                        // Unknown names throw only in strict mode and are otherwise skipped.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new ThresholdSignature(
                temp_sigs);
        } catch (Exception ex) {
            // Every failure in the loop, unknown-field errors included, is rethrown wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }
 
    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ThresholdSignature data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline drops the indent before the opening brace.
        sb.append(inline? "{\n" : indent + "{\n");
        final String baseIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // With sigs null the list stays empty and the output is only the two braces, for example
        // "{\n}" when inline with an empty indent.
        if (data.sigs() != null) fields.add(JsonTools.field(baseIndent, "sigs", SignatureList.JSON, data.sigs()));
        if (!fields.isEmpty()) {
            sb.append(baseIndent);
            // Each field after the first starts on a new line at baseIndent, two spaces deeper
            // than the closing brace.
            sb.append(String.join(",\n" + baseIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
