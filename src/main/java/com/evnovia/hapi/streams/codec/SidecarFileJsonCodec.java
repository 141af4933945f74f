/*
 * Converts SidecarFile to and from JSON with a single field, sidecarRecords. Parsing walks the
 * root object's key/value pairs, matches each normalized key, and parses the array elements with
 * the TransactionSidecarRecord JSON codec one depth level down. Writing emits the field only when
 * the list is non-empty, indenting children two spaces deeper than the given indent.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.SidecarFile;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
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
 * Codec to parse from, or write to, JSON for the {@link SidecarFile} model object.
 */
public final class SidecarFileJsonCodec extends JsonCodec<SidecarFile> {
    /**{@inheritDoc}*/
    @NonNull
    @Override
    protected final SidecarFile parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // Fails once the nesting budget is used up. Each nested record is parsed with maxDepth -
        // 1.
        if(maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An absent key leaves the empty list in place.
            List<TransactionSidecarRecord> sidecarRecords = Collections.emptyList();

            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys pass through toJsonFieldName before matching, so only the normalized
                // spelling "sidecarRecords" is recognized.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // checkSize limits the array against maxSize before any element is parsed.
                    case "sidecarRecords" -> sidecarRecords = JsonTools.parseObjArray(
                            JsonTools.checkSize("sidecar_records", kvPair.value().arr().value(), maxSize),
                            TransactionSidecarRecord.JSON, maxDepth - 1, maxSize);
                    default -> {
                        // Unknown keys are ignored unless strict mode is on.
                        if(strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SidecarFile(sidecarRecords);
        } catch (Exception ex) {
            // Every exception is wrapped, including UnknownFieldException and ParseExceptions from
            // nested records.
            throw new ParseException(ex);
        }
    }

    /**{@inheritDoc}*/
    @Override
    protected String toJSONImpl(@NonNull SidecarFile data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already indented the current position, so the opening brace
        // is not indented. The closing brace always is.
        sb.append(inline ? "{\n" : indent+"{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if(!data.sidecarRecords().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "sidecarRecords",
                    TransactionSidecarRecord.JSON, data.sidecarRecords()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined with ",\n" plus childIndent. With indent "" and one field, the
            // output is "{", a newline, "  " and the field line, a newline, then "}".
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
