/*
 * Converts CryptoAddLiveHashTransactionBody records to and from JSON. parseImpl walks the
 * key/value pairs of a parsed JSON object, passes the liveHash object to the LiveHash JSON codec
 * one depth level lower, and builds the record from the result. toJSONImpl does the reverse and
 * writes liveHash only when it is set.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.CryptoAddLiveHashTransactionBody;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON codec for CryptoAddLiveHashTransactionBody
 */
public final class CryptoAddLiveHashTransactionBodyJsonCodec extends JsonCodec<CryptoAddLiveHashTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final CryptoAddLiveHashTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int depth, final int maxSize) throws ParseException {
        // The depth check sits outside the try, so it surfaces as this ParseException itself. Each
        // nested object lowers depth by one, and a depth below zero rejects the input.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            LiveHash liveHash = null;


            for (final var kvCtx: objContext.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(kvCtx.STRING().getText());
                switch (fieldName) {
                    // The nested parse always runs non-strict, whatever strictMode the caller
                    // passed. A repeated liveHash key overwrites the earlier value.
                    case "liveHash" -> liveHash = LiveHash.JSON.parse(kvCtx.value().getChild(
                            JSONParser.ObjContext.class, 0), false, depth-1, maxSize);
                    default -> {
                            // Outside strict mode, unknown keys are skipped silently.
                            if (strictMode) throw new UnknownFieldException(kvCtx.STRING().getText());
                    }
                }
            }

            return new CryptoAddLiveHashTransactionBody(
                                        liveHash);




        } catch (Exception ex){
            // Any failure in the loop, including a ParseException from the nested codec, is
            // wrapped in a fresh ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
        @NonNull final CryptoAddLiveHashTransactionBody data, @NonNull final String indent, final boolean inline) {
        var sb = new StringBuilder();
        // With inline the opening brace gets no indent, so it can follow a field name on the
        // same line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final var elements = new ArrayList<String>();

            // A null liveHash is left out, so an empty record prints as an opening brace, a
            // newline, the indent and a closing brace.
            if (data.liveHash() != null)
            elements.add(JsonTools.field(childIndent, "liveHash", LiveHash.JSON, data.liveHash()));
        if (!elements.isEmpty()) {
            sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, elements));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
     }
}
