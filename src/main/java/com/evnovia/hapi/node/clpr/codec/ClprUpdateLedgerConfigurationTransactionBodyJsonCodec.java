/*
 * Converts a ClprUpdateLedgerConfigurationTransactionBody to and from JSON. Its only field is a
 * nested ClprLedgerConfiguration, which is handed to ClprLedgerConfiguration.JSON in both
 * directions. A missing configuration parses as null, and a null configuration is left out of the
 * output.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprUpdateLedgerConfigurationTransactionBody;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ClprUpdateLedgerConfigurationTransactionBodyJsonCodec extends JsonCodec<ClprUpdateLedgerConfigurationTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ClprUpdateLedgerConfigurationTransactionBody parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null when the key is absent, and the body is then built with null.
            ClprLedgerConfiguration temp_configuration = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "configuration" : {
                        // The nested object is parsed with maxDepth - 1, so each level uses up one
                        // unit and a chain deeper than the allowance fails at its depth check.
                        // Strict mode is passed as false here whatever the caller asked for.
                        temp_configuration = ClprLedgerConfiguration.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                        break;
                    }
                    default: {
                        // Unrecognised keys are dropped unless strictMode is set.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ClprUpdateLedgerConfigurationTransactionBody(
                temp_configuration);
        } catch (Exception ex) {
            // Any failure, nested ones included, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }

    }

    /**
     * {@inheritDoc}
    */
    @Override
    protected String toJSONImpl(@NonNull final ClprUpdateLedgerConfigurationTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent +  "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.configuration() != null) {
            // childIndent is handed to JsonTools.field together with the nested codec and value.
            fieldLines.add(JsonTools.field(childIndent, "configuration", ClprLedgerConfiguration.JSON ,data.configuration()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Only one field can appear, so no separating comma is ever written; a null
            // configuration prints as an empty object.
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
