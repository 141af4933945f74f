/*
 * Converts EvmHookState records to and from JSON text. parseImpl walks the key/value pairs of an
 * already parsed JSON object. Each field starts at its protobuf default, and each recognised key
 * overwrites it. The record is built once every pair is read, and nested messages are parsed
 * recursively with one less level of allowed depth. toJSONImpl does the reverse: it emits only the
 * fields that differ from those defaults, one per line, at an indent two spaces deeper than the
 * braces.
 */
package com.evnovia.hapi.node.state.hooks.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.hooks.HookExtensionPoint;
import com.evnovia.hapi.node.state.hooks.EvmHookState;
import com.evnovia.hapi.node.state.hooks.HookType;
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
 * JSON codec for {@link EvmHookState} objects.
 */
public final class EvmHookStateJsonCodec extends JsonCodec<EvmHookState> {
    @Override
    @NonNull
    protected final EvmHookState parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // The depth check comes before any pair is read. Each nested parse passes maxDepth - 1, so
        // with maxDepth 0 this object still parses, but a hookId inside it is parsed at -1 and
        // fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These starting values are what an absent key leaves in the record: null for messages
            // and the two optional Longs, the ordinal-0 enum constants, Bytes.EMPTY, and 0.
            HookId temp_hook_id = null;
            HookType temp_type = HookType.fromProtobufOrdinal(0);
            HookExtensionPoint temp_extension_point = HookExtensionPoint.fromProtobufOrdinal(0);
            ContractID temp_hook_contract_id = null;
            Key temp_admin_key = null;
            Bytes temp_first_contract_storage_key = Bytes.EMPTY;
            Long temp_previous_hook_id = null;
            Long temp_next_hook_id = null;
            int temp_num_storage_slots = 0;
            for (final var kvPair : root.pair()) {
                // Keys are passed through JsonTools.toJsonFieldName before matching, so the cases
                // are camelCase names. A repeated key simply overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested message parses pass false as the strict flag, whatever strictMode is
                    // for this object.
                    case "hookId" ->
                        temp_hook_id = HookId.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    // Enums arrive as their string names and are resolved with fromString rather
                    // than by ordinal.
                    case "type" -> temp_type = HookType.fromString(kvPair.value().STRING().getText());
                    case "extensionPoint" ->
                        temp_extension_point = HookExtensionPoint.fromString(
                                kvPair.value().STRING().getText());
                    case "hookContractId" ->
                        temp_hook_contract_id = ContractID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    case "adminKey" ->
                        temp_admin_key = Key.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    // Base64 text is longer than the bytes it decodes to, so the character limit
                    // is twice maxSize, capped to avoid int overflow. For example, maxSize 1000
                    // allows 2000 characters, while maxSize 1,500,000,000 would overflow when
                    // doubled and uses Integer.MAX_VALUE instead.
                    case "firstContractStorageKey" ->
                        temp_first_contract_storage_key = Bytes.fromBase64(JsonTools.checkSize(
                                "first_contract_storage_key",
                                kvPair.value().STRING().getText(),
                                (maxSize < (Integer.MAX_VALUE / 2)) ? (maxSize * 2) : Integer.MAX_VALUE));
                    // A key that is present yields a non-null Long even for 0, while an absent key
                    // leaves null, so "unset" and "zero" stay distinct.
                    case "previousHookId" -> temp_previous_hook_id = JsonTools.parseLong(kvPair.value());
                    case "nextHookId" -> temp_next_hook_id = JsonTools.parseLong(kvPair.value());
                    case "numStorageSlots" -> temp_num_storage_slots = JsonTools.parseInteger(kvPair.value());
                    // Unrecognised keys throw only in strict mode; otherwise they are dropped and
                    // not kept anywhere on the record.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EvmHookState(
                    temp_hook_id,
                    temp_type,
                    temp_extension_point,
                    temp_hook_contract_id,
                    temp_admin_key,
                    temp_first_contract_storage_key,
                    temp_previous_hook_id,
                    temp_next_hook_id,
                    temp_num_storage_slots);
        } catch (final Exception ex) {
            // Every exception from the block is wrapped in a new ParseException, including the
            // ParseException and UnknownFieldException thrown above.
            throw new ParseException(ex);
        }
    }

    /**
     * inline only decides whether the opening brace gets the indent; the closing brace always
     * does.
     */
    @Override
    protected String toJSONImpl(@NonNull final EvmHookState data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        // Nested message fields receive childIndent so their own lines line up one level deeper.
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.hookId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "hookId", HookId.JSON, data.hookId()));
        }
        // Enums equal to their ordinal-0 constant are left out, and parsing restores that same
        // constant when the key is absent.
        if (data.type() != HookType.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("type", data.type().protoName()));
        }
        if (data.extensionPoint() != HookExtensionPoint.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("extensionPoint", data.extensionPoint().protoName()));
        }
        if (data.hookContractId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "hookContractId", ContractID.JSON, data.hookContractId()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        // The storage key is omitted when it is the EMPTY instance, null, or zero-length.
        if (data.firstContractStorageKey() != Bytes.EMPTY
                && data.firstContractStorageKey() != null
                && data.firstContractStorageKey().length() > 0) {
            fieldLines.add(JsonTools.field("firstContractStorageKey", data.firstContractStorageKey()));
        }
        if (data.previousHookId() != null) {
            // The optional Longs are written whenever they are non-null, including the value 0.
            fieldLines.add(JsonTools.field("previousHookId", data.previousHookId(), true));
        }
        if (data.nextHookId() != null) {
            fieldLines.add(JsonTools.field("nextHookId", data.nextHookId(), true));
        }
        if (data.numStorageSlots() != 0) {
            fieldLines.add(JsonTools.field("numStorageSlots", data.numStorageSlots()));
        }
        // With no fields the result is just the braces; for example, indent "" and inline false
        // give "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
