/*
 * Converts an AllProxyStakers between JSON text and the model object. parse walks the key/value
 * pairs of an already-parsed JSON object, passes nested values to the AccountID and ProxyStaker
 * JSON codecs with one less level of depth, and builds the record from what it collected. toJSON
 * writes only the fields that carry data, each through JsonTools at a deeper indent.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.AllProxyStakers;
import com.evnovia.hapi.node.token.ProxyStaker;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// ===== Codec Definition ====================================================================================
/**
 * JSON Codec for Protobuf model object com.evnovia.hapi.node.token.AllProxyStakers.
 */
public final class AllProxyStakersJsonCodec extends JsonCodec<AllProxyStakers> {

    // ===== Parse Method ================================================================================
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public AllProxyStakers parse(@Nullable final JSONParser.ObjContext objectContext, boolean strictMode, int maxDepth)
            throws ParseException {
        // If we reached maximum depth, then we are deeper than we expect, throw an exception.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            AccountID temp_accountID = null;
            // Starts as the immutable empty list, so an absent "proxyStaker" key still yields a
            // non-null list.
            List<ProxyStaker> temp_proxyStaker = Collections.emptyList();

            for (JSONParser.PairContext kvPair : objectContext.pair()) {
                // Keys are matched exactly, and if a key repeats, the later value overwrites the
                // earlier one.
                switch (kvPair.STRING().getText()) {
                    // The nested codec gets maxDepth - 1: with maxDepth 1 the AccountID parses at
                    // depth 0, and anything nested inside it would fail the negative-depth check.
                    case "accountID" -> temp_accountID = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "proxyStaker" -> temp_proxyStaker =
                            JsonTools.parseObjArray(kvPair.value().arr(), ProxyStaker.JSON, maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Build the result object
            return new AllProxyStakers(temp_accountID, temp_proxyStaker);
        } catch (final Exception ex) {
            // Every failure, including a ParseException from a nested codec, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    // ===== Write JSON Method ===========================================================================
    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final AllProxyStakers data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace follows text already on the line, so it gets no leading indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.accountID() != null)
            fieldLines.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, data.accountID()));
        if (!data.proxyStaker().isEmpty())
            fieldLines.add(JsonTools.arrayField(childIndent, "proxyStaker", ProxyStaker.JSON, data.proxyStaker()));
        // With no fields set, the output is just the braces; for example, indent "" gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, a newline and the child indent puts each field on its own
            // line, with no comma after the last one.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
