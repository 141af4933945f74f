/*
 * Converts ThresholdKey between a parsed JSON object tree and JSON text. parseImpl walks the
 * object's key/value pairs, reads threshold as an integer and hands the keys object to KeyList's
 * JSON codec one depth level down. toJSONImpl writes only non-default fields and sends keys back
 * through that same codec with a deeper indent.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ThresholdKey;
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
 * Defines a JSON parser and serializer for {@link ThresholdKey}.
 */
public final class ThresholdKeyJsonCodec extends JsonCodec<ThresholdKey> {
    /**
     * Parse from a JSON object
     */
    @Override
    @NonNull
    protected final ThresholdKey parseImpl(@Nullable final JSONParser.ObjContext objc, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // depth counts down by one per nested object, so a negative value means the nesting limit
        // was passed before any pair is read.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize values for all fields we read to their default values
            int temp_threshold = 0;
            // Null rather than an empty KeyList marks keys as absent, and toJSONImpl relies on
            // that to omit the field.
            KeyList temp_keys = null;

            for (final JSONParser.PairContext kvPair : objc.pair()) {
                // Names go through JsonTools.toJsonFieldName before matching, and a repeated name
                // overwrites the earlier value, so the last one wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "threshold": {
                        final int value = JsonTools.parseInteger(kvPair.value());
                        temp_threshold = value;
                    } break;
                    case "keys": {
                        // The value's first child object is parsed with strict mode off, whatever
                        // this call's flag is, and at depth - 1.
                        final KeyList value = KeyList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),false,  depth - 1, maxSize);
                        temp_keys = value;
                    } break;
                    default:
                        // Outside strict mode, unknown names are skipped.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new ThresholdKey(
                temp_threshold,
                temp_keys);
        } catch (Exception ex) {
            // Any failure inside the loop, the unknown-field exception included, reaches the
            // caller wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }
 
    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ThresholdKey data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline the opening brace gets no indent.
        sb.append(inline? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the braces, so with an indent of two spaces they start
        // at four.
        final String baseIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Defaults are left out: a threshold of 0 or null keys adds no entry.
        if (data.threshold() != 0) fields.add(JsonTools.field("threshold", data.threshold()));
        if (data.keys() != null) fields.add(JsonTools.field(baseIndent, "keys", KeyList.JSON, data.keys()));
        if (!fields.isEmpty()) {
            sb.append(baseIndent);
            // Joining with a comma, a newline and baseIndent puts each field on its own line, and
            // the first field gets its indent from the append above.
            sb.append(String.join(",\n" + baseIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
