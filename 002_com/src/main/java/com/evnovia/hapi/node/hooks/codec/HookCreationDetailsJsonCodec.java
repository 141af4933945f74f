package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.hooks.EvmHook;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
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
 * Defines the JSON encoder for converting a {@link HookCreationDetails} object
 * to JSON format or parsing JSON to a {@link HookCreationDetails}.
 *
 */
public final class HookCreationDetailsJsonCodec implements JsonCodec<HookCreationDetails> {
    /** OneOf default value for hook */
    public static final OneOf<HookCreationDetails.HookOneOfType> HOOK_UNSET =new OneOf<>(HookCreationDetails.HookOneOfType.UNSET,null);

    /**
     * Parses an object from JSON input.
     *
     * @param root The root element of a JSON object or array
     * @param strictMode enables extra strict parsing: unknown fields throw ParseException.
     * @param maxDepth the maximum depth for structured objects, such as POJO, JSON Object/Array or protobuf nesting
     * @param maxSize  the maximum size in bytes to read
     * @return A fully parsed HookCreationDetails object
     * @throws ParseException thrown in case of any errors parsing JavaScript Object Notation (JSON)
     */
    @Override
    @NonNull
    public HookCreationDetails parse(@Nullable JSONParser.ObjContext root, final boolean strictMode,
                                     final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested parses are called with maxDepth - 1, so a negative value means the nesting is too
        // deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // create working storage
            HookExtensionPoint extensionPoint = HookExtensionPoint.fromProtobufOrdinal(0);
            // Every field starts at its default: protobuf ordinal 0 for the enum, 0 for hookId, an
            // UNSET hook and a null admin key. A missing key leaves that default in place.
            long hookId = 0L;
            OneOf<HookCreationDetails.HookOneOfType> hook = HOOK_UNSET;
            Key adminKey = null;
            // loop over fields
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are compared after toJsonFieldName, against the camelCase names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "extensionPoint" ->
                        extensionPoint = HookExtensionPoint.fromString(kvPair.value().STRING().getText());
                    case "hookId" ->
                        hookId = JsonTools.parseLong(kvPair.value());
                    case "evmHook" ->
                        hook = new OneOf<>(HookCreationDetails.HookOneOfType.EVM_HOOK,EvmHook.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize));
                    case "adminKey" ->
                        adminKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize);
                    default -> {
                        // Unknown keys are silently ignored unless strictMode is set.
                        if (strictMode) {
                            // in strict mode we should throw an exception about unknown field
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // return built result
            return new HookCreationDetails(extensionPoint, hookId, hook, adminKey);
        } catch (Exception ex) {
            // Every failure is wrapped, including the one raised by a null root.
            throw new ParseException(ex);
        }
    }

    /**
     * Write a HookCreationDetails object to JSON format.
     *
     * @param data The object to write to out
     * @param indentLevel the indent level JSON output should create for nice formating
     * @param inline if true, the opening brace is written without the indent
     * @return String containing the JSON text
     */
    @Override
    public String toJSON(@NonNull final HookCreationDetails data, final String indentLevel , final boolean inline) {
        // create string builder
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indentLevel + "{\n");
        final String endLine = "\n";

        // calculate next indent level
        final String nextIndentLevel = indentLevel + "  ";
        // create a list to collect field json snipits in for later joining
        List<String> fieldsSb = new ArrayList<>();


// write extension_point to JSON
if (data.extensionPoint() != HookExtensionPoint.fromProtobufOrdinal(0)) {
    // An extension point equal to ordinal 0 is left out. Parsing restores it from the same
    // default, so a round trip keeps the value.
    fieldsSb.add(
        JsonTools.field(
            "extensionPoint", 
            data.extensionPoint().protoName()));
}
// write hook_id to JSON
if (data.hookId() != 0L) {
    // A zero hookId is omitted, and parse restores it as 0.
    fieldsSb.add(JsonTools.field("hookId", data.hookId()));
}
// write evm_hook to JSON
if (data.hook().kind() == HookCreationDetails.HookOneOfType.EVM_HOOK) {
    // Message fields pass nextIndentLevel so their nested objects are indented one level deeper,
    // while the scalar fields above do not take an indent.
    fieldsSb.add(
        JsonTools.field(
            nextIndentLevel, 
            "evmHook", 
            EvmHook.JSON, 
            data.evmHook()));
}
// write admin_key to JSON
if (data.adminKey() != null) {
    // A null admin key is omitted, and parse leaves it null.
    fieldsSb.add(
        JsonTools.field(
            nextIndentLevel, 
            "adminKey", 
            Key.JSON, 
            data.adminKey()));
}
        // add fields to main string builder
        if (!fieldsSb.isEmpty()) {
            // Snippets are joined with a comma and a newline, so there is no trailing comma. An
            // object with no fields is just the two braces.
            sb.append(nextIndentLevel);
            sb.append(String.join(",\n" + nextIndentLevel, fieldsSb));
            sb.append(endLine);
        }
        // write end of object and return
        sb.append(indentLevel + "}");
        return sb.toString();
    }
}
