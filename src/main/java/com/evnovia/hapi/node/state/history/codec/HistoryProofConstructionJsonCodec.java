/*
 * Converts HistoryProofConstruction records to and from JSON text. parseImpl walks the key/value
 * pairs of an already parsed JSON object and stores each recognised key in a local working
 * variable that starts at its default value. Nested messages go to the Timestamp, HistoryProof and
 * WrapsSigningState codecs with one less level of depth, and the record is built once, after the
 * loop. toJSONImpl works in reverse: it collects one JSON fragment for each field that differs
 * from its default, or for the proof_state case that is set, and joins them under a two-space
 * child indent.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.hapi.node.state.history.WrapsSigningState;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** Json codec for namespace com.evnovia.hapi.node.state.history, type HistoryProofConstruction. */
public final class HistoryProofConstructionJsonCodec extends JsonCodec<HistoryProofConstruction> {


    /** Pseudo-field representing unset proof_state */
    public static final OneOf<HistoryProofConstruction.ProofStateOneOfType> PROOF_STATE_UNSET =
            new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.UNSET, null);

    /**
     * The depth argument counts the nesting levels still allowed. Each nested message is parsed
     * with depth - 1, so a call at depth 0 still reads this object's scalar fields, but any nested
     * message in it fails at depth -1. maxSize limits the length of string and bytes values.
     */
    @Override
    @NonNull
    protected final HistoryProofConstruction parseImpl(@Nullable com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext obj,
            final boolean strictMode, final int depth, final int maxSize) throws ParseException {
        // Checked before any field is read, so too deep a nesting fails at once instead of
        // recursing further.
        if(depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Every exception raised inside, including an UnknownFieldException from strict mode, is
        // rewrapped as a ParseException.
        try {
            // ---- Setup working variables for fields ---------------------------------
            long constructionId = 0L;
            // An absent hash key leaves an empty buffer rather than null, which matches what
            // toJSONImpl leaves out.
            Bytes sourceRosterHash = Bytes.EMPTY;
            Bytes targetRosterHash = Bytes.EMPTY;

            // The one-of starts as the shared UNSET constant, so a JSON object without any
            // proof_state key yields a record whose proofState kind is UNSET.
            OneOf<HistoryProofConstruction.ProofStateOneOfType> proofState = PROOF_STATE_UNSET;

            // Absent numeric keys keep zero, the same value that toJSONImpl skips on output.
            int wrapsRetryCount = 0;
            // Unlike the hashes, targetMetadata stays null when the key is absent. This keeps a
            // missing value distinct from an empty one.
            Bytes targetMetadata = null;
            // Stays null when absent, and the serializer then leaves it out.
            com.evnovia.hapi.node.base.Timestamp proofKeyCutoffTime = null;

            JSONParser.PairContext parsedPair;

            // ---- Build parsing environment for each field ---------------------------
            // Cycle through each field
            for(var ctx : obj.pair()) {
                // Kept in its own variable so the default branch can report the original key text.
                parsedPair = ctx;

                // The key text is passed through JsonTools.toJsonFieldName and then matched
                // against the camelCase labels below.
                switch(JsonTools.toJsonFieldName(parsedPair.STRING().getText())) {
                    // Bytes values arrive as base64 strings. Their text length is capped at twice
                    // maxSize, or at Integer.MAX_VALUE when doubling would overflow: with maxSize
                    // 1000, up to 2000 characters are accepted. failureReason is capped at maxSize
                    // itself. The five proof_state keys all write the same variable, so if several
                    // appear, the last one wins. Nested messages are always parsed with strictMode
                    // false, so unknown keys inside them are ignored even in strict mode.
                    case "constructionId" -> // FIELD: constructionId
                    // ----- Parse JSON field ------------------------------
                    constructionId = JsonTools.parseLong(parsedPair.value());

                    // ----------------- END FIELD FOR: constructionId ------------------------------

                    case "sourceRosterHash" -> // FIELD: sourceRosterHash
                    // ----- Parse JSON field ------------------------------
                    // Handle bytes field
                    sourceRosterHash = Bytes.fromBase64(JsonTools.checkSize("source_roster_hash", parsedPair.value().STRING().getText(), maxSize  < Integer.MAX_VALUE/2 ? maxSize * 2 : Integer.MAX_VALUE));

                    // ----------------- END FIELD FOR: sourceRosterHash ------------------------------

                    case "targetRosterHash" -> // FIELD: targetRosterHash
                    // ----- Parse JSON field ------------------------------
                    // Handle bytes field
                    targetRosterHash = Bytes.fromBase64(JsonTools.checkSize("target_roster_hash", parsedPair.value().STRING().getText(), maxSize  < Integer.MAX_VALUE/2 ? maxSize * 2 : Integer.MAX_VALUE));

                    // ----------------- END FIELD FOR: targetRosterHash ------------------------------

                    case "gracePeriodEndTime" -> // FIELD: gracePeriodEndTime
                    // ----- Parse JSON field ------------------------------
                    // Handle message/enum field "proof_state"
                    proofState = new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.GRACE_PERIOD_END_TIME, com.evnovia.hapi.node.base.Timestamp.JSON.parse(parsedPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth -1, maxSize));

                    // ----------------- END FIELD FOR: gracePeriodEndTime ------------------------------

                    case "assemblyStartTime" -> // FIELD: assemblyStartTime
                    // ----- Parse JSON field ------------------------------
                    // Handle message/enum field "proof_state"
                    proofState = new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.ASSEMBLY_START_TIME, com.evnovia.hapi.node.base.Timestamp.JSON.parse(parsedPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth -1, maxSize));

                    // ----------------- END FIELD FOR: assemblyStartTime ------------------------------

                    case "targetProof" -> // FIELD: targetProof
                    // ----- Parse JSON field ------------------------------
                    // Handle message/enum field "proof_state"
                    proofState = new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.TARGET_PROOF, HistoryProof.JSON.parse(parsedPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth -1, maxSize));

                    // ----------------- END FIELD FOR: targetProof ------------------------------

                    case "failureReason" -> // FIELD: failureReason
                    // ----- Parse JSON field ------------------------------
                    // Handle message/enum field "proof_state"
                    proofState = new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.FAILURE_REASON, JsonTools.unescape(JsonTools.checkSize("failure_reason", parsedPair.value().STRING()==null ? null : parsedPair.value().STRING().getText(), maxSize)));

                    // ----------------- END FIELD FOR: failureReason ------------------------------

                    case "wrapsSigningState" -> // FIELD: wrapsSigningState
                    // ----- Parse JSON field ------------------------------
                    // Handle message/enum field "proof_state"
                    proofState = new OneOf<>(HistoryProofConstruction.ProofStateOneOfType.WRAPS_SIGNING_STATE, WrapsSigningState.JSON.parse(parsedPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth -1, maxSize));

                    // ----------------- END FIELD FOR: wrapsSigningState ------------------------------

                    case "wrapsRetryCount" -> // FIELD: wrapsRetryCount
                    // ----- Parse JSON field ------------------------------
                    wrapsRetryCount = JsonTools.parseInteger(parsedPair.value());

                    // ----------------- END FIELD FOR: wrapsRetryCount ------------------------------

                    case "targetMetadata" -> // FIELD: targetMetadata
                    // ----- Parse JSON field ------------------------------
                    // Handle bytes field
                    targetMetadata = Bytes.fromBase64(JsonTools.checkSize("target_metadata", parsedPair.value().STRING().getText(), maxSize  < Integer.MAX_VALUE/2 ? maxSize * 2 : Integer.MAX_VALUE));

                    // ----------------- END FIELD FOR: targetMetadata ------------------------------

                    case "proofKeyCutoffTime" -> // FIELD: proofKeyCutoffTime
                    // ----- Parse JSON field ------------------------------
                    // Handle message/enum field "proof_key_cutoff_time"
                    proofKeyCutoffTime = com.evnovia.hapi.node.base.Timestamp.JSON.parse(parsedPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth -1, maxSize);

                    // ----------------- END FIELD FOR: proofKeyCutoffTime ------------------------------

                    default -> {
                        // Unknown keys are skipped silently unless strictMode is on. The exception
                        // raised here is rewrapped by the catch below.
                        if(strictMode) throw new UnknownFieldException(parsedPair.STRING().getText());
                    }
                }
            }
            // ---- Build parsed data into PBJ Object Instance -------------------------
            return new HistoryProofConstruction(constructionId,sourceRosterHash,targetRosterHash,proofState,wrapsRetryCount,targetMetadata,proofKeyCutoffTime);
        } catch (Exception ex) {
            // Callers therefore see ParseException as the only checked failure type.
            throw new ParseException(ex);
        }
    }

    /**
     * With inline true, the opening brace gets no indent because the caller has already written
     * its prefix. The closing brace is always preceded by indent. For indent "  ", fields are
     * written at four spaces.
     */
    @Override
    protected String toJSONImpl(@NonNull HistoryProofConstruction data, String indent, boolean inline){
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        // Nested message fields get childIndent, so their own fields are indented two more spaces.
        final String childIndent = indent + "  ";

        //=================== FIELD 1: constructionId ===============================
        List<String> fields = new ArrayList<>();
        // Zero is the default and is not written. Parsing the output then restores 0, so a record
        // survives a round trip.
        if( data.constructionId() != 0L) {
            fields.add(JsonTools.field("constructionId", data.constructionId()));
        }

        //=================== FIELD 2: sourceRosterHash ===============================
        if( data.sourceRosterHash() != Bytes.EMPTY && data.sourceRosterHash() != null && data.sourceRosterHash().length() > 0) {
            // A hash is skipped when it is empty, whether it is the shared EMPTY instance or some
            // other zero-length buffer.
            fields.add(JsonTools.field("sourceRosterHash", data.sourceRosterHash()));
        }

        //=================== FIELD 3: targetRosterHash ===============================
        if( data.targetRosterHash() != Bytes.EMPTY && data.targetRosterHash() != null && data.targetRosterHash().length() > 0) {
            // Same omission rule as sourceRosterHash.
            fields.add(JsonTools.field("targetRosterHash", data.targetRosterHash()));
        }

        //=================== FIELD 4: proofState ===============================
        if(data.proofState().kind() == HistoryProofConstruction.ProofStateOneOfType.GRACE_PERIOD_END_TIME) {
            // Only the branch that matches the current one-of kind adds a fragment, so at most one
            // proof_state key appears, and none when the kind is UNSET.
            fields.add(JsonTools.field(childIndent,"gracePeriodEndTime", com.evnovia.hapi.node.base.Timestamp.JSON, data.gracePeriodEndTime()));
        }

        //=================== FIELD 4: proofState ===============================
        if(data.proofState().kind() == HistoryProofConstruction.ProofStateOneOfType.ASSEMBLY_START_TIME) {
            // Emitted under the same key that parseImpl maps back to ASSEMBLY_START_TIME.
            fields.add(JsonTools.field(childIndent,"assemblyStartTime", com.evnovia.hapi.node.base.Timestamp.JSON, data.assemblyStartTime()));
        }

        //=================== FIELD 4: proofState ===============================
        if(data.proofState().kind() == HistoryProofConstruction.ProofStateOneOfType.TARGET_PROOF) {
            // The nested proof is rendered by HistoryProof's own codec at childIndent.
            fields.add(JsonTools.field(childIndent,"targetProof", HistoryProof.JSON, data.targetProof()));
        }

        //=================== FIELD 4: proofState ===============================
        if(data.proofState().kind() == HistoryProofConstruction.ProofStateOneOfType.FAILURE_REASON) {
            // failureReason is a plain string rather than a message, so it is written without an
            // indent argument.
            fields.add(JsonTools.field("failureReason", data.failureReason()));
        }

        //=================== FIELD 4: proofState ===============================
        if(data.proofState().kind() == HistoryProofConstruction.ProofStateOneOfType.WRAPS_SIGNING_STATE) {
            // The nested signing state is delegated to its own codec, matching the parse side.
            fields.add(JsonTools.field(childIndent,"wrapsSigningState", WrapsSigningState.JSON, data.wrapsSigningState()));
        }

        //=================== FIELD 5: wrapsRetryCount ===============================
        if( data.wrapsRetryCount() != 0) {
            // Zero retries are left out, matching the zero default used in parsing.
            fields.add(JsonTools.field("wrapsRetryCount", data.wrapsRetryCount()));
        }

        //=================== FIELD 6: targetMetadata ===============================
        if( data.targetMetadata() != null) {
            // Written whenever non-null, even when empty. This keeps the null/empty distinction
            // that parseImpl preserves.
            fields.add(JsonTools.field("targetMetadata", data.targetMetadata()));
        }

        //=================== FIELD 7: proofKeyCutoffTime ===============================
        if( data.proofKeyCutoffTime() != null) {
            // A null cutoff time is omitted. Otherwise it is nested at childIndent like the other
            // message fields.
            fields.add(JsonTools.field(childIndent,"proofKeyCutoffTime", com.evnovia.hapi.node.base.Timestamp.JSON, data.proofKeyCutoffTime()));
        }

        // A record with only default values renders as an opening brace, a newline, indent and a
        // closing brace.
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            // Two fragments a and b produce childIndent + a + ",\n" + childIndent + b, so no
            // trailing comma appears.
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        
        // indent is added here as well when inline is true, so the closing brace lines up with the
        // caller's indent level.
        sb.append(indent + "}");
        return sb.toString();
    }

}
