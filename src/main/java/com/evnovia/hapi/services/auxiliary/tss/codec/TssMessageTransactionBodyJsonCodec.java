/*
 * Converts TssMessageTransactionBody, which holds two roster hashes, a share index and a message,
 * to and from JSON. parseImpl reads each pair of an already-parsed JSON object, base64-decodes the
 * three byte fields and parses the index as a long. toJSONImpl writes an indented object and
 * leaves out every field that is empty or zero, and parsing restores the same defaults, so such
 * fields round-trip.
 */
package com.evnovia.hapi.services.auxiliary.tss.codec;

import com.evnovia.hapi.services.auxiliary.tss.TssMessageTransactionBody;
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

public final class TssMessageTransactionBodyJsonCodec extends JsonCodec<TssMessageTransactionBody> {


    /**
     * Parse from a "parsed" JSON object
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final TssMessageTransactionBody parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // The depth check sits outside the try block, so this ParseException is not wrapped.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // create model object result vars
            Bytes temp_source_roster_hash = Bytes.EMPTY;
            Bytes temp_target_roster_hash = Bytes.EMPTY;
            // These defaults stay in place for any key that is absent from the JSON.
            long temp_share_index = 0;
            Bytes temp_tss_message = Bytes.EMPTY;
            // Read all fields
            for (var kvPair: root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The label given to checkSize is the snake-case field name, while the match
                    // uses the camel-case key. The character limit is twice maxSize, or
                    // Integer.MAX_VALUE when doubling would overflow: maxSize 64 allows 128
                    // characters.
                    case ("sourceRosterHash") -> temp_source_roster_hash = Bytes.fromBase64(JsonTools.checkSize("source_roster_hash",kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case ("targetRosterHash") -> temp_target_roster_hash = Bytes.fromBase64(JsonTools.checkSize("target_roster_hash",kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // The whole value node goes to JsonTools.parseLong, not its STRING text, so
                    // the forms accepted are whatever that method supports.
                    case ("shareIndex") -> temp_share_index = JsonTools.parseLong(kvPair.value());
                    case ("tssMessage") -> temp_tss_message = Bytes.fromBase64(JsonTools.checkSize("tss_message",kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Keys that match no label are ignored unless strictMode is set. A repeated
                    // key keeps its last value.
                    default -> { if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
                }
            }
            // build and return created object
            return new TssMessageTransactionBody(temp_source_roster_hash,temp_target_roster_hash,temp_share_index,temp_tss_message);
        } catch (Exception ex) {
            // Every failure inside the loop, including an unknown key in strict mode, is rethrown
            // as a ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }

    @Override
    @SuppressWarnings("DuplicatedCode")
    protected String toJSONImpl(@NonNull TssMessageTransactionBody data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no indent, while the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent +"  ";
        List<String> fieldLines = new ArrayList<>();
        // A hash is left out when it is null, Bytes.EMPTY or has zero length.
        if (data.sourceRosterHash() != Bytes.EMPTY && data.sourceRosterHash() != null && data.sourceRosterHash().length() > 0) fieldLines.add(JsonTools.field("sourceRosterHash", data.sourceRosterHash()));
        if (data.targetRosterHash() != Bytes.EMPTY && data.targetRosterHash() != null && data.targetRosterHash().length() > 0) fieldLines.add(JsonTools.field("targetRosterHash", data.targetRosterHash()));
        // A share index of 0 is left out, so it cannot be told apart from an absent one. Parsing
        // then restores it as 0.
        if (data.shareIndex() != 0) fieldLines.add(JsonTools.field("shareIndex", data.shareIndex()));
        if (data.tssMessage() != Bytes.EMPTY && data.tssMessage() != null && data.tssMessage().length() > 0) fieldLines.add(JsonTools.field("tssMessage", data.tssMessage()));
        // Lines are joined with a comma, a newline and the child indent, so there is no trailing
        // comma. With no fields only the braces remain.
        if (!fieldLines.isEmpty()) sb.append(childIndent).append(String.join(",\n"+childIndent, fieldLines)).append("\n");
        sb.append(indent +"}");
        return sb.toString();
    }

}
