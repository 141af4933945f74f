/*
 * Converts UtilPrngOutput between JSON and the record. The record's entropy oneof holds either
 * base64-decoded bytes under prngBytes or an integer under prngNumber. Parsing starts from the
 * shared ENTROPY_UNSET value and replaces it whenever either key is read, so if both keys appear,
 * the one that comes later in the object wins. Writing checks which kind the oneof holds and emits
 * at most one field line, or bare braces when the entropy is unset.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UtilPrngOutput;
import com.evnovia.hapi.block.stream.output.UtilPrngOutput.EntropyOneOfType;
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

/**
 * JSON codec class for record type(s): UtilPrngOutput
 */
public final class UtilPrngOutputJsonCodec extends JsonCodec<UtilPrngOutput> {
    /**
     * Shared default with the UNSET kind and a null value; parsing returns a record holding it
     * when the JSON has neither entropy key.
     */
    public static final OneOf<EntropyOneOfType> ENTROPY_UNSET = new OneOf<>(
            EntropyOneOfType.UNSET, null);

    @Override
    @NonNull
    protected final UtilPrngOutput parseImpl(@Nullable final JSONParser.ObjContext root,
        final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Parsing refuses to start once the depth budget is negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Each parse starts from the unset oneof, so an empty object yields a record with
            // UNSET entropy.
            OneOf<EntropyOneOfType> entropy = ENTROPY_UNSET;
            for(JSONParser.PairContext kvPair: root.pair()) {
                final String fieldJsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());

                switch (fieldJsonName) {
                    case "prngBytes" -> {
                            // The size cap on the base64 text is twice maxSize, unless doubling
                            // would overflow an int; for example, a maxSize of 1000 gives 2000,
                            // while 1,500,000,000 is at or above Integer.MAX_VALUE/2 and so gives
                            // Integer.MAX_VALUE. The text is then decoded into Bytes.
                            entropy = new OneOf<>(EntropyOneOfType.PRNG_BYTES, Bytes.fromBase64(JsonTools.checkSize("prng_bytes",
                                kvPair.value().STRING().getText(), (maxSize < Integer.MAX_VALUE/2 ? maxSize * 2 : Integer.MAX_VALUE))));
                    }
                    case "prngNumber" -> {
                            // Overwrites any bytes value read earlier, since the oneof holds only
                            // one kind at a time.
                            entropy = new OneOf<>(EntropyOneOfType.PRNG_NUMBER, JsonTools.parseInteger(kvPair.value()));
                    }
                    default -> {
                        // Arrow cases do not fall through, so only keys other than the two entropy
                        // names reach this branch.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new UtilPrngOutput(entropy);
        } catch (Exception ex) {
            // Size-check, base64, number-format and strict-mode failures are all rethrown wrapped
            // in ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final UtilPrngOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        sb.append(inline?"{\n":indent+"{\n");
        final String newIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        // A oneof has a single kind, so at most one of these two checks adds a line, and UNSET
        // adds none.
        if (data.entropy().kind()== EntropyOneOfType.PRNG_BYTES) {
            fieldLines.add(JsonTools.field("prngBytes", data.prngBytes()));
        }

        if (data.entropy().kind()== EntropyOneOfType.PRNG_NUMBER) {
            fieldLines.add(JsonTools.field("prngNumber", data.prngNumber()));
        }

        // With one field line the join adds no separator; with an empty indent and no line added,
        // the output is an open brace, a newline and a close brace.
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
