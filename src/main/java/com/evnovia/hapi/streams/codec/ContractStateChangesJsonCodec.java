/*
 * Converts ContractStateChanges to and from JSON text. parseImpl walks the key/value pairs of an
 * already parsed JSON object and reads the one array field through ContractStateChange's JSON
 * codec. toJSONImpl builds the text by hand and leaves the array out when it is empty.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.ContractStateChange;
import com.evnovia.hapi.streams.ContractStateChanges;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContractStateChangesJsonCodec extends JsonCodec<ContractStateChanges> {
    @NonNull
    @Override
    protected final ContractStateChanges parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each array element is parsed with maxDepth - 1, so a negative depth means nesting went
        // too far.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // An absent key leaves the list empty rather than null.
            List<com.evnovia.hapi.streams.ContractStateChange> temp_contract_state_changes = Collections.emptyList();

            for (final JSONParser.PairContext kvPair : root.pair()) {
                // The key is normalised before matching, and the switch compares it with the
                // camelCase name "contractStateChanges".
                final String key = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (key) {
                    case "contractStateChanges":
                        // checkSize limits the number of array elements to maxSize. If the key
                        // appears more than once, the last array replaces earlier ones.
                        temp_contract_state_changes = JsonTools.parseObjArray(
                                JsonTools.checkSize("contract_state_changes", kvPair.value().arr().value(), maxSize),
                                ContractStateChange.JSON,
                                maxDepth - 1,
                                maxSize);
                        break;
                    // Unknown keys are ignored in lenient mode and rejected in strict mode.
                    default:
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }

            return new ContractStateChanges(temp_contract_state_changes);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ContractStateChanges data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace follows a key on the same line, so it is not indented. The
        // closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // An empty list is left out, giving a body-less object.
        if (!data.contractStateChanges().isEmpty())
            fieldLines.add(
                    JsonTools.arrayField(childIndent, "contractStateChanges", ContractStateChange.JSON, data.contractStateChanges()));
        // Fields are separated by a comma, a newline and childIndent. No trailing comma is
        // written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
