/*
 * Converts SlotKey records to and from JSON. Parsing reads a "contractID" object through
 * ContractID's JSON codec and a base64 "key" string, then builds the record from both. Writing
 * emits each field only when it carries data, nesting the contract ID through the same ContractID
 * codec at a deeper indent. The class holds no state of its own.
 */
package com.evnovia.hapi.node.state.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.state.contract.SlotKey;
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

public final class SlotKeyJsonCodec extends JsonCodec<SlotKey> {
    @Override
    @NonNull
    protected final SlotKey parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // This is checked before any key is read. The nested contract ID is parsed with one less
        // depth, so each level of nesting spends one unit of the budget.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // contractID starts as null rather than a default message, so an absent key leaves it
            // null in the record and omitted from the output.
            ContractID temp_contractID = null;
            Bytes temp_key = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : root.pair()) {
                String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "contractID" -> {
                        // The contract ID is taken as the first object child of the value. Strict
                        // mode is passed as false here, so unknown keys inside it are not refused
                        // even when this call is strict.
                        temp_contractID = ContractID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "key" -> {
                        // The key's base64 text is limited to twice maxSize characters, or
                        // Integer.MAX_VALUE when doubling would overflow.
                        temp_key = Bytes.fromBase64(JsonTools.checkSize(
                                "key",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    // Other keys fail only in strict mode. Otherwise they are ignored.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SlotKey(temp_contractID, temp_key);
        } catch (Exception ex) {
            // Every failure inside the try, including one from the nested ContractID parse, is
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final SlotKey data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Only the opening brace depends on inline. The closing brace is always preceded by the
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();
        // The contract ID is written only when non-null, through ContractID's codec with the child
        // indent so its lines nest one level deeper.
        if (data.contractID() != null) fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));

        // A null or zero-length key is omitted, so a record with neither field prints as an empty
        // pair of braces.
        if (data.key() != Bytes.EMPTY && data.key() != null && data.key().length() > 0) {
            fieldLines.add(JsonTools.field("key", data.key()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining puts a comma only between fields, never after the last one.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");

        return sb.toString();
    }
}
