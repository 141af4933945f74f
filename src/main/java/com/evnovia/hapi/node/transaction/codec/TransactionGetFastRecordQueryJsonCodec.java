package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordQuery;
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
 * JSON Codec for reading and writing TransactionGetFastRecordQuery objects.
 */
public final class TransactionGetFastRecordQueryJsonCodec extends JsonCodec<TransactionGetFastRecordQuery> {
    /**
     * Parse a object from a JSON document.
     *
     * @param root parsed JSON object to read the fields from
     * @param strictMode if true then a schema compliant parse must be done, otherwise unknown fields will be ignored
     * @param depth remaining allowed depth of nested messages
     * @param maxSize maximum allowed size passed on to nested messages
     * @return An instance of a object
     * @throws ParseException if parsing fails
     */
    @NonNull
    @Override
    protected final TransactionGetFastRecordQuery parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // A negative depth means the nesting budget is spent; each nested message below gets depth
        // - 1.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys absent from the JSON leave the field null, and toJSONImpl writes nothing for
            // null fields.
            QueryHeader header = null;
            TransactionID transactionID = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested messages are always parsed non-strictly, so unknown keys inside them
                    // are ignored even when strictMode is true.
                    case "header" -> header = QueryHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,depth-1,maxSize);
                    case "transactionID" -> transactionID = TransactionID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,depth-1,maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
			return new TransactionGetFastRecordQuery(header,transactionID);
        } catch (final Exception ex) {
            // Every failure, including UnknownFieldException and a null root, leaves this method
            // as a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @SuppressWarnings("DuplicatedCode")
	@Override
    protected String toJSONImpl(@NonNull final TransactionGetFastRecordQuery data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            // childIndent is passed so that the nested object's own lines sit one level deeper
            // than this field.
            fieldLines.add(JsonTools.field(childIndent,"header",QueryHeader.JSON,data.header()));
        }
        if (data.transactionID() != null) {
            fieldLines.add(JsonTools.field(childIndent,"transactionID",TransactionID.JSON,data.transactionID()));
        }
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
