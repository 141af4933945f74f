/*
 * Converts RecordStreamItem to and from JSON. parseImpl walks the key/value pairs of an already
 * parsed JSON object and passes the two known keys to the nested messages' JSON codecs. toJSONImpl
 * renders each non-null field through JsonTools and joins them into an indented object.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.streams.RecordStreamItem;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class RecordStreamItemJsonCodec extends JsonCodec<RecordStreamItem> {
    
    @Override
    @NonNull
    protected final RecordStreamItem parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested parse gets maxDepth - 1, so every level of nesting uses one unit of the
        // budget.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            com.evnovia.hapi.node.base.Transaction temp_transaction = null;
            com.evnovia.hapi.node.transaction.TransactionRecord temp_record = null;
            for (final JSONParser.PairContext kvPair:root.pair()) {
                // Keys are normalised by toJsonFieldName before matching; if a key repeats, its
                // last value wins.
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested messages are parsed with false rather than this call's strictMode.
                    case "transaction" -> temp_transaction = com.evnovia.hapi.node.base.Transaction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "record" -> temp_record = com.evnovia.hapi.node.transaction.TransactionRecord.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1,maxSize);
                    // Unrecognised keys are ignored unless strict mode is on.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new RecordStreamItem(temp_transaction, temp_record);
        } catch(Exception ex) {
            // Every failure, including ParseExceptions from nested codecs, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }
    
    @Override
    protected String toJSONImpl(@NonNull final RecordStreamItem data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no indent, since the caller has already positioned
        // it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        
        // transaction
        if (data.transaction() != null)
            fieldLines.add(JsonTools.field(childIndent, "transaction", com.evnovia.hapi.node.base.Transaction.JSON, data.transaction()));
        
        // record
        if (data.record() != null)
            fieldLines.add(JsonTools.field(childIndent, "record", com.evnovia.hapi.node.transaction.TransactionRecord.JSON, data.record()));
        

        // With both fields null the result is just the braces, e.g. indent "" gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
