package com.evnovia.hapi.node.state.recordcache.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntry;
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

/** Codec class for parsing and writing Json format for record type TransactionReceiptEntries. */
public final class TransactionReceiptEntriesJsonCodec extends JsonCodec<TransactionReceiptEntries> {

    /**
     * Gets a Json representation of an instance of record type TransactionReceiptEntries.
     *
     * @param data - the record to be converted.  Must be not null.
     * @param currentIndent - the indent to prefix the object's lines with.
     * @param inline - if true, the opening brace is written without the leading indent.
     * @return a String containing the serialized JSON of data. If data is null throws NullPointerException.
     */
    @Override
    protected String toJSONImpl(
        @NonNull final TransactionReceiptEntries data,
        final String currentIndent,
        final boolean inline) {
        final StringBuilder builder = new StringBuilder();
        // inline is for values nested in a field, where the caller has already written the indent
        // before the brace.
        builder.append(inline ? "{\n" : currentIndent + "{\n");
        final String internalIndent = currentIndent + "  ";
        List<String> fields = new ArrayList<>();

        // An empty entries list is omitted. Parsing a missing "entries" key gives an empty list,
        // so the round trip still compares equal.
        if (!data.entries().isEmpty()) {
            fields.add(JsonTools.arrayField(internalIndent, "entries", TransactionReceiptEntry.JSON, data.entries()));
        }
        // Only null is omitted. A set timestamp is written even if it equals Timestamp.DEFAULT,
        // which preserves hasConsensusTimestamp across the round trip.
        if (data.consensusTimestamp() != null) {
            fields.add(JsonTools.field(internalIndent, "consensusTimestamp", Timestamp.JSON, data.consensusTimestamp()));
        }
        // With no fields, the output is just the braces. At indent "" the default instance gives
        // "{\n}".
        if(!fields.isEmpty()) {
            builder.append(internalIndent);
            builder.append(String.join(",\n" + internalIndent, fields));
            builder.append("\n");
        }
        builder.append(currentIndent).append("}");
        return builder.toString();
    }

    /**
     * Parse an ObjContext that should contain the Json representation of an instance of
     * TransactionReceiptEntries.
     *
     * @param root - The root context for the object containing all parsed tokens
     *             for an instance of TransactionReceiptEntries
     * @param strictMode If true will throw an exception when it encounters and unknown field and If false will skip
     *                   unknown item and continue with parsing
     * @param maxDepth the maximum allowed depth of nested messages.  The recursive descent submessages is used and
     *                     will eventually throw a stack overflow if too deep, so limiting that is a good practice.
     * @param maxSize the maximum data source size allowed to parse.  Against denial of service attacks.  Many usages
     *                will have extrinsic knowledge on a safe limit.
     * @return a TransactionReceiptEntries object with the token attributed
     *         values parsed from the json
     * @throws ParseException if any parsing error occurs.
     */
    @NonNull
    @Override
    protected final TransactionReceiptEntries parseImpl(
        @Nullable final JSONParser.ObjContext root, boolean strictMode,
        final int maxDepth,
        final int maxSize)
        throws ParseException {

        // Each nested level passes maxDepth - 1. At depth 0 this object still parses, but any
        // nested message fails at -1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // typed local variables to hold parsed field values until fully parsed and ready for constructor.
            List<TransactionReceiptEntry> temp_entries = Collections.emptyList();
            Timestamp temp_consensus_timestamp = null;

            // If a key repeats, the later value overwrites the earlier one.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "entries":
                        // check array size, as a valid array might be too large to be processed in allotted memory.
                        temp_entries = JsonTools.parseObjArray(JsonTools.checkSize("entries", kvPair.value().arr().value(), maxSize), TransactionReceiptEntry.JSON, maxDepth-1, maxSize);
                        break;
                    case "consensusTimestamp":
                        final JSONParser.ObjContext objVal = kvPair.value().getChild(JSONParser.ObjContext.class,0);
                        // The nested timestamp is always parsed non-strict, whatever strictMode
                        // is, so unknown keys inside it are skipped.
                        temp_consensus_timestamp = Timestamp.JSON.parse(objVal, false, maxDepth-1, maxSize);
                        break;
                    default:
                        // unknown element, skip for future compatibility or throw exception if strict mode is true
                        if (strictMode) {
                            // In non-strict mode an unknown key is simply ignored and not kept,
                            // since JSON parsing records no unknown fields.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        // skip and ignore this element.
                }
            }
            // The two-argument constructor is used, so the result never carries unknown fields.
            return new TransactionReceiptEntries(temp_entries, temp_consensus_timestamp);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested parse, is wrapped in a new
            // ParseException. The original sits in the cause chain.
            throw new ParseException(ex);
        }
    }
}
