/*
 * Converts ContractStateChange to and from JSON: a contract id object and an array of storage
 * change objects. parseImpl matches converted key names and hands each nested object or array to
 * the JSON codec of its type with one less depth. toJSONImpl writes only the fields that are
 * present.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.ContractStateChange;
import com.evnovia.hapi.streams.StorageChange;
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
 * JSON codec for {@link ContractStateChange} model object.
 */
public final class ContractStateChangeJsonCodec extends JsonCodec<ContractStateChange> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ContractStateChange parseImpl(
        @Nullable final JSONParser.ObjContext objContext,
        final boolean strictMode,
        final int maxDepth,
        final int maxSize) throws ParseException {
        if (maxDepth < 0) { throw new ParseException("Reached maximum allowed depth of nested messages"); }
        try {
        com.evnovia.hapi.node.base.ContractID temp_contract_id = null;
        // An absent key leaves an empty list, never null.
        List<StorageChange> temp_storage_changes = Collections.emptyList();
        // Iterate through all deserialized pairs and dispatch on the field name
        for (JSONParser.PairContext kvPair: objContext.pair()) {
            switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
            // Parsed with strict mode off whatever strictMode is, so unknown keys inside the id
            // are ignored.
            case "contractId" -> temp_contract_id = com.evnovia.hapi.node.base.ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
            // The array goes through JsonTools.checkSize against maxSize before its elements are
            // parsed, and each element gets maxDepth - 1.
            case "storageChanges" -> temp_storage_changes = JsonTools.parseObjArray(JsonTools.checkSize("storage_changes",kvPair.value().arr().value(), maxSize), com.evnovia.hapi.streams.StorageChange.JSON, maxDepth - 1, maxSize);
            default -> {if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
            }
        }

            return new ContractStateChange(
                temp_contract_id,
                temp_storage_changes
            );
        } catch (final Exception ex) {
            // Every failure, strict-mode unknown keys included, comes out as a new ParseException
            // wrapping it.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull ContractStateChange data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output starts the brace without indent, since it follows text already on the
        // line.
        sb.append((inline) ? "{\n" : indent +"{\n");
        final String childIndent =  indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.contractId() != null) {
            fieldLines.add(JsonTools.field(childIndent,"contractId", com.evnovia.hapi.node.base.ContractID.JSON, data.contractId()));
        }
        // An empty list is left out, so parsing this output gives back the empty-list default.
        if (!(data.storageChanges().isEmpty())) {
            fieldLines.add(JsonTools.arrayField(childIndent,"storageChanges", com.evnovia.hapi.streams.StorageChange.JSON, data.storageChanges()));
        }
        // Without fields the result is just the two braces. With fields, each goes on its own line
        // at childIndent, separated by commas.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
               sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
