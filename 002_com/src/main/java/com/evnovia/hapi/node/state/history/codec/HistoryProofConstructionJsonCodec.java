/*
 * Converts HistoryProofConstruction records to and from JSON using the pbj JsonTools helpers.
 * parse walks the key/value pairs of an already-parsed JSON object and stores each recognised key
 * in a local variable that starts at its proto3 default; it builds the record once, at the end.
 * Nested message values go to the JSON codecs of Timestamp, HistoryProof and WrapsSigningState,
 * each allowed one less level of depth. The five proof-state keys share one oneof slot. toJSON
 * does the reverse: it emits only non-default scalar fields, plus the single oneof field that
 * matches the record's kind.
 */
package com.evnovia.hapi.node.state.history.codec;

import static com.evnovia.pbj.runtime.JsonTools.checkSize;
import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.parseInteger;
import static com.evnovia.pbj.runtime.JsonTools.parseLong;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;
import static com.evnovia.pbj.runtime.JsonTools.unescape;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.hapi.node.state.history.WrapsSigningState;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link HistoryProofConstruction}.
 */
public final class HistoryProofConstructionJsonCodec implements JsonCodec<HistoryProofConstruction> {
    @NonNull
    @Override
    public HistoryProofConstruction parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strict,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each level of nested message, so a negative value means the
        // caller's nesting limit has been passed. It is checked before root is touched.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // If root is null, root.pair() throws NullPointerException, and the catch at the end turns
        // that into a ParseException like any other failure.
        try {
            // Initialize object
            long constructionId = 0L;
            Bytes sourceRosterHash = Bytes.EMPTY;
            Bytes targetRosterHash = Bytes.EMPTY;
            var proofStateType = HistoryProofConstruction.ProofStateOneOfType.UNSET;
            Object proofState = null;
            int wrapsRetryCount = 0;
            for (JSONParser.PairContext kvPair : root.pair()) {
                String fieldName = toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "constructionId" -> {
                        constructionId = parseLong(kvPair.value());
                    }
                    case "sourceRosterHash" -> {
                        // The length limit on the base64 text is twice maxSize, since base64 text
                        // is longer than the bytes it encodes. At or above Integer.MAX_VALUE / 2,
                        // doubling would overflow int, so the limit saturates at
                        // Integer.MAX_VALUE. Example: maxSize 1000 allows 2000 characters.
                        sourceRosterHash = Bytes.fromBase64(checkSize(
                                "source_roster_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "targetRosterHash" -> {
                        targetRosterHash = Bytes.fromBase64(checkSize(
                                "target_roster_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    // Each oneof case overwrites both proofStateType and proofState, so if an
                    // object holds several proof-state keys, the last one read wins. Nested parses
                    // pass strict as false, so unknown keys inside the nested object are ignored
                    // even in strict mode.
                    case "gracePeriodEndTime" -> {
                        proofStateType = HistoryProofConstruction.ProofStateOneOfType.GRACE_PERIOD_END_TIME;
                        proofState = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "assemblyStartTime" -> {
                        proofStateType = HistoryProofConstruction.ProofStateOneOfType.ASSEMBLY_START_TIME;
                        proofState = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "targetProof" -> {
                        proofStateType = HistoryProofConstruction.ProofStateOneOfType.TARGET_PROOF;
                        proofState = HistoryProof.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    // Unlike the byte fields, the raw string text is checked against maxSize
                    // itself, not doubled, and is unescaped only after the size check.
                    case "failureReason" -> {
                        proofStateType = HistoryProofConstruction.ProofStateOneOfType.FAILURE_REASON;
                        proofState = unescape(checkSize(
                                "failure_reason",
                                kvPair.value().STRING() == null
                                        ? null
                                        : kvPair.value().STRING().getText(),
                                maxSize));
                    }
                    case "wrapsSigningState" -> {
                        proofStateType = HistoryProofConstruction.ProofStateOneOfType.WRAPS_SIGNING_STATE;
                        proofState = WrapsSigningState.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "wrapsRetryCount" -> {
                        wrapsRetryCount = parseInteger(kvPair.value());
                    }
                    // In strict mode an unrecognised key is reported with its raw text; otherwise
                    // it is skipped and dropped from the result.
                    default -> {
                        if (strict) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Fields never seen keep their defaults. With no proof-state key present, the oneof is
            // built as UNSET with a null value.
            return new HistoryProofConstruction(
                    constructionId,
                    sourceRosterHash,
                    targetRosterHash,
                    new OneOf<>(proofStateType, proofState),
                    wrapsRetryCount);
        } catch (final Exception ex) {
            // Every exception is wrapped in a new ParseException, including a ParseException or
            // UnknownFieldException raised inside this method or by a nested parse, so callers
            // always see the wrapper.
            throw new ParseException(ex);
        }
    }

    /**
     * inline decides whether the opening brace is prefixed with indent, which is not needed when
     * the object follows a key on the same line. The closing brace always gets indent, and fields
     * get indent plus two spaces. Example: indent "" with only constructionId set gives "{", a
     * newline, two spaces and the constructionId field text, a newline, then "}".
     */
    @Override
    public String toJSON(@NonNull HistoryProofConstruction data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        if (inline) {
            sb.append("{\n");
        } else {
            sb.append(indent).append("{\n");
        }
        String childIndent = indent + "  ";
        List<String> fieldStrings = new ArrayList<>();
        // Zero and empty values are left out, matching the parser's defaults, so a round trip
        // through parse restores them.
        if (data.constructionId() != 0L) {
            fieldStrings.add(field("constructionId", data.constructionId()));
        }
        // The identity test against Bytes.EMPTY is a shortcut. The null and length checks that
        // follow also catch other empty Bytes instances.
        if (data.sourceRosterHash() != Bytes.EMPTY
                && (data.sourceRosterHash() != null && data.sourceRosterHash().length() > 0)) {
            fieldStrings.add(field("sourceRosterHash", data.sourceRosterHash()));
        }
        if (data.targetRosterHash() != Bytes.EMPTY
                && (data.targetRosterHash() != null && data.targetRosterHash().length() > 0)) {
            fieldStrings.add(field("targetRosterHash", data.targetRosterHash()));
        }
        // At most one of the five oneof checks below can match, since each compares against a
        // different kind. An UNSET oneof emits none of them.
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.GRACE_PERIOD_END_TIME) {
            fieldStrings.add(field(childIndent, "gracePeriodEndTime", Timestamp.JSON, data.gracePeriodEndTime()));
        }
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.ASSEMBLY_START_TIME) {
            fieldStrings.add(field(childIndent, "assemblyStartTime", Timestamp.JSON, data.assemblyStartTime()));
        }
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.TARGET_PROOF) {
            fieldStrings.add(field(childIndent, "targetProof", HistoryProof.JSON, data.targetProof()));
        }
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.FAILURE_REASON) {
            fieldStrings.add(field("failureReason", data.failureReason()));
        }
        if (data.proofState().kind()
                == HistoryProofConstruction.ProofStateOneOfType.WRAPS_SIGNING_STATE) {
            fieldStrings.add(
                    field(childIndent, "wrapsSigningState", WrapsSigningState.JSON, data.wrapsSigningState()));
        }
        if (data.wrapsRetryCount() != 0) {
            fieldStrings.add(field("wrapsRetryCount", data.wrapsRetryCount()));
        }
        // With no fields to emit, the output is just the opening brace, a newline, indent and the
        // closing brace.
        if (!fieldStrings.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldStrings));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }

    /** Constant for no one of for oneof proofState */
    public static final OneOf<HistoryProofConstruction.ProofStateOneOfType> PROOF_STATE_UNSET =
            new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.UNSET, null);
}
