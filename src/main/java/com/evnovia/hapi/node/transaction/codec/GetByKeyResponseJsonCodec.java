/*
 * Converts GetByKeyResponse to and from JSON text. parseImpl reads the header object and the
 * entities array from the object's pairs, delegating each element to the EntityID codec one level
 * deeper. Unknown keys are ignored unless strictMode is set. toJSONImpl omits a null header and an
 * empty entities list.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.EntityID;
import com.evnovia.hapi.node.transaction.GetByKeyResponse;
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
 * JsonCodec for node/transaction/GetByKeyResponse.java model object.
 */
public final class GetByKeyResponseJsonCodec extends JsonCodec<GetByKeyResponse> {
    @Override
    @NonNull
    protected final GetByKeyResponse parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            ResponseHeader temp_header = null;
            // Starts as an empty list, so a missing entities key yields an empty list rather than
            // null.
            List<EntityID> temp_entities = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested header is always parsed with strict mode off, regardless of this
                    // call's setting.
                    case "header" -> temp_header = ResponseHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                    // The array's values pass through JsonTools.checkSize with maxSize before each
                    // element is parsed by the EntityID codec.
                    case "entities" -> temp_entities = JsonTools.parseObjArray(JsonTools.checkSize("entities",kvPair.value().arr().value(), maxSize), EntityID.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new GetByKeyResponse(
                temp_header,
                temp_entities
            );
        } catch (Exception  ex) {
            // Any exception, a ParseException from a nested parse included, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final GetByKeyResponse data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline the opening brace gets no indent.
        sb.append(inline?"{\n":indent+"{\n");
        String childIndent = indent+"  ";
        final List<String> fieldLines = new ArrayList<>();
        if(data.header() != null) fieldLines.add(JsonTools.field(childIndent,"header", ResponseHeader.JSON, data.header()));
        // An empty list writes no entities key, and parsing that back gives an empty list again.
        if(!data.entities().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent,"entities", EntityID.JSON, data.entities()));
        // Field lines are joined by a comma, newline and child indent; with no fields only the two
        // braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
