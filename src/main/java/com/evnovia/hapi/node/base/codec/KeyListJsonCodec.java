package com.evnovia.hapi.node.base.codec;

import static com.evnovia.pbj.runtime.JsonTools.arrayField;
import static com.evnovia.pbj.runtime.JsonTools.checkSize;
import static com.evnovia.pbj.runtime.JsonTools.parseObjArray;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for fast JSON serialization and deserialization of objects of type KeyList.
 */
public final class KeyListJsonCodec extends JsonCodec<KeyList> {
    /**
     * Parse from a JSON object
     *
     * @param object Pre-parsed object context if there is one
     * @param strictMode if true an exception is to be thrown if an unknown field is encountered
     * @return parsed object
     * @throws ParseException If parsing fails
     */
    @NonNull
    @Override
    protected final KeyList parseImpl(@Nullable ObjContext object, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // check if we have reached the maximum allowed depth of nested messages
        if (maxDepth < 0) {
            // Each nested level gets maxDepth - 1, so a negative value means the nesting limit was
            // passed.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A missing "keys" field yields an empty list, never null.
            List<Key> keys = Collections.emptyList();
            // iterate over all the fields
            for (final PairContext kvPair : object.pair()) {
                switch (toJsonFieldName(kvPair.STRING().getText())) {
                    // The element count is checked against maxSize before any element is parsed. A
                    // repeated "keys" name replaces the earlier list rather than appending to it.
                    case "keys" ->
                        // repeated field
                        keys = parseObjArray(
                                checkSize("keys", kvPair.value().arr().value(), maxSize),
                                Key.JSON,
                                maxDepth - 1,
                                maxSize);
                    // Unrecognised names are skipped unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new KeyList(keys);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including ones already of that
            // type.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert to a JSON string.
     *
     * @param data The object to write
     * @param indent The whitespace to add before each line of output
     * @param inline if true the object will not be indented before open braces
     * @return a JSON string with the data written into it
     */
    @Override
    protected String toJSONImpl(@NonNull KeyList data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is left out entirely, so an empty KeyList writes as "{}" with a line break
        // and parses back to an empty list.
        if (!data.keys().isEmpty()) {
            fieldLines.add(arrayField(childIndent, "keys", Key.JSON, data.keys()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append('}');
        return sb.toString();
    }
}
