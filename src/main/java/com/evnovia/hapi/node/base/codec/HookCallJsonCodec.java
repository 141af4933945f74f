/*
 * Converts HookCall values to and from JSON text. parseImpl walks the key/value pairs of a parsed
 * JSON object and maps each camelCase key onto one of two oneof slots, id and callSpec. Both slots
 * start unset and are replaced as keys are met, and the nested evmHookCall object goes to
 * EvmHookCall.JSON one depth level down. toJSONImpl does the reverse: it emits only the oneof
 * members whose kind is set, each on its own line two spaces deeper than the given indent.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.EvmHookCall;
import com.evnovia.hapi.node.base.HookCall;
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
 * JSON codec for {@link HookCall}.
 */
public final class HookCallJsonCodec extends JsonCodec<HookCall>{
    /**
     * Shared unset values for the two oneofs; an object with neither key yields a HookCall holding
     * both of them.
     */
    public static final OneOf<HookCall.IdOneOfType> ID_UNSET = new OneOf<>(HookCall.IdOneOfType.UNSET, null);
    public static final OneOf<HookCall.CallSpecOneOfType> CALL_SPEC_UNSET = new OneOf<>(HookCall.CallSpecOneOfType.UNSET, null);


    @NonNull
    @Override
    protected final HookCall parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Checked before the try, so this exception reaches the caller as is rather than wrapped;
        // each nested parse lowers maxDepth by one.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
                OneOf<HookCall.IdOneOfType> id = ID_UNSET;
                OneOf<HookCall.CallSpecOneOfType> callSpec = CALL_SPEC_UNSET;
                // iterate over and parse the root children
                for (final JSONParser.PairContext kvPair : root.pair()) {
                    // read field and convert to its JSON (camelCase) name
                    final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                    // A key seen twice simply overwrites its slot, so the last occurrence wins.
                    switch (fieldName) {
                        case "hookId" -> {
                                id = new OneOf<>(HookCall.IdOneOfType.HOOK_ID, JsonTools.parseLong(kvPair.value()));
                        }
                        case "evmHookCall" -> {
                                callSpec = new OneOf<>(HookCall.CallSpecOneOfType.EVM_HOOK_CALL, EvmHookCall.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth-1, maxSize));
                        }
                        default -> {
                            // Outside strict mode, unrecognised keys are dropped without trace.
                            if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
                return new HookCall(id, callSpec);
        } catch (Exception ex) {
            // Every failure inside the try comes out wrapped in a new ParseException, including an
            // UnknownFieldException and errors from the nested EvmHookCall parse.
            throw new ParseException(ex);
        }
    }


    @Override
    protected String toJSONImpl(@NonNull final HookCall data, final String indent, final boolean inline){
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace follows text already on the line, so no indent is written before
        // it; the closing brace below is always indented.
        sb.append(inline ? "{\n": indent + "{\n");
        final String childIndent  = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if(data.id().kind() == HookCall.IdOneOfType.HOOK_ID){
            fieldLines.add(JsonTools.field("hookId", data.hookId().longValue()));
        }
        if(data.callSpec().kind() == HookCall.CallSpecOneOfType.EVM_HOOK_CALL){
            fieldLines.add(JsonTools.field(childIndent, "evmHookCall",EvmHookCall.JSON, data.evmHookCall()));
        }
        // With no set member only the braces are written, e.g. indent "" gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
