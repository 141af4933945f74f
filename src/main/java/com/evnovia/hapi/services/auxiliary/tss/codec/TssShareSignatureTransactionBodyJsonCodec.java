package com.evnovia.hapi.services.auxiliary.tss.codec;

import com.evnovia.hapi.services.auxiliary.tss.TssShareSignatureTransactionBody;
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

/**
 * JSON codec for TssShareSignatureTransactionBody objects.
 */
public final class TssShareSignatureTransactionBodyJsonCodec extends JsonCodec<TssShareSignatureTransactionBody> {
    /**
     * This method should read a JSON document from the JSON Object DOM provided by {@code root} and
     * use it to construct an instance of type {@link TssShareSignatureTransactionBody}.
     *
     * @param root The DOM for the JSON document to read fields from
     * @return instance of type {@link  TssShareSignatureTransactionBody}
     * @throws ParseException If a parsing error occurs.
     */
   @NonNull
    public TssShareSignatureTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
                throws ParseException {
            // Depth is checked before any field is read, so a negative depth fails even for an
            // empty object.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            // Any failure below is wrapped into ParseException. That includes an unknown key in
            // strict mode, malformed base64, a value of the wrong JSON type, or a null root.
            try{
                Bytes temp_roster_hash = Bytes.EMPTY;
                long temp_share_index = 0L;
                Bytes temp_message_hash = Bytes.EMPTY;
                Bytes temp_share_signature = Bytes.EMPTY;
                // A key given twice keeps its last value. Missing keys keep the defaults set
                // above.
                for(JSONParser.PairContext kvPair: root.pair()) {
                    switch (kvPair.STRING().getText()) {
                        case "rosterHash" -> temp_roster_hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                        case "shareIndex" -> temp_share_index = JsonTools.parseLong(kvPair.value());
                        case "messageHash" -> temp_message_hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                        case "shareSignature" -> temp_share_signature = Bytes.fromBase64(kvPair.value().STRING().getText());
                        default -> {
                            // Outside strict mode, unknown keys are ignored.
                            if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
                return new TssShareSignatureTransactionBody(temp_roster_hash, temp_share_index, temp_message_hash, temp_share_signature);
            }catch (Exception ex) {
                throw new ParseException(ex);
            }
        }
    /**
     * This method should take data object fields from {@code data} and return them as valid JSON.
     *
     * @param data The data object to write
     * @param indent The indent to use
     * @param inline In pretty print mode should we write inline, i.e. no leading indent or ending newline character
     */
    public String toJSON(@NonNull final TssShareSignatureTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no leading indent, but the closing brace below
        // still does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Write json remainder for: roster_hash (field 1 - BYTES)
        if (data.rosterHash() != Bytes.EMPTY && data.rosterHash() != null && data.rosterHash().length() > 0L) {
            fieldLines.add(JsonTools.field("rosterHash", data.rosterHash()));
        }
        // Write json remainder for: share_index (field 2 - UINT64)
        if (data.shareIndex() != 0) {
            fieldLines.add(JsonTools.field("shareIndex", data.shareIndex()));
        }
        // Write json remainder for: message_hash (field 3 - BYTES)
        if (data.messageHash() != Bytes.EMPTY && data.messageHash() != null && data.messageHash().length() > 0L) {
            fieldLines.add(JsonTools.field("messageHash", data.messageHash()));
        }
        // Write json remainder for: share_signature (field 4 - BYTES)
        if (data.shareSignature() != Bytes.EMPTY && data.shareSignature() != null && data.shareSignature().length() > 0L) {
            fieldLines.add(JsonTools.field("shareSignature", data.shareSignature()));
        }
        // Write fields to string builder
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with the separator puts commas only between fields, never after the last
            // one.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // end wrapper
        sb.append(indent + "}");
        return sb.toString();
    }
}
