/*
 * Converts EvmHookState records to and from JSON. parse starts each of the nine fields at its
 * default, overwrites those present in the object and builds the record. The hook ID, contract ID
 * and admin key are parsed by their own JSON codecs one depth level lower. toJSON writes only the
 * fields that differ from those same defaults, so an omitted field reads back as its default.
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class EvmHookStateJsonCodec implements JsonCodec<EvmHookState> {

    @NonNull
    @Override
    public EvmHookState parse(@Nullable JSONParser.ObjContext jsonObject, boolean strictMode, final int depth, int maxSize) throws com.evnovia.pbj.runtime.ParseException {
        // depth drops by one for each nested message, so a negative value stops recursion before
        // any field is read.
        if (depth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
 			  HookId temp_hook_id = null;
			  // Enum fields default to protobuf ordinal 0, which for HookType is EVM_HOOK.
			  HookType temp_type = HookType.fromProtobufOrdinal(0);
			  HookExtensionPoint temp_extension_point = HookExtensionPoint.fromProtobufOrdinal(0);
			  ContractID temp_hook_contract_id = null;
			  Key temp_admin_key = null;
			  Bytes temp_first_contract_storage_key = Bytes.EMPTY;
			  // The neighbouring hook IDs are nullable Longs, so an absent ID stays distinct from
			  // 0.
			  Long temp_previous_hook_id = null;
			  Long temp_next_hook_id = null;
			  int temp_num_storage_slots = 0;
            for (JSONParser.PairContext kvPair : jsonObject.pair()) {
                final var key = kvPair.STRING();
                switch (JsonTools.toJsonFieldName(key.getText())) {
                    case "hookId" -> {temp_hook_id = HookId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth-1, maxSize);}
                    // HookType.fromString accepts only "EVM_HOOK" and throws
                    // IllegalArgumentException for anything else; that exception is caught below
                    // and wrapped as a ParseException.
                    case "type" -> {temp_type = HookType.fromString(kvPair.value().STRING().getText());}
                    case "extensionPoint" -> {temp_extension_point = HookExtensionPoint.fromString(kvPair.value().STRING().getText());}
                    case "hookContractId" -> {temp_hook_contract_id = ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth-1, maxSize);}
                    case "adminKey" -> {temp_admin_key = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth-1, maxSize);}
                    // The Base64 text may be up to twice maxSize characters, capped at
                    // Integer.MAX_VALUE once maxSize exceeds 1073741823; the snake_case name is
                    // what appears in a size error.
                    case "firstContractStorageKey" -> {temp_first_contract_storage_key = Bytes.fromBase64(JsonTools.checkSize("first_contract_storage_key", kvPair.value().STRING().getText(), maxSize < 2147483647/2 ? maxSize*2 : Integer.MAX_VALUE));}
                    case "previousHookId" -> {temp_previous_hook_id = JsonTools.parseLong(kvPair.value());}
                    case "nextHookId" -> {temp_next_hook_id = JsonTools.parseLong(kvPair.value());}
                    case "numStorageSlots" -> {temp_num_storage_slots = JsonTools.parseInteger(kvPair.value());}
                    default -> {
                        // Outside strict mode an unrecognised name is silently ignored.
                        if (strictMode) {
                            throw new com.evnovia.pbj.runtime.UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EvmHookState(temp_hook_id,temp_type,temp_extension_point,temp_hook_contract_id,temp_admin_key,temp_first_contract_storage_key,temp_previous_hook_id,temp_next_hook_id,temp_num_storage_slots);
        } catch (Exception ex) {
            throw new com.evnovia.pbj.runtime.ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull EvmHookState data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // With inline set, the opening brace gets no indent because it follows a field name on the
        // same line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.hookId() != null) { fieldLines.add(JsonTools.field(childIndent, "hookId",HookId.JSON, data.hookId())); }
        // A type equal to the ordinal-0 default (EVM_HOOK) is left out and restored by parse's
        // default.
        if (data.type() != HookType.fromProtobufOrdinal(0)) { fieldLines.add(JsonTools.field("type",data.type().protoName())); }
        if (data.extensionPoint() != HookExtensionPoint.fromProtobufOrdinal(0)) { fieldLines.add(JsonTools.field("extensionPoint",data.extensionPoint().protoName())); }
        if (data.hookContractId() != null) { fieldLines.add(JsonTools.field(childIndent, "hookContractId",ContractID.JSON, data.hookContractId())); }
        if (data.adminKey() != null) { fieldLines.add(JsonTools.field(childIndent, "adminKey",Key.JSON, data.adminKey())); }
        // The storage key is written only when it is not Bytes.EMPTY, not null and has at least
        // one byte.
        if (data.firstContractStorageKey() != Bytes.EMPTY && data.firstContractStorageKey() != null && data.firstContractStorageKey().length() > 0L) { fieldLines.add(JsonTools.field("firstContractStorageKey",data.firstContractStorageKey())); }
        // The previous and next IDs are written whenever they are non-null, even when 0, unlike
        // numStorageSlots below.
        if (data.previousHookId() != null) {fieldLines.add(JsonTools.field("previousHookId", data.previousHookId(), true));}
        if (data.nextHookId() != null) {fieldLines.add(JsonTools.field("nextHookId", data.nextHookId(), true));}
        // A slot count of 0 is omitted because parse starts numStorageSlots at 0.
        if (data.numStorageSlots() != 0) { fieldLines.add(JsonTools.field("numStorageSlots",data.numStorageSlots())); }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Commas go only between field lines, so a record with every field at its default
            // prints as an empty object.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        };
        sb.append(indent + "}");
        return sb.toString();
    }
}
