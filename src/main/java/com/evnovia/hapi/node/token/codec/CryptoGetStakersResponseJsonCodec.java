/*
 * Converts CryptoGetStakersResponse records to and from JSON. parseImpl goes through the pairs of
 * a parsed JSON object, delegates the header and stakers values to the JSON codecs of
 * ResponseHeader and AllProxyStakers, and builds the response from what it found. toJSONImpl
 * writes each non-null field and joins them into one object. Nested parses get maxDepth minus one,
 * which limits how deep the input may nest.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.AllProxyStakers;
import com.evnovia.hapi.node.token.CryptoGetStakersResponse;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** Implements the JSON parser and writer for CryptoGetStakersResponse */
public final class CryptoGetStakersResponseJsonCodec extends JsonCodec<CryptoGetStakersResponse> {


    /**
     * Any field missing from the JSON stays null in the result. A negative maxDepth is rejected
     * before anything is read, so maxDepth 0 still parses this object but a nested object would
     * get -1 and fail.
     */
    @Override @NonNull
    protected final CryptoGetStakersResponse parseImpl(@Nullable final JSONParser.ObjContext jsonObject, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // check for max depth reached for nested messages
        if(maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
                // Create initial field values
                ResponseHeader temp_header = null;
                AllProxyStakers temp_stakers = null;

                for (final var kvPair : jsonObject.pair()) {
                    // Keys are passed through JsonTools.toJsonFieldName before matching. Nothing
                    // checks for duplicates, so a later key replaces an earlier value.
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        case "header" -> temp_header = ResponseHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth-1, maxSize);
                        // As with header, the stakers object is parsed with strict mode forced
                        // off, whatever strictMode says for this call.
                        case "stakers" -> temp_stakers = AllProxyStakers.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth-1, maxSize);
                        // An unknown key is an error only in strict mode; otherwise it is silently
                        // dropped.
                        default -> { if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
                    }
                }
                // Build final object
                return new CryptoGetStakersResponse(temp_header,
                    temp_stakers);
        } catch (Exception ex) {
            // Every failure inside the try, including a ParseException from a nested codec, is
            // rethrown wrapped in a new ParseException. The depth check above is outside the try
            // and is not wrapped.
            throw new ParseException(ex);
        }
    }


    /**
     * Each set field becomes its own string, and the strings are joined with a comma and newline
     * so the last field has no trailing comma.
     */
    @Override protected String toJSONImpl(@NonNull final CryptoGetStakersResponse toWrite, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // In inline mode the opening brace follows a field name on the same line, so only the
        // non-inline form is indented.
        sb.append(inline ? "{\n" : indent+"{\n");
        final String nestedIndent = indent+"  ";
        final List<String> elements = new ArrayList<>();

        // Process field header of type ResponseHeader
        if (toWrite.header() != null) {
            elements.add(JsonTools.field(nestedIndent,"header", ResponseHeader.JSON, toWrite.header()));
        }
        // Process field stakers of type AllProxyStakers
        if (toWrite.stakers() != null) {
            elements.add(JsonTools.field(nestedIndent,"stakers", AllProxyStakers.JSON, toWrite.stakers()));
        }
        // When both fields are null the object prints as an opening brace line followed directly
        // by the closing brace.
        if(!elements.isEmpty()) {
            sb.append(nestedIndent);
            sb.append(String.join(",\n"+nestedIndent, elements));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }


}
