package com.evnovia.hapi.services.auxiliary.tss.codec;

import com.evnovia.hapi.services.auxiliary.tss.TssVoteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON codec for reading and writing a "TssVoteTransactionBody" object to JSON representation.
 */
public final class TssVoteTransactionBodyJsonCodec extends JsonCodec<TssVoteTransactionBody> {
    /**
     * Parse the JSON parser context recursively to build a TssVoteTransactionBody object model
     *
     * @param rootContext   JSON parser context
     * @param strictMode    if unknown property or parsing error should cause a failure
     * @param maxDepth      maximum depth of the input structure to prevent deep recursion attacks
     * @param maxSize       maximum size of a parsed value, used to bound the accepted base64 text
     * @return TssVoteTransactionBody model instance
     * @throws ParseException indicates that the JSON is not in a valid format
     */
    @Override
    @NonNull
    protected final TssVoteTransactionBody parseImpl(
        @Nullable final JSONParser.ObjContext rootContext, final boolean strictMode, final int maxDepth,
        final int maxSize) throws ParseException {
        // A negative depth means the caller has already used up its nesting budget, so parsing
        // stops before any field is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the JSON stay Bytes.EMPTY rather than null. If a key appears
            // more than once, the last value wins.
            Bytes sourceRosterHash = Bytes.EMPTY;
            Bytes targetRosterHash = Bytes.EMPTY;
            Bytes ledgerId = Bytes.EMPTY;
            Bytes nodeSignature = Bytes.EMPTY;
            Bytes tssVote = Bytes.EMPTY;
            for (var kvp: rootContext.pair()) {
                switch (JsonTools.toJsonFieldName(kvp.STRING().getText())) {
                    case "sourceRosterHash": {
                        // Base64 text is longer than the bytes it encodes, so the text limit is
                        // twice maxSize. For example, maxSize 1024 allows 2048 characters. When
                        // maxSize is Integer.MAX_VALUE / 2 or more, doubling would overflow, so
                        // the limit is capped at Integer.MAX_VALUE instead.
                        sourceRosterHash =
                            Bytes.fromBase64(JsonTools.checkSize("source_roster_hash",
                                kvp.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    }
                    case "targetRosterHash": {
                        targetRosterHash =
                            Bytes.fromBase64(JsonTools.checkSize("target_roster_hash",
                                kvp.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    }
                    case "ledgerId": {
                        ledgerId =
                            Bytes.fromBase64(JsonTools.checkSize("ledger_id",
                                kvp.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    }
                    case "nodeSignature": {
                        nodeSignature =
                            Bytes.fromBase64(JsonTools.checkSize("node_signature",
                                kvp.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    }
                    case "tssVote": {
                        tssVote =
                            Bytes.fromBase64(JsonTools.checkSize("tss_vote",
                                kvp.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    }
                    default: {
                        // unknown property encountered
                        if (strictMode) {
                            // Outside strict mode, unknown keys are dropped. Unlike the protobuf
                            // path, they are not kept in the model.
                            throw new UnknownFieldException(kvp.STRING().getText());
                        }
                    }
                }
            }
            return new TssVoteTransactionBody(
                sourceRosterHash,
                targetRosterHash,
                ledgerId,
                nodeSignature,
                tssVote
            );
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException and the NullPointerException from a
            // null rootContext, is wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write the TssVoteTransactionBody object model to the JSON output
     *
     * @param tssVoteTransactionBody TssVoteTransactionBody object model instance to write
     * @param indent Tab formatting value
     * @param inline If the JSON CODEC should use inline formatting or more pretty printer formatting
     * @return String value of TssVoteTransactionBody to write to JSON
     */
    @Override
    protected String toJSONImpl(@NonNull final TssVoteTransactionBody tssVoteTransactionBody, final String indent, final boolean inline ) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no leading indent, but the closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Empty or null fields are left out, so reading the JSON back gives Bytes.EMPTY for them.
        // The null check must come before length().
        if (tssVoteTransactionBody.sourceRosterHash() != Bytes.EMPTY &&
            tssVoteTransactionBody.sourceRosterHash() != null &&
            tssVoteTransactionBody.sourceRosterHash().length() > 0) {
            fields.add(JsonTools.field("sourceRosterHash", tssVoteTransactionBody.sourceRosterHash()));
        }
        if (tssVoteTransactionBody.targetRosterHash() != Bytes.EMPTY &&
            tssVoteTransactionBody.targetRosterHash() != null &&
            tssVoteTransactionBody.targetRosterHash().length() > 0) {
            fields.add(JsonTools.field("targetRosterHash", tssVoteTransactionBody.targetRosterHash()));
        }
        if (tssVoteTransactionBody.ledgerId() != Bytes.EMPTY &&
            tssVoteTransactionBody.ledgerId() != null &&
            tssVoteTransactionBody.ledgerId().length() > 0) {
            fields.add(JsonTools.field("ledgerId", tssVoteTransactionBody.ledgerId()));
        }
        if (tssVoteTransactionBody.nodeSignature() != Bytes.EMPTY &&
            tssVoteTransactionBody.nodeSignature() != null &&
            tssVoteTransactionBody.nodeSignature().length() > 0) {
            fields.add(JsonTools.field("nodeSignature", tssVoteTransactionBody.nodeSignature()));
        }
        if (tssVoteTransactionBody.tssVote() != Bytes.EMPTY &&
            tssVoteTransactionBody.tssVote() != null &&
            tssVoteTransactionBody.tssVote().length() > 0) {
            fields.add(JsonTools.field("tssVote", tssVoteTransactionBody.tssVote()));
        }
        // With no fields, the output is just "{\n" followed by the indent and "}".
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
