package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.TransactionGetRecordQuery;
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
 * Parser and writer for {@link TransactionGetRecordQuery} model POJO that handles
 * marshalling to and from JSON format.
 */
public final class TransactionGetRecordQueryJsonCodec extends JsonCodec<TransactionGetRecordQuery> {

    /**
     * Parses the model from JSON format.
     *
     * @param json       The JSON object representing the model to parse
     * @param strictMode When <code>true</code>, any deviation from strict specification compliance will
     *                   cause an exception to be thrown. When <code>false</code>, strict compliance will be
     *                   ignored and fields will be parsed if possible, otherwise skipped.
     * @param maxDepth   The maximum depth of the stream to parse. This is used to prevent stack overflow
     *                   attacks.
     * @param maxSize    The maximum size of the stream in bytes to parse. This is used to prevent memory
     *                   exhaustion attacks.
     * @return A valid, fully populated instance of TransactionGetRecordQuery
     * @throws ParseException If parsing fails for any reason
     */
    @Override
    @NonNull
	@SuppressWarnings({"DuplicatedCode", "LocalVariableNamingConvention", "OptionalUsedAsFieldOrParameterType"})
    protected final TransactionGetRecordQuery parseImpl(@Nullable JSONParser.ObjContext json, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
	    if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Create fields and set to defaults
            QueryHeader queryHeader = null;
			TransactionID transactionID = null;
			boolean includeDuplicates = false;
			boolean includeChildRecords = false;
			// A null json object fails here with a NullPointerException, which is reported as a
			// ParseException.
			for(final JSONParser.PairContext kvPair: json.pair()) {
				// Keys are normalized before matching, so the case labels use the normalized
				// names.
				final String kvPairKey = JsonTools
					.toJsonFieldName(kvPair.STRING().getText());
				switch (kvPairKey) {
					// Nested messages are always parsed with strictMode false, whatever the outer
					// flag is.
					case "header" -> queryHeader = QueryHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
					case "transactionID" -> transactionID = TransactionID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
					// If a key repeats, the last value wins.
					case "includeDuplicates" -> includeDuplicates = JsonTools.parseBoolean(kvPair.value());
					case "includeChildRecords" -> includeChildRecords = JsonTools.parseBoolean(kvPair.value());	
					default -> {
						// Outside strict mode unknown keys are ignored. The error reports the key
						// as written, not normalized.
						if (strictMode)  throw new UnknownFieldException(kvPair.STRING().getText());
					}
				}
			}
			// Result
			return new TransactionGetRecordQuery(queryHeader,transactionID,includeDuplicates,includeChildRecords); 
        } catch (Exception ex){
            // Every failure, including ParseException from nested parses, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write the object to JSON format.
     *
     * @param data    The object to write
     * @param indent  The indent of the current level
     * @param inline  If the opening brace should not be indented
     * @return the JSON text of the object
     */
	@Override
	@SuppressWarnings("LocalVariableNamingConvention")
    protected String toJSONImpl(@NonNull TransactionGetRecordQuery data, @NonNull String indent, boolean inline) {
		final StringBuilder sb = new StringBuilder();
		// inline drops the indent before the opening brace only. The closing brace always gets the
		// indent.
		sb.append(inline? "{\n" : indent +"{\n");
		final String indent2 = indent + "  ";
		final List<String> fieldLines = new ArrayList<>();
		// Null messages and false booleans are omitted. Parsing restores them as null and false.
		if (data.header() != null) fieldLines.add(JsonTools.field(indent2, "header", QueryHeader.JSON, data.header()));
		if (data.transactionID() != null) fieldLines.add(JsonTools.field(indent2, "transactionID", TransactionID.JSON, data.transactionID()));
		if (data.includeDuplicates()) fieldLines.add(JsonTools.field("includeDuplicates", data.includeDuplicates()));
		if (data.includeChildRecords()) fieldLines.add(JsonTools.field("includeChildRecords", data.includeChildRecords()));
		// With no fields the result is just the braces. For example, indent "" with inline false
		// gives "{\n}".
		if(!fieldLines.isEmpty()) {
			sb.append(indent2);
			sb.append(String.join(",\n" + indent2,fieldLines));
			sb.append("\n");
		}
		sb.append(indent);
		sb.append("}");
		return sb.toString();
	}
}
