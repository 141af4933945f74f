/*
 * Converts TssEncryptionKeyTransactionBody to and from JSON. parseImpl walks the key/value pairs
 * of an already-parsed JSON object and base64-decodes the one key field. toJSONImpl writes an
 * indented object and leaves the field out when it is empty, so an empty key comes back as the
 * Bytes.EMPTY default on parse.
 */
package com.evnovia.hapi.services.auxiliary.tss.codec;

import com.evnovia.hapi.services.auxiliary.tss.TssEncryptionKeyTransactionBody;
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

public final class TssEncryptionKeyTransactionBodyJsonCodec extends JsonCodec<TssEncryptionKeyTransactionBody> {


    /**
     * Parse from a "parsed" JSON object
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final TssEncryptionKeyTransactionBody parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // The depth check runs before the try block, so this ParseException is thrown as is rather
        // than wrapped.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // create model object result vars
            Bytes temp_publicTssEncryptionKey = Bytes.EMPTY;
            // Read all fields
            for (var kvPair: root.pair()) {
                // Each key goes through JsonTools.toJsonFieldName before it is matched against the
                // camel-case labels.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The text limit is twice maxSize because base64 text is longer than the bytes
                    // it encodes. When doubling would overflow, the limit is Integer.MAX_VALUE
                    // instead: maxSize 1000 allows 2000 characters, while any maxSize of
                    // Integer.MAX_VALUE / 2 or more allows Integer.MAX_VALUE.
                    case ("publicTssEncryptionKey") -> temp_publicTssEncryptionKey = Bytes.fromBase64(JsonTools.checkSize("publicTssEncryptionKey",kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unknown keys are ignored unless strictMode is set. If a key repeats, the
                    // later value overwrites the earlier one.
                    default -> { if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
                }
            }
            // build and return created object
            return new TssEncryptionKeyTransactionBody(temp_publicTssEncryptionKey);
        } catch (Exception ex) {
            // Every failure inside the loop, such as bad base64, an oversized value or an unknown
            // key in strict mode, comes out as a ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }

    @Override
    @SuppressWarnings("DuplicatedCode")
    protected String toJSONImpl(@NonNull TssEncryptionKeyTransactionBody data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no indent, while the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent +"  ";
        List<String> fieldLines = new ArrayList<>();
        // The identity check against Bytes.EMPTY is only a shortcut. The length test also drops
        // other zero-length instances.
        if (data.publicTssEncryptionKey() != Bytes.EMPTY && data.publicTssEncryptionKey() != null && data.publicTssEncryptionKey().length() > 0) fieldLines.add(JsonTools.field("publicTssEncryptionKey", data.publicTssEncryptionKey()));
        // Lines are joined with a comma, a newline and the child indent. With no fields the output
        // is just the two braces.
        if (!fieldLines.isEmpty()) sb.append(childIndent).append(String.join(",\n"+childIndent, fieldLines)).append("\n");
        sb.append(indent +"}");
        return sb.toString();
    }

}
