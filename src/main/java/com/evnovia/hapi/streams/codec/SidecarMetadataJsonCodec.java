/*
 * Converts SidecarMetadata to and from JSON with three fields: hash, id and types. Parsing walks
 * the root's key/value pairs, parses hash with the HashObject JSON codec one depth level down,
 * reads id as an integer, and maps each string in the types array through SidecarType.fromString.
 * Writing omits a null hash, a zero id and an empty types list, joining the rest with commas at
 * two extra spaces of indent.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.HashObject;
import com.evnovia.hapi.streams.SidecarMetadata;
import com.evnovia.hapi.streams.SidecarType;
import com.evnovia.hapi.streams.schema.SidecarMetadataSchema;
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
 * Codec to parse from, or write to, JSON for the {@link SidecarMetadata} model object.
 */
public final class SidecarMetadataJsonCodec extends JsonCodec<SidecarMetadata> {
    /**{@inheritDoc}*/
    @NonNull
    @Override
    protected final SidecarMetadata parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // Fails once the nesting budget is spent. The nested hash is parsed with maxDepth - 1.
        if(maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Missing keys leave these starting values: null hash, id 0 and an empty types list.
            HashObject hash = null;
            int id = 0;
            List<SidecarType> types = Collections.emptyList();

            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The hash object is the value's first ObjContext child. It is always parsed
                    // with strictMode false, whatever the caller passed.
                    case "hash" -> hash = HashObject.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "id" -> id = JsonTools.parseInteger(kvPair.value());
                    // checkSize limits the array length to maxSize before mapping. Each element's
                    // STRING text goes to SidecarType.fromString, and toList() yields an
                    // unmodifiable list.
                    case "types" -> types = JsonTools.checkSize("types", kvPair.value().arr().value(), maxSize)
                            .stream().map(v -> SidecarType.fromString(v.STRING().getText())).toList();
                    default -> {
                        // Unknown keys are skipped unless strict mode is on.
                        if(strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SidecarMetadata(hash, id, types);
        } catch (Exception ex) {
            // Every exception is wrapped, including UnknownFieldException and failures from the
            // nested hash parse.
            throw new ParseException(ex);
        }
    }

    /**{@inheritDoc}*/
    @Override
    protected String toJSONImpl(@NonNull SidecarMetadata data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent+"{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if(data.hash() != null) {
            fieldLines.add(JsonTools.field(childIndent, "hash", HashObject.JSON, data.hash()));
        }
        // An id of 0 is not written. Parsing JSON without "id" gives 0 back, so the value survives
        // a round trip.
        if(data.id() != 0) {
            fieldLines.add(JsonTools.field("id", data.id()));
        }
        if(!data.types().isEmpty()) {
            // Enum values are written through the TYPES field definition rather than a nested
            // codec.
            fieldLines.add(JsonTools.arrayField("types", SidecarMetadataSchema.TYPES, data.types()));
        }
        if (!fieldLines.isEmpty()) {
            // Only non-empty output puts a line between the braces. With no fields set, the output
            // is "{\n" then indent plus "}".
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
