/*
 * Converts FreezeTransactionBody to and from JSON. parse walks the key-value pairs of an already
 * parsed JSON object and fills local variables that start at the field defaults: zero integers,
 * null messages, empty bytes and the ordinal-0 freeze type. Once every pair is read, those
 * variables become the record. Nested FileID and Timestamp objects are passed to their own JSON
 * codecs with one less level of depth. toJSON does the reverse and writes only the fields that
 * differ from those same defaults, so reading its output back gives an equal body.
 */
package com.evnovia.hapi.node.freeze.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for FreezeTransactionBody.
 */
public final class FreezeTransactionBodyJsonCodec implements JsonCodec<FreezeTransactionBody> {
    @NonNull
    @Override
    public FreezeTransactionBody parse(
            @Nullable final JSONParser.ObjContext tree, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // A negative depth means nesting went past the caller's limit. Each nested message is
        // parsed with maxDepth - 1, so a body at depth 0 is still read, but any child object it
        // holds fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults stand for any key missing from the object.
            int temp_startHour = 0;
            int temp_startMin = 0;
            int temp_endHour = 0;
            int temp_endMin = 0;
            com.evnovia.hapi.node.base.FileID temp_update_file = null;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_file_hash = Bytes.EMPTY;
            com.evnovia.hapi.node.base.Timestamp temp_start_time = null;
            com.evnovia.hapi.node.freeze.FreezeType temp_freeze_type = FreezeType.fromProtobufOrdinal(0);
            for (JSONParser.PairContext kvPair : tree.pair()) {
                // Each key goes through toJsonFieldName before it is matched against the camelCase
                // labels below.
                switch (com.evnovia.pbj.runtime.JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "startHour" -> temp_startHour = com.evnovia.pbj.runtime.JsonTools.parseInteger(
                            kvPair.value());
                    case "startMin" -> temp_startMin = com.evnovia.pbj.runtime.JsonTools.parseInteger(
                            kvPair.value());
                    case "endHour" -> temp_endHour = com.evnovia.pbj.runtime.JsonTools.parseInteger(
                            kvPair.value());
                    case "endMin" -> temp_endMin = com.evnovia.pbj.runtime.JsonTools.parseInteger(
                            kvPair.value());
                    // The value's first child object goes to the nested codec, which is always
                    // called non-strict here whatever strictMode is.
                    case "updateFile" -> temp_update_file =
                            (com.evnovia.hapi.node.base.FileID) com.evnovia.hapi.node.base.FileID.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // The base64 text may be twice maxSize. Once maxSize reaches 2^30 - 1,
                    // doubling it could overflow an int, so Integer.MAX_VALUE is used instead. For
                    // example, maxSize 1000 allows 2000 characters.
                    case "fileHash" -> temp_file_hash =
                            Bytes.fromBase64(com.evnovia.pbj.runtime.JsonTools.checkSize(
                                    "file_hash", kvPair.value().STRING().getText(),
                                    (maxSize < 1024 * 1024 * 1024 - 1 ? maxSize * 2: Integer.MAX_VALUE)));
                    case "startTime" -> temp_start_time =
                            (com.evnovia.hapi.node.base.Timestamp) com.evnovia.hapi.node.base.Timestamp.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // fromString throws IllegalArgumentException on an unknown name, and the catch
                    // below turns that into a ParseException.
                    case "freezeType" -> temp_freeze_type = com.evnovia.hapi.node.freeze.FreezeType.fromString(
                            kvPair.value().STRING().getText());
                    // An unrecognised key fails only in strict mode; otherwise it is ignored.
                    default -> {
                        if (strictMode) {
                            throw new com.evnovia.pbj.runtime.UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
                ;
            }
            return new FreezeTransactionBody(
                    temp_startHour,
                    temp_startMin,
                    temp_endHour,
                    temp_endMin,
                    temp_update_file,
                    temp_file_hash,
                    temp_start_time,
                    temp_freeze_type);
        } catch (Exception ex) {
            // Every failure is wrapped, including UnknownFieldException and an unknown freeze type
            // name.
            throw new ParseException(ex);
        }
    }

    /**
     * Builds one line per non-default field and joins the lines with a comma and newline. inline
     * leaves out the indent before the opening brace so the value can continue a line already
     * started, but the closing brace always gets indent.
     */
    @Override
    public String toJSON(@NonNull FreezeTransactionBody value, String indent, boolean inline){
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");

        String childIndent = indent + "  ";

        List<String> fieldLines = new ArrayList<>();

        if (value.startHour()!= 0) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("startHour",
                                        value.startHour()));
        }

        if (value.startMin()!= 0) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("startMin",
                                        value.startMin()));
        }

        if (value.endHour()!= 0) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("endHour",
                                        value.endHour()));
        }

        if (value.endMin()!= 0) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("endMin",
                                        value.endMin()));
        }

        // Nested messages get childIndent so that their braces and fields sit one level deeper.
        if (value.updateFile()!= null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "updateFile",
                                        FileID.JSON, value.updateFile()));
        }

        // The hash is written only when it holds at least one byte.
        if (value.fileHash() != Bytes.EMPTY && value.fileHash() != null && value.fileHash().length() > 0) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("fileHash",
                                        value.fileHash()));
        }

        if (value.startTime()!= null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "startTime",
                                        Timestamp.JSON, value.startTime()));
        }

        // The freeze type is written by its protobuf name, the same form fromString accepts when
        // parsing.
        if (value.freezeType() != FreezeType.fromProtobufOrdinal(0)) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("freezeType",
                                        value.freezeType().protoName()));
        }

        // With no fields the output is only the braces, for example "{\n}" when inline is true.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append( String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
