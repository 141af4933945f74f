package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprSeiLedgerConfigurationPayload;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec class for ClprSeiLedgerConfigurationPayload.
 */
public final class ClprSeiLedgerConfigurationPayloadJsonCodec extends JsonCodec<ClprSeiLedgerConfigurationPayload> { 

    /**
     * Parses an POJO object from the input JSON Object that holds the message payload.
     *
     * @param root the JSON Object with the payload to parse
     * @param strictMode whether to operate in strict mode, meaning failures if encountering deprecated or unknown fields
     * @param maxDepth maximum allowed depth of nested messages. This is small risk since nested messages means that the file is larger.
     * @param maxSize maximum allowed size in bytes of this record. This is a safety limit to prevent denial of service attacks.
     * @return a parsed immutable instance of a POJO object or default instance
     * @throws ParseException if anything goes wrong parsing the record
     */
    @NonNull
    @Override
    @SuppressWarnings({"DuplicateBranchesInSwitch", "DuplicatedCode"})
    protected final ClprSeiLedgerConfigurationPayload parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested object is parsed with maxDepth - 1, so deeper nesting fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Temp values to hold the data before we parse this entire message. This allows us to
            // safely create the POJO in one shot, rather than building it up piecemeal.
            com.evnovia.hapi.node.state.clpr.SeiValidatorSet tempInitialValidatorSet = null;
            // An absent height stays 0 and absent messages stay null, matching what toJSONImpl
            // omits.
            long tempInitialValidatorSetHeight = 0;
            com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration tempLedgerConfiguration = null;
            
            for (final JSONParser.PairContext kvPair: root.pair()) {
                // The key goes through JsonTools.toJsonFieldName before matching, and the cases
                // use the camelCase names.
                final String jsonFieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonFieldName) {
                    // The nested parse always passes strictMode false, so unknown keys inside this
                    // object are ignored even in strict mode.
                    case "initialValidatorSet" -> {
                        // single non-repeated message field
                        
                        final var value =
                            com.evnovia.hapi.node.state.clpr.SeiValidatorSet.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false, maxDepth - 1, maxSize);
                        
                        // A repeated key is not rejected; the last value wins.
                        tempInitialValidatorSet = value;
                    }
                    case "initialValidatorSetHeight" -> {
                        // single non-repeated normal field
                        
                        final var value = JsonTools.parseLong(kvPair.value());
                        
                        tempInitialValidatorSetHeight = value;
                    }
                    case "ledgerConfiguration" -> {
                        // single non-repeated message field
                        
                        final var value =
                            com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false, maxDepth - 1, maxSize);
                        
                        tempLedgerConfiguration = value;
                    }
                    default -> {
                        // Outside strict mode, unknown keys are dropped and not kept for output.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // --- Create the object ---------------------------------------
            return new ClprSeiLedgerConfigurationPayload(tempInitialValidatorSet, tempInitialValidatorSetHeight, tempLedgerConfiguration);
        } catch (final Exception ex) {
            // If anything went wrong, throw a ParseException with the original exception attached.
            throw new ParseException(ex);
        }
    }
    

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ClprSeiLedgerConfigurationPayload data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode no indent is put before the opening brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null messages and a zero height are left out, and parsing restores them as null and 0.
        if (data.initialValidatorSet() != null) {
            fieldLines.add(JsonTools.field(childIndent, "initialValidatorSet", com.evnovia.hapi.node.state.clpr.SeiValidatorSet.JSON, data.initialValidatorSet()));
        }
        if (data.initialValidatorSetHeight() != 0) {
            fieldLines.add(JsonTools.field("initialValidatorSetHeight", data.initialValidatorSetHeight()));
        }
        if (data.ledgerConfiguration() != null) {
            fieldLines.add(JsonTools.field(childIndent, "ledgerConfiguration", com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration.JSON, data.ledgerConfiguration()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The first line gets childIndent from the append above, and join adds it before each
            // following line.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
