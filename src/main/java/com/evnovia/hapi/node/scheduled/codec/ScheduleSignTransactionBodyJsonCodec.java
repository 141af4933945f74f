/*
 * Converts a ScheduleSignTransactionBody to and from JSON. parseImpl walks the pairs of a parsed
 * JSON object, keeps the one recognised key in a local variable and builds the record once all
 * pairs are read. toJSONImpl renders the record back as an indented object and leaves out a null
 * scheduleID. The two methods share no state.
 */
package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.ScheduleSignTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleSignTransactionBodyJsonCodec extends JsonCodec<ScheduleSignTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ScheduleSignTransactionBody parseImpl(@Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested parse receives maxDepth - 1. With maxDepth 1 this body parses, the
        // ScheduleID gets 0, and anything nested under that would get -1 and be rejected by this
        // check.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            ScheduleID temp_scheduleID = null;
            for (var kvPair: root.pair()){
                var key = JsonTools.toJsonFieldName(kvPair.STRING().getText()); // No point checking size for keys
                var value = kvPair.value();
                switch (key) {
                    // A repeated key overwrites the earlier value. The nested object is parsed
                    // with strictMode false whatever the caller passed, and if the key never
                    // appears the record is built with a null scheduleID.
                    case "scheduleID" -> temp_scheduleID = ScheduleID.JSON.parse(value.getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                };
            }
            return new ScheduleSignTransactionBody(temp_scheduleID);
        } catch (Exception ex) {
            // Every failure, including a ParseException or UnknownFieldException thrown above, is
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ScheduleSignTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent so it can follow text already on the line;
        // the closing brace is always indented.
        sb.append(inline ? "{\n":indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.scheduleID() != null){
            fieldLines.add(JsonTools.field(childIndent, "scheduleID", ScheduleID.JSON, data.scheduleID()));
        }
        // With no fields the output is only the opening brace, a newline and the indented closing
        // brace.
        if (!fieldLines.isEmpty()){
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
