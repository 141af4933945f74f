/*
 * Converts EntityCounts to and from JSON text. parse walks the key/value pairs of an
 * already-parsed JSON object and assigns each of the thirteen known long fields by its camelCase
 * key. Every field starts at zero, and the record is built once through its full constructor.
 * toJSON goes the other way: it collects one line for each non-zero field and joins them at an
 * indent two spaces deeper than the braces. Fields omitted on write because they are zero come
 * back as zero on read.
 */
package com.evnovia.hapi.node.state.entity.codec;

import com.evnovia.hapi.node.state.entity.EntityCounts;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for reading and writing a {@link EntityCounts} object to and from JSON
 */
public final class EntityCountsJsonCodec implements JsonCodec<EntityCounts> {
    /** Parse method for this object codec */
    @NonNull
    @Override
    public EntityCounts parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth)
            throws ParseException {
        // A negative remaining depth rejects the input at once, before any pair is examined, so a
        // depth of zero still parses this message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every failure inside this block is rethrown as a ParseException by the catch below. That
        // includes a strict-mode UnknownFieldException, a bad number from JsonTools, or a
        // NullPointerException when root is null.
        try {
            // Zero is the starting value for each count, so a key missing from the JSON leaves
            // that count at zero. This matches the builder defaults and the zero values that
            // toJSON leaves out.
            long temp_num_accounts = 0L;
            long temp_num_aliases = 0L;
            long temp_num_tokens = 0L;
            long temp_num_token_relations = 0L;
            long temp_num_nfts = 0L;
            long temp_num_airdrops = 0L;
            long temp_num_staking_infos = 0L;
            long temp_num_topics = 0L;
            long temp_num_files = 0L;
            long temp_num_nodes = 0L;
            long temp_num_schedules = 0L;
            long temp_num_contract_storage_slots = 0L;
            long temp_num_contract_bytecodes = 0L;

            // Pairs are handled in document order, and each case simply assigns its field. If a
            // key appears twice, the later value wins, with no error even in strict mode.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "numAccounts" -> {
                        temp_num_accounts = JsonTools.parseLong(kvPair.value());
                    }
                    case "numAliases" -> {
                        temp_num_aliases = JsonTools.parseLong(kvPair.value());
                    }
                    case "numTokens" -> {
                        temp_num_tokens = JsonTools.parseLong(kvPair.value());
                    }
                    case "numTokenRelations" -> {
                        temp_num_token_relations = JsonTools.parseLong(kvPair.value());
                    }
                    case "numNfts" -> {
                        temp_num_nfts = JsonTools.parseLong(kvPair.value());
                    }
                    case "numAirdrops" -> {
                        temp_num_airdrops = JsonTools.parseLong(kvPair.value());
                    }
                    case "numStakingInfos" -> {
                        temp_num_staking_infos = JsonTools.parseLong(kvPair.value());
                    }
                    case "numTopics" -> {
                        temp_num_topics = JsonTools.parseLong(kvPair.value());
                    }
                    case "numFiles" -> {
                        temp_num_files = JsonTools.parseLong(kvPair.value());
                    }
                    case "numNodes" -> {
                        temp_num_nodes = JsonTools.parseLong(kvPair.value());
                    }
                    case "numSchedules" -> {
                        temp_num_schedules = JsonTools.parseLong(kvPair.value());
                    }
                    case "numContractStorageSlots" -> {
                        temp_num_contract_storage_slots = JsonTools.parseLong(kvPair.value());
                    }
                    case "numContractBytecodes" -> {
                        temp_num_contract_bytecodes = JsonTools.parseLong(kvPair.value());
                    }
                    // Outside strict mode an unrecognised key is skipped and parsing continues. In
                    // strict mode the key text is thrown and then wrapped as a ParseException.
                    default -> {
                        // ignored unknown fields (unless in strictMode)
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // A new instance is returned for every call; nothing is cached or shared between
            // parses.
            return new EntityCounts(
                    temp_num_accounts,
                    temp_num_aliases,
                    temp_num_tokens,
                    temp_num_token_relations,
                    temp_num_nfts,
                    temp_num_airdrops,
                    temp_num_staking_infos,
                    temp_num_topics,
                    temp_num_files,
                    temp_num_nodes,
                    temp_num_schedules,
                    temp_num_contract_storage_slots,
                    temp_num_contract_bytecodes);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }
    /** Write method for this object codec */
    @Override
    public String toJSON(@NonNull final EntityCounts data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no leading indent. The closing brace appended
        // below always gets indent, so nested output lines up under its parent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // continue with deeper indent
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // A field is written only when it differs from zero. For example, numAccounts=5 with every
        // other count 0 yields exactly one field line.
        if (data.numAccounts() != 0L) {
            fieldLines.add(JsonTools.field("numAccounts", data.numAccounts()));
        }
        if (data.numAliases() != 0L) {
            fieldLines.add(JsonTools.field("numAliases", data.numAliases()));
        }
        if (data.numTokens() != 0L) {
            fieldLines.add(JsonTools.field("numTokens", data.numTokens()));
        }
        if (data.numTokenRelations() != 0L) {
            fieldLines.add(JsonTools.field("numTokenRelations", data.numTokenRelations()));
        }
        if (data.numNfts() != 0L) {
            fieldLines.add(JsonTools.field("numNfts", data.numNfts()));
        }
        if (data.numAirdrops() != 0L) {
            fieldLines.add(JsonTools.field("numAirdrops", data.numAirdrops()));
        }
        if (data.numStakingInfos() != 0L) {
            fieldLines.add(JsonTools.field("numStakingInfos", data.numStakingInfos()));
        }
        if (data.numTopics() != 0L) {
            fieldLines.add(JsonTools.field("numTopics", data.numTopics()));
        }
        if (data.numFiles() != 0L) {
            fieldLines.add(JsonTools.field("numFiles", data.numFiles()));
        }
        if (data.numNodes() != 0L) {
            fieldLines.add(JsonTools.field("numNodes", data.numNodes()));
        }
        if (data.numSchedules() != 0L) {
            fieldLines.add(JsonTools.field("numSchedules", data.numSchedules()));
        }
        if (data.numContractStorageSlots() != 0L) {
            fieldLines.add(JsonTools.field("numContractStorageSlots", data.numContractStorageSlots()));
        }
        if (data.numContractBytecodes() != 0L) {
            fieldLines.add(JsonTools.field("numContractBytecodes", data.numContractBytecodes()));
        }
        // Joining with a comma, newline and childIndent puts commas only between lines, never
        // after the last one. With indent "" and not inline, that single line gives "{", the field
        // two spaces in, then "}". If every count is zero this block is skipped and the output is
        // just "{" on one line and the closing brace on the next.
        if (!fieldLines.isEmpty()) {
            // complete
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // close
        sb.append(indent + "}");
        return sb.toString();
    }
}
