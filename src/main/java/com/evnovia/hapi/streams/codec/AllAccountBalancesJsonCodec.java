package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.AllAccountBalances;
import com.evnovia.hapi.streams.SingleAccountBalances;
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

/**
 * Protobuf JSON codec for message objects of type {@link com.evnovia.hapi.streams.AllAccountBalances}.
 */
@edu.umd.cs.findbugs.annotations.SuppressFBWarnings({"DM_DEFAULT_ENCODING", "DMI_HARDCODED_ABSOLUTE_FILENAME"})
@SuppressWarnings({"unchecked", "ConstantConditions", "rawtypes", "MismatchedQueryAndUpdateOfCollection"})
public final class AllAccountBalancesJsonCodec extends JsonCodec<AllAccountBalances> {
    /**
     * Parse JSON into an object instance.
     *
     * @param root Root JSON object parsed
     * @param strictMode If true, fail on unknown fields
     * @param maxDepth The maximum number of nested layers throw exception if breached
     * @throws ParseException If parsing fails
     * @param maxSize The maximum number of bytes to read for a single field
     * @return Parsed message object
     */
    @NonNull
    @Override
    @SuppressWarnings({"ConstantConditions", "ReassignedVariable", "DuplicatedCode"})
    protected final AllAccountBalances parseImpl(@Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Checked before anything is read. Each nested parse gets maxDepth - 1, so input nested
        // deeper than the limit fails here instead of recursing further.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {

            // Init fields
            Timestamp consensusTimestamp = null;
            // A missing "allAccounts" key gives an empty list, not null. This matches toJSONImpl,
            // which leaves the key out when the list is empty.
            List<SingleAccountBalances> allAccounts = Collections.emptyList();
            for(var kvPair: root.pair()) {
                // Keys are normalised with toJsonFieldName before matching, so the case labels use
                // the camelCase names. A repeated key overwrites the earlier value.
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested timestamp is always parsed non-strictly, whatever strictMode is,
                    // so unknown keys inside it are ignored.
                    case "consensusTimestamp" -> consensusTimestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false,
                            maxDepth - 1, maxSize);
                    // The element list is size-checked against maxSize before any element is
                    // parsed.
                    case "allAccounts" -> allAccounts = com.evnovia.pbj.runtime.JsonTools.parseObjArray(com.evnovia.pbj.runtime.JsonTools.checkSize("allAccounts",kvPair.value().arr().value(),maxSize),
                            SingleAccountBalances.JSON, maxDepth - 1, maxSize);
                    // Outside strict mode an unrecognised key is dropped without error.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new AllAccountBalances(consensusTimestamp, allAccounts);
        } catch (Exception e) {
            // Every failure, UnknownFieldException included, reaches the caller wrapped in a new
            // ParseException.
            throw new ParseException(e);
        }
    }

    /**
     * Write a JSON string for this object.
     *
     * @param data The data to write
     * @param indent Indent prefix for each line
     * @param inline If true, omit the indent before the opening brace
     * @return Generated JSON string
     */
    @Override
    protected String toJSONImpl(@NonNull AllAccountBalances data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already written the indent, for example after a key.
        sb.append(inline ? "{\n" : indent + "{\n");
        String newIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Only non-default fields are written. A null timestamp or an empty list produces no key,
        // so a default message renders as an empty object.
        if(data.consensusTimestamp() != null) fields.add(JsonTools.field(newIndent, "consensusTimestamp", Timestamp.JSON, data.consensusTimestamp()));
        if(!data.allAccounts().isEmpty()) fields.add(JsonTools.arrayField(newIndent, "allAccounts", SingleAccountBalances.JSON, data.allAccounts()));
        // This guard stops an empty object from getting a blank indented line between its braces.
        if(!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
