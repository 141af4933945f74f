/*
 * Converts Bytecode records to and from JSON. Parsing walks the key/value pairs of an
 * already-parsed JSON object, decodes the base64 text under "code" and builds a new Bytecode.
 * Writing emits an object that holds "code" only when the code has bytes. The class keeps no
 * fields, so one instance can serve any number of calls.
 */
package com.evnovia.hapi.node.state.contract.codec;

import com.evnovia.hapi.node.state.contract.Bytecode;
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

public final class BytecodeJsonCodec extends JsonCodec<Bytecode> {
    @Override
    @NonNull
    protected final Bytecode parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // This is checked before any key is read, so a negative budget fails before the object is
        // looked at.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // This stays empty when the object has no "code" key, so a missing field and an empty
            // one parse to the same record.
            Bytes temp_code = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : root.pair()) {
                String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "code" -> {
                        // The base64 text is size-checked before decoding against twice maxSize,
                        // capped at Integer.MAX_VALUE so the product cannot overflow; for example,
                        // maxSize 1000 allows up to 2000 characters of text.
                        temp_code = Bytes.fromBase64(JsonTools.checkSize(
                                "code",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    // Unrecognised keys fail only in strict mode. Otherwise they are dropped and
                    // never reach the record.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new Bytecode(temp_code);
        } catch (Exception ex) {
            // Every failure inside the loop, including an UnknownFieldException, reaches the
            // caller wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final Bytecode data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace follows the caller's text directly. The closing brace
        // always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        // Null or zero-length code is left out, so an empty record prints as just the two braces.
        if (data.code() != Bytes.EMPTY && data.code() != null && data.code().length() > 0) {
            fieldLines.add(JsonTools.field("code", data.code()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Lines are joined with a comma, a newline and the child indent, so no comma follows
            // the last field.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");

        return sb.toString();
    }
}
