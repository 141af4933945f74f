package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.EndStreamBytes;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.PublishStreamRequest;

/**
 * JSON codec for the record {@link EndStreamBytes}.
 */
public final class EndStreamBytesJsonCodec extends JsonCodec<EndStreamBytes> {

/**
* Parse JSON object into a POJO data record.
*
* @param root JSON node tokenized object to parse
* @param strictMode If true, unrecognized fields will cause an exception
* @param maxDepth maximum allowed depth of nested messages
* @param maxSize The maximum size of the data to parse
* @return object that was parsed from JSON
* @throws ParseException If there was a problem parsing the object
*/
@Override
@NonNull
@SuppressWarnings({"DuplicatedCode", "UnusedAssignment", "UnnecessaryLocalVariable"})
protected final EndStreamBytes parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
    // Same depth guard as the binary codec. This record has no nested messages, so parsing never
    // goes deeper.
    if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
    try {
        // Keys missing from the JSON leave the enum at its ordinal-0 constant and both numbers at
        // 0.
        PublishStreamRequest.EndStream.Code endCode = PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(0);
        long earliestBlockNumber = 0L;
        long latestBlockNumber = 0L;
        for(var f : root.pair()) {
            final String fieldName = JsonTools.toJsonFieldName(f.STRING().getText());
            switch (fieldName) {
                case "endCode":
                    endCode = PublishStreamRequest.EndStream.Code.fromString(f.value().STRING().getText());
                    break;
                case "earliestBlockNumber":
                    earliestBlockNumber = JsonTools.parseLong(f.value());
                    break;
                case "latestBlockNumber":
                    latestBlockNumber = JsonTools.parseLong(f.value());
                    break;
                default:
                    // Without strict mode unknown keys are ignored. A repeated key overwrites the
                    // earlier value.
                    if(strictMode) throw new UnknownFieldException(f.STRING().getText());
            }
        }
        return new EndStreamBytes(endCode, earliestBlockNumber, latestBlockNumber);
    } catch (Exception ex) {
        // Every failure surfaces as a ParseException wrapping the cause, including a null root
        // failing at root.pair().
        throw new ParseException(ex);
    }
}

/**
 * Serializes an {@code EndStreamBytes} object to JSON format.
 *
 * This method constructs a JSON representation of the provided {@code EndStreamBytes}
 * object's fields, and encodes it as a string according to the specified parameters.
 *
 * @param data The {@code EndStreamBytes} object to be serialized to JSON. 
 *             It must not be null.
 * @param indent A string representing the current indentation level for pretty-printing the JSON.
 * @param inline If true, the opening brace is written without the leading indentation.
 * @return A JSON string representation of the {@code EndStreamBytes} object.
 */
@Override
protected String toJSONImpl(@NonNull EndStreamBytes data, String indent, boolean inline) {
    // Fields at their default value are left out, so a default record prints as an empty pair of
    // braces.
    final StringBuilder sb = new StringBuilder();
    sb.append(inline?"{\n":indent+"{\n");
    final String indent2 = indent + "  ";
    final List<String> fieldLines = new ArrayList<>();
    // Handle field: endCode [fieldType=ENUM, fieldNumber=1, repeated=false]
    if (data.endCode() != PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(0)) {
        fieldLines.add(JsonTools.field("endCode", data.endCode().protoName()));
    }
    // Handle field: earliestBlockNumber [fieldType=UINT64, fieldNumber=2, repeated=false]
    if (data.earliestBlockNumber() != 0L) {
        fieldLines.add(JsonTools.field("earliestBlockNumber", data.earliestBlockNumber()));
    }
    // Handle field: latestBlockNumber [fieldType=UINT64, fieldNumber=3, repeated=false]
    if (data.latestBlockNumber() != 0L) {
        fieldLines.add(JsonTools.field("latestBlockNumber", data.latestBlockNumber()));
    }
    // Joining with ",\n" puts commas only between fields, never after the last. Nothing is written
    // when every field is default.
    if (!fieldLines.isEmpty()) { sb.append(indent2); sb.append(String.join(",\n"+indent2, fieldLines)); sb.append("\n");}
    sb.append(indent + "}");
    return sb.toString();
}
}
