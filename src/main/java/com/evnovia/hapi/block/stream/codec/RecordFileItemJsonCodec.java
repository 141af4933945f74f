/*
 * Converts RecordFileItem records to and from JSON. parseImpl hands the two nested messages to the
 * Timestamp and RecordStreamFile codecs. It hands the two repeated fields to
 * JsonTools.parseObjArray with the SidecarFile and RecordStreamItem codecs, and each nested call
 * receives maxDepth-1, so the depth budget shrinks by one per nesting level. Absent messages stay
 * null and absent lists stay empty. toJSONImpl mirrors this through the same codecs, passing
 * childIndent so nested content is indented one level deeper. It skips null messages and empty
 * lists.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileItem;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.RecordStreamFile;
import com.evnovia.hapi.streams.RecordStreamItem;
import com.evnovia.hapi.streams.SidecarFile;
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
 * JSON codec class for RecordFileItem
 * Implementation of JsonCodec to parse and write out JSON.
 */
public final class RecordFileItemJsonCodec extends JsonCodec<RecordFileItem> {

    /**
     * {@inheritDoc}
     * Parse given object context
     */
    @Override
    @NonNull
    protected final RecordFileItem parseImpl(@Nullable JSONParser.ObjContext root,
            final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException{
        // Checked before the try block, so this ParseException is thrown as is rather than
        // wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try{
            // Message fields start as null so the record can tell an absent message from an empty
            // one. List fields start as empty lists.
            Timestamp temp_creation_time = null;
            RecordStreamFile temp_record_file_contents = null;
            List<SidecarFile> temp_sidecar_file_contents = Collections.emptyList();
            List<RecordStreamItem> temp_amendments = Collections.emptyList();
            // Duplicate keys are not rejected; the last occurrence of a key replaces earlier
            // values.
            for (JSONParser.PairContext kvPair: root.pair()) {
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())){
                    // The nested object is the first ObjContext child of the value. strictMode is
                    // passed as false here, so unknown keys inside nested messages are ignored
                    // even when this level is strict.
                    case "creationTime" -> temp_creation_time = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth-1, maxSize);
                    case "recordFileContents" -> temp_record_file_contents = RecordStreamFile.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth-1, maxSize);
                    // The element list goes through checkSize with maxSize before parseObjArray
                    // decodes each element with SidecarFile.JSON at one level less depth.
                    case "sidecarFileContents" -> temp_sidecar_file_contents = JsonTools.parseObjArray(JsonTools.checkSize("sidecar_file_contents", kvPair.value().arr().value(), maxSize), SidecarFile.JSON, maxDepth-1, maxSize);
                    case "amendments" -> temp_amendments = JsonTools.parseObjArray(JsonTools.checkSize("amendments", kvPair.value().arr().value(), maxSize), RecordStreamItem.JSON, maxDepth-1, maxSize);
                    // Unrecognised keys are ignored unless strictMode is set; the exception then
                    // raised is wrapped by the catch below.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new RecordFileItem(
                temp_creation_time
                ,temp_record_file_contents
                ,temp_sidecar_file_contents
                ,temp_amendments
            );
        } catch (Exception ex) {
            // Every failure in the loop, including a NullPointerException from a null root,
            // reaches the caller as a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final RecordFileItem data, final String indent, final boolean inline){
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace carries no indent because the caller has already placed
        // it; the closing brace is still indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.creationTime() != null) {
            // Nested messages receive childIndent so that their own fields are indented one level
            // deeper than this object's.
            fieldLines.add(JsonTools.field(childIndent, "creationTime", Timestamp.JSON, data.creationTime()));
        }
        if (data.recordFileContents() != null) {
            fieldLines.add(JsonTools.field(childIndent, "recordFileContents", RecordStreamFile.JSON, data.recordFileContents()));
        }
        // An empty list equals the default, so the key is omitted entirely rather than written as
        // an empty array.
        if (!data.sidecarFileContents().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "sidecarFileContents", SidecarFile.JSON, data.sidecarFileContents()));
        }
        if (!data.amendments().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "amendments", RecordStreamItem.JSON, data.amendments()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The separator includes childIndent, so each field begins its own indented line, and
            // no comma follows the last field.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
