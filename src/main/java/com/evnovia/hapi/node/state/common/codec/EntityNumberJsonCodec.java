/*
 * Converts EntityNumber records, which have a single number field, to and from JSON. parseImpl
 * reads the value with JsonTools.parseLong and leaves it at 0 when the key is absent. toJSONImpl
 * omits the field when it is 0, so on both sides zero and a missing key mean the same thing.
 */
package com.evnovia.hapi.node.state.common.codec;

import com.evnovia.hapi.node.state.common.EntityNumber;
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
 * JSON codec for {@link EntityNumber}
 */
public final class EntityNumberJsonCodec extends JsonCodec<EntityNumber> {
    // ===== Parse Methods ========================================================================================

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final EntityNumber parseImpl(
            @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // Callers lower maxDepth once per nesting level, so a negative value means the limit was
        // passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_number = 0L;
            // A repeated number key overwrites the earlier one. Other keys are ignored unless
            // strictMode is set, in which case UnknownFieldException is thrown and then wrapped
            // below.
            for (var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "number" -> temp_number = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EntityNumber(temp_number);
        } catch (Exception ex) {
            // Any failure, including a null root or a value parseLong rejects, is rethrown as a
            // ParseException that wraps it.
            throw new ParseException(ex);
        }
    }

    // ===== Write Methods ========================================================================================

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final EntityNumber data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Zero is left out, so number 0 with indent "" renders as "{\n}", while 5 renders its
        // field line between the braces, two spaces deeper.
        if (data.number() != 0L) {
            // This field line carries no indent of its own; it gets its indent from the
            // childIndent appended before the join.
            fieldLines.add(JsonTools.field("number", data.number()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
