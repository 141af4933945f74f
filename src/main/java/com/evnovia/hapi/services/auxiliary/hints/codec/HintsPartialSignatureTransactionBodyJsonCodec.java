package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.services.auxiliary.hints.HintsPartialSignatureTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON definitions for the record "HintsPartialSignatureTransactionBody"
 */
public final class HintsPartialSignatureTransactionBodyJsonCodec extends JsonCodec<HintsPartialSignatureTransactionBody> {
    /**
     * Parse logic for JSON.
     *
     * @param root  Root parsed object
     * @param strictMode  If true, then strict parsing is active
     * @param maxDepth  The maximum depth allowed
     * @param maxSize  The max number of bytes allowed
     * @return Parsed value
     * @throws ParseException If parsing problems occurred
     */
    @Override
    @NonNull
    protected final HintsPartialSignatureTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means an enclosing parse already used up the nesting budget, so parsing
        // stops before the object is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // These start values match the proto3 defaults, so a key that is absent leaves its
            // field at 0 or empty bytes.
            long temp_construction_id = 0;
            Bytes temp_message = Bytes.EMPTY;
            Bytes temp_partial_signature = Bytes.EMPTY;

            // If a key appears more than once, the last value wins.
            for (final var kvPair : root.pair()) {
                // Keys are matched after JsonTools.toJsonFieldName, so the case labels below must
                // use that normalised form.
                final var f = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (f) {
                    case "constructionId" -> temp_construction_id = JsonTools.parseLong(kvPair.value());
                    // Base64 text is longer than the bytes it decodes to, so the text limit is
                    // twice maxSize. The 1073741823 guard keeps the doubling inside int range:
                    // 1073741822 * 2 = 2147483644. At or above that bound, the limit becomes
                    // Integer.MAX_VALUE. For example, maxSize 1000 allows up to 2000 characters.
                    case "message" -> temp_message = Bytes.fromBase64(JsonTools.checkSize("message", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize *2 : Integer.MAX_VALUE));
                    case "partialSignature" -> temp_partial_signature = Bytes.fromBase64(JsonTools.checkSize("partial_signature", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize *2 : Integer.MAX_VALUE));
                    // Outside strict mode, unrecognised keys are silently ignored.
                    default -> {if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());}
                }
            }
            return new HintsPartialSignatureTransactionBody(temp_construction_id, temp_message, temp_partial_signature);
        } catch (final Exception ex) {
            // Every failure, a ParseException included, is wrapped again here, so the caller
            // always gets a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write logic for JSON.
     *
     * @param data  The object to write in JSON
     * @param indent  The indent to use
     * @param inline  If true, the opening brace is not indented
     * @return The String form of the object
     */
    @Override
    protected String toJSONImpl(@NonNull final HintsPartialSignatureTransactionBody data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // When inline is true, the brace continues the caller's current line, so no indent is
        // added before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        // field constructionId  - Type: uint64  -  Kind: NORMAL
        final var fieldLines = new ArrayList<String>();
        // Zero and empty values are left out, as proto3 defaults are. A record with all fields at
        // default is written as "{\n" + indent + "}".
        if(data.constructionId() != 0) fieldLines.add(JsonTools.field("constructionId", data.constructionId()));
        // field message  - Type: bytes  -  Kind: NORMAL
        if(data.message() != Bytes.EMPTY && data.message() != null && data.message().length() > 0) fieldLines.add(JsonTools.field("message", data.message()));
        // field partialSignature  - Type: bytes  -  Kind: NORMAL
        if(data.partialSignature() != Bytes.EMPTY && data.partialSignature() != null && data.partialSignature().length() > 0) fieldLines.add(JsonTools.field("partialSignature", data.partialSignature()));

        // Joining with ",\n" puts commas only between fields, so the last field has no trailing
        // comma.
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
