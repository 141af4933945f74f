/*
 * Converts HookCreationDetails records to and from JSON. parseImpl walks the key/value pairs of an
 * already parsed JSON object, starting from protobuf-style defaults, and builds the record. Nested
 * evmHook and adminKey objects go to their own JSON codecs with one less unit of depth. toJSONImpl
 * writes only the fields that differ from their defaults. HOOK_UNSET is the placeholder for a hook
 * that is not set.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.hooks.EvmHook;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
import com.evnovia.hapi.node.hooks.HookCreationDetails.HookOneOfType;
import com.evnovia.hapi.node.hooks.HookExtensionPoint;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link HookCreationDetails}.
 */
public final class HookCreationDetailsJsonCodec extends JsonCodec<HookCreationDetails> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final HookCreationDetails parseImpl(@Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested parse passes maxDepth - 1, so input nested deeper than the starting budget
        // stops here instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // These defaults match the protobuf zero values: ordinal 0, hook id 0, an unset oneof
            // and no admin key; a key absent from the JSON keeps its default.
            HookExtensionPoint temp_extension_point = HookExtensionPoint.fromProtobufOrdinal(0);
            long temp_hook_id = 0L;
            OneOf<HookOneOfType> temp_hook = HOOK_UNSET;
            Key temp_admin_key = null;
            for(JSONParser.PairContext kvPair : root.pair()) {
                // Each key goes through JsonTools.toJsonFieldName before it is matched against the
                // camelCase labels below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "extensionPoint" -> {
                        temp_extension_point = HookExtensionPoint.fromString(kvPair.value().STRING().getText());
                    }
                    case "hookId" -> {
                        temp_hook_id = JsonTools.parseLong(kvPair.value());
                    }
                    case "evmHook" -> {
                        // Nested objects are always parsed in non-strict mode, whatever strictMode
                        // is here; if evmHook appears twice, the later value replaces the earlier
                        // one.
                        temp_hook = new OneOf<>(HookOneOfType.EVM_HOOK, EvmHook.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    }
                    case "adminKey" -> {
                        temp_admin_key = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    default -> {
                        // Unknown keys are skipped silently unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new HookCreationDetails(temp_extension_point, temp_hook_id, temp_hook, temp_admin_key);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested parse, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull HookCreationDetails data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no indent, because it follows a field name on
        // the same line.
        sb.append(inline?"{\n":indent+"{\n");
        final String childIndent = indent + "  ";
		final List<String> fieldLines = new ArrayList<>();
        // Fields holding their default value are left out, so DEFAULT renders as just the two
        // braces.
        if (data.extensionPoint() != HookExtensionPoint.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("extensionPoint", data.extensionPoint().protoName()));
        }
        if (data.hookId() != 0L) {
            fieldLines.add(JsonTools.field("hookId", data.hookId()));
        }
        // Only the EVM_HOOK case produces output; an UNSET hook writes nothing.
        if (data.hook().kind() == HookOneOfType.EVM_HOOK) {
            fieldLines.add(JsonTools.field(childIndent, "evmHook", EvmHook.JSON, data.evmHook()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // With two fields a and b, this writes childIndent + a + ",\n" + childIndent + b.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

    /**
     * Shared sentinel that the parser starts each record's hook with.
     */
    public static final OneOf<HookOneOfType> HOOK_UNSET = new OneOf<>(HookOneOfType.UNSET, null);
}
