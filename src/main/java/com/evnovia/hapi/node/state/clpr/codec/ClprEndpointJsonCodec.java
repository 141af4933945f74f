/*
 * Converts ClprEndpoint records to and from JSON. parseImpl walks the key/value pairs of a parsed
 * JSON object, fills locals that start at their defaults, and builds the record from them.
 * toJSONImpl writes back only the fields that differ from those defaults. The nested
 * serviceEndpoint is handed to ClprServiceEndpoint.JSON with one less level of depth, and both
 * byte fields travel as Base64 text.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprEndpoint;
import com.evnovia.hapi.node.state.clpr.ClprServiceEndpoint;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.List;

// ==== JSON Parsing =======================================================

/** JSON Parsing */
@SuppressWarnings("DuplicatedCode")
public final class ClprEndpointJsonCodec extends JsonCodec<ClprEndpoint> {
    /**
     * Keys are matched after JsonTools.toJsonFieldName, so each case uses the camelCase name, and
     * a key that appears twice keeps its last value. Any failure, including a ParseException from
     * a nested parse, comes out wrapped in a new ParseException.
     */
    @Override
    @NonNull
    protected final ClprEndpoint parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message, so a negative value means the nesting
        // budget was spent before this object was reached.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent keys keep these defaults: a null endpoint and empty byte buffers.
            ClprServiceEndpoint temp_service_endpoint = null;
            Bytes temp_tls_certificate = Bytes.EMPTY;
            Bytes temp_account_id = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested object is the first object child of the value, and it is parsed
                    // with strict mode false whatever this call received.
                    case "serviceEndpoint" ->
                        temp_service_endpoint = ClprServiceEndpoint.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    // Base64 text runs longer than the bytes it holds, so the length check allows
                    // twice maxSize. The ternary keeps the doubling from overflowing: maxSize 1000
                    // allows 2000 characters, while maxSize at or above Integer.MAX_VALUE / 2
                    // allows Integer.MAX_VALUE.
                    case "tlsCertificate" ->
                        temp_tls_certificate = Bytes.fromBase64(JsonTools.checkSize(
                                "tls_certificate",
                                kvPair.value().STRING().getText(),
                                maxSize < (Integer.MAX_VALUE / 2) ? (maxSize * 2) : Integer.MAX_VALUE));
                    case "accountId" ->
                        temp_account_id = Bytes.fromBase64(JsonTools.checkSize(
                                "account_id",
                                kvPair.value().STRING().getText(),
                                maxSize < (Integer.MAX_VALUE / 2) ? (maxSize * 2) : Integer.MAX_VALUE));
                    // Unknown keys are skipped unless strictMode is set, in which case the raw key
                    // text is reported.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ClprEndpoint(temp_service_endpoint, temp_tls_certificate, temp_account_id);

        } catch (Exception ex) {
            throw new ParseException((ex));
        }
    }

    // ==== JSON Writing ===========================================================

    @Override
    protected String toJSONImpl(@NonNull final ClprEndpoint data, final String indent, final boolean inline) {
        // Builds the object with one line per present field, each prefixed by childIndent. When
        // inline is true the opening brace gets no indent, while the closing brace always does.
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new java.util.ArrayList<>();
        if (data.serviceEndpoint() != null)
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "serviceEndpoint",
                    ClprServiceEndpoint.JSON,
                    data.serviceEndpoint()));
        // A byte field is written only when it is not the EMPTY instance, not null and not zero
        // length, so an empty certificate or account id never appears in the output.
        if ((data.tlsCertificate() != Bytes.EMPTY) && (data.tlsCertificate() != null)
                && (data.tlsCertificate().length() > 0))
            fieldLines.add(JsonTools.field("tlsCertificate", data.tlsCertificate()));
        if ((data.accountId() != Bytes.EMPTY) && (data.accountId() != null)
                && (data.accountId().length() > 0))
            fieldLines.add(JsonTools.field("accountId", data.accountId()));
        // Fields are joined by a comma, a newline and childIndent. With indent "" and two fields
        // the result is a brace, two lines each indented by two spaces, then the closing brace.
        // With no fields the result is just the two braces on separate lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
