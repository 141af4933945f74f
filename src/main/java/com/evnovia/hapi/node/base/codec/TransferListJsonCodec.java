/*
 * Converts a TransferList, a list of AccountAmount entries, to and from JSON. parseImpl reads the
 * one known key as an array and parses each element with AccountAmount's JSON codec at one less
 * depth; toJSONImpl writes the array only when the list has entries.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.TransferList;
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

/**
 * JSON Codec for data model object of type TransferList.
 */
public final class TransferListJsonCodec extends JsonCodec<TransferList> {

    @NonNull
    @Override
    protected final TransferList parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An absent key leaves an empty list rather than null, which toJSONImpl relies on when
            // it calls isEmpty.
            List<AccountAmount> temp_accountAmounts = Collections.emptyList();

            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The size check applies maxSize to the array before its elements are parsed.
                    case "accountAmounts" -> temp_accountAmounts = JsonTools.parseObjArray(JsonTools.checkSize("accountAmounts",kvPair.value().arr().value(),maxSize), AccountAmount.JSON, maxDepth-1,maxSize);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new TransferList(
                temp_accountAmounts 
            );
        } catch (Exception ex) {
            // Any failure, including a rejected unknown key in strict mode, is rethrown wrapped in
            // a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull TransferList data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // An empty list writes no key at all, so it parses back to the same empty default.
        if (!data.accountAmounts().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent,"accountAmounts",AccountAmount.JSON, data.accountAmounts()));
        // With no fields set the output is just the opening and closing braces.
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
