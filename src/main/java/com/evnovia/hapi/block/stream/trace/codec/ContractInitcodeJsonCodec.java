/*
 * Converts ContractInitcode values to and from JSON. parse walks the pairs of a JSON object: it
 * decodes a failedInitcode string from base64 into bytes, or hands an executedInitcode object to
 * the ExecutedInitcode JSON codec one depth level lower, and builds the record from whichever case
 * it read. toJSON does the reverse and emits only the key for the case that is set, so an unset
 * code prints as an empty object.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.ContractInitcode;
import com.evnovia.hapi.block.stream.trace.ExecutedInitcode;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON Codec for encoding/decoding Protobuf objects. */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "unchecked", "SuspiciousNameCombination"})
public final class ContractInitcodeJsonCodec extends JsonCodec<ContractInitcode> {
    // Shared sentinel for a oneof with no case chosen; parse starts from it, so an object with
    // neither key yields an unset code.
    public static final OneOf<ContractInitcode.CodeOneOfType> CODE_UNSET =
            new OneOf<>(ContractInitcode.CodeOneOfType.UNSET, null);

    /** {@inheritDoc} */
    @NonNull
    public ContractInitcode parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested message, so nesting deeper than the caller's limit
        // fails here before any key is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<ContractInitcode.CodeOneOfType> temp_code = CODE_UNSET;

            // loop through all the pairs and read them
            for (var kvPair : root.pair()) {
                // Both known keys write the same oneof, so if an object carries both keys, or one
                // key twice, the pair read last wins.
                switch (kvPair.STRING().getText()) {
                    case "failedInitcode" -> {
                        Bytes temp_code__value =
                                Bytes.fromBase64(kvPair.value().STRING().getText());
                        temp_code =
                                new OneOf<>(
                                        ContractInitcode.CodeOneOfType.FAILED_INITCODE,
                                        temp_code__value);
                    }
                    case "executedInitcode" -> {
                        // The nested object is parsed with strictMode false whatever this call was
                        // given, so unknown keys inside it are ignored.
                        ExecutedInitcode temp_code__value =
                                ExecutedInitcode.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        temp_code =
                                new OneOf<>(
                                        ContractInitcode.CodeOneOfType.EXECUTED_INITCODE,
                                        temp_code__value);
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new ContractInitcode(temp_code);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including an unknown-key rejection
            // and a depth-limit ParseException from a nested parse.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    public String toJSON(@NonNull final ContractInitcode data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace takes no indent because it follows text already on
        // the line; the closing brace is indented either way.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // At most one of these two checks can match because the kind holds a single case; UNSET
        // matches neither and leaves fieldLines empty.
        if (data.code().kind() == ContractInitcode.CodeOneOfType.FAILED_INITCODE) {
            fieldLines.add(JsonTools.field("failedInitcode", data.failedInitcode()));
        }
        if (data.code().kind() == ContractInitcode.CodeOneOfType.EXECUTED_INITCODE) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "executedInitcode",
                            ExecutedInitcode.JSON,
                            data.executedInitcode()));
        }
        // Empty fieldLines skip the body, so with an indent of "" an unset code renders as an
        // opening brace, a newline and a closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
