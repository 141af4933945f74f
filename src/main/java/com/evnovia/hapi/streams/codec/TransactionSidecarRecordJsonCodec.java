/*
 * Converts a TransactionSidecarRecord to and from JSON. Parsing walks the key/value pairs of one
 * JSON object and collects the consensus timestamp, the migration flag and at most one sidecar
 * payload. Each nested object goes to that type's own JSON codec with one less level of depth.
 * Writing emits only fields that differ from their defaults, and only the payload branch currently
 * set, as indented lines joined by commas.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.ContractActions;
import com.evnovia.hapi.streams.ContractBytecode;
import com.evnovia.hapi.streams.ContractStateChanges;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
import com.evnovia.hapi.streams.TransactionSidecarRecord.SidecarRecordsOneOfType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("DuplicatedCode")
public final class TransactionSidecarRecordJsonCodec extends JsonCodec<TransactionSidecarRecord> {
    /**
     * Sentinel for a record with no sidecar payload; parsing starts from it, so an object with
     * none of the three payload keys yields a record whose oneof kind is UNSET.
     */
    public static final OneOf<SidecarRecordsOneOfType> SIDECAR_RECORDS_UNSET =
            new OneOf<>(SidecarRecordsOneOfType.UNSET, null);

    @Override
    @NonNull
    @SuppressWarnings("UnnecessaryLocalVariable")
    protected final TransactionSidecarRecord parseImpl(
            @Nullable ObjContext obj, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // Nested parses receive maxDepth - 1, so each level of nesting spends one unit; a budget
        // of 0 still parses this record, while a negative one is refused before any pair is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // A null obj makes this call throw, and the catch below turns that into a
            // ParseException.
            final var kvPairs = obj.pair();
            Timestamp consensusTimestamp = null;
            boolean migration = false;
            OneOf<SidecarRecordsOneOfType> sidecarRecords = SIDECAR_RECORDS_UNSET;
            // Pairs are handled in document order; the three payload keys share one variable, so
            // when several appear the last one read decides the payload, and a repeated
            // consensusTimestamp or migration key likewise keeps its last value.
            for (PairContext kvPair : kvPairs) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are parsed with strict mode off whatever strictMode says, so
                    // strictness applies only to this object's own keys.
                    case "consensusTimestamp" -> consensusTimestamp = Timestamp.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "migration" -> migration = JsonTools.parseBoolean(kvPair.value());
                    case "stateChanges" -> sidecarRecords = new OneOf<>(
                            SidecarRecordsOneOfType.STATE_CHANGES,
                            ContractStateChanges.JSON
                                    .parse(
                                            kvPair.value().getChild(ObjContext.class, 0),
                                            false,
                                            maxDepth - 1,
                                            maxSize));
                    case "actions" -> sidecarRecords = new OneOf<>(
                            SidecarRecordsOneOfType.ACTIONS,
                            ContractActions.JSON
                                    .parse(
                                            kvPair.value().getChild(ObjContext.class, 0),
                                            false,
                                            maxDepth - 1,
                                            maxSize));
                    case "bytecode" -> sidecarRecords = new OneOf<>(
                            SidecarRecordsOneOfType.BYTECODE,
                            ContractBytecode.JSON
                                    .parse(
                                            kvPair.value().getChild(ObjContext.class, 0),
                                            false,
                                            maxDepth - 1,
                                            maxSize));
                    default -> {
                        // Outside strict mode an unrecognized key is skipped without being parsed.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TransactionSidecarRecord(consensusTimestamp, migration, sidecarRecords);
        } catch (Exception ex) {
            // Every failure, including a ParseException raised above, comes out wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @SuppressWarnings({"UnnecessaryLocalVariable"})
    @Override
    protected String toJSONImpl(@NonNull final TransactionSidecarRecord data, final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline drops the indent only before the opening brace; the closing brace is always
        // indented.
        sb.append((inline) ? "{\n" : indent + "{\n");

        final var childIndent = indent + "  ";
        // Fields holding their defaults (no timestamp, migration false, UNSET payload) get no
        // line, so a default record prints as just a pair of braces.
        final List<String> fieldLines = new ArrayList<>();
        if (data.consensusTimestamp() != null)
            fieldLines.add(JsonTools.field(childIndent, "consensusTimestamp", Timestamp.JSON, data.consensusTimestamp()));
        if (data.migration() != false) fieldLines.add(JsonTools.field("migration", data.migration()));
        // At most one of these three branches matches because the oneof holds a single kind.
        if (data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.STATE_CHANGES)
            fieldLines.add(
                    JsonTools.field(childIndent, "stateChanges", ContractStateChanges.JSON, data.stateChanges()));
        if (data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.ACTIONS)
            fieldLines.add(JsonTools.field(childIndent, "actions", ContractActions.JSON, data.actions()));
        if (data.sidecarRecords().kind() == TransactionSidecarRecord.SidecarRecordsOneOfType.BYTECODE)
            fieldLines.add(JsonTools.field(childIndent, "bytecode", ContractBytecode.JSON, data.bytecode()));
        // Lines are joined with a comma, newline and childIndent; e.g. with an empty indent and
        // two lines A and B the output is four lines: "{", "  A,", "  B", "}".
        if (fieldLines.isEmpty() == false) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
