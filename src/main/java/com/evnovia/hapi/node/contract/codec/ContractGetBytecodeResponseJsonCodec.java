/*
 * Converts ContractGetBytecodeResponse records to and from JSON text. parseImpl walks the pairs of
 * an already parsed JSON object: header goes to a nested ResponseHeader parse, bytecode is decoded
 * from base64 text, and other keys are ignored or, in strict mode, rejected. toJSONImpl writes
 * only the fields that are set, joined with commas at one indent level deeper.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.ContractGetBytecodeResponse;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ContractGetBytecodeResponseJsonCodec extends JsonCodec<ContractGetBytecodeResponse> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ContractGetBytecodeResponse parseImpl(@Nullable final JSONParser.ObjContext input, final boolean strictMode, final int maxDepth, final int maxSize) throws com.evnovia.pbj.runtime.ParseException {

        // Nested parses get maxDepth-1, so deep nesting fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Define all fields that will be parsed
        ResponseHeader header = null;
		// bytecode starts as Bytes.EMPTY rather than null, so a missing key yields an empty value,
		// while header stays null.
		Bytes bytecode = Bytes.EMPTY;

        // Every failure, a ParseException included, is wrapped in a new ParseException.
        try {
            // Read every key/value pair of the object.
            for (final var kvPair: input.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "header" -> {
                        // The nested header is always parsed leniently, because false is passed
                        // whatever this call's strictMode is.
                        header = ResponseHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false,  maxDepth-1, maxSize);
                    } case "bytecode" -> {
                        // The size limit given to checkSize is twice maxSize, capped at
                        // Integer.MAX_VALUE to avoid int overflow. With maxSize 1000 the limit is
                        // 2000; with maxSize 2^30 it is Integer.MAX_VALUE.
                        bytecode = Bytes.fromBase64(JsonTools.checkSize(
                                /*fieldname*/ "bytecode",
                                kvPair.value().STRING().getText(),
                                // A reasonable data size limit
                                maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2: Integer.MAX_VALUE));
                    } default -> {
                        // The exception reports the raw key, not the normalized name used for
                        // matching.
                        if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                };
            };

            return new ContractGetBytecodeResponse(header, bytecode);
        } catch(Exception ex) {
            // Wrap any failure in a parse exception
            throw new ParseException(ex);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ContractGetBytecodeResponse data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows a key on the same line, so it takes no indent.
        sb.append(inline ? "{\n" : indent+"{\n");
        final String contentIndent = indent + "  ";
        final List<String> parts = new ArrayList<>();

        // Append all non-default fields
        if(data.header() != null) {
            parts.add(JsonTools.field(contentIndent, "header",ResponseHeader.JSON, data.header()));
        }

        // Skipped when it is the EMPTY instance, null or zero length, so an empty value and an
        // absent one give the same JSON.
        if((data.bytecode() != Bytes.EMPTY) && (data.bytecode() != null) && (data.bytecode().length() > 0)) {
            parts.add(JsonTools.field("bytecode", data.bytecode()));
        }
        // With no parts the output is just the braces on two lines.
        if (!parts.isEmpty()) {
            sb.append(contentIndent);
            sb.append(String.join(",\n" + contentIndent, parts));
            sb.append("\n");
        }
        sb.append(indent + "}");

        return sb.toString();
    }
}
