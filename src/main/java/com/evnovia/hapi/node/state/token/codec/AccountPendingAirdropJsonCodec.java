package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropValue;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON codec for parsing/writing AccountPendingAirdrop */
public final class AccountPendingAirdropJsonCodec extends JsonCodec<AccountPendingAirdrop> {
    /**
     * Parse json object into AccountPendingAirdrop object.
     *
     * @param root object context from antlr parser
     * @param strictMode if we are parsing in strict mode, if true unknown JSON fields will cause exception.
     * @param maxDepth max level of depth, this is to stop malicious JSON from recursive structures causing stack
     *     overflow attacks.
     * @return parsed object
     * @throws ParseException If there was a failure JSON parsing object
     */
    @NonNull
    @Override
    @SuppressWarnings({"DuplicatedCode", "rawtypes", "unchecked"})
    public AccountPendingAirdrop parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This check sits outside the try block, so the depth error is not wrapped. Nested parses
        // below receive maxDepth - 1, so at maxDepth 0 any nested value fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any failure inside is rethrown as a ParseException wrapping the cause. That includes a
        // null root failing at root.pair() and an unknown field in strict mode.
        try {
            PendingAirdropValue temp_pending_airdrop_value = null;
            PendingAirdropId temp_previous_airdrop = null;
            PendingAirdropId temp_next_airdrop = null;
            // A repeated key overwrites the earlier value, and keys that are absent leave their
            // field null.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested values always parse with strictMode false, whatever strictMode this
                    // call received.
                    case "pendingAirdropValue" -> temp_pending_airdrop_value = PendingAirdropValue.JSON
                            .parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1);
                    case "previousAirdrop" -> temp_previous_airdrop = PendingAirdropId.JSON
                            .parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1);
                    case "nextAirdrop" -> temp_next_airdrop = PendingAirdropId.JSON
                            .parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1);
                    // Unknown keys are skipped silently unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new AccountPendingAirdrop(temp_pending_airdrop_value, temp_previous_airdrop, temp_next_airdrop);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Write data object to a JSON string
     *
     * @param data Input data object
     * @param indent the indentation prefix for this object, nested fields get two more spaces
     * @param inline if true then inline first object, so it follows on from parents field name.
     * @return JSON string version of object
     */
    @Override
    public String toJSON(@NonNull final AccountPendingAirdrop data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the brace follows the parent's field name, so no indent goes before
        // it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null fields are omitted, so absent links parse back as null.
        if (data.pendingAirdropValue() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "pendingAirdropValue", PendingAirdropValue.JSON, data.pendingAirdropValue()));
        }
        if (data.previousAirdrop() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "previousAirdrop", PendingAirdropId.JSON, data.previousAirdrop()));
        }
        if (data.nextAirdrop() != null) {
            fieldLines.add(JsonTools.field(childIndent, "nextAirdrop", PendingAirdropId.JSON, data.nextAirdrop()));
        }
        // With no fields set, the output is "{\n" + indent + "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
