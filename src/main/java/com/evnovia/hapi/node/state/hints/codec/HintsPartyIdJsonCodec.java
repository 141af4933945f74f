/*
 * Converts HintsPartyId to and from JSON. parseImpl walks the object's key/value pairs and maps
 * recognised names onto the three numeric fields. toJSONImpl writes only the non-zero fields, one
 * per indented line. Zero values are therefore omitted on output and restored as the zero defaults
 * on input.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.HintsPartyId;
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
 * JSON codec for HintsPartyId.
 */
@SuppressWarnings({"DuplicatedCode", "unused"})
public final class HintsPartyIdJsonCodec extends JsonCodec<HintsPartyId> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final HintsPartyId parseImpl(
            @Nullable final JSONParser.ObjContext jsonObject,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth guard matches the protobuf codec, even though this message has no nested
        // objects.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent keys keep these zeros, which mirrors toJSONImpl leaving zero fields out.
            int partyId = 0;
            int numParties = 0;
            long crsId = 0;
            for (final JSONParser.PairContext kvPair : jsonObject.pair()) {
                // Keys are normalised by toJsonFieldName before matching the camelCase case
                // labels.
                final String field = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (field) {
                    // A key that appears twice overwrites the earlier value.
                    case "partyId" -> partyId = JsonTools.parseInteger(kvPair.value());
                    case "numParties" -> numParties = JsonTools.parseInteger(kvPair.value());
                    case "crsId" -> crsId = JsonTools.parseLong(kvPair.value());
                    // In strict mode an unrecognised key is an error; otherwise it is ignored.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new HintsPartyId(partyId, numParties, crsId);
        } catch (final Exception ex) {
            // Every failure, including the UnknownFieldException above, reaches the caller wrapped
            // in a ParseException.
            throw new ParseException(ex);
        }
    }


    @Override
    protected String toJSONImpl(@NonNull final HintsPartyId data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no indent, because the caller has already placed
        // it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // field 1 party_id of type uint32 ((not-repeated))
        if (data.partyId() != 0) {
            fieldLines.add(JsonTools.field("partyId", data.partyId()));
        }
        // field 2 num_parties of type uint32 ((not-repeated))
        if (data.numParties() != 0) {
            fieldLines.add(JsonTools.field("numParties", data.numParties()));
        }
        // field 3 crs_id of type uint64 ((not-repeated))
        if (data.crsId() != 0) {
            fieldLines.add(JsonTools.field("crsId", data.crsId()));
        }
        // Lines are joined with a comma and newline plus childIndent. For partyId 2 and crsId 7
        // this gives two lines. When no field is set the output is just the opening brace, a
        // newline and the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append('\n');
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
