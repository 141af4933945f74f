package com.evnovia.hapi.node.state.entity.codec;

import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.parseLong;

import com.evnovia.hapi.node.state.entity.EntityCounts;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * Generated JSON parser/writer for {@link EntityCounts}
 */
public final class EntityCountsJsonCodec extends JsonCodec<EntityCounts> {
    /**
     * Builds an EntityCounts from a parsed JSON object. Any key not given keeps 0, which matches
     * toJSON leaving zero counts out, so a written object reads back to the same counts.
     */
    @NonNull
    @Override
    public EntityCounts parse(
            @Nullable final JSONParser.ObjContext root,
            @SuppressWarnings("unused") final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget means the nesting has gone too deep. The check comes before any
        // key is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Every count starts at 0, so an empty object gives all-zero counts.
            long temp_num_accounts = 0;
            long temp_num_aliases = 0;
            long temp_num_tokens = 0;
            long temp_num_token_relations = 0;
            long temp_num_nfts = 0;
            long temp_num_airdrops = 0;
            long temp_num_staking_infos = 0;
            long temp_num_topics = 0;
            long temp_num_files = 0;
            long temp_num_nodes = 0;
            long temp_num_schedules = 0;
            long temp_num_contract_storage_slots = 0;
            long temp_num_contract_bytecodes = 0;
            long temp_num_hooks = 0;
            long temp_num_evm_hook_storage_slots = 0;
            long temp_num_registered_nodes = 0;
            // Keys are handled in document order. If a key appears twice, the later value wins.
            for (final var kvPair : root.pair()) {
                // Matching uses the name returned by JsonTools.toJsonFieldName, so each case label
                // must be in that form.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // spotless:off
                    case "numAccounts" -> temp_num_accounts = parseLong(kvPair.value());
                    case "numAliases" -> temp_num_aliases = parseLong(kvPair.value());
                    case "numTokens" -> temp_num_tokens = parseLong(kvPair.value());
                    case "numTokenRelations" -> temp_num_token_relations = parseLong(kvPair.value());
                    case "numNfts" -> temp_num_nfts = parseLong(kvPair.value());
                    case "numAirdrops" -> temp_num_airdrops = parseLong(kvPair.value());
                    case "numStakingInfos" -> temp_num_staking_infos = parseLong(kvPair.value());
                    case "numTopics" -> temp_num_topics = parseLong(kvPair.value());
                    case "numFiles" -> temp_num_files = parseLong(kvPair.value());
                    case "numNodes" -> temp_num_nodes = parseLong(kvPair.value());
                    case "numSchedules" -> temp_num_schedules = parseLong(kvPair.value());
                    case "numContractStorageSlots" -> temp_num_contract_storage_slots = parseLong(kvPair.value());
                    case "numContractBytecodes" -> temp_num_contract_bytecodes = parseLong(kvPair.value());
                    case "numHooks" -> temp_num_hooks = parseLong(kvPair.value());
                    case "numEvmHookStorageSlots" -> temp_num_evm_hook_storage_slots = parseLong(kvPair.value());
                    case "numRegisteredNodes" -> temp_num_registered_nodes = parseLong(kvPair.value());
                    // Unknown keys are ignored unless strictMode is set. In strict mode the raw
                    // key text is reported.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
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
                temp_num_contract_bytecodes,
                temp_num_hooks,
                temp_num_evm_hook_storage_slots,
                temp_num_registered_nodes
            );
            // spotless:on
        } catch (final Exception ex) {
            // Every failure leaves as a ParseException wrapping the cause. This includes an
            // unknown key in strict mode and a value parseLong rejects.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes the non-zero counts as a JSON object. With inline set, the opening brace gets no
     * indent because the caller has already placed it. The closing brace always gets indent.
     */
    @Override
    public String toJSON(@NonNull final EntityCounts entityCounts, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        // Fields are collected first so they can be joined with separators, which leaves no
        // trailing comma.
        final var fieldValues = new ArrayList<String>();
        // spotless:off
                        if (entityCounts.numAccounts() != 0L) {
            // Zero counts are skipped, so a field missing from the output means 0.
            fieldValues.add(field("numAccounts", entityCounts.numAccounts()));
        }
        if (entityCounts.numAliases() != 0L) {
            fieldValues.add(field("numAliases", entityCounts.numAliases()));
        }
        if (entityCounts.numTokens() != 0L) {
            fieldValues.add(field("numTokens", entityCounts.numTokens()));
        }
        if (entityCounts.numTokenRelations() != 0L) {
            fieldValues.add(field("numTokenRelations", entityCounts.numTokenRelations()));
        }
        if (entityCounts.numNfts() != 0L) {
            fieldValues.add(field("numNfts", entityCounts.numNfts()));
        }
        if (entityCounts.numAirdrops() != 0L) {
            fieldValues.add(field("numAirdrops", entityCounts.numAirdrops()));
        }
        if (entityCounts.numStakingInfos() != 0L) {
            fieldValues.add(field("numStakingInfos", entityCounts.numStakingInfos()));
        }
        if (entityCounts.numTopics() != 0L) {
            fieldValues.add(field("numTopics", entityCounts.numTopics()));
        }
        if (entityCounts.numFiles() != 0L) {
            fieldValues.add(field("numFiles", entityCounts.numFiles()));
        }
        if (entityCounts.numNodes() != 0L) {
            fieldValues.add(field("numNodes", entityCounts.numNodes()));
        }
        if (entityCounts.numSchedules() != 0L) {
            fieldValues.add(field("numSchedules", entityCounts.numSchedules()));
        }
        if (entityCounts.numContractStorageSlots() != 0L) {
            fieldValues.add(field("numContractStorageSlots", entityCounts.numContractStorageSlots()));
        }
        if (entityCounts.numContractBytecodes() != 0L) {
            fieldValues.add(field("numContractBytecodes", entityCounts.numContractBytecodes()));
        }
        if (entityCounts.numHooks() != 0L) {
            fieldValues.add(field("numHooks", entityCounts.numHooks()));
        }
        if (entityCounts.numEvmHookStorageSlots() != 0L) {
            fieldValues.add(field("numEvmHookStorageSlots", entityCounts.numEvmHookStorageSlots()));
        }
        if (entityCounts.numRegisteredNodes() != 0L) {
            fieldValues.add(field("numRegisteredNodes", entityCounts.numRegisteredNodes()));
        }
        // spotless:on
        if (!fieldValues.isEmpty()) {
            sb.append(childIndent);
            // With indent "" and two non-zero counts a and b, this gives "{\n  a,\n  b\n}". With
            // no non-zero counts the result is "{\n}" and has no field line.
            sb.append(String.join(",\n" + childIndent, fieldValues));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
