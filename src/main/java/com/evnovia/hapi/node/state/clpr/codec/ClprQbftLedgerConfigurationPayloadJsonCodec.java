/*
 * Converts ClprQbftLedgerConfigurationPayload to and from JSON. The payload holds three nested
 * messages (two block headers and a ledger configuration), a list of byte strings carried as
 * base64 text, and a list of storage proof entries. Parsing fills locals from whichever keys are
 * present and builds the record once at the end. Writing emits only set or non-empty fields, in a
 * fixed order.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprQbftLedgerConfigurationPayload;
import com.evnovia.hapi.node.state.clpr.schema.ClprQbftLedgerConfigurationPayloadSchema;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;

public final class ClprQbftLedgerConfigurationPayloadJsonCodec
        extends com.evnovia.pbj.runtime.JsonCodec<ClprQbftLedgerConfigurationPayload> {
    @Override
    @NonNull
    protected final ClprQbftLedgerConfigurationPayload parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Message fields missing from the JSON stay null and missing lists stay empty, and the
            // record receives them as they are.
            com.evnovia.hapi.node.state.clpr.BlockHeader temp_genesis_block_header = null;
            com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration temp_ledger_configuration = null;
            com.evnovia.hapi.node.state.clpr.BlockHeader temp_current_block_header = null;
            java.util.List<Bytes> temp_clpr_service_account_proof = Collections.emptyList();
            java.util.List<com.evnovia.hapi.node.state.clpr.StorageProofEntry> temp_clpr_service_storage_proofs =
                    Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The value's first object child is parsed one level deeper. The nested
                    // parsers are passed false for strictMode, so unknown keys inside these
                    // objects are not rejected even in a strict parse.
                    case "genesisBlockHeader" ->
                        temp_genesis_block_header = com.evnovia.hapi.node.state.clpr.BlockHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "ledgerConfiguration" ->
                        temp_ledger_configuration = com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "currentBlockHeader" ->
                        temp_current_block_header = com.evnovia.hapi.node.state.clpr.BlockHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "clprServiceAccountProof" -> {
                        // The array length is checked against maxSize. Each element's text is
                        // checked against twice maxSize, because base64 takes 4 characters for
                        // every 3 bytes. With maxSize 1000, a string may be up to 2000 characters.
                        temp_clpr_service_account_proof = JsonTools.checkSize(
                                        "clpr_service_account_proof", kvPair.value().arr().value(), maxSize)
                                .stream()
                                .map(v -> Bytes.fromBase64(JsonTools.checkSize(
                                        "clpr_service_account_proof",
                                        v.STRING().getText(),
                                        maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)))
                                .toList();
                    }
                    case "clprServiceStorageProofs" ->
                        temp_clpr_service_storage_proofs = JsonTools.parseObjArray(
                                JsonTools.checkSize("clpr_service_storage_proofs", kvPair.value().arr().value(), maxSize),
                                com.evnovia.hapi.node.state.clpr.StorageProofEntry.JSON,
                                maxDepth - 1,
                                maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ClprQbftLedgerConfigurationPayload(
                    temp_genesis_block_header,
                    temp_ledger_configuration,
                    temp_current_block_header,
                    temp_clpr_service_account_proof,
                    temp_clpr_service_storage_proofs);
        } catch (Exception ex) {
            // Any exception during parsing, including UnknownFieldException, is wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull ClprQbftLedgerConfigurationPayload data, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final java.util.List<String> fieldLines = new java.util.ArrayList<>();
        // A null message field is left out of the output rather than written as null.
        if (data.genesisBlockHeader() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "genesisBlockHeader",
                    com.evnovia.hapi.node.state.clpr.BlockHeader.JSON,
                    data.genesisBlockHeader()));
        }
        if (data.ledgerConfiguration() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "ledgerConfiguration",
                    com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration.JSON,
                    data.ledgerConfiguration()));
        }
        if (data.currentBlockHeader() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "currentBlockHeader",
                    com.evnovia.hapi.node.state.clpr.BlockHeader.JSON,
                    data.currentBlockHeader()));
        }
        if (!data.clprServiceAccountProof().isEmpty()) {
            // The byte-string list is formatted from the schema's field definition, not from a
            // nested codec as the storage-proof list is.
            fieldLines.add(JsonTools.arrayField(
                    "clprServiceAccountProof",
                    ClprQbftLedgerConfigurationPayloadSchema.CLPR_SERVICE_ACCOUNT_PROOF,
                    data.clprServiceAccountProof()));
        }
        if (!data.clprServiceStorageProofs().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent,
                    "clprServiceStorageProofs",
                    com.evnovia.hapi.node.state.clpr.StorageProofEntry.JSON,
                    data.clprServiceStorageProofs()));
        }
        // Fields are joined with a comma, a newline and the child indent, so there is no trailing
        // comma. When nothing is set, only the two braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
